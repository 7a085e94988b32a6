package com.syrerex.anjounail;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;
import com.syrerex.anjounail.Bean.User;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;
import stubserver.ContentApi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the replacement API server on 127.0.0.1, which the
 * system property "anjou.server" points every host of the app at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiServer().start();
        System.setProperty("anjou.server", server.url());
    }

    /**
     * -Dtest.log=true prints the app's log while the tests run. An uncaught exception on any
     * thread, which the app's CrashHandler turns into the end of the run (exit 10), is printed
     * with its thread first.
     */
    /** The default handler the app installed at start, which the printing one hands on to. */
    protected static Thread.UncaughtExceptionHandler appHandler;

    @org.junit.Before
    public void showLog() {
        if (Boolean.getBoolean("test.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        Thread.UncaughtExceptionHandler app = appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.println("Uncaught exception on thread \"" + thread.getName() + "\" in " + getClass().getSimpleName());
            e.printStackTrace();
            if (app != null) {
                app.uncaughtException(thread, e);
            }
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Clicks a view as a user would, past the app's fast-click guard. */
    protected static void clickView(View view) {
        try {
            Field last = com.android.commonbase.Utils.Utils.ViewUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        assertTrue("clickable " + view, view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Whether a text view under the view shows the text (message bars, toasts in the window). */
    protected static boolean shown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Stores the user as the app does after login, with a token the server issued for the user. */
    protected static String loggedInAs(String uid, String nickname) {
        String token = ContentApi.of(server).userToken(uid, nickname);
        User user = new User();
        user.setUserId(uid);
        user.setUid(uid);
        user.setNickName(nickname);
        user.setAccessToken(token);
        user.setExpiresIn(7200);
        user.setStartTime(System.currentTimeMillis());
        GreenDaoHelp.saveUserInfo(user);
        return token;
    }

    /** Runs the main looper, letting background requests come back, until the condition holds. */
    protected static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** Advances the main looper's clock, running what was posted with a delay. */
    protected static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    private final List<ActivityController<?>> launched = new ArrayList<>();

    /** Creates, starts and resumes an activity; it is destroyed after the test. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    /** The controller of an activity that launch() started. */
    protected ActivityController<?> launched(Activity activity) {
        for (ActivityController<?> controller : launched) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new IllegalArgumentException("not launched by this test: " + activity);
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, null);
    }

    /** Starts, as Android would, the activity that the given one asked for last. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Ends the test's screens, and drops the app's process-wide singletons that hold the test's
     * Application, so the next test starts like a new process.
     */
    @After
    public void endScreens() throws Exception {
        for (int i = launched.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = launched.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        for (String[] field : SINGLETONS) {
            Field f = Class.forName(field[0]).getDeclaredField(field[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    private static final String[][] SINGLETONS = {
            {"com.android.commonbase.preference.SharedPrefs", "instance"},
            {"com.syrerex.anjounail.Global.AppDirectories", "instance"},
            {"com.syrerex.anjounail.Utils.DB.GreenDaoHelp", "mCommonDaoSession"},
            {"com.syrerex.anjounail.Utils.upgrade.DownloadRemoteConfigManager", "sDownloadRemoteConfigManager"},
    };
}
