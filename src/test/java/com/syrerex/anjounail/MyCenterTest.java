/*
 * Robolectric tests drive the Me tab, the profile editors, settings, language choice, app update,
 * the hidden debug screens, the agreement page and an expired session against the test server held
 * in the inherited `server` field. A typical test registers an account through ProfileApi, marks
 * its user as logged in, launches a screen, clicks views and polls with waitFor. It then checks
 * both the account's profile map on the server and the text the app shows. The static server
 * settings for the offered version and forced flag, the default Locale and ParamsDefine.LANGUAGE
 * are shared across tests, so @After methods put them back. Shared storage is mounted before each
 * test.
 */
package com.syrerex.anjounail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Api.vava.RequestImpl.ConstantService;
import com.android.commonbase.Api.vava.RequestImpl.ParamsDefine;
import com.android.commonbase.Api.vava.Response.UpdateAppResponse;
import com.android.commonbase.Utils.Net.Retrofit.RetrofitManager;
import com.android.commonbase.Utils.Views.SwitchView;
import com.android.commonbase.preference.SharedPrefs;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.Global.AppDirectories;
import com.syrerex.anjounail.UI.Community.WebViewActivity;
import com.syrerex.anjounail.UI.Dialog.LoginInvalidActivity;
import com.syrerex.anjounail.UI.Found.FeedbackActivity;
import com.syrerex.anjounail.UI.Home.VideoListActivity;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.UI.MyCenter.AgreementActivity;
import com.syrerex.anjounail.UI.MyCenter.AppServerSetActivity;
import com.syrerex.anjounail.UI.MyCenter.AppSetActivity;
import com.syrerex.anjounail.UI.MyCenter.AppUpdateActivity;
import com.syrerex.anjounail.UI.MyCenter.AppVersionDebugActivity;
import com.syrerex.anjounail.UI.MyCenter.ContactActivity;
import com.syrerex.anjounail.UI.MyCenter.ContributeActivity;
import com.syrerex.anjounail.UI.MyCenter.FavoritesActivity;
import com.syrerex.anjounail.UI.MyCenter.GenderSelectActivity;
import com.syrerex.anjounail.UI.MyCenter.LoginActivity;
import com.syrerex.anjounail.UI.MyCenter.MessageCenterActivity;
import com.syrerex.anjounail.UI.MyCenter.MessageSetActivity;
import com.syrerex.anjounail.UI.MyCenter.NickNameActivity;
import com.syrerex.anjounail.UI.MyCenter.PersonalSignActivity;
import com.syrerex.anjounail.UI.MyCenter.ProfessionActivity;
import com.syrerex.anjounail.UI.MyCenter.ProfileActivity;
import com.syrerex.anjounail.UI.MyCenter.ProfileHeadActivity;
import com.syrerex.anjounail.UI.MyCenter.RegionActivity;
import com.syrerex.anjounail.UI.MyCenter.SetLanguageActivity;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import stubserver.AccountApi;
import stubserver.ProfileApi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab, profile, settings, language, cache and app update. */
public class MyCenterTest extends AppTestBase {

    /**
     * Each test reaches the account, profile, picture and update side of the server through this.
     */
    private static ProfileApi profiles() {
        return ProfileApi.of(server);
    }

    /** Registers an account on the server and logs its user in. */
    private static ProfileApi.Account login(String nickname) {
        // The server assigns the user id; the nickname given to loggedInAs is only the app's local
        // copy, so it can differ from the server profile, as in the Me tab test.
        ProfileApi.Account account = profiles().register(nickname);
        loggedInAs(account.userId(), nickname);
        return account;
    }

    /** The phone's shared storage, where the app keeps its picture, cache and temp folders. */
    @org.junit.Before
    public void storage() throws Exception {
        // Must run before any activity starts, because the cache and temp folders used below live
        // in this storage.
        mountStorage();
    }

