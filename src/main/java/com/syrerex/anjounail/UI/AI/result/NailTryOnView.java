/*
 * Runs a nail try-on screen that shows a hand, either a bundled model hand or a user photo, and
 * swaps in server-rendered pictures of that hand wearing a chosen nail suit. Every request goes
 * through requestNailCombine, which builds a paged body for the presenter. Its reply fills picUrls
 * and the suit list in keyNailView, so a list position picks the matching picture. The callbacks
 * share pageIndex, hasMore, replaceList, shapeMode, selectedSuit and isCustomHand, so hand, album
 * and tab switches reset them before calling loadSuits or loadShapeSuits.
 */
package com.syrerex.anjounail.UI.AI.result;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.commonbase.Utils.Net.Retrofit.RetrofitManager;
import com.android.commonbase.Utils.Utils.BitmapUtils;
import com.android.commonbase.Utils.Utils.FileUtils2;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.toast.CommonDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syrerex.anjounail.Global.AppDirectories;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.AModel.NailShape;
import com.syrerex.anjounail.UI.AI.API.ABody.BodyAiNailCombine;
import com.syrerex.anjounail.UI.AI.API.AResponse.NailSuit;
import com.syrerex.anjounail.UI.AI.API.AResponse.NailSuitAblumsRes;
import com.syrerex.anjounail.UI.AI.API.AResponse.NailSuitCombineResponse;
import com.syrerex.anjounail.UI.AI.AView.BottomView;
import com.syrerex.anjounail.UI.AI.AView.KeyNailView;
import com.syrerex.anjounail.UI.AI.AView.ShapeNailView;
import com.syrerex.anjounail.UI.AI.AlbumListActivity;
import com.syrerex.anjounail.UI.AI.CameraAIActivity;
import com.syrerex.anjounail.UI.AI.presenter.AiNailPresenter;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.ImageUtils;
import com.syrerex.anjounail.Utils.Views.AISavePopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * T is the presenter type; mPresenter is cast to AiNailPresenter for the combine and AI calls. Tab
 * clicks from the bottom bar arrive through BottomView.ICallback.
 */
public class NailTryOnView<T extends MBasePresenter> extends MBaseImpl<T> implements BottomView.ICallback {

    /**
     * 1-based page of the next request; it is only advanced after a reply brings a full page.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Turns false once a reply holds fewer suits than pageSize or none at all; loadSuits and
     * loadShapeSuits then only dismiss the loading dialog.
     */
    private boolean hasMore = true;
    /**
     * -1 means no list item is picked; the page-1 redraw then falls back to the first picture.
     */
    private int selectedPosition = -1;
    private TextView titleRightText;
    private NailSuit selectedSuit;
    private AppCompatImageView handImage;
    private TextView useModelText;
    /**
     * Set by setHandImage and cleared by useModelHand; it picks request type 3 and the photo's own
     * size instead of the fixed model-hand size.
     */
    private boolean isCustomHand = false;
    private Drawable handDrawable;
    private String handImagePath;
    /**
     * Sent as the hand photo of custom-hand requests; a non-null value is one of the conditions
     * for confirmLeave to warn.
     */
    private String handSource;
    private ImageView cameraView;
    /**
     * Rebuilt before every request, so it never carries ids over from an earlier one.
     */
    private ArrayList<Integer> shapeIds = new ArrayList<>();
    /**
     * Relative paths that are appended to RetrofitManager.getH5Host(). In list mode they run
     * parallel to the suit list; in shape mode they are indexed by shape id minus one.
     */
    private List<String> picUrls = new ArrayList<>();
    private KeyNailView keyNailView;
    private ShapeNailView shapeNailView;
    private NailShape selectedShape;
    private BottomView bottomView;
    private boolean shapeMode = false;
    /**
     * Whether the next reply may write its suits into keyNailView and replace selectedSuit on page
     * 1; it is false when a tab switch only needs fresh pictures for the list already shown.
     */
    private boolean replaceList = true;
    /**
     * Highest page index whose suits have been written into the list, compared in
     * onScrollToLoadMore.
     */
    private int listPages = 0;
    /**
     * Finger points from the last reply that carried them; they are only sent back on custom-hand
     * shape requests.
     */
    public List<NailSuitCombineResponse.FingersDTO> fingers = new ArrayList<>();
    private String albumId;
    private int handWidth;
    private int handHeight;
    /**
     * Set by save and by a successful favourite, and it stops confirmLeave from asking.
     */
    private boolean hasSaved;
    /**
     * Size used for the model hand, both in Glide overrides and in the request body.
     */
    private static final int IMAGE_WIDTH = 1125;
    private static final int IMAGE_HEIGHT = 1338;

