/*
 * Lets the user choose one photo from the device albums and hands its path to a finish callback.
 * startInit stores the callback and runs init, whose initData calls loadAlbums; the album list
 * comes from the AlbumPresenter through runThread, and the first album is shown in a four-column
 * grid. Tapping the title bar toggles a dropdown list of albums, and choosing one refills the grid
 * through showAlbum and closes the list. Tapping a grid image passes its path to the callback and
 * finishes the picker; onDestroy removes the delayed task that hideList posts.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.adapter.AdapterListeners.ItemClickListener;
import com.android.commonbase.adapter.PositionListener;
import com.android.commonbase.helper.anim.AnimationHelper;
import com.android.commonbase.async.BackgroundTaskCallback;
import com.syrerex.anjounail.Bean.PhoneAlbum;
import com.syrerex.anjounail.Bean.PhoneAlbumImage;
import com.syrerex.anjounail.Other.Adapter.PhoneAlbumAdapter;
import com.syrerex.anjounail.Other.Adapter.TravelTrackPicAdapter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.contract.CenterSectionContract;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.Utils.CommonUtil.GridSpacingItemDecoration;
import com.syrerex.anjounail.presenter3.AlbumPresenter;

import java.util.ArrayList;
import java.util.List;

public class AlbumPicker<T extends MBasePresenter> extends MBaseImpl<T> implements
        CenterSectionContract, ItemClickListener,
        PositionListener {
    private TravelTrackPicAdapter gridAdapter;
    private RecyclerView gridRecyclerView;
    private PhoneAlbum selectedAlbum;
    private PhoneAlbumAdapter listAdapter;
    private View emptyLayout, listLayout, titleLayout, gridLayout;
    private ImageView arrowImage, leftTitleImage;
    private LinearLayout leftTitleLayout;
    private RecyclerView listRecyclerView;
    /**
     * Handler used only to clear the list's hide animation after it has played.
     */
    private Handler handler = new Handler();
    /**
     * Posted by hideList 200 ms after the hide animation starts, matching its duration, and
     * removed in onDestroy.
     */
    Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            listLayout.clearAnimation();
        }
    };
    /**
     * Click handler for grid images, kept apart from this class's own onItemClick, which serves
     * the album list.
     */
    ItemClickListener itemClickListener = new ItemClickListener() {

        @Override
        public void onItemClick(View view, int position) {
            // Without a finish callback, which startInit sets, a tap on an image does nothing and
            // the picker stays open.
            if (mFinishListener != null) {
                // The position is read from the grid adapter, which showAlbum fills with the
                // selected album's images.
                PhoneAlbumImage albumImage = (PhoneAlbumImage) gridAdapter
                        .getItem(position);
                mFinishListener.finish(albumImage.path);
                finish();
            }
        }
    };

    public AlbumPicker(Activity activity, Context context, boolean showTitle) {
        super(activity, context, showTitle);
    }

    @Override
    public void setListener() {
        // All four ids route to onClick below.
        setOnClick(R.id.ll_title_left, this);
        setOnClick(R.id.ll_title_right, this);
        setOnClick(R.id.titleLayout, this);
        setOnClick(R.id.ll_title_left1, this);
    }

    @Override
    public void onPositionSelected(int position) {
    }

    @Override
    public void initView() {
        arrowImage = (ImageView) findViewById(R.id.arrowIv);
        titleLayout = findViewById(R.id.titleLayout);
        emptyLayout = findViewById(R.id.empty_ll);
        gridRecyclerView = (RecyclerView) findViewById(R.id.gridImageRecyclerView);
        // Four columns, with dp_2 of spacing added by the item decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridRecyclerView.setLayoutManager(gridLayoutManager);
        gridRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_2), true));
        gridAdapter = new TravelTrackPicAdapter(
                getContext());
        gridAdapter.setOnItemClickListener(itemClickListener);
        gridAdapter.setOnDataChangeListener(this);
        gridRecyclerView.setAdapter(gridAdapter);

        listRecyclerView = (RecyclerView) findViewById(R.id.listImageRecyclerView);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new PhoneAlbumAdapter(getContext());
        // Album rows report taps to this class's onItemClick, not to the grid listener.
        listAdapter.setOnItemClickListener(this);
        listRecyclerView.setAdapter(listAdapter);

        gridLayout = findViewById(R.id.gridLayout);
        listLayout = findViewById(R.id.listLayout);

        // The left title button shows a cancel icon; its layout finishes the picker without
        // delivering a path.
        leftTitleLayout = (LinearLayout) findViewById(R.id.ll_title_left1);
        leftTitleImage = (ImageView) findViewById(R.id.iv_title_left);
        leftTitleImage.setImageResource(R.drawable.nav_btn_cancel_nor);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_title_left:
                handleBack();
                break;
            // Closes the picker outright, even when the album list is open, unlike ll_title_left,
            // which goes through handleBack.
            case R.id.ll_title_left1:
                finish();
                break;
            case R.id.titleLayout:
                // The title bar acts as a toggle: a hidden list opens, and any other state closes
                // it.
                if (listLayout.getVisibility() == View.GONE) {
                    showList();
                } else {
                    hideList();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        loadAlbums();
    }

    /**
     * Shows one album: the title text, the highlighted row in the album list (matched by album
     * name) and its images in the grid. An album with no images shows the empty layout instead of
     * the grid. Any exception, such as a null image list making size throw, is only printed, so
     * the views may be left partly updated.
     */
    private void showAlbum(PhoneAlbum album) {
        try {
            setText(R.id.tv_title, album.albumName);
            listAdapter.setSelectedAlbum(album.albumName);
            List<PhoneAlbumImage> imageList = album.imgList;
            gridAdapter.setDataList(imageList);
            if (imageList.size() > 0) {
                emptyLayout.setVisibility(View.GONE);
                gridRecyclerView.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                gridRecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAlbums() {
        // The presenter query is made in run; loadedCallback then casts the result to the album
        // list and updates the views.
        runThread(new BackgroundTaskCallback() {
            @Override
            public void loadedCallback(Object result) {
                if (result != null) {
                    try {
                        List<PhoneAlbum> albumList = (List<PhoneAlbum>) result;
                        listAdapter.setDataList(albumList);
                        // The first album is selected by default; with no albums the title bar is
                        // still shown and the empty layout replaces the grid.
                        if (albumList.size() > 0) {
                            titleLayout.setVisibility(View.VISIBLE);
                            selectedAlbum = albumList.get(0);
                            showAlbum(selectedAlbum);
                            emptyLayout.setVisibility(View.GONE);
                            gridRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            titleLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            gridRecyclerView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        CommonUtil.saveException(e);
                    }
                }
            }

            @Override
            public Object run() {
                // Any failure in the presenter, or a null result, yields an empty list, so this
                // path never returns null.
                List<PhoneAlbum> albums = null;
                try {
                    // Requires mPresenter to be an AlbumPresenter; any other presenter type throws
                    // ClassCastException, which is saved and gives an empty list.
                    AlbumPresenter albumPresenter = (AlbumPresenter) mPresenter;
                    albums = albumPresenter.getImageAlbums();
                } catch (Exception e) {
                    CommonUtil.saveException(e);
                }
                if (albums == null) {
                    albums = new ArrayList<PhoneAlbum>();
                }
                return albums;
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        PhoneAlbum album = listAdapter.getItem(position);
        // Albums are compared by reference, so tapping the row already shown only closes the list;
        // any other row replaces the grid contents first.
        if (selectedAlbum != null && selectedAlbum == album) {
            hideList();
        } else {
            selectedAlbum = album;
            showAlbum(selectedAlbum);
            hideList();
        }
    }

    /**
     * The list is set GONE at once and the slide-out animation plays over it for 200 ms;
     * hideRunnable clears that animation afterwards. The arrow rotates back to 0 degrees.
     */
    private void hideList() {
        listLayout.setVisibility(View.GONE);
        TranslateAnimation an = AnimationHelper.createHideAnimation(null);
        an.setDuration(200);
        listLayout.startAnimation(an);
        arrowImage.setRotation(0);
        handler.postDelayed(hideRunnable, 200);
    }

    /**
     * The list becomes visible and slides in over 200 ms, with the arrow rotated 180 degrees to
     * mark the open state.
     */
    private void showList() {
        listLayout.setVisibility(View.VISIBLE);
        TranslateAnimation an = AnimationHelper.createShowAnimation(null);
        an.setDuration(200);
        listLayout.startAnimation(an);
        arrowImage.setRotation(180);
    }

    /**
     * Must be called before the picker is used: it stores the callback that receives the chosen
     * path, then runs init, which sets up views, listeners and data.
     */
    public void startInit(BaseActivity.FinishCallback finishCallack) {
        this.mFinishListener = finishCallack;
        init();
    }

    /**
     * Back first closes an open album list; only a back with the list hidden finishes the picker.
     */
    public void handleBack() {
        if (listLayout.getVisibility() == View.VISIBLE) {
            hideList();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending hideRunnable so it does not touch listLayout after the picker is
        // destroyed.
        if (hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }
    }

}
