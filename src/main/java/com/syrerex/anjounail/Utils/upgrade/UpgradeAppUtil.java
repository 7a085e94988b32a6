/*
 * Checks whether a newer app version is on offer, using an MQTT firmware-get request whose reply
 * names a versioned JSON zip. If that version is newer than the stored "sp_json_version" and a URL
 * is given, the zip is downloaded through DownloadHelper and its result comes back by broadcast to
 * updateZip. updateZip unzips it, caches the JSON and parses it. Otherwise the JSON cached by an
 * earlier download is parsed. Parsing finds the "android" module and compares its version with the
 * one passed to checkAppVersion(int). mIsLoading marks a pending check and gates both the MQTT
 * listener and the receiver; init must run before a check, and unInit undoes it.
 */
package com.syrerex.anjounail.Utils.upgrade;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectUnscribeListener;
import com.aliyun.alink.linksdk.tools.AError;
import com.syrerex.aliyun.InitManager;
import com.syrerex.aliyun.OtaTopics;
import com.syrerex.aliyun.MqttUtils;
import com.syrerex.anjounail.Api.AResponse.model.DeviceVersionBean;
import com.syrerex.anjounail.Bean.AppVersionBean;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.Utils.FileUtils;
import com.syrerex.anjounail.Utils.ZipUtils;
import com.syrerex.anjounail.Utils.download.DownloadHelper;
import com.syrerex.anjounail.Utils.download.FileInfo;
import com.google.gson.Gson;

import com.android.commonbase.preference.SharedPrefs;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * App固件升级管理类
 */
public class UpgradeAppUtil {
	/**
	 * Module name matched case-insensitively against each entry of the JSON's modules list to pick
	 * the app's entry.
	 */
	public static final String MODULE_NAME_APP = "android";
	/**
	 * information.model in the JSON must equal this, ignoring case, or the check ends with no new
	 * version.
	 */
	public static final String MODULE_NAME = "cbl008";
	public static final String TAG = "UpgradeAppUtil";

	/**
	 * Set from the caller by checkAppVersion(int); compared against mNewAppVersion.
	 */
	private int mCurrentAppVersion;
	/**
	 * Parsed from the app module's version with dots removed, so "1.2.3" becomes 123; it keeps its
	 * earlier value (0 at first) when no module supplies a version.
	 */
	private int mNewAppVersion;

	/**
	 * True from checkAppVersion(int) until a result is handed to the listener, so replies and
	 * download broadcasts that arrive with no pending check are ignored.
	 */
	private boolean mIsLoading;

	private Activity mActivity;
	private AppVersionBean.ModulesBean mAppModule;

	private OnGetNewVersionListener mListener;

	private DownloadHelper mDownloadHelper;

	public interface OnGetNewVersionListener {
		void onNewVersion(boolean hasNewVersion, AppVersionBean.ModulesBean module);
	}

