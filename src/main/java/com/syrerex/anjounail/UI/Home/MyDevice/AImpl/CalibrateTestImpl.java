/*
 * Runs a printer calibration screen: it shows the device camera preview, prints two reference
 * images one after the other, and has the device detect where each one landed. It then stores and
 * uploads the resulting print area. Device events arrive on the GrpcManager callback adapter and
 * are turned into Handler messages, and handleMessage moves the currentStep state through print,
 * LED, capture and check steps. The flow needs initView and initData to run before onStart,
 * because later calls use pictureView and handler. RxBus subscriptions report when the device or
 * the gRPC link goes offline.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AImpl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.commonbase.Utils.Utils.BitmapUtils;
import com.android.commonbase.toast.CommonDialog;
import com.android.commonbase.toast.CommonDialog.DialogButtonListener;
import com.android.commonbase.rxbus.RxBus;
import com.syrerex.anjounail.Api.ABody.BodyUploadCalibrationResult;
import com.syrerex.anjounail.Api.AResponse.model.TestResult;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.AView.pictureplayerview.ResizablePicturePlayerView;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.Device;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.RefreshStatusBean;
import com.syrerex.anjounail.UI.Home.MyDevice.MyDeviceActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.presenter.DevicePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MRequestSubscriber;
import com.syrerex.anjounail.Utils.OKHttpUtil;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;
import com.syrerex.anjounail.Utils.Views.CalibrationView;
import com.syrerex.libsetnetwork.NetworkUtils;
import com.fensadex.grpcBridge.stm32Request;
import com.fensadex.grpcBridge.stm32Response;
import com.google.protobuf.ByteString;

import app.bridge.handler.ByteDump;
import app.bridge.handler.GrpcManager;
import com.android.commonbase.preference.SharedPrefs;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements Handler.Callback so that every calibration step runs through one handler.
 * checkDeviceStatus casts mPresenter to DevicePresenter, so the presenter must be of that type
 * before the print button is used.
 */
public class CalibrateTestImpl<T extends MBasePresenter> extends MBaseImpl<T> implements Handler.Callback {

    private final static String TAG = "CalibrateTestImpl";
    private Device device;
    /**
     * Taken from device.ocrSoftNumber; it is shown in tv_sn and sent with the uploaded calibration
     * result.
     */
    private String serialNumber;

    private ResizablePicturePlayerView pictureView;
    private CalibrationView calibrationView;
    private TextView snTextView;

    /**
     * Kept so onDestroy can unregister each stream under the same RxBus key it was observed with.
     */
    private Observable deviceStatusSubscription;
    private Observable grpcStatusSubscription;
    private int lastDeviceStatus;

    private Handler handler;
    /**
     * Codes 1 to 5 and 9 are sent as handler messages. Codes 6 and 7 are only ever stored in
     * currentStep, marking that an LED command was sent and the step is waiting for its stm32
     * response.
     */
    private final int MSG_START = 1;
    private final int MSG_PROGRESS = 2;
    private final int MSG_PRINT_SECOND_RECT = 3;
    private final int MSG_CALC_FIRST_RECT = 4;
    private final int MSG_CHECK_SECOND_RECT = 5;
    private final int MSG_STEP_SIX = 6;
    private final int MSG_STEP_SEVEN = 7;
    private final int MSG_STEP_EIGHT = 8;
    private final int MSG_FAILED = 9;

    /**
     * Starts at MSG_FAILED, the same value a failure sets, so an idle screen and a failed run look
     * alike to the callbacks.
     */
    private int currentStep = MSG_FAILED;
    /**
     * Copy of the latest non-empty preview frame; the detection steps send this buffer, so it
     * stays null until the first frame arrives.
     */
    private byte[] previewImage = null;

    /**
     * True between onStart and onStop; it gates the delayed preview start and the failure toasts.
     */
    private boolean isResumed = false;

    public CalibrateTestImpl(Activity activity, Device device) {
        super(activity, activity, false);
        this.device = device;

        serialNumber = device.ocrSoftNumber;
    }

