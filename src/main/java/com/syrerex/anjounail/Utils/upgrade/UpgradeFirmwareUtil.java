/*
 * Checks and installs firmware for the "mt7628" module. A version check is local: it parses the
 * JSON that UpgradeAppUtil caches under "sp_app_json_string" and compares the mt7628 module's
 * version with the caller's. After a positive result, downloadOrUpgradeMT7628 reuses a local file
 * whose MD5 matches the module's, or downloads it with progress broadcast back to
 * updateMT7628Firmware. A file that passes the MD5 and header checks is sent in a gRPC Upgrade
 * request. The device's progress and errors come back through onUpgradeProgress and
 * onUpgradeError, which drive the shared UpgradeDialog, so init must run first.
 */
package com.syrerex.anjounail.Utils.upgrade;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.bridge.handler.GrpcManager;

import btserver.Btserver;

import com.syrerex.aliyun.Md5Util;
import com.syrerex.anjounail.Bean.AppVersionBean;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.FileUtils;
import com.syrerex.anjounail.Utils.Views.DialogUtil;
import com.syrerex.anjounail.Utils.Views.UpgradeDialog;
import com.syrerex.anjounail.Utils.download.DownloadHelper;
import com.syrerex.anjounail.Utils.download.FileInfo;
import com.google.gson.Gson;
import com.google.protobuf.ByteString;

import com.android.commonbase.preference.SharedPrefs;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

/**
 * 固件升级管理类
 */
public class UpgradeFirmwareUtil {
	/**
	 * Module name matched case-insensitively to pick the firmware entry from the JSON's modules
	 * list.
	 */
	public static final String MODULE_NAME_MT7628 = "mt7628";
	public static final String MODULE_NAME = "cbl008";
	public static final String TAG = "UpgradeFirmwareUtil";
	/**
	 * Hex text looked for in the hex dump of a firmware file's first 64 bytes by
	 * checkMT7628Validity.
	 */
	public static final String KEY_MT7628 = "4f70656e577274";

	/**
	 * Installed version passed to checkFirmwareVersion; compared against mNewMT7628Version.
	 */
	private int mMT7628Version;

	private int mNewMT7628Version;

	/**
	 * Guards against overlapping checks; the check runs synchronously, so it is cleared within the
	 * same call when a listener is set.
	 */
	private boolean mIsLoading;

	private Activity mActivity;

	/**
	 * Selected module entry; its md5 and url are read by downloadOrUpgradeMT7628 and
	 * updateMT7628Firmware, so a check must have found it first.
	 */
	private AppVersionBean.ModulesBean mMT7628Module;

	private OnGetNewVersionListener mListener;
	private UpgradeDialog mUpgradeDialog;

	private DownloadHelper mDownloadHelper;

	public interface OnGetNewVersionListener {
		/**
		 * ver is the module's version with dots removed, or 0 when none could be read.
		 */
		void onNewVersion(int ver, boolean checkVersion);
	}

