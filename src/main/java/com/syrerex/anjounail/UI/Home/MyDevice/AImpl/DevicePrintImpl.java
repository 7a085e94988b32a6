/*
 * Runs a nail-printing screen for one device. Camera preview frames from GrpcManager go into two
 * picture players, and the user picks a gallery image and places it over the detected fingers by
 * rotating and flipping it. The image is then sent to the device as a scaled PNG. The lifecycle
 * order matters: initData registers printListener and starts calibration, onStart starts the
 * preview one second later, and onStop and onDestroy send LED value 0xFF and stop preview and
 * print. A print goes from the button through network and finger checks, a server status check and
 * a confirm dialog to startPrintJob, which arms a per-second timeout that progress callbacks
 * reset.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AImpl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.bridge.handler.ByteDump;
import app.bridge.handler.GrpcManager;
import com.android.commonbase.Utils.Utils.BitmapUtils;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.toast.CommonDialog;
import com.android.commonbase.preference.SharedPrefs;
import com.android.commonbase.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.syrerex.anjounail.Api.AResponse.model.AlbumCollect;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.AView.DeviceGalleryHolder;
import com.syrerex.anjounail.UI.Home.MyDevice.AView.ShapeImageView;
import com.syrerex.anjounail.UI.Home.MyDevice.AView.pictureplayerview.PicturePlayerView;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.Device;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.RefreshStatusBean;
import com.syrerex.anjounail.UI.Home.MyDevice.FavoritesPrintActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.MyDeviceActivity;
import com.syrerex.anjounail.UI.Home.MyDevice.presenter.DevicePresenter;
import com.syrerex.anjounail.UI.Main.View.ProgressDIY;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.OKHttpUtil;
import com.syrerex.anjounail.Utils.Views.guideview.Guide;
import com.syrerex.anjounail.Utils.Views.guideview.GuideBuilder;
import com.syrerex.libsetnetwork.MacAddressResolver;
import com.fensadex.grpcBridge.stm32Request;
import com.google.protobuf.ByteString;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Locale;

//设备打印界面
public class DevicePrintImpl<T extends MBasePresenter> extends MBaseImpl<T>
        implements ProgressDIY.OnSeekListener, DeviceGalleryHolder.ImageSelectListener {

    private static final String TAG = "DevicePrintImpl";

    //view
    private ProgressDIY rotateProgress;
    /**
     * Its idle state decides whether onPreviewFrame pushes new frame bytes to the players.
     */
    private DeviceGalleryHolder imageList;
    private TextView snText;
    /**
     * The horizontal player gets each frame's alphaPlane and the vertical player gets its uPlane.
     */
    private PicturePlayerView horizontalPlayer, verticalPlayer;
    /**
     * Holds the chosen image, angle, flips, finger points and print mode; while print mode is on,
     * onClick ignores every button.
     */
    private ShapeImageView shapeImage;

    private Device device;
    /**
     * Copies made with clone, so these arrays stay independent of the arrays held by the detection
     * result.
     */
    private byte[] horizontalImage, verticalImage;

    /**
     * True between onStart and onStop; the delayed preview start checks it so preview does not
     * begin if the screen stopped within that second.
     */
    private boolean previewing = false;
    /**
     * Last reported gRPC offline state, so the offline dialog opens only on a change from online
     * to offline, not on every repeated true.
     */
    private boolean grpcOffline = false;

    /**
     * Both observables are kept so onDestroy can unregister them from RxBus under the same keys.
     */
    private Observable statusSubscription;
    private Observable grpcSubscription;

    /**
     * Created lazily by startTimeoutCheck; clearing its callbacks cancels a running timeout.
     */
    private Handler handler;
    /**
     * Ticks are one second apart and the tick that sees count n-1 is tick n, so the print stops on
     * tick 16, about 16 seconds after the last reset.
     */
    private static final int PRINT_TIMEOUT_COUNT = 15;
    /**
     * Reset to 0 by every print progress callback, by print errors and before each stop, so only
     * silence from the device counts toward the timeout.
     */
    private int intervalCount = 0;

    private Guide guide;

    /**
     * Starts true, so printing is refused until a preview frame reports at least one point.
     */
    private boolean noFingerPoints = true;

    public DevicePrintImpl(Activity activity, Device device) {
        super(activity, activity, false);
        // The same Device object is later updated in place with deviceStatus values from the
        // server check and the RxBus status events.
        this.device = device;
    }

    @Override
    public void initData() {
        // The listener is set before calibration and printing start, so their callbacks reach
        // printListener.
        GrpcManager.getInstance().setListener(printListener);
        GrpcManager.getInstance().startCalibration();
        GrpcManager.getInstance().startPrinting();

        subscribeDeviceStatus();

        subscribeGrpcStatus();

        // Sets the camera exposure to 14 through GrpcManager.
        sendStartCommand();
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getString(R.string.print_title));
        mTitleType1.setLeftDrawable(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));
        // The right title button opens FavoritesPrintActivity in onClick.
        mTitleType1.setRightDrawable(getContext().getResources().getDrawable(R.drawable.common_btn_uncollection_nor));
        rotateProgress = (ProgressDIY) findViewById(R.id.progressBarRoate);
        snText = (TextView) findViewById(R.id.tv_sn);
        horizontalPlayer = (PicturePlayerView) findViewById(R.id.horCameraIv);
        verticalPlayer = (PicturePlayerView) findViewById(R.id.verCameraIv);
        shapeImage = (ShapeImageView) findViewById(R.id.shapeIv);

        imageList = new DeviceGalleryHolder(this);
        imageList.setSelectListener(this);

        // The serial text is filled only when a device was passed in.
        if (device != null) {
            snText.setText(device.ocrSoftNumber);
        }
    }


    /**
     * Highlights shapeImage with a dim overlay of alpha 150 that does not dismiss on touch;
     * stopPrint2, print completion and print errors dismiss it.
     */
    public void showGuide() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(shapeImage)
                .setAlpha(150)
                .setHighTargetPadding(0)
                .setAutoDismiss(false);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
            }
            @Override
            public void onDismiss() {
            }
        });
        guide = builder.createGuide();
        guide.show(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps so one press cannot start two actions.
        if (ViewUtils.isFastDoubleClick()) {
            return;
        }
        // While a print is running, flips, rotation, favorites and a second print are all blocked.
        if (shapeImage.getPrintModel()) return;
        switch (v.getId()) {
            case R.id.ll_title_right:
                startActivity(FavoritesPrintActivity.class);
                break;
            //左右翻转
            case R.id.print_roate_left_right_iv:
                shapeImage.flipHorizontal();
                break;
            //上下翻转
            case R.id.print_roate_top_bottom_iv:
                shapeImage.flipVertical();
                break;
            case R.id.print_roate_iv:
                rotateShape();
                break;
            case R.id.printBtn:
                // Checks run in this order: network, then finger detection, then a loading dialog
                // and a server-side device status check.
                if (!MacAddressResolver.isNetworkAvailable(getActivity())) {
                    showToast(getString(R.string.common_no_network));
                    return;
                }
                if (noFingerPoints) {
                    showToast(getString(R.string.device_recognize_nail_failed));
                    return;
                }
                showLoading(false).show();
                checkDeviceStatus();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        intervalCount = 0;
        // Sends the same LED value as onStop, so the device gets it even if onDestroy runs without
        // a matching onStop.
        sendLedCommand(0xFF);

        stopPreview();
        stopPrint2();
        // The keys must match those used in subscribeDeviceStatus and subscribeGrpcStatus.
        RxBus.getInstance().unregister("rxbus_refresh_device_status", statusSubscription);
        RxBus.getInstance().unregister("rxbus_refresh_grpc_status", grpcSubscription);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keeps the screen awake while the page is visible; onStop clears the flag.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        previewing = true;
        // After a one-second delay, sends LED value 0x4B and starts preview; the task rechecks
        // previewing and the activity state because onStop or finish may happen during the wait.
        verticalPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!previewing || getActivity().isFinishing() || getActivity().isDestroyed()) return;
                sendLedCommand(0x4B);
                startPreview();
            }
        }, 1000);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        previewing = false;

        intervalCount = 0;
        // Ending the session resets the timeout counter and sends LED value 0xFF before stopping
        // preview and print.
        sendLedCommand(0xFF);

        stopPreview();
        stopPrint2();
    }

    @Override
    public void setListener() {
        setOnClick(R.id.ll_title_right, this);
        setOnClick(R.id.printBtn, this);
        setOnClick(R.id.print_roate_iv, this);
        setOnClick(R.id.print_roate_left_right_iv, this);
        setOnClick(R.id.print_roate_top_bottom_iv, this);
        // Slider changes go to onProgressChanged, which turns them into a rotation angle.
        rotateProgress.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onImageSelected(ImageUrl image) {
        if (getActivity().isDestroyed() || getActivity().isFinishing()) return;
        // 50 is the slider centre, which onProgressChanged maps to an angle of 0.
        rotateProgress.setProgress(50);
        Glide.with(getContext())
                .load(ImageLoader.resolveUrl(image.galleryUrl))
                .into(shapeImage);
    }

    @Override
    public void onProgressChanged(ProgressDIY progress, float value, boolean byUser) {
        // Maps the 0–100 slider range to -180..180 degrees; for example, 75 gives (25 / 50) * 180
        // = 90.
        shapeImage.setAngle((value - 50) / 50 * 180);
    }

    public void showAlbumCollect(AlbumCollect selectedAlbum) {
        // Shows the first image of the album that the gallery selected; an album that is null or
        // empty changes nothing.
        AlbumCollect album = imageList.selectAlbum(selectedAlbum);
        if (album != null && album.galleryList != null && album.galleryList.size() > 0) {
            onImageSelected(album.galleryList.get(0));
        }
    }

    public void showImageUrl(final ImageUrl selectedImageUrl) {
        // Loads the image only when the gallery found a match for it.
        ImageUrl image = imageList.selectImage(selectedImageUrl);
        if (image != null) {
            onImageSelected(image);
        }
    }

    /**
     * Called from the delayed onStart task and after a finished print; it resumes both players and
     * resets print mode and progress before asking the device for preview.
     */
    private void startPreview() {
        verticalPlayer.start();
        horizontalPlayer.start();
        shapeImage.setPrintModel(false, "printImage Click");
        shapeImage.setPrintProgress(0);

        GrpcManager.getInstance().startPreview();
    }

    /**
     * Pauses both players and shows the no-image placeholders before telling GrpcManager to stop
     * the camera preview.
     */
    private void stopPreview() {
        verticalPlayer.pause();
        horizontalPlayer.pause();
        showNoImage(true);
        GrpcManager.getInstance().stopCameraPreview();
    }

    /**
     * Ends a print on the app side: dismisses the guide, cancels the timeout ticks, calls
     * startCamera and leaves print mode; each caller resets intervalCount itself.
     */
    private void stopPrint2() {
        if (guide != null) {
            guide.dismiss();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Log.d(TAG, "stopPrint()");

        GrpcManager.getInstance().startCamera();
        shapeImage.setPrintModel(false, "printImage Click");
    }

    /**
     * Both placeholders are always shown or hidden together.
     */
    private void showNoImage(boolean show) {
        findViewById(R.id.iv_no_image).setVisibility(show ? View.VISIBLE : View.GONE);
        findViewById(R.id.iv_hor_no_image).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private GrpcManager.GrpcCallbackAdapter printListener = new GrpcManager.GrpcCallbackAdapter() {
        @Override
        public void onPrintProgress(int value) {
            super.onPrintProgress(value);
            if (getActivity().isFinishing() || getActivity().isDestroyed()) return;
            Log.d(TAG, "onPrintProgress() --> value = " + value);
            intervalCount = 0;
            if (value < 0) {
                String errorMsg = "Print Failed[" + value + "]";
                if (value == -4001 || value == -4015) {
                    errorMsg = "Print Failed[" + value + ", Device busy ]";
                    showToastTips(getString(R.string.home_device_print_error_busy), false);
                }else{
                    showToastTips(getString(R.string.home_device_print_error), false);
                }
                Log.e(TAG, errorMsg);
                stopPrint2();
            } else {
                Log.d(TAG, "onPrintProgress: " + value);
                shapeImage.setPrintProgress(value);
                if (value == 100) {
                    if (guide != null) {
                        guide.dismiss();
                    }
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    shapeImage.setPrintModel(false, "printImage Click");
                    // After completion, preview resumes directly rather than through stopPrint2.
                    startPreview();
                    showToastTips(getString(R.string.home_print_completed), true, 2000);
                }
            }
        }

        @Override
        public void onPreviewFrame(ByteDump.DetectionResult result) {
            super.onPreviewFrame(result);
            if (getActivity().isFinishing() || getActivity().isDestroyed()) return;
            if (result == null) return;
            noFingerPoints = result.points == null || result.points.size() == 0;
            shapeImage.setFingerPoints(result.points);

            if (!imageList.isIdle()) {
                Log.d(TAG, "image list is scrolling, stop previewing.");
                return;
            }
            // An empty alphaPlane pauses only the horizontal player, while an empty uPlane pauses
            // both players and shows the placeholders.
            horizontalImage = result.alphaPlane.clone();
            if (horizontalImage.length > 0) {
                horizontalPlayer.setFrameData(horizontalImage);
            } else {
                Log.d("DeesonTest", "mirror.length==0 --> mirror null");
                horizontalPlayer.pause();
            }

            verticalImage = result.uPlane.clone();
            if (verticalImage == null || verticalImage.length == 0) {
                verticalPlayer.pause();
                horizontalPlayer.pause();
                showNoImage(true);
            } else {
                verticalPlayer.setFrameData(verticalImage);
                showNoImage(false);
            }
        }

        @Override
        public void onError(int code, String errorInfo) {
            super.onError(code, errorInfo);
            if (code == 1003 || code == 1004) {
                Log.d(TAG, "onError() --> print error");
                intervalCount = 0;
                showToastTips(getString(R.string.home_device_print_error), false);

                if (guide != null) {
                    guide.dismiss();
                }
                stopPrint2();
            } else if (code == 1001) {
                verticalPlayer.pause();
                horizontalPlayer.pause();
                showNoImage(true);
                Log.d("DeesonTest", "onError()-->mirror null");
            }
        }
    };


    /**
     * Formats the id in decimal inside an AT command; for example, 0x4B becomes
     * "AT+CAMERA_LED_Set=75,1\r\n" and 0xFF becomes 255. The command is sent as UTF-8 bytes in an
     * stm32Request.
     */
    private void sendLedCommand(int id) {
        Log.d(TAG, "sendLedCmd()");

        ByteString b = ByteString.copyFromUtf8(String.format(Locale.US, "AT+CAMERA_LED_Set=%d,1\r\n", id));
        stm32Request request = stm32Request.newBuilder()
                .setATCMDReq(b).build();
        GrpcManager.getInstance().sendStm32Request(request);
    }

    private void sendStartCommand() {
        GrpcManager.getInstance().setExposure(14);
    }


    /**
     * Checks only this screen's device. The result is moved to the UI thread, where the loading
     * dialog is dismissed and the device's status is updated. Status 0 opens the print
     * confirmation, 2 shows a busy hint, and any other status only closes the loading dialog.
     */
    private void checkDeviceStatus() {
        ArrayList<Device> list = new ArrayList<>();
        list.add(device);
        ((DevicePresenter) mPresenter).tryToConnectDevice(list, new OKHttpUtil.OnResultListener() {
            @Override
            public void onResult(RefreshStatusBean status) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity().isDestroyed() || getActivity().isFinishing()) return;
                        showLoading().dismiss();
                        device.deviceStatus = status.status;
                        if (device.deviceStatus == 0) {
                            showPrintConfirmDialog();
                        } else if (device.deviceStatus == 2) {
                            showToast(getString(R.string.home_device_busy_hint));
                        }
                    }

                });
            }
        });
    }

    /**
     * Turns the shape 90 degrees counter-clockwise and wraps it into -180..180. For example, -120
     * becomes -210, which wraps to 150, and the slider is set to (150 + 180) / 360 * 100 ≈ 91.7,
     * which onProgressChanged maps back to 150.
     */
    private void rotateShape() {
        float value = shapeImage.getAngle() - 90f;
        if (value > 180) {
            value -= 360f;
        } else if (value < -180f) {
            value += 360f;
        }
        shapeImage.setAngle(value);
        rotateProgress.setProgress((value + 180) / 360 * 100);
    }

    //超时打印计时
    private void startTimeoutCheck() {
        // Runs on the thread that starts the print, which is the confirm dialog's click handler.
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "mCurrentInterval = " + intervalCount);
                // A stopped print shows the timeout message; otherwise the counter goes up and the
                // next one-second tick is scheduled.
                if (intervalCount >= PRINT_TIMEOUT_COUNT) {
                    intervalCount = 0;
                    stopPrint2();
                    showToastTips(getString(R.string.home_device_print_timeout), false);
                } else {
                    intervalCount++;
                    startTimeoutCheck();
                }
            }
        }, 1000);
    }

    /**
     * Cancel only closes the dialog; OK closes it and starts the print job.
     */
    private void showPrintConfirmDialog() {
        showTwoBtnDialogDisable("", getContext().getResources().getString(R.string.home_print_hint),
                getContext().getResources().getString(R.string.common_cancel)
                , getContext().getResources().getString(R.string.common_ok))
                .setFirstButtonListener(new CommonDialog.DialogButtonListener() {
                    @Override
                    public void onClickListener(int flag, CommonDialog dialog) {
                        dialog.dimissDialog();
                    }
                }).setSecondButtonListener(new CommonDialog.DialogButtonListener() {
            @Override
            public void onClickListener(int flag, CommonDialog dialog) {
                dialog.dimissDialog();
                startPrintJob();
            }
        }).showDialog();

    }

    //打印
    private void startPrintJob() {
        // Print mode is set first, so the bitmap is built with buttons locked; it is undone if no
        // bitmap can be made.
        shapeImage.setPrintModel(true, "printImage Click");
        shapeImage.setPrintProgress(0);
        // The scale factor comes from the "zoom_size" preference stored as text, with 1.15 used
        // when it is empty.
        String fillet = SharedPrefs.getInstance(getActivity()).getString("zoom_size");
        float zoomSize = 1.15f;
        if (!TextUtils.isEmpty(fillet)) {
            zoomSize = Float.parseFloat(fillet);
        }

        Bitmap scaledPrintBitmap = shapeImage.getScaledPrintBitmap(zoomSize);
        // The timeout is armed before the image is sent, so a device that never replies also
        // triggers it.
        if (scaledPrintBitmap != null && scaledPrintBitmap.getWidth() != 0 && scaledPrintBitmap.getHeight() != 0) {
            startTimeoutCheck();
            // The scaled bitmap is sent as PNG bytes.
            GrpcManager.getInstance().printImage(BitmapUtils.compressToBytes(scaledPrintBitmap, Bitmap.CompressFormat.PNG));
            showGuide();
        } else {
            showToastTips(getString(R.string.home_device_print_no_image), false);
            shapeImage.setPrintModel(false, "printImage Click");
        }
    }

    private void subscribeDeviceStatus() {
        // Status 1 means offline: the device is marked 1 and a dialog offers to return by
        // finishing this screen. Status 2 marks the device busy. Any other value marks it 0.
        statusSubscription = RxBus.getInstance().observe("rxbus_refresh_device_status", Integer.class);
        addSubscription(statusSubscription.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                if (integer == 1) {
                    if (device != null) {
                        device.deviceStatus = 1;
                    }
                    // The dialog is shown through runOnUiThread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showOneBtnDialogDisable("", getString(R.string.home_print_device_offline_hint),
                                    getString(R.string.home_print_back_to_detail))
                                    .setFirstButtonListener(new CommonDialog.DialogButtonListener() {
                                        @Override
                                        public void onClickListener(int flag, CommonDialog dialog) {
                                            if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                                                return;
                                            }
                                            finish();
                                        }
                                    }).showDialog();
                        }
                    });
                } else if (integer == 2) {
                    if (device != null) {
                        device.deviceStatus = 2;
                    }
                } else {
                    if (device != null) {
                        device.deviceStatus = 0;
                    }
                }
            }
        }));
    }

    private void subscribeGrpcStatus() {
        // Each event is a Boolean, true meaning the gRPC link is offline.
        grpcSubscription = RxBus.getInstance().observe("rxbus_refresh_grpc_status", Boolean.class);
        addSubscription(grpcSubscription.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull final Boolean offline) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog appears only when the state changes to offline. Its button
                        // opens MyDeviceActivity and asks it to restart the gRPC service; this
                        // screen stays open.
                        if (offline && !grpcOffline) {
                            Log.d("Deeson_test", "Device Print gRPC status = offline");
                            showOneBtnDialogDisable("", getString(R.string.home_device_detail_offline_hint),
                                    getString(R.string.common_ok))
                                    .setFirstButtonListener(new CommonDialog.DialogButtonListener() {
                                        @Override
                                        public void onClickListener(int flag, CommonDialog dialog) {
                                            Intent intent = new Intent(getContext(), MyDeviceActivity.class);
                                            intent.putExtra("extra_need_restart_grpc_service", true);
                                            getContext().startActivity(intent);
                                        }
                                    }).showDialog();
                        }
                        // The state is stored on every event, so a later false lets the next
                        // offline event show the dialog again.
                        grpcOffline = offline;
                    }
                });
            }
        }));
    }
}
