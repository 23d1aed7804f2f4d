/*
 * Robolectric tests run each ad adapter through load, show and destroy, with a RecordingListener
 * turning callbacks into words. SDK callbacks are posted to the main looper and run only when a
 * test idles it, so start issues a load and load also drains the queue. Beyond the shared
 * load-and-show path, tests cover the InMobi banner shown inside AdActivity, the failure log line,
 * declined consent reaching the Vungle and Pangle settings, id rules that fail before any looper
 * turn, and a Tapjoy show that comes too early.
 */
package com.drasavel.internal.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.drasavel.internal.consent.ConsentManager;
import com.drasavel.internal.inmobiads.AdActivity;
import com.drasavel.model.AdConfig2;
import com.drasavel.model.AdData;
import com.inmobi.ads.InMobiBanner;
import com.vungle.ads.VunglePrivacySettings;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own started host activity
     * and listener.
     */
    private final ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
    /**
     * Shared by every adapter in a test; its events list keeps growing across loads, so tests
     * clear it between phases.
     */
    private final RecordingListener listener = new RecordingListener();

    private AdConfig2 config(String appId) {
        AdConfig2 config = new AdConfig2();
        config.appId = appId;
        return config;
    }

    private static void idle() {
        // Runs every task already queued on the main looper, including tasks those tasks queue,
        // but nothing delayed into the future.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loads as a host does; the SDK's callbacks wait on the main looper. */
    private void start(BaseAdapter adapter, String adUnitId) {
        // A new AdData per request, so RecordingListener's assertSame catches a callback that
        // carries an earlier request's object.
        listener.expected = new AdData();
        listener.expected.adUnitId = adUnitId;
        // The adapter gets the host activity only through a WeakReference.
        adapter.load(new WeakReference<>(host.get()), listener.expected);
    }

    private void load(BaseAdapter adapter, String adUnitId) {
        start(adapter, adUnitId);
        idle();
    }

    /**
     * Expects exactly "loaded" after the load, then "opened 1" and "closed" after one show, in
     * that order; for AdColony, the SDK's show posts onOpened and then onClosed, which reach the
     * listener as those two words.
     */
    private void assertLoadsAndShows(BaseAdapter adapter, String adUnitId) {
        load(adapter, adUnitId);
        assertEquals(List.of("loaded"), listener.events);
        adapter.show2();
        idle();
        assertEquals(List.of("loaded", "opened 1", "closed"), listener.events);
        adapter.destroy();
    }

    @Test
    public void adColony() {
        assertLoadsAndShows(new AdColonyAdapter(config("app1"), listener), "zone1");
    }

    @Test
    public void appLovinReloadWhileReadyKeepsItsAd() {
        AppLovinAdapter adapter = new AppLovinAdapter(config("sdk-key"), listener);
        load(adapter, "unit1");
        listener.events.clear();
        assertLoadsAndShows(adapter, "unit1");
    }

    @Test
    public void bigo() {
        assertLoadsAndShows(new BigoAdapter(config("10001"), listener), "slot1");
    }

    @Test
    public void criteoFailsFirstRequestThenLoadsInEveryInstance() {
        // The first request of this adapter fails; the same adapter then loads and shows, and a
        // second adapter with another unit loads on its first request, so the failure is not
        // repeated.
        CriteoAdapter adapter = new CriteoAdapter(config("B-123456"), listener);
        load(adapter, "unit1");
        assertEquals(List.of("failed"), listener.events);
        listener.events.clear();
        assertLoadsAndShows(adapter, "unit1");
        listener.events.clear();
        assertLoadsAndShows(new CriteoAdapter(config("B-123456"), listener), "unit2");
    }

    @Test
    public void facebook() {
        assertLoadsAndShows(new FacebookAdapter(config("test"), listener), "placement1");
    }

    @Test
    public void fyber() {
        assertLoadsAndShows(new FyberAdapter(config("app1"), listener), "spot1");
    }

    @Test
    public void inMobi() {
        assertLoadsAndShows(new InMobiAdapter(config("account1"), listener), "1234567890123");
    }

    @Test
    public void ironSource() {
        assertLoadsAndShows(new IronSourceInterstitialAdapter(config("app-key"), listener), "instance1");
    }

    @Test
    public void mintegral() {
        // Both the app id and the unit id are slash-joined pairs here; idRulesFailAtOnce uses an
        // app id without the slash.
        assertLoadsAndShows(new MintegralInterstitialAdapter(config("app1/key1"), listener), "placement1/unit1");
    }

    @Test
    public void pangleShowsLoadedAdOnce() {
        PangleInterstitialAdapter adapter = new PangleInterstitialAdapter(config("app1"), listener);
        assertLoadsAndShows(adapter, "slot1");
        // A second show after the ad has opened and closed must add no callback, so the list stays
        // at three events.
        adapter.show2();
        idle();
        assertEquals(3, listener.events.size());
    }

    @Test
    public void tapjoy() {
        assertLoadsAndShows(new TapjoyAdapter(config("sdk-key"), listener), "placement1");
    }

    @Test
    public void unityAds() {
        assertLoadsAndShows(new UnityAdsInterstitialAdapter(config("game1/x"), listener), "placement1");
    }

    @Test
    public void vungle() {
        assertLoadsAndShows(new VungleInterstitialAdapter(config("app1"), listener), "placement1");
    }

    @Test
    public void inMobiBannerShowsInAdActivityUnderItsTopBar() {
        InMobiBannerAdapter adapter = new InMobiBannerAdapter(config("account1"), listener);
        load(adapter, "1234567890123");
        assertEquals(List.of("loaded"), listener.events);

        // For the banner, show2 does not report opened at once; it starts AdActivity from the
        // host.
        adapter.show2();
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), started.getComponent().getClassName());
        // Builds AdActivity from the intent the host started, as the system would.
        AdActivity adActivity = Robolectric.buildActivity(AdActivity.class, started).setup().get();
        // The host that loaded the banner is destroyed before the looper runs on, so the banner
        // must still reach AdActivity.
        host.pause().stop().destroy();
        // Advances the looper clock by 500 ms so tasks delayed within that window run; idle then
        // drains anything they queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        idle();

        FrameLayout frame = adActivity.getWindow().getDecorView().findViewWithTag("frame");
        assertEquals(2, frame.getChildCount());
        // The banner sits at index 0 because AdActivity brings its top bar to the front, which
        // moves the bar to the end of the child list.
        assertTrue(frame.getChildAt(0) instanceof InMobiBanner);
        // Only "opened 1" so far; no "closed" comes before the Close button is used.
        assertEquals(List.of("loaded", "opened 1"), listener.events);

        // The top bar is now child 1 and its only child is the Close button.
        Button close = (Button) ((ViewGroup) frame.getChildAt(1)).getChildAt(0);
        assertEquals("Close", close.getText().toString());
        close.performClick();
        assertTrue(adActivity.isFinishing());
    }

    @Test
    public void failureReportsAndLogsClassAndCode() {
        // An empty slot id must make the load fail.
        load(new BigoAdapter(config("10001"), listener), "");
        assertEquals(List.of("failed"), listener.events);
        // ShadowLog collects android.util.Log calls; endsWith skips the event number that
        // Logger.logEvent puts first, e.g. "41: ".
        assertTrue(ShadowLog.getLogs().stream().anyMatch(
                log -> log.msg.endsWith("com.drasavel.internal.adapter.BigoAdapter ad failed | 0")));
    }

    @Test
    public void declinedConsentReachesSdk() throws Exception {
        // Nothing is stored yet, so the status is UNKNOWN (-1).
        assertEquals(ConsentManager.UNKNOWN, ConsentManager.getInstance(host.get()).getConsentStatus());
        // commit writes synchronously; the singleton reads SharedPreferences on each call, so it
        // sees 2 (declined) without being rebuilt.
        host.get().getSharedPreferences("consent", Context.MODE_PRIVATE).edit().putInt("consent_status", 2).commit();
        assertEquals(2, ConsentManager.getInstance(host.get()).getConsentStatus());
        load(new VungleInterstitialAdapter(config("app1"), listener), "placement1");
        // Declined consent must leave Vungle's GDPR status false.
        assertFalse(VunglePrivacySettings.getGDPRStatus());
        load(new PangleInterstitialAdapter(config("app1"), listener), "slot1");
        // PAGSdk keeps its config in a private static field and doNotSell is private too, so both
        // are read by reflection; get(null) because the field is static.
        Field pangleConfig = PAGSdk.class.getDeclaredField("config");
        Field doNotSell = PAGConfig.class.getDeclaredField("doNotSell");
        pangleConfig.setAccessible(true);
        doNotSell.setAccessible(true);
        assertEquals(1, doNotSell.getInt(pangleConfig.get(null)));
    }

    @Test
    public void idRulesFailAtOnce() {
        // start without idle: both failures must be reported during load itself. Mintegral gets an
        // app id with no slash; Unity gets an app id with no slash and the unit text "null".
        start(new MintegralInterstitialAdapter(config("no-slash"), listener), "placement1/unit1");
        start(new UnityAdsInterstitialAdapter(config("game1"), listener), "null");
        assertEquals(List.of("failed", "failed"), listener.events);
    }

    @Test
    public void tapjoyShowBeforeContentReadyFails() {
        TapjoyAdapter adapter = new TapjoyAdapter(config("sdk-key"), listener);
        start(adapter, "placement1");
        // Runs only the first queued task, so the Tapjoy load has begun but its content is not
        // ready when show2 is called, and show2 must report "failed" with no further idling.
        shadowOf(Looper.getMainLooper()).runOneTask();
        adapter.show2();
        assertEquals(List.of("failed"), listener.events);
    }
}
