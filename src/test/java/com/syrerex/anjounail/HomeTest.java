/*
 * Robolectric tests for the Home tab and the screens it opens: the album feed, album and article
 * comments, the picture viewer, DIY uploads, pad login by QR code and video playback. Each test
 * starts real activities against a stub server and checks two things: what the views show, and
 * what the server's content store recorded (praises, collections, comments, reports, pad
 * sessions). Tests that need a user call logIn before launching anything. Request counts from
 * server.hits are read as a baseline before an action, so each check compares a difference rather
 * than an absolute count.
 */
package com.syrerex.anjounail;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syrerex.anjounail.Bean.User;
import com.syrerex.anjounail.UI.Community.WebViewActivity;
import com.syrerex.anjounail.UI.AI.NailAIActivity;
import com.syrerex.anjounail.UI.Found.CheckinActivity;
import com.syrerex.anjounail.Api.AResponse.model.ArticleComment;
import com.syrerex.anjounail.UI.Home.ArticleCommentDetailsActivity;
import com.syrerex.anjounail.UI.Home.AlbumCommentDetailsActivity;
import com.syrerex.anjounail.UI.Home.AlbumDetailsActivity;
import com.syrerex.anjounail.UI.Home.DIYImageListActivity;
import com.syrerex.anjounail.UI.Home.VideoPlayActivity;
import com.syrerex.anjounail.UI.Home.UgcVideoPlayActivity;
import com.syrerex.anjounail.UI.Home.VideoPreviewActivity;
import com.syrerex.anjounail.Model.Home.Video;
import com.syrerex.anjounail.Utils.CommonUtil.MyUtil;
import android.widget.SeekBar;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import com.syrerex.anjounail.UI.Home.ScanAuthLoginActivity;
import com.android.commonbase.Utils.zxing.ZxingCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.syrerex.anjounail.UI.Home.ImagePreviewDialog;
import com.syrerex.anjounail.UI.Home.ImagePreviewDialog2;
import com.syrerex.anjounail.UI.Home.MyDevice.DevicePrintActivity;
import com.syrerex.anjounail.UI.AnjouGalley.HotRecommendActivity;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.android.commonbase.rxbus.RxBus;
import org.robolectric.shadows.ShadowDialog;
import com.syrerex.anjounail.UI.Home.HomeFragment;
import com.syrerex.anjounail.UI.Home.MyDevice.MyDeviceActivity;
import com.syrerex.anjounail.UI.Home.ScanCodeActivity;
import com.syrerex.anjounail.UI.Home.VideoListActivity;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.UI.MyCenter.LoginActivity;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;

import org.junit.Test;

import stubserver.ContentApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab — feed, albums, comments, picture viewer, pad login, training videos. */
public class HomeTest extends AppTestBase {

    /**
     * The one user id shared by logIn and by every server-side check on uid, praises and
     * collections.
     */
    static final String UID = "7";

    /** Stores the user as the app does after login, with a token the server issued for UID. */
    static String logIn() {
        // Hands back whatever loggedInAs returns for this id and nickname.
        return loggedInAs(UID, "Ada");
    }

    /**
     * Finds the attached pager child whose R.id.tag_img tag equals the position, because a
     * ViewPager's child order need not follow adapter order. Only pages the pager has actually
     * created can be found. Any other position fails the test with an AssertionError.
     */
    static View banner(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Boxing the position and calling equals on it makes a missing or non-Integer tag
            // compare false instead of throwing.
            if (Integer.valueOf(position).equals(pager.getChildAt(i).getTag(R.id.tag_img))) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("banner " + position + " is not shown");
    }

