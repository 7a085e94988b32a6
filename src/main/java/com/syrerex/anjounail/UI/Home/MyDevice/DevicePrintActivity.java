package com.syrerex.anjounail.UI.Home.MyDevice;

import android.content.Context;
import android.content.Intent;

import com.syrerex.anjounail.Api.AResponse.model.AlbumCollect;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.AImpl.DeviceDataManager;
import com.syrerex.anjounail.UI.Home.MyDevice.AImpl.DevicePrintImpl;
import com.syrerex.anjounail.UI.Home.MyDevice.Amodel.Device;
import com.syrerex.anjounail.UI.Home.MyDevice.presenter.DevicePresenter;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class DevicePrintActivity extends BaseNormalActivity {

    private Device device;

    /**
     * The album is shown by a new screen (init) as by one already open (onNewIntent); the device is
     * then the one DeviceDataManager lists first.
     */
    public static void startWithAlbumCollect(Context context, AlbumCollect albumCollect) {
        Intent intent = new Intent(context, DevicePrintActivity.class);
        intent.putExtra("albumCollect", albumCollect);
        context.startActivity(intent);
    }

    /**
     * As with the album variant, the image is shown by a new screen and by one already open.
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
        // Without the extra (a picture handed over), the device listed first: the sorting puts idle ones first.
        Device device = (Device) getIntent().getSerializableExtra("device");
        if (device == null && DeviceDataManager.getInstance().getSize() > 0) {
            device = DeviceDataManager.getInstance().getMyDeviceList().get(0);
        }
        DevicePrintImpl devicePrintImpl = new DevicePrintImpl<>(this, device);
        mImpl = devicePrintImpl;
        mPresenter = new DevicePresenter<>(devicePrintImpl);
        mImpl.init();
        setSwipeBackEnable(false);
        showPicture(getIntent());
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
        showPicture(intent);
    }

    private void showPicture(Intent intent) {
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
