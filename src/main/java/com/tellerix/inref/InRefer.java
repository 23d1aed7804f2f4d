/*
 * Reads the Play install referrer once setup succeeds and reports it to a server with a single GET
 * request on a background thread. installReferer stores the server prefix and starts the referrer
 * client; its callback hands the referrer string to sendMark. sendMark assembles the query and
 * sends it, and stores a successful HTTP 200 in SharedPreferences. After that, later calls send
 * nothing, so the report is made at most once successfully per install.
 */
package com.tellerix.inref;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class InRefer {

    private Activity activity;
    private String server;

    public InRefer(Activity a){
        activity = a;
    }

    /**
     * Sends the referrer only when setup returns OK; other codes and disconnects are ignored. The
     * connection is ended once setup finishes. The server value is kept for the request thread.
     */
    public void installReferer(final String server){
        // Kept in a field rather than passed along, so the worker thread reads whatever value the
        // field holds when it builds the URL.
        this.server = server;
        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(activity).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:

                        ReferrerDetails response = null;
                        try {
                            response = referrerClient.getInstallReferrer();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            break;
                        }
                        final String referrerUrl = response.getInstallReferrer();
                        long referrerClickTime = response.getReferrerClickTimestampSeconds();
                        long appInstallTime = response.getInstallBeginTimestampSeconds();
                        boolean instantExperienceLaunched = response.getGooglePlayInstantParam();
                        sendMark(referrerUrl);
                        break;
                }
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {

            }
        });
    }

    private void sendMark(final String ref){
        // A "test_clickid" extra on the launching intent replaces the value taken from the
        // referrer.
        String test_clickid = null;
        Intent intent = activity.getIntent();
        if(intent!=null){
            test_clickid = intent.getStringExtra("test_clickid");
        }
        final SharedPreferences sp = activity.getSharedPreferences("spmetrica", Context.MODE_PRIVATE);
        if(sp!=null) {
            // A stored 200 means an earlier report succeeded, so the method stops here. Any other
            // stored code, or none (default 0), allows another attempt.
            int respsavecode = sp.getInt("respcode", 0);
            if (respsavecode == HttpURLConnection.HTTP_OK)
                return;
        }
        final String finalTestClickID = test_clickid;
        if(ref!=null) {
            Thread thread = new Thread(new Runnable() {

                @Override
                public void run() {
                    // The click id or referrer value is appended directly to server with no
                    // separator; the parameters that follow each start with "&".
                    String url = server;
                    if(finalTestClickID!=null){
                        url+=finalTestClickID;
                    }else{
                        if(ref!=null) {
                            // Takes the second '='-separated piece of the decoded referrer. For
                            // "utm_source=abc&utm_medium=x" the split gives three pieces, so
                            // "abc&utm_medium" is appended. A referrer without '=' appends
                            // nothing.
                            String urldecode = Uri.decode(ref);
                            if(urldecode.split("=").length>1 && urldecode.split("=")[1]!=null)
                                url+=urldecode.split("=")[1];
                        }else{
                            url+="null";
                        }
                    }

                    // Configuration.mcc is 0 when the mobile country code is undefined, so
                    // "&mcc=0" is sent in that case.
                    int mcc = activity.getResources().getConfiguration().mcc;
                    url+="&mcc="+mcc;

                    String bundle = activity.getPackageName();
                    url+="&bundle="+bundle;

                    PackageInfo pInfo;
                    try {
                        pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException  e) {
                        // A missing package ends this worker thread with an exception before any
                        // request is made.
                        throw new RuntimeException(e);
                    }
                    String version  = pInfo.versionName;
                    url+="&ver="+version;

                    // The raw referrer is encoded as one query value.
                    url+="&origref="+Uri.encode(ref);

                    HttpURLConnection connection = null;
                    try {
                        connection = (HttpURLConnection) new URL(url).openConnection();
                        connection.setRequestMethod("GET");
                        connection.setDoInput(true);
                        connection.setDoOutput(false);
                        connection.setUseCaches(false);
                        connection.setRequestProperty("Accept", "application/json");
                        connection.connect();
                        // Opening the input stream performs the request; the body is closed
                        // unread, and only the status code is used.
                        connection.getInputStream().close();
                        int httpcode = connection.getResponseCode();
                        // Only a 200 is persisted. commit writes synchronously, which is
                        // acceptable here because this runs on the worker thread.
                        if(httpcode == HttpURLConnection.HTTP_OK){
                            SharedPreferences.Editor spe = sp.edit();
                            spe.putInt("respcode", httpcode);
                            spe.commit();
                        }
                    }catch (IOException e){
                        e.printStackTrace();
                    }finally {
                        if(connection!=null) {
                            connection.disconnect();
                        }
                    }

                }
            });
            thread.start();
        }
    }



}