    /**
     * albumId may be null or empty, in which case loadSuits asks for type 1 instead of type 2.
     */
    public NailTryOnView(Activity activity, String albumId) {
        super(activity, activity, false);
        this.albumId = albumId;
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initView() {
        useModelText = findViewById(R.id.tv_use_moter);
        cameraView = findViewById(R.id.cameraIv);
        titleRightText = findViewById(R.id.tv_title_right);
        handImage = findViewById(R.id.iv_ai_hand);
        keyNailView = new KeyNailView(findViewById(R.id.key_nail_view));
        shapeNailView = new ShapeNailView(findViewById(R.id.shape_nail_view));
        bottomView = new BottomView(findViewById(R.id.bottomView));
        // No suit is selected yet, so this leaves the title-right button disabled and grey.
        refreshRightButton();
    }

    @Override
    public void setListener() {
        setOnClick(R.id.iv_title_left, this);
        setOnClick(R.id.cameraIv, this);
        setOnClick(R.id.tv_title_right, this);
        setOnClick(R.id.tv_use_moter, this);
        bottomView.setCallback(this);
        keyNailView.setCallback(new KeyNailView.ICallback() {
            @Override
            public boolean onClickDefault() {
                // Clears the selection and draws the bare hand again: the custom photo at its own
                // size, or the model hand at the fixed size.
                selectedSuit = null;
                selectedPosition = -1;
                refreshRightButton();

                if (isCustomHand) {
                    RequestOptions options = new RequestOptions()
                            .override(handWidth, handHeight)
                            .dontAnimate();
                    Glide.with(getActivity())
                            .load(handImagePath)
                            .apply(options)
                            .into(handImage);
                } else {
                    RequestOptions options = new RequestOptions().override(IMAGE_WIDTH, IMAGE_HEIGHT).dontAnimate();
                    Glide.with(getActivity()).load(R.drawable.img_hand)
                            .apply(options)
                            .into(handImage);
                }
                return false;
            }

            @Override
            public void onClickNewAlbum() {
                startActivityForResult(AlbumListActivity.class);
            }

            @Override
            public void onItemClick(int position, NailSuit item) {
                selectedSuit = item;
                selectedPosition = position;
                refreshRightButton();
                // The rendered picture is only loaded when the position lies inside picUrls; the
                // placeholder keeps the bare hand visible while it loads.
                keyNailView.setShowFingerImage(true);
                if (picUrls != null && picUrls.size() > 0 && position < picUrls.size()) {
                    RequestOptions options;
                    if (isCustomHand) {
                        options = new RequestOptions().override(handWidth, handHeight).placeholder(handDrawable).dontAnimate();
                    } else {
                        options = new RequestOptions()
                                .override(IMAGE_WIDTH, IMAGE_HEIGHT)
                                .placeholder(R.drawable.img_hand)
                                .dontAnimate();
                    }
                    Glide.with(getActivity()).load(RetrofitManager.getH5Host() + picUrls.get(position))
                            .apply(options)
                            .into(handImage);
                }
            }

            @Override
            public void onScrollToLoadMore() {
                // Pages the list already holds only refill picUrls; replaceList is turned back on
                // once the next page is new to the list.
                replaceList = pageIndex > listPages;
                loadSuits();
            }
        });

        shapeNailView.setCallback(new ShapeNailView.ICallback() {
            @Override
            public void onNailShapeChanged(int position, NailShape item) {
                // The shape is stored even with no suit selected, so that later loadSuits calls
                // can use it. The picture index is the given position, which in shape mode matches
                // one picture per shape.
                selectedShape = item;
                if (selectedSuit == null) {
                    return;
                }

                if (picUrls != null && picUrls.size() > 0 && position < picUrls.size()) {
                    RequestOptions options;
                    if (isCustomHand) {
                        options = new RequestOptions()
                                .override(handWidth, handHeight)
                                .placeholder(handDrawable)
                                .dontAnimate();
                    } else {
                        options = new RequestOptions()
                                .override(IMAGE_WIDTH, IMAGE_HEIGHT)
                                .placeholder(R.drawable.img_hand)
                                .dontAnimate();
                    }
                    Glide.with(getActivity())
                            .load(RetrofitManager.getH5Host() + picUrls.get(position))
                            .apply(options)
                            .into(handImage);
                }
            }

            @Override
            public void onNailLengthChanged(int position) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                handleBack();
                break;
            case R.id.tv_use_moter:
                // Switching to the model hand goes through confirmLeave, so an unsaved custom
                // design triggers a prompt first.
                confirmLeave(new SuccessCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        useModelHand();
                    }
                });

                break;
            case R.id.tv_title_right:
                showSavePopup(v);
                break;
            case R.id.cameraIv:
                startActivityForResult(CameraAIActivity.class);
                // The camera screen is opened first; the presenter's nailAI is only called when
                // the user is logged in.
                if (isLogined(false)) {
                    ((AiNailPresenter) mPresenter).nailAI();
                }
                break;
            default:
                break;
        }
    }