    @Override
    public void initData() {
        // This loading dialog stays up until the delayed runnable in onStart dismisses it.
        showLoading().show();
        // Created here, so the handler uses the looper of the thread calling initData.
        // sendLedCommand, onStop and onDestroy all need it to be non-null.
        handler = new Handler(this);
        // The listener is registered before preview and printing start, so early frames and
        // responses already reach cameraCallback.
        GrpcManager.getInstance().setListener(cameraCallback);
        GrpcManager.getInstance().startPreview();
        GrpcManager.getInstance().startPrinting();

        subscribeDeviceStatus();
        subscribeGrpcStatus();

        enterCalibrationMode();
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getString(R.string.home_device_print_cerlibrate));
        mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));
        pictureView = (ResizablePicturePlayerView) findViewById(R.id.video_view);
        calibrationView = (CalibrationView) findViewById(R.id.calibration_view);
        ((TextView) findViewById(R.id.tv_sn)).setText(serialNumber);
    }

    @Override
    public void setListener() {
        // Routes the print button to onClick below.
        setOnClick(R.id.printBtn, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.printBtn:
                // Checked before any device request; when offline, no loading dialog is shown.
                if (!NetworkUtils.isNetworkAvailable(getActivity())){
                    showToast(getString(R.string.common_no_network));
                    return;
                }

                showLoading(false).show();
                // Returns at once; the dialog or toast comes from the asynchronous result.
                checkDeviceStatus();
                break;
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        // Each step message stores its code in currentStep before running, so the callbacks know
        // which result they are waiting for.
        switch (message.what) {
            case MSG_START:
                currentStep = MSG_START;
                startCalibrationFlow();
                break;
            case MSG_PRINT_SECOND_RECT:
                currentStep = MSG_PRINT_SECOND_RECT;
                printSecondRect();
                break;
            case MSG_CALC_FIRST_RECT:
                currentStep = MSG_CALC_FIRST_RECT;
                calculateFirstRect();
                break;
            case MSG_CHECK_SECOND_RECT:
                currentStep = MSG_CHECK_SECOND_RECT;
                checkCalibration();
                break;
            case MSG_PROGRESS:
                // Only a completed print advances the flow. After the first print currentStep is
                // MSG_START and becomes MSG_STEP_SIX; any other value, such as
                // MSG_PRINT_SECOND_RECT after the second print, becomes MSG_STEP_SEVEN.
                if (message.arg1 == 100) {
                    currentStep = (currentStep == MSG_START) ? MSG_STEP_SIX : MSG_STEP_SEVEN;
                    // The LED command is posted with a 2 s delay, and its stm32 response triggers
                    // the next capture in onStm32Response.
                    sendLedCommand(75);
                }
                break;
            case MSG_FAILED:
                currentStep = MSG_FAILED;
                showLoading().dismiss();
                // A negative print progress arrives here as arg1. Messages from onError and
                // onCalibrationResult carry arg1 0, so they always get the generic failure text.
                int arg = message.arg1;
                // While the screen is stopped, the loading dialog is still dismissed but no toast
                // is shown.
                if (isResumed) {
                    if (arg == -4001 || arg == -4015){
                        showToastTips(getString(R.string.home_device_calibration_fail_busy), false, 1500);
                    }
                    else
                        showToastTips(getString(R.string.home_device_calibration_fail), false, 1500);
                }
                break;
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps the screen on while the page is visible; onStop clears the flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isResumed = true;

        // Preview starts one second later, and only if the page has not been stopped in that
        // second.
        pictureView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isResumed) return;
                startPreview();
                showLoading().dismiss();
            }
        }, 1000);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isResumed = false;

        // Posted through the handler, so the command is sent 2 s after stopping.
        sendLedCommand(255);
        // Only pauses here; onDestroy calls stop.
        pictureView.pause();
        stopPreview();
        GrpcManager.getInstance().stopCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This clears pending steps and LED commands so nothing runs after destroy, except the
        // 255 command posted just below.
        handler.removeCallbacksAndMessages(null);
        sendLedCommand(255);
        pictureView.stop();
        stopPreview();
        GrpcManager.getInstance().stopCamera();
        GrpcManager.getInstance().setListener(null);
        RxBus.getInstance().unregister("rxbus_refresh_device_status", deviceStatusSubscription);
        RxBus.getInstance().unregister("rxbus_refresh_grpc_status", grpcStatusSubscription);
    }

    private void startCalibrationFlow() {
        // This loading dialog blocks input until a failure, the success branch or an asset error
        // dismisses it.
        showLoading(getString(R.string.home_device_calibration_loading_hint), false).show();
        printFirstRect();
    }

    /**
     * For value 75 the command is "AT+CAMERA_LED_Set=75,1\r\n". Locale.US keeps the digits ASCII.
     * The request is sent 2 s later on the handler, and the response arrives in onStm32Response.
     */
    private void sendLedCommand(final int value) {
        Log.d(TAG, "sendLedCmd()");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ByteString ledSet = ByteString.copyFromUtf8(String.format(Locale.US, "AT+CAMERA_LED_Set=%d,1\r\n", value));
                stm32Request ledReq = stm32Request.newBuilder()
                        .setATCMDReq(ledSet)
                        .build();
                GrpcManager.getInstance().sendStm32Request(ledReq);
            }
        }, 2000);
    }

    /**
     * Receives device events and mostly forwards them to the handler as step messages, so step
     * changes happen on the handler thread. Preview frames and calibration rects update views
     * directly.
     */
    private GrpcManager.GrpcCallbackAdapter cameraCallback = new GrpcManager.GrpcCallbackAdapter() {
        @Override
        public void onError(int errorCode, String errorDesc) {
			super.onError(errorCode, errorDesc);
            // Error codes 1002 and 1005 are ignored. Any other error fails the run unless the
            // activity is finishing or destroyed.
            if (errorCode != 1002 && errorCode != 1005) {
                if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
                    handler.sendMessage(handler.obtainMessage(MSG_FAILED));
                }
            }
        }
        @Override
        public void onStm32Response(stm32Response info) {
            super.onStm32Response(info);
            Log.d(TAG, "onStm32Response()");
            // Responses are acted on only while waiting in step six or seven; others, such as the
            // reply to the 255 command, are ignored. The capture is requested 2 s after the
            // response.
            if (currentStep == MSG_STEP_SIX) {
                pictureView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendMessage(handler.obtainMessage(MSG_CALC_FIRST_RECT));
                    }
                }, 2000);
            } else if (currentStep == MSG_STEP_SEVEN) {
                pictureView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler.sendMessage(handler.obtainMessage(MSG_CHECK_SECOND_RECT));
                    }
                }, 2000);
            }
        }

        @Override
        public void onPreviewFrame(ByteDump.DetectionResult frame) {
			super.onPreviewFrame(frame);
            if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                byte[] frameData = frame.yPlane;
                // A null or empty Y plane pauses the player and shows the no-image placeholder,
                // and previewImage keeps its last good frame.
                if (frameData == null || frameData.length == 0) {
                    pictureView.pause();
                    setNoImageVisible(true);
                } else {
                    // Cloned so that later reuse of the frame buffer does not change what the view
                    // shows or what a detection step sends.
                    previewImage = frameData.clone();
                    pictureView.setFrameData(previewImage);
                    setNoImageVisible(false);
                }
            }
        }

        @Override
        public void onPrintProgress(int progress) {
			super.onPrintProgress(progress);
            Log.d(TAG, "onPrintProgress: " + progress);
            // Negative progress is a failure code; -4001 and -4015 show the busy message in
            // handleMessage.
            if (progress < 0) {
                handler.sendMessage(handler.obtainMessage(MSG_FAILED, progress,0));
            } else {
                handler.sendMessage(handler.obtainMessage(MSG_PROGRESS, progress,0));
            }
        }

        @Override
        public void onCalibrationResult(ByteDump.DetectionBox result){
			super.onCalibrationResult(result);
            Log.d(TAG, "onCalibrationResult: " + result.errorCode + " calibrationrect:" + result.printArea + " size" + (result.areas == null ? 0 : result.areas.size()));
            if (result.errorCode != 0){     //播放过程中提示错误
                handler.sendMessage(handler.obtainMessage(MSG_FAILED,result));
            } else {    //计算结果返回
                // First detection: the camera print area is optional, but at least one rect is
                // required. areas[0] becomes the first rect, and then the smaller image is
                // printed.
                if (currentStep == MSG_CALC_FIRST_RECT) {
                    if (result.printArea != null){
                        Log.d(TAG, "CAMERA PREVIEW RECT -> left = " + result.printArea.left + "; top = " + result.printArea.top + "; right = " + result.printArea.right + "; bottom = " + result.printArea.bottom);
                        calibrationView.setCameraRect(result.printArea);
                    }
                    if (result.areas == null || result.areas.size() == 0) {
                        Log.d(TAG, "calibration first rect failed, result.areas.size = 0");
                        handler.sendMessage(handler.obtainMessage(MSG_FAILED,result));
                        return;
                    }

                    Rect rect_1 = result.areas.get(0);
                    Log.d(TAG, "RECT first -> left = " + rect_1.left + "; top = " + rect_1.top + "; right = " + rect_1.right + "; bottom = " + rect_1.bottom);
                    calibrationView.setFirstRect(rect_1);
                    // currentStep changes only when the handler processes this message, which then
                    // prints the second image.
                    handler.sendMessage(handler.obtainMessage(MSG_PRINT_SECOND_RECT));
                }

                // Second detection needs at least two rects plus a print area; only then is the
                // result saved, uploaded and reported.
                if (currentStep == MSG_CHECK_SECOND_RECT) {
                    if (result.areas == null || result.areas.size() < 2) {
                        Log.d(TAG, "calibration second rect failed, result.areas.size < 2");
                        handler.sendMessage(handler.obtainMessage(MSG_FAILED,result));
                        return;
                    }
                    Rect rect_1 = result.areas.get(0);
                    Rect rect_2 = result.areas.get(1);
                    // The rect further to the right is taken as the second print. For lefts 120
                    // and 300, the rect with left 300 is used.
                    if (rect_1.left > rect_2.left) {
                        Log.d(TAG, "RECT second -> left = " + rect_1.left + "; top = " + rect_1.top + "; right = " + rect_1.right + "; bottom = " + rect_1.bottom);
                        calibrationView.setSecondRect(rect_1);
                    } else {
                        Log.d(TAG, "RECT second -> left = " + rect_2.left + "; top = " + rect_2.top + "; right = " + rect_2.right + "; bottom = " + rect_2.bottom);
                        calibrationView.setSecondRect(rect_2);
                    }

                    if (result.printArea == null) {
                        handler.sendMessage(handler.obtainMessage(MSG_FAILED, result));
                        return;
                    }
                    // The print area is saved and applied to GrpcManager before the upload starts.
                    // Success is shown without waiting for the upload.
                    saveCalibrationRect(result.printArea);

                    String resultJson = buildResultJson(result);
                    uploadCalibrationResult(resultJson);

                    showToastTips(getString(R.string.home_device_calibration_success), true);
                    showLoading().dismiss();
                }
            }
        }
    };

    /**
     * Sends the result JSON with the serial number. onSuccess does nothing, so the screen never
     * depends on the response.
     */
    protected void uploadCalibrationResult(String resultJson) {
        AnjouRequestFactory.uploadCalibrationResult(new BodyUploadCalibrationResult("1", "2", "a20011",
                serialNumber, "user", resultJson))
                .subscribe(new MRequestSubscriber<TestResult>(getActivity(), false) {
                    @Override
                    public void onSuccess(TestResult testResult) {

                    }
                });
    }

    /**
     * Collects the detection fields into a fastjson object and returns its JSON text. areas is
     * non-null here because the caller required at least two rects, and each Rect is stored as its
     * toString text.
     */
    private String buildResultJson(ByteDump.DetectionBox result) {
        JSONObject resultJson = new JSONObject();
        try {
            resultJson.put("ErrorCode", result.errorCode);
            resultJson.put("PrintArea", result.printArea);
            resultJson.put("DiffVertical", result.diffVertical);
            resultJson.put("DiffHorizontal", result.diffHorizontal);
            resultJson.put("Angle", result.angle);
            resultJson.put("PixelPerInch", result.pixelPerInch);

            JSONArray rectsJson = new JSONArray();
            for (Rect rect : result.areas) {
                rectsJson.add(rect.toString());
            }
            resultJson.put("Areas", rectsJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "CalibrationResult = " + resultJson.toString());
        return JSON.toJSONString(resultJson);
    }

    /**
     * Sends the stored frame in mode 2; the result comes back through onCalibrationResult in the
     * MSG_CHECK_SECOND_RECT branch.
     */
    private void checkCalibration() {
        Log.d(TAG, "calibrationCheck: ");
        GrpcManager.getInstance().sendFrame(previewImage, 2);
    }

    /**
     * Sends the stored frame in mode 1; the result is handled in the MSG_CALC_FIRST_RECT branch of
     * onCalibrationResult.
     */
    private void calculateFirstRect() {
        Log.d(TAG, "calculateRect1st: ");
        GrpcManager.getInstance().sendFrame(previewImage, 1);
    }

    /**
     * Loads the larger reference image from assets, re-encodes it as PNG bytes and prints it.
     * Progress then arrives through onPrintProgress.
     */
    private void printFirstRect() {
        Log.d(TAG, "printFirstRect:");
        InputStream is = null;
        try {
            is = getActivity().getAssets().open("calibration_400_320.png");
        } catch (IOException e) {
            // If the asset cannot be opened, only the loading dialog is dismissed; nothing is
            // printed and currentStep stays MSG_START.
            e.printStackTrace();
            showLoading().dismiss();
        }
        if (is != null) {
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            byte[] content = BitmapUtils.compressToBytes(bitmap, Bitmap.CompressFormat.PNG);
            GrpcManager.getInstance().printImage(content);
        }
    }

    /**
     * Same as printFirstRect but with the smaller asset; its 100 % progress leads to step seven.
     */
    private void printSecondRect() {
        Log.d(TAG, "printSecondRect:");
        InputStream is = null;
        try {
            is = getActivity().getAssets().open("calibration_200_160.png");
        } catch (IOException e) {
            e.printStackTrace();
            showLoading().dismiss();
        }
        if (is != null) {
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            byte[] content = BitmapUtils.compressToBytes(bitmap, Bitmap.CompressFormat.PNG);
            GrpcManager.getInstance().printImage(content);
        }
    }

    private void enterCalibrationMode() {
        // Only sets the camera exposure through GrpcManager, once, from initData.
        GrpcManager.getInstance().setExposure(14);
    }

    private void subscribeDeviceStatus() {
        deviceStatusSubscription = RxBus.getInstance().observe("rxbus_refresh_device_status", Integer.class);
        addSubscription(deviceStatusSubscription.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(@NonNull Integer status) {
                // Stored on every status event, before the offline check.
                lastDeviceStatus = status;
                // status 1: device went offline
                if (status == 1) {
                    showOneBtnDialogDisable("", getString(R.string.home_print_device_offline_hint), getString(R.string.home_print_back_to_detail))
                            .setCancelListener(new DialogButtonListener() {
                                @Override
                                public void onClickListener(int which, CommonDialog dialog) {
                                    // Closing the dialog finishes this page.
                                    finish();
                                }
                            })
                            .showDialog();
                }
            }
        }));
    }

    /**
     * Remembers the previous gRPC state so the dialog appears only on a change to offline.
     */
    private boolean grpcOffline = false;
    private void subscribeGrpcStatus() {
        grpcStatusSubscription = RxBus.getInstance().observe("rxbus_refresh_grpc_status", Boolean.class);
        addSubscription(grpcStatusSubscription.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Boolean isOffline) {
                // For the sequence false, true, true, false, true, the dialog is shown at the
                // second and fifth events only.
                if (isOffline && !grpcOffline) {
                    Log.d("Jordan_test", "Device Calibration gRPC status = offline");
                    showOneBtnDialogDisable("", getString(R.string.home_device_detail_offline_hint),
                            getString(R.string.common_ok))
                            .setCancelListener(new DialogButtonListener() {
                                @Override
                                public void onClickListener(int which, CommonDialog dialog) {
                                    Intent intent = new Intent(getContext(), MyDeviceActivity.class);
                                    // Asks MyDeviceActivity to restart the gRPC service when it
                                    // starts.
                                    intent.putExtra("extra_need_restart_grpc_service", true);
                                    getContext().startActivity(intent);
                                }
                            })
                            .showDialog();
                }
                grpcOffline = isOffline;
            }
        }));
    }

    private void saveCalibrationRect(Rect rect) {
        SharedPrefs store = SharedPrefs.getInstance(getActivity());
        // Stored as "left,top,right,bottom"; for example, 10, 20, 410, 340 becomes
        // "10,20,410,340".
        store.putString("sp_calibration_rect", rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom);
        GrpcManager.getInstance().setPrintArea(rect);
    }

    private void setNoImageVisible(boolean visible) {
        // Looks the view up on every call, including for each preview frame.
        findViewById(R.id.iv_no_image).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts both the local player and the device's camera stream. stopPreview stops only the
     * camera stream, and callers pause or stop the player themselves.
     */
    private void startPreview() {
        pictureView.start();
        GrpcManager.getInstance().startCameraPreview();
    }

    private void stopPreview() {
        GrpcManager.getInstance().stopCameraPreview();
    }

    /**
     * Asks the presenter to connect to this one device, then decides from the reported status
     * whether calibration may start.
     */
    private void checkDeviceStatus() {
        ArrayList<Device> list = new ArrayList<>();
        list.add(device);
        ((DevicePresenter) mPresenter).tryToConnectDevice(list, new OKHttpUtil.OnResultListener() {
            @Override
            public void onResult(final RefreshStatusBean refreshStatus) {
                // The result is moved to the UI thread before dialogs are touched, and it is
                // dropped if the activity is going away.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity().isDestroyed() || getActivity().isFinishing()) {
                            return;
                        }
                        showLoading().dismiss();
                        // The status is written back to the shared Device object. Statuses other
                        // than 0 and 2 only dismiss the loading dialog.
                        device.deviceStatus = refreshStatus.status;
                        // status 0: idle, status 2: busy
                        if (device.deviceStatus == 0) {
                            showTwoBtnDialogDisable("", getContext().getResources().getString(R.string.home_device_calibration_hint),
                                    getContext().getResources().getString(R.string.common_cancel),
                                    getContext().getResources().getString(R.string.common_ok))
                                    .setCancelListener(new DialogButtonListener() {
                                        @Override
                                        public void onClickListener(int which, CommonDialog dialog) {
                                            dialog.dimissDialog();
                                        }
                                    }).setConfirmListener(new DialogButtonListener() {
                                @Override
                                public void onClickListener(int which, CommonDialog dialog) {
                                    dialog.dimissDialog();
                                    // Confirming starts the flow at MSG_START, which prints the
                                    // first image.
                                    handler.sendMessage(handler.obtainMessage(MSG_START));
                                }
                            })
                                    .showDialog();
                        } else if (device.deviceStatus == 2) {
                            showToast(getString(R.string.home_device_busy_hint));
                        }
                    }
                });
            }
        });
    }
}