	/**
	 * Registered with MqttUtils in init; it sees every notification but acts only on firmware-get
	 * replies while a check is pending.
	 */
	private final InitManager.MessageListener mNotifyListener = new InitManager.MessageListener() {
		@Override
		public void onNotify(String topic, String payload) {
			Log.d(DownloadRemoteConfigManager.TAG, "topic = " + topic + " ; onNotify = " + payload);
			try {
				// Main's and the Me tab's utils hear the same reply and download broadcast: each
				// handles only its own check, which stays loading until its download is handled.
				if (topic.contains(OtaTopics.FIRMWARE_GET_REPLY_TOPIC) && mIsLoading) {
					DeviceVersionBean product = new Gson().fromJson(payload, DeviceVersionBean.class);
					if (product != null && product.data != null && !TextUtils.isEmpty(product.data.version)) {
						String versionStr = product.data.version;
						// Strips '.', '-' and '_' and parses the digits, so "1.4.28" gives 1428; a
						// remainder that is not a number throws, and the catch below ends the
						// check with no new version.
						int otaVersion = Integer.parseInt(
								versionStr.replace(".", "")
										.replace("-", "")
										.replace("_", ""));
						String oldVersionStr = SharedPrefs.getInstance(AppApplication.getInstance()).getString("sp_json_version");
						// Downloads only when no JSON version is stored yet or the reply's version
						// is strictly greater; an equal or lower version reuses the cached JSON.
						if (TextUtils.isEmpty(oldVersionStr) || otaVersion > Integer.parseInt(
								oldVersionStr.replace(".", "")
										.replace("_", "")
										.replace("-", ""))) {
							String zipUrl = product.data.url;
							if (!TextUtils.isEmpty(zipUrl)) {
								Log.d(DownloadRemoteConfigManager.TAG, "json zip has new version");
								File updateZipFile = FileUtils.getUpdateZipFile(mActivity);
								// The download reports back by broadcast with this action to the
								// receiver below, so mIsLoading stays true until updateZip
								// finishes the check.
								mDownloadHelper.addTask(zipUrl, updateZipFile, "anjou_download_app_json_action")
										.submit(mActivity);
							} else {
								if (mListener != null) {
									mIsLoading = false;
									mListener.onNewVersion(false, null);
								}
							}
						} else {
							// JSON cached by updateZip after an earlier successful download.
							String jsonStr = SharedPrefs.getInstance(AppApplication.getInstance()).getString("sp_app_json_string");
							if (TextUtils.isEmpty(jsonStr)) {
								if (mListener != null) {
									mIsLoading = false;
									mListener.onNewVersion(false, null);
								}
							} else {
								handleAppVersionJson(jsonStr);
							}
						}
					} else {
						// A reply with no version data still falls back to the cached JSON instead
						// of failing outright.
						String jsonStr = SharedPrefs.getInstance(AppApplication.getInstance()).getString("sp_app_json_string");
						if (TextUtils.isEmpty(jsonStr)) {
							mIsLoading = false;
							if (mListener != null) {
								mListener.onNewVersion(false, null);
							}
						} else {
							handleAppVersionJson(jsonStr);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				mIsLoading = false;
				if (mListener != null) {
					mListener.onNewVersion(false, null);
				}
			}
		}
	};

	/**
	 * 主动获取服务器端最新设备固件版本号
	 */
	private void getNewestVersion() {
		Log.d(TAG, "getNewestVersion()");
		String publishTopic = OtaTopics.FIRMWARE_GET_TOPIC;
		// The reply is not delivered to this publish callback; it arrives on
		// FIRMWARE_GET_REPLY_TOPIC, subscribed in init, and is handled by mNotifyListener.
		String data = "{\"id\": \"" + OtaTopics.nextId() + "\","
				+ "\"version\": \"1.0\","
				+ "\"params\": {},"
				+ "\"method\": \"thing.ota.firmware.get\"}";
		MqttUtils.publish2(publishTopic, 1, data,
				new MqttUtils.PublishCallback() {
					@Override
					public void requestCallback(String s) {
						Log.d(TAG, "getNewestVersion.requestCallback = " + s);
					}

					@Override
					public void onFailure(ARequest aRequest, AError aError) {
						Log.d(TAG, "getNewestVersion.onFailure = " + aError.getMsg());
						if (!TextUtils.isEmpty(aError.getMsg())) {
							Toast.makeText(mActivity, aError.getMsg(), Toast.LENGTH_SHORT).show();
						}
						if (mListener != null) {
							mIsLoading = false;
							mListener.onNewVersion(false, null);
						}
					}
				});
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
			// Saving the parsed version means a later reply triggers a download only if it is
			// newer than this JSON; the version is saved and reported even when the model check
			// below fails.
			SharedPrefs.getInstance(AppApplication.getInstance()).putString("sp_json_version", appBean.version);
			reportJsonVersion(appBean.version);
			Log.d(TAG, "reportJsonVersion()-->" + " " + appBean.version);

			AppVersionBean.InformationBean information = appBean.information;
			if (information == null || TextUtils.isEmpty(information.model)
					|| !MODULE_NAME.equalsIgnoreCase(appBean.information.model)) {
				if (mListener != null) {
					mIsLoading = false;
					mListener.onNewVersion(false, null);
				}
				return;
			}
			List<AppVersionBean.ModulesBean> modulesList = appBean.modules;
			if (modulesList == null || modulesList.size() == 0) {
				if (mListener != null) {
					mIsLoading = false;
					mListener.onNewVersion(false, null);
				}
				return;
			}
			// The last module named "android" wins if several match.
			for (AppVersionBean.ModulesBean module : appBean.modules) {
				if (module.name.equalsIgnoreCase(MODULE_NAME_APP)) {
					mAppModule = module;
				}
			}
			if (mAppModule != null && !TextUtils.isEmpty(mAppModule.version)) {
				mNewAppVersion = Integer.parseInt(mAppModule.version.replace(".", ""));
			}
			if (mListener != null) {
				mIsLoading = false;
				// checkAppVersion() is true only when the JSON's version is strictly greater, e.g.
				// 124 against a current 123.
				mListener.onNewVersion(checkAppVersion(), mAppModule);
			}
		} else {
			if (mListener != null) {
				mIsLoading = false;
				mListener.onNewVersion(false, null);
			}
		}
	}

	/**
	 * 上报新的json版本
	 *
	 * @param newVersionStr 新版本号，例如：1.4.28 <br/>对应于json中的version
	 */
	private void reportJsonVersion(String newVersionStr) {
		// Publishes the JSON version on the OTA inform topic; failures are only logged and do not
		// affect the check.
		String publishTopic = OtaTopics.OTA_INFORM_TOPIC;
		String data = "{\"id\": \"" + OtaTopics.nextId() + "\","
				+ "\"params\": {\"version\": \"" + newVersionStr + "\"}}";
		MqttUtils.publish2(publishTopic, 1, data,
				new MqttUtils.PublishCallback() {
					@Override
					public void requestCallback(String s) {
						Log.d(TAG, "reportDeviceVersion.requestCallback = " + s);
					}

					@Override
					public void onFailure(ARequest aRequest, AError aError) {
						Log.d(TAG, "reportDeviceVersion.onFailure = " + aError.getMsg());
					}
				});
	}

	/**
	 * 更新解压json包
	 */
	private void updateZip(FileInfo fileInfo) {
		// Fraction of bytes received, as a percentage, e.g. 512 of 1024 bytes gives 50; it is only
		// logged here.
		int progress = (int) ((float) (fileInfo.getDownloadLocation() * 1.0 / fileInfo.getSize()) * 100);
		Log.d(TAG, "downloading OTA json zip = " + progress);
		// Status 47 ends the check with no new version, 46 is handled as a completed download, and
		// any other status only logs progress and keeps the check pending.
		if (fileInfo.getDownloadStatus() == 47) {
			if (mListener != null) {
				mIsLoading = false;
				mListener.onNewVersion(false, null);
			}
		} else if (fileInfo.getDownloadStatus() == 46) {
			Log.d(TAG, "OTA json zip download complete");
			String downloadFilePath = fileInfo.getFilePath();
			try {
				// Unzips into the update directory and reads the JSON file from the path the unzip
				// returns.
				String unZipFilePath = ZipUtils.UnZipFolder(downloadFilePath,
						FileUtils.getUpdateUnZipDir(mActivity).getAbsolutePath());
				String jsonStr = FileUtils.getJsonFileFromSD(unZipFilePath);
				if (TextUtils.isEmpty(jsonStr)) {
					if (mListener != null) {
						mIsLoading = false;
						mListener.onNewVersion(false, null);
					}
					return;
				}
				// Cached before parsing so later checks whose reply is not newer can reuse it;
				// UpgradeFirmwareUtil also reads this key.
				SharedPrefs.getInstance(AppApplication.getInstance()).putString("sp_app_json_string", jsonStr);
				Log.d(TAG, "app version json = " + jsonStr);
				handleAppVersionJson(jsonStr);
			} catch (Exception e) {
				e.printStackTrace();
				if (mListener != null) {
					mIsLoading = false;
					mListener.onNewVersion(false, null);
				}
			}
		}
	}

	private boolean checkAppVersion() {
		return mNewAppVersion > mCurrentAppVersion;
	}

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts are dropped unless a check is pending; an intent without an action makes
			// requireNonNull throw.
			if (intent != null && mIsLoading) {
				switch (Objects.requireNonNull(intent.getAction())) {
					case "anjou_download_app_json_action":
						FileInfo mainFileInfo = (FileInfo) Objects.requireNonNull(intent.getSerializableExtra("anjou_download_extra"));
						updateZip(mainFileInfo);
						break;
					default:
						break;
				}
			}
		}
	};

