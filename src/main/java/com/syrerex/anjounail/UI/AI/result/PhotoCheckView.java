/*
 * Shows a captured hand photo with two sliders and uploads it for nail matching. The beauty slider
 * runs a GPUImage brightness plus bilateral blur filter over the untouched source bitmap on a
 * single worker thread, and the result becomes processedBitmap. The stretch slider only scales the
 * view vertically, from 1.0 to 1.2. On confirm, if a processed bitmap exists it is stretched by
 * the slider factor and saved over the original file. The file is then decoded near screen size
 * and saved as an upload copy and as a 512x512 copy, and the 512 copy is uploaded. The returned
 * URL goes to queryNailSuitByPic, whose result opens NailAIActivity.
 */
package com.syrerex.anjounail.UI.AI.result;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.android.commonbase.Utils.Utils.BitmapUtils;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.android.commonbase.Utils.Utils.FileUtils3;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.async.BackgroundTaskCallback;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.toast.CommonDialog.DialogButtonListener;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.toast.CommonDialog;
import com.syrerex.anjounail.Api.AResponse.model.UploadImg;
import com.syrerex.anjounail.Global.AppDirectories;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.API.ABody.BodyAiNailPic;
import com.syrerex.anjounail.UI.AI.API.AResponse.NailSuitAblumsRes;
import com.syrerex.anjounail.UI.AI.NailAIActivity;
import com.syrerex.anjounail.UI.AI.geometry2.Camera2Manager;
import com.syrerex.anjounail.UI.AI.presenter.AiNailPresenter;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * 照片查看
 *
 */
public class PhotoCheckView<T extends MBasePresenter> extends MBaseImpl<T> implements Camera2Manager.PreviewListener, SeekBar.OnSeekBarChangeListener {
    private ImageView imageView;
    private SeekBar beautySeekBar;
    private String filePath;
    private GPUImage gpuImage;
    private GPUImageFilterGroup filterGroup;
    /**
     * sourceBitmap is decoded once in initData and is the input to every filter run.
     */
    private Bitmap sourceBitmap, currentBitmap;
    /**
     * Latest filter output, replaced only on the UI thread. While it is null, confirm uploads the
     * file as it stands, with no stretch.
     */
    private Bitmap processedBitmap;
    private String nailId;
    /**
     * Created on first use; its single thread runs filter jobs in submit order, so the last slider
     * value finishes last.
     */
    private ExecutorService executor;
    private final String TAG = "CameraCheckImpl";
    private SeekBar stretchSeekBar;
    /**
     * Time of the last filter run started during a beauty-slider drag; it throttles those runs.
     */
    private long lastUpdateTime = 0;

    public PhotoCheckView(Activity activity, String file, String nailId) {
        super(activity, activity, false);
        this.filePath = file;
        this.nailId = nailId;
        Log.i(TAG, "file:" + filePath);
    }


    @Override
    public void initData() {
        // The ImageView shows the file through ImageLoader, while a separately decoded bitmap is
        // kept for filtering.
        ImageLoader.load(getContext(), filePath, imageView);
        sourceBitmap = BitmapUtils.loadBitmap(getContext(), filePath);

    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getString(R.string.home_use_model_hand));
        mTitleType1.setTitleColor(getContext().getResources().getColor(R.color.color_262626));

