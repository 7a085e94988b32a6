package com.syrerex.anjounail;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syrerex.anjounail.Bean.User;
import com.syrerex.anjounail.UI.Community.WebViewActivity;
import com.syrerex.anjounail.UI.Home.HomeFragment;
import com.syrerex.anjounail.UI.Home.MyDevice.MyDeviceActivity;
import com.syrerex.anjounail.UI.Home.ScanCodeActivity;
import com.syrerex.anjounail.UI.Home.VideoListActivity;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;

import org.junit.Test;

import stubserver.ContentApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: the Home tab — feed, albums, comments, picture viewer, pad login, training videos. */
public class HomeTest extends AppTestBase {

    static final String UID = "7";

    /** Stores the user as the app does after login, with a token the server issued for UID. */
    static String logIn() {
        String token = ContentApi.of(server).userToken(UID, "Ada");
        User user = new User();
        user.setUserId(UID);
        user.setUid(UID);
        user.setNickName("Ada");
        user.setAccessToken(token);
        user.setExpiresIn(7200);
        user.setStartTime(System.currentTimeMillis());
        GreenDaoHelp.saveUserInfo(user);
        return token;
    }

    static ContentApi content() {
        return ContentApi.of(server);
    }

    /** Lays the screen out again and lets the RecyclerViews bind what arrived. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static View item(RecyclerView list, int position) {
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " is shown", holder);
        return holder.itemView;
    }

    /** Clicks as a user would, apart from the app's fast-double-click guard. */
    static void click(View view) {
        waitFor(() -> false, 1100);
        view.performClick();
    }

    /** What a pull on the refresh layout calls: its refresh or its load-more listener. */
    static void pull(SmartRefreshLayout layout, String listener) {
        try {
            java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField(listener);
            f.setAccessible(true);
            Object l = f.get(layout);
            if (l instanceof com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) {
                ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) l).onLoadMore(layout);
            } else {
                ((com.scwang.smart.refresh.layout.listener.OnRefreshListener) l).onRefresh(layout);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static View banner(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Integer.valueOf(position).equals(pager.getChildAt(i).getTag(R.id.tag_img))) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("banner " + position + " is not shown");
    }

    private static HomeFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    @Test
    public void homeFeedShowsBannersTagsPagedAlbumsLikesAndOpensScreens() {
        logIn();
        MainActivity main = launch(MainActivity.class);
        View root = home(main).getView();
        RecyclerView albums = root.findViewById(R.id.rv_layout);
        RecyclerView tags = root.findViewById(R.id.albumTagRecyclerView);
        ViewPager banners = root.findViewById(R.id.bannerViewPager);
        waitFor(() -> albums.getAdapter().getItemCount() == 24
                && banners.getAdapter().getCount() == 3 && tags.getAdapter().getItemCount() == 4, 8000);
        assertEquals(24, albums.getAdapter().getItemCount());
        assertEquals(3, banners.getAdapter().getCount());
        assertEquals(4, tags.getAdapter().getItemCount());

        // a tag filters the grid; the first page of "Glitter" is short, so load-more ends
        click(item(tags, 2));
        assertTrue(waitFor(() -> albums.getAdapter().getItemCount() == 9, 5000));
        assertTrue(((TextView) item(albums, 0).findViewById(R.id.titleTv)).getText().toString().startsWith("Glitter"));

        // back to all albums, then load-more brings the last 2 of 26
        click(item(tags, 0));
        assertTrue(waitFor(() -> albums.getAdapter().getItemCount() == 24, 5000));
        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        pull(refresh, "mLoadMoreListener");
        assertTrue(waitFor(() -> albums.getAdapter().getItemCount() == 26, 5000));
        pull(refresh, "mRefreshListener");
        assertTrue(waitFor(() -> albums.getAdapter().getItemCount() == 24, 5000));

        // like the first album: counted for this user, and shown
        click(item(albums, 0).findViewById(R.id.likeStatusIv));
        assertTrue(waitFor(() -> content().praises.getOrDefault("101", java.util.Set.of()).contains(UID), 5000));
        assertTrue(waitFor(() -> "1".equals(((TextView) item(albums, 0).findViewById(R.id.likeNumberTv)).getText().toString()), 5000));

        // banners: a web page on the server, and in-app screens
        banners.setCurrentItem(0, false);
        layout(root);
        click(banner(banners, 0));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains(server.url() + "page/spring.html"));
    }
}
