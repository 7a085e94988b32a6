/*
 * Robolectric tests for the app's bridge web pages, check-in, the note publish and detail screens,
 * the camera and recorder, feedback, medal pushes and the Found tab, all run against one stub
 * server. Page plays the script side of a bridge web view. It records every message the app sends,
 * simulates a finished load, and invokes app handlers with numbered callback ids whose answers it
 * then finds among the recorded messages. post and page make the page's own HTTP requests, using
 * the token the app handed the page. Places shadows the geocoder and Gallery serves a MediaStore
 * table from static rows that each test starts empty. The tests read NoteApi and ContentApi to
 * check what the server received.
 */
package com.syrerex.anjounail;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrerex.anjounail.Api.AResponse.model.WebViewModel;
import com.syrerex.anjounail.Bean.User;
import com.syrerex.anjounail.UI.AI.NailAIActivity;
import com.syrerex.anjounail.Global.AppConstants;
import com.syrerex.anjounail.UI.Found.AddressSelectActivity;
import com.syrerex.anjounail.UI.Found.AlbumSelectActivity;
import com.syrerex.anjounail.UI.Found.ArticleDetailActivity;
import com.syrerex.anjounail.UI.Found.TopicSelectActivity;
import com.syrerex.anjounail.UI.Found.ArticlePublishActivity;
import com.syrerex.anjounail.UI.Found.CheckinActivity;
import com.syrerex.anjounail.UI.Found.CheckinSuccessDialog;
import com.syrerex.anjounail.UI.Found.FeedbackActivity;
import com.syrerex.anjounail.UI.Found.FeedbackDetailActivity;
import com.syrerex.anjounail.UI.Found.FoundFragment;
import com.syrerex.anjounail.UI.Found.Html5Activity;
import com.syrerex.anjounail.UI.Found.ObtainMedalActivity;
import com.syrerex.anjounail.UI.Found.TakePictureActivity;
import com.syrerex.anjounail.UI.Found.VideoRecordActivity;
import com.syrerex.anjounail.UI.Found.UserDetailActivity;
import com.syrerex.anjounail.UI.Home.AlbumDetailsActivity;
import com.syrerex.anjounail.UI.Home.ArticleCommentDetailsActivity;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.UI.MyCenter.LoginActivity;
import com.syrerex.anjounail.UI.MyCenter.MultipleAlbumActivity;
import com.syrerex.anjounail.UI.MyCenter.ProfileActivity;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;
import com.syrerex.anjounail.Utils.webview.Html5Url;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stubserver.ContentApi;
import stubserver.NoteApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages with the app bridge, check-in, notes, feedback, medals and the Found tab. */
@Config(shadows = {FoundTest.Places.class, CameraStandIn.Preview.class, CameraStandIn.Device.class,
        CameraStandIn.Session.class, CameraStandIn.Legacy.class,
        CameraStandIn.Recorder.class})
public class FoundTest extends AppTestBase {

    // The id that HomeTest.logIn() logs in as; pages and the server are expected to report it
    // back.
    static final String UID = HomeTest.UID;

