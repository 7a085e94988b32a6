/*
 * Drives a nail try-on screen. It shows a hand picture, either the built-in hand with template
 * recognition data or a user photo with its recognition result, and draws the chosen nail suit's
 * images over the fingers. It also pages more suits into the key-nail list. Data enters through
 * showResult, switchAlbum, onActivityResult and initData, and every further page goes through
 * loadNextPage. That method picks one of three presenter queries using the shared pageIndex,
 * hasMore, preferResultData, albumsRes and albumId fields. selectedSuit drives the save button and
 * favourites, while imagePath and hasSaved decide whether leaving asks for confirmation.
 * setListener uses the panels built in initView, so initView has to run first.
 */
package com.syrerex.anjounail.UI.AI.result;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.commonbase.Utils.Utils.BitmapUtils;
import com.android.commonbase.Utils.Utils.FileUtils2;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.toast.CommonDialog;
import com.syrerex.anjounail.Global.AppDirectories;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.AModel.NailShape;
import com.syrerex.anjounail.UI.AI.API.ABody.BodyAiNailSuit;
import com.syrerex.anjounail.UI.AI.API.AResponse.HandMoter;
import com.syrerex.anjounail.UI.AI.API.AResponse.NailSuit;
import com.syrerex.anjounail.UI.AI.API.AResponse.NailSuitAblumsRes;
import com.syrerex.anjounail.UI.AI.API.AResponse.Tag;
import com.syrerex.anjounail.UI.AI.AView.AIImageView;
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
import java.util.List;

/**
 * Generic over the presenter type, but the paging, template and camera paths cast mPresenter to
 * AiNailPresenter, so those paths need that type at runtime.
 */
