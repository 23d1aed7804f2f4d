/*
 * Robolectric tests of InRefer's install-referrer report. Each test installs a fake Play Store
 * package whose referrer service binds to a given binder; InRefer then sends a GET to the local
 * server built on "/mark?id=", and the reply code is stored as "respcode" in the "spmetrica"
 * preferences. The tests check the query it builds, that a 200 reply stops later reports while
 * other replies do not, that a failing service sends nothing, and that a test_clickid extra
 * replaces the referrer id.
 */
package com.tellerix.inref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.finsky.externalreferrer.GetInstallReferrerService;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.tellerix.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class InReferTest {

    private LocalServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // A new server per test, closed in tearDown, so records never leak between tests.
        server = new LocalServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Installs the Play Store as a device has it, with the given referrer service. */
    private void installPlayStore(IBinder referrerService) {
        // Binding needs the package installed, the service component, an intent filter for the
        // bind action, and the binder bindService hands back.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo vending = new PackageInfo();
        vending.packageName = "com.android.vending";
        vending.versionCode = 80837300;
        vending.applicationInfo = new ApplicationInfo();
        vending.applicationInfo.packageName = vending.packageName;
        pm.installPackage(vending);
        ComponentName service = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        pm.addServiceIfNotPresent(service);
        pm.addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // A bindService to this component then delivers the given binder to the caller's
        // connection.
        shadowOf(app).setComponentNameAndServiceForBindService(service, referrerService);
    }

    private Activity report(Intent intent) {
        Activity activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        // The id is appended to the URL, which ends in "id=".
        new InRefer(activity).installReferer(server.url("/mark?id="));
        // Runs the main-looper steps, such as the service connection callback; the request itself
        // is awaited with server.next rather than assumed to have arrived.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private int respcode() {
        // 0 means no reply code has been stored.
        return app.getSharedPreferences("spmetrica", Context.MODE_PRIVATE).getInt("respcode", 0);
    }

    private void awaitRespcode(int expected) throws InterruptedException {
        // Polls up to 100 times every 20 ms, about 2 s, because the code is stored only after the
        // reply comes back.
        for (int i = 0; i < 100 && respcode() != expected; i++) Thread.sleep(20);
        assertEquals(expected, respcode());
    }

    @Test
    public void reportsReferrerOnceAndKeepsTheMark() throws Exception {
        installPlayStore(new GetInstallReferrerService("utm_source=abc&utm_medium=x"));
        Activity activity = report(null);
        String request = server.next(5000);
        // For "utm_source=abc&utm_medium=x" the request starts "id=abc&utm_medium", then mcc,
        // bundle with the package name and ver.
        assertTrue(request, request.startsWith("GET /mark?id=abc&utm_medium&mcc="));
        assertTrue(request, request.contains("&bundle=" + activity.getPackageName() + "&ver="));
        // The whole referrer is URL-encoded as origref; the "|" that ends the URI in the record
        // shows it is the last parameter.
        assertTrue(request, request.contains("&origref=utm_source%3Dabc%26utm_medium%3Dx|"));
        awaitRespcode(200);

        report(null);
        // After a 200, a second report sends nothing within 300 ms.
        assertNull(server.next(300));
    }

    @Test
    public void remoteFailureSendsNothing() throws Exception {
        // A binder whose referrer call throws RemoteException.
        installPlayStore(new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) throws RemoteException {
                throw new RemoteException();
            }
        });
        report(null);
        assertNull(server.next(300));
    }

    @Test
    public void testClickIdWinsOverReferrer() throws Exception {
        installPlayStore(new GetInstallReferrerService("utm_source=abc"));
        // The click id comes in an extra on the activity's intent and replaces "abc" as the id.
        report(new Intent().putExtra("test_clickid", "click42"));
        assertTrue(server.next(5000).startsWith("GET /mark?id=click42&mcc="));
    }

    @Test
    public void otherReplyLeavesMarkUnsetSoNextCallSendsAgain() throws Exception {
        installPlayStore(new GetInstallReferrerService("utm_source=abc"));
        // A 500 reply leaves the mark unset, so the next report sends again.
        server.code = 500;
        report(null);
        assertTrue(server.next(5000) != null);
        report(null);
        assertTrue(server.next(5000) != null);
    }

    @Test
    public void referrerWithoutValueAppendsNothing() throws Exception {
        installPlayStore(new GetInstallReferrerService("organic"));
        report(null);
        // "organic" has no "=", so nothing follows "id=" before "&mcc=".
        assertTrue(server.next(5000).startsWith("GET /mark?id=&mcc="));
    }
}
