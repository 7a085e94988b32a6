/*
 * Drives a photo editor screen: cropping, rotating and flipping through CropImageView, GPU filters
 * built by the bottom panel, and an optional key-cut mode that swaps in a portrait segmented by
 * the server. On start, a scaled copy of the input is written and shown. Panel edits then arrive
 * through the EditorCallback methods. Each reported snapshot is pushed onto editHistory, so undo
 * and redo can restore geometry, panel values, filter and tab together. Filter rendering runs on
 * one background thread while showBitmap swaps images on the UI thread, and the recycling of
 * replaced bitmaps is queued behind pending filter jobs. Saving first asks for storage permission,
 * then offers local save, favorite upload or community submission, and each successful path ends
 * the activity with RESULT_OK.
 */
package com.syrerex.anjounail.UI.Home.comment;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.MvpBase.UIBase.BasePermissionActivity;
import com.android.commonbase.Utils.Utils.BitmapUtils;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.toast.CommonDialog;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.share.UmengStatistics;
import com.android.commonbase.async.BackgroundTaskCallback;
import com.syrerex.anjounail.Api.ABody.BodySeg;
import com.syrerex.anjounail.Api.AResponse.model.ArithData;
import com.syrerex.anjounail.Api.AResponse.model.UploadImg;
import com.syrerex.anjounail.Bean.ImageDIY;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.Global.AppDirectories;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.UploadCloudDialog;
import com.syrerex.anjounail.UI.Home.View.CutPanelState;
import com.syrerex.anjounail.UI.Home.View.DiyCutPanel;
import com.syrerex.anjounail.UI.Home.View.EditHistory;
import com.syrerex.anjounail.UI.Main.View.state.BooleanPairState;
import com.syrerex.anjounail.UI.Main.View.state.FloatFlagState;
import com.syrerex.anjounail.UI.Main.View.state.PointState;
import com.syrerex.anjounail.mvp.presenter.PortraitPresenter;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;
import com.syrerex.anjounail.Utils.Views.DiySavePopupWindow;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Generic over the presenter type; the upload, record-insert and portrait-separation calls cast
 * mPresenter to MBasePresenter or PortraitPresenter, so the runtime presenter must be of those
 * types.
 */
