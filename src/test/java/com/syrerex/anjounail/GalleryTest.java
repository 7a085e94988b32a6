/*
 * Robolectric tests drive the gallery, search, collected-picture, favourite, message, contribution
 * and share screens against the class's server, and check both what the lists show and what the
 * server's content holds afterwards. Each test seeds the server first, through the content() maps,
 * GalleryApi review calls or HTTP requests sent as other users, and logs in. It then launches a
 * screen and works it with clicks, editor actions and the refresh layout's listeners. Loads finish
 * asynchronously, so every count is polled with waitFor before it is read, and the counts also
 * check page size and ordering. Clearing collections and DIY pictures before each test keeps one
 * test's seeding out of the next.
 */
package com.syrerex.anjounail;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.Api.AResponse.model.ShareImageData;
import com.syrerex.anjounail.UI.AnjouGalley.AnjouGalleyCollectActivity;
import com.syrerex.anjounail.UI.AnjouGalley.AnjouGalleySearchActivity;
import com.syrerex.anjounail.UI.AnjouGalley.AnjouSearchActivity;
import com.syrerex.anjounail.UI.Community.CommunityUploadActivity;
import com.syrerex.anjounail.UI.Home.adapter.ShareImageAdapter;
import com.syrerex.anjounail.UI.AnjouGalley.GalleyFragment;
import com.syrerex.anjounail.UI.AnjouGalley.SearchActivity;
import com.syrerex.anjounail.UI.AnjouGalley.SearchAlbumFragment;
import com.syrerex.anjounail.UI.AnjouGalley.SearchSuggestFragment;
import com.syrerex.anjounail.Utils.tabview.TagContainerLayout;
import com.syrerex.anjounail.UI.Home.ImagePreviewDialog2;
import com.syrerex.anjounail.UI.Home.adapter.ImageUrlAdapter;
import com.syrerex.anjounail.UI.Home.AlbumDetailsActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.DevicePrintActivity;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.UI.Community.ReplyCommentActivity;
import com.syrerex.anjounail.UI.Home.AlbumCommentDetailsActivity;
import com.syrerex.anjounail.UI.MyCenter.AlbumPreActivity;
import com.syrerex.anjounail.UI.MyCenter.BroadDetailActivity;
import com.syrerex.anjounail.UI.MyCenter.ContributeActivity;
import com.syrerex.anjounail.UI.MyCenter.ContributeFragment;
import com.syrerex.anjounail.UI.MyCenter.MyShareActivity;
import com.syrerex.anjounail.UI.MyCenter.MyShareFragment;
import com.syrerex.anjounail.UI.MyCenter.MessageCenterActivity;
import com.syrerex.anjounail.UI.MyCenter.MessageNoticeFragment;
import com.syrerex.anjounail.UI.MyCenter.MessageNoticeSimpleFragment;
import com.syrerex.anjounail.UI.MyCenter.MyMessageActivity;
import com.syrerex.anjounail.UI.MyCenter.adapter.CommentMessageAdapter;
import com.syrerex.anjounail.UI.MyCenter.FavoritesActivity;
import com.syrerex.anjounail.UI.MyCenter.FavoritesDiyFragment;
import com.syrerex.anjounail.UI.MyCenter.FavoritesDiyPagerFragment;

import org.junit.Test;

import java.util.Map;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.robolectric.shadows.ShadowDialog;

import stubserver.GalleryApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Gallery tab, search, collected pictures, favourites, messages, contributions and shares. */
public class GalleryTest extends AppTestBase {

    /**
     * The logged-in user's id, shared with HomeTest, so that content seeded under it is what the
     * screens opened after HomeTest.logIn load.
     */
    static final String UID = HomeTest.UID;

    /**
     * Wraps the class's server anew on each call; used to set review states and to read which
     * replies were marked read.
     */
    static GalleryApi gallery() {
        return GalleryApi.of(server);
    }