    /**
     * The language test switches both the default Locale and the request language to Chinese, and
     * later tests expect English, such as the agreement link ending in En.html.
     */
    @After
    public void restoreLanguage() {
        Locale.setDefault(Locale.US);
        ParamsDefine.LANGUAGE = "en";
    }

    /**
     * Walks the tree depth-first, visiting a node before its children, so matches come in layout
     * order; the birthday test relies on that to take the year wheel as the first NumberPicker.
     * The root itself is included when it matches.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    // ---- the Me tab

    @Test
    public void meTabShowsTheUserAndItsMenuOpensTheScreens() {
        // Logs in with an empty local nickname, so the name that later appears on the Me tab can
        // only have come from the server profile set just below.
        ProfileApi.Account account = login("");
        account.profile.put("nickname", "Ann");
        account.profile.put("headPortrait", server.url() + "pictures/ann.png");
        // The count is taken before launch so the later wait sees a request made by this screen,
        // not one left from earlier.
        int replies = server.hits("/imi/tOcAlbumsComment/getAlbumsCommentReplyMessages");

        MainActivity main = launch(MainActivity.class);
        clickView(main.findViewById(R.id.mycenterLayout));
        assertTrue(waitFor(() -> "Ann".equals(text(main, R.id.tv_mycenter_name)), 15000));
        // The shown id is the user id prefixed with "ID: U".
        assertEquals("ID: U" + account.userId(), text(main, R.id.tv_mycenter_id));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mycenter_login).getVisibility());
        // The avatar URL from the server profile is also written to the local user record.
        assertEquals(server.url() + "pictures/ann.png", GreenDaoHelp.getUserInfo().getAvatar());
        assertTrue(waitFor(() -> server.hits("/imi/tOcAlbumsComment/getAlbumsCommentReplyMessages") > replies, 15000));
        // Empties the queue of started screens, so each menu click below is matched against only
        // the screen it opens.
        while (started(main) != null) {
            // screens asked for by the other tabs' own requests
        }

        // Each row pairs a clickable view id with the screen class that click must start.
        Object[][] menu = {
                {R.id.iv_left, AppSetActivity.class},
                {R.id.rl_mycenter_profile, ProfileActivity.class},
                {R.id.ll_mycenter_message_right, MessageCenterActivity.class},
                {R.id.rl_mycenter_favorite, FavoritesActivity.class},
                {R.id.rl_mycenter_contribute, ContributeActivity.class},
                {R.id.rl_mycenter_feedback, FeedbackActivity.class},
                {R.id.rl_mycenter_video, VideoListActivity.class}};
        // Because the queue was drained, the first started screen after each click is the one that
        // click asked for.
        for (Object[] item : menu) {
            clickView(main, (Integer) item[0]);
            assertEquals(((Class<?>) item[1]).getName(), started(main));
        }
    }

    @Test
    public void loginGatedItemsOpenLoginWhenNobodyIsLoggedIn() {
        MainActivity main = launch(MainActivity.class);
        clickView(main.findViewById(R.id.mycenterLayout));
        // The condition is never true, so this just lets 500 ms pass for the other tabs to queue
        // their screens before the drain below.
        waitFor(() -> false, 500);
        while (started(main) != null) {
            // screens asked for by the other tabs' own requests
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_mycenter_nologin).getVisibility());
        // Every login-gated row, and the login button itself, must start LoginActivity while
        // nobody is logged in.
        for (int id : new int[]{R.id.rl_mycenter_profile, R.id.ll_mycenter_message_right, R.id.rl_mycenter_favorite,
                R.id.rl_mycenter_contribute, R.id.rl_mycenter_feedback, R.id.btn_mycenter_login}) {
            clickView(main, id);
            assertEquals(LoginActivity.class.getName(), started(main));
        }
        clickView(main, R.id.rl_mycenter_video);
        assertEquals("the videos need no login", VideoListActivity.class.getName(), started(main));
    }

    // ---- the profile and its editors

    @Test
    public void profileEditorsSaveThroughTheServerAndShowTheNewValues() {
        ProfileApi.Account account = login("Ann");
        // Sex "2" is shown as female; choosing male below stores "1".
        account.profile.put("sex", "2");
        account.profile.put("city", "Shanghai");
        ProfileActivity profile = launch(ProfileActivity.class);
        assertTrue(waitFor(() -> "Ann".equals(text(profile, R.id.tv_presonal_nickname)), 15000));
        assertEquals(profile.getString(R.string.found_userdetail_gender_female), text(profile, R.id.tv_presonal_gender));

        // nickname
        clickView(profile, R.id.rl_presonal_nickname);
        // follow gives the editor screen the profile screen just started.
        NickNameActivity nick = follow(profile);
        ((EditText) nick.findViewById(R.id.et_nickname)).setText("Annie");
        // The right part of the title bar is the save action on these editors.
        clickView(rightOfTitle(nick));
        // The editor closes only after the server accepted the value, so the profile map can be
        // checked right after.
        assertTrue(waitFor(nick::isFinishing, 15000));
        assertEquals("Annie", account.profile.get("nickname"));
        assertEquals("Annie", text(profile, R.id.tv_presonal_nickname));

        // contact
        clickView(profile, R.id.rl_presonal_contact);
        ContactActivity contact = follow(profile);
        ((EditText) contact.findViewById(R.id.et_contact)).setText("13800138000");
        clickView(rightOfTitle(contact));
        assertTrue(waitFor(contact::isFinishing, 15000));
        // The contact number is stored under the server's "mobile" key.
        assertEquals("13800138000", account.profile.get("mobile"));
        assertEquals("13800138000", text(profile, R.id.tv_presonal_contact));

        // gender
        clickView(profile, R.id.rl_presonal_gender);
        GenderSelectActivity gender = follow(profile);
        clickView(gender.findViewById(R.id.maleLayout));
        clickView(rightOfTitle(gender));
        assertTrue(waitFor(gender::isFinishing, 15000));
        assertEquals("1", account.profile.get("sex"));
        assertEquals(profile.getString(R.string.found_userdetail_gender_male), text(profile, R.id.tv_presonal_gender));

        // profession, from the server's list
        clickView(profile, R.id.rl_presonal_profession);
        ProfessionActivity profession = follow(profile);
        RecyclerView professions = profession.findViewById(R.id.rv_profession);
        // The server lists 5 professions; the adapter is filled asynchronously, hence the wait.
        assertTrue(waitFor(() -> professions.getAdapter().getItemCount() == 5, 15000));
        // Without a layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        layout(profession.getWindow().getDecorView());
        // Position 3, the fourth entry, is saved as industryId "4" with the name "Designer".
        clickView(professions.findViewHolderForAdapterPosition(3).itemView);
        assertTrue(waitFor(() -> "4".equals(account.profile.get("industryId")), 15000));
        assertEquals("Designer", account.profile.get("industry"));
        finishToast(profession);
        assertEquals("Designer", text(profile, R.id.tv_presonal_profession));

        // region, from the server's list; the current one is checked
        clickView(profile, R.id.rl_presonal_region);
        RegionActivity region = follow(profile);
        RecyclerView regions = region.findViewById(R.id.rv_region);
        // The server lists 6 regions; position 2 is Shanghai, the city set above, so its check
        // mark is visible.
        assertTrue(waitFor(() -> regions.getAdapter().getItemCount() == 6, 15000));
        layout(region.getWindow().getDecorView());
        View shanghai = regions.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Shanghai", ((TextView) shanghai.findViewById(R.id.tv_region_check)).getText().toString());
        assertEquals(View.VISIBLE, shanghai.findViewById(R.id.iv_region_check).getVisibility());
        // Position 3 is Guangdong, which the server then stores as the city.
        clickView(regions.findViewHolderForAdapterPosition(3).itemView);
        assertTrue(waitFor(() -> "Guangdong".equals(account.profile.get("city")), 15000));
        finishToast(region);
        assertEquals("Guangdong", text(profile, R.id.tv_presonal_region));

        // birthday, through the time picker
        clickView(profile, R.id.rl_presonal_birthday);
        // The birthday row opens a dialog rather than a new screen.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // In layout order the wheels are year, month and day.
        List<NumberPicker> wheels = views(picker.getWindow().getDecorView(), NumberPicker.class);
        wheels.get(0).setValue(1990);
        wheels.get(1).setValue(3);
        wheels.get(2).setValue(5);
        // The first child of the wheels' grandparent is the picker's title bar, and its third
        // child is the control that confirms the date.
        ViewGroup titleBar = (ViewGroup) ((ViewGroup) wheels.get(0).getParent().getParent()).getChildAt(0);
        clickView(titleBar.getChildAt(2));
        // Year 1990, month 3 and day 5 are sent as "19900305" and shown as "1990-03-05".
        assertTrue(waitFor(() -> "19900305".equals(account.profile.get("birthday")), 15000));
        assertEquals("1990-03-05", text(profile, R.id.tv_presonal_birthday));
    }

    @Test
    public void personalSignSavesTheIntroduction() {
        ProfileApi.Account account = login("Ann");
        String[] returned = new String[1];
        Activity host = launch(ProfileActivity.class);
        // Starts the editor from a real host screen with an empty starting text; the callback
        // records the value the editor hands back on save.
        PersonalSignActivity.newInstance(host, "", o -> returned[0] = (String) o);
        PersonalSignActivity sign = follow(host);
        ((EditText) sign.findViewById(R.id.et_personalsign)).setText("Nails every day");
        clickView(rightOfTitle(sign));
        assertTrue(waitFor(sign::isFinishing, 15000));
        assertEquals("Nails every day", account.profile.get("introduce"));
        assertEquals("Nails every day", returned[0]);
    }

    /**
     * The test takes the camera path of the head-picture screen and plays the camera's part
     * itself.
     */
    @Test
    public void headPictureIsUploadedUnderTheUsersIdAndSaved() throws Exception {
        ProfileApi.Account account = login("Ann");
        // With the permission granted, the take-photo button goes straight to the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ProfileActivity profile = launch(ProfileActivity.class);
        assertTrue(waitFor(() -> "Ann".equals(text(profile, R.id.tv_presonal_nickname)), 15000));
        clickView(profile, R.id.rl_presonal_head);
        ProfileHeadActivity head = follow(profile);

        clickView(rightOfTitle(head));
        // The title bar's right action opens a popup with the picture source choices.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        clickView(popup.findViewById(R.id.btn_take_photo));
        Intent camera = startedWith(head, MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its photo where the app asked.
        android.net.Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The app chose the file name in the capture intent; the photo must sit at that name under
        // the "pick" folder of the external cache dir, or the app finds nothing.
        File photo = new File(new File(head.getExternalCacheDir(), "pick"), output.getLastPathSegment());
        // A 640 by 480 single-colour bitmap, written as PNG, is enough of a photo to upload.
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFE91E63);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the camera's success result back to the screen, which then uploads the file.
        shadowOf(head).receiveResult(camera, Activity.RESULT_OK, new Intent());

        // The failure message carries the upload count and the photo's size, to tell a failed
        // upload from a missing file.
        assertTrue("uploads " + server.hits("/file/picture-upload/single") + " photo " + photo + " " + photo.length(),
                waitFor(head::isFinishing, 15000));
        String url = account.profile.get("headPortrait");
        // The server names uploads "uploads/" plus the user id and a dash, so the prefix proves
        // the picture was filed under this user.
        assertTrue(url, url.startsWith(server.url() + "uploads/" + account.userId() + "-"));
        // Both the picture and its thumbnail must be fetchable back from the server.
        assertNotNull("served back", profiles().picture(url));
        assertNotNull(profiles().picture(account.profile.get("headPortraitThumbnail")));
    }