    private void loadData() {
        // Shows the loading dialog and draws the model hand before the request, then loads page 1
        // with the list replaced. Callers reset pageIndex and hasMore beforehand.
        showLoading(false).show();
        RequestOptions options = new RequestOptions().override(IMAGE_WIDTH, IMAGE_HEIGHT).dontAnimate();
        Glide.with(getActivity()).load(R.drawable.img_hand).apply(options).into(handImage);
        replaceList = true;
        loadSuits();
    }

    /**
     * Saving is only offered while a suit is selected; the button is enabled and black then, and
     * disabled and grey otherwise.
     */
    private void refreshRightButton() {
        if (selectedSuit != null) {
            titleRightText.setEnabled(true);
            titleRightText.setTextColor(getContext().getResources().getColor(R.color.color_000000));
        } else {
            titleRightText.setEnabled(false);
            titleRightText.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        }
    }

    private void collectAlbum() {
        if (this.selectedSuit == null) {
            return;
        }
        // Adds the selected suit's album to the favourites. On success the design counts as saved,
        // so leaving no longer asks.
        mPresenter.albumCollectAdd(this.selectedSuit.albumsId, new SuccessCallback() {
            @Override
            public void onSuccess(Object o) {
                NailTryOnView.this.hasSaved = true;
                NailTryOnView.this.hideLoadingDialog();
                String saveTips = getContext().getString(R.string.diy_successfully_collect);
                showToastTips(saveTips, true);
            }
        });
    }

    private void loadSuits() {
        // Uses the selected shape's id when it is non-zero, otherwise shape 1. The type is 3 for a
        // custom hand, with the photo, its size and source 0; type 2 when an album id is set; type
        // 1 otherwise. Types 2 and 1 use the model size and source 1.
        if (!hasMore) {
            showLoading(false).dismiss();
            return;
        }
        shapeIds.clear();
        if (this.selectedShape != null && this.selectedShape.id != 0) {
            shapeIds.add(this.selectedShape.id);
        } else {
            shapeIds.add(1);
        }
        if (isCustomHand) {
            requestNailCombine(3, 1, handSource, handWidth, handHeight, "hand.png", null, 0, shapeIds, albumId, null);
        } else if (!TextUtils.isEmpty(albumId)) {
            requestNailCombine(2, 1, null, IMAGE_WIDTH, IMAGE_HEIGHT, "model.png", null, 1, shapeIds, albumId, null);
        } else {
            requestNailCombine(1, 1, null, IMAGE_WIDTH, IMAGE_HEIGHT, "model.png", null, 1, shapeIds, null, null);
        }
    }

