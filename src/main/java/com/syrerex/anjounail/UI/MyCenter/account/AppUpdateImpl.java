/*
 * Drives an in-app update dialog through five panels: new-version notice, download progress,
 * retry, install, and a confirm panel shown when a download is cancelled. showUpdate must run
 * first, because it stores the response that initView and initData dereference before it calls
 * init(). A DownloadTask reports progress, success and failure, and each report is switched onto
 * the UI thread to change panels. A partial file at tempPath is resumed by passing its length as
 * the start offset. Installing goes through the system installer, via the unknown-sources settings
 * page (request code 1001) on Android 8.0+, and onDestroy cancels the task and deletes the partial
 * file.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.android.commonbase.Api.vava.Response.UpdateAppResponse;
import com.android.commonbase.MvpBase.UIBase.ActivityStack;
import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.NumberFormatUtils;
import com.android.commonbase.download.DownloadCallback;
import com.android.commonbase.download.DownloadTask;
import com.android.commonbase.preference.SharedPrefs;
import com.syrerex.anjounail.Global.AppDirectories;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.contract.UpdateAppContract;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;

import java.io.File;
import java.util.List;

public class AppUpdateImpl<T extends MBasePresenter> extends MBaseImpl<T> implements UpdateAppContract {

    /**
     * Panel announcing the new version, with the upgrade hints and the cancel and update buttons;
     * it is the only panel visible once initView finishes.
     */
    private FrameLayout findFrame;
    private TextView findContent, findMessage;
    private TextView findCancel, findOk;
    /**
     * Download panel views; failProgress replaces progress once a download fails, and its
     * visibility is later read as the sign that a failure happened.
     */
    private LinearLayout startLayout;
    private TextView startContent, startSize;
    private ProgressBar failProgress, progress;
    private TextView startCancel;
    /**
     * Retry row, shown after a failed download; its button resumes from the partial file.
     */
    private LinearLayout retryLayout;
    private TextView startRetry;
    /**
     * Install panel, revealed by onSuccess once the download completes.
     */
    private LinearLayout installLayout;
    private TextView installContent, installCancel, installOk;
    /**
     * Confirm panel shown after the user cancels a running download: cancel resumes it, ok leaves
     * (or exits the app on a forced update).
     */
    private LinearLayout exitConfirmLayout;
    private TextView exitConfirmContent, exitConfirmCancel, exitConfirmOk;

    /**
     * Set by showUpdate and null until then, so initView and initData must not run earlier.
     */
    private UpdateAppResponse updateResponse;

    /**
     * Set in initData: apkPath is the finished file to install, and tempPath holds the partial
     * download whose length is the resume offset.
     */
    private String apkPath, tempPath;

    /**
     * Replaced on every startDownload call and stopped through setCancelled on cancel and on
     * destroy.
     */
    private DownloadTask downloadTask;

    public AppUpdateImpl(Activity activity, Context context, boolean isFullScreen) {
        super(activity, context, isFullScreen);
    }

    /**
     * Removes the partial download; any exception is only logged, including the one new File(null)
     * throws when initData never set tempPath.
     */
    private void deleteTempFile() {
        try {
            File temp = new File(tempPath);
            temp.delete();
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
    }

    /**
     * Launches the package installer for realPath and finishes this screen, but only when some
     * activity resolves the intent; otherwise the dialog stays open.
     */
    private void installApk(String realPath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(realPath);
        // From API 24 a file Uri can't be handed to another app, so a content Uri is built through
        // the FileProvider whose authority is the package name plus ".fileprovider", with a read
        // grant for the installer.
        if (Build.VERSION.SDK_INT >= 24) {//通过FileProvider创建一个content类型的Uri
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//禁止未知来源，先开启未知来源
                // Without install permission the user is sent to settings and this call returns;
                // onActivityResult with code 1001 calls installApk again once the permission is
                // granted.
                if (!getContext().getPackageManager().canRequestPackageInstalls()) {
                    //没权限的话申请权限，8.0要申请权限
                    openUnknownSourceSettings();
                    return;
                }
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        List<ResolveInfo> resInfoList =
                getContext().getPackageManager().queryIntentActivities(intent, 0);
        if (resInfoList.size() > 0) {
            getContext().startActivity(intent);
            finish();
        }
    }

    /**
     * Creates a fresh DownloadTask that begins at byte tempSize (0 for a new download); the URL,
     * apkPath and tempPath go to execute, so initData must have run.
     */
    private void startDownload(long tempSize) {
        downloadTask = new DownloadTask(new DownloadCallback() {

            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Each callback posts its view changes through runOnUiThread, since views may only
                // be touched on the main thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Percent done, e.g. 5242880 of 10485760 bytes gives 50; both bars get the
                        // value, so swapping to failProgress keeps the level shown.
                        int process = (int) (currentSize * 100.0 / totalSize);
                        progress.setProgress(process);
                        failProgress.setProgress(process);
                        // Bytes to megabytes, e.g. 5242880 / 1024 / 1024 = 5.0; the label joins
                        // the formatted current and total values, each followed by M, with a slash
                        // between them.
                        float currentSizeM = currentSize * 1.0f / 1024f / 1024f;//M为单位
                        float totalSizeM = totalSize * 1.0f / 1024f / 1024f;//M为单位
                        String currentDouble = NumberFormatUtils.formatTwoDecimals(currentSizeM);
                        String totalDouble = NumberFormatUtils.formatTwoDecimals(totalSizeM);
                        startSize.setText(currentDouble + "M" + "/" + totalDouble + "M");
                    }
                });
            }

            @Override
            public void onSuccess() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Download finished: only the install panel stays visible.
                        findFrame.setVisibility(View.GONE);
                        startLayout.setVisibility(View.GONE);
                        installLayout.setVisibility(View.VISIBLE);
                        exitConfirmLayout.setVisibility(View.GONE);
                        retryLayout.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onFailure() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Swapping to failProgress marks the failure; the start-cancel handler
                        // checks this visibility to decide whether to show the retry row.
                        failProgress.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                        retryLayout.setVisibility(View.VISIBLE);
                        startContent.setText(getString(R.string.setting_download_failed));
                    }
                });
            }
        }, tempSize);
        downloadTask.execute(updateResponse.data.fileUrl, apkPath, tempPath);
    }

    /**
     * Opens this app's unknown-sources settings page for a result; 1001 is the code
     * onActivityResult checks, and a failure to start the page is only logged.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openUnknownSourceSettings() {
        try {
            Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
            Intent packageIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
            getActivity().startActivityForResult(packageIntent, 1001);
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
    }

    @Override
    public void initData() {
        // Both paths sit in the same temp directory; the .temp file is the partial download that
        // onDestroy deletes.
        apkPath = AppDirectories.getInstance().getTempDir(true) + "/anjou.apk";
        tempPath = AppDirectories.getInstance().getTempDir(true) + "/anjou.apk.temp";

        // Fills the notice with the short version name on a new line after a V prefix, plus the
        // server's upgrade hints.
        String text = getContext().getResources().getString(R.string.setting_find_version, "\nV" + updateResponse.data.getShortVersionName());
        findContent.setText(text);
        findMessage.setText(updateResponse.data.upgradeHints);
    }

    @Override
    public void initView() {
        findFrame = (FrameLayout) findViewById(R.id.frame_appupdate_find);
        findContent = (TextView) findViewById(R.id.tv_appupdate_find_content);
        findMessage = (TextView) findViewById(R.id.tv_appupdate_find_message);
        findCancel = (TextView) findViewById(R.id.tv_appupdate_find_cancel);
        findOk = (TextView) findViewById(R.id.tv_appupdate_find_ok);

        startLayout = (LinearLayout) findViewById(R.id.ll_appupdate_start);
        startContent = (TextView) findViewById(R.id.tv_appupdate_start_content);
        startSize = (TextView) findViewById(R.id.tv_appupdate_start_size);
        failProgress = (ProgressBar) findViewById(R.id.process_fail_pb);
        progress = (ProgressBar) findViewById(R.id.process_pb);
        startCancel = (TextView) findViewById(R.id.tv_appupdate_start_cancel);

        retryLayout = (LinearLayout) findViewById(R.id.ll_appupdate_start_retry);
        startRetry = (TextView) findViewById(R.id.tv_appupdate_start_retry);

        installLayout = (LinearLayout) findViewById(R.id.ll_appupdate_install);
        installContent = (TextView) findViewById(R.id.tv_appupdate_install_content);
        installCancel = (TextView) findViewById(R.id.tv_appupdate_install_cancel);
        installOk = (TextView) findViewById(R.id.tv_appupdate_install_ok);

        exitConfirmLayout = (LinearLayout) findViewById(R.id.ll_appupdate_exitconfirm);
        exitConfirmContent = (TextView) findViewById(R.id.tv_appupdate_exitconfirm_content);
        exitConfirmCancel = (TextView) findViewById(R.id.tv_appupdate_exitconfirm_cancel);
        exitConfirmOk = (TextView) findViewById(R.id.tv_appupdate_exitconfirm_ok);

        // Start state: only the new-version notice is visible.
        findFrame.setVisibility(View.VISIBLE);
        startLayout.setVisibility(View.GONE);
        installLayout.setVisibility(View.GONE);
        exitConfirmLayout.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);

        //强制更新
        if (updateResponse.isStrongVersion()) {
            // Forced update: hiding the cancel button and its divider leaves update as the only
            // choice on the first panel.
            findViewById(R.id.updateMiddleLine).setVisibility(View.GONE);
            findCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUpdate(UpdateAppResponse updateResponse, BaseActivity.FinishCallback mFinishListener) {
        // initView and initData both read updateResponse, so it is stored before init() is called.
        this.updateResponse = updateResponse;
        this.mFinishListener = mFinishListener;

        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Back from the unknown-sources settings page: install only if the permission is now
        // granted, otherwise nothing happens.
        if (requestCode == 1001) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//禁止未知来源，先开启未知来源
                if (getActivity().getPackageManager().canRequestPackageInstalls()) {
                    //安装apk文件
                    installApk(apkPath);
                    finish();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Each button swaps which panels are visible; an exception from any handler is caught
            // and logged.
            switch (view.getId()) {
                // Back out of leaving: return to the download panel.
                case R.id.tv_appupdate_exitconfirm_cancel:
                    findFrame.setVisibility(View.GONE);
                    startLayout.setVisibility(View.VISIBLE);
                    installLayout.setVisibility(View.GONE);
                    exitConfirmLayout.setVisibility(View.GONE);
                    retryLayout.setVisibility(View.GONE);
                    // The update goes on: the download resumes from what the temp file holds.
                    startDownload(new File(tempPath).length());
                    break;
                // Leave the update: an optional one returns RESULT_OK and closes the dialog, while
                // a forced one finishes every activity and ends the process.
                case R.id.tv_appupdate_exitconfirm_ok:
                    if (updateResponse == null || !updateResponse.isStrongVersion()) {
                        getActivity().setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        ActivityStack.getInstance().finishAll();
                        System.exit(0);
                    }
                    break;
                // Declining records key versionName + "_canceled" as true in SharedPrefs, e.g.
                // 2.0.1_canceled; a forced update then exits the whole app, otherwise the dialog
                // closes with RESULT_OK.
                case R.id.tv_appupdate_find_cancel:
                    if (updateResponse != null && updateResponse.data != null) {
                        String key = updateResponse.data.versionName + "_canceled";
                        SharedPrefs.getInstance(getContext()).putBoolean(key, true);
                        if (updateResponse.isStrongVersion()) {//强制更新的话，点击直接关闭当前窗口，所有page
                            ActivityStack.getInstance().finishAll();
                            System.exit(0);
                        } else {
                            getActivity().setResult(Activity.RESULT_OK);
                            finish();
                        }
                    } else {
                        getActivity().setResult(Activity.RESULT_OK);
                        finish();
                    }
                    break;
                // Accept the update: show the download panel and start from byte 0.
                case R.id.tv_appupdate_find_ok:
                    findFrame.setVisibility(View.GONE);
                    startLayout.setVisibility(View.VISIBLE);
                    installLayout.setVisibility(View.GONE);
                    exitConfirmLayout.setVisibility(View.GONE);
                    retryLayout.setVisibility(View.GONE);
                    startDownload(0);
                    break;
                // Skip installing: nothing here deletes apkPath, and the dialog closes with
                // RESULT_OK.
                case R.id.tv_appupdate_install_cancel:
                    getActivity().setResult(Activity.RESULT_OK);
                    finish();
                    break;
                case R.id.tv_appupdate_install_ok:
                    installApk(apkPath);
                    break;
                // Stops the running task and asks for confirmation; the retry row reappears only
                // if the download had already failed.
                case R.id.tv_appupdate_start_cancel:
                    downloadTask.setCancelled(true);
                    findFrame.setVisibility(View.GONE);
                    startLayout.setVisibility(View.GONE);
                    installLayout.setVisibility(View.GONE);
                    exitConfirmLayout.setVisibility(View.VISIBLE);
                    if (failProgress.getVisibility() == View.VISIBLE) {
                        retryLayout.setVisibility(View.VISIBLE);
                    } else {
                        retryLayout.setVisibility(View.GONE);
                    }
                    break;
                // Only when hasNetwork(true) is true: restore the normal bar and the downloading
                // text, then resume at the temp file's length (e.g. 3145728 saved bytes resume at
                // 3145728), or at 0 if no temp file exists.
                case R.id.tv_appupdate_start_retry:
                    if (hasNetwork(true)) {
                        findFrame.setVisibility(View.GONE);
                        startLayout.setVisibility(View.VISIBLE);
                        installLayout.setVisibility(View.GONE);
                        exitConfirmLayout.setVisibility(View.GONE);
                        retryLayout.setVisibility(View.GONE);

                        progress.setVisibility(View.VISIBLE);
                        failProgress.setVisibility(View.GONE);
                        startContent.setText(getString(R.string.ntf_version_downloading));

                        File temp = new File(tempPath);
                        if (temp.exists()) {
                            long tempSize = temp.length();
                            startDownload(tempSize);
                        } else {
                            startDownload(0);
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
    }

    /**
     * Stops an unfinished download and deletes its partial file, so no partial file outlives the
     * screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadTask != null) {
            downloadTask.setCancelled(true);
        }
        deleteTempFile();
    }

    /**
     * Routes all eight buttons to onClick; the views must already be bound by initView.
     */
    @Override
    public void setListener() {
        findCancel.setOnClickListener(this);
        findOk.setOnClickListener(this);
        startCancel.setOnClickListener(this);
        startRetry.setOnClickListener(this);
        installCancel.setOnClickListener(this);
        installOk.setOnClickListener(this);
        exitConfirmCancel.setOnClickListener(this);
        exitConfirmOk.setOnClickListener(this);
    }

}
