/*
 * Drives the community screens end to end against the stub server. Helpers log in a user, mount
 * storage, grant camera and phone permissions, host CommunityFragment in a bare AppCompatActivity,
 * and push calls into a web page's JavaScript bridge by reflection before following the activity
 * each call starts. takePhoto goes through the picker popup and writes a PNG where the camera
 * intent asked, then returns the file. Each test then checks what reached CommunityApi (comments,
 * replies, collections, topics) and what the screens show. Because stored data may already exist,
 * counts are taken before an action and compared afterwards.
 */
package com.syrerex.anjounail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.TimeFormat;

import com.syrerex.anjounail.Bean.User;
import com.syrerex.anjounail.UI.Community.BlockActivity;
import com.syrerex.anjounail.UI.Community.CommunityFragment;
import com.syrerex.anjounail.UI.Community.CommunityWebImpl;
import com.syrerex.anjounail.UI.Community.ImageShowActivity;
import com.syrerex.anjounail.UI.Community.LabelChooseActivity;
import com.syrerex.anjounail.UI.Community.MoreVideoActivity;
import com.syrerex.anjounail.UI.Community.PlayVideoActivity;
import com.syrerex.anjounail.UI.Community.ReplyCommentActivity;
import com.syrerex.anjounail.UI.Community.TrainVideoActivity;
import com.syrerex.anjounail.UI.Community.UserContributeActivity;
import com.syrerex.anjounail.UI.Community.WebViewActivity;
import com.syrerex.anjounail.UI.Found.FeedbackActivity;
import com.syrerex.anjounail.UI.Found.TopicDetailActivity;
import com.syrerex.anjounail.UI.MyCenter.AppSetActivity;
import com.syrerex.anjounail.UI.MyCenter.NearShopActivity;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;
import com.syrerex.anjounail.Utils.RichEditor.WebviewRichEditor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.CommunityApi;
import stubserver.ContentApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community pages and videos, comment replies, labels, posts, topics, nearby shops. */
public class CommunityTest extends AppTestBase {

    /**
     * The uid the server knows for the logged-in user; the tests compare it with the uid on stored
     * comments, replies and collections.
     */
    static final String UID = "21";

    /** Stores the user as the app does after login, with a token the server issued for UID. */
    private static String logIn() {
        return loggedInAs(UID, "Cleo");
    }

    private static CommunityApi community() {
        // Its comments, replies, collections and topics are what the tests poll after each action.
        return CommunityApi.of(server);
    }

    /** The phone's shared storage, where the camera screens keep their photos. */
    @Before
    public void storage() throws Exception {
        // Runs before each test: the camera screens need mounted storage, and CAMERA and
        // CALL_PHONE are granted for the photo and dial steps.
        mountStorage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    private static String loaded(Activity activity) {
        // The URL the community WebView last loaded, which the tests compare with the server's
        // address and the access token.
        return shadowOf((WebView) activity.findViewById(R.id.wv_community)).getLastLoadedUrl();
    }

    /** Delivers one call of a page's script to a bridge object, as the page would. */
    private static void call(Object bridge, String method, String json) {
        try {
            // Looked up by name with one String parameter, since the page passes JSON text.
            // setAccessible allows the call when the bridge class itself isn't public.
            Method m = bridge.getClass().getMethod(method, String.class);
            m.setAccessible(true);
            m.invoke(bridge, json);
        } catch (ReflectiveOperationException e) {
            // A missing method, or an exception thrown inside it, fails the test instead of being
            // ignored.
            throw new AssertionError(e);
        }
    }

    private static Object bridge(WebView view, String name) {
        // The object the view registered under that name with addJavascriptInterface.
        return shadowOf(view).getJavascriptInterface(name);
    }

    /** The community page, in the activity that holds it: nothing in the app opens it. */
    private AppCompatActivity communityPage() {
        AppCompatActivity host = launch(AppCompatActivity.class);
        // commitNow runs the transaction synchronously, so the fragment's views, including
        // R.id.wv_community, exist when the host is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CommunityFragment()).commitNow();
        return host;
    }

    /** Opens the community page, delivers one call of its page and returns the screen it opened. */
    private <T extends Activity> T openFromPage(String method, String json) {
        AppCompatActivity host = communityPage();
        call(bridge(host.findViewById(R.id.wv_community), "jsBridge"), method, json);
        // follow returns the activity the call started; the cast to T is unchecked, so the
        // caller's type must match the screen the page opens.
        return follow(host);
    }

    /** Takes a photo through the picker the button opens; the camera writes it where it was asked. */
    private static File takePhoto(Activity screen, View button) throws Exception {
        clickView(button);
        // The button opens a popup, and the popup's take-photo button starts the camera intent.
        clickView(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_take_photo));
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file goes in the pick folder of the external cache, under the last segment of the
        // output URI the intent carries.
        File photo = new File(new File(screen.getExternalCacheDir(), "pick"), output.getLastPathSegment());
        // A blank 64x48 PNG is written there before the result is delivered, so the screen finds
        // the file when it handles RESULT_OK.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent());
        return photo;
    }

