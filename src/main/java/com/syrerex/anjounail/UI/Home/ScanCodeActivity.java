/*
 * Scans QR codes on top of ZxingCodeActivity, adding a transparent title bar, a see-through status
 * bar and a hint line. A result is accepted only if it is a 32-character string; the activity then
 * closes and opens ScanAuthLoginActivity with it. Any other result shows an error snackbar and
 * restarts scanning two seconds later. A missing network connection is reported with a snackbar
 * when the screen opens.
 */
package com.syrerex.anjounail.UI.Home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.commonbase.Utils.SnackBar.Prompt;
import com.android.commonbase.Utils.SnackBar.TSnackbar;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.Utils.zxing.ZxingCodeActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;

public class ScanCodeActivity extends ZxingCodeActivity {

    public static void startScan(Activity activity){
        Intent intent = new Intent(activity, ScanCodeActivity.class);
        // Launched for a result with request code 100, so the caller's onActivityResult receives
        // that code.
        activity.startActivityForResult(intent, 100);
    }
    @Override
    public View createTitleView() {
        // Inflated with no parent; the base class decides where the returned view goes. The back
        // arrow only finishes the activity.
        View titleView = LayoutInflater.from(this).inflate(R.layout.titilebar_common, null);
        titleView.setBackgroundColor(Color.TRANSPARENT);
        ImageView backIv = (ImageView) titleView.findViewById(R.id.backIv);
        backIv.setImageResource(R.drawable.nav_btn_back_nor_02);
        TextView titleTv = (TextView) titleView.findViewById(R.id.titleTv);
        titleTv.setText(R.string.account_qrcode);
        titleTv.setTextColor(Color.WHITE);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return titleView;
    }

    private void makeStatusBarTransparent() {

        try {
            // On Lollipop and later the translucent flags are cleared and layout extends under the
            // status bar, so the transparent status bar colour can take effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.TRANSPARENT);

            }

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On Marshmallow and later this call replaces the flags set above: it keeps
                // full-screen layout, drops LAYOUT_STABLE and adds the light-status-bar flag.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);// 设置状态栏黑色字体
            }
        } catch (Exception ex) {
            // Failures go to CommonUtil.saveException and are otherwise ignored, so the screen
            // still opens without the styled bars.
            CommonUtil.saveException(ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makeStatusBarTransparent();
        setHintText(getString(R.string.account_align_qrcode), 14);

        boolean netWorkAvaliable = NetworkUtils.isNetworkAvailable(this);
        // This only warns; scanning still starts when there is no network.
        if (!netWorkAvaliable) {
            TSnackbar.make(getWindow().getDecorView(),
                    getString(R.string.common_no_network),
                    -2,
                    0).setPrompt(Prompt.ERROR)
                    .setMessageTextColor(Color.WHITE)
                    .setMinHeight(0)
                    .show();
        }
    }

    @Override
    public void onScanResult(String uuid, Bitmap barcode) {
        // TextUtils.isEmpty handles both null and empty input before length is read. A 31- or
        // 33-character code is rejected the same way.
        if (TextUtils.isEmpty(uuid) || uuid.length() != 32) {

            TSnackbar.make(getWindow().getDecorView(),
                    getString(R.string.account_qrcode_error),
                    -2,
                    0).setPrompt(Prompt.ERROR)
                    .setMessageTextColor(Color.WHITE)
                    .setMinHeight(0)
                    .show();

            // resume scanning after the error has been shown for a while
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Stops the restart if the user has left the screen during the 2000 ms wait.
                    if (!isFinishing()) {
                        restartScan();
                    }
                }
            }, 2000);
        } else {
            // Closes the scanner first, then starts the login screen with the accepted code.
            finish();
            ScanAuthLoginActivity.start(this, uuid, true);
        }
    }
}