    private void loadShapeSuits() {
        if (!hasMore) {
            showLoading(false).dismiss();
            return;
        }
        // Asks at stage 2 for shapes 1 to 5 of the selected suit alone, giving one picture per
        // shape. It reads selectedSuit.albumsId, so onClickShapeNail only calls it once a suit is
        // set.
        shapeIds.clear();
        shapeIds.add(1);
        shapeIds.add(2);
        shapeIds.add(3);
        shapeIds.add(4);
        shapeIds.add(5);
        List<NailSuit> nailSuitList = new ArrayList<>();
        nailSuitList.add(selectedSuit);
        if (isCustomHand) {
            requestNailCombine(3, 2, handSource, handWidth, handHeight, "hand.png", nailSuitList, 0, shapeIds, selectedSuit.albumsId, fingers);
        } else {
            requestNailCombine(1, 2, null, IMAGE_WIDTH, IMAGE_HEIGHT, "model.png", nailSuitList, 1, shapeIds, selectedSuit.albumsId, null);
        }
    }

    /**
     * 请求美甲组合
     *
     * @param imageType  图片类型
     * @param stage      当前阶段
     * @param handPhoto  手图
     * @param width      宽度
     * @param height     高度
     * @param name       名称
     * @param suitList   美甲款式集合
     * @param suitSource 美甲款式来源
     * @param shapeIds   美甲形状
     * @param suitId     美甲款式id
     * @param mFingers   手指点列表
     */
    private void requestNailCombine(int imageType, int stage, String handPhoto, int width, int height,
                                    String name, List<NailSuit> suitList, int suitSource,
                                    List<Integer> shapeIds, String suitId, List<NailSuitCombineResponse.FingersDTO> mFingers) {
        // The body takes the current pageIndex and pageSize, so a caller must reset pageIndex
        // before a fresh load.
        BodyAiNailCombine body = new BodyAiNailCombine(pageIndex, pageSize, imageType, stage,
                handPhoto, width, height, name, suitList, suitSource, shapeIds, suitId,
                true, mFingers);

        ((AiNailPresenter) this.mPresenter).combineNailSuit(body, new ResultCallback<NailSuitCombineResponse>() {
            @Override
            public void onSuccess(NailSuitCombineResponse response) {
                showLoading(false).dismiss();
                // A missing reply or one without pictures leaves pageIndex, hasMore and the view
                // unchanged; the loading dialog is still dismissed.
                if (response == null) return;
                if (response.picSetsUrl == null || response.picSetsUrl.size() == 0)
                    return;
                // Fingers are only replaced when the reply carries them, so an earlier set
                // survives replies without any.
                if (response.fingers != null) {
                    fingers.clear();
                    fingers.addAll(response.fingers);
                }
                // picUrls follows the suit list: page 1 replaces it and later pages append, so a
                // list position indexes the URL of the same suit.
                if (pageIndex == 1) {
                    picUrls.clear();
                }
                picUrls.addAll(response.picSetsUrl);
                // listPages records the page only when the list was actually written.
                if (replaceList && response.nailSuitList != null) {
                    if (pageIndex == 1) {
                        keyNailView.setDataList(response.nailSuitList);
                        keyNailView.setShowFingerImage(true);
                    } else {
                        keyNailView.addDataList(response.nailSuitList);
                    }
                    listPages = pageIndex;
                }

                if (pageIndex == 1) {
                    // On page 1 the first suit becomes the selection when the list was replaced or
                    // nothing was chosen; selectedPosition is left as it was.
                    if ((replaceList || selectedSuit == null) && response.nailSuitList != null && response.nailSuitList.size() > 0) {
                        selectedSuit = response.nailSuitList.get(0);
                        refreshRightButton();
                    }
                    RequestOptions options;
                    if (isCustomHand) {
                        options = new RequestOptions()
                                .override(width, height)
                                .placeholder(handDrawable)
                                .dontAnimate();
                    } else {
                        options = new RequestOptions()
                                .override(IMAGE_WIDTH, IMAGE_HEIGHT)
                                .placeholder(R.drawable.img_hand)
                                .dontAnimate();
                    }
                    // Shape mode shows the picture of the chosen shape: for example, id 3 loads
                    // picUrls index 2, but only if at least 3 pictures arrived. No shape, or id 0,
                    // shows the first picture.
                    if (shapeMode) {
                        if (selectedShape != null && selectedShape.id > 0) {
                            if (picUrls.size() >= selectedShape.id) {
                                Glide.with(getActivity())
                                        .load(RetrofitManager.getH5Host() + picUrls.get(selectedShape.id - 1))
                                        .apply(options)
                                        .into(handImage);
                            }
                        } else {
                            Glide.with(getActivity())
                                    .load(RetrofitManager.getH5Host() + picUrls.get(0))
                                    .apply(options)
                                    .into(handImage);
                        }
                    } else {
                        // List mode shows the selected position's picture; -1 becomes index 0
                        // through Math.max, and an out-of-range position draws nothing.
                        if (picUrls.size() > selectedPosition) {
                            Glide.with(getActivity())
                                    .load(RetrofitManager.getH5Host() + picUrls.get(Math.max(selectedPosition, 0)))
                                    .apply(options)
                                    .into(handImage);
                        }
                    }
                }

                // With pageSize 20, a reply of 20 suits moves to the next page and keeps paging. A
                // reply of 13 suits, or none, ends paging and leaves pageIndex where it was.
                if (response.nailSuitList == null || response.nailSuitList.size() != pageSize) {
                    hasMore = false;
                } else {
                    pageIndex++;
                    hasMore = true;
                }
            }

            @Override
            public void onFailed(String errMsg, String errCode) {
                // A failure only dismisses the loading dialog; pageIndex and hasMore stay put, so
                // the same page can be requested again.
                showLoading(false).dismiss();
            }

        });
    }

