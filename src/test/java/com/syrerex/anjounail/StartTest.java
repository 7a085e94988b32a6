/*
 * Drives the app's start-up flow under Robolectric against the base class's test server. Welcome
 * probes the hosts, then the agreement screen, the permission prompts and either the guide or the
 * main screen follow in turn. The path taken depends on values in the app's shared preferences,
 * such as the accepted agreement, its version and First_Launch. Tests set those values to pick a
 * path, then read them back to check what each screen stored. Later tests cover the main screen's
 * tabs, the network broadcast, the IoT connection, leaving on a second Back press, and the screens
 * opened by server codes.
 */
package com.syrerex.anjounail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.KeyEvent;

import com.android.commonbase.Api.vava.RequestImpl.ConstantService;
import com.android.commonbase.Api.vava.RequestImpl.ResponseCode;
import com.android.commonbase.Utils.Net.Retrofit.RetrofitManager;
import com.android.commonbase.crash.CrashHandler;
import com.android.commonbase.preference.SharedPrefs;
import com.android.commonbase.rxbus.RxBus;
import com.syrerex.anjounail.Bean.User;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.UI.Dialog.LoginExitActivity;
import com.syrerex.anjounail.UI.Dialog.LoginInvalidActivity;
import com.syrerex.anjounail.UI.Dialog.LoginOtherActivity;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.UI.Main.View.MainImpl;
import com.syrerex.anjounail.UI.Start.GuideActivity;
import com.syrerex.anjounail.UI.Start.ProtocolActivity;
import com.syrerex.anjounail.UI.Start.WelcomeActivity;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;
import com.syrerex.anjounail.Utils.webview.Html5Url;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app starts from its launcher to its main screen. */
public class StartTest extends AppTestBase {

    /**
     * Every screen reads and writes this same preference store, so a value set here before a
     * launch decides which path welcome takes.
     */
    private static SharedPrefs prefs() {
        return AppApplication.getInstance().getPreferenceManager();
    }

    /** Grants each permission the activity asks for, one prompt at a time, as a user who agrees would. */
    private static void grantAll(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest handled = null;
        ShadowActivity.PermissionsRequest request;
        // getLastRequestedPermission keeps returning the last request until a new one is made, so
        // comparing it with handled stops the loop. Without that check it would grant the same
        // request forever. A fresh request made from inside onRequestPermissionsResult is a new
        // object, so it is also answered.
        while ((request = shadow.getLastRequestedPermission()) != null && request != handled) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            // A result array of the same length, all PERMISSION_GRANTED, matches what the system
            // passes back when the user allows every permission in the prompt.
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            handled = request;
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    /** Swipes the guide to its last page as a user would and taps the start button shown there. */
    static void leaveGuide(GuideActivity guide) {
        androidx.viewpager.widget.ViewPager pager = guide.findViewById(R.id.guide_vp);
        // Each fake drag moves the pager by minus its width, one page to the right. With four
        // pages, for example, the loop runs three times and stops at item 3.
        while (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            pager.beginFakeDrag();
            pager.fakeDragBy(-pager.getWidth());
            // Advancing the clock after the drag lets the pager settle on the new page before the
            // loop checks getCurrentItem again.
            pager.endFakeDrag();
            advance(1000);
        }
        android.view.View start = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View button = pager.getChildAt(i).findViewById(R.id.startBtn);
            // the button of the page the pager shows
            if (button.isShown() && pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                start = button;
            }
        }
        assertNotNull("the last page shows its start button", start);
        assertTrue(start.performClick());
    }

