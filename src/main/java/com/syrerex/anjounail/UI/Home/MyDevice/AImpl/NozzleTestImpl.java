/*
 * Runs a print-head nozzle test screen. It shows the bundled asset nozzles_test_lines.png and,
 * when the print button is tapped, sends that image's bytes to GrpcManager for printing.
 * printCallback, registered in initData, feeds progress into the progress bar and re-enables the
 * button that onClick disables while a print is running. initData also calls startPrinting and
 * shows a loading dialog for one second, and onDestroy calls startCamera on the same shared
 * GrpcManager instance. initView must run first because initData and the callbacks use its views.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AImpl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.commonbase.Utils.Utils.FileUtils3;
import com.bumptech.glide.Glide;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.fensadex.databridge.NozzleCheckReply;
import app.bridge.handler.GrpcManager;

import java.io.InputStream;

public class NozzleTestImpl<T extends MBasePresenter> extends MBaseImpl<T> {
    private static final String TAG = "InkBoxTestImpl";

    private ProgressBar printProgress;
    private ImageView nozzleImage;
    private Button printButton;

    public NozzleTestImpl(Activity activity) {
        super(activity, activity, false);
    }

    /**
     * Reads the same asset that is displayed. A null or zero-length result is not sent and only
     * produces a toast.
     */
    private void printTestPage() {
        String imageFile = "nozzles_test_lines.png";
        byte[] imageData = FileUtils3.readAssetFile(this.getActivity().getApplicationContext(), imageFile);
        if (imageData != null && imageData.length > 0) {
            GrpcManager.getInstance().printImage(imageData);
        } else {
            String errStr = "read assert file failed\n";
            showToast(errStr);
        }
    }

    private void loadTestImage() {
        // Try-with-resources closes the asset stream. If decoding yields null the image view is
        // left empty, and any exception is only printed.
        try (InputStream istr = getActivity().getAssets().open("nozzles_test_lines.png")) {
            Bitmap mBitmap = BitmapFactory.decodeStream(istr);
            if (mBitmap != null) {
                Glide.with(getActivity()).load(mBitmap).into(nozzleImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the GrpcManager events for this screen. Every handler calls the adapter's own
     * method first, then updates the views.
     */
    private GrpcManager.GrpcCallbackAdapter printCallback = new GrpcManager.GrpcCallbackAdapter() {
        @Override
        public void onNozzleCheckReply(NozzleCheckReply reply) {
            super.onNozzleCheckReply(reply);
        }

        @Override
        public void onError(int error, String message) {
            // A transport error resets the bar to 0, re-enables the button and hides any loading
            // dialog.
            super.onError(error, message);
            printButton.setEnabled(true);
            printProgress.setProgress(0);
            hideLoadingDialog();
        }

        @Override
        public void onPrintProgress(int progress) {
            super.onPrintProgress(progress);
            Log.d(TAG, "onPrintProgress: " + progress);
            // A negative progress value is a print failure. The screen shows an error toast, logs
            // the code, resets the bar and re-enables the button.
            if (progress < 0) {
                String errorInfo = "Print Failed[" + progress + "]";
                showToastTips(getString(R.string.home_device_print_error), false);
                Log.e(TAG, errorInfo);
                printProgress.setProgress(0);
                printButton.setEnabled(true);
            } else {
                Log.d(TAG, "onPrintProgress: " + progress);
                printProgress.setProgress(progress);
                // Only exactly 100 counts as finished and re-enables the button. For example, 50
                // just moves the bar.
                if (progress == 100) {
                    showToast("Print completed.");
                    printButton.setEnabled(true);
                }
            }
        }
    };

    @Override
    public void initData() {
        // The dialog is dismissed 1000 ms later regardless of what startPrinting does.
        showLoading().show();
        GrpcManager.getInstance().setListener(printCallback);
        GrpcManager.getInstance().startPrinting();

        nozzleImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLoading().dismiss();
            }
        }, 1000);

        loadTestImage();
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getString(R.string.home_device_mohe_test));
        mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));

        printProgress = findViewById(R.id.pgb_print);
        nozzleImage = findViewById(R.id.iv_nozzle);
        printButton = findViewById(R.id.btn_print);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_print:
                printButton.setEnabled(false);
                printTestPage();
                break;
            default:
                break;
        }
    }

    @Override
    public void setListener() {
        setOnClick(R.id.btn_print, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Hands the shared manager back to camera mode once this screen is gone.
        GrpcManager.getInstance().startCamera();
    }
}