    private void showSavePopup(View v) {
        // Opens the save popup anchored at the bottom of the given view.
        new AISavePopupWindow(getActivity(), new AISavePopupWindow.ICallback() {
            @Override
            public void favorite() {
                // Favouriting needs both a network connection and a logged-in user. Without a
                // network a warning toast is shown; without a login nothing happens here.
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    if (isLogined()) {
                        mPresenter.nailAI();
                        collectAlbum();
                    }
                } else {
                    String saveTips = NailTryOnView.this.getString(R.string.diy_share_favorite_failed_tips);
                    NailTryOnView.this.showToastTips(saveTips, R.drawable.taost_ico_warning);
                }
            }


            @Override
            public void submitCommunity() {

            }

            @Override
            public void save() {
                // Marks the design as saved, then captures what handImage currently shows into a
                // bitmap and writes it as a JPEG under DCIM/Camera on external storage. The
                // directory is created when it is missing.
                NailTryOnView.this.hasSaved = true;
                mPresenter.nailAI();
                Bitmap viewBitmap = ImageUtils.getViewBitmap(handImage);
                if (viewBitmap != null && !viewBitmap.isRecycled()) {
                    AppDirectories directories = AppDirectories.getInstance();
                    String rootPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
                    File bitmapFile = new File(rootPath);
                    if (!bitmapFile.exists()) {
                        bitmapFile.mkdirs();
                    }
                    // Named "pre_" plus the AppDirectories timestamp.
                    bitmapFile = new File(rootPath, "pre_" + directories.getTimestamp() + ".jpg");
                    BitmapUtils.saveBitmap(NailTryOnView.this.getContext(), viewBitmap, bitmapFile);
                    // 释放内存
                    viewBitmap.recycle();

                    // 刷新相册
                    FileUtils2.notifyGallery(bitmapFile.getAbsolutePath(), NailTryOnView.this.getContext());
                    NailTryOnView.this.showToastTips(NailTryOnView.this.getString(R.string.diy_share_saved_success), true);
                }
            }
        }).showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClickKeyNail() {
        keyNailView.setVisible(View.VISIBLE);
        shapeNailView.setVisible(View.GONE);
        pageIndex = 1;
        hasMore = true;
        shapeMode = false;
        replaceList = false;
        showLoading(false).show();
        loadSuits();
    }

