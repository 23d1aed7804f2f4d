/*
 * Robolectric tests for CaramelSystem's HTTP helpers against a LocalServer, its unit conversions,
 * screen queries and sound controls, and for the views CaramelInitViewHelper builds. The server
 * records each request as method and URI, content type and body, so tests check what was sent as
 * well as what came back. Failure cases expect null from the helpers rather than exceptions.
 */
package com.tellerix.fbackdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tellerix.LocalServer;

import java.net.HttpURLConnection;
import java.net.ServerSocket;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaramelTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final CaramelSystem system = new CaramelSystem(activity);

    @Test
    public void httpHelpersTalkToServer() throws Exception {
        try (LocalServer server = new LocalServer()) {
            // The body has no trailing newline, yet the helper is expected to end each line with
            // "\n": "first\nsecond" comes back as "first\nsecond\n".
            server.body = "first\nsecond";
            assertEquals("first\nsecond\n", system.httpGetTextFile(server.url("/text")));
            // Records read "METHOD /path|content-type|body", so startsWith checks only method and
            // path.
            assertTrue(server.next(1000).startsWith("GET /text|"));

            HttpURLConnection post = system.httpPost(server.url("/post"));
            // getResponseCode sends the request if it has not gone yet, so a record is there to
            // read next.
            assertEquals(200, post.getResponseCode());
            assertTrue(server.next(1000).startsWith("POST /post|"));

            HttpURLConnection json = system.httpPostJson(server.url("/json"), new JSONObject().put("a", 1));
            assertEquals(200, json.getResponseCode());
            // The JSON goes out in compact JSONObject form with the charset in the Content-Type.
            assertEquals("POST /json|application/json;charset=UTF-8|{\"a\":1}", server.next(1000));
        }
    }

    @Test
    public void httpHelpersGiveNullWithoutLengthOrServer() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.body = "unknown length";
            // With chunked set, the server sends no Content-Length, and the text helper must then
            // give null.
            server.chunked = true;
            assertNull(system.httpGetTextFile(server.url("/text")));
        }
        int closedPort;
        // Binding to port 0 picks a free port; closing the socket leaves nothing listening there,
        // so the connection is refused and httpPostJson must give null.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertNull(system.httpPostJson("http://127.0.0.1:" + closedPort + "/json", new JSONObject()));
    }

    @Test
    public void unitsScreenAndSound() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The metrics object is changed in place, so the system reads these values. With density 2
        // and scaledDensity 2.5: 10 dp is 20 px, which is 8 sp (20 / 2.5, as an int); 20 px is 8
        // sp or 10 dp.
        metrics.density = 2f;
        metrics.scaledDensity = 2.5f;
        metrics.heightPixels = 1920;
        metrics.widthPixels = 1080;
        assertEquals(8, system.convertDPtoSP(10));
        assertEquals(8f, system.convertPXtoSP(20), 0f);
        assertEquals(20f, system.convertDPtoPX(10), 0f);
        assertEquals(10f, system.convertPXtoDP(20), 0f);
        assertEquals(20f, system.convertPixelsToDp(240), 0f);
        assertEquals(1920, system.getScreenHeight());
        assertEquals(1080, system.getScreenWidth());

        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        assertEquals(size, system.getScreenSize(activity));

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        system.disableSound(true);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        // Muting alone leaves isSoundSystem false; it turns true once music is reported active
        // while the stream is still muted, so it follows music activity, not the mute flag.
        assertFalse(system.isSoundSystem());
        shadowOf(audio).setIsMusicActive(true);
        assertTrue(system.isSoundSystem());
    }

    @Test
    public void viewHelperBuildsViews() {
        CaramelInitViewHelper helper = new CaramelInitViewHelper(activity, Typeface.MONOSPACE);
        // scaledDensity is left unchanged in this test; it is read so the expected text size in
        // pixels can be computed.
        float scaled = activity.getResources().getDisplayMetrics().scaledDensity;

        // The text is parsed as HTML, giving a Spanned "Title"; the size is in sp, so getTextSize
        // reports 14 × scaledDensity pixels.
        TextView text = helper.initTextView("<b>Title</b>", Gravity.CENTER, 14);
        assertEquals("Title", text.getText().toString());
        assertTrue(text.getText() instanceof Spanned);
        assertEquals(Gravity.CENTER, text.getGravity());
        assertEquals(14 * scaled, text.getTextSize(), 0.01f);
        assertSame(Typeface.MONOSPACE, text.getTypeface());

        // Entities are decoded too: "a &amp; b" becomes "a & b".
        EditText edit = helper.initEditText("a &amp; b", Gravity.START | Gravity.TOP, 12);
        assertEquals("a & b", edit.getText().toString());
        assertEquals(Gravity.START | Gravity.TOP, edit.getGravity());
        assertSame(Typeface.MONOSPACE, edit.getTypeface());

        RadioGroup group = helper.initRadioGroup(new String[]{"<i>yes</i>", "no"}, Gravity.CENTER, 10);
        assertEquals(2, group.getChildCount());
        RadioButton yes = (RadioButton) group.getChildAt(0);
        assertEquals("yes", yes.getText().toString());
        int[] checked = {android.R.attr.state_checked};
        // The button tint is green for the checked state and white for any other state.
        assertEquals(CaramelInitViewHelper.COLOR_GREEN, yes.getButtonTintList().getColorForState(checked, 0));
        assertEquals(CaramelInitViewHelper.COLOR_WHITE, yes.getButtonTintList().getColorForState(new int[0], 0));

        LinearLayout layout = helper.initLinearLayout(LinearLayout.VERTICAL, Gravity.END);
        assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
        // The layout's gravity may carry vertical bits as well, so only the END bits are compared.
        assertEquals(Gravity.END, layout.getGravity() & Gravity.END);

        View box = new View(activity);
        // Margins and padding run left, top, right, bottom: topMargin is the second margin (2) and
        // bottom padding the fourth value (8).
        LinearLayout.LayoutParams params = helper.initParams(box, 100, 50, new int[]{1, 2, 3, 4}, new int[]{5, 6, 7, 8}, 1);
        assertSame(params, box.getLayoutParams());
        assertEquals(2, params.topMargin);
        assertEquals(8, box.getPaddingBottom());

        GradientDrawable style = helper.setStyle(box, 0xFF112233, 2, 0xFF000000, 6);
        assertSame(style, box.getBackground());
    }

    @Test
    public void initParamsSkipsMarginsAndPaddingWhenMarginsShortOrNull() {
        CaramelInitViewHelper helper = new CaramelInitViewHelper(activity);
        for (int[] margins : new int[][]{null, {1, 2}}) {
            View view = new View(activity);
            // Padding is complete, yet with null or fewer than four margins neither margins nor
            // padding are applied; width and height are still set.
            LinearLayout.LayoutParams params = helper.initParams(view, 10, 20, margins, new int[]{5, 6, 7, 8}, 0);
            assertSame(params, view.getLayoutParams());
            assertEquals(20, params.height);
            assertEquals(0, params.leftMargin);
            assertEquals(0, view.getPaddingLeft());
        }
    }
}