public class NailAiResultView<T extends MBasePresenter> extends MBaseImpl<T>
        implements BottomView.ICallback {
    private TextView useModelButton;
    private ImageView cameraImageView;
    private TextView saveButton;
    private View extraView;
    private AIImageView fingerImageView;
    private KeyNailView keyNailPanel;
    private ShapeNailView shapeNailPanel;
    private BottomView bottomPanel;

    /**
     * Holds the shown user photo; resetHandImage sets it to null, so a null value means the
     * built-in hand is displayed and confirmLeave will not prompt.
     */
    private String imagePath;
    /**
     * The suit drawn on the fingers; null means none is chosen, which disables saving and makes
     * collectAlbum do nothing.
     */
    private NailSuit selectedSuit;
    private String albumId;
    /**
     * One-based number of the next page to request; it only advances when a full page of pageSize
     * items arrives.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Cleared when a page comes back shorter than pageSize, after which loadNextPage returns at
     * once until something resets it.
     */
    private boolean hasMore = true;
    /**
     * When true and albumsRes is present, paging repeats the image-search query; showResult sets
     * it and switchAlbum clears it.
     */
    private boolean preferResultData = true;
    private NailSuitAblumsRes albumsRes;
    /**
     * Set after a save to the gallery or a successful favourite so that leaving no longer asks for
     * confirmation; showResult clears it for each new photo.
     */
    private boolean hasSaved;

    private boolean pendingRefresh = false;

    private int unusedCount = 0;

    private boolean unusedEnabled = false;

    public NailAiResultView(Activity context, String albumId) {
        super(context, context, false);
        this.albumId = albumId;
    }

    /**
     * Enables the right title button only while a suit is selected and greys its text otherwise;
     * it must run after every change to selectedSuit.
     */
    private void updateSaveButton() {
        if (selectedSuit != null) {
            saveButton.setEnabled(true);
            saveButton.setTextColor(getContext().getResources().getColor(R.color.color_000000));
        } else {
            saveButton.setEnabled(false);
            saveButton.setTextColor(getContext().getResources().getColor(R.color.color_999999));
        }
    }

    /**
     * Adds the selected suit's album to favourites; hasSaved and the success toast are only set in
     * the success callback, so a failed request leaves the leave-confirmation in place.
     */
    private void collectAlbum() {
        if (selectedSuit == null) return;
        mPresenter.albumCollectAdd(selectedSuit.albumsId, new SuccessCallback() {
            @Override
            public void onSuccess(Object o) {
                hasSaved = true;
                hideLoadingDialog();
                String msg = getContext().getString(R.string.diy_successfully_collect);
                showToastTips(msg, true);
            }
        });
    }

    private void loadImage(String imagePath) {
        Bitmap bmp = BitmapUtils.loadBitmap(getContext(), imagePath);
        fingerImageView.setImageBitmap(bmp);
    }

    /**
     * Applies an image-search response: it keeps it in albumsRes for later pages, loads the hand
     * recognition data, and fills the suit list with the first suit preselected and drawn.
     */
    private void applyAlbumData(NailSuitAblumsRes data) {
        if (data == null) return;
        this.albumsRes = data;
        //手部模型
        HandMoter handMoter = data.getHandMoter();
        if (handMoter != null) {
            // A recognised hand starts with no nail length adjustment: the slider is disabled at 0
            // and the length factor is 1.
            shapeNailPanel.setFinger(true);
            shapeNailPanel.setProgressAble(false);
            shapeNailPanel.setProgress(0);
            fingerImageView.setRecognizeData(handMoter, false);
            fingerImageView.setFingerAddLength(1f);
        }
        //相册套图
        List<NailSuit> nailSuitList = data.nailSuitList;

        if (nailSuitList != null && nailSuitList.size() > 0) {
            keyNailPanel.setShowFingerImage(true);
            fingerImageView.setShowFingerImage(true);
            keyNailPanel.setDataList(nailSuitList);
            selectedSuit = nailSuitList.get(0);
            updateSaveButton();
            fingerImageView.setFingersImageData(selectedSuit.getImages());
        }

        // With pageSize 10, a list of 10 moves pageIndex from 1 to 2 and keeps hasMore, so the
        // next scroll asks for page 2; a list of 7, or a null list, stops paging.
        if (nailSuitList != null && nailSuitList.size() == pageSize) {
            pageIndex++;
            hasMore = true;
        } else {
            hasMore = false;
        }
    }

    /**
     * The search result wins over an album id, and the album id wins over the general
     * recommendation page; with hasMore false no request is made.
     */
    private void loadNextPage() {
        if (!hasMore) return;
        if (albumsRes != null && preferResultData) {//基于图片搜索返回的结果
            loadBodyNailSuits();
        } else if (!TextUtils.isEmpty(albumId)) {
            loadAlbumNailSuits();
        } else {
            loadRecommendSuits();
        }
    }

    /**
     * Goes back to the built-in hand: it decodes and resizes the drawable, resets the shape panel
     * and clears imagePath. The template recognition data arrives later through the presenter
     * callback and is ignored if null.
     */
    private void resetHandImage() {
        Bitmap bmp = BitmapUtils.resizeBitmap(BitmapFactory.decodeResource(getContext()
                .getResources(), R.drawable.img_hand), 1125, 1338);
        fingerImageView.setImageBitmap(bmp);
        shapeNailPanel.setData(false);
        imagePath = null;

        // 加载手部模板
        ((AiNailPresenter) mPresenter).buildDefaultHandMoter(new SuccessCallback<HandMoter>() {
            @Override
            public void onSuccess(HandMoter handMoter) {
                if (handMoter != null) {
                    fingerImageView.setRecognizeData(handMoter, true);
                    fingerImageView.setFingerAddLength(1f);
                }
            }
        });
    }

    /**
     * Repeats the search with the tags and flag from the stored response and the current page.
     * Unlike the other two loaders it leaves selectedSuit untouched on page 1.
     */
    private void loadBodyNailSuits() {
        List<Tag> bodyTagList = albumsRes.tagList;
        boolean nailSuitFlag = albumsRes.nailSuitFlag;
        BodyAiNailSuit bodyAiNailSuit =
                new BodyAiNailSuit(albumId, nailSuitFlag, bodyTagList, pageIndex, pageSize);
        ((AiNailPresenter) mPresenter).queryNailSuitAgain(bodyAiNailSuit, new SuccessCallback<List<NailSuit>>() {
            @Override
            public void onSuccess(List<NailSuit> nailSuitList) {
                // pageIndex is read when the response arrives: page 1 replaces the list and later
                // pages append. After showResult a full first page has already moved it to 2, so
                // this query then appends.
                if (pageIndex == 1) {
                    keyNailPanel.setDataList(nailSuitList);
                } else {
                    keyNailPanel.addDataList(nailSuitList);
                }
                if (nailSuitList != null && nailSuitList.size() == pageSize) {
                    pageIndex++;
                    hasMore = true;
                } else {
                    hasMore = false;
                }
            }
        });
    }

    /**
     * Loads one page of a specific album; on page 1 the first suit becomes the selection and is
     * drawn on the fingers.
     */
    private void loadAlbumNailSuits() {
        ((AiNailPresenter) mPresenter).queryNailSuitsByAlbum(albumId, pageIndex, pageSize, new SuccessCallback<List<NailSuit>>() {
            @Override
            public void onSuccess(List<NailSuit> nailSuitList) {
                if (pageIndex == 1) {
                    keyNailPanel.setDataList(nailSuitList);
                } else {
                    keyNailPanel.addDataList(nailSuitList);
                }
                if (pageIndex == 1 && nailSuitList != null && nailSuitList.size() > 0) {
                    NailSuit nailSuit = nailSuitList.get(0);
                    selectedSuit = nailSuit;
                    updateSaveButton();
                    fingerImageView.setFingersImageData(nailSuit.getImages());
                }
                // The same full-page rule as applyAlbumData: an exact pageSize count means another
                // page may exist.
                if (nailSuitList != null && nailSuitList.size() == pageSize) {
                    pageIndex++;
                    hasMore = true;
                } else {
                    hasMore = false;
                }
            }
        });
    }

    /**
     * Loads one page of general suits when there is neither a search result nor an album id,
     * selecting the first suit on page 1 like the album loader.
     */
    private void loadRecommendSuits() {
        ((AiNailPresenter) mPresenter).queryNailSuitPage(pageIndex, pageSize, new SuccessCallback<List<NailSuit>>() {
            @Override
            public void onSuccess(List<NailSuit> nailSuitList) {
                if (pageIndex == 1) {
                    keyNailPanel.setDataList(nailSuitList);
                } else {
                    keyNailPanel.addDataList(nailSuitList);
                }
                if (pageIndex == 1 && nailSuitList != null && nailSuitList.size() > 0) {
                    NailSuit nailSuit = nailSuitList.get(0);
                    selectedSuit = nailSuit;
                    updateSaveButton();
                    fingerImageView.setFingersImageData(nailSuit.getImages());
                }
                if (nailSuitList != null && nailSuitList.size() == pageSize) {
                    pageIndex++;
                    hasMore = true;
                } else {
                    hasMore = false;
                }
            }
        });
    }

    private void showSavePopup(View view) {
        AISavePopupWindow popupWindow =
                new AISavePopupWindow(getActivity(), new AISavePopupWindow.ICallback() {
                    @Override
                    public void favorite() {
                        // Favouriting needs a network connection and a logged-in user; without a
                        // network only a warning toast is shown, and if not logged in nothing
                        // happens.
                        if (NetworkUtils.isNetworkAvailable(getContext())) {
                            if (!isLogined()) return;
                            mPresenter.nailAI();
                            collectAlbum();
                        } else {
                            String msg = getString(R.string.diy_share_favorite_failed_tips);
                            showToastTips(msg, R.drawable.taost_ico_warning);
                        }
                    }

                    @Override
                    public void save() {
                        // hasSaved is set before the capture, so it stays set even if the capture
                        // returns early.
                        hasSaved = true;
                        mPresenter.nailAI();
                        Bitmap bitmap = ImageUtils.getViewBitmap(fingerImageView);
                        if (bitmap == null || bitmap.isRecycled()) return;
                        RectF rectF = fingerImageView.getImageRect();
                        // Crops the view capture to the drawn image area, trimming one pixel from
                        // the top. For a rect top of 10.6 and height 500.4, y becomes 11 and
                        // height 499.
                        int x = (int) rectF.left;
                        int y = 1 + (int) rectF.top;
                        int width = (int) rectF.width();
                        int height = -1 + (int) rectF.height();
                        // The crop only happens when both offsets are positive; an image touching
                        // the view's left or top edge saves the whole view. A failing crop is
                        // caught and the uncropped capture is kept.
                        if (x > 0 && y > 0) {
                            try {
                                bitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        AppDirectories dir = AppDirectories.getInstance();
                        // Writes into the camera folder of external storage, creating it if
                        // needed; the name is a "pre_" prefix plus the timestamp from
                        // AppDirectories.
                        String path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
                        File dirFile = new File(path);
                        if (!dirFile.exists()) {
                            dirFile.mkdirs();
                        }
                        File file = new File(path, "pre_" + dir.getTimestamp() + ".jpg");
                        BitmapUtils.saveBitmap(getContext(), bitmap, file);
                        // The bitmap is recycled once written, then the gallery is told about the
                        // file so it appears there.
                        bitmap.recycle();
                        FileUtils2.notifyGallery(file.getAbsolutePath(), getContext());
                        String msg = getString(R.string.diy_share_saved_success);
                        showToastTips(msg, true);
                    }

                    @Override
                    public void submitCommunity() {
                    }
                });
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Runs the callback at once when nothing could be lost: no suit, the built-in hand, or already
     * saved. Otherwise a two-button dialog appears, and only button 2 continues; any other button
     * just closes it.
     */
    private void confirmLeave(final SuccessCallback callback) {
        // 无需保存
        if (selectedSuit == null || imagePath == null || hasSaved) {
            callback.onSuccess(null);
            return;
        }
        // 弹框
        showTwoBtnDialog(getString(R.string.home_use_model_hand), getString(R.string.home_design_lost_tip),
                getString(R.string.common_cancel), getString(R.string.common_ok))
                .setOnButtonClickListener(new CommonDialog.DialogButtonListener() {
                    @Override
                    public void onClickListener(int button, final CommonDialog dialog) {
                        dialog.dimissDialog();
                        if (button == 2) {
                            callback.onSuccess(null);
                        }
                    }
                }).showDialog();
    }

    /**
     * Shows the built-in hand first, then requests the first page of suits.
     */
    private void loadData() {
        resetHandImage();
        loadNextPage();
    }

    /**
     * If the camera button is visible, the built-in hand is showing and back finishes the screen.
     * Otherwise back returns from a user photo to the built-in hand, after confirmLeave agrees.
     */
    public void handleBack() {
        confirmLeave(new SuccessCallback() {
            @Override
            public void onSuccess(Object o) {
                if (cameraImageView.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    useModelButton.setVisibility(View.GONE);
                    cameraImageView.setVisibility(View.VISIBLE);
                    resetHandImage();
                }
            }
        });
    }

    /**
     * Restarts paging at page 1 for the given album and stops preferring the stored search result.
     */
    public void switchAlbum(String albumId) {
        this.albumId = albumId;
        pageIndex = 1;
        hasMore = true;
        preferResultData = false;
        loadNextPage();
    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initView() {
        useModelButton = (TextView) findViewById(R.id.tv_use_moter);
        cameraImageView = (ImageView) findViewById(R.id.cameraIv);
        saveButton = (TextView) findViewById(R.id.tv_title_right);
        fingerImageView = (AIImageView) findViewById(R.id.iv_ai_hand);

        keyNailPanel = new KeyNailView(findViewById(R.id.key_nail_view));
        shapeNailPanel = new ShapeNailView(findViewById(R.id.shape_nail_view));
        bottomPanel = new BottomView(findViewById(R.id.bottomView));

        updateSaveButton();
    }

    /**
     * Shows a user photo with its recognition result: it resets the save flag and paging, clears
     * old recognition data, and swaps the camera button for the use-model button before applying
     * the result.
     */
    public void showResult(String imagePath, NailSuitAblumsRes result) {
        //图片路径
        this.imagePath = imagePath;
        hasSaved = false;
        preferResultData = true;
        pageIndex = 1;
        //状态
        fingerImageView.setRecognizeData(null, false);
        shapeNailPanel.setData(true);
        useModelButton.setVisibility(View.VISIBLE);
        cameraImageView.setVisibility(View.GONE);
        //显示图片
        loadImage(imagePath);
        //识别结果
        applyAlbumData(result);
    }

    /**
     * Any result that carries an albumId extra, from any request code, restarts paging at page 1
     * for that album.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && data.hasExtra("albumId")) {
            albumId = data.getStringExtra("albumId");
            pageIndex = 1;
            hasMore = true;
            loadNextPage();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                handleBack();
                break;
            // Opens the camera screen for a result; the presenter's nailAI call is made only when
            // logged in.
            case R.id.cameraIv:
                startActivityForResult(CameraAIActivity.class);
                if (isLogined(false)) {
                    ((AiNailPresenter) mPresenter).nailAI();
                }
                break;
            case R.id.tv_use_moter:
                // Returns to the built-in hand in the same way as back from a photo, behind the
                // same leave confirmation.
                confirmLeave(new SuccessCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        useModelButton.setVisibility(View.GONE);
                        cameraImageView.setVisibility(View.VISIBLE);
                        resetHandImage();
                    }
                });
                break;
            case R.id.tv_title_right:
                showSavePopup(v);
                break;
        }
    }

    /**
     * The key-nail and shape panels are exclusive: showing one hides the other.
     */
    @Override
    public void onClickKeyNail() {
        keyNailPanel.setVisible(View.VISIBLE);
        shapeNailPanel.setVisible(View.GONE);
    }

    @Override
    public void onClickShapeNail() {
        shapeNailPanel.setVisible(View.VISIBLE);
        keyNailPanel.setVisible(View.GONE);
    }

    @Override
    public void setListener() {
        setOnClick(R.id.iv_title_left, this);
        setOnClick(R.id.cameraIv, this);
        setOnClick(R.id.tv_title_right, this);
        setOnClick(R.id.tv_use_moter, this);

        bottomPanel.setCallback(this);

        // Choosing the default item clears the selection and hides the finger overlay; it returns
        // false to the panel.
        keyNailPanel.setCallback(new KeyNailView.ICallback() {
            @Override
            public boolean onClickDefault() {
                fingerImageView.setShowFingerImage(false);
                selectedSuit = null;
                updateSaveButton();
                return false;
            }

            @Override
            public void onItemClick(int i, NailSuit nailSuit) {
                selectedSuit = nailSuit;
                updateSaveButton();
                fingerImageView.setFingersImageData(nailSuit.getImages());
                keyNailPanel.setShowFingerImage(true);
                fingerImageView.setShowFingerImage(true);
            }

            @Override
            public void onScrollToLoadMore() {
                loadNextPage();
            }

            @Override
            public void onClickNewAlbum() {
                startActivityForResult(AlbumListActivity.class);
            }
        });
        shapeNailPanel.setCallback(new ShapeNailView.ICallback() {
            @Override
            public void onNailShapeChanged(int position, NailShape shape) {
                // A shape with id 0 removes the finger model and disables the length slider at 0;
                // any other shape enables the slider and applies its model.
                if (shape.id == 0) {
                    fingerImageView.setFingerModel(null);
                    shapeNailPanel.setProgressAble(false);
                    shapeNailPanel.setProgress(0);
                } else {
                    shapeNailPanel.setProgressAble(true);
                    fingerImageView.setFingerModel(shape.fingerModel);
                }
            }

            @Override
            public void onNailLengthChanged(int value) {
                // 长度进度 0..100 映射为 1.0..1.2 倍
                fingerImageView.setFingerAddLength(value * 1.0F / 100.0F * 0.2F + 1.0F);
            }
        });
    }
}