    @Override
    public void onClickShapeNail() {
        shapeNailView.setVisible(View.VISIBLE);
        keyNailView.setVisible(View.GONE);
        if (selectedSuit == null) {
            return;
        }
        pageIndex = 1;
        hasMore = true;
        shapeMode = true;
        replaceList = false;
        showLoading(false).show();
        loadShapeSuits();
    }

    /**
     * After confirmation, back finishes the screen when the camera button is visible, which means
     * the model hand is showing; otherwise it returns to the model hand.
     */
    public void handleBack() {
        confirmLeave(new SuccessCallback() {
            @Override
            public void onSuccess(Object o) {
                if (cameraView.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    useModelHand();
                }
            }
        });
    }

    /**
     * Drops every custom-hand and album setting and resets paging, selection, panels and the
     * bottom bar before loadData. Clearing albumId makes loadSuits use type 1.
     */
    private void useModelHand() {
        useModelText.setVisibility(View.GONE);
        cameraView.setVisibility(View.VISIBLE);
        isCustomHand = false;
        hasMore = true;
        pageIndex = 1;
        albumId = null;
        handSource = null;
        shapeNailView.setData(false);
        selectedPosition = -1;
        selectedSuit = null;
        keyNailView.setVisible(View.VISIBLE);
        shapeNailView.setVisible(View.GONE);
        bottomView.reset();
        shapeMode = false;
        loadData();
    }

    /**
     * Resets paging and selection and reloads with the list replaced. isCustomHand is kept, so a
     * custom hand still requests type 3, now with this album id.
     */
    public void reloadForAlbum(String albumId) {
        this.albumId = albumId;
        this.pageIndex = 1;
        this.hasMore = true;
        this.selectedSuit = null;
        this.selectedPosition = -1;
        this.replaceList = true;
        showLoading(false).show();
        loadSuits();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && data.hasExtra("albumId")) {
            this.albumId = data.getStringExtra("albumId");
            this.pageIndex = 1;
            this.hasMore = true;
            this.replaceList = true;
            showLoading(false).show();
            loadSuits();
        }
    }

    private void confirmLeave(SuccessCallback back) {
        // Asks only when a suit is selected on a custom hand and the design is unsaved. Button 2
        // goes ahead; any other button just closes the dialog.
        if (this.selectedSuit != null && this.handSource != null && !this.hasSaved) {
            showTwoBtnDialog(getString(R.string.home_use_model_hand),
                    getString(R.string.home_design_lost_tip), getString(R.string.common_cancel),
                    getString(R.string.common_ok)).setButtonClickListener(new CommonDialog.DialogButtonListener() {
                @Override
                public void onClickListener(int btn, CommonDialog dialog) {
                    dialog.dimissDialog();
                    if (btn == 2) {
                        back.onSuccess(null);
                    }
                }
            }).showDialog();
        } else {
            back.onSuccess(null);
        }
    }

    /**
     * Decodes the photo once into handDrawable, which is used as the placeholder while rendered
     * pictures load. It then switches to custom-hand mode with fresh paging and selection, swaps
     * the camera button for the use-model text, and loads page 1.
     */
    public void setHandImage(String handImage, String handSource,
                             NailSuitAblumsRes suitsAlbum,
                             int handWidth, int handHeight) {

        this.handImagePath = handImage;
        Bitmap bitmap = BitmapFactory.decodeFile(handImage);
        this.handDrawable = new BitmapDrawable(getActivity().getResources(), bitmap);
        this.handSource = handSource;
        this.hasSaved = false;
        this.isCustomHand = true;
        this.replaceList = true;
        this.hasMore = true;
        this.pageIndex = 1;
        this.selectedPosition = -1;
        this.selectedSuit = null;
        keyNailView.setVisible(View.VISIBLE);
        shapeNailView.setVisible(View.GONE);
        bottomView.reset();
        this.shapeMode = false;
        this.handWidth = handWidth;
        this.handHeight = handHeight;
        shapeNailView.setData(false);
        useModelText.setVisibility(View.VISIBLE);
        cameraView.setVisibility(View.GONE);
        showLoading(false).show();
        loadSuits();
    }
}