    @Test
    public void appStartSetsUpEnvironmentLoggingAndPush() {
        AppApplication app = AppApplication.getInstance();
        assertEquals(1007, ConstantService.sCurrentHost);
        // Both the Retrofit base URL and the HTML5 host point at the test server, which is what
        // lets the other tests count and answer its requests.
        assertEquals(server.url(), RetrofitManager.getBaseUrl());
        assertTrue(Html5Url.getHtml5Host().startsWith(server.url()));
        assertTrue(appHandler instanceof CrashHandler);
        assertEquals(app.getString(R.string.common_no_network), ResponseCode.getCodeMsg(app, "-100"));
        assertEquals(app.getString(R.string.common_network_timeout), ResponseCode.getCodeMsg(app, "-102"));
        assertTrue(prefs().getString("umeng_push_token").startsWith("android_"));
    }

    @Test
    public void firstStartProbesHostsAcceptsAgreementAsksPermissionsAndShowsGuide() {
        // The hit count is taken before launch, so the wait below looks for exactly two new probes
        // from this welcome screen.
        int probes = server.hits("/imi/getEnv");
        // The local host (probed second) answers slower: the US host is stored.
        server.envDelays.add(0L);
        server.envDelays.add(2000L);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        // The wait also requires the agreement screen to have been started for a result, which
        // only happens after both probes.
        assertTrue(waitFor(() -> server.hits("/imi/getEnv") == probes + 2
                && shadowOf(welcome).peekNextStartedActivityForResult() != null, 15000));
        assertEquals(2, prefs().getInt("api_speed_choose"));

        // Taking the intent removes it from the started queue, and the same intent then launches
        // the agreement screen.
        Intent protocolIntent = shadowOf(welcome).getNextStartedActivityForResult().intent;
        assertEquals(ProtocolActivity.class.getName(), protocolIntent.getComponent().getClassName());
        ProtocolActivity protocol = launch(ProtocolActivity.class, protocolIntent);
        protocol.findViewById(R.id.acceptTv).performClick();
        assertTrue(prefs().getBoolean("protocol_accepted"));
        assertTrue(protocol.isFinishing());
        // The agreement screen was launched separately, so its OK result is handed back to welcome
        // by hand, as Android would do when it finishes.
        shadowOf(welcome).receiveResult(protocolIntent, Activity.RESULT_OK, null);

        // The permission prompt follows the agreement only after this clock step.
        advance(600);
        assertNotNull("permissions are asked", shadowOf(welcome).getLastRequestedPermission());
        grantAll(welcome);
        GuideActivity guide = follow(welcome);
        assertNotNull("first launch opens the guide", guide);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        assertTrue(waitFor(() -> shadowOf(welcome).peekNextStartedActivityForResult() != null, 15000));
        // No result is handed back here: declining must finish welcome by itself.
        ProtocolActivity protocol = follow(welcome);
        protocol.findViewById(R.id.notUseTv).performClick();
        assertFalse(prefs().getBoolean("protocol_accepted"));
        assertTrue(protocol.isFinishing());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterStartOpensMainAndDeepLinkOpensMainOnce() {
        // Accepted agreement at the server's current version, plus First_Launch false, lets
        // welcome skip the agreement and the guide and go straight to Main.
        prefs().putBoolean("protocol_accepted", true);
        prefs().putInt("protocol_version", server.agreementVersion);
        prefs().putBoolean("First_Launch", false);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("anjounail://article?articleId=42"));
        WelcomeActivity welcome = launch(WelcomeActivity.class, link);
        Intent main = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("42", main.getStringExtra("articleId"));
        // The condition is never true, so this only lets 1.5 s of real time pass. advance then
        // runs anything still scheduled, which is how the test catches a delayed second start of
        // Main after the deep link.
        waitFor(() -> false, 1500);
        advance(2000);
        assertNull("no second Main", shadowOf(welcome).getNextStartedActivity());

        WelcomeActivity plain = launch(WelcomeActivity.class);
        // A plain launch still asks for permissions first, and Main starts only once they are
        // granted.
        assertTrue(until(() -> shadowOf(plain).getLastRequestedPermission() != null, 5000));
        grantAll(plain);
        Intent next = shadowOf(plain).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void guideStartOpensMainAndRemembersTheFirstLaunch() {
        // Fresh preferences read as true through the default-true getter, which is what makes this
        // a first launch.
        assertTrue(prefs().getBooleanDefaultTrue("First_Launch"));
        GuideActivity guide = launch(GuideActivity.class);
        leaveGuide(guide);
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertFalse(prefs().getBooleanDefaultTrue("First_Launch"));
    }

    @Test
    public void mainSwitchesTabsWatchesNetworkStartsIotAndExitsOnSecondBack() {
        MainActivity main = launch(MainActivity.class);
        MainImpl<?> impl = (MainImpl<?>) main.mImpl;
        // Tab indices as clicked: home is 0, the picture tab is 1, my center is 2.
        assertEquals(0, impl.getCurrentIndex());
        main.findViewById(R.id.anjouPicLayout).performClick();
        assertEquals(1, impl.getCurrentIndex());
        main.findViewById(R.id.mycenterLayout).performClick();
        assertEquals(2, impl.getCurrentIndex());
        main.findViewById(R.id.homeLayout).performClick();
        assertEquals(0, impl.getCurrentIndex());

        // The IoT start is seen from both sides: the server holds a device secret keyed
        // "apiKey/sessionToken", and LinkKit reports a connection.
        assertTrue(waitFor(() -> server.deviceSecrets.containsKey(AppApplication.apiKey + "/" + AppApplication.sessionToken)
                && com.aliyun.alink.linkkit.api.LinkKit.getInstance().isConnected(), 5000));

        // A one-element array lets the lambda record that a post arrived; it stores "back"
        // whatever string was posted.
        String[] seen = new String[1];
        RxBus.getInstance().observe("rxbus_network_change", String.class).subscribe(s -> seen[0] = "back");
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the simulated loss.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        advance(10);
        assertNull("losing the network is not reported", seen[0]);
        shadowOf(cm).setActiveNetworkInfo(online);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        advance(10);
        assertEquals("back", seen[0]);

        // The first Back press must not finish Main; only the second one does.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        // Destroying Main must release the IoT connection that its start opened.
        launched(main).pause().stop().destroy();
        assertFalse("IoT released", com.aliyun.alink.linkkit.api.LinkKit.getInstance().isConnected());
    }

    @Test
    public void serverCodesOpenSessionEndScreensAndOkReturnsToMain() {
        // A saved user gives the session-end screens someone to log out, which the OK tap at the
        // end checks.
        User user = new User();
        user.setUserId("7");
        user.setAccessToken("token");
        GreenDaoHelp.saveUserInfo(user);
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> false, 1000);
        // Each call removes one started intent, so this empties the queue. Afterwards only the
        // screens opened by the codes below are left to check.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens asked for by the tabs' own requests
        }
        String[][] cases = {
                {"101001", LoginExitActivity.class.getName()},
                {"401", LoginInvalidActivity.class.getName()},
                {"4011", LoginInvalidActivity.class.getName()},
                {"101000", LoginOtherActivity.class.getName()}};
        for (String[] c : cases) {
            // The posted value has the form code@@message@@true; only the code differs between
            // cases.
            RxBus.getInstance().post("rxbus_server_code", c[0] + "@@message@@true");
            waitFor(() -> false, 100);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertNotNull("code " + c[0], started);
            // Every screen started for one code must be the expected one, so a code cannot also
            // open another session-end screen.
            for (; started != null; started = shadowOf(main).getNextStartedActivity()) {
                assertEquals(c[1], started.getComponent().getClassName());
            }
        }
        LoginExitActivity exit = launch(LoginExitActivity.class);
        // Tapping OK clears the saved user and goes back to Main.
        exit.findViewById(R.id.okTv).performClick();
        assertNull("logged out", GreenDaoHelp.getUserInfo());
        assertEquals(MainActivity.class.getName(),
                shadowOf(exit).getNextStartedActivity().getComponent().getClassName());
    }
}
