package com.syrerex.anjounail.UI.Home.MyDevice;

import android.content.Context;
import android.content.Intent;

import com.syrerex.anjounail.Api.AResponse.model.AlbumCollect;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.AImpl.DevicePrintImpl;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.Device;
import com.syrerex.anjounail.UI.Home.MyDevice.presenter.DevicePresenter;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class DevicePrintActivity extends BaseNormalActivity {

    private Device device;

    /**
     * This extra is read only in onNewIntent; init() reads just "device", so a fresh instance
     * started this way gets a null device.
     */
    public static void startWithAlbumCollect(Context context, AlbumCollect albumCollect) {
        Intent intent = new Intent(context, DevicePrintActivity.class);
        intent.putExtra("albumCollect", albumCollect);
        context.startActivity(intent);
    }

    /**
     * As with the album variant, the image URL is handled only by onNewIntent, never by init().
     */
    public static void startWithImageUrl(Context context, ImageUrl imageUrl) {
        Intent intent = new Intent(context, DevicePrintActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        context.startActivity(intent);
    }

    public static void startWithDevice(Context context, Device device) {
        Intent intent = new Intent(context, DevicePrintActivity.class);
        intent.putExtra("device", device);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // Null unless launched through startWithDevice().
        Device device = (Device) getIntent().getSerializableExtra("device");
        DevicePrintImpl devicePrintImpl = new DevicePrintImpl<>(this, device);
        mImpl = devicePrintImpl;
        mPresenter = new DevicePresenter<>(devicePrintImpl);
        mImpl.init();
        setSwipeBackEnable(false);
    }

    /**
     * Runs when an existing instance receives a new launch intent; the extras are handed to the
     * impl that is already live.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // imageUrl is checked first, so an intent carrying both extras shows only the image.
        if (intent.hasExtra("imageUrl")) {
            ImageUrl imageUrl = (ImageUrl) intent.getSerializableExtra("imageUrl");
            ((DevicePrintImpl) mImpl).showImageUrl(imageUrl);

        } else if (intent.hasExtra("albumCollect")) { // 相册打印
            AlbumCollect albumCollect = (AlbumCollect) intent.getSerializableExtra("albumCollect");
            ((DevicePrintImpl) mImpl).showAlbumCollect(albumCollect);
        }

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_device_print;
    }
}