    static NoteApi notes() {
        return NoteApi.of(server);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void phone() {
        // Gallery.rows is static, so without clearing it each test would see files added by
        // earlier tests, and pickFromTopic's count check would fail.
        Gallery.rows.clear();
        // Mounted external storage and the granted permissions let the screens write to DCIM, use
        // the camera and microphone and read the location without a prompt.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The page side of a bridge web view: the page has loaded, and what the app sends it is kept. */
    static class Page {
        final BridgeWebView web;
        /**
         * Every message the app pushes to the page, parsed as JSON and kept in arrival order;
         * answers and handler calls alike.
         */
        final List<JsonObject> sent = new ArrayList<>();
        /**
         * Counter for callback ids; it only grows, so ids never repeat within one Page.
         */
        private int calls;

        Page(View web) {
            this.web = (BridgeWebView) web;
            // The observer is set before the simulated load so that messages the app sends on
            // load, such as comeBack, are captured too.
            this.web.setPageObserver(m -> sent.add(JsonParser.parseString(m).getAsJsonObject()));
            String url = shadowOf(this.web).getLastLoadedUrl();
            // Robolectric does not load pages itself, so the start and finish callbacks are fired
            // by hand on the view's client for the URL the screen loaded.
            shadowOf(this.web).getWebViewClient().onPageStarted(this.web, url, null);
            shadowOf(this.web).getWebViewClient().onPageFinished(this.web, url);
        }

        /** Calls the app's handler as the page's script would; returns the answer, null for none. */
        String call(String handler, String data) {
            JsonObject message = new JsonObject();
            message.addProperty("handlerName", handler);
            message.addProperty("data", data);
            // Ids run cb1, cb2 and so on, so a response can be matched to this call rather than to
            // an earlier one in sent.
            String id = "cb" + (++calls);
            message.addProperty("callbackId", id);
            web.handleMessageFromPage(message.toString());
            // Running the queued main-looper tasks lets handlers that answer through the main
            // thread reply before sent is searched.
            ShadowLooper.idleMainLooper();
            // The first message with a matching responseId gives the answer; if the handler
            // replied nothing, or only after this idle, the result is null.
            for (JsonObject m : sent) {
                if (id.equals(text(m, "responseId"))) {
                    return text(m, "responseData");
                }
            }
            return null;
        }

        /** The page's handlers the app called, in order. */
        List<String> called() {
            // Only messages carrying handlerName count; responses to the page's own calls carry
            // responseId instead and are skipped.
            List<String> names = new ArrayList<>();
            for (JsonObject m : sent) {
                if (m.has("handlerName")) {
                    names.add(text(m, "handlerName"));
                }
            }
            return names;
        }
    }

    static String text(JsonObject o, String name) {
        // Absent and JSON-null fields both give null; a number field gives its string form, so a
        // stateCode of 200 reads as "200".
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** A request the page's own script makes to the server, with the token the app gave it. */
    static JsonObject post(String path, String token, String body) throws IOException {
        // The path's leading slash is dropped before joining it to server.url(), and the token
        // travels as the access_token query parameter; post("/users/attention", t, b) opens
        // server.url() + "users/attention?access_token=" + t.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path.substring(1) + "?access_token=" + token).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The body is sent before reading; for an HTTP error status getInputStream throws, so the
        // calling test fails instead of parsing an error body.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return json(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static String page(String path) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path.substring(1)).openConnection();
        // The server's root must answer with HTML; the tests then check the page text for the
        // words they expect.
        assertTrue(c.getContentType().startsWith("text/html"));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static <T extends Activity> Intent web(Class<T> type, String url) {
        // The web screens take their address from a WebViewModel placed in the intent under the
        // "WebViewModel" extra.
        WebViewModel model = new WebViewModel();
        model.url = url;
        return new Intent(app(), type).putExtra("WebViewModel", model);
    }

    static void installWeChat() {
        // Registering a package under this name makes the app see the share target as installed;
        // the tests share once before and once after to cover both branches.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app().getPackageManager()).installPackage(wechat);
    }

    // ---- a web page with the app bridge; a user's page

    @Test
    public void pageCallsReachTheirHandlersOpenScreensAndGetAnswers() throws Exception {
        // The token returned here is later compared with the one the app hands the page through
        // getLogin.
        String token = HomeTest.logIn();
        String url = Html5Url.FOUND_TOPIC_URL + "?id=21";
        Html5Activity screen = launch(Html5Activity.class, web(Html5Activity.class, url));
        Page page = new Page(screen.findViewById(R.id.bridgeWebView));
        assertEquals(url, shadowOf(page.web).getLastLoadedUrl());
        assertTrue(page("/").contains("Join the topic"));
        // Right after loading, comeBack must be the first handler the app calls on the page.
        assertEquals("comeBack", page.called().get(0));

        JsonObject login = json(page.call("getLogin", null));
        assertTrue(login.get("isLogin").getAsBoolean());
        assertEquals(token, text(login, "token"));
        assertEquals(UID, text(json(page.call("init", null)), "userId"));

        // Each row lists a handler, its data and the screen it must start; the two toPage rows
        // show that the number alone chooses the screen (9 gives feedback, 17 the AI screen).
        Object[][] opens = {
                {"toArticletwo", "{\"articleId\":\"301\"}", ArticleDetailActivity.class},
                {"toAblums", "101", AlbumDetailsActivity.class},
                {"startCamera", "{\"topicId\":\"21\",\"topicTitle\":\"Spring nails\"}", MultipleAlbumActivity.class},
                {"toUserInfo", "", ProfileActivity.class},
                {"toNearby", "", MainActivity.class},
                {"toAlbum", "", MainActivity.class},
                {"toIssutopic", "301", ArticlePublishActivity.class},
                {"toEdit", "", ProfileActivity.class},
                {"toReply", "{\"id\":\"401\",\"articleId\":\"301\",\"uid\":\"9\",\"content\":\"Thanks for looking!\"}",
                        ArticleCommentDetailsActivity.class},
                {"toPage", "9", FeedbackActivity.class},
                {"toPage", "17", NailAIActivity.class},
                {"toLogin", "", LoginActivity.class}};
        for (Object[] open : opens) {
            page.call((String) open[0], (String) open[1]);
            // The handler name is the assertion message, so a failure says which row went wrong.
            assertEquals((String) open[0], ((Class<?>) open[2]).getName(), started(screen));
        }
        // toFocus neither answers nor starts a screen.
        assertNull("toFocus opens nothing", page.call("toFocus", "9"));
        assertNull(started(screen));

        // the page asks for its height once; statistics go to Umeng
        page.call("getHeight", null);
        page.call("getHeight", null);
        // Two getHeight requests must produce only one setHeight call on the page.
        assertEquals(1, page.called().stream().filter("setHeight"::equals).count());
        page.call("statistics", "{\"type\":1,\"actionKey\":\"topic_join\"}");
        page.call("statistics", "{\"type\":2,\"actionKey\":\"topic\",\"keyword\":\"21\"}");
        // The analytics calls are read back from the MobclickAgent log tag: type 1 logs an event
        // under actionKey, and type 2 logs a page start named "H5_" + actionKey + keyword, which
        // here is "H5_topic21".
        String events = ShadowLog.getLogsForTag("MobclickAgent").toString();
        assertTrue(events, events.contains("event topic_join") && events.contains("page start H5_topic21"));

        // a shared link: without WeChat the app says so; with it the page hears shareBack
        page.call("shareCallback", server.url() + "#/topic?id=21");
        // shareCallback opens a share popup; tapping its share entry while the target app is not
        // installed must not call shareBack.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.weixinTv).performClick();
        assertFalse(page.called().contains("shareBack"));
        installWeChat();
        page.call("shareCallback", server.url() + "#/topic?id=21");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.weixinTv).performClick();
        assertTrue(page.called().contains("shareBack"));

        // The back key is handed to the page, so "back" must be the last handler called.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        List<String> called = page.called();
        assertEquals("back", called.get(called.size() - 1));

        // a user's page: the page follows and unfollows with the app's token
        UserDetailActivity user = launch(UserDetailActivity.class, web(UserDetailActivity.class,
                Html5Url.FOUND_USER_DETAIL_URL + "?userId=9"));
        Page userPage = new Page(user.findViewById(R.id.bridgeWebView));
        // The user page's token is reused for the page's own requests, as the page's script would
        // use it.
        String pageToken = text(json(userPage.call("getLogin", null)), "token");
        assertEquals("200", text(post("/users/attention", pageToken, "{\"focusedUserId\":\"9\"}"), "stateCode"));
        // Following the same user twice gives a state code other than 200 the second time; the
        // profile then shows the follow and a fan count of "1", and cancelling clears the follow.
        assertEquals("420031", text(post("/users/attention", pageToken, "{\"focusedUserId\":\"9\"}"), "stateCode"));
        JsonObject mia = post("/users/aboutOtherUserExtInfo", pageToken, "{\"userId\":\"9\"}").getAsJsonObject("data");
        assertEquals("Mia", text(mia, "nickname"));
        assertTrue(mia.get("attention").getAsBoolean());
        assertEquals("1", text(mia, "fansNumber"));
        post("/users/cancelAttention", pageToken, "{\"focusedUserId\":\"9\"}");
        assertFalse(post("/users/aboutOtherUserExtInfo", pageToken, "{\"userId\":\"9\"}").getAsJsonObject("data")
                .get("attention").getAsBoolean());
    }

    // ---- check-in

    @Test
    public void checkInOnceADayCopiesAndSavesThenShowsSuccess() throws Exception {
        HomeTest.logIn();
        MainActivity main = launch(MainActivity.class);
        clickView(main.findViewById(R.id.checkinIv));
        // The check-in screen starts asynchronously, so the test waits for an intent before
        // following it.
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 15000));
        CheckinActivity checkin = follow(main);
        Page page = new Page(checkin.findViewById(R.id.bridgeWebView));
        assertEquals(Html5Url.FOUND_CHECKIN_URL, shadowOf(page.web).getLastLoadedUrl());
        assertTrue(page("/").contains("Check in every day"));

        // copy and share: the text on the clipboard, the WeChat task done, WeChat opened when there
        page.call("copeTextshare", "Anjou Nail: print your nail art at home.");
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Anjou Nail: print your nail art at home.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app().getString(R.string.comment_copy_redy), ShadowToast.getTextOfLatestToast());
        // The server side records the user once the copy-and-share task reports in, which happens
        // over the network, hence the wait.
        assertTrue(waitFor(() -> notes().wechatFollowers.contains(UID), 15000));

        // save the page's picture
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The page hands over its picture as a base64 data URL; the launcher icon's bytes serve as
        // the picture.
        page.call("downCallback", "data:image/jpeg;base64," + java.util.Base64.getEncoder().encodeToString(
                java.nio.file.Files.readAllBytes(java.nio.file.Path.of("src/main/res/mipmap-mdpi/ic_launcher.png"))));
        assertEquals(app().getString(R.string.found_saved_success), ShadowToast.getTextOfLatestToast());
        // Exactly one file in DCIM/Camera shows the save wrote a single picture there.
        assertEquals(1, camera.list().length);

        // the page checks in with the app's token: once a day
        String token = text(json(page.call("getLogin", null)), "token");
        // signToday is false before signing and true after; a second sign on the same day gets a
        // state code other than 200.
        assertFalse(post("/users/user/signToday", token, "{}").get("data").getAsBoolean());
        assertEquals("200", text(post("/users/signlog/sign", token, "{}"), "stateCode"));
        assertEquals("420041", text(post("/users/signlog/sign", token, "{}"), "stateCode"));
        assertTrue(post("/users/user/signToday", token, "{}").get("data").getAsBoolean());
        // checkinSuccess opens the success dialog, and its button must finish it.
        page.call("checkinSuccess", null);
        CheckinSuccessDialog success = follow(checkin);
        success.findViewById(R.id.iknowTv).performClick();
        assertTrue(success.isFinishing());
    }