    /**
     * Returns the first HomeFragment held by the activity's support fragment manager, or fails the
     * test if there is none.
     */
    private static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /**
     * With a logged-in user, the first feed page holds 24 albums, 3 banners and 4 tags. A tag
     * filter, load-more and refresh change the album count. A like is recorded against UID.
     * Banners and the header buttons each start the expected screen.
     */
    @Test
    public void homeFeedShowsBannersTagsPagedAlbumsLikesAndOpensScreens() {
        logIn();
        MainActivity main = launch(MainActivity.class);
        View root = home(main).getView();
        RecyclerView albums = root.findViewById(R.id.rv_layout);
        RecyclerView tags = root.findViewById(R.id.albumTagRecyclerView);
        ViewPager banners = root.findViewById(R.id.bannerViewPager);
        // The result is not asserted here, so if time runs out the assertEquals checks below
        // report the counts actually shown.
        waitFor(() -> albums.getAdapter().getItemCount() == 24
                && banners.getAdapter().getCount() == 3 && tags.getAdapter().getItemCount() == 4, 8000);
        assertEquals(24, albums.getAdapter().getItemCount());
        assertEquals(3, banners.getAdapter().getCount());
        assertEquals(4, tags.getAdapter().getItemCount());

        // a tag filters the grid; the first page of "Glitter" is short, so load-more ends
        clickView(item(tags, 2));
        // Tag index 2 narrows the grid to 9 albums, and the first title is expected to start with
        // the tag's name.
        assertTrue(waitFor(() -> albums.getAdapter().getItemCount() == 9, 15000));
        assertTrue(((TextView) item(albums, 0).findViewById(R.id.titleTv)).getText().toString().startsWith("Glitter"));

        // back to all albums, then load-more brings the last 2 of 26
        clickView(item(tags, 0));
        // Choosing the tag at index 0 brings back the unfiltered first page of 24.
        assertTrue(waitFor(() -> albums.getAdapter().getItemCount() == 24, 15000));
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        // pull takes the name of the layout's listener field to fire. Load-more appends the 2
        // remaining albums (24 + 2 = 26), while refresh replaces the list with page one again
        // instead of adding to it.
        pull(refresh, "mLoadMoreListener");
        assertTrue(waitFor(() -> albums.getAdapter().getItemCount() == 26, 15000));
        pull(refresh, "mRefreshListener");
        assertTrue(waitFor(() -> albums.getAdapter().getItemCount() == 24, 15000));

        // like the first album: counted for this user, and shown
        clickView(item(albums, 0).findViewById(R.id.likeStatusIv));
        // praises maps an album id to the ids of users who liked it. getOrDefault with an empty
        // set keeps the check from failing on null before the first like arrives.
        assertTrue(waitFor(() -> content().praises.getOrDefault("101", java.util.Set.of()).contains(UID), 15000));
        // The store starts with no likes on album 101, so one like shows as "1".
        assertTrue(waitFor(() -> "1".equals(((TextView) item(albums, 0).findViewById(R.id.likeNumberTv)).getText().toString()), 15000));

        // banners: a web page on the server, and in-app screens
        banners.setCurrentItem(0, false);
        // Lays out the root after the non-smooth jump so the pager's pages exist before banner
        // looks them up.
        layout(root);
        clickView(banner(banners, 0));
        // getNextStartedActivity removes the intent it returns, so the next call sees the
        // following launch.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Only the extras' string form is searched, so the check holds whichever key carries the
        // page URL.
        assertTrue(web.getExtras().toString().contains(server.url() + "page/spring.html"));
        clickView(banner(banners, 1));
        assertEquals(VideoListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the buttons open My Device, QR scan (with the camera granted), DIY, AI nail and check-in
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Each row pairs a view id name, resolved at runtime through getIdentifier, with the
        // activity its click must start.
        String[][] buttons = {
                {"myDeviceLayout", MyDeviceActivity.class.getName()},
                {"qrcodeIv", ScanCodeActivity.class.getName()},
                {"patterDIYLayout", DIYImageListActivity.class.getName()},
                {"aiNailLayout", NailAIActivity.class.getName()},
                {"checkinIv", CheckinActivity.class.getName()}};
        for (String[] b : buttons) {
            clickView(root.findViewById(main.getResources().getIdentifier(b[0], "id", main.getPackageName())));
            // peekNextStartedActivity leaves the intent queued for the assertion below. b[0] names
            // the failing button in the message.
            assertTrue(b[0], waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 3000));
            assertEquals(b[0], b[1], shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * With no user stored, each of the three gated buttons starts LoginActivity. Launching the
     * home tab must also not poll the pad login status, so the poll count is read before launch.
     */
    @Test
    public void gatedHomeButtonsAskForLoginFirst() {
        int polls = server.hits("/oauth/get-scan-code-login");
        MainActivity main = launch(MainActivity.class);
        View root = home(main).getView();
        for (int id : new int[]{R.id.myDeviceLayout, R.id.qrcodeIv, R.id.checkinIv}) {
            clickView(root.findViewById(id));
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals("no pad status without a user", polls, server.hits("/oauth/get-scan-code-login"));
    }

    /**
     * Album 101 gets six seeded comments from user "9", named "Shade 0" to "Shade 5". The test
     * then covers the picture viewer, favorite and praise toggles, comment paging, posting,
     * reporting and the reply screen.
     */
    @Test
    public void albumDetailShowsPicturesColoursRecommendsAndCollectsPraisesAndRepliesToComments() {
        logIn();
        for (int i = 0; i < 6; i++) {
            content().addAlbumComment("101", "9", "Shade " + i);
        }
        // Counts every comment the store holds for album 101, seeded here or already present.
        // After "more" the list shows at most two pages of 5: with only the six seeded comments, 5
        // + 1 = 6.
        long onAlbum = content().albumComments.stream().filter(c -> c.parentId.equals("101")).count();
        MainActivity main = launch(MainActivity.class);
        RecyclerView albums = home(main).getView().findViewById(R.id.rv_layout);
        assertTrue(waitFor(() -> albums.getAdapter().getItemCount() == 24, 15000));
        clickView(item(albums, 0));
        // follow returns the activity started from main, typed by the variable it is assigned to.
        AlbumDetailsActivity detail = follow(main);
        RecyclerView pictures = detail.findViewById(R.id.albumImageRecyclerView);
        RecyclerView recommended = detail.findViewById(R.id.recommendRecyclerView);
        ViewPager colours = detail.findViewById(R.id.labumViewPager);
        // Waits for 2 album pictures, 4 recommended albums and 2 colour pages together, as all
        // three load separately.
        assertTrue(waitFor(() -> pictures.getAdapter().getItemCount() == 2
                && recommended.getAdapter().getItemCount() == 4 && colours.getAdapter().getCount() == 2, 5000));
        assertEquals(View.VISIBLE, recommended.getVisibility());
        clickView(item(pictures, 1));
        android.app.Dialog pager = ShadowDialog.getLatestDialog();
        assertTrue(pager instanceof ImagePreviewDialog);
        // Opening the picture at index 1 starts the preview pager on the same index.
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.clipViewPager)).getCurrentItem());
        pager.dismiss();

        // The favorite control is a TextView whose label switches between the favorite and
        // cancel-favorite strings as the collection state flips.
        TextView favorite = detail.findViewById(R.id.favoriteIv);
        clickView(favorite);
        assertTrue(waitFor(() -> content().albumCollections.getOrDefault(UID, java.util.Set.of()).contains("101"), 15000));
        assertTrue(waitFor(() -> detail.getString(R.string.diy_share_cancel_favorite).equals(favorite.getText().toString()), 15000));
        clickView(favorite);
        // get(UID) needs no default here because the first click created this user's set.
        assertTrue(waitFor(() -> !content().albumCollections.get(UID).contains("101"), 15000));
        assertTrue(waitFor(() -> detail.getString(R.string.diy_share_favorite).equals(favorite.getText().toString()), 15000));

        clickView(detail.findViewById(R.id.praiseIv));
        assertTrue(waitFor(() -> "1".equals(((TextView) detail.findViewById(R.id.praiseTv)).getText().toString()), 15000));
        // Checked without waiting, since the count text asserted above had already changed.
        assertTrue(content().praises.get("101").contains(UID));

        // comments: a page of 5, the next on "more", then the user's own on top; a report on one
        RecyclerView comments = detail.findViewById(R.id.commentRecyclerView);
        View more = detail.findViewById(R.id.commentMoreTv);
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 5, 15000));
        assertEquals(View.VISIBLE, more.getVisibility());
        clickView(more);
        // "more" appends the next page of comments onto the first.
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == Math.min(10, onAlbum), 15000));
        ((EditText) detail.findViewById(R.id.commentContentEt)).setText("Love the gradient");
        clickView(detail.findViewById(R.id.sendBtn));
        // Sending resets the list to one page of 5, with the new comment at position 0.
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 5
                && "Love the gradient".equals(((TextView) item(comments, 0).findViewById(R.id.commentTv)).getText().toString()), 5000));
        // The store's list keeps the newest comment at index 0, which is the user's own just sent.
        ContentApi.Comment mine = content().albumComments.get(0);
        assertEquals(UID, mine.uid);
        assertEquals("101", mine.parentId);
        int reported = content().reports.size();
        // With the user's comment at 0, item 1 is the newest seeded one, "Shade 5". Menu option 2
        // opens the report popup, and reason 0 is sent as complaint type "1".
        clickView(item(comments, 1).findViewById(R.id.moreIv));
        pick(2);
        View reasons = popup();
        clickView(item(reasons.findViewById(R.id.recyclerView), 0));
        clickView(reasons.findViewById(R.id.submitTv));
        assertTrue(waitFor(() -> content().reports.size() == reported + 1, 15000));
        assertEquals("Shade 5", content().reports.get(reported).content);
        assertEquals("1", content().reports.get(reported).complaintType);

        // "reply" on another user's comment opens its replies: a reply to it, a reply to a reply, a report
        clickView(item(comments, 1).findViewById(R.id.moreIv));
        // Menu option 0 on another user's comment starts AlbumCommentDetailsActivity for that
        // comment.
        pick(0);
        AlbumCommentDetailsActivity replies = follow(detail);
        assertNotNull(replies);
        RecyclerView list = replies.findViewById(R.id.commentRecyclerView);
        EditText edit = replies.findViewById(R.id.commentContentEt);
        edit.setText("The glossy one");
        clickView(replies.findViewById(R.id.sendBtn));
        // The adapter can still be null before the first reply list arrives, so it is checked
        // before reading its count.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 15000));
        ContentApi.Comment first = content().albumReplies.get(0);
        assertEquals(UID, first.uid);
        // The reply is addressed to the comment's author, "9", and its parent is the "Shade 5"
        // comment's id.
        assertEquals("9", first.toUid);
        assertEquals(content().albumComments.stream().filter(c -> c.content.equals("Shade 5")).findFirst().get().id, first.parentId);

        clickView(item(list, 0).findViewById(R.id.moreIv));
        // Option 0 on a reply answers that reply, so the stored replyId is the first reply's id.
        pick(0);
        edit.setText("And two coats");
        clickView(replies.findViewById(R.id.sendBtn));
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2, 15000));
        assertEquals(first.id, content().albumReplies.get(1).replyId);
        // The header shows the comment_comment string followed by the reply count in parentheses.
        assertEquals(replies.getString(R.string.comment_comment) + "(2)",
                ((TextView) replies.findViewById(R.id.commentCountTv)).getText().toString());

        int reports = content().reports.size();
        clickView(item(list, 0).findViewById(R.id.moreIv));
        pick(2);
        View report = popup();
        // Reason index 1 is sent as complaint type "2", one more than the index, as with index 0
        // above.
        clickView(item(report.findViewById(R.id.recyclerView), 1));
        clickView(report.findViewById(R.id.submitTv));
        assertTrue(waitFor(() -> content().reports.size() == reports + 1, 15000));
        assertEquals("2", content().reports.get(reports).complaintType);
    }

    /**
     * The comment screen starts straight from an ArticleComment model in the "ArticleComment"
     * extra, with no replies yet. The test posts one reply and then reports that reply.
     */
    @Test
    public void articleCommentRepliesAreListedAddedAndReported() {
        logIn();
        ArticleComment model = new ArticleComment();
        model.id = "401";
        model.articleId = "301";
        model.uid = "9";
        model.nickname = "Mia";
        model.content = "Thanks for looking!";
        model.replyCount = "0";
        model.contentStatus = "1";
        ArticleCommentDetailsActivity screen = launch(ArticleCommentDetailsActivity.class,
                new Intent().putExtra("ArticleComment", model));
        RecyclerView list = screen.findViewById(R.id.commentRecyclerView);
        assertEquals("Thanks for looking!", ((TextView) screen.findViewById(R.id.commentTv)).getText().toString());

        ((EditText) screen.findViewById(R.id.commentContentEt)).setText("Lovely shine");
        clickView(screen.findViewById(R.id.sendBtn));
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1, 15000));
        ContentApi.Comment reply = content().articleReplies.get(0);
        assertEquals("401", reply.parentId);
        assertEquals("Lovely shine", reply.content);
        // The reply is addressed to the model's author, uid "9", under comment "401".
        assertEquals("9", reply.toUid);
        assertEquals("Lovely shine", ((TextView) item(list, 0).findViewById(R.id.commentTv)).getText().toString());

        int reports = content().reports.size();
        clickView(item(list, 0).findViewById(R.id.moreIv));
        pick(2);
        View report = popup();
        // Reason index 3 becomes complaint type "4", again the index plus one.
        clickView(item(report.findViewById(R.id.recyclerView), 3));
        clickView(report.findViewById(R.id.submitTv));
        assertTrue(waitFor(() -> content().reports.size() == reports + 1, 15000));
        ContentApi.Report last = content().reports.get(reports);
        // The report points at the new reply's id and carries the reporting user's id.
        assertEquals(reply.id, last.commentId);
        assertEquals("4", last.complaintType);
        assertEquals(UID, last.uid);
    }

    /**
     * No login is needed: the hot grid loads 10, load-more brings it to 13, and refresh goes back
     * to 10.
     */
    @Test
    public void hotPicturesArePaged() {
        HotRecommendActivity hot = launch(HotRecommendActivity.class);
        RecyclerView grid = hot.findViewById(R.id.rv_layout);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 10, 15000));
        pull(hot.findViewById(R.id.refreshLayout), "mLoadMoreListener");
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 13, 15000));
        pull(hot.findViewById(R.id.refreshLayout), "mRefreshListener");
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 10, 15000));
    }

    @Test
    public void pictureViewerSwipesCollectsShowsDetailAndHandsToPrinting() {
        logIn();
        // A one-element array lets the lambda record the post, since a captured local must be
        // effectively final.
        String[] refreshed = new String[1];
        // The subscription is made before launch so that a post on this topic during the test is
        // not missed.
        RxBus.getInstance().observe("rxbus_refresh_favorite", String.class).subscribe(s -> refreshed[0] = "posted");
        HotRecommendActivity hot = launch(HotRecommendActivity.class);
        RecyclerView grid = hot.findViewById(R.id.rv_layout);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 10, 15000));
        clickView(item(grid, 0));
        // The cast fails the test if the latest dialog is anything other than ImagePreviewDialog2.
        ImagePreviewDialog2 viewer = (ImagePreviewDialog2) ShadowDialog.getLatestDialog();
        assertNotNull(viewer);
        TextView id = viewer.findViewById(R.id.likeId);
        TextView like = viewer.findViewById(R.id.likeTv);
        assertTrue(waitFor(() -> "ID:P204".equals(id.getText().toString()), 15000));

        // swipe to the second picture: its detail comes from the server
        ViewPager pager = viewer.findViewById(R.id.clipViewPager);
        // Jumping without smooth scroll changes the page at once, and the detail for the new page
        // is then fetched from the server.
        pager.setCurrentItem(1, false);
        assertTrue(waitFor(() -> "ID:P208".equals(id.getText().toString()), 15000));

        clickView(like);
        // The collection stores the id "208", while the viewer's label shows it as "ID:P208".
        assertTrue(waitFor(() -> content().pictureCollections.getOrDefault(UID, java.util.Set.of()).contains("208"), 15000));
        assertTrue(waitFor(() -> hot.getString(R.string.diy_share_cancel_favorite).equals(like.getText().toString()), 15000));
        clickView(like);
        assertTrue(waitFor(() -> !content().pictureCollections.get(UID).contains("208"), 15000));
        assertTrue(waitFor(() -> hot.getString(R.string.diy_share_favorite).equals(like.getText().toString()), 15000));

        clickView(viewer.findViewById(R.id.printBtn));
        Intent print = shadowOf(hot).getNextStartedActivity();
        assertEquals(DevicePrintActivity.class.getName(), print.getComponent().getClassName());
        // The print screen receives the current picture as a serializable ImageUrl under
        // "imageUrl".
        assertEquals("208", ((ImageUrl) print.getSerializableExtra("imageUrl")).id);

        viewer.dismiss();
        // The wait result is ignored. The assertEquals below carries the message if the post never
        // came.
        waitFor(() -> refreshed[0] != null, 1000);
        assertEquals("a collect change posts a favorites refresh", "posted", refreshed[0]);
    }

    /**
     * A 4x4 PNG written to the app's files directory and saved as a local ImageDIY record for UID
     * is the only item in the DIY grid. Collecting it in the viewer uploads the file and stores it
     * for the user. It also adds the new id to the user's picture collection and writes that id
     * back to the local record.
     */
    @Test
    public void aDiyPictureIsUploadedAndKeptWhenCollectedInTheViewer() throws Exception {
        logIn();
        java.io.File file = new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "diy.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.syrerex.anjounail.Bean.ImageDIY local = new com.syrerex.anjounail.Bean.ImageDIY(UID, file.getPath());
        GreenDaoHelp.saveImageDIY(local);
        DIYImageListActivity list = launch(DIYImageListActivity.class);
        RecyclerView grid = list.findViewById(R.id.anjouRecyclerView);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 1, 15000));
        clickView(item(grid, 0));
        ImagePreviewDialog2 viewer = (ImagePreviewDialog2) ShadowDialog.getLatestDialog();
        TextView like = viewer.findViewById(R.id.likeTv);
        clickView(like);
        // diyPictures maps a user id to a list of uploaded entries, each a map of fields.
        assertTrue(waitFor(() -> content().diyPictures.containsKey(UID), 15000));
        java.util.Map<String, Object> kept = content().diyPictures.get(UID).get(0);
        assertEquals("diy.png", kept.get("galleryName"));
        // The bytes served at the stored galleryUrl must match the file on disk exactly.
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(file.toPath()),
                stubserver.ProfileApi.of(server).picture((String) kept.get("galleryUrl"))));
        assertTrue(content().pictureCollections.get(UID).contains(kept.get("id")));
        assertTrue(waitFor(() -> list.getString(R.string.diy_share_cancel_favorite).equals(like.getText().toString()), 15000));
        // The local record is read back by its own id, and its serverId must equal the server
        // entry's id.
        assertEquals(kept.get("id"), GreenDaoHelp.getImageDIY(local.id).serverId);
    }

    /** Stands in for the camera: hands the scanner frames showing a QR code. */
    static class QrFrames implements ZxingCodeActivity.FrameSource {
        /**
         * Holds the scanner's callback from start until stop. show needs start to have run first,
         * or there is no callback to call.
         */
        ZxingCodeActivity.FrameCallback callback;

        /**
         * The scanner calls this when it starts reading frames, and passes the callback that
         * decodes them.
         */
        @Override
        public void start(ZxingCodeActivity.FrameCallback callback) {
            this.callback = callback;
        }

        /**
         * Clearing the callback after stop means no frame can be delivered without a new start.
         */
        @Override
        public void stop() {
            callback = null;
        }

        /** One luminance frame of the code, black modules on white. */
        void show(String text) throws Exception {
            // Encodes the text as a 240 by 240 QR bit matrix, where a set bit is a dark module.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            // One byte per pixel in row-major order: pixel (x, y) sits at y * width + x, so (3, 2)
            // in a 240-wide frame is at index 483.
            byte[] frame = new byte[matrix.getWidth() * matrix.getHeight()];
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    // Dark modules become 0 and light ones 255. (byte) 255 holds the bit pattern
                    // 0xFF, which reads as 255 when taken unsigned.
                    frame[y * matrix.getWidth() + x] = (byte) (matrix.get(x, y) ? 0 : 255);
                }
            }
            // The frame goes to the scanner directly, on the calling thread.
            callback.onFrame(frame, matrix.getWidth(), matrix.getHeight());
        }
    }

    /**
     * A six-character code is rejected with the QR error text. A real pad code then opens the
     * confirm screen, and confirming binds the pad session to UID. Status polls then wait for a
     * pause: none comes within 600, and exactly one more comes after advancing 2000.
     */
    @Test
    public void padLogsInByQrCodeAfterTheUserConfirmsAndPollsWithPauses() throws Exception {
        logIn();
        int before = server.hits("/oauth/get-scan-code-login");
        ScanCodeActivity scan = launch(ScanCodeActivity.class);
        QrFrames camera = new QrFrames();
        // The fake camera is set before the pause/resume cycle, so the screen resumes with it in
        // place.
        scan.setFrameSource(camera);
        launched(scan).pause().resume();

        // a code of the wrong length is refused with its own message, and scanning goes on
        camera.show("ABC123");
        // The condition never holds, so this simply lets 200 pass for the frame to be handled.
        waitFor(() -> false, 200);
        assertTrue(org.robolectric.shadows.ShadowView.innerText(scan.getWindow().getDecorView())
                .contains(scan.getString(R.string.account_qrcode_error)));
        assertNull(shadowOf(scan).getNextStartedActivity());
        // Moves the clock 2000 forward before the next frame is shown.
        advance(2000);

        // A code the stub server issued for a pad session, of the length the scanner accepts.
        String code = content().padCode();
        camera.show(code);
        assertTrue(waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null, 15000));
        // The scanner finishes itself once it has started the confirm screen.
        assertTrue(scan.isFinishing());
        ScanAuthLoginActivity confirm = follow(scan);
        assertEquals(code, confirm.getIntent().getStringExtra("code"));
        clickView(confirm.findViewById(R.id.loginBtn));
        // Both must hold: the session now belongs to UID, and at least one status poll came after
        // the baseline.
        assertTrue(waitFor(() -> UID.equals(content().padSessions.get(code).uid)
                && server.hits("/oauth/get-scan-code-login") > before, 5000));

        // the pad has not taken the login up yet: the app asks again only after a pause
        int polls = server.hits("/oauth/get-scan-code-login");
        waitFor(() -> false, 600);
        assertEquals(polls, server.hits("/oauth/get-scan-code-login"));
        advance(2000);
        assertTrue(waitFor(() -> server.hits("/oauth/get-scan-code-login") == polls + 1, 3000));
        // Marks the pad as having taken up the login, so the next poll can report it.
        assertTrue(content().padTakesLogin(code));
        // Each check moves the clock 500 before testing, until the confirm screen finishes or time
        // runs out.
        assertTrue(waitFor(() -> {
            advance(500);
            return confirm.isFinishing();
        }, 5000));
    }

    /**
     * A pad session already bound to UID and taken up by the pad makes the home tab show a logout
     * prompt. Following it opens ScanAuthLoginActivity labelled account_exit, and confirming the
     * dialog ends the pad session.
     */
    @Test
    public void padLogoutFromHomeEndsThePadSession() {
        logIn();
        String code = content().padCode();
        content().padSessions.get(code).uid = UID;
        content().padTakesLogin(code);
        MainActivity main = launch(MainActivity.class);
        View prompt = home(main).getView().findViewById(R.id.deviceLogoutFL);
        assertTrue(waitFor(() -> prompt.getVisibility() == View.VISIBLE, 15000));
        clickView(prompt);
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 15000));
        ScanAuthLoginActivity logout = follow(main);
        assertEquals(logout.getString(R.string.account_exit), ((TextView) logout.findViewById(R.id.loginBtn)).getText().toString());
        clickView(logout.findViewById(R.id.loginBtn));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog's right button confirms the logout.
        ask.findViewById(R.id.btn_dialog_right).performClick();
        assertTrue(waitFor(() -> !content().padSessions.get(code).padLoggedIn, 15000));
        // the request's loading dialog may come first: wait for the success toast
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.android.commonbase.toast.ToastDialog, 15000));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(waitFor(logout::isFinishing, 15000));
    }

    /**
     * The training list shows 3 videos. Item 1's time reads as 65000 formatted by
     * MyUtil.stringForTime, and it opens VideoPlayActivity for that video, which plays and
     * advances the seek bar.
     */
    @Test
    public void trainingVideosAreListedAndPlay() {
        VideoListActivity videos = launch(VideoListActivity.class);
        RecyclerView list = videos.findViewById(R.id.recyclerView);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3, 15000));
        assertEquals(MyUtil.stringForTime(65000), ((TextView) item(list, 1).findViewById(R.id.timeTv)).getText().toString());
        clickView(item(list, 1));
        VideoPlayActivity play = follow(videos);
        Video video = (Video) play.getIntent().getSerializableExtra("video");
        assertEquals("Print your first design", ((TextView) play.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(server.url() + "media/video2.mp4", video.videoUrl);

        // the device's decoder: Robolectric's player, told how long the served clip is
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.videoUrl), new ShadowMediaPlayer.MediaInfo(65000, 0));
        // The media info above is keyed by the video URL's data source, so it has to be registered
        // before play is pressed.
        clickView(play.findViewById(R.id.video_play_iv));
        assertTrue(until(() -> MyUtil.stringForTime(65000).equals(((TextView) play.findViewById(R.id.video_total_time_tv)).getText().toString()), 5000));
        // The cover image is hidden once playback starts.
        assertEquals(View.GONE, play.findViewById(R.id.imageView).getVisibility());
        advance(3000);
        // After moving the clock 3000, the seek bar must have progressed past 0.
        assertTrue(((SeekBar) play.findViewById(R.id.seekbar)).getProgress() > 0);
    }

    /**
     * When the pad code's session already belongs to user "9", confirming shows the scan-again
     * message. The session keeps its owner and no status poll is made.
     */
    @Test
    public void aPadCodeAnotherUserTookAsksToScanAgainAndDoesNotPoll() {
        logIn();
        String code = content().padCode();
        content().padSessions.get(code).uid = "9";
        int polls = server.hits("/oauth/get-scan-code-login");
        ScanAuthLoginActivity confirm = launch(ScanAuthLoginActivity.class, new Intent()
                .putExtra("code", code).putExtra("isLogin", true));
        clickView(confirm.findViewById(R.id.loginBtn));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowView.innerText(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(confirm.getString(R.string.account_qr_scan_again)), 5000));
        assertEquals("9", content().padSessions.get(code).uid);
        assertEquals(polls, server.hits("/oauth/get-scan-code-login"));
    }

    /**
     * With no user stored, collecting in the viewer starts LoginActivity and sends no collect
     * request, checked by the hit count after a 300 pause.
     */
    @Test
    public void collectingAPictureWhileLoggedOutOpensLoginAndStoresNothing() {
        HotRecommendActivity hot = launch(HotRecommendActivity.class);
        RecyclerView grid = hot.findViewById(R.id.rv_layout);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 10, 15000));
        clickView(item(grid, 0));
        ImagePreviewDialog2 viewer = (ImagePreviewDialog2) ShadowDialog.getLatestDialog();
        int collects = server.hits("/imi/tOcGalleryInfo/singelPicCollectionForMi");
        clickView(viewer.findViewById(R.id.likeTv));
        // The login screen is checked without waiting, so it must start during the click itself.
        assertEquals(LoginActivity.class.getName(), shadowOf(hot).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> false, 300);
        assertEquals(collects, server.hits("/imi/tOcGalleryInfo/singelPicCollectionForMi"));
        viewer.dismiss();
    }

    /**
     * A UGC video registered as 30000 long plays full screen, and the sound button's icon changes
     * on click. A recorded clip previewed through VideoPreviewActivity.start is discarded through
     * a confirm dialog, which runs the discard callback and finishes the preview.
     */
    @Test
    public void ugcVideoPlaysFullScreenAndARecordedVideoCanBeDiscarded() throws Exception {
        Video video = new Video("3", "Clean the print head", server.url() + "img/video3.png", server.url() + "media/video3.mp4");
        // Registered before launch so the player finds the clip's duration for this URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.videoUrl), new ShadowMediaPlayer.MediaInfo(30000, 0));
        UgcVideoPlayActivity ugc = launch(UgcVideoPlayActivity.class, new Intent().putExtra("video", video));
        clickView(ugc.findViewById(R.id.video_play_full_iv));
        assertTrue(until(() -> MyUtil.stringForTime(30000).equals(((TextView) ugc.findViewById(R.id.video_total_time_full_tv)).getText().toString()), 5000));
        // the title bar's sound button: muted (the stream is at 0), then on
        ImageView sound = ugc.findViewById(R.id.iv_title_right);
        // getCreatedFromResId gives the resource the current drawable was built from, before and
        // after the click.
        assertEquals(R.drawable.icon_volume_nor, shadowOf(sound.getDrawable()).getCreatedFromResId());
        clickView(sound);
        assertEquals(R.drawable.icon_volume_0_nor, shadowOf(sound.getDrawable()).getCreatedFromResId());

        // An empty temp file, deleted at exit, whose path is registered as a 5000-long clip so the
        // preview's player can prepare it.
        java.io.File clip = java.io.File.createTempFile("record", ".mp4");
        clip.deleteOnExit();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(5000, 0));
        String[] discarded = new String[1];
        // start takes the launching activity, the clip path and a callback, here one that records
        // the discard.
        VideoPreviewActivity.start(ugc, clip.getPath(), o -> discarded[0] = "discarded");
        VideoPreviewActivity preview = follow(ugc);
        // The progress bar goes away once the clip is ready.
        assertTrue(until(() -> preview.findViewById(R.id.progressBar).getVisibility() == View.GONE, 5000));
        clickView(preview.findViewById(R.id.checkIv));
        // The callback runs within the confirm click, as the result is checked right after it with
        // no wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
        assertEquals("discarded", discarded[0]);
        assertTrue(preview.isFinishing());
    }
}
