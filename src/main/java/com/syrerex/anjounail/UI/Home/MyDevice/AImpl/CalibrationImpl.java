/*
 * Runs a two-pass print-area calibration against a device reached through GrpcManager, while
 * showing its camera preview. The print button prints a 400x320 calibration image. When progress
 * reaches 100 and a one-second wait passes, the first calculation step begins, and its result
 * gives the camera rect and a first rect, which then triggers printing a 200x160 image. A second
 * 100 and wait lead to the second calculation, whose result picks one of two detected rects and
 * stores the print area. Callbacks report to handleMessage through handler messages, and only
 * handleMessage changes currentStep.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AImpl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.bridge.handler.ByteDump;
import app.bridge.handler.GrpcManager;
import com.android.commonbase.preference.SharedPrefs;
import com.android.commonbase.Utils.Utils.BitmapUtils;
import com.bumptech.glide.Priority;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Views.CalibrationView;

import java.io.IOException;
import java.io.InputStream;

public class CalibrationImpl<T extends MBasePresenter> extends MBaseImpl<T> implements Handler.Callback {
    private static final String TAG = "CalibrateTestImpl";

    private ImageView previewView;
    private CalibrationView calibrationView;
    /**
     * Built in initData with Handler(Callback), so it uses the looper of the thread that runs
     * initData and sends every message back to handleMessage; nothing may post through it before
     * initData.
     */
    private Handler handler;

    // Calibration steps, also used as handler message codes
    private final int MSG_START_PRINT = 1;
    private final int MSG_PROGRESS = 2;
    private final int MSG_PRINT_SECOND = 3;
    private final int MSG_CALCULATE_FIRST = 4;
    private final int MSG_CALCULATE_SECOND = 5;
    private final int MSG_ERROR = 6;

    /**
     * Starts at MSG_ERROR so that no calibration result is acted on until the print button begins
     * a run. Results that arrive outside the two calculation steps are ignored unless they carry
     * an error code.
     */
    private int currentStep = MSG_ERROR;

    public CalibrationImpl(Activity activity) {
        super(activity, activity, false);
    }

    /**
     * One target is shared by every preview frame. Glide clears the request already bound to a
     * target when a new load goes into it, so a newer frame replaces a pending one.
     */
    private com.bumptech.glide.request.target.SimpleTarget<Drawable> imageTarget = new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
        @Override
        public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
            previewView.setImageDrawable(resource);
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            super.onLoadCleared(placeholder);
        }
    };

    /**
     * Receives device events: preview frames are drawn into previewView, print progress becomes
     * MSG_PROGRESS or MSG_ERROR, and calibration results are checked against currentStep.
     */
    private GrpcManager.GrpcCallbackAdapter calibrationCallback = new GrpcManager.GrpcCallbackAdapter() {
        @Override
        public void onPreviewFrame(ByteDump.DetectionResult result) {
            super.onPreviewFrame(result);
            // Glide.with rejects a destroyed activity, so frames that arrive while the screen is
            // closing are dropped.
            if (getActivity().isFinishing() || getActivity().isDestroyed()) return;
            byte[] yuvData = result.yPlane;
            com.bumptech.glide.Glide.with(getActivity())
                    .load(yuvData)
                    .apply(new com.bumptech.glide.request.RequestOptions().priority(Priority.LOW))
                    .into(imageTarget);
        }

        @Override
        public void onPrintProgress(int percent) {
            super.onPrintProgress(percent);
            Log.d(TAG, "onPrintProgress: " + percent);
            // A negative percent becomes MSG_ERROR with the value in arg1. Values of 0 and above
            // go on as progress, though handleMessage acts only on exactly 100.
            if (percent < 0) {
                handler.sendMessage(handler.obtainMessage(MSG_ERROR, percent, 0));
            } else {
                handler.sendMessage(handler.obtainMessage(MSG_PROGRESS, percent, 0));
            }
        }

        @Override
        public void onCalibrationResult(ByteDump.DetectionBox result) {
            super.onCalibrationResult(result);
            Log.d(TAG, "onCalibrationResult: " + result.errorCode + " calibrationrect:" + result.printArea
                    + " size" + (result.areas == null ? 0 : result.areas.size()));
            // A non-zero errorCode fails the run in any step, with the code placed in obj.
            if (result.errorCode != 0) {
                handler.sendMessage(handler.obtainMessage(MSG_ERROR, result.errorCode));
            } else {
                // In the first calculation step a null printArea is tolerated, and the camera rect
                // is simply left unset. Only whether at least one area exists decides between the
                // second print and failing.
                if (currentStep == MSG_CALCULATE_FIRST) {
                    if (result.printArea != null) {
                        Log.d(TAG, "CAMERA PREVIEW RECT -> left = " + result.printArea.left + "; top = "
                                + result.printArea.top + "; "
                                + "right = " + result.printArea.right + "; bottom = "
                                + result.printArea.bottom);
                        calibrationView.setCameraRect(result.printArea);
                    }
                    if (result.areas != null && result.areas.size() != 0) {
                        Rect rect = result.areas.get(0);
                        Log.d(TAG, "RECT first -> left = " + rect.left + "; top = " + rect.top + "; "
                                + "right = " + rect.right + "; bottom = " + rect.bottom);
                        calibrationView.setFirstRect(rect);
                        Toast.makeText(getActivity(), "Get calibrationRect!", Toast.LENGTH_SHORT).show();
                        handler.sendMessage(handler.obtainMessage(MSG_PRINT_SECOND));
                    } else {
                        Log.d(TAG, "calibration first rect failed, result.areas.size = 0");
                        handler.sendMessage(handler.obtainMessage(MSG_ERROR));
                    }
                }
                if (currentStep == MSG_CALCULATE_SECOND) {
                    if (result.areas != null && result.areas.size() > 1) {
                        Rect rect = result.areas.get(0);
                        Rect rect1 = result.areas.get(1);
                        // Of the first two areas, the one with the larger left becomes the second
                        // rect. With areas[0].left = 120 and areas[1].left = 40, areas[0] is used;
                        // when the two lefts are equal, areas[1] is used. Any further areas are
                        // ignored.
                        if (rect.left > rect1.left) {
                            Log.d(TAG, "RECT second -> left = " + rect.left + "; top = " + rect.top + "; "
                                    + "right = " + rect.right + "; bottom = " + rect.bottom);
                            calibrationView.setSecondRect(rect);
                        } else {
                            Log.d(TAG, "RECT second -> left = " + rect1.left + "; top = " + rect1.top + "; "
                                    + "right = " + rect1.right + "; bottom = " + rect1.bottom);
                            calibrationView.setSecondRect(rect1);
                        }
                    } else {
                        Log.d(TAG, "calibration second rect failed, result.areas.size < 2");
                        handler.sendMessage(handler.obtainMessage(MSG_ERROR));
                        return;
                    }

                    // The stored print area comes from this second result's printArea. Without it
                    // the run fails, even though the second rect has already been passed to
                    // calibrationView.
                    if (result.printArea == null) {
                        handler.sendMessage(handler.obtainMessage(MSG_ERROR));
                        return;
                    }
                    saveCalibrationRect(result.printArea);
                    Toast.makeText(getActivity(), "calibration finish!", Toast.LENGTH_SHORT).show();
                    // On success the loading dialog closes but currentStep stays
                    // MSG_CALCULATE_SECOND, so a later error-free result runs this branch again
                    // until the print button starts over.
                    showLoading().dismiss();
                }
            }
        }
    };

    private void calculateFirstRect() {
        Log.d(TAG, "calculateRect1st: ");
    }

    private void checkSecondRect() {
        Log.d(TAG, "calibrationCheck: ");
    }

    /**
     * Decodes the calibration_400_320.png asset to a Bitmap, closes the stream, and re-encodes the
     * bitmap as PNG bytes for GrpcManager.printImage. If the asset cannot be opened, the loading
     * dialog is dismissed and nothing is printed, and currentStep stays at MSG_START_PRINT.
     */
    private void printFirstRect() {
        Log.d(TAG, "printFirstRect:");
        // 400*320
        InputStream inputStream = null;
        try {
            inputStream = getActivity().getAssets().open("calibration_400_320.png");
        } catch (IOException e) {
            e.printStackTrace();
            showLoading().dismiss();
        }

        if (null != inputStream) {
            // The stream is decoded in full before it is closed. A failure to close is only
            // logged, and printing still goes ahead.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            GrpcManager.getInstance().printImage(BitmapUtils.compressToBytes(bitmap,
                    Bitmap.CompressFormat.PNG));
        }
    }

    /**
     * Follows the same steps as printFirstRect with the calibration_200_160.png asset during
     * MSG_PRINT_SECOND. An open failure likewise dismisses the loading dialog and leaves
     * currentStep at MSG_PRINT_SECOND.
     */
    private void printSecondRect() {
        Log.d(TAG, "printSecondRect:");
        // 200*160
        InputStream inputStream = null;
        try {
            inputStream = getActivity().getAssets().open("calibration_200_160.png");
        } catch (IOException e) {
            e.printStackTrace();
            showLoading().dismiss();
        }

        if (null != inputStream) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            GrpcManager.getInstance().printImage(BitmapUtils.compressToBytes(bitmap,
                    Bitmap.CompressFormat.PNG));
        }
    }

    /**
     * The loading dialog shown here stays up across both passes until success, MSG_ERROR or a
     * failed asset open dismisses it.
     */
    private void startFirstPrint() {
        showLoading().show();
        printFirstRect();
    }

    /**
     * Stores the rect as "left,top,right,bottom" under sp_calibration_rect; for example, Rect(10,
     * 20, 330, 276) becomes "10,20,330,276". The same rect then goes to GrpcManager.setPrintArea.
     */
    private void saveCalibrationRect(Rect rect) {
        SharedPrefs.getInstance(getActivity()).putString("sp_calibration_rect",
                rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom);
        GrpcManager.getInstance().setPrintArea(rect);
    }

    private void startPreview() {
        GrpcManager.getInstance().startCameraPreview();
    }

    private void stopPreview() {
        GrpcManager.getInstance().stopCameraPreview();
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        switch (message.what) {
            case MSG_START_PRINT: {
                currentStep = MSG_START_PRINT;
                startFirstPrint();
                break;
            }
            case MSG_PROGRESS: {
                // Only a report of exactly 100 matters, and currentStep picks which calculation
                // follows. The step change is posted on previewView one second later, and until it
                // is handled currentStep keeps its print value, so an error-free result in that
                // second is ignored.
                if (message.arg1 == 100) {
                    if (currentStep == MSG_START_PRINT) {
                        previewView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                handler.sendMessage(handler.obtainMessage(MSG_CALCULATE_FIRST));
                            }
                        }, 1000);
                    }
                    if (currentStep == MSG_PRINT_SECOND) {
                        previewView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                handler.sendMessage(handler.obtainMessage(MSG_CALCULATE_SECOND));
                            }
                        }, 1000);
                    }
                }
                break;
            }
            case MSG_PRINT_SECOND: {
                currentStep = MSG_PRINT_SECOND;
                printSecondRect();
                break;
            }
            // Setting currentStep here is what makes onCalibrationResult act on the first pass.
            case MSG_CALCULATE_FIRST: {
                currentStep = MSG_CALCULATE_FIRST;
                calculateFirstRect();
                break;
            }
            case MSG_CALCULATE_SECOND: {
                currentStep = MSG_CALCULATE_SECOND;
                checkSecondRect();
                break;
            }
            // Closes the loading dialog and sets currentStep to MSG_ERROR. A new run starts only
            // from the print button.
            case MSG_ERROR: {
                currentStep = MSG_ERROR;
                showLoading().dismiss();
                Toast.makeText(getActivity(), "Calculate Error:", Toast.LENGTH_LONG).show();
                break;
            }
        }

        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GrpcManager.getInstance().setListener(null);
        GrpcManager.getInstance().stopCameraPreview();
        GrpcManager.getInstance().startCamera();
    }

    @Override
    public void initData() {
        showLoading().show();
        handler = new Handler(this);
        GrpcManager.getInstance().setListener(calibrationCallback);
        GrpcManager.getInstance().startPreview();
        GrpcManager.getInstance().startPrinting();
        previewView.postDelayed(new Runnable() {
            @Override
            public void run() {
                startPreview();
                showLoading().dismiss();
            }
        }, 1000);
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getString(R.string.home_device_print_cerlibrate));
        mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));
        previewView = (ImageView) findViewById(R.id.video_view);
        calibrationView = (CalibrationView) findViewById(R.id.calibration_view);
    }

    @Override
    public void setListener() {
        setOnClick(R.id.printBtn, this);
    }

    @Override
    public void onClick(View v) {
        // Each press queues MSG_START_PRINT, which resets currentStep and starts a new run from
        // the first print, including after an error.
        if (v.getId() == R.id.printBtn) {
            handler.sendMessage(handler.obtainMessage(MSG_START_PRINT));
        }
    }
}