	/**
	 * Deletes any file already at the MT7628 update path before downloading, then shows the
	 * dialog; the result arrives by broadcast to updateMT7628Firmware.
	 */
	private void downloadMT7628(String downloadUrl, File fileName) {
		try {
			File file = FileUtils.getUpdateMT7628File(mActivity);
			if (file.exists()) {
				Log.d(TAG, "MT7628File delete = " + file.delete());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		mUpgradeDialog.show(mActivity, mActivity.getString(R.string.home_device_firmware_downloading));
		mDownloadHelper.addTask(downloadUrl, fileName, "anjou_download_7628_action_4_upgrade_firmware")
				.submit(mActivity);
	}

	/**
	 * 处理app全部固件版本信息json数据
	 *
	 * @param appJson App全部固件版本信息
	 */
	private void handleAppVersionJson(String appJson) {
		Log.d(TAG, "handleAppVersionJson()");
		AppVersionBean appBean = new Gson().fromJson(appJson, AppVersionBean.class);
		if (appBean != null && !TextUtils.isEmpty(appBean.version)) {
			// Saves the JSON version like UpgradeAppUtil but does not report it over MQTT.
			SharedPrefs.getInstance(AppApplication.getInstance()).putString("sp_json_version", appBean.version);
			Log.d(TAG, "reportJsonVersion()-->" + " " + appBean.version);

			AppVersionBean.InformationBean information = appBean.information;
			if (information == null || TextUtils.isEmpty(information.model)
					|| !MODULE_NAME.equalsIgnoreCase(appBean.information.model)) {
				if (mListener != null) {
					mIsLoading = false;
					mListener.onNewVersion(0, false);
				}
				return;
			}
			List<AppVersionBean.ModulesBean> modulesList = appBean.modules;
			if (modulesList == null || modulesList.size() == 0) {
				if (mListener != null) {
					mIsLoading = false;
					mListener.onNewVersion(0, false);
				}
				return;
			}
			for (AppVersionBean.ModulesBean module : appBean.modules) {
				if (module.name.equalsIgnoreCase(MODULE_NAME_MT7628)) {
					mMT7628Module = module;
				}
			}
			if (mMT7628Module != null && !TextUtils.isEmpty(mMT7628Module.version)) {
				// Dots are removed before parsing, so "1.0.5" becomes 105.
				mNewMT7628Version = Integer.parseInt(mMT7628Module.version.replace(".", ""));
			}
			if (mListener != null) {
				mIsLoading = false;
				mListener.onNewVersion(mNewMT7628Version, checkMT7628Version());
			}
		} else {
			if (mListener != null) {
				mIsLoading = false;
				mListener.onNewVersion(0, false);
			}
		}
	}

	/**
	 * 检测MT7628固件升级包数据有效性
	 *
	 * @param mt7628FilePath MT7628固件升级包文件路径
	 * @return true=有效的升级包数据，false=无效的升级包数据
	 */
	private boolean checkMT7628Validity(String mt7628FilePath) {
		try {
			// Builds a lowercase hex dump of at most the first 64 bytes, two characters each, so
			// up to 128 characters, and looks for KEY_MT7628 in it.
			byte[] buff = FileUtils.readFile(mt7628FilePath);
			StringBuilder sb = new StringBuilder();
			for (int index = 0; index < buff.length; index++) {
				if (index >= 64) {
					break;
				}
				byte val = buff[index];
				// Masking with 0xff keeps negative bytes from sign-extending, so 0xFF gives "ff";
				// a one-character result such as "a" for 0x0A is padded to "0a".
				String s = Integer.toHexString(val & 0x000000ff);
				if (s.length() == 1) {
					sb.append("0");
					sb.append(s);
				} else {
					sb.append(s);
				}
			}
			String result = sb.toString();
			Log.d(TAG, "result = " + result);
			// An empty file yields an empty string and counts as invalid.
			return result.length() > 0 && result.toLowerCase().contains(KEY_MT7628);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	private boolean checkMT7628Version() {
		return mNewMT7628Version > mMT7628Version;
	}

	private void updateMT7628Firmware(FileInfo fileInfo) {
		// Percentage of bytes received, e.g. 300 of 600 gives 50, shown for statuses other than 46
		// and 47.
		int progress = (int) ((float) (fileInfo.getDownloadLocation() * 1.0 / fileInfo.getSize()) * 100);
		// Status 47 shows the failure text with an OK button; the dialog stays until that button
		// dismisses it.
		if (fileInfo.getDownloadStatus() == 47) {
			mUpgradeDialog.update(mActivity.getString(R.string.setting_download_failed),
					mActivity.getString(R.string.common_ok_1));
			return;
		} else if (fileInfo.getDownloadStatus() == 46) {
			String downloadFilePath = fileInfo.getFilePath();
			// The downloaded file must match the module's MD5, compared ignoring case, before it
			// is flashed; a mismatch closes the dialog and toasts.
			if (mMT7628Module == null || TextUtils.isEmpty(mMT7628Module.md5)
					|| !mMT7628Module.md5.equalsIgnoreCase(Md5Util.getMd5ByFile(downloadFilePath))) {
				mUpgradeDialog.dismiss();
				Toast.makeText(mActivity, mActivity.getString(R.string.home_device_firmware_invalid), Toast.LENGTH_SHORT).show();
				return;
			}
			// 升级
			mUpgradeDialog.update(mActivity.getString(R.string.home_device_firmware_upgrading),
					0);
			upgradeMT7628(mNewMT7628Version, new File(downloadFilePath));
		} else {
			mUpgradeDialog.update(progress);
		}
	}

	/**
	 * Unlike UpgradeAppUtil's receiver, this one is not gated by mIsLoading; every broadcast with
	 * this action updates the dialog.
	 */
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				switch (Objects.requireNonNull(intent.getAction())) {
					case "anjou_download_7628_action_4_upgrade_firmware":
						FileInfo mainFileInfo = (FileInfo) Objects.requireNonNull(intent.getSerializableExtra("anjou_download_extra"));
						updateMT7628Firmware(mainFileInfo);
						break;
					default:
						break;
				}
			}
		}
	};

	/**
	 * Checks the file's header, reads it fully and refuses an empty file, then sends version,
	 * Wi-Fi module target, bytes and MD5 in one request; its progress returns through
	 * onUpgradeProgress and onUpgradeError.
	 */
	private void upgradeMT7628(int mt7628Version, File file) {
		if (!checkMT7628Validity(file.getAbsolutePath())) {
			mUpgradeDialog.dismiss();
			Toast.makeText(mActivity, mActivity.getString(R.string.home_device_firmware_invalid), Toast.LENGTH_SHORT).show();
			return;
		}
		byte[] fileBytes;
		try {
			fileBytes = FileUtils.readFile(file.getAbsolutePath());
		} catch (IOException e) {
			e.printStackTrace();
			mUpgradeDialog.dismiss();
			Toast.makeText(mActivity, mActivity.getString(R.string.home_device_firmware_read_failed), Toast.LENGTH_SHORT).show();
			return;
		}
		if (fileBytes.length > 0) {
			ByteString content = ByteString.copyFrom(fileBytes);
			Btserver.Upgrade request = Btserver.Upgrade.newBuilder()
					.setVersion(mt7628Version)
					.setTarget(Btserver.UpgradeType.TARGET_WIFI_MODULE)
					.setFileData(content)
					.setMd5(Md5Util.getMd5ByFile(file.getAbsolutePath()))
					.build();
			GrpcManager.getInstance().upgradeFirmware(request);
		} else {
			mUpgradeDialog.dismiss();
			Toast.makeText(mActivity, mActivity.getString(R.string.home_device_firmware_size_0), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Ignored while a check is pending; otherwise stores the installed version and checks against
	 * the cached JSON at once.
	 */
	public void checkFirmwareVersion(int mt7628Version) {
		if (mIsLoading) {
			return;
		}
		mIsLoading = true;
		mMT7628Version = mt7628Version;
		getNewestVersion();
	}

	/**
	 * 读取本地保存的App全部固件版本信息
	 */
	private void getNewestVersion() {
		Log.d(TAG, "getNewestVersion()");

		// No network request is made, so only a JSON already downloaded by UpgradeAppUtil's check
		// can be seen; with none cached, the result is (0, false).
		String oldVersionAppStr = SharedPrefs.getInstance(AppApplication.getInstance()).getString("sp_app_json_string");
		if (TextUtils.isEmpty(oldVersionAppStr)) {
			if (mListener != null) {
				mIsLoading = false;
				mListener.onNewVersion(0, false);
			}
		} else {
			handleAppVersionJson(oldVersionAppStr);
		}
	}

	/**
	 * Installs from the file already on disk when its MD5 matches the module's, skipping the
	 * download; otherwise downloads from the module's URL.
	 */
	public void downloadOrUpgradeMT7628() {
		File file = FileUtils.getUpdateMT7628File(mActivity);
		if (file.exists() && mMT7628Module.md5.equalsIgnoreCase(
				Md5Util.getMd5ByFile(file.getAbsolutePath()))) {
			upgradeMT7628(mNewMT7628Version, file);
		} else {
			downloadMT7628(mMT7628Module.url, file);
		}
	}

	/**
	 * Registers the download receiver (not exported on Android 13 and later) and creates the
	 * dialog, whose button just dismisses it.
	 */
	public void init(Activity param) {
		mActivity = param;
		// 注册广播
		IntentFilter filter = new IntentFilter();
		filter.addAction("anjou_download_7628_action_4_upgrade_firmware");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			mActivity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			mActivity.registerReceiver(receiver, filter);
		}
		mDownloadHelper = DownloadHelper.getInstance();

		mUpgradeDialog = new UpgradeDialog(false);
		mUpgradeDialog.setOnButtonClickListener(() -> mUpgradeDialog.dismiss());
	}

	public void setOnGetNewVersionListener(OnGetNewVersionListener listener) {
		mListener = listener;
	}

	public void unInit() {
		try {
			mUpgradeDialog.dismiss();
			mActivity.unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 升级出错
	 *
	 * @param error 错误信息
	 */
	public void onUpgradeError(String error) {
		Log.d(TAG, "onUpgradeError = " + error);
		mUpgradeDialog.dismiss();
	}

	/**
	 * 升级进度
	 *
	 * @param progress 进度值（单位：%），范围[0-100]
	 */
	public void onUpgradeProgress(int progress) {
		// A progress of 0 after the bar has already moved is treated as a failed upgrade: the bar
		// turns red and the failure text is shown with an OK button.
		if (progress == 0 && mUpgradeDialog.getProgressBar().getProgress() > 0) {
			mUpgradeDialog.getProgressBar().setProgressDrawable(mActivity.getDrawable(R.drawable.progress_bar_red));
			mUpgradeDialog.update(mActivity.getString(R.string.home_device_firmware_upgrade_failed),
					mActivity.getString(R.string.common_ok_1));
		} else {
			mUpgradeDialog.update(progress);
			if (progress == 100) {
				mUpgradeDialog.update(mActivity.getString(R.string.home_device_firmware_upgrade_succeed),
						mActivity.getString(R.string.common_ok_1));
				// A no-argument Handler uses the calling thread's Looper; after 1000 ms the dialog
				// closes and a confirm dialog with the reboot message is shown.
				new Handler().postDelayed(() -> {
					mUpgradeDialog.dismiss();
					DialogUtil.showConfirmDialog(mActivity, mActivity.getString(R.string.home_device_firmware_upgrade_succeed),
							mActivity.getString(R.string.home_device_go_back_and_reboot), null);
				}, 1000);
			}
		}
	}
}