public class DiyEditView<T extends MBasePresenter> extends MBaseImpl<T>
        implements DiyCutPanel.EditorCallback {

    private static final String TAG = "ImageBitmap";

    /**
     * Filter input, set on the filter thread from displayBitmap only while it is null or recycled,
     * so a later showBitmap does not replace it by itself.
     */
    Bitmap sourceBitmap;
    /**
     * Latest filter result shown in the crop view; the previous one is recycled on the UI thread
     * only after the view holds its replacement.
     */
    Bitmap filteredBitmap;

    /**
     * Bitmap last loaded by showBitmap, from imagePath or segmentedImagePath.
     */
    private Bitmap displayBitmap;

    /**
     * Single-thread pool created on the first filter, so filter jobs and queued recycles run one
     * at a time in submission order; it stays null until then.
     */
    ExecutorService executor;

    /**
     * Holds the snapshots pushed by onStateChanged; undo and redo move through it and reset clears
     * it.
     */
    private EditHistory editHistory;

    private DiyCutPanel bottomController;

    private ImageView lastStepIv, nextStepIv, previewIv;

    DiySavePopupWindow savePopup;

    private LinearLayout cutLayout, filterLayout, bestLayout;

    private GPUImage gpuImage;

    private CropImageView cropImageView;

    /**
     * Tab currently marked selected; setSelectedTab unmarks it before marking another, so at most
     * one tab is selected at a time.
     */
    private View selectedView;

    /**
     * Local path of the downloaded key-cut result; null until the first successful segmentation,
     * then reused so later toggles and undos skip the network.
     */
    private String segmentedImagePath;

    /**
     * Starts as the caller's path and is replaced by the scaled copy once copyOriginalImage
     * finishes, so reset and key-cut off reload the copy.
     */
    private String imagePath;

    private ImageView backIv;

    /**
     * The activity serves as both context and owner; the history starts empty, so both step
     * buttons begin disabled once initData runs.
     */
    public DiyEditView(Activity activity, String imagePath, boolean isFullScreen) {
        super(activity, activity, isFullScreen);
        this.imagePath = imagePath;
        editHistory = new EditHistory();
    }

    /**
     * Undo is allowed only when the history is non-empty and its index is not -1; for example,
     * size 2 with index -1 gives false.
     */
    private boolean canUndo() {
        if (editHistory.size() == 0) {
            return false;
        }
        int current = editHistory.currentIndex();
        return current != -1;
    }

    /**
     * Redo is allowed while states exist past the current index: size 3 with index 1 gives true,
     * and index 2 gives false.
     */
    private boolean canRedo() {
        if (editHistory.size() == 0) {
            return false;
        }
        int size = editHistory.size();
        int current = editHistory.currentIndex();
        return current < size - 1;
    }

    /**
     * Unavailable buttons are dimmed to 0.6 alpha as well as disabled; run this after every
     * history change so both buttons match it.
     */
    private void updateStepButtons() {
        if (canRedo()) {
            nextStepIv.setEnabled(true);
            nextStepIv.setAlpha(1.0f);
        } else {
            nextStepIv.setEnabled(false);
            nextStepIv.setAlpha(0.6f);
        }

        if (canUndo()) {
            lastStepIv.setEnabled(true);
            lastStepIv.setAlpha(1.0f);
        } else {
            lastStepIv.setEnabled(false);
            lastStepIv.setAlpha(0.6f);
        }
    }

    /**
     * Requests both storage permissions with a tip naming the store; the hosting activity must be
     * a BasePermissionActivity for the cast, and the popup opens once every request is answered,
     * whatever the allowed and refused counts.
     */
    private void checkPermissionAndSave(final View anchorView) {
        String storeName = getContext().getResources().getString(R.string.common_store);
        String tips = getContext().getResources().getString(R.string.common_nopermission, storeName);
        final List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        ((BasePermissionActivity) getActivity()).requestPermession(permissions.toArray(new String[]{}), tips, new BasePermissionActivity.PermissionCallbackAdapter() {
            @Override
            public void allHandled(int allowNum, int refuseNum) {
                super.allHandled(allowNum, refuseNum);
                showSavePopup(anchorView);
            }
        });
    }

    private void setSelectedTab(View view) {
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        view.setSelected(true);
        selectedView = view;
    }

    /**
     * Binds the header buttons and builds the crop view in free mode, plus the bottom panel, which
     * reports back through this class's EditorCallback methods; the cut tab starts selected.
     */
    @Override
    public void initView() {
        // 初始化 title
        lastStepIv = findViewById(R.id.lastStepIv);
        nextStepIv = findViewById(R.id.nextStepIv);
        previewIv = findViewById(R.id.previewIv);
        backIv = findViewById(R.id.backIv);

        previewIv.setOnClickListener(this);

        cropImageView = findViewById(R.id.cropImageView);
        cropImageView.setCropMode(CropImageView.CropMode.FREE);

        bottomController = new DiyCutPanel(getContext(),
                findViewById(R.id.bottomLayout),
                this);

        cutLayout = findViewById(R.id.cutLayout);
        filterLayout = findViewById(R.id.filterLayout);
        bestLayout = findViewById(R.id.bestLayout);

        setSelectedTab(cutLayout);
    }

    @Override
    public CropImageView getCropView() {
        if (cropImageView != null) {
            return cropImageView;
        }
        return null;
    }

    /**
     * Renders the filter against sourceBitmap on the executor and posts the result to the UI
     * thread; if sourceBitmap is missing or recycled it falls back to displayBitmap, and if that
     * is unusable too the job does nothing.
     */
    private void applyFilter(final GPUImageFilter filter) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(1);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (sourceBitmap == null || sourceBitmap.isRecycled()) {
                    if (displayBitmap == null || displayBitmap.isRecycled()) {
                        return;
                    }
                    sourceBitmap = displayBitmap;
                }
                // GPUImage is configured and read only on the single executor thread, so two jobs
                // never interleave their setImage and setFilter calls.
                gpuImage.setImage(sourceBitmap);
                gpuImage.setFilter(filter);
                try {
                    final Bitmap bitmap = gpuImage.getBitmapWithFilterApplied();
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cropImageView.setImageBitmap(bitmap);
                            if (filteredBitmap != null && !filteredBitmap.isRecycled()) {
                                filteredBitmap.recycle();
                            }
                            filteredBitmap = bitmap;
                        }
                    });
                }catch (Exception e){
                    // A rendering failure is only printed, and the crop view keeps what it showed
                    // before.
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Shows the key-cut image and reports the switch as on; the callback may be null.
     */
    private void openKeyCut(String bitmapPath, DiyCutPanel.ConfirmCallback callback) {
        showBitmap(bitmapPath, "openKeyCut");
        if (callback != null) {
            callback.onConfirm(true);
        }
    }

    /**
     * Shows the given image, passed the plain imagePath by its callers, and reports the switch as
     * off.
     */
    private void closeKeyCut(String bitmapPath, DiyCutPanel.ConfirmCallback callback) {
        showBitmap(bitmapPath, "closeKeyCut");
        if (callback != null) {
            callback.onConfirm(false);
        }
    }

    /**
     * The popup and its three callbacks are built once and reused on later saves; only the showing
     * is repeated each time.
     */
    private void showSavePopup(View anchorView) {
        if (savePopup == null) {
            savePopup = new DiySavePopupWindow(getActivity(), new DiySavePopupWindow.ICallback() {

                @Override
                public void favorite() {
                    // Favorite checks the network before anything else and shows a warning toast
                    // when it is down, skipping the login check.
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        showToastTips(getString(R.string.diy_share_favorite_failed_tips), R.drawable.taost_ico_warning);
                        return;
                    }
                    ((MBasePresenter) mPresenter).useDIY();

                    // After login, the upload starts at once if the diy_agree preference is set;
                    // otherwise the cloud-upload consent dialog is shown first, and the upload
                    // starts from its confirm.
                    isLogined(new BaseActivity.FinishCallback() {
                        @Override
                        public void finish(Object param) {
                            if (AppApplication.getInstance().getPreferenceManager().getBoolean("diy_agree")) {
                                File croppedImageFile = getCroppedImageFile();
                                // getCroppedImageFile returns a file even when nothing was
                                // written, so existence decides whether the upload runs.
                                if (croppedImageFile.exists()) {
                                    showLoading(getString(R.string.diy_share_wait_upload)).showDialog().setCanceledOnTouchOutside(false);
                                    uploadForShare(croppedImageFile);
                                }

                            } else {
                                new UploadCloudDialog(getContext(), new UploadCloudDialog.AgreeCallback() {
                                    @Override
                                    public void onConfirm(boolean remind) {
                                        // The remind flag is not read; the same crop-and-upload
                                        // path runs as in the agreed branch.
                                        File croppedImageFile = getCroppedImageFile();
                                        if (croppedImageFile.exists()) {
                                            showLoading(getString(R.string.diy_share_wait_upload)).showDialog().setCanceledOnTouchOutside(false);
                                            uploadForShare(croppedImageFile);
                                        }
                                    }
                                }).show();
                            }
                        }
                    });

                }

                @Override
                public void save() {
                    // Local save does not upload the crop: it stores an ImageDIY for the user,
                    // logs a statistics event, and ends with RESULT_OK.
                    showLoading().show();
                    ((MBasePresenter) mPresenter).useDIY();

                    isLogined(new BaseActivity.FinishCallback() {
                        @Override
                        public void finish(Object param) {
                            File croppedImageFile = getCroppedImageFile();
                            if (croppedImageFile.exists()) {
                                ImageDIY imageDIY = new ImageDIY(getUserId(), croppedImageFile.getAbsolutePath());
                                GreenDaoHelp.saveImageDIY(imageDIY);
                                UmengStatistics.onEvent(getContext(), "anjou_diy_collection");
                                hideLoadingDialog();
                                String tips = getContext().getString(R.string.diy_successfully_saved);
                                showToastTips(tips, true);

                                if (savePopup != null && savePopup.isShowing()) {
                                    savePopup.dismiss();
                                }
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                            }
                        }
                    });

                }

                @Override
                public void submitCommunity() {
                    ((MBasePresenter) mPresenter).useDIY();

                    // Without network a no-network dialog is shown and no login check runs.
                    if (NetworkUtils.isNetworkAvailable(getContext())) {
                        isLogined(new BaseActivity.FinishCallback() {
                            @Override
                            public void finish(Object param) {
                                File croppedImageFile = getCroppedImageFile();
                                if (croppedImageFile.exists()) {
                                    showLoading(getString(R.string.diy_share_wait_upload)).showDialog();
                                    submitToCommunity(croppedImageFile);
                                }
                            }
                        });
                    } else {
                        showNoNetworkDialog();
                    }
                }
            });
        }

        // Shown at the bottom of the anchor's window with no offset.
        savePopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * gpuImage must exist before any filter job runs; the step buttons start disabled because the
     * history is empty, and the image copy is loaded last, in the background.
     */
    @Override
    public void initData() {
        gpuImage = new GPUImage(getContext());

        updateStepButtons();

        // 初始化图片
        copyOriginalImage();
    }

    /**
     * The action callback bound at the end uses cropImageView and bottomController, so initView
     * must have run first.
     */
    @Override
    public void setListener() {
        cutLayout.setOnClickListener(this);
        filterLayout.setOnClickListener(this);
        bestLayout.setOnClickListener(this);

        setOnClick(R.id.saveLayout, this);
        setOnClick(R.id.lastStepIv, this);
        setOnClick(R.id.nextStepIv, this);
        setOnClick(R.id.resetIv, this);

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // handleBack always returns false, so the screen closes only through the confirm
                // dialog's left button.
                if (handleBack()) {
                    finish();
                }
            }
        });

        bindActionCallback();
    }

    @Override
    public void onClick(View view) {
        // Tabs map to panel modes 0 cut, 1 filter and 2 best; clicking the tab whose mode is
        // already active does nothing.
        switch (view.getId()) {
            case R.id.cutLayout: {
                if (bottomController.getMode() != 0) {
                    bottomController.setMode(0, true);
                    setSelectedTab(cutLayout);
                }
            }
            break;


            case R.id.filterLayout: {
                if (bottomController.getMode() != 1) {
                    bottomController.setMode(1, true);
                    setSelectedTab(filterLayout);
                }
            }
            break;

            case R.id.bestLayout: {
                if (bottomController.getMode() != 2) {
                    bottomController.setMode(2, true);
                    setSelectedTab(bestLayout);
                }
            }
            break;

            case R.id.lastStepIv: {
                // When undo yields null the editor falls back to a full reset of image, geometry
                // and panel, but unlike resetIv it keeps the history.
                CutPanelState state = editHistory.undo();
                if (state != null) {
                    restoreState(state);
                } else {
                    resetEdits();
                }
            }
            break;

            case R.id.previewIv:
                // Tapping the preview overlay hides it.
                previewIv.setVisibility(View.GONE);
                break;

            case R.id.nextStepIv: {
                if (editHistory.hasRedo()) {
                    CutPanelState state = editHistory.redo();
                    if (state != null) {
                        restoreState(state);
                    }
                }
            }
            break;

            case R.id.resetIv: {
                // The history is cleared before the reset, so resetEdits' button update leaves
                // both undo and redo disabled.
                editHistory.clear();
                resetEdits();
            }
            break;

            case R.id.saveLayout: {
                checkPermissionAndSave(view);
            }
            break;
        }
    }

    /**
     * The view drops its bitmap before sourceBitmap is recycled, so it never draws a recycled
     * bitmap.
     */
    @Override
    public void onDestroy() {
        cropImageView.setImageBitmap(null);
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        super.onDestroy();
    }

    /**
     * Community path: uploads with a 150x150 size argument and a fixed key string, then records
     * the result as type 2; an upload failure only hides the loading dialog.
     */
    public void submitToCommunity(File file) {
        ((MBasePresenter) mPresenter).uploadFile(file, "150x150", true, "48d1cd1ef8d846d98897cf68f12dba01", new ResultCallback<UploadImg>() {
            @Override
            public void onSuccess(UploadImg data) {
                uploadDiyRecord(file, data.pictureUrl, data.thumbnailPictureUrl, "2");
            }

            @Override
            public void onFailed(String msg, String code) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Favorite path: the same upload with another fixed key string, recorded as type 3.
     */
    public void uploadForShare(File file) {
        ((MBasePresenter) mPresenter).uploadFile(file, "150x150", true, "cb8b8835e5f84249958f01d1b2f47b07", new ResultCallback<UploadImg>() {
            @Override
            public void onSuccess(UploadImg data) {
                uploadDiyRecord(file, data.pictureUrl, data.thumbnailPictureUrl, "3");
            }

            @Override
            public void onFailed(String msg, String code) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Registers the uploaded URLs with the server and keeps the returned string as the record id;
     * type 3 leads to a collected record, and any other type to a shared one.
     */
    private void uploadDiyRecord(File file, String pictureUrl, String thumbnailPictureUrl, String type) {
        ((MBasePresenter) mPresenter).diyInsert(file.getName(), pictureUrl, thumbnailPictureUrl, type, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (type.equals("3")) {
                    saveCollected(file.getAbsolutePath(), data, pictureUrl);
                } else {
                    saveShared(data, file, pictureUrl);
                }
            }

            @Override
            public void onFailed(String msg, String code) {
                hideLoadingDialog();
                showToastTips("", false);
            }
        });
    }

    /**
     * Stores a collected record with flag 1 and the current epoch milliseconds as text, then
     * dismisses the popup and closes with RESULT_OK.
     */
    private void saveCollected(String path, String id, String pictureUrl) {
        UmengStatistics.onEvent(getContext(), "anjou_diy_collection");
        hideLoadingDialog();
        String date = "" + System.currentTimeMillis();
        ImageDIY imageDIY = new ImageDIY(getUserId(), path, id, pictureUrl, "1", date);
        GreenDaoHelp.saveImageDIY(imageDIY);

        String tips = getContext().getString(R.string.diy_successfully_collect);
        showToastTips(tips, true);

        if (savePopup != null && savePopup.isShowing()) {
            savePopup.dismiss();
        }
        getActivity().setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Stores a shared record with flag 2 and no time value; the rest of the ending matches
     * saveCollected.
     */
    private void saveShared(String id, File file, String pictureUrl) {
        UmengStatistics.onEvent(getContext(), "anjou_diy_share");
        hideLoadingDialog();
        ImageDIY imageDIY = new ImageDIY(getUserId(), file.getAbsolutePath(), id, pictureUrl, "2");
        GreenDaoHelp.saveImageDIY(imageDIY);


        String tips = getContext().getString(R.string.diy_successfully_share);
        showToastTips(tips, true);

        if (savePopup != null && savePopup.isShowing()) {
            savePopup.dismiss();
        }
        getActivity().setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Each call writes a new timestamped JPEG of the current crop into the DIY folder; if the crop
     * is null nothing is written and the returned file does not exist, which every caller checks.
     */
    private File getCroppedImageFile() {
        Bitmap bitmap = cropImageView.getCroppedBitmap();
        File file = new File(AppDirectories.getInstance().getDiyDir(true), "temp" + AppDirectories.getInstance().getTimestamp() + ".jpg");
        if (bitmap != null) {
            BitmapUtils.saveBitmapToFile(getContext(), bitmap, file);
        }
        return file;
    }

    @Override
    public void onModeChanged(int mode) {
        // Crop handles work only in cut mode; the filter and best modes lock them.
        if (mode == 0) {
            cropImageView.setCropEnabled(true);
        } else {
            cropImageView.setCropEnabled(false);
        }
    }

    /**
     * In cut mode the id picks the control, 2 for rotation, 1 for ratio and 3 for flips, and
     * pointState must then be a FloatFlagState or BooleanPairState for the casts; in filter mode
     * the whole filter group is rebuilt from the panel, and percent is never read.
     */
    @Override
    public void onValueChanged(int mode, int id, int percent, PointState pointState) {

        float startX = pointState.posY;
        float endX = pointState.posX;

        if (mode == 0) {
            if (id == 2) {
                boolean isStart = ((FloatFlagState) pointState).flag;
                // A set flag rotates with animation turned off; a cleared flag turns animation
                // back on before the rotation.
                if (isStart) {
                    cropImageView.setAnimationEnabled(false);
                    cropImageView.rotateImage(new CropImageView.RotateDegrees(endX), true);
                }else{
                    cropImageView.setAnimationEnabled(true);
                    cropImageView.rotateImage(new CropImageView.RotateDegrees(endX), false);
                }

                Logger.log("width:" + cropImageView.getMeasuredWidth() + "  height:" + cropImageView.getMeasuredHeight(),LogLevel.DEBUG);
            } else if (id == 1) {
                // The ratio tag travels as a float and is truncated, so 34.0 becomes 34 and maps
                // to 3:4.
                int ratioTag = (int) endX;
                CropImageView.CropMode mode1 = cropModeFor(ratioTag);
                cropImageView.setCropMode(mode1);

            } else if (id == 3) {
                BooleanPairState booleanPairState = (BooleanPairState) pointState;
                cropImageView.setAngleHorizontal(booleanPairState.flagA);
                cropImageView.setAngleVertical(booleanPairState.flagB);
            }
        } else if (mode == 1) {
            applyFilter(bottomController.buildGpuFilterGroup());
        }
    }

    // Ratio tags are the ratio digits written together, 0 means free cropping
    private CropImageView.CropMode cropModeFor(int ratioTag) {
        switch (ratioTag) {
            case 11:
                return CropImageView.CropMode.RATTO_1_1;
            case 23:
                return CropImageView.CropMode.RATIO_2_3;
            case 32:
                return CropImageView.CropMode.RATIO_3_2;
            case 34:
                return CropImageView.CropMode.RATIO_3_4;
            case 43:
                return CropImageView.CropMode.RATIO_4_3;
            case 0:
                return CropImageView.CropMode.FREE;
        }
        // Any unlisted tag falls back to 1:1, not free; for example, 169 gives 1:1.
        return CropImageView.CropMode.RATTO_1_1;
    }

    /**
     * Applies a snapshot in a fixed order: geometry first, then an image swap only when the
     * key-cut switch differs, then panel values, then a filter rebuilt from them, then the tab and
     * the step buttons.
     */
    private void restoreState(CutPanelState state) {
        CropImageView.CropMode cropMode = cropModeFor(state.cropMode);
        cropImageView.restoreGeometry(
                state.scale,
                state.angle,
                cropMode,
                state.xDirection,
                state.yDirection,
                state.centerX,
                state.centerY);

        boolean currentKeyCut = bottomController.isKeyCutOn();
        boolean targetKeyCut = state.keyCutOn;
        if (currentKeyCut != targetKeyCut) {
            // If key cut is wanted but no segmented image exists yet, the plain image is shown and
            // no new segmentation starts.
            if (targetKeyCut) {
                if (segmentedImagePath != null) {
                    showBitmap(segmentedImagePath, "setAction open");
                } else {
                    showBitmap(imagePath, "setAction close");
                }
            } else {
                showBitmap(imagePath, "setAction close");
            }
        }

        bottomController.restoreState(state);
        // The filter is built from the restored panel values.
        applyFilter(bottomController.buildGpuFilterGroup());

        int tabTag = state.tab;
        // Tab 0 selects cut, 1 selects filter, and any other value selects best.
        setSelectedTab(tabTag == 0 ? cutLayout
                : tabTag == 1 ? filterLayout : bestLayout);

        updateStepButtons();
    }

    private void bindActionCallback() {
        // Every crop-view action records a snapshot through onStateChanged, so gestures become
        // undo steps as well as panel edits.
        cropImageView.setOnActionCallback(() -> onStateChanged(bottomController.getMode(),
                bottomController.getCutType(),
                bottomController.getFilterType(),
                bottomController.isKeyCutOn(),
                bottomController.getCutValues(),
                bottomController.getFilterValues()));
    }

    /**
     * Combines the panel values passed in with the crop view's current scale, angle, flip
     * directions and frame center, plus the panel's ratio tag, into one snapshot pushed onto the
     * history.
     */
    @Override
    public void onStateChanged(
            int mode,
            int cutType,
            int filterType,
            boolean keyCutOn,
            Map<String, PointState> cutValues,
            Map<String, Float> filterValues) {
        PointF imageFrameCenter = cropImageView.getImageFrameCenter();
        int cropMode = bottomController.getRatio();
        CutPanelState state = new CutPanelState(
                mode,
                cutType,
                filterType,
                keyCutOn,
                cropImageView.getScale(),
                cropImageView.getmAngle(),
                cropMode,
                cropImageView.getxDirection(),
                cropImageView.getyDirection(),
                imageFrameCenter.x,
                imageFrameCenter.y,
                cutValues,
                filterValues);
        editHistory.push(state);
        updateStepButtons();
    }

    /**
     * When isChecked is true the plain image is shown and the switch is reported off; otherwise a
     * cached segmentation is reused, or the source is uploaded, sent for portrait separation, and
     * the result downloaded off the UI thread before the switch is reported on.
     */
    @Override
    public void requestKeyCut(boolean isChecked, DiyCutPanel.ConfirmCallback callback) {
        if (isChecked) {
            closeKeyCut(imagePath, callback);
        } else if (segmentedImagePath != null) {
            openKeyCut(segmentedImagePath, callback);
        } else {
            showLoading().showDialog();
            final File sourceFile = new File(imagePath);
            ((MBasePresenter) mPresenter).uploadFileCommon(sourceFile, "ai/bodySeg", false, new ResultCallback<UploadImg>() {

                @Override
                public void onSuccess(UploadImg data) {
                    String url = data.pictureUrl;
                    String name = sourceFile.getName();
                    // The separation call needs mPresenter to be a PortraitPresenter at runtime,
                    // or the cast throws.
                    final BodySeg body = new BodySeg(url, name);

                    ((PortraitPresenter) mPresenter).separatePortrait(body, new ResultCallback<ArithData>() {

                        @Override
                        public void onSuccess(ArithData data) {
                            final String resultUrl = data.imageUrl;
                            runThread(new BackgroundTaskCallback() {
                                @Override
                                public void loadedCallback(Object param) {
                                    // A null download hides the loading dialog and shows a toast,
                                    // and the switch callback is never called on this or any
                                    // failure path.
                                    if (param != null) {
                                        hideLoadingDialog();
                                        String segmentedImagePath = param.toString();
                                        // Cached on the instance so later toggles and undos reuse
                                        // it without another upload.
                                        DiyEditView.this.segmentedImagePath = segmentedImagePath;
                                        openKeyCut(DiyEditView.this.segmentedImagePath, callback);
                                    } else {
                                        hideLoadingDialog();
                                        showToastTips("", false);
                                    }
                                }

                                @Override
                                public Object run() {
                                    return ImageLoader.downloadFile(getContext(), resultUrl);
                                }
                            }, false);
                        }

                        @Override
                        public void onFailed(String msg, String code) {
                            hideLoadingDialog();
                            showToastTips("", false);
                        }
                    });
                }

                @Override
                public void onFailed(String msg, String code) {
                    hideLoadingDialog();
                    showToastTips("", false);
                }
            });
        }
    }

    /**
     * If the file cannot be loaded, the current image stays. The old displayBitmap is recycled
     * only after the view switches to the new one, and on the filter thread once the filter jobs
     * already queued, which may read it as their source, are done.
     */
    private void showBitmap(String path, String tag) {
        Bitmap bitmap = BitmapUtils.loadBitmap(getContext(), path);

        if (bitmap == null) {
            return;
        }
        cropImageView.setImageBitmap(bitmap);

        final Bitmap oldBitmap = displayBitmap;
        Runnable recycleOld = new Runnable() {
            @Override
            public void run() {
                if (oldBitmap != null && !oldBitmap.isRecycled()) {
                    oldBitmap.recycle();
                }
            }
        };
        if (executor != null) {
            executor.execute(recycleOld);
        } else {
            recycleOld.run();
        }
        // displayBitmap changes only after the recycle is queued; the runnable holds the old
        // reference, so it never recycles the new bitmap.
        displayBitmap = bitmap;
    }

    /**
     * On a background thread it loads the input with 1080 and 1920 as scale bounds and saves it as
     * a timestamped origin JPEG in the key-cut folder; then it points imagePath at the copy and
     * shows it.
     */
    private void copyOriginalImage() {
        runThread(new BackgroundTaskCallback() {

            @Override
            public void loadedCallback(Object param) {
                if (param != null) {
                    imagePath = param.toString();
                    showBitmap(DiyEditView.this.imagePath, "compresBitmap");
                }
            }

            @Override
            public Object run() {
                try {
                    String destFolder = AppDirectories.getInstance().getAiKeyCutImageDir();
                    String filePath = System.currentTimeMillis() + "_origin.jpg";
                    File file = new File(destFolder, filePath);
                    Log.d(TAG, "showimageFull begin");
                    Bitmap imageBitmap = BitmapUtils.loadScaledBitmap(getContext(), DiyEditView.this.imagePath, 1080, 1920);
                    Log.d(TAG, "showimageFull end bitmap is null" + (imageBitmap == null));
                    Log.d(TAG, "savebitmap begin");
                    BitmapUtils.saveBitmap(getContext(), imageBitmap, file);
                    Log.d(TAG, "savebitmap end");
                    return file;
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                    e.printStackTrace();
                }
                // Reached only after an exception, so the callback receives an empty string
                // instead of a file.
                return "";
            }
        }, true);
    }

    /**
     * Reloads imagePath, resets crop geometry and panel values, and returns to the cut tab; the
     * history itself is left untouched here.
     */
    private void resetEdits() {
        showBitmap(imagePath, "showResetAction");
        cropImageView.resetGeometry();
        bottomController.reset();

        updateStepButtons();
        bottomController.setMode(0, false);
        setSelectedTab(cutLayout);
    }

    public boolean handleBack() {
        confirmExit();
        return false;
    }

    /**
     * The left button gives up the edit and finishes the screen; the right button stays and only
     * dismisses the dialog.
     */
    private void confirmExit() {
        String message = getContext().getResources().getString(R.string.diy_share_not_saved);
        String rightStr = getContext().getResources().getString(R.string.community_stay);
        String leftStr = getContext().getResources().getString(R.string.ugc_giveup_save);

        CommonDialog dialog = showTwoBtnDialog("", message, leftStr, rightStr);
        dialog.setLeftColor(getActivity().getResources().getColor(R.color.color_979A97));
        dialog.setRightColor(getActivity().getResources().getColor(R.color.common_29DEB0));

        dialog.setLeftListener(new CommonDialog.DialogButtonListener() {
            @Override
            public void onClickListener(int which, CommonDialog baseDialog) {
                baseDialog.dismiss();
                finish();
            }
        });

        dialog.setRightListener(new CommonDialog.DialogButtonListener() {
            @Override
            public void onClickListener(int which, CommonDialog baseDialog) {
                baseDialog.dismiss();
            }
        });
        dialog.showDialog();
    }
}
