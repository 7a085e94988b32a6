package com.syrerex.anjounail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;
import com.syrerex.anjounail.Bean.User;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;
import stubserver.ContentApi;

import static org.junit.Assert.assertNotNull;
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

    /** Whether a showing dialog, or the screen (its title bar's message, toasts), shows the text. */
    protected static boolean shown(Activity screen, String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && shown(dialog.getWindow().getDecorView(), text)) return true;
        }
        return shown(screen.getWindow().getDecorView(), text);
    }

    /** The text of the text view with the id under the view. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Clicks the screen's view with the id, as clickView does. */
    protected static void clickView(Activity screen, int id) {
        clickView(screen.findViewById(id));
    }

    /** Lays the screen out again and lets the RecyclerViews bind what arrived. */
    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The row of the list at the position, scrolled to and laid out. */
    protected static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " is shown", holder);
        return holder.itemView;
    }

    /** What a pull on the refresh layout calls: its refresh or its load-more listener. */
    protected static void pull(SmartRefreshLayout layout, String listener) {
        try {
            Field f = SmartRefreshLayout.class.getDeclaredField(listener);
            f.setAccessible(true);
            Object l = f.get(layout);
            if (l instanceof OnLoadMoreListener) {
                ((OnLoadMoreListener) l).onLoadMore(layout);
            } else {
                ((OnRefreshListener) l).onRefresh(layout);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The content of the popup window shown last (menus and the report picker), laid out. */
    protected static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup is shown", window);
        View content = window.getContentView();
        layout(content);
        return content;
    }

    /** Picks an entry of the list popup shown last. */
    protected static void pick(int position) {
        clickView(item(popup().findViewById(R.id.recyclerView), position).findViewById(R.id.itemBtn));
    }

    /** The view of the tab's fragment that a screen shows. */
    protected static View tab(Activity screen, Class<?> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The class name of the screen the activity asked for next, or null. */
    protected static String started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The started intent with the action, past the ones started before it. */
    protected static Intent startedWith(Activity from, String action) {
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        throw new AssertionError("nothing started with " + action);
    }

    /** Starts of screens the activity asked for, by class name. */
    protected static Set<String> asked(Activity from) {
        Set<String> names = new HashSet<>();
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    /** Mounts the phone's shared storage. FileProvider keeps the folders of the first app it served, as a new process would not: they are dropped. */
    protected static void mountStorage() throws ReflectiveOperationException {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    protected static ContentApi content() {
        return ContentApi.of(server);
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

    /** Runs the main looper and its clock (the screens post with delays) until the condition holds. */
    protected static boolean until(BooleanSupplier condition, long timeoutMs) {
        return waitFor(() -> {
            advance(100);
            return condition.getAsBoolean();
        }, timeoutMs);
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
        // The downloads the test started end with it: their broadcasts need the test's Android.
        Field downloads = com.syrerex.anjounail.Utils.download.DownloadHelper.class.getDeclaredField("instance");
        downloads.setAccessible(true);
        if (downloads.get(null) != null) {
            Field executor = downloads.getType().getDeclaredField("executor");
            executor.setAccessible(true);
            java.util.concurrent.ExecutorService pool = (java.util.concurrent.ExecutorService) executor.get(downloads.get(null));
            pool.shutdownNow();
            assertTrue("downloads ended", pool.awaitTermination(30, java.util.concurrent.TimeUnit.SECONDS));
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
            {"com.syrerex.anjounail.Utils.download.DownloadHelper", "instance"},
    };
}