    private static View rightOfTitle(Activity activity) {
        return activity.findViewById(R.id.ll_title_right);
    }

    /** Lets the success toast of an editor run out; the editor closes when it is gone. */
    private static void finishToast(Activity activity) {
        // Waits up to 5 s for the success ToastDialog to show, lets 5000 ms of its time pass, then
        // expects the editor to close.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.android.commonbase.toast.ToastDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        advance(5000);
        assertTrue(waitFor(activity::isFinishing, 15000));
    }

    // ---- settings

    @Test
    public void settingsMessageSwitchCacheAgreementsRatingAndLogout() throws Exception {
        // The token is kept to check later that logout ended the session on the server too.
        String token = loggedInAs(profiles().register("Ann").userId(), "Ann");
        File cached = new File(AppDirectories.getInstance().getCacheDir(true), "old.jpg");
        // 2 * 1024 * 1024 = 2,097,152 zero bytes, so the cache size label starts with "2".
        Files.write(cached.toPath(), new byte[2 * 1024 * 1024]);
        AppSetActivity set = launch(AppSetActivity.class);
        assertTrue(waitFor(() -> text(set, R.id.tv_appset_cache).startsWith("2"), 15000));

        clickView(set, R.id.rl_appset_cache);
        // Clearing the cache resets the label to "0M" and deletes the file.
        assertTrue(waitFor(() -> "0M".equals(text(set, R.id.tv_appset_cache)), 15000));
        assertFalse(cached.exists());

        clickView(set, R.id.rl_appset_message);
        MessageSetActivity messages = follow(set);
        SwitchView messageSwitch = messages.findViewById(R.id.sv_message_set);
        // The switch may start in either state; the test only checks that the stored preference
        // becomes the opposite.
        boolean before = messageSwitch.isOpened();
        clickView(messageSwitch);
        assertEquals(!before, AppApplication.getInstance().getPreferenceManager().getBoolean("message_notice_open_close"));

        clickView(set, R.id.rl_appset_user_protocol);
        Intent agreement = shadowOf(set).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // The link is the English agreement because the language was reset to "en".
        assertTrue(agreement.getExtras().toString(), agreement.getExtras().toString().contains(server.url() + "user_agreement/userAagreementEn.html"));
        // Opens the link over HTTP to prove the server really serves an HTML page with status 200.
        java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(
                agreement.getStringExtra(WebViewActivity.EXTRA_LINK_URL)).openConnection();
        assertEquals("the agreement page is served", 200, page.getResponseCode());
        assertTrue(page.getContentType().startsWith("text/html"));

        clickView(set, R.id.rl_appset_score);
        Intent store = shadowOf(set).getNextStartedActivity();
        assertEquals("market://details?id=com.anjoua1.app", store.getDataString());

        // The logout row is visible here because a user is logged in.
        assertEquals(View.VISIBLE, set.findViewById(R.id.rl_appset_loginout).getVisibility());
        clickView(set, R.id.rl_appset_loginout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The right button of the confirmation dialog performs the logout.
        clickView(confirm.findViewById(R.id.btn_dialog_right));
        assertTrue(waitFor(set::isFinishing, 15000));
        // The server no longer knows the token, and the local user record is gone.
        assertNull("the session ended", AccountApi.of(server).user(token));
        assertNull(GreenDaoHelp.getUserInfo());
    }

    @Test
    public void languageChoiceIsSavedAndTheAppRestartsInIt() {
        login("Ann");
        AppSetActivity set = launch(AppSetActivity.class);
        clickView(set, R.id.rl_language_set);
        SetLanguageActivity language = follow(set);
        clickView(language, R.id.chineseLayout);
        // The choice is saved as the language code followed by a comma.
        assertEquals("zh,", AppApplication.getInstance().getPreferenceManager().getString("default_language"));
        assertEquals("zh", AppApplication.getInstance().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The restart is delayed; after 600 ms both the language screen and settings have finished
        // and Main has been started.
        advance(600);
        assertTrue(language.isFinishing());
        assertTrue(set.isFinishing());
        assertEquals(MainActivity.class.getName(), started(language));
        // Freshly launched screens now show their Chinese strings.
        assertEquals("我的", text(launch(MainActivity.class), R.id.mycenterLayout));
        assertEquals("给应用评分", text(launch(AppSetActivity.class), R.id.tv_appset_score));

        // The restarted app asks the server in the new language.
        ProfessionActivity.newInstance(language, null, o -> { });
        ProfessionActivity profession = follow(language);
        RecyclerView professions = profession.findViewById(R.id.rv_profession);
        assertTrue(waitFor(() -> professions.getAdapter().getItemCount() == 5, 15000));
        // The server records the language of the last request, which must now be Chinese.
        assertEquals("zh", profiles().lastLanguage);
    }

    // ---- app update

    @Test
    public void meTabCheckOffersOnlyANewerVersionWhichIsDownloadedAndHandedToTheInstaller() throws Exception {
        login("Ann");
        MainActivity main = launch(MainActivity.class);
        // Once the IoT link is up, Main's check fetches the cloud's app-version package.
        assertTrue(waitFor(() -> !SharedPrefs.getInstance(main).getString("sp_json_version").isEmpty(), 15000));
        // Snapshot of package fetches, so the count check below sees only the one caused by the
        // manual check.
        int zips = server.hits(ProfileApi.APP_JSON_PATH);
        clickView(main.findViewById(R.id.mycenterLayout));
        // The server holds the version the app runs: the Me tab's manual check offers nothing.
        clickView(main, R.id.rl_mycenter_update);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && main.getString(R.string.ntf_no_update).equals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.toast_tv)).getText().toString()), 5000));
        assertEquals(View.GONE, main.findViewById(R.id.iv_mycenter_update_dot).getVisibility());
        assertNull(updateScreen(main));

        // A newer version name makes the next check offer an update.
        profiles().latestVersion = "1.1.1600";
        // A package larger than what the connection buffers: a stopped download leaves the server writing.
        profiles().setUpdatePackage(java.util.Arrays.copyOf(profiles().updatePackage, 24 << 20));
        clickView(main, R.id.rl_mycenter_update);
        assertTrue(waitFor(() -> main.findViewById(R.id.iv_mycenter_update_dot).getVisibility() == View.VISIBLE, 15000));
        // The newer package is fetched exactly once more.
        assertEquals("the new package is fetched once", zips + 1, server.hits(ProfileApi.APP_JSON_PATH));
        AppUpdateActivity update = followForResult(main);
        // updateScreen consumes queued requests, so null here means no second update screen was
        // asked for.
        assertNull("offered once", updateScreen(main));
        assertEquals("1.1.1600", ((UpdateAppResponse) update.getIntent().getSerializableExtra("newVersion")).data.versionName);
        // The cancel button is shown because this update is not forced.
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_appupdate_find_cancel).getVisibility());

        shadowOf(update.getPackageManager()).setCanRequestPackageInstalls(true);
        // The phone's package installer.
        android.content.ComponentName installer = new android.content.ComponentName("com.android.packageinstaller", "InstallStart");
        android.content.IntentFilter apks = new android.content.IntentFilter(Intent.ACTION_VIEW);
        apks.addDataScheme("content");
        apks.addDataType("application/vnd.android.package-archive");
        shadowOf(update.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(update.getPackageManager()).addIntentFilterForActivity(installer, apks);

        // Snapshot of download requests, so the count below covers only this screen's two
        // downloads.
        int requests = server.hits(ProfileApi.UPDATE_PATH);
        clickView(update, R.id.tv_appupdate_find_ok);
        // Cancel at once: the download stops unread and the screen asks whether to quit the update.
        clickView(update.findViewById(R.id.tv_appupdate_start_cancel));
        assertEquals(View.VISIBLE, update.findViewById(R.id.ll_appupdate_exitconfirm).getVisibility());
        assertEquals(update.getString(R.string.setting_quit_update_question), text(update, R.id.tv_appupdate_exitconfirm_content));
        // The download task must end before the partial file and the resume can be checked.
        assertTrue(waitFor(() -> downloadFinished(update), 15000));
        // No finished APK exists yet, only the partial download.
        assertFalse(new File(AppDirectories.getInstance().getTempDir(true), "anjou.apk").exists());
        // Not quitting: the download resumes from the part already on disk.
        clickView(update, R.id.tv_appupdate_exitconfirm_cancel);
        assertTrue(waitFor(() -> update.findViewById(R.id.ll_appupdate_install).getVisibility() == View.VISIBLE, 15000));
        // One request for the stopped download and one for the resume.
        assertEquals(requests + 2, server.hits(ProfileApi.UPDATE_PATH));
        assertEquals(100, ((android.widget.ProgressBar) update.findViewById(R.id.process_pb)).getProgress());
        assertTrue(text(update, R.id.tv_appupdate_start_size).endsWith("24.00M/24.00M"));
        assertEquals(update.getString(R.string.setting_install_question), text(update, R.id.tv_appupdate_install_content));
        File apk = new File(AppDirectories.getInstance().getTempDir(true), "anjou.apk");
        // The assembled file must equal the package byte for byte, so the resumed part joined the
        // first part with no gap or overlap.
        assertArrayEquals(profiles().updatePackage, Files.readAllBytes(apk.toPath()));

        clickView(update, R.id.tv_appupdate_install_ok);
        // Installing starts an ACTION_VIEW of the APK type and closes the update screen.
        Intent install = startedWith(update, Intent.ACTION_VIEW);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(update.isFinishing());
    }

    @Test
    public void forcedUpdateCannotBeDismissed() {
        login("Ann");
        profiles().latestVersion = "1.1.1600";
        // A forced update hides the cancel button and ignores the back key.
        profiles().strongVersion = true;
        MainActivity main = launch(MainActivity.class);
        // Main's own check at start offers it.
        AppUpdateActivity update = followForResult(main);
        assertEquals(View.GONE, update.findViewById(R.id.tv_appupdate_find_cancel).getVisibility());
        update.onBackPressed();
        assertFalse(update.isFinishing());
    }

    /**
     * Puts back the version the app runs, unforced, so later tests are offered no update.
     */
    @After
    public void serverRunsTheAppsVersion() {
        profiles().latestVersion = "1.1.1558";
        profiles().strongVersion = false;
    }

    /** Whether the screen's download task has ended (run out, failed or stopped). */
    private static boolean downloadFinished(AppUpdateActivity update) {
        // Reads the private downloadTask field of mImpl by reflection; FINISHED covers a task that
        // completed as well as one that was cancelled.
        try {
            Field task = update.mImpl.getClass().getDeclaredField("downloadTask");
            task.setAccessible(true);
            return ((android.os.AsyncTask<?, ?, ?>) task.get(update.mImpl)).getStatus() == android.os.AsyncTask.Status.FINISHED;
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked so the method can be used inside a waitFor lambda.
            throw new IllegalStateException(e);
        }
    }

    /** Starts the update screen the activity asked for once it asks. */
    private AppUpdateActivity followForResult(Activity from) {
        // A one-slot array lets the lambda keep the intent it found; the screen is then launched
        // with that same intent, including its extras.
        Intent[] intent = new Intent[1];
        assertTrue(waitFor(() -> (intent[0] = updateScreen(from)) != null, 15000));
        return launch(AppUpdateActivity.class, intent[0]);
    }

    /** The update screen asked for, past the other screens asked for with a result; null if none. */
    private static Intent updateScreen(Activity from) {
        // Takes queued for-result starts one by one and returns the first aimed at
        // AppUpdateActivity; the others it passes are consumed and lost, and null means the queue
        // ran empty.
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        while ((next = shadowOf(from).getNextStartedActivityForResult()) != null) {
            if (AppUpdateActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                return next.intent;
            }
        }
        return null;
    }


    // ---- debug screens

    @Test
    public void sevenTapsOnTheSettingsTitleOpenTheDebugScreensAndTheServerSwitch() {
        login("Ann");
        AppSetActivity set = launch(AppSetActivity.class);
        View title = set.findViewById(R.id.tv_title);
        // Six taps on the title start nothing; only the seventh opens the debug screen.
        for (int i = 0; i < 6; i++) {
            title.performClick();
            assertNull(started(set));
        }
        title.performClick();
        // peek leaves the start in the queue, so follow can still take it.
        assertEquals(AppVersionDebugActivity.class.getName(), shadowOf(set).peekNextStartedActivity().getComponent().getClassName());
        AppVersionDebugActivity debug = follow(set);
        // The debug screen shows the server URL in use, the test server.
        assertEquals(server.url(), text(debug, R.id.serverUrlTv));

        clickView(debug, R.id.serverUrlLayout);
        AppServerSetActivity servers = follow(debug);
        RecyclerView list = servers.findViewById(R.id.serverRecyclerView);
        layout(servers.getWindow().getDecorView());
        // Choosing the third list entry sets the host to 1006 and saves that in preferences.
        clickView(list.findViewHolderForAdapterPosition(2).itemView);
        assertEquals(1006, ConstantService.sCurrentHost);
        assertEquals(1006, AppApplication.getInstance().getPreferenceManager().getInt("server_url_flag"));
        // Whatever host is chosen, the base URL stays the test server.
        assertEquals("every env reaches only the replacement server", server.url(), RetrofitManager.getBaseUrl());
        assertNull("the switch logs out", GreenDaoHelp.getUserInfo());
        // The switch ends the login and restarts Main.
        assertEquals(MainActivity.class.getName(), started(servers));
        // Sets the host choice to 1007 at the end, so the 1006 chosen above does not stay in force
        // for later tests.
        ConstantService.setDevelop(1007);
    }

    // ---- the agreement page

    @Test
    public void agreementPageShowsTheAppsOwnAgreement() throws Exception {
        AgreementActivity agreement = launch(AgreementActivity.class);
        // The page is the first WebView found under the content view.
        WebView web = views(agreement.findViewById(android.R.id.content), WebView.class).get(0);
        assertEquals("file:///android_asset/user_agreement_app.html", shadowOf(web).getLastLoadedUrl());
        // Reads the asset directly to prove the loaded file exists and is an HTML page.
        try (java.io.InputStream in = agreement.getAssets().open("user_agreement_app.html")) {
            String page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(page.contains("<html"));
        }
    }

    // ---- faults

    @Test
    public void savingAfterTheSessionEndedAsksToLogInAgainAndChangesNothing() {
        ProfileApi.Account account = profiles().register("Ann");
        String token = loggedInAs(account.userId(), "Ann");
        ProfileActivity profile = launch(ProfileActivity.class);
        assertTrue(waitFor(() -> "Ann".equals(text(profile, R.id.tv_presonal_nickname)), 15000));
        // Ends the session on the server while the profile screen stays open with the old data.
        AccountApi.of(server).logout(token);
        clickView(profile, R.id.rl_presonal_nickname);
        NickNameActivity nick = follow(profile);
        ((EditText) nick.findViewById(R.id.et_nickname)).setText("Annie");
        clickView(rightOfTitle(nick));
        // The save is refused, the app starts LoginInvalidActivity, and neither the server nor the
        // screen shows the new name.
        assertTrue(waitFor(() -> LoginInvalidActivity.class.getName().equals(started(nick)), 15000));
        assertFalse("the editor stays open", nick.isFinishing());
        assertEquals("Ann", account.profile.get("nickname"));
        assertEquals("Ann", text(profile, R.id.tv_presonal_nickname));
    }
}