	/**
	 * Registers the download receiver (not exported on Android 13 and later), reports the stored
	 * JSON version or "0", subscribes to the reply topic and adds mNotifyListener; the handlers
	 * use mActivity and mDownloadHelper, so this must run before checkAppVersion(int).
	 */
	public void init(Activity param) {
		mActivity = param;
		// 注册广播
		IntentFilter filter = new IntentFilter();
		filter.addAction("anjou_download_app_json_action");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			mActivity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			mActivity.registerReceiver(receiver, filter);
		}

		mDownloadHelper = DownloadHelper.getInstance();

		String oldVersionStr = SharedPrefs.getInstance(AppApplication.getInstance()).getString("sp_json_version");
		if (TextUtils.isEmpty(oldVersionStr)) {
			oldVersionStr = "0";
		}
		reportJsonVersion(oldVersionStr);

		MqttUtils.subscribe2(OtaTopics.FIRMWARE_GET_REPLY_TOPIC, 1, new IConnectSubscribeListener() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onFailure(AError aError) {
				Log.e("MQTT", "MQTT 接口订阅失败，请重试");
			}
		});
		MqttUtils.addNotifyListener(mNotifyListener);
	}

	/**
	 * Starts a check unless one is already pending, in which case the call is ignored; the result
	 * reaches the listener later, from the MQTT or download callbacks.
	 */
	public void checkAppVersion(int currAppVersion) {
		if (mIsLoading) {
			return;
		}
		mIsLoading = true;
		mCurrentAppVersion = currAppVersion;
		getNewestVersion();
	}

	public void setOnGetNewVersionListener(OnGetNewVersionListener listener) {
		mListener = listener;
	}

	/**
	 * Undoes init; any exception, such as a receiver that was never registered, is only printed.
	 */
	public void unInit() {
		try {
			mActivity.unregisterReceiver(receiver);
			MqttUtils.removeNotifyListener(mNotifyListener);
			MqttUtils.unsubscribe2(OtaTopics.FIRMWARE_GET_REPLY_TOPIC, 1, new IConnectUnscribeListener() {
				@Override
				public void onSuccess() {
				}

				@Override
				public void onFailure(AError aError) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