    // ---- picking an album, a topic and an address

    /** The phone's geocoder: two nail bars in Shanghai, found by place name in a city or by position. */
    @Implements(android.location.Geocoder.class)
    public static class Places {
        /**
         * A fresh list is built on every call, so the subList and the matches handed to the app
         * never share state between calls.
         */
        static List<android.location.Address> all() {
            List<android.location.Address> places = new ArrayList<>();
            String[][] rows = {{"Anjou Nail Bar Xintiandi", "Huangpu", "31.2197", "121.4750"},
                    {"Anjou Nail Bar Jing'an", "Jing'an", "31.2290", "121.4480"}};
            for (String[] row : rows) {
                android.location.Address a = new android.location.Address(java.util.Locale.US);
                a.setFeatureName(row[0]);
                a.setLocality("Shanghai");
                a.setSubLocality(row[1]);
                a.setLatitude(Double.parseDouble(row[2]));
                a.setLongitude(Double.parseDouble(row[3]));
                places.add(a);
            }
            return places;
        }

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<android.location.Address> getFromLocation(double latitude, double longitude, int max) {
            // Any position resolves to the first row only, whatever the coordinates or max.
            return all().subList(0, 1);
        }

        @Implementation
        protected List<android.location.Address> getFromLocationName(String name, int max) {
            List<android.location.Address> found = new ArrayList<>();
            for (android.location.Address a : all()) {
                // The query must start with the locality and a space; the rest must appear in the
                // place name regardless of case. "Shanghai nail bar" leaves "nail bar", which both
                // names contain, so both rows match; a query with another city matches none. max
                // is not applied.
                if (name.startsWith(a.getLocality() + " ")
                        && a.getFeatureName().toLowerCase().contains(name.substring(a.getLocality().length() + 1).toLowerCase())) {
                    found.add(a);
                }
            }
            return found;
        }
    }

