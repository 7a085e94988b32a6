/*
 * Runs a version and upgrade screen that shows the configured server hosts, stores a zoom factor
 * chosen on a seek bar, and downloads and installs an APK. initData registers a receiver for the
 * download action string, and the click handler tags its DownloadHelper task with that same
 * string. Each progress broadcast goes through updateProgress, which moves the state field between
 * failed, downloading and completed and keeps the finished file path. installApk opens the system
 * installer. On Android 8+ without install permission, it opens the unknown-sources settings
 * instead, and onActivityResult retries the install for request code 1001.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.commonbase.Utils.Net.Retrofit.RetrofitManager;
import com.android.commonbase.preference.SharedPrefs;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.AppServerSetActivity;
import com.syrerex.anjounail.UI.MyCenter.contract.CenterRootContract;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.Utils.FileUtils;
import com.syrerex.anjounail.Utils.download.DownloadHelper;
import com.syrerex.anjounail.Utils.download.FileInfo;
import com.syrerex.anjounail.Utils.download.utils.DebugUtils;

import java.io.File;
import java.util.Locale;
import java.util.Objects;

public class AppUpgradeImpl<T extends MBasePresenter> extends MBaseImpl<T> implements CenterRootContract {


    public static final int STATE_FAILED = 0;
    public static final int STATE_IDLE = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_INSTALLING = 3;
    public static final int STATE_COMPLETED = 4;

    private Button upgradeButton;
    private ProgressBar progressBar;
    private TextView progressText;
    /**
     * Starts as STATE_FAILED, which onClick treats like idle: any state other than downloading, or
     * completed with a path, starts a new download.
     */
    private int state = STATE_FAILED;
    /**
     * Set only when a completed broadcast arrives; onClick and onActivityResult read it to install
     * without downloading again.
     */
    private String filePath;
    // 下载进度广播接收器
    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action must match the filter registered in initData and the tag passed to
            // addTask, or progress never reaches the screen.
            if (intent != null && "anjou_download_app_action_4_app_info".equals(Objects.requireNonNull(intent.getAction()))) {
                // The broadcast has to carry a FileInfo under "anjou_download_extra"; if it is
                // missing, requireNonNull throws inside onReceive.
                FileInfo fileInfo = (FileInfo) Objects.requireNonNull(intent.getSerializableExtra("anjou_download_extra"));
                updateProgress(fileInfo);
            }
        }
    };
    private DownloadHelper downloadHelper;
    // The test package is served under the app host of the chosen environment.
    public static final String APK_PATH = "apps/14_android_app_CN/app-release.apk";

    public AppUpgradeImpl(Activity activity, Context context, boolean after) {
        super(activity, context, after);
    }

    public void reload() {
        init();
    }

    @Override
    public void initData() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("anjou_download_app_action_4_app_info");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(getContext(), downloadReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Each init resets the state, so a rerun through reload forgets an earlier completed
        // download.
        state = STATE_FAILED;
        downloadHelper = DownloadHelper.getInstance();
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getContext().getResources().getString(R.string.common_version));
        setText(R.id.serverUrlTv, RetrofitManager.getBaseUrl());
        setText(R.id.imageUrlTv, RetrofitManager.getH5Host());
        setText(R.id.otaUrlTv, RetrofitManager.getAppHost());
        setText(R.id.appVersionTv, "1.1.1558_d43471c4");
        upgradeButton = (Button) $(R.id.btn_force_upgrade);
        progressBar = (ProgressBar) $(R.id.pb_upgrade);
        progressText = (TextView) $(R.id.tv_progress);

        upgradeButton.setOnClickListener(this);
        setOnClick(R.id.serverUrlLayout, this);
        AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) findViewById(R.id.seek_bar_zoom);
        appCompatSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                TextView viewById = (TextView) findViewById(R.id.tv_zoom);
                // Maps seek progress to 1.00 plus progress/100; for example, progress 25 shows
                // "1.25".
                viewById.setText(String.format(Locale.getDefault(), "%.2f", 1.0f + progress * 0.01f));

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                String zoom = String.format(Locale.getDefault(), "%.2f", 1.0f + seekBar.getProgress() * 0.01f);
                // Saved only when the drag ends. The value is a string formatted with the device
                // locale, so its decimal separator follows that locale.
                SharedPrefs.getInstance(getActivity()).putString("zoom_size", zoom);
            }
        });

    }

    @Override
    public void setListener() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code used by openInstallSettings; the install is retried only if
        // permission was granted and a finished file path is known.
        if (requestCode == 1001) {
            // 来自“允许安装应用”界面的返回
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean hasInstallPermission = getActivity().getPackageManager().canRequestPackageInstalls();
                if (hasInstallPermission && !TextUtils.isEmpty(filePath)) {
                    installApk(filePath);
                    finish();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_force_upgrade:
                // 强制更新逻辑
                if (state == STATE_DOWNLOADING) {
                    showToast("The apk package is downloading, please wait a moment.");
                    return;
                }

                // After a completed download, a tap installs the kept file instead of downloading
                // again.
                if (state == STATE_COMPLETED && !TextUtils.isEmpty(filePath)) {
                    installApk(filePath);
                    return;
                }

                // 开始新下载
                File apkFile = FileUtils.getUpdateFile();
                // Passing the action string as the task tag is what routes this download's
                // progress broadcasts to downloadReceiver.
                downloadHelper.addTask(RetrofitManager.getAppHost() + APK_PATH, apkFile, "anjou_download_app_action_4_app_info").submit(getContext());
                // Stays disabled until updateProgress re-enables it on failure or completion.
                upgradeButton.setEnabled(false);
                upgradeButton.setText("downloading...");
                break;
            case R.id.serverUrlLayout:
                startActivity(AppServerSetActivity.class);
                break;
            default:
                break;
        }
    }

    private void installApk(String filePath) {
        if (TextUtils.isEmpty(filePath)) return;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(filePath);

        // From Android 7, the installer gets a content URI from FileProvider with a temporary read
        // grant; the authority packageName + ".fileprovider" must match the provider the app
        // declares.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = FileProvider.getUriForFile(
                    getContext(),
                    getContext().getPackageName() + ".fileprovider",
                    file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

            // 8.0 以上版本判断是否有安装权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean hasInstallPermission = getContext().getPackageManager().canRequestPackageInstalls();
                if (!hasInstallPermission) {
                    openInstallSettings();
                    return;
                }
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Starts the installer only if some activity can handle the intent; otherwise nothing
        // happens and the screen stays open.
        if (getContext().getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            getContext().startActivity(intent);
            finish();
        }
    }

    @RequiresApi(api = 26)
    private void openInstallSettings() {
        try {
            Uri packageUri = Uri.parse("package:" + getContext().getPackageName());
            Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
            // Started from the activity so the result comes back to it with request code 1001.
            getActivity().startActivityForResult(settingsIntent, 1001);
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
    }

    private void updateProgress(FileInfo fileInfo) {
        // Fraction of bytes downloaded so far; for example, 3145728 of 12582912 bytes gives 0.25,
        // so pro is 25 and the text reads 3.00M / 12.00M. A size of zero with nothing downloaded
        // gives NaN, which casts to 0.
        float progress = (float) (fileInfo.getDownloadLocation() * 1.0 / fileInfo.getSize());
        int pro = (int) (progress * 100);
        float currentSize = (float) fileInfo.getDownloadLocation() / 1024 / 1024;
        float totalSize = (float) fileInfo.getSize() / 1024 / 1024;
        progressBar.setProgress(pro);

        // Failure is recognised by the status description text "fail", compared ignoring case,
        // rather than by a status code.
        if ("fail".equalsIgnoreCase(DebugUtils.getStatusDesc(fileInfo.getDownloadStatus()))) {
            state = STATE_FAILED;
            upgradeButton.setText("download failed");
            upgradeButton.setEnabled(true);
        } else if (fileInfo.getDownloadStatus() == 46) {
            state = STATE_COMPLETED;
            upgradeButton.setEnabled(true);
            upgradeButton.setText("install now");
            progressText.setText("download completed");
            filePath = fileInfo.getFilePath();
            if (!TextUtils.isEmpty(filePath)) {
                // Installs right away on completion; the button offers the same install again if
                // this attempt is left unfinished.
                installApk(filePath);
            }
        } else {
            // Any status that is neither failure nor 46 counts as still downloading and keeps the
            // button disabled.
            state = STATE_DOWNLOADING;
            upgradeButton.setEnabled(false);
            progressText.setText(String.format(Locale.getDefault(), "progress : ( %1$d %% ) %2$.2fM / %3$.2fM",
                    pro, currentSize, totalSize));

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver is not registered, so the call is wrapped
            // to let teardown finish.
            getContext().unregisterReceiver(downloadReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