    private static CommunityApi.Comment lastComment(int count) {
        // Waits until the server holds exactly count comments, then returns the newest. For
        // example, 5 comments before posting means count 6 and index 5.
        assertTrue(waitFor(() -> community().comments.size() == count, 15000));
        return community().comments.get(count - 1);
    }

    // ---- the community home page and what its page opens

    @Test
    public void communityPageOpensTheScreensItsPageAsksFor() {
        String token = logIn();
        AppCompatActivity host = communityPage();
        // The token and language follow the hash: the server URL, then
        // #/?accessToken=<token>&lang=en.
        assertEquals(server.url() + "#/?accessToken=" + token + "&lang=en", loaded(host));

        Object page = bridge(host.findViewById(R.id.wv_community), "jsBridge");
        // Each row holds a bridge method, its JSON, the activity it must open and the route its
        // WebView URL must start with. Every URL must also end with the token and language.
        Object[][] calls = {
                {"jumpToArticle", "{\"articleId\":\"501\"}", TopicDetailActivity.class, "#/article?articleId=501&"},
                {"jumpToBlock", "{\"blockId\":\"3\",\"title\":\"Spring\"}", BlockActivity.class, "#/block?blockId=3&"},
                {"jumpToReplyComment", "{\"commentId\":\"701\"}", ReplyCommentActivity.class, "#/commentReply?commentId=701&"},
                {"jumpToMoreVideo", "{\"code\":\"B03B07B01\"}", MoreVideoActivity.class, "#/videoMore?code=B03B07B01&"},
                {"jumpToTrainVideo", "{\"title\":\"Training camp\"}", TrainVideoActivity.class, "#/trainVideo?"},
                {"jumpToPlayVideo", "{\"movieId\":\"601\"}", PlayVideoActivity.class, "#/videoPlay?movieId=601&"}};
        for (Object[] c : calls) {
            call(page, (String) c[0], (String) c[1]);
            // follow takes this round's started activity off the host, so each call is checked
            // against its own start.
            Activity opened = follow(host);
            assertEquals(((Class<?>) c[2]).getName(), opened.getClass().getName());
            assertTrue(loaded(opened), loaded(opened).startsWith(server.url() + c[3]));
            assertTrue(loaded(opened), loaded(opened).endsWith("accessToken=" + token + "&lang=en"));
        }
        // imagePreview and the publish button are checked only by the intent they start, without
        // launching those screens.
        call(page, "imagePreview", "{\"url\":\"" + server.url() + "img/pic201.png\"}");
        assertEquals(ImageShowActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        clickView(host.findViewById(R.id.iv_community_publish));
        assertEquals(UserContributeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // the page's error shows the page's own message
        call(page, "handleError", "{\"code\":\"500\",\"message\":\"The topics could not be loaded.\"}");
        assertTrue(waitFor(() -> shown(host, "The topics could not be loaded."), 15000));

        // offline, a jump only tells that the network is down
        shadowOf(host.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        call(page, "jumpToArticle", "{\"articleId\":\"502\"}");
        assertNull(shadowOf(host).getNextStartedActivity());
        // With no active network, the network-anomaly string shows in place of a new screen.
        assertTrue(waitFor(() -> shown(host, host.getString(R.string.common_network_anomaly)), 15000));
    }

    // ---- play a video, collect it, reply to it with and without a photo

    @Test
    public void aVideoPlaysItsServedClipIsCollectedAndTakesReplies() throws Exception {
        logIn();
        // Registers a clip length of 65000 ms for the movie's URL with the shadow player; the
        // total-time view must then show TimeFormat's rendering of 65000.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "media/movie601.mp4"),
                new ShadowMediaPlayer.MediaInfo(65000, 0));
        PlayVideoActivity play = openFromPage("jumpToPlayVideo", "{\"movieId\":\"601\"}");
        // the player opened the movie's play URL: the length of the served clip shows
        assertTrue(until(() -> TimeFormat.formatTime(65000).equals(text(play, R.id.tv_video_totaltime)), 15000));

        clickView(play.findViewById(R.id.iv_reply_collect));
        // The collect button's effect shows on the server as movie 601 in the UID's collection
        // set; getOrDefault covers the case of no set yet.
        assertTrue(waitFor(() -> community().movieCollections.getOrDefault(UID, Set.of()).contains("601"), 15000));

        // Counted before replying, since comments may already be stored.
        int count = community().comments.size();
        clickView(play.findViewById(R.id.ll_reply_comment));
        // The reply sheet is the latest dialog. Later rounds keep using this reference, so the
        // same sheet must come back each time it is opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        takePhoto(play, sheet.findViewById(R.id.iv_replytopic_bottom));
        // The taken photo appears in the sheet's image area.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.fl_imageshow).getVisibility());
        ((EditText) sheet.findViewById(R.id.et_replytopic)).setText("Nice shape!");
        clickView(sheet.findViewById(R.id.tv_replycomment_post));
        CommunityApi.Comment first = lastComment(count + 1);
        assertEquals(List.of("601", CommunityApi.MOVIE, UID, "Nice shape!"), List.of(first.targetId, first.type, first.uid, first.content));
        assertNotNull("picture kept", server.files.get(first.pictureUrl.substring(server.url().length() - 1)));
        assertTrue(waitFor(() -> !sheet.isShowing(), 15000));

        // later replies go without a picture: the next one, and one whose photo was taken off
        for (boolean takeOff : new boolean[]{false, true}) {
            clickView(play.findViewById(R.id.ll_reply_comment));
            if (takeOff) {
                takePhoto(play, sheet.findViewById(R.id.iv_replytopic_bottom));
                clickView(sheet.findViewById(R.id.iv_imageshow_del));
            }
            ((EditText) sheet.findViewById(R.id.et_replytopic)).setText("Which file is it?");
            clickView(sheet.findViewById(R.id.tv_replycomment_post));
            // count grows each round, so count + 1 is the expected total after each post; an empty
            // pictureUrl means no picture was sent.
            count++;
            assertEquals("", lastComment(count + 1).pictureUrl);
        }
    }

    // ---- reply to a comment; pick a label for a post

    @Test
    public void aCommentTakesAReplyAndAPostTakesALabel() {
        logIn();
        ReplyCommentActivity reply = openFromPage("jumpToReplyComment", "{\"commentId\":\"702\"}");
        clickView(reply.findViewById(R.id.ll_reply_comment_one));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_replycomment)).setText("The pink one.");
        clickView(sheet.findViewById(R.id.tv_replycomment_post));
        // Replies to comments are stored apart from comments; one must match the comment id, the
        // user and the text.
        assertTrue(waitFor(() -> community().replies.stream().anyMatch(r -> r.targetId.equals("702")
                && r.uid.equals(UID) && r.content.equals("The pink one.")), 15000));
        assertTrue(waitFor(() -> !sheet.isShowing(), 15000));

        UserContributeActivity post = launch(UserContributeActivity.class);
        // The label button opens LabelChooseActivity. Picking the second of its three rows closes
        // it, and the post then shows that label and its row.
        clickView(post.findViewById(R.id.iv_contribute_part));
        LabelChooseActivity labels = follow(post);
        RecyclerView list = labels.findViewById(R.id.rv_labelchoose);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3, 15000));
        clickView(item(list, 1));
        assertTrue(labels.isFinishing());
        assertEquals("Tips", text(post, R.id.tv_contribute_label));
        assertEquals(View.VISIBLE, post.findViewById(R.id.ll_contribute_label).getVisibility());
    }

    // ---- write a post with pictures; an empty text or title is refused

    /** What the editor's page sends after each change: its title and body. */
    private static void edit(WebviewRichEditor editor, String title, String html) {
        try {
            Object page = bridge(editor, "editorBridge");
            // The editor's bridge method takes two strings, title then HTML, unlike the page
            // bridge's single JSON argument.
            Method m = page.getClass().getMethod("onChange", String.class, String.class);
            m.setAccessible(true);
            m.invoke(page, title, html);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The picture block the editor's page writes when the app inserts a picture (its last script). */
    private static String block(WebviewRichEditor editor) {
        // The app inserts a picture by evaluating insertImage("a","b","c"). Escaped slashes are
        // undone, the 13 characters of insertImage(" are cut, and the rest up to the final ") is
        // split at ",".
        String script = shadowOf(editor).getLastEvaluatedJavascript().replace("\\/", "/");
        assertTrue(script, script.startsWith("insertImage(\""));
        String[] args = script.substring(13, script.lastIndexOf("\")")).split("\",\"");
        // The first argument is the image source and the third the id used in both the div and the
        // span ids, so the block matches what the editor's page writes.
        return "<div class=\"imgdiv\" id=\"div" + args[2] + "\"><img src=\"" + args[0] + "\" alt=\"\">"
                + "<span class=\"imgstate\" id=\"state" + args[2] + "\" style=\"display: none;\"></span></div><br>";
    }

    @Test
    public void aPostIsPublishedWithItsUploadedPicturesAndAnEmptyOneIsRefused() throws Exception {
        logIn();
        // Opening the screen creates a draft topic on the server, found as the topic whose id
        // wasn't there before.
        Set<String> before = Set.copyOf(community().topics.keySet());
        UserContributeActivity post = launch(UserContributeActivity.class);
        assertTrue(waitFor(() -> community().topics.size() > before.size(), 15000));
        CommunityApi.Topic draft = community().topics.values().stream().filter(t -> !before.contains(t.id)).findFirst().get();
        WebviewRichEditor editor = post.findViewById(R.id.wv_contribute_content);
        // Fires onPageFinished as a finished page load would, before any picture is inserted.
        shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///");
        File one = takePhoto(post, post.findViewById(R.id.iv_contribute_imagechoose));
        // The first block is built right after the first photo, since block reads only the last
        // evaluated script.
        String html = block(editor) + "<p>Roses for June.</p>";
        // Each photo is uploaded into the draft, so its picture count grows by one per photo.
        assertTrue(waitFor(() -> draft.pictures.size() == 1, 15000));
        takePhoto(post, post.findViewById(R.id.iv_contribute_imagechoose));
        html += block(editor);
        assertTrue(waitFor(() -> draft.pictures.size() == 2, 15000));

        // no text: nothing is sent
        int sent = server.hits("/mi/community/article/add");
        edit(editor, "Roses", "");
        clickView(post.findViewById(R.id.ll_title_right));
        waitFor(() -> false, 300);
        assertEquals(sent, server.hits("/mi/community/article/add"));
        // no title: the server's refusal shows, and the screen stays
        edit(editor, "", html);
        clickView(post.findViewById(R.id.ll_title_right));
        assertTrue(waitFor(() -> shown(post, "Give your post a title."), 15000));
        assertFalse(post.isFinishing());
        // back with unsaved text: cancelling the prompt keeps the post open
        clickView(post, R.id.ll_title_left);
        clickView(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left));
        assertFalse(post.isFinishing());

        // With a title and both blocks the post is published. Its content must point at the
        // uploaded URLs and not at the local photo path.
        edit(editor, "Roses", html);
        clickView(post.findViewById(R.id.ll_title_right));
        assertTrue(waitFor(post::isFinishing, 15000));
        assertTrue(draft.published);
        assertEquals("Roses", draft.title);
        assertEquals(2, draft.pictures.size());
        for (String url : draft.pictures) {
            assertTrue(draft.content, draft.content.contains("<img src=\"" + url + "\""));
        }
        assertFalse(draft.content, draft.content.contains(one.getAbsolutePath()));
    }

    // ---- a topic takes a reply with a photo, is collected and shared

    @Test
    public void aTopicTakesAReplyWithAPhotoIsCollectedAndShared() throws Exception {
        logIn();
        TopicDetailActivity topic = openFromPage("jumpToArticle", "{\"articleId\":\"502\"}");
        int count = community().comments.size();
        clickView(topic.findViewById(R.id.ll_reply_comment));
        Dialog sheet = ShadowDialog.getLatestDialog();
        takePhoto(topic, sheet.findViewById(R.id.iv_replytopic_bottom));
        ((EditText) sheet.findViewById(R.id.et_replytopic)).setText("Thin coats, noted.");
        clickView(sheet.findViewById(R.id.tv_replycomment_post));
        // The reply must be stored against topic 502 with the TOPIC type, and its picture must be
        // kept on the server.
        CommunityApi.Comment reply = lastComment(count + 1);
        assertEquals(List.of("502", CommunityApi.TOPIC, UID, "Thin coats, noted."), List.of(reply.targetId, reply.type, reply.uid, reply.content));
        assertNotNull("picture kept", server.files.get(reply.pictureUrl.substring(server.url().length() - 1)));

        clickView(topic.findViewById(R.id.iv_reply_collect));
        assertTrue(waitFor(() -> community().topicCollections.getOrDefault(UID, Set.of()).contains("502"), 15000));

        clickView(topic.findViewById(R.id.ll_title_right));
        // Sharing goes through a chooser, and the wrapped send intent's text is the article's
        // share route on the server.
        Intent chooser = shadowOf(topic).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.url() + "#/articleShare?articleId=502", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    // ---- web pages (agreements, support site) and a picture full screen

    private static String fetch(String url) throws Exception {
        // Reads the whole page served at the URL as UTF-8 text.
        try (java.io.InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void webScreensShowTheServedPagesAndAPictureShowsFullScreen() throws Exception {
        AppSetActivity settings = launch(AppSetActivity.class);
        // Each settings row pairs with its title string and with the page file the WebView must
        // load under user_agreement/.
        int[][] rows = {{R.id.rl_appset_user_protocol, R.string.account_service_user_agreement},
                {R.id.rl_appset_personal_protocol, R.string.account_service_privacy_agreement}};
        String[] pages = {"userAagreementEn.html", "privacyAgreementEn.html"};
        for (int i = 0; i < rows.length; i++) {
            clickView(settings.findViewById(rows[i][0]));
            WebViewActivity web = follow(settings);
            WebView view = web.findViewById(R.id.webview);
            assertEquals(server.url() + "user_agreement/" + pages[i], shadowOf(view).getLastLoadedUrl());
            assertEquals(web.getString(rows[i][1]), text(web, R.id.tv_title));
            String served = fetch(shadowOf(view).getLastLoadedUrl());
            // The text between <title> and </title>; adding 7 skips the opening tag's seven
            // characters.
            String title = served.substring(served.indexOf("<title>") + 7, served.indexOf("</title>"));
            // the page's own title replaces the given one, but an empty one does not
            shadowOf(view).getWebChromeClient().onReceivedTitle(view, title);
            shadowOf(view).getWebChromeClient().onReceivedTitle(view, "");
            assertEquals(title, text(web, R.id.tv_title));
        }

        FeedbackActivity feedback = launch(FeedbackActivity.class);
        clickView(feedback.findViewById(R.id.feedbackWebsiteTv));
        WebViewActivity site = follow(feedback);
        String url = shadowOf((WebView) site.findViewById(R.id.webview)).getLastLoadedUrl();
        // The support site is the server's root URL, and what it serves must contain an html tag.
        assertEquals(server.url(), url);
        assertTrue(fetch(url).contains("<html"));

        ImageShowActivity picture = openFromPage("imagePreview", "{\"url\":\"" + server.url() + "img/pic201.png\"}");
        ImageView image = picture.findViewById(R.id.iv_imagepreview);
        assertTrue(waitFor(() -> image.getDrawable() != null, 15000));
        // A tap on the preview's layout closes the screen.
        clickView(picture.findViewById(R.id.rl_imagepreview));
        assertTrue(picture.isFinishing());
    }

    // ---- nearby shops, nearest first; call one, route to one

    @Test
    public void nearbyShopsComeNearestFirstAndCanBeCalledAndRoutedTo() {
        // The last GPS fix is set before launch, so the shop list is ordered by distance from it.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.8566);
        here.setLongitude(2.3522);
        here.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        NearShopActivity shops = launch(NearShopActivity.class);
        RecyclerView list = shops.findViewById(R.id.recyclerView);
        // Five items in all: rows 1 to 4 are the checked shops, nearest first, with distances
        // shown in km to two decimals.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 5, 15000));
        String[][] expected = {{"Anjou Nail Bar Louvre", "1.16km"}, {"Anjou Nail Bar Bastille", "1.44km"},
                {"Anjou Nail Bar Versailles", "17.91km"}, {"Anjou Nail Bar Lyon", "391.50km"}};
        for (int i = 0; i < expected.length; i++) {
            View row = item(list, i + 1);
            assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.shopNameTv)).getText().toString());
            assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.distanceTv)).getText().toString());
        }

        clickView(item(list, 2).findViewById(R.id.phoneIv));
        // Confirming with the dialog's right button starts ACTION_DIAL with the shop's number as a
        // tel: URI.
        clickView(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right));
        Intent dial = shadowOf(shops).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+33142000002", dial.getDataString());

        // no map app: a hint; then Baidu Map is offered and opened with the route
        clickView(item(list, 1).findViewById(R.id.openIv));
        assertTrue(waitFor(() -> shown(shops, shops.getString(R.string.uc_install_maps)), 15000));
        // Installing a package under the map app's name makes the app offer it. The route then
        // carries the current fix as origin and the shop as destination, latitude before
        // longitude.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        baidu.applicationInfo = new ApplicationInfo();
        baidu.applicationInfo.packageName = baidu.packageName;
        shadowOf(shops.getPackageManager()).installPackage(baidu);
        clickView(item(list, 1).findViewById(R.id.openIv));
        // The popup lists the installed map apps, and its first item opens the route.
        RecyclerView apps = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        clickView(item(apps, 0).findViewById(R.id.itemBtn));
        String route = shadowOf(shops).getNextStartedActivity().getDataString();
        assertTrue(route, route.startsWith("baidumap://map/direction?"));
        assertTrue(route, route.contains("&origin=48.8566,2.3522&destination=48.8606,2.3376&"));

        // a search: its hit above the nearby shops
        EditText search = shops.findViewById(R.id.searchEt);
        clickView(search);
        search.setText("bastille");
        // The search editor action sends the query. Seven items means the hit was added on top of
        // the nearby list, at position 1.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 7, 15000));
        assertEquals("Anjou Nail Bar Bastille", ((TextView) item(list, 1).findViewById(R.id.shopNameTv)).getText().toString());
    }
}