    @Test
    public void publishScreenPicksAnAlbumATopicAndAnAddressAndSendsThem() throws Exception {
        HomeTest.logIn();
        // A zero byte count makes Gallery.add copy the icon as a picture, which the publish screen
        // opens with.
        File picture = Gallery.add("pick.png", 0);
        ArticlePublishActivity publish = launch(ArticlePublishActivity.class, new Intent(app(), ArticlePublishActivity.class)
                .putExtra("imageFile", picture.getPath()).putExtra("imageType", AppConstants.defaultMode));

        clickView(publish.findViewById(R.id.album_tab));
        org.robolectric.shadows.ShadowActivity.IntentForResult forAlbum = shadowOf(publish).getNextStartedActivityForResult();
        // The album tab starts the picker for a result with request code 100; the test launches
        // the picker from that same intent.
        assertEquals(100, forAlbum.requestCode);
        AlbumSelectActivity albums = launch(AlbumSelectActivity.class, forAlbum.intent);
        Page albumPage = new Page(albums.findViewById(R.id.bridgeWebView));
        assertEquals(Html5Url.FOUND_RECDALBUMS_URL, shadowOf(albumPage.web).getLastLoadedUrl());
        assertTrue(page("/").contains("Glitter set 2"));
        assertEquals(UID, text(json(albumPage.call("init", null)), "userId"));
        // albumCallback must close the picker and fill the album name on the publish screen.
        albumPage.call("albumCallback", "{\"albumsId\":\"102\",\"albumsTitle\":\"Glitter set 2\"}");
        assertTrue(albums.isFinishing());
        assertEquals("Glitter set 2", textOf(publish, R.id.albumTv));

        clickView(publish.findViewById(R.id.topicLayout));
        TopicSelectActivity topics = launch(TopicSelectActivity.class, shadowOf(publish).getNextStartedActivityForResult().intent);
        Page topicPage = new Page(topics.findViewById(R.id.bridgeWebView));
        assertEquals(Html5Url.FOUND_TOPICSELECT_URL, shadowOf(topicPage.web).getLastLoadedUrl());
        assertTrue(page("/").contains("French tips"));
        topicPage.call("topicCallback", "{\"topicId\":\"22\",\"topicTitle\":\"French tips\"}");
        assertTrue(topics.isFinishing());
        assertEquals("French tips", textOf(publish, R.id.topicTv));

        // the address: located in Shanghai, then a search there; a search with no words finds nothing
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        shadowOf(app().getSystemService(android.location.LocationManager.class))
                .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        clickView(publish.findViewById(R.id.addressLayout));
        AddressSelectActivity address = launch(AddressSelectActivity.class, shadowOf(publish).getNextStartedActivityForResult().intent);
        RecyclerView places = address.findViewById(R.id.addressRecycleView);
        EditText search = address.findViewById(R.id.searchEt);
        search.setText("  ");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // A condition that never holds turns waitFor into a plain 300 ms wait, after which a blank
        // search must still have listed nothing.
        waitFor(() -> false, 300);
        assertEquals(0, places.getAdapter().getItemCount());
        search.setText("nail bar");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> places.getAdapter().getItemCount() == 2, 15000));
        // The detail line joins locality and sublocality without a separator: "Shanghai" +
        // "Jing'an".
        assertEquals("ShanghaiJing'an", ((TextView) item(places, 1).findViewById(R.id.addressDetailsTv)).getText().toString());
        clickView(item(places, 1));
        assertTrue(address.isFinishing());
        assertEquals("Anjou Nail Bar Jing'an", textOf(publish, R.id.addressTv));

        ((EditText) publish.findViewById(R.id.shareTextEt)).setText("Fresh set");
        clickView(publish.findViewById(R.id.imageCommitTv));
        assertTrue(waitFor(publish::isFinishing, 15000));
        JsonObject sent = notes().note(noteId("Fresh set")).fields;
        assertEquals("102", text(sent, "albumsId"));
        assertEquals("22", text(sent, "topicId"));
        assertEquals("Anjou Nail Bar Jing'an", text(sent, "address"));
        // The Jing'an row's latitude 31.2290 is parsed as a double, so it is sent as "31.229".
        assertEquals("31.229", text(sent, "latitude"));
    }

    // ---- a note's detail

    static String textOf(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String noteId(String content) {
        // Finds the first stored note whose content matches exactly; get() throws if no note has
        // that text.
        return notes().notes.values().stream().filter(n -> content.equals(n.fields.get("content").getAsString()))
                .findFirst().get().id;
    }

    ArticleDetailActivity openNote(String id) {
        return launch(ArticleDetailActivity.class, new Intent(app(), ArticleDetailActivity.class).putExtra("articleId", id));
    }

    @Test
    public void noteDetailShowsTheNoteAndLetsTheUserFollowPraiseShareCommentAndDelete() throws Exception {
        String token = HomeTest.logIn();
        ArticleDetailActivity note = openNote("301");
        RecyclerView comments = note.findViewById(R.id.commentRecyclerView);
        RecyclerView recommended = note.findViewById(R.id.nailShowRecyclerView);
        // All three parts load over the network, so the test waits until the author's name, one
        // comment and at least two recommended notes are all shown.
        assertTrue(waitFor(() -> "Mia".equals(textOf(note, R.id.tv_usr_name))
                && comments.getAdapter().getItemCount() == 1 && recommended.getAdapter().getItemCount() >= 2, 15000));
        assertEquals("My French set, printed at home.", textOf(note, R.id.tv_content));
        assertEquals("French set 1", textOf(note, R.id.albumTv));
        assertEquals("French tips", textOf(note, R.id.topicTv));
        assertNotNull(((ImageView) note.findViewById(R.id.qrcodeIv)).getDrawable());

        // follow and unfollow the author
        TextView follow = note.findViewById(R.id.tv_title_right);
        // The button shows the follow label first and switches to the unfollow label after a
        // click, while the server's follow set gains and then loses user 9.
        assertTrue(waitFor(() -> note.getString(R.string.found_attention).equals(follow.getText().toString()), 15000));
        clickView(follow);
        assertTrue(waitFor(() -> note.getString(R.string.found_disattention).equals(follow.getText().toString()), 15000));
        assertTrue(notes().follows.get(UID).contains("9"));
        clickView(follow);
        assertTrue(waitFor(() -> !notes().follows.get(UID).contains("9"), 15000));

        // praise once; share the card (WeChat needed)
        clickView(note.findViewById(R.id.praiseIv));
        assertTrue(waitFor(() -> "1".equals(textOf(note, R.id.praiseTv)), 15000));
        assertTrue(notes().note("301").praises.contains(UID));
        // After one praise the button is disabled, so the count cannot go past 1.
        assertFalse(note.findViewById(R.id.praiseIv).isEnabled());
        installWeChat();
        clickView(note.findViewById(R.id.shareIv));
        // The share panel is part of the screen's layout; its share entry counts only once the
        // target app is installed.
        note.findViewById(R.id.articleShareView).findViewById(R.id.weixinTv).performClick();
        assertTrue(waitFor(() -> "1".equals(textOf(note, R.id.shareTv)), 15000));
        assertEquals(1, notes().note("301").shares.get());

        // a comment, a reply to it and a report of it
        clickView(note.findViewById(R.id.saySomethingLayout));
        ((EditText) note.findViewById(R.id.commentContentEt)).setText("So neat!");
        clickView(note.findViewById(R.id.sendBtn));
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 2, 15000));
        clickView(item(comments, 1).findViewById(R.id.moreIv));
        // The first entry of the comment's menu starts a reply; the reply sent must be stored with
        // parent id 401.
        pick(0);
        ((EditText) note.findViewById(R.id.commentContentEt)).setText("Agreed");
        clickView(note.findViewById(R.id.sendBtn));
        assertTrue(waitFor(() -> ContentApi.of(server).articleReplies.stream().anyMatch(r -> r.content.equals("Agreed")
                && r.parentId.equals("401")), 10000));
        // Reports are counted first because the server's list is shared, so the check below is
        // relative to that count.
        int reports = ContentApi.of(server).reports.size();
        clickView(item(comments, 1).findViewById(R.id.moreIv));
        pick(2);
        // The report panel lists reasons; picking the second and submitting must add one report.
        View report = popup();
        clickView(item(report.findViewById(R.id.recyclerView), 1));
        clickView(report.findViewById(R.id.submitTv));
        assertTrue(waitFor(() -> ContentApi.of(server).reports.size() == reports + 1, 15000));

        // the topic, the author's page and a recommended note open their screens
        clickView(note.findViewById(R.id.topicTv));
        // Tapping the topic opens a web screen on the topic page for topic 22.
        assertEquals(Html5Url.FOUND_TOPIC_URL + "?id=22", ((WebViewModel) shadowOf(note).getNextStartedActivity()
                .getSerializableExtra("WebViewModel")).url);
        clickView(note.findViewById(R.id.tv_usr_name));
        Intent user = shadowOf(note).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(Html5Url.FOUND_USER_DETAIL_URL + "?userId=9", ((WebViewModel) user.getSerializableExtra("WebViewModel")).url);
        clickView(item(recommended, 0));
        assertEquals(ArticleDetailActivity.class.getName(), started(note));

        // a video note plays its video; the user's own note can be deleted, once confirmed
        String lou = ContentApi.of(server).userToken("10", "Lou");
        post("/imi/ugc/article/addArticle4Fr", lou, "{\"content\":\"Watch me paint\",\"articleType\":2,"
                + "\"articleStatus\":3,\"videoUrl\":\"/media/video1.mp4\",\"videoFallsUrl\":\"/img/video1.png\"}");
        post("/imi/ugc/article/addArticle4Fr", token, "{\"content\":\"Mine\",\"articleType\":1,\"articleStatus\":3,"
                + "\"imagesUrls\":[\"/img/album102.png\"]}");
        ArticleDetailActivity video = openNote(noteId("Watch me paint"));
        assertTrue(waitFor(() -> video.findViewById(R.id.layoutVideo).getVisibility() == View.VISIBLE, 15000));
        String mineId = noteId("Mine");
        ArticleDetailActivity mine = openNote(mineId);
        // The delete icon appears on the user's own note, and deleting takes two confirmations:
        // the popup entry, then the dialog's right button.
        assertTrue(waitFor(() -> mine.findViewById(R.id.iv_title_right).getVisibility() == View.VISIBLE, 15000));
        clickView(mine.findViewById(R.id.iv_title_right));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.confirmTv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
        assertTrue(waitFor(mine::isFinishing, 15000));
        // After deleting, the screen finishes and the note is gone from the server's store.
        assertFalse(notes().notes.containsKey(mineId));
    }

    // ---- publishing a note

    /** The phone's gallery (the MediaStore provider) that the pickers read: rows of files put in it. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Every row array follows this column order; query looks up each requested column by its
         * name here.
         */
        static final String[] COLUMNS = {"_id", "bucket_id", "bucket_display_name", "_display_name", "_data",
                "date_modified", "duration", "mime_type"};
        static final List<Object[]> rows = new ArrayList<>();

        /** Puts a file in the gallery: a copy of the launcher icon, or a video of that many bytes. */
        static File add(String name, long videoBytes) throws IOException {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Gallery");
            dir.mkdirs();
            File file = new File(dir, name);
            if (videoBytes > 0) {
                try (java.io.RandomAccessFile video = new java.io.RandomAccessFile(file, "rw")) {
                    video.setLength(videoBytes);
                }
            } else {
                java.nio.file.Files.copy(java.nio.file.Path.of("src/main/res/mipmap-mdpi/ic_launcher.png"), file.toPath());
            }
            // rows.size() is read before the row is added, so the first file gets id 1 and date
            // 1000 and the second id 2 and date 1001; every row's duration is 5000.
            rows.add(new Object[]{rows.size() + 1, 1, "Gallery", name, file.getPath(), 1000 + rows.size(), 5000,
                    videoBytes > 0 ? "video/mp4" : "image/png"});
            return file;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                                             String[] args, String sort) {
            List<String> all = java.util.Arrays.asList(COLUMNS);
            // A null projection returns every column in the order above.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection != null ? projection : COLUMNS);
            for (Object[] row : rows) {
                // A URI whose path contains /video/ lists only mp4 rows and any other URI only
                // non-mp4 rows, so painting.mp4 shows up only for video queries.
                if (uri.getPath().contains("/video/") == "video/mp4".equals(row[7])) {
                    Object[] values = new Object[cursor.getColumnCount()];
                    for (int i = 0; i < values.length; i++) {
                        // A projected name missing from COLUMNS gives index -1 and throws, so
                        // callers must ask only for these columns.
                        values[i] = row[all.indexOf(cursor.getColumnName(i))];
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // The provider can only be read: getType gives null, and insert, delete and update
            // change nothing.
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    MultipleAlbumActivity pickFromTopic(String... names) {
        // Opening the picker through the topic page's startCamera makes it carry topic 21 and its
        // title on to the publish screen.
        Html5Activity topic = launch(Html5Activity.class, web(Html5Activity.class, Html5Url.FOUND_TOPIC_URL + "?id=21"));
        new Page(topic.findViewById(R.id.bridgeWebView)).call("startCamera", "{\"topicId\":\"21\",\"topicTitle\":\"Spring nails\"}");
        MultipleAlbumActivity picker = follow(topic);
        RecyclerView grid = picker.findViewById(R.id.gridImageRecyclerView);
        // The grid must list every gallery row, pictures and videos together, before names are
        // matched.
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == Gallery.rows.size(), 15000));
        for (String name : names) {
            // Each name selects the tiles with that display name; a name not in the gallery
            // selects nothing and is skipped.
            for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
                if (((com.syrerex.anjounail.Bean.PhoneAlbumImage) ((com.syrerex.anjounail.Other.Adapter.MultiTrackChoosePicAdapter)
                        grid.getAdapter()).getItem(i)).display_name.equals(name)) {
                    clickView(item(grid, i));
                }
            }
        }
        // With no names the picker is left open, which the camera test uses to reach the recorder.
        if (names.length > 0) {
            clickView(picker.findViewById(R.id.previewDone));
        }
        return picker;
    }

    @Test
    public void publishingUploadsPicturesOrAVideoThenAddsTheNoteAndADraftReloadsForUpdate() throws Exception {
        HomeTest.logIn();
        File first = Gallery.add("nails1.png", 0);
        Gallery.add("nails2.png", 0);
        // 21L << 20 is 21 × 1,048,576 = 22,020,096 bytes.
        Gallery.add("painting.mp4", 21L << 20);
        // Registering Gallery under the "media" authority routes the app's MediaStore queries to
        // it.
        org.robolectric.Robolectric.setupContentProvider(Gallery.class, "media");

        // a topic's page: the picker, two pictures, the publish screen with that topic
        ArticlePublishActivity publish = follow(pickFromTopic("nails1.png", "nails2.png"));
        assertEquals("Spring nails", textOf(publish, R.id.topicTv));
        EditText text = publish.findViewById(R.id.shareTextEt);
        // Whitespace-only text disables publishing, but saving a draft stays possible.
        text.setText("   ");
        assertFalse("no text, no publishing", publish.findViewById(R.id.imageCommitTv).isEnabled());
        assertTrue(publish.findViewById(R.id.draftBoxTv).isEnabled());
        text.setText("Spring is here");
        clickView(publish.findViewById(R.id.draftBoxTv));
        assertTrue(waitFor(publish::isFinishing, 15000));
        NoteApi.Note draft = notes().note(noteId("Spring is here"));
        // The draft is stored with DRAFT status, the user as creator, topic 21 and two uploaded
        // pictures whose bytes match the gallery files.
        assertEquals(NoteApi.DRAFT, draft.status());
        assertEquals(UID, draft.creatorId);
        assertEquals("21", draft.fields.get("topicId").getAsString());
        com.google.gson.JsonArray pictures = draft.fields.getAsJsonArray("imagesUrls");
        assertEquals(2, pictures.size());
        assertTrue(pictures.get(0).getAsString().startsWith("/tutu/ugc/article/pic/"));
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(first.toPath()),
                server.files.get(pictures.get(0).getAsString())));

        // the draft reopens from the page, with its text and pictures, and is published
        Html5Activity page = launch(Html5Activity.class, web(Html5Activity.class, Html5Url.FOUND_TOPIC_URL + "?id=21"));
        // toIssutopic with the draft's id reopens it for editing; publishing then updates the same
        // stored note to PUBLISHED with the new text and the same pictures.
        new Page(page.findViewById(R.id.bridgeWebView)).call("toIssutopic", draft.id);
        ArticlePublishActivity edit = follow(page);
        EditText editText = edit.findViewById(R.id.shareTextEt);
        assertTrue(waitFor(() -> "Spring is here".equals(editText.getText().toString()), 15000));
        editText.setText("Spring is here!");
        clickView(edit.findViewById(R.id.imageCommitTv));
        assertTrue(waitFor(() -> draft.status() == NoteApi.PUBLISHED, 15000));
        assertEquals("Spring is here!", draft.fields.get("content").getAsString());
        assertEquals(pictures, draft.fields.getAsJsonArray("imagesUrls"));

        // a video: compressed (a copy here), its first frame the cover, both uploaded
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        java.text.SimpleDateFormat second = new java.text.SimpleDateFormat("yyyyMMddHHmmss");
        String temp = com.syrerex.anjounail.Global.AppDirectories.getInstance().getTempDir(true);
        // A frame is registered for each of the next 120 seconds' temp names in the
        // yyyyMMddHHmmss.mp4 pattern, so the retriever finds a frame whatever second the copy is
        // named for.
        for (int s = 0; s < 120; s++) {
            org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(temp + "/" + second.format(
                    new java.util.Date(System.currentTimeMillis() + s * 1000L)) + ".mp4", 1, frame);
        }
        ArticlePublishActivity video = follow(pickFromTopic("painting.mp4"));
        ((EditText) video.findViewById(R.id.shareTextEt)).setText("Painting my nails");
        clickView(video.findViewById(R.id.imageCommitTv));
        assertTrue(waitFor(video::isFinishing, 30000));
        NoteApi.Note clip = notes().note(noteId("Painting my nails"));
        assertEquals(2, clip.fields.get("articleType").getAsInt());
        // The uploaded video must keep the full 21 << 20 bytes, and its cover must be uploaded
        // too.
        assertEquals(21 << 20, server.files.get(clip.fields.get("videoUrl").getAsString()).length);
        assertTrue(server.files.containsKey(clip.fields.get("videoFallsUrl").getAsString()));
        // Exactly one mp4 remains in the temp directory.
        assertEquals(1, new File(temp).list((d, n) -> n.endsWith(".mp4")).length);

        // the plain one-picture picker reads the same gallery
        List<Object> chosen = new ArrayList<>();
        // The single-picture picker reports the chosen path through the callback; the first tile
        // must come from the gallery folder.
        com.syrerex.anjounail.UI.MyCenter.SystemAlbumActivity.newInstance(page, chosen::add);
        Activity single = follow(page);
        RecyclerView grid = single.findViewById(R.id.gridImageRecyclerView);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() >= 2, 15000));
        clickView(item(grid, 0));
        assertTrue(single.isFinishing());
        assertTrue(((String) chosen.get(0)).startsWith(first.getParent()));
    }

    // ---- taking a photo, recording a video

    /** The surface view's surface, as the window gives it once laid out. */
    static void surface(Activity screen, int id) {
        android.view.SurfaceView view = screen.findViewById(id);
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        // The callbacks are copied first, so a callback that changes the registration while being
        // called cannot break the loop; each is told of a 1080 × 1920 surface.
        for (android.view.SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, android.graphics.PixelFormat.RGBA_8888, 1080, 1920);
        }
    }

    /** Holds the record button for that long (real time: the screen times the recording by the clock). */
    static void hold(View button, long ms) {
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The wait is in real time because the screen times the recording by the clock; the event
        // times alone would not be enough.
        waitFor(() -> false, ms);
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, ms, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void cameraTakesPhotosAndRecordsAVideoForNotes() throws Exception {
        HomeTest.logIn();
        org.robolectric.Robolectric.setupContentProvider(Gallery.class, "media");
        // The camera shadows listed in @Config work only once CameraStandIn.install() has run.
        CameraStandIn.install();
        File picture = Gallery.add("start.png", 0);

        // the publish screen's add tile: the picker's camera with a picture already there takes a photo
        ArticlePublishActivity publish = launch(ArticlePublishActivity.class, new Intent(app(), ArticlePublishActivity.class)
                .putExtra("imageFile", picture.getPath()).putExtra("imageType", AppConstants.defaultMode));
        RecyclerView tiles = publish.findViewById(R.id.recyclerView);
        // The last tile on the publish screen opens the picker; the photo taken there is appended,
        // so the image list grows to two.
        clickView(item(tiles, tiles.getAdapter().getItemCount() - 1));
        MultipleAlbumActivity picker = follow(publish);
        clickView(picker.findViewById(R.id.cameraIv));
        TakePictureActivity camera = follow(picker);
        clickView(camera.findViewById(R.id.takePhotoIv));
        assertTrue(waitFor(() -> camera.findViewById(R.id.mBtnSubmit).getVisibility() == View.VISIBLE, 15000));
        clickView(camera.findViewById(R.id.mBtnSubmit));
        List<String> images = ((com.syrerex.anjounail.UI.Found.Adapter.ImageSelectDoneAdapter) tiles.getAdapter()).getImageList();
        assertEquals(2, images.size());
        // The appended path must decode as a bitmap, so a real image file was written.
        assertNotNull(android.graphics.BitmapFactory.decodeFile(images.get(1)));

        // a topic's picker with nothing chosen records: a tap takes a photo, a short hold is refused
        MultipleAlbumActivity topicPicker = pickFromTopic();
        clickView(topicPicker.findViewById(R.id.cameraIv));
        VideoRecordActivity recorder = follow(topicPicker);
        surface(recorder, R.id.mSurfaceview);
        View record = recorder.findViewById(R.id.mBtnRecord);
        // A zero-length hold is a tap, which takes a photo: submit shows and play stays hidden,
        // and cancel brings the record button back.
        hold(record, 0);
        assertTrue(waitFor(() -> recorder.findViewById(R.id.mBtnSubmit).getVisibility() == View.VISIBLE, 15000));
        assertEquals(View.GONE, recorder.findViewById(R.id.mBtnPlay).getVisibility());
        clickView(recorder.findViewById(R.id.mBtnCancle));
        assertEquals(View.VISIBLE, record.getVisibility());
        // A 1500 ms hold is refused as too short, with a toast, and the recorder finishes.
        hold(record, 1500);
        assertEquals(recorder.getString(R.string.found_video_short), ShadowToast.getTextOfLatestToast());
        assertTrue(recorder.isFinishing());

        // a recording of more than 3 s becomes a video note
        clickView(topicPicker.findViewById(R.id.cameraIv));
        VideoRecordActivity again = follow(topicPicker);
        surface(again, R.id.mSurfaceview);
        // 3200 ms is past the 3 s minimum, so the recording is kept and submitted.
        hold(again.findViewById(R.id.mBtnRecord), 3200);
        assertTrue(waitFor(() -> again.findViewById(R.id.mBtnSubmit).getVisibility() == View.VISIBLE, 15000));
        clickView(again.findViewById(R.id.mBtnSubmit));
        ArticlePublishActivity video = follow(topicPicker);
        ((EditText) video.findViewById(R.id.shareTextEt)).setText("Recorded just now");
        clickView(video.findViewById(R.id.imageCommitTv));
        assertTrue(waitFor(video::isFinishing, 20000));
        NoteApi.Note note = notes().note(noteId("Recorded just now"));
        assertEquals("21", text(note.fields, "topicId"));
        // The recorded file reaches the publish screen through the videoFile extra, and the upload
        // must match its bytes exactly.
        File recording = new File(video.getIntent().getStringExtra("videoFile"));
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(recording.toPath()),
                server.files.get(text(note.fields, "videoUrl"))));
    }

    // ---- feedback

    @Test
    public void feedbackSendsItsTextAndPicturesAndEmptyTextIsRefused() throws Exception {
        HomeTest.logIn();
        Gallery.add("broken1.png", 0);
        Gallery.add("broken2.png", 0);
        org.robolectric.Robolectric.setupContentProvider(Gallery.class, "media");
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        // The website line shows the HTML5 host.
        assertEquals(Html5Url.getHtml5Host(), textOf(feedback, R.id.feedbackWebsiteTv));
        clickView(feedback.findViewById(R.id.layoutApp));
        FeedbackDetailActivity detail = follow(feedback);
        View commit = detail.findViewById(R.id.commitTv);
        assertFalse("no text, no feedback", commit.isEnabled());

        clickView(detail.findViewById(R.id.imgSelectTv));
        MultipleAlbumActivity picker = follow(detail);
        RecyclerView grid = picker.findViewById(R.id.gridImageRecyclerView);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 2, 15000));
        clickView(item(grid, 0));
        clickView(item(grid, 1));
        clickView(picker.findViewById(R.id.previewDone));
        // "2/3" shows two of the three allowed pictures chosen.
        assertEquals("2/3", textOf(detail, R.id.imageSizeTv));

        // blank text passes the screen but not the server; the screen stays with its input
        ((EditText) detail.findViewById(R.id.feedbackEt)).setText("  ");
        ((EditText) detail.findViewById(R.id.contactEt)).setText("ada@example.com");
        // Blank text passes the screen's check but not the server's; after 1.5 s the screen is
        // still open and nothing is stored.
        clickView(commit);
        waitFor(() -> false, 1500);
        assertFalse(detail.isFinishing());
        assertTrue(notes().feedback.isEmpty());
        ((EditText) detail.findViewById(R.id.feedbackEt)).setText("The app froze while printing");
        clickView(commit);
        assertTrue(waitFor(detail::isFinishing, 15000));
        JsonObject sent = notes().feedback.get(0);
        assertEquals("The app froze while printing", text(sent, "content"));
        assertEquals("ada@example.com", text(sent, "contactWay"));
        // The question title sent is the text of the first child of the row tapped on the feedback
        // screen.
        assertEquals(((TextView) ((android.view.ViewGroup) feedback.findViewById(R.id.layoutApp)).getChildAt(0)).getText()
                .toString(), text(sent, "questionTitle"));
        assertEquals(UID, text(sent, "uid"));
        // Two submissions must not upload the pictures twice: the stored list holds each picture
        // once.
        assertEquals("each picture once", 2, sent.getAsJsonArray("picUrlList").size());
        assertEquals(feedback.getString(R.string.mycenter_feedback_success),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.toast_tv)).getText().toString());
    }

    // ---- a medal

    @Test
    public void medalMessageForTheUserOpensTheMedalAndItsWallOneForAnotherDoesNot() {
        HomeTest.logIn();
        com.umeng.message.PushAgent push = com.umeng.message.PushAgent.getInstance(app());
        com.umeng.message.entity.UMessage other = new com.umeng.message.entity.UMessage();
        other.custom = "{\"userId\":\"8\",\"medalId\":\"m2\",\"medalName\":\"Night owl\",\"messageType\":\"medal\"}";
        // A medal message for user 8 starts no screen; the one for user 7 opens the medal screen.
        push.receive(app(), other);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        com.umeng.message.entity.UMessage mine = new com.umeng.message.entity.UMessage();
        mine.custom = "{\"userId\":\"7\",\"medalId\":\"m1\",\"medalName\":\"Early bird\","
                + "\"infoImageUrl\":\"/img/album101.png\",\"messageType\":\"medal\"}";
        push.receive(app(), mine);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ObtainMedalActivity.class.getName(), opened.getComponent().getClassName());
        ObtainMedalActivity medal = launch(ObtainMedalActivity.class, opened);
        assertEquals(medal.getString(R.string.found_obtain_medal_title, "Early bird"), textOf(medal, R.id.medalTitleTv));
        // The look button opens the medal wall page and finishes the medal screen.
        clickView(medal.findViewById(R.id.lookMedalBtn));
        Intent wall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Html5Url.FOUND_MEDALWALL_URL, ((WebViewModel) wall.getSerializableExtra("WebViewModel")).url);
        assertTrue(medal.isFinishing());
    }

    // ---- the Found tab

    @Test
    public void foundTabLoadsTheHomePageAndTellsItTheMachinesPlace() {
        HomeTest.logIn();
        MainActivity main = launch(MainActivity.class);
        FoundFragment found = new FoundFragment();
        // commitNow adds the fragment at once, so its view exists for the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, found).commitNow();
        Page page = new Page(found.getView().findViewById(R.id.bridgeWebView));
        assertEquals(Html5Url.getHtml5Host(), shadowOf(page.web).getLastLoadedUrl());
        // init answers without a latitude until the position is known, so the test polls until it
        // appears; note the key "longitute" as the page receives it.
        assertTrue(waitFor(() -> json(page.call("init", null)).has("latitude"), 15000));
        JsonObject init = json(page.call("init", null));
        assertEquals("31.2304", text(init, "latitude"));
        assertEquals("121.4737", text(init, "longitute"));
        assertEquals(UID, text(init, "userId"));
        assertTrue(json(page.call("getLogin", null)).get("isLogin").getAsBoolean());
        // The empty loop drains the screens asked for by the home tab, so the next started() check
        // sees only the page's request.
        while (started(main) != null) {
            // screens asked for by the home tab
        }
        page.call("toArticletwo", "{\"articleId\":\"302\"}");
        Intent note = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), note.getComponent().getClassName());
        assertEquals("302", note.getStringExtra("articleId"));
        page.call("toLogin", null);
        assertEquals(LoginActivity.class.getName(), started(main));
        // After a scroll to 300, setParam("toFound") must return the page to the top.
        page.web.scrollTo(0, 300);
        found.setParam("toFound");
        assertEquals(0, page.web.getScrollY());
    }
}