        imageView = findViewById(R.id.imageView);
        stretchSeekBar = findViewById(R.id.stretchSeekbar);
        beautySeekBar = findViewById(R.id.beautySeekbar);
        stretchSeekBar.setOnSeekBarChangeListener(this);
        beautySeekBar.setOnSeekBarChangeListener(this);
        // 初始化GPUImage
        gpuImage = new GPUImage(getContext());
        filterGroup = new GPUImageFilterGroup();
        // Setting progress 50 after 500 ms fires onProgressChanged, so a default brightness of
        // 0.15 is applied without user input.
        delay(500, new Runnable() {
            @Override
            public void run() {
                beautySeekBar.setProgress(50);
            }
        });
    }

    @Override
    public void onPreViewSuccess() {

    }

    @Override
    public void onClick(View v) {
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.okIv) {
            //需要判断网络
            if (!NetworkUtils.isNetworkAvailable(getContext())) {//无网络
                showNoNetworkDialog();
            } else {
                // -1 tells processAndUpload to skip re-saving. Otherwise the factor follows the
                // stretch slider, for example progress 50 gives 1.1.
                float scecle = -1.f;
                if (processedBitmap != null) {
                    int progress = stretchSeekBar.getProgress();
                    scecle = scaleFromProgress(progress, 1.f, 1.2f);
                }
                processAndUpload(filePath, scecle);
            }
        } else if (id == R.id.retakeLayout) {

            finish();
        } else if (id == R.id.tv_title) {
            // The title opens NailAIActivity with no image, no result and zero size, then closes
            // this screen.
            NailAIActivity.start(getContext(), null, null, null, 0, 0);
            finish();
        }
    }

    // 应用美颜滤镜（异步执行）
    private void applyBeautyFilter(int progress) {
        // 使用线程池避免重复创建线程
        if (executor == null) {
            executor = Executors.newFixedThreadPool(1);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (currentBitmap == null || currentBitmap.isRecycled()) {
                    currentBitmap = sourceBitmap;
                }

                currentBitmap = sourceBitmap;
                // Filtering always starts from the unedited source, so successive slider values do
                // not compound.
                gpuImage.setImage(currentBitmap);

                // 设置新滤镜
                float per = scaleFromProgress(progress, 0f, 0.3f);
                Log.i(TAG, "onStopTrackingTouch,per:" + per);
                filterGroup = new GPUImageFilterGroup();
                GPUImageBrightnessFilter beautyFilter = new GPUImageBrightnessFilter();
                GPUImageBilateralBlurFilter stretch = new GPUImageBilateralBlurFilter();
                beautyFilter.setBrightness(per);
                // The blur factor is fixed at 20; only the brightness follows the slider.
                stretch.setDistanceNormalizationFactor(20);
                filterGroup.addFilter(beautyFilter);
                filterGroup.addFilter(stretch);
                gpuImage.setFilter(filterGroup);

                try {
                    Bitmap resultBitmap = gpuImage.getBitmapWithFilterApplied();
                    final Bitmap finalBitmap = resultBitmap;
                    // The view and processedBitmap are updated on the UI thread. The previous
                    // output is recycled only after the new one has replaced it in the ImageView.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(finalBitmap);
                            Log.i(TAG, "onStopTrackingTouch,setImageBitmap");
                            if (processedBitmap != null && !processedBitmap.isRecycled()) {
                                processedBitmap.recycle();
                            }
                            processedBitmap = finalBitmap;

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    private void requestNailSuit(String source, String url, final int width, final int height, String buildFileName) {
        // The resolved URL is both sent in the request and passed on to NailAIActivity.
        url = ImageLoader.resolveUrl(url);
        final String finalUrl = url;
        String imageW = width + "";
        String imageH = height + "";
        String imageURL = finalUrl;
        String imageName = buildFileName;
        // Fixed request values: version "2.0", stage 1, page size 10.
        String vsn = "2.0";
        int stageNum = 1;
        int pageSize = 10;
        BodyAiNailPic bodyAiNailPic = new BodyAiNailPic(nailId, imageURL, imageW, imageH, imageName, vsn, stageNum, pageSize);

        ((AiNailPresenter) mPresenter).queryNailSuitByPic(bodyAiNailPic, new ResultCallback<NailSuitAblumsRes>() {
            @Override
            public void onSuccess(NailSuitAblumsRes data) {
                dismissLoading();
                NailAIActivity.start(getContext(), source, finalUrl, data, width, height);
                finish();
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                dismissLoading();
                // Only error code 20044 shows a dialog; any other failure just hides the loading
                // dialog.
                if (errorCode.equals("20044")) {//无指甲信息
                    String ziNail = getString(R.string.home_no_check_nail);
                    String cancel = getString(R.string.common_cancel);
                    String ok = getString(R.string.home_retake_photo);
                    showTwoBtnDialog("", ziNail, cancel, ok).setButtonListener(new DialogButtonListener() {
                        @Override
                        public void onClickListener(int postion, CommonDialog dialog) {
                            dialog.dimissDialog();
                            // Button position 2 (retake) closes this screen; the other button only
                            // closes the dialog.
                            if (postion == 2) {//关闭当前界面
                                PhotoCheckView.this.finish();
                            }
                        }
                    }).showDialog();
                }
            }
        });
    }

    private void processAndUpload(final String path, final float scale) {
        // The loading dialog stays up until the decode fails, the upload fails, or the query
        // returns.
        showLoading2();

        final int reqWidth = DeviceInfoUtils.getScreenWidth(getActivity());
        final int reqHeight = DeviceInfoUtils.getScreenHeight(getActivity());

        this.runThread(new BackgroundTaskCallback() {
            @Override
            public void loadedCallback(Object o) {
                // run returns false only when the scaled decode fails. A true result means the
                // upload has started and its callbacks will hide the loading dialog.
                if (Boolean.FALSE.equals(o)) {
                    dismissLoading();
                }
            }

            @Override
            public Object run() {
                if (processedBitmap != null && scale != -1) {
                    // Only the height is scaled by the stretch factor, matching the setScaleY
                    // preview. Example: a factor of 1.1 turns 1000 px into 1100 px with the width
                    // unchanged.
                    Bitmap copy = BitmapUtils.scaleBitmapByFactors(1.f, scale, processedBitmap, false);
                    //保存
                    File f = new File(path);
                    // The original file is deleted first so the stretched bitmap replaces it at
                    // the same path.
                    f.delete();
                    BitmapUtils.saveBitmapToPath(getContext(), copy, path);
                }


                String fileName = new File(path).getName();

                String targetDir = AppDirectories.getInstance().getAiImageDir();

                Logger.print("AI Image Source : " + path, LogLevel.DEBUG);

                // The decode is scaled toward screen size; this bitmap's width and height are what
                // get sent as the image size.
                Bitmap sourceBmp = BitmapUtils.loadScaledBitmap(getContext(), path, reqWidth, reqHeight);
                if (sourceBmp == null) {
                    Logger.print("AI Image sourceBmp is null : true", LogLevel.DEBUG);
                    return false;
                }
                final int width = sourceBmp.getWidth();
                final int height = sourceBmp.getHeight();

                // This upload copy's path is passed to NailAIActivity as the source.
                String path2 = targetDir + "/" + FileUtils3.appendSuffix(fileName, "_upload");
                BitmapUtils.saveBitmapToPath(getContext(), sourceBmp, path2);


                Logger.print("AI Image sourceBmp is null : " + (sourceBmp == null), LogLevel.DEBUG);
                // The 512x512 copy is the file that gets uploaded, and its name is sent as the
                // image name.
                Bitmap bitmap512 = BitmapUtils.resizeBitmap(sourceBmp, 512, 512);
                final String buildFileName = FileUtils3.appendSuffix(fileName, "_512");

                Logger.print("AI Image 512 bitmap is null : " + (bitmap512 == null), LogLevel.DEBUG);
                final String path512 = targetDir + "/" + buildFileName;
                BitmapUtils.saveBitmapToPath(getContext(), bitmap512, path512);
                Logger.print("AI Image 512 file : " + path512, LogLevel.DEBUG);
                ((MBasePresenter) (mPresenter)).uploadFileAI(new File(path512), new ResultCallback<UploadImg>() {
                    @Override
                    public void onSuccess(UploadImg data) {
                        Logger.print("AI Image 512 file upload success " + data.pictureUrl, LogLevel.DEBUG);
                        // The size sent is that of the screen-scaled bitmap, not the 512 copy.
                        requestNailSuit(path2, data.pictureUrl, width, height, buildFileName);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        Logger.print("AI Image 512 file upload failed " + path512, LogLevel.DEBUG);
                        dismissLoading();
                    }
                });


                // true is returned as soon as the upload is started; the query follows from its
                // callback.
                return true;
            }
        }, false);
    }

    public void dismissLoading() {
        hideLoadingDialog();
    }

    public void showLoading2() {
        showLoadingDisable().show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.i(TAG, "id:" + seekBar.getId() + ",progress:" + progress);
        try {
            if (seekBar.getId() == R.id.stretchSeekbar) {
                float per = scaleFromProgress(progress, 1.f, 1.2f);
                // The stretch preview changes only the view's scale; the bitmap itself is
                // stretched only on confirm. Progress 100 gives 1.2.
                imageView.setScaleX(1.F);
                imageView.setScaleY(per);
            } else if (seekBar.getId() == R.id.beautySeekbar) {
                long now = System.currentTimeMillis();
                // While the beauty slider is dragged, at most one filter run starts per 50 ms.
                if (now - lastUpdateTime > 50) {
                    applyBeautyFilter(seekBar.getProgress());
                    lastUpdateTime = System.currentTimeMillis();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {


    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            if (seekBar.getId() == R.id.beautySeekbar) {
                // Releasing the slider always applies its final value, even if that last drag step
                // was throttled.
                applyBeautyFilter(seekBar.getProgress());
            } else if (seekBar.getId() == R.id.stretchSeekbar) {
                float per = scaleFromProgress(seekBar.getProgress(), 1.f, 1.2f);
                imageView.setScaleX(1.F);
                imageView.setScaleY(per);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setListener() {
        setOnClick(R.id.retakeLayout, this);
        setOnClick(R.id.okIv, this);
        setOnClick(R.id.tv_title, this);
    }

    protected float scaleFromProgress(int progress, float minVal, float maxVal) {
        // Linear mapping of progress 0 to 100 onto minVal to maxVal; for example (25, 1.0, 1.2)
        // gives 1.05.
        return minVal + (maxVal - minVal) * progress / 100f;
    }

}
