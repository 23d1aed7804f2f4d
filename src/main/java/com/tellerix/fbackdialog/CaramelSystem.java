/*
 * Wraps device services behind one Context: unit conversion from display metrics, screen size,
 * music-stream audio state, network availability and simple HTTP requests. The HTTP methods share
 * one connection field: initHttpConnect fills it, and each public request method resets it first,
 * then opens, sends and returns it or its body. Because the field is shared, each request replaces
 * the connection left by the previous one. Failures are mostly swallowed and reported as a null
 * result.
 */
package com.tellerix.fbackdialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.view.Display;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

class CaramelSystem{

    private Context context;
    private HttpURLConnection connection;



    public CaramelSystem(Context context){
        this.context = context;
    }


    /**
     * Goes dp to px, then divides by scaledDensity and truncates. With density 2 and scaledDensity
     * 2.6 (font scale 1.3), 10 dp gives 20 px, then 7.69, then 7.
     */
    public int convertDPtoSP(float d){
        return (int) (convertDPtoPX(d)/context.getResources().getDisplayMetrics().scaledDensity);
    }

    public float convertPXtoSP(float px){
        return px/context.getResources().getDisplayMetrics().scaledDensity;
    }

    public float convertDPtoPX(float d){
        return d*context.getResources().getDisplayMetrics().density;
    }


    public float convertPXtoDP(float p){
        return p/context.getResources().getDisplayMetrics().density;
    }

    /**
     * Divides by heightPixels/160 rather than by density, so the result depends on screen height:
     * with a height of 1920 the divisor is 12, and 240 becomes 20.
     */
    public float convertPixelsToDp(float pixelValue){
        return pixelValue/(context.getResources().getDisplayMetrics().heightPixels/160.0f);
    }

    public Point getScreenSize(Activity a){
        Display display = a.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public boolean isSoundSystem(){
        return ((AudioManager)context.getSystemService(Context.AUDIO_SERVICE)).isMusicActive();
    }

    public void disableSound(boolean disable){
        ((AudioManager)context.getSystemService(Context.AUDIO_SERVICE)).setStreamMute(AudioManager.STREAM_MUSIC, disable);
    }

    public int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }





    /**
     * An IOException here is swallowed, leaving connection null or only partly set up. The callers
     * then fail on their next connection call.
     */
    protected void initHttpConnect(String url, boolean doInput, boolean doOutput, String requestMethod){
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(requestMethod);
            connection.setDoInput(doInput);
            connection.setDoOutput(doOutput);
            connection.setUseCaches(false);
        } catch (IOException e) {
        }

    }


    /**
     * getInputStream makes the request actually go out and waits for the response. A
     * NullPointerException from a failed setup is caught here, so null is returned.
     */
    public HttpURLConnection httpPost(String urlS){
        connection = null;
        try {
            initHttpConnect(urlS, true, true, "POST");
            connection.connect();
            connection.getInputStream();
        }catch(IOException | NullPointerException e){}

        return connection;
    }

    public String httpGetTextFile(String urlS){

        connection = null;
        try {
            initHttpConnect(urlS, true, false, "GET");

            connection.setRequestProperty("Accept", "application/json");
            connection.connect();

            // getContentLength is -1 when the length is unknown, for example with chunked
            // responses, so the body is read only when the server declares a positive length;
            // otherwise null is returned.
            if (connection.getContentLength() > 0) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder builder = new StringBuilder();
                String line;
                // A '\n' is appended after every line, including the last, so a one-line body "{}"
                // comes back as "{}\n".
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                    builder.append('\n');
                }
                reader.close();
                connection.disconnect();

                return builder.toString();
            }

            connection.disconnect();


        } catch (IOException e) {
            connection.disconnect();
        }

        return null;
    }






        public HttpURLConnection httpPostJson(String urlS, JSONObject json){
        connection = null;

        // Without an active network nothing is sent and the null set just above is returned.
        if(isNetworkAvailable()) {
            try {
                initHttpConnect(urlS, true, true, "POST");

                connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                connection.setRequestProperty("Accept", "application/json");

                // The JSON body is written as UTF-8 to match the declared charset. Closing the
                // writer ends the request body before the response is awaited.
                connection.connect();

                DataOutputStream os = new DataOutputStream(connection.getOutputStream());
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(json.toString());
                writer.flush();
                writer.close();

                // Reading the input stream completes the exchange, so the caller receives a
                // connection whose response code and body are ready.
                connection.getInputStream();
            } catch (IOException e) {
                connection.disconnect();
                return null;
            }
        }

        return connection;

    }



    /**
     * Only checks that some active network exists, not that it can reach the internet.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (connectivityManager.getActiveNetworkInfo() != null);
    }


}
