/*
 * Lets the user pick images or videos from the phone's albums, or capture new ones, and then
 * either hands the picks to a caller or opens the article publish screen. initView reads the
 * intent options and builds a four-column grid for one album's items plus a list of all albums.
 * initData loads the albums in the background through the presenter, opens the first one, and
 * fills the grid from a second background load. Tapping the title slides the album list in or out,
 * and picking an album reloads the grid. A selection travels as the string from
 * gridAdapter.getCheckPics(), with a new capture appended after "@@", and finishWithImages decides
 * where it goes.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.MvpBase.UIBase.BasePermissionActivity;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.helper.anim.AnimationHelper;
import com.android.commonbase.async.BackgroundTaskCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.share.UmengStatistics;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.Api.AResponse.model.Topic;
import com.syrerex.anjounail.Bean.PhoneAlbum;
import com.syrerex.anjounail.Bean.PhoneAlbumImage;
import com.syrerex.anjounail.Global.AppConstants;
import com.syrerex.anjounail.Other.Adapter.MultiTrackChoosePicAdapter;
import com.syrerex.anjounail.Other.Adapter.PhoneAlbumAdapter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.ArticlePublishActivity;
import com.syrerex.anjounail.UI.Found.TakePictureActivity;
import com.syrerex.anjounail.UI.Found.VideoRecordActivity;
import com.syrerex.anjounail.UI.Home.PreviewActivity;
import com.syrerex.anjounail.UI.MyCenter.MultipleAlbumActivity;
import com.syrerex.anjounail.UI.MyCenter.contract.CenterSectionContract;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.presenter3.VideoPresenter;

import java.util.ArrayList;
import java.util.List;

public class MultipleAlbumImpl<T extends MBasePresenter> extends MBaseImpl<T> implements CenterSectionContract, AdapterListeners.ItemClickListener,
        MultiTrackChoosePicAdapter.SelectCountListener {
    /**
     * Set once by the constructor; it makes the grid checkable, shows the preview bar, and stops a
     * grid tap from returning at once.
     */
    private boolean multiSelect;
    private boolean onlyImage;
    public ImageView cameraView;
    private View gridLayoutView, emptyView,listLayout;
    private RecyclerView gridRecycler, listRecycler;
    private MultiTrackChoosePicAdapter gridAdapter;
    private PhoneAlbumAdapter listAdapter;
    private View titleLayout;
    private ImageView arrowView;
    private TextView previewText, previewDoneView;
    private PhoneAlbum currentAlbum;
    /**
     * Taken from the intent extra "number", 9 if absent; given to the grid adapter and used to
     * count free slots before capturing.
     */
    private int maxCount;
    private LinearLayout titleLeftLayout;
    private ImageView titleLeftIcon;
    /**
     * When it is "choose", a finished selection goes to mFinishListener instead of the publish
     * screen.
     */
    private String action;
    /**
     * The Album or Topic from the intent, or null; passed on to the publish screen.
     */
    private Object extraData;
    private final String tag = "MultipleAlbumImpl";

    /**
     * Posts the delayed cleanup after the album list hides; onDestroy removes any pending post.
     */
    private Handler handler = new Handler();

    public MultipleAlbumImpl(Activity activity, boolean multiSelect) {
        // The activity serves as both activity and context, and asImpl is false.
        super(activity, activity, false);
        this.multiSelect = multiSelect;
    }

    @Override
    public void initView() {
        extraData = getAlbumExtra();
        action = getString("action");
        maxCount = getActivity().getIntent().getIntExtra("number", 9);
        onlyImage = getActivity().getIntent().getBooleanExtra("onlyImage", false);

        arrowView = (ImageView) findViewById(R.id.arrowIv);
        titleLayout = findViewById(R.id.titleLayout);
        previewDoneView = (TextView) findViewById(R.id.previewDone);
        previewText = (TextView) findViewById(R.id.previewTv);
        emptyView = findViewById(R.id.empty_ll);
        gridRecycler = (RecyclerView) findViewById(R.id.gridImageRecyclerView);
        // Four columns per row.
        gridRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        gridAdapter = new MultiTrackChoosePicAdapter(getActivity(),multiSelect,maxCount);
        // Grid taps go to the itemClickListener field, while album-list taps go to this object's
        // onItemClick.
        gridAdapter.setOnItemClickListener(itemClickListener);
        gridAdapter.setSelectListener(this);
        gridAdapter.setCheckable(multiSelect);
        gridRecycler.setAdapter(gridAdapter);
        gridRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each cell gets dp_2 on all four sides, so two neighbouring cells end up two dp_2
                // apart.
                int paddingLeft = view.getContext().getResources().getDimensionPixelSize(R.dimen.dp_2);
                outRect.set(paddingLeft, paddingLeft, paddingLeft, paddingLeft);
            }
        });
        listRecycler = (RecyclerView) findViewById(R.id.listImageRecyclerView);
        listRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new PhoneAlbumAdapter(getContext());
        listAdapter.setOnItemClickListener(this);
        listRecycler.setAdapter(listAdapter);
        gridLayoutView = findViewById(R.id.gridLayout);
        listLayout = findViewById(R.id.listLayout);
        titleLeftLayout = (LinearLayout) findViewById(R.id.ll_title_left1);
        titleLeftIcon = (ImageView) findViewById(R.id.iv_title_left);
        titleLeftIcon.setImageResource(R.drawable.nav_btn_cancel_nor);
        cameraView = (ImageView) findViewById(R.id.cameraIv);
        if (multiSelect) {
            findViewById(R.id.previewLayout).setVisibility(View.VISIBLE);
        }
        // Sets the preview bar before any data is loaded; with zero checked, the done button and
        // preview text start disabled.
        updatePreviewState();

    }

    @Override
    public void onSelectCountChanged(int checkedCount, int uploadedImageCount, int cameraVideoCount) {
        // The camera is usable only when nothing is checked and uploadedImageCount is below
        // cameraVideoCount; for example 0 checked, 1 uploaded and 3 allowed gives enabled at full
        // alpha, while 1 checked gives disabled at alpha 0.5.
        boolean canTakePhoto = checkedCount <= 0 && uploadedImageCount < cameraVideoCount;
        cameraView.setEnabled(canTakePhoto);
        cameraView.setAlpha(canTakePhoto ? 1f : 0.5f);
    }

    /**
     * In multi-select mode, the checked count alone sets the done label, alpha, color and enabled
     * state: with 3 checked the label gets "(3/20)" appended, alpha 1 and color_303630, while 0
     * checked gives no suffix, alpha 0.5, color_787878 and both views disabled. Single-select mode
     * hides the done view.
     */
    private void updatePreviewState() {
        if (multiSelect) {
            previewDoneView.setVisibility(View.VISIBLE);
            int checkedCount = gridAdapter.getCheckedCount();
            int pageCount = gridAdapter.getItemCount();
            String doneText = getString(R.string.diy_done);
            if(checkedCount>0){
                doneText+="("+checkedCount+"/20)";
            }
            float alpha = 1;
            if(checkedCount>0){
                alpha=1;
            }else{
                alpha=0.5f;
            }
            previewDoneView.setAlpha(alpha);
            int doneColor = R.color.color_303630;
            if(checkedCount>0) {
                doneColor = R.color.color_303630;
            }else{
                doneColor = R.color.color_787878;
            }
            previewText.setTextColor(getContext().getResources().getColor(doneColor));
            if(checkedCount>0) {
                previewDoneView.setEnabled(true);
                previewText.setEnabled(true);
            } else {
                previewDoneView.setEnabled(false);
                previewText.setEnabled(false);
            }
        } else {
            previewDoneView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        loadAlbums();
    }

    @Override
    public void setListener() {
        setOnClick(R.id.ll_title_left, this);
        setOnClick(R.id.ll_title_right, this);
        setOnClick(R.id.previewDone, this);
        setOnClick(R.id.titleLayout, this);
        setOnClick(R.id.ll_title_left1, this);
        setOnClick(R.id.previewTv, this);
        setOnClick(R.id.cameraIv, this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped, so for example the done button cannot run
        // finishWithImages twice.
        if (ViewUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.ll_title_left:
                // The first back button goes through onBackPressed, so an open album list closes
                // before the screen does; the second back button at ll_title_left1 finishes at
                // once.
                onBackPressed();
                break;
            case R.id.ll_title_left1:
                finish();
                break;
            case R.id.previewDone:
                String checkPicsIds = gridAdapter.getCheckPics();
                finishWithImages(checkPicsIds, extraData);
                break;
            case R.id.previewTv:
                String imageList = gridAdapter.getCheckPics();
                // With nothing checked the preview is skipped; otherwise a non-null result from
                // the preview screen is finished the same way as the done button.
                if (TextUtils.isEmpty(imageList)) return;
                    PreviewActivity.startSingle(getActivity(), imageList, new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object data) {
                        if (data != null) {
                            String imgs = data.toString();
                            finishWithImages(imgs, extraData);
                        }
                    }
                });
                break;
            case R.id.titleLayout:
                // The album list's visibility decides the direction of the toggle.
                if (listLayout.getVisibility() == View.GONE) {
                    showAlbumList();
                } else {
                    hideAlbumList();
                }
                break;
            case R.id.cameraIv:
                openCamera();
                UmengStatistics.onEvent(getContext(), "note_submit_tap_add");
                break;
            default:
                break;
        }
    }

    /**
     * Records the event and logs before the empty check, so an empty selection is still counted
     * but goes nowhere. Action "choose" returns the string to mFinishListener and closes.
     * Otherwise a lone video opens the publish screen with AppConstants.pendingCount and any other
     * selection uses AppConstants.defaultMode, and the screen closes in both cases.
     */
    private void finishWithImages(String checkPicsIds , Object extra) {
        UmengStatistics.onEvent(getContext(), "note_submit_tap_media");
        Logger.log("doFinish imgs : " + checkPicsIds, LogLevel.INFO);
        if (TextUtils.isEmpty(checkPicsIds)) return;
        if (action != null && action.equals("choose")) {
            mFinishListener.finish(checkPicsIds);
            finish();
            return;
        }else{
            if(isVideo2(checkPicsIds)){
                ArticlePublishActivity.newInstance(getActivity(), checkPicsIds,checkPicsIds, AppConstants.pendingCount, extra, null);
            } else{
                ArticlePublishActivity.newInstance(getActivity(), checkPicsIds, AppConstants.defaultMode, extra, null);
            }
            finish();
        }
    }

    /**
     * Returns the album or, failing that, the topic passed with the intent.
     *
     * @return
     */
    private Object getAlbumExtra() {
        Album album = (Album) getActivity().getIntent().getSerializableExtra("Album");
        Topic topic = (Topic) getActivity().getIntent().getSerializableExtra("Topic");
        // An Album takes precedence over a Topic; the result is null when neither extra is
        // present.
        return album != null ? album : topic != null ? topic : null;
    }

    private boolean isVideo2(String imgs) {
        if (imgs.contains("@@")) return false;
        return imgs.endsWith(".mp4");
    }

    private void openCamera() {
        requestCameraPermission(new SuccessCallback<String>() {
            @Override
            public void onSuccess(String path) {
                String pidppp = gridAdapter.getCheckPics();
                String finalPid = path;
                if (!TextUtils.isEmpty(pidppp)) {
                    finalPid = pidppp + "@@" + path;
                }
                finishWithImages(finalPid, extraData);
            }
        });


    }

    public void onBackPressed() {
        // Back first closes an open album list and finishes only when the list is already hidden.
        if (listLayout.getVisibility() == View.VISIBLE) hideAlbumList();else finish();
    }

    /**
     * The background run never returns null: a failure is saved and becomes an empty list. Even
     * with no albums the title bar is shown, together with the empty view instead of the grid.
     * Errors while applying the result are saved, not thrown.
     */
    private void loadAlbums() {
        runThread(new BackgroundTaskCallback() {
            @Override
            public void loadedCallback(Object object) {
                if (object != null) {
                    try {
                        List<PhoneAlbum> albumList = (List<PhoneAlbum>) object;
                        listAdapter.setDataList(albumList);
                        if (albumList.size() > 0) {
                            titleLayout.setVisibility(View.VISIBLE);
                            currentAlbum = albumList.get(0); //默认选中第一个相册
                            loadAlbumImages(currentAlbum);
                            emptyView.setVisibility(View.GONE);
                            gridRecycler.setVisibility(View.VISIBLE);
                        } else {
                            titleLayout.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.VISIBLE);
                            gridRecycler.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        CommonUtil.saveException(ex);
                    }

                }
            }

            @Override
            public Object run() {
                List<PhoneAlbum> albumList = null;

                try {
                    if (onlyImage) {
                        // mPresenter has to be a VideoPresenter; a different presenter makes the
                        // cast throw, which is caught here and leads to an empty album list.
                        albumList = ((VideoPresenter)mPresenter).getImageAlbums();
                    } else {
                        albumList = ((VideoPresenter)mPresenter).getAllAlbums();
                    }
                } catch (Exception ex) {
                    CommonUtil.saveException(ex);
                }
                return albumList != null ? albumList : new ArrayList<PhoneAlbum>();
            }

        });
    }

    private void showAlbumList() {
        // The list is made visible before the slide-in starts, so the animation can be seen; the
        // arrow turns 180 degrees to show the open state.
        listLayout.setVisibility(View.VISIBLE);
        TranslateAnimation inAnimation = AnimationHelper.createShowAnimation(null);
        inAnimation.setDuration(200);
        listLayout.startAnimation(inAnimation);
        arrowView.setRotation(180f);
    }

    private void hideAlbumList() {
        // The list is set to GONE at once while the 200 ms slide-out plays, and the animation is
        // cleared after the same 200 ms through hideListRunnable.
        listLayout.setVisibility(View.GONE);
        TranslateAnimation outAnimation = AnimationHelper.createHideAnimation(null);
        outAnimation.setDuration(200);
        listLayout.startAnimation(outAnimation);
        arrowView.setRotation(0f);
        handler.postDelayed(hideListRunnable, 200);
    }

    Runnable hideListRunnable = new Runnable() {
        @Override
        public void run() {
            listLayout.clearAnimation();
        }
    };

    @Override
    public void onItemClick(View view, int position) {
        PhoneAlbum album = listAdapter.getItem(position);
        // The albums are compared by reference; tapping the album already shown only closes the
        // list, without a reload.
        if (currentAlbum != null && currentAlbum == album) {
            hideAlbumList();
            return;
        }
        currentAlbum = album;
        loadAlbumImages(album);
        hideAlbumList();
    }

    /**
     * Asks for camera, storage and audio permissions with a message built from
     * common_nopermission, and goes on when at least one permission is granted. The free slots
     * decide the capture mode: with maxCount 9, 0 checked gives 9 and opens the video recorder,
     * while 2 checked gives 7 and opens the camera; maxCount 12 with 3 checked also gives 9. A
     * null result from either screen is ignored.
     */
    private void requestCameraPermission(SuccessCallback<String> callback) {
        String camera = getContext().getResources().getString(R.string.common_store_camera);
        String permitStr = getContext().getResources().getString(R.string.common_nopermission, camera);
        List<String> permitList = new ArrayList<>();
        permitList.add("android.permission.CAMERA");
        permitList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        permitList.add("android.permission.READ_EXTERNAL_STORAGE");
        permitList.add("android.permission.RECORD_AUDIO");

        ((MultipleAlbumActivity) getActivity()).requestPermession(permitList.toArray(new String[]{}), permitStr, new BasePermissionActivity.PermissionCallback() {
            @Override
            public void allHandled(int grantCount, int refusedCount) {
                if (grantCount > 0) {
                    int spaceCount = maxCount - gridAdapter.getCheckedCount();
                    // exactly nine free slots: record a video, otherwise take a picture
                    if (spaceCount == 9) {
                        VideoRecordActivity.newInstance(getActivity(), false, new BaseActivity.FinishCallback() {
                            @Override
                            public void finish(Object data) {
                                Log.i(tag, "VideoRecordActivity finish return:"+data);
                                if (data == null) return;
                                String pathOrId = data.toString();
                                callback.onSuccess(pathOrId);
                            }
                        });
                    } else {
                        TakePictureActivity.newInstance(getContext(), new BaseActivity.FinishCallback() {
                            @Override
                            public void finish(Object data) {
                                Log.i(tag, "TakePictureActivity finish return:"+data);
                                if (data == null) return;
                                String pathOrId = data.toString();
                                callback.onSuccess(pathOrId);
                            }
                        });
                    }
                }
            }

            @Override
            public void onAgree(String permit) {

            }

            @Override
            public void onRefuse(String permit) {

            }
        });
    }


    /**
     * The title and the highlighted album are updated at once, and album.getImages() then runs in
     * the background; its list replaces the grid data and decides whether the grid or the empty
     * view is shown. Errors while setting this up are only printed.
     */
    private void loadAlbumImages(final PhoneAlbum album) {
        try {
            setText(R.id.tv_title, album.albumName);
            listAdapter.setSelectedAlbum(album.albumName);
            runThread(new BackgroundTaskCallback() {
                @Override
                public void loadedCallback(Object object) {
                    if (object != null) {
                        List<PhoneAlbumImage> imageList = (List<PhoneAlbumImage>) object;
                        gridAdapter.setDataList(imageList);
                        if (imageList.size() > 0) {
                            emptyView.setVisibility(View.GONE);
                            gridRecycler.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            gridRecycler.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public Object run() {
                    return album.getImages();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    AdapterListeners.ItemClickListener itemClickListener = new AdapterListeners.ItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // In multi-select mode the preview views are first set from whether the selection
            // string is empty; updatePreviewState then recomputes enabled state and color from the
            // checked count. A selection ending in ".mp4" finally disables the preview text and
            // turns it grey.
            if (multiSelect) {
                String checkPicsIds = gridAdapter.getCheckPics();
                if (TextUtils.isEmpty(checkPicsIds)) {
                    previewText.setEnabled(false);
                    previewDoneView.setEnabled(false);
                    previewText.setTextColor(getContext().getResources().getColor(R.color.color_787878));
                } else {
                    previewText.setEnabled(true);
                    previewDoneView.setEnabled(true);
                    previewText.setTextColor(getContext().getResources().getColor(R.color.color_FFFFFF));
                }

                updatePreviewState();
                if (checkPicsIds.endsWith(".mp4")) {
                    previewText.setEnabled(false);
                    previewText.setTextColor(getContext().getResources().getColor(R.color.color_787878));
                }
            }
            // In single-select mode the tapped item's path is returned right away and the screen
            // closes; without a finish listener the tap changes nothing.
            if (!multiSelect && mFinishListener != null) {
                PhoneAlbumImage image = (PhoneAlbumImage) gridAdapter.getItem(position);
                mFinishListener.finish(image.path);
                finish();

            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending cleanup so it cannot touch listLayout after destruction.
        if (hideListRunnable != null) {
            handler.removeCallbacks(hideListRunnable);
        }
    }
    /**
     * Stores the finish callback before init runs, so the "choose" and single-select paths have a
     * listener to return to.
     */
    public void startInit(BaseActivity.FinishCallback finishListener){
        mFinishListener = finishListener;
        init();
    }
}