    /** Each test starts with no collections, DIY pictures or posts on the class's server. */
    @org.junit.Before
    public void clearUsersContent() {
        // The maps are cleared in place rather than replaced, so the server keeps reading the same
        // objects; the helpers below recreate each user's entry on demand with computeIfAbsent.
        content().pictureCollections.clear();
        content().albumCollections.clear();
        content().diyPictures.clear();
    }

    /**
     * Reads the name from the adapter's data, not from a bound view, so it also works for
     * positions such as 51 that are off screen.
     */
    private static String name(RecyclerView grid, int position) {
        return ((ImageUrlAdapter) grid.getAdapter()).getItem(position).galleryName;
    }

    // ---- the Gallery tab

    @Test
    public void galleryTabPagesTheNewestPicturesAndOpensTheViewer() {
        // Logging in comes before the launch, so the first load already runs as UID.
        HomeTest.logIn();
        MainActivity main = launch(MainActivity.class);
        clickView(main.findViewById(R.id.anjouPicLayout));
        View tab = tab(main, GalleyFragment.class);
        RecyclerView grid = tab.findViewById(R.id.rv_layout);
        // The server holds 52 pictures served 24 to a page, newest first: 24 after the first load,
        // 48 after one more page and 52 after the third, which is short and ends the list with
        // Pattern 1 at position 51.
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 24, 15000));
        assertEquals("Pattern 52", name(grid, 0));
        // pull calls the refresh layout's listener kept in the named field, as a swipe would; the
        // load-more listener appends the next page.
        pull(tab.findViewById(R.id.refreshLayout), "mLoadMoreListener");
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 48, 15000));
        pull(tab.findViewById(R.id.refreshLayout), "mLoadMoreListener");
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 52, 15000));
        assertEquals("Pattern 1", name(grid, 51));
        // A pull to refresh drops the loaded pages and starts again from one page of 24.
        pull(tab.findViewById(R.id.refreshLayout), "mRefreshListener");
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 24, 15000));

        clickView(item(grid, 1));
        // Tapping a picture shows the viewer as a dialog, so the shadow's latest dialog is the one
        // to inspect.
        ImagePreviewDialog2 viewer = (ImagePreviewDialog2) ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        TextView id = viewer.findViewById(R.id.likeId);
        // The id label is filled only once the picture's detail arrives, hence the wait rather
        // than a direct read.
        assertTrue(waitFor(() -> "ID:P251".equals(id.getText().toString()), 15000));
        viewer.dismiss();
        clickView(tab.findViewById(R.id.searchLayout));
        // The search area starts another screen; the shadow records the intent without running it,
        // so only its target class is checked.
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- search

    @Test
    public void searchShowsPicturesByTagAndAlbumsByKeywordInTwoTabs() {
        SearchActivity search = launch(SearchActivity.class);
        TagContainerLayout pictureTags = search.findViewById(R.id.tabPicture);
        TagContainerLayout keywords = search.findViewById(R.id.tabAlbum);
        // Both tag containers fill from the server with three tags each, one child view per tag.
        assertTrue(waitFor(() -> pictureTags.getChildCount() == 3 && keywords.getChildCount() == 3, 15000));

        // a picture tag: the pictures of the Glitter albums, then their albums in the other tab
        clickView(pictureTags.getChildAt(1));
        // follow gives the result screen that the tag click started, so its tabs can be read.
        AnjouSearchActivity result = follow(search);
        View pictures = tab(result, SearchSuggestFragment.class);
        RecyclerView pictureGrid = pictures.findViewById(R.id.rv_layout);
        // The second tag yields 18 pictures, and the count label repeats that number.
        assertTrue(waitFor(() -> pictureGrid.getAdapter().getItemCount() == 18, 15000));
        assertEquals("18 related pictures", text(pictures, R.id.foundCountTv));
        // Switching tabs shows the albums for the same tag; the label quotes the tag's text.
        clickView(result.findViewById(R.id.album_tab));
        View albums = tab(result, SearchAlbumFragment.class);
        RecyclerView albumGrid = albums.findViewById(R.id.rv_layout);
        assertTrue(waitFor(() -> albumGrid.getAdapter().getItemCount() == 9, 15000));
        assertEquals("9 albums related to \"Glitter\"", text(albums, R.id.foundCountTv));

        // a typed keyword with no hits: the empty view, and no dialog left open
        EditText box = search.findViewById(R.id.searchEt);
        box.setText("Zebra");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The IME search action asks for the result screen again; handing that intent to the open
        // result screen as a new intent keeps the same tabs, grid and empty view under test.
        launched(result).newIntent(shadowOf(search).getNextStartedActivity());
        assertTrue(waitFor(() -> pictures.findViewById(R.id.nodateLayout).getVisibility() == View.VISIBLE, 15000));
        // With no hits the empty view shows and the grid is emptied, so no results of the earlier
        // tag remain.
        assertEquals(0, pictureGrid.getAdapter().getItemCount());
        assertEquals(result.getString(R.string.home_can_not_search), text(pictures, R.id.nodateTv));
        // The loading dialog must also close on an empty answer, or it would stay over the empty
        // view.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // the search screen with its own search box: no hits, then hits without the empty view
        AnjouGalleySearchActivity floral = launch(AnjouGalleySearchActivity.class,
                new Intent().putExtra("searchKey", "Zigzag"));
        // This screen runs its first search from the searchKey extra, here a word with no hits, so
        // the empty view appears before any typing.
        View noHits = floral.findViewById(R.id.nodateLayout);
        assertTrue(waitFor(() -> noHits.getVisibility() == View.VISIBLE, 15000));
        RecyclerView found = floral.findViewById(R.id.rv_layout);
        EditText again = floral.findViewById(R.id.searchEt);
        again.setText("Floral");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with hits hides the empty view again; 16 pictures match this word.
        assertTrue(waitFor(() -> found.getAdapter().getItemCount() == 16, 15000));
        assertEquals(View.GONE, noHits.getVisibility());
        again.setText("pattern 5");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword is typed in lowercase while names are written as Pattern N, and four
        // pictures are expected; the count label follows the latest search.
        assertTrue(waitFor(() -> found.getAdapter().getItemCount() == 4, 15000));
        assertEquals("4 related pictures", text(floral.getWindow().getDecorView(), R.id.foundCountTv));
    }

    // ---- collected pictures and community uploads

    /** A DIY picture a user uploaded, as the server keeps it; it is in review until reviewed. */
    private static String diy(String uid, String id, String name) {
        // A LinkedHashMap keeps the fields in insertion order; id and galleryId share the given
        // id, and both URLs point at one image on the server.
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("id", id);
        m.put("galleryId", id);
        m.put("galleryName", name);
        m.put("galleryUrl", server.url() + "img/pic201.png");
        m.put("galleryThumbnailUrl", server.url() + "img/pic201.png");
        m.put("galleryType", "3");
        // Each user's list is a CopyOnWriteArrayList, so the server can iterate it while the test
        // thread adds more; a picture has no galleryStatus until a test sets one.
        content().diyPictures.computeIfAbsent(uid, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(m);
        // Returning the id lets a call be nested in collect, collecting an upload in one step.
        return id;
    }

    private static void collect(String uid, String... pictureIds) {
        // A concurrent key set per user: collecting an id twice keeps one entry, and the set has
        // no order, so any order on screen comes from the server.
        content().pictureCollections.computeIfAbsent(uid, k -> java.util.concurrent.ConcurrentHashMap.newKeySet())
                .addAll(java.util.Arrays.asList(pictureIds));
    }

    /**
     * Collected pictures are read from and removed on the server, paging keeps its place after a
     * removal, and the community list shows only reviewed uploads of other users.
     */
    @Test
    public void collectedPicturesAndCommunityUploadsComeFromTheServer() {
        HomeTest.logIn();
        // diy runs before collect, so the upload exists when it is collected: four ids, three
        // catalogue pictures and one upload.
        collect(UID, "201", "202", "203", diy(UID, "9001", "My glitter"));
        AnjouGalleyCollectActivity collected = launch(AnjouGalleyCollectActivity.class);
        RecyclerView grid = collected.findViewById(R.id.rv_layout);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 4, 15000));
        // The upload leads, and the catalogue pictures follow from the highest id down, so Pattern
        // 3 is second.
        assertEquals("My glitter", name(grid, 0));
        assertEquals("Pattern 3", name(grid, 1));
        // removed in the viewer: the list is loaded again without it
        clickView(item(grid, 1));
        // The viewer loads the picture's detail, which fills galleryOutId on the adapter item it
        // was opened from.
        ImagePreviewDialog2 viewer = (ImagePreviewDialog2) ShadowDialog.getLatestDialog();
        // the viewer's detail of the picture first, as a user sees it before tapping
        assertTrue(waitFor(() -> "P203".equals(((ImageUrlAdapter) grid.getAdapter()).getItem(1).galleryOutId), 15000));
        // With the picture collected, the like control removes it from the collection on the
        // server.
        clickView(viewer.findViewById(R.id.likeTv));
        // closed once the viewer has the server's answer (the picture no longer collected)
        assertTrue(waitFor(() -> !content().pictureCollections.get(UID).contains("203")
                && ((ImageUrlAdapter) grid.getAdapter()).getItem(1).collectId == null, 15000));
        viewer.dismiss();
        // Once the viewer is closed the list is loaded again: four become three, and Pattern 2
        // moves up to position 1.
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 3, 15000));
        assertEquals("Pattern 2", name(grid, 1));
        // a sold-out picture removed from a full page of 24: no picture of the next page is skipped
        for (int i = 0; i < 23; i++) {
            // Adds 23 collected uploads, ids 9300 to 9322, bringing the collection to 26: these,
            // the earlier upload, and pictures 201 and 202.
            collect(UID, diy(UID, String.valueOf(9300 + i), "Glitter " + i));
        }
        // Gives one upload galleryStatus 4, which the screen handles as sold out and offers to
        // remove when it is tapped.
        content().diyPictures.get(UID).stream().filter(m -> "9310".equals(m.get("id"))).findFirst().get().put("galleryStatus", "4");
        SmartRefreshLayout refresh = collected.findViewById(R.id.refreshLayout);
        pull(refresh, "mRefreshListener");
        // A fresh first page holds 24 of the 26; with the uploads listed from 9322 down, position
        // 12 is 9310, the marked one.
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 24, 15000));
        clickView(item(grid, 12));
        // Confirming the dialog removes the sold-out picture.
        clickView(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right));
        // Reloaded after the removal, the first page still holds 24: 22 uploads, the earlier
        // upload at 22, and Pattern 2 pulled up from the second page to 23.
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 24 && "Pattern 2".equals(name(grid, 23)), 15000));
        pull(refresh, "mLoadMoreListener");
        // The second page then holds only Pattern 1, so 25 in all: 26 less the removed one, with
        // none skipped or repeated.
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 25, 15000));

        // shared designs of other users once published or adopted; one still in review is not shown
        gallery().reviewShare(diy("9", "9002", "Roses"), GalleryApi.PUBLISHED);
        // Uploads of users 9 and 10 are reviewed as published and adopted.
        gallery().reviewShare(diy("10", "9003", "Stars"), GalleryApi.ADOPTED);
        // This upload gets no review, so it stays in review and must not be listed.
        diy("9", "9004", "Draft");
        CommunityUploadActivity uploads = launch(CommunityUploadActivity.class);
        RecyclerView shared = uploads.findViewById(R.id.rv_layout);
        // Two entries: the unreviewed draft is left out, as are the logged-in user's earlier
        // uploads, which were never reviewed.
        assertTrue(waitFor(() -> shared.getAdapter().getItemCount() == 2, 15000));
        // Stars leads, ahead of Roses, and each entry carries its name and its uploader's
        // nickname.
        ShareImageData first = ((ShareImageAdapter) shared.getAdapter()).getItem(0);
        assertEquals("Stars", first.galleryName);
        assertEquals("Lou", first.nickname);
        assertEquals("Roses", ((ShareImageAdapter) shared.getAdapter()).getItem(1).galleryName);
    }

    // ---- favourites

    private static void collectAlbums(String uid, String... albumIds) {
        // Same as collect, for album ids.
        content().albumCollections.computeIfAbsent(uid, k -> java.util.concurrent.ConcurrentHashMap.newKeySet())
                .addAll(java.util.Arrays.asList(albumIds));
    }

    /**
     * Favourites removes pictures and albums through edit mode and a confirm dialog, opens an
     * album's pictures, and from the printing flow sends an album on to the printer screen.
     */
    @Test
    public void favouritesSelectAndRemovePicturesAndAlbumsAndOpenAnAlbum() {
        HomeTest.logIn();
        collect(UID, "201", "202", "203");
        collectAlbums(UID, "101", "102", "103");
        FavoritesActivity favorites = launch(FavoritesActivity.class);
        // The title's right control toggles edit mode; the remove bar shows only while editing.
        View edit = favorites.findViewById(R.id.ll_title_right);
        View remove = favorites.findViewById(R.id.ll_favorites_remove);
        RecyclerView pictures = tab(favorites, FavoritesDiyPagerFragment.class).findViewById(R.id.rv_layout);
        // The picture tab is shown first and lists the three collected pictures.
        assertTrue(waitFor(() -> pictures.getAdapter().getItemCount() == 3, 15000));

        // edit mode starts with nothing selected: remove then does nothing
        clickView(edit);
        assertEquals(View.VISIBLE, remove.getVisibility());
        clickView(remove);
        // With nothing selected, remove opens no confirm dialog; the null check covers a run in
        // which no dialog has been shown yet.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // one picture selected and removed: the list follows the server
        clickView(item(pictures, 0));
        // In edit mode, tapping a row selects it instead of opening it; remove then asks for
        // confirmation.
        clickView(remove);
        clickView(ShadowDialog.getLatestDialog().findViewById(R.id.tv_favorite_dialog_confirm));
        // The server's set shrinks first, then the list reloads to match.
        assertTrue(waitFor(() -> content().pictureCollections.get(UID).size() == 2, 15000));
        assertTrue(waitFor(() -> pictures.getAdapter().getItemCount() == 2, 15000));
        // A finished removal also leaves edit mode, hiding the remove bar.
        assertEquals(View.GONE, remove.getVisibility());

        // the album tab: an album opens its pictures and hands over to its detail
        clickView(favorites.findViewById(R.id.album_tab));
        // The album tab lists the three collected albums.
        RecyclerView albums = tab(favorites, FavoritesDiyFragment.class).findViewById(R.id.rv_layout);
        assertTrue(waitFor(() -> albums.getAdapter().getItemCount() == 3, 15000));
        clickView(item(albums, 1));
        // Tapping an album starts its preview screen; the album at position 1 holds two pictures.
        AlbumPreActivity album = follow(favorites);
        assertEquals(2, ((RecyclerView) album.findViewById(R.id.rv_layout)).getAdapter().getItemCount());
        // The preview's title control passes on to the album's full detail screen.
        clickView(album.findViewById(R.id.ll_title_right));
        assertEquals(AlbumDetailsActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        // edit mode, then select all, and remove
        clickView(edit);
        // In edit mode a second tap on the same control selects every album, so remove empties the
        // whole collection.
        clickView(edit);
        clickView(remove);
        clickView(ShadowDialog.getLatestDialog().findViewById(R.id.tv_favorite_dialog_confirm));
        // The server's album set ends empty, and the list reloads to nothing.
        assertTrue(waitFor(() -> content().albumCollections.get(UID).isEmpty(), 15000));
        assertTrue(waitFor(() -> albums.getAdapter().getItemCount() == 0, 15000));

        // from the printing screen an album goes to printing
        AlbumPreActivity print = launch(AlbumPreActivity.class, album.getIntent().putExtra("fromPrint", true));
        // Reusing the preview's intent opens the same album; with fromPrint set, its print button
        // leads to the printer screen.
        clickView(print.findViewById(R.id.printBtn));
        assertEquals(DevicePrintActivity.class.getName(), shadowOf(print).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- messages

    /** A request of a user's app to the server; returns the answer's data. */
    private static com.google.gson.JsonElement send(String path, String token, String json) throws Exception {
        // Posts JSON to the server as the holder of the token, which goes in the access_token
        // query parameter; used to create comments, replies and posts as any user.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                server.url() + path + "?access_token=" + token).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Writing the body and then reading the answer sends the request; the UTF-8 bytes match
        // the JSON content type.
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseString(
                new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        // Any state code other than 200 fails the test, with the whole answer as its message, so a
        // seeding step cannot fail silently.
        assertEquals(answer.toString(), "200", answer.get("stateCode").getAsString());
        // Only the data member is returned; JsonObject.get gives null when the answer has none.
        return answer.get("data");
    }

    /**
     * Refreshes the list in the given tab through its refresh listener.
     */
    private static void pullToRefresh(View root) {
        pull(root.findViewById(R.id.refreshLayout), "mRefreshListener");
    }

    /**
     * Messages gather replies to the user's comments: community notices, broadcasts, and reply
     * messages on albums, each paged, opened, marked read, deleted or answered.
     */
    @Test
    public void messagesShowNoticesBroadcastsAndReplies() throws Exception {
        String token = HomeTest.logIn();
        // Two more users with their own tokens, ids 9 and 10, so their replies reach UID.
        String mia = content().userToken("9", "Mia");
        String lou = content().userToken("10", "Lou");
        // replies to the user's comment in the community (notices) and on an album (reply messages)
        send("mi/community/comment/add", token, "{\"commentedId\":\"501\",\"commentedType\":\"B03B06\",\"content\":\"Nice set\"}");
        // The comment's id is looked up in the community list by its author, since the add
        // request's answer is not read.
        String topicComment = stubserver.CommunityApi.of(server).comments.stream().filter(c -> c.uid.equals(UID)).findFirst().get().id;
        // An album comment by UID, added straight to the content so that replies can target it.
        String albumComment = content().addAlbumComment("101", UID, "My first set").id;
        // User 9 sends 15 album replies and 14 topic replies, all older than the ones sent next.
        for (int i = 1; i <= 15; i++) { // older replies, for a second page
            send("imi/tOcAlbumsComment/addAlbumsCommentReply", mia, "{\"commentId\":\"" + albumComment + "\",\"replyType\":\"2\",\"content\":\"Set " + i + "\"}");
            if (i < 15) {
                send("mi/community/comment/reply/add", mia, "{\"commentId\":\"" + topicComment + "\",\"type\":\"B03B06\",\"content\":\"Set " + i + "\"}");
            }
        }
        // One reply of each kind from user 9 and then from user 10: 16 topic replies and 17 album
        // replies, with user 10's the newest of each.
        for (String[] reply : new String[][]{{mia, "Lovely!"}, {lou, "Where is it from?"}}) {
            send("mi/community/comment/reply/add", reply[0], "{\"commentId\":\"" + topicComment + "\",\"type\":\"B03B06\",\"content\":\"" + reply[1] + "\"}");
            send("imi/tOcAlbumsComment/addAlbumsCommentReply", reply[0], "{\"commentId\":\"" + albumComment + "\",\"replyType\":\"2\",\"content\":\"" + reply[1] + "\"}");
        }

        MessageCenterActivity center = launch(MessageCenterActivity.class);
        View notices = tab(center, MessageNoticeSimpleFragment.class);
        RecyclerView noticeList = notices.findViewById(R.id.rv_layout);
        // After a refresh the first page holds 15 of the 16 notices.
        pullToRefresh(notices);
        assertTrue(waitFor(() -> noticeList.getAdapter().getItemCount() == 15, 15000));
        pull(notices.findViewById(R.id.refreshLayout), "mLoadMoreListener");
        // Loading more brings the last one, 16 in all.
        assertTrue(waitFor(() -> noticeList.getAdapter().getItemCount() == 16, 15000));
        // Newest first: user 10's reply heads the list under its sender's name.
        assertEquals("Lou", ((TextView) item(noticeList, 0).findViewById(R.id.tv_message_item_title)).getText().toString());
        // Position 1 is user 9's latest reply; it opens the reply screen with the commented topic
        // comment as articleId.
        clickView(item(noticeList, 1));
        Intent reply = shadowOf(center).getNextStartedActivity();
        assertEquals(ReplyCommentActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals(topicComment, reply.getStringExtra("articleId"));

        clickView(center.findViewById(R.id.ll_message_broad));
        View broadcasts = tab(center, MessageNoticeFragment.class);
        RecyclerView broadcastList = broadcasts.findViewById(R.id.rv_layout);
        pullToRefresh(broadcasts);
        // The broadcast tab holds three entries after a refresh.
        assertTrue(waitFor(() -> broadcastList.getAdapter().getItemCount() == 3, 15000));
        clickView(item(broadcastList, 1));
        BroadDetailActivity detail = follow(center);
        // The detail page loads its content into the WebView as HTML data; the ternary keeps the
        // wait false instead of throwing until a load is recorded, since String.valueOf turns null
        // into the text null.
        WebView page = detail.findViewById(R.id.wv_community);
        assertTrue(waitFor(() -> String.valueOf(shadowOf(page).getLastLoadDataWithBaseURL() == null ? null
                : shadowOf(page).getLastLoadDataWithBaseURL().data).contains("Printer update"), 15000));

        // reply messages: opened (read), marked read, deleted, and answered
        MyMessageActivity messages = launch(MyMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.messageRecyclerView);
        // Reply messages load their first page on launch: 15 of the 17 album replies; loading more
        // gives all 17.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 15, 15000));
        pull(messages.findViewById(R.id.refreshLayout), "mLoadMoreListener");
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 17, 15000));
        // back on the screen: the first page again, nothing twice
        launched(messages).pause().resume();
        // Pausing and resuming reloads from the first page, replacing the 17 with 15 rather than
        // appending a duplicate page.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 15, 15000));
        CommentMessageAdapter adapter = (CommentMessageAdapter) list.getAdapter();
        // Each item carries the reply's text and the commented text it answers.
        assertEquals("Where is it from?", adapter.getItem(0).content);
        assertEquals("My first set", adapter.getItem(0).ctContent);
        // Position 1 starts unread; opening it starts the album comment screen and records it as
        // read on the server.
        assertFalse(adapter.getItem(1).isReaded());
        clickView(item(list, 1).findViewById(R.id.layoutItem));
        assertEquals(AlbumCommentDetailsActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
        assertTrue(waitFor(() -> gallery().readReplies.get(UID).contains(adapter.getItem(1).id), 15000));
        // The read control on position 0 marks that reply too, two read replies in all.
        clickView(item(list, 0).findViewById(R.id.hasReadTv));
        assertTrue(waitFor(() -> gallery().readReplies.get(UID).size() == 2, 15000));
        String louReply = adapter.getItem(0).id;
        // Replying to position 0 stores a reply to user 10 that points at the reply being
        // answered.
        clickView(item(list, 0).findViewById(R.id.replyTv));
        ((EditText) messages.findViewById(R.id.commentContentEt)).setText("From Anjou studio");
        clickView(messages.findViewById(R.id.sendBtn));
        assertTrue(waitFor(() -> content().albumReplies.stream().anyMatch(r -> r.content.equals("From Anjou studio")
                && r.toUid.equals("10") && r.replyId.equals(louReply)), 15000));
        String miaReply = adapter.getItem(1).id;
        // Deleting position 1 reloads the first page: 15 of the 16 left, the deleted reply gone
        // and user 10's still first.
        clickView(item(list, 1).findViewById(R.id.deleteTv));
        // the first page again, without the deleted reply
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 15 && !miaReply.equals(adapter.getItem(1).id), 15000));
        assertEquals(louReply, adapter.getItem(0).id);
    }

    // ---- contributions and shares

    private static int count(Activity screen, Class<? extends Fragment> type) {
        // Counts the rows of the grid in the screen's tab of the given fragment type, so each
        // review state can be checked after a tab switch.
        return ((RecyclerView) tab(screen, type).findViewById(R.id.rv_layout)).getAdapter().getItemCount();
    }

    /** A post the user writes in the community (a draft, then posted); returns its id. */
    private static String post(String token, String title) throws Exception {
        // The first request returns the id of an empty new post; the second fills that id with
        // category, title and HTML content, and that id is what a review acts on.
        String id = send("mi/community/article/add/userid", token, "{}").getAsJsonObject().get("id").getAsString();
        send("mi/community/article/add", token, "{\"id\":\"" + id + "\",\"category\":\"B03B06B01\",\"title\":\""
                + title + "\",\"content\":\"<p>About " + title + "</p>\"}");
        return id;
    }

    /**
     * Posts and shares are listed by review state, and only the logged-in user's own appear.
     */
    @Test
    public void contributionsAndSharesAreListedByTheirReviewState() throws Exception {
        // the same designs as posts and as shared pictures: 2 in review, 3 published, 2 adopted
        String[][] designs = {{"Rose gold", GalleryApi.IN_REVIEW}, {"Peach", GalleryApi.IN_REVIEW},
                {"Night sky", GalleryApi.PUBLISHED}, {"Lemon", GalleryApi.PUBLISHED}, {"Coral", GalleryApi.PUBLISHED},
                {"Mint", GalleryApi.ADOPTED}, {"Sand", GalleryApi.ADOPTED}};
        String token = HomeTest.logIn();
        for (int i = 0; i < designs.length; i++) {
            // Each design becomes both a post and an upload, ids 9100 upward, with the same review
            // state.
            gallery().reviewPost(post(token, designs[i][0]), designs[i][1]);
            gallery().reviewShare(diy(UID, String.valueOf(9100 + i), designs[i][0]), designs[i][1]);
        }
        // A published post and a published upload of user 9 must count on neither screen.
        gallery().reviewPost(post(content().userToken("9", "Mia"), "Not mine"), GalleryApi.PUBLISHED);
        gallery().reviewShare(diy("9", "9200", "Roses"), GalleryApi.PUBLISHED);

        ContributeActivity contributions = launch(ContributeActivity.class);
        // Contributions open on the in-review tab: two.
        assertTrue(waitFor(() -> count(contributions, ContributeFragment.class) == 2, 15000));
        clickView(contributions.findViewById(R.id.ll_contributes_publish));
        // The published tab holds three, with Coral, the last one published, first.
        assertTrue(waitFor(() -> count(contributions, ContributeFragment.class) == 3, 15000));
        RecyclerView published = tab(contributions, ContributeFragment.class).findViewById(R.id.rv_layout);
        assertEquals("Coral", ((TextView) item(published, 0).findViewById(R.id.tv_contributes_title)).getText().toString());
        clickView(contributions.findViewById(R.id.ll_contributes_adopted));
        // The adopted tab holds two.
        assertTrue(waitFor(() -> count(contributions, ContributeFragment.class) == 2, 15000));

        MyShareActivity shares = launch(MyShareActivity.class);
        // Shares open on a tab showing three, the number of published designs; the review and
        // adopted tabs then show two each.
        assertTrue(waitFor(() -> count(shares, MyShareFragment.class) == 3, 15000));
        clickView(shares.findViewById(R.id.ll_state_review));
        assertTrue(waitFor(() -> count(shares, MyShareFragment.class) == 2, 15000));
        clickView(shares.findViewById(R.id.ll_state_adopted));
        assertTrue(waitFor(() -> count(shares, MyShareFragment.class) == 2, 15000));
    }
}
