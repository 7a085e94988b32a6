/*
 * Fetches a product configuration through the LinkKit COTA channel, downloads the config JSON it
 * points to, then brings up to three resource zips up to date in a fixed chain: ink drops, then
 * extra files, then model. Each listed zip is kept if its MD5 already matches; otherwise it is
 * downloaded again, checked and unzipped. DownloadHelper reports progress as app broadcasts, and
 * the receiver routes each one by action to the update method for that file. Those methods write
 * the shared current module, progress and per-module map, then post an RxBus event that screens
 * read through the getters. init must run before getRemoteConfig, because it registers the
 * receiver and sets mDownloadHelper.
 */
package com.syrerex.anjounail.Utils.upgrade;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.aliyun.alink.dm.model.RequestModel;
import com.aliyun.alink.linkkit.api.LinkKit;
import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.aliyun.alink.linksdk.tools.AError;
import com.android.commonbase.rxbus.RxBus;
import com.syrerex.aliyun.Md5Util;
import com.syrerex.aliyun.OtaTopics;
import com.syrerex.anjounail.Api.AResponse.model.RemoteConfigBean;
import com.syrerex.anjounail.Bean.RemoteConfigFileBean;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.Utils.FileUtils;
import com.syrerex.anjounail.Utils.Views.DialogUtil;
import com.syrerex.anjounail.Utils.ZipUtils;
import com.syrerex.anjounail.Utils.download.DownloadHelper;
import com.syrerex.anjounail.Utils.download.FileInfo;
import com.google.gson.Gson;

import com.android.commonbase.preference.SharedPrefs;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Remote config json file includes url for download remote model zip file.
 */
public class DownloadRemoteConfigManager {

    /**
     * Module keys used in mDownloadingProgressMap and mDownloadingModule, one per downloaded file,
     * so screens can look up each file's progress.
     */
    public static final String REMOTE_CONFIG_FILE = "远程配置文件";
    public static final String INK_DROPS_PPM_ZIP = "InkDropsPPM";
    public static final String EXTRA_FILES_ZIP = "ExtraFiles";
    public static final String MODEL_ZIP = "Model";

    /**
     * Negative progress values mark failure; otherwise progress runs from 0 to 100. -1 covers
     * download, read, parse and unzip errors, and -2 marks a zip whose MD5 does not match the
     * config.
     */
    public static final int DOWNLOAD_FAILED_COMMON = -1;
    public static final int DOWNLOAD_FAILED_MD5 = -2;

    public static final String TAG = DownloadRemoteConfigManager.class.getSimpleName();

    /**
     * Created lazily by getInstance; every caller shares this one instance and its progress state.
     */
    private static DownloadRemoteConfigManager sDownloadRemoteConfigManager;

    private Application mApplication;

    /**
     * The most recently updated module and its value, overwritten by each broadcast or check step.
     */
    private int mDownloadingProgress;
    private String mDownloadingModule;
    /**
     * Last progress or failure code per module key, so earlier modules stay visible while later
     * ones run. getDownloadingProgressMap hands out this same map, so callers see later updates,
     * and clearDownloadProgress empties it for them too.
     */
    private final HashMap<String, Integer> mDownloadingProgressMap = new HashMap<>();

    /**
     * Set true once a COTA response yields a config URL and false when the COTA request fails; a
     * missing COTA service leaves it unchanged.
     */
    private boolean mLinkKitOtaInit = false;
    private DownloadHelper mDownloadHelper;

    /**
     * Retry counter for the model zip. checkModel resets it to 0 before a fresh download, and a
     * first MD5 mismatch raises it to 1 and downloads once more, so a second mismatch is final.
     */
    private int mModelCheckCount = 0;
    /**
     * Starts true; set false only when the model zip still mismatches after its retry, and true
     * again when a later model download matches.
     */
    private boolean mModelMD5Valid = true;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static DownloadRemoteConfigManager getInstance() {
        if (sDownloadRemoteConfigManager == null) {
            sDownloadRemoteConfigManager = new DownloadRemoteConfigManager();
        }
        return sDownloadRemoteConfigManager;
    }

    /**
     * Must run before getRemoteConfig and before any download broadcast is expected. It stores the
     * Application used for file paths and prefs, registers the receiver and fetches the
     * DownloadHelper.
     */
    public void init(Application application) {
        mApplication = application;

        // 注册广播，接收下载结果
        IntentFilter filter = new IntentFilter();
        filter.addAction("anjou_download_remote_config_file_action");
        filter.addAction("anjou_download_remote_ink_drops_ppm_zip_action");
        filter.addAction("anjou_download_remote_extra_files_zip_action");
        filter.addAction("anjou_download_remote_model_zip_action");
        // From Android 13, registerReceiver takes an export flag; RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts from this app, and older versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mApplication.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mApplication.registerReceiver(receiver, filter);
        }

        mDownloadHelper = DownloadHelper.getInstance();
    }

    /**
     * Pairs with init. Android throws IllegalArgumentException for a receiver that is not
     * registered, so calling this twice fails; calling it before init fails on the null
     * mApplication.
     */
    public void unInit() {
        mApplication.unregisterReceiver(receiver);
    }

    /** Marks the module's download as failed and tells the screens showing the progress. */
    private void reportFailure(String module) {
        // Overwrites the module's last value in the map with -1, so a failure after an earlier 100
        // (for example while unzipping) replaces that 100.
        mDownloadingModule = module;
        mDownloadingProgress = DOWNLOAD_FAILED_COMMON;
        mDownloadingProgressMap.put(mDownloadingModule, mDownloadingProgress);
        // 发送升级进度更新事件
        RxBus.getInstance().post("rxbus_download_remote_config", "");
    }

    /**
     * Routes each download broadcast by action to the update method for that file, passing the
     * FileInfo carried under "anjou_download_extra".
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                switch (action) {
                    case "anjou_download_remote_config_file_action":
                        updateRemoteConfigFile((FileInfo) intent.getSerializableExtra("anjou_download_extra"));
                        break;
                    case "anjou_download_remote_ink_drops_ppm_zip_action":
                        updateRemoteInkDropsPPMZipFile((FileInfo) intent.getSerializableExtra("anjou_download_extra"));
                        break;
                    case "anjou_download_remote_extra_files_zip_action":
                        updateRemoteExtraFilesZipFile((FileInfo) intent.getSerializableExtra("anjou_download_extra"));
                        break;
                    case "anjou_download_remote_model_zip_action":
                        updateRemoteModelZipFile((FileInfo) intent.getSerializableExtra("anjou_download_extra"));
                        break;
                }
            }
        }
    };

    /**
     * Resets only the in-memory progress state; the completion flag in SharedPrefs and the files
     * on disk are left as they are.
     */
    public void clearDownloadProgress() {
        mDownloadingProgressMap.clear();
        mDownloadingProgress = 0;
        mDownloadingModule = null;
    }

    public String getDownloadingModule() {
        return mDownloadingModule;
    }

    public int getDownloadingProgress() {
        return mDownloadingProgress;
    }

    public HashMap<String, Integer> getDownloadingProgressMap() {
        return mDownloadingProgressMap;
    }

    public boolean isLinkKitOtaInit() {
        return mLinkKitOtaInit;
    }

    public boolean ismModelMD5Valid() {
        return mModelMD5Valid;
    }

    /**
     * True only when the config file exists, the completion flag in SharedPrefs is set, and each
     * zip listed by the last parsed config is on disk. It falls back to AppApplication's instance,
     * so it also works before init.
     */
    public boolean isDownloadCompleted() {
        if (mApplication == null) {
            mApplication = AppApplication.getInstance();
        }
        // The module fields are set only by handleRemoteConfigJson in this process. Before a
        // config has been parsed they are all null, so only the config file and the stored flag
        // decide the result.
        File remoteConfigFile = FileUtils.getRemoteConfigFile(mApplication);
        File remoteInkDropsPPMZipFile = FileUtils.getRemoteInkDropsPPMZipFile(mApplication);
        File remoteExtraFilesZipFile = FileUtils.getRemoteExtraFilesZipFile(mApplication);
        File remoteModelZipFile = FileUtils.getRemoteModelZipFile(mApplication);
        // A zip is needed only when the config names its module; without it the flow has
        // nothing to fetch for that module and goes on.
        return remoteConfigFile.exists()
                && (mInkDropsPPMModule == null || remoteInkDropsPPMZipFile.exists())
                && (mExtraFilesModule == null || remoteExtraFilesZipFile.exists())
                && (mModelModule == null || remoteModelZipFile.exists())
                && SharedPrefs.getInstance(mApplication).getBoolean("sp_remote_config_resource_download_completed");
    }

    /**
     * Asks the COTA service for the product-scope config as a file. The reply carries the URL of
     * the config JSON, which is downloaded to the fixed local path and handled by
     * updateRemoteConfigFile when its broadcast arrives.
     */
    public void getRemoteConfig() {
        Log.d(TAG, "getRemoteConfig()");
        String user_get_msg = "{\"id\": " + OtaTopics.nextId() +
                ",\"version\": \"1.0\",\"params\": {\"configScope\": \"product\",\"getType\": \"file\"}," +
                "\"method\": \"thing.config.get\"}";

        // fastjson's anonymous TypeReference keeps the RequestModel<Map> generic type at runtime,
        // so params parses as a map.
        RequestModel<Map> request = (RequestModel) JSON.parseObject(user_get_msg,
                new TypeReference<RequestModel<Map>>() {

                }.getType());

        // Without a COTA service nothing is sent and no event is posted, so callers see no
        // progress at all.
        if (LinkKit.getInstance().getDeviceCOTA() == null) {
            return;
        }
        LinkKit.getInstance().getDeviceCOTA().COTAGet(request, new IConnectSendListener() {
            @Override
            public void onResponse(ARequest aRequest, AResponse aResponse) {
                if (aResponse != null) {
                    String data = aResponse.data == null ? null : (String) aResponse.data;
                    Log.d(TAG, "getRemoteConfig() --> data = " + data);

                    // A reply without data, a body that parses to null, or an empty URL ends the
                    // flow here with no event and mLinkKitOtaInit unchanged.
                    if (data == null) {
                        return;
                    }
                    Gson gson = new Gson();
                    RemoteConfigBean remoteAppCheckVersionBean = gson.fromJson(data, RemoteConfigBean.class);
                    if (remoteAppCheckVersionBean != null) {
                        if (remoteAppCheckVersionBean.data != null) {
                            if (!TextUtils.isEmpty(remoteAppCheckVersionBean.data.url)) {

                                mLinkKitOtaInit = true;
                                Log.d(TAG, "remote config file downloading");

                                // 下载远程配置文件
                                File remoteConfigFile = FileUtils.getRemoteConfigFile(mApplication);
                                // The broadcasts for this task come back with the config-file
                                // action and land in updateRemoteConfigFile.
                                mDownloadHelper.addTask(remoteAppCheckVersionBean.data.url, remoteConfigFile, "anjou_download_remote_config_file_action").submit(mApplication);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(ARequest aRequest, AError aError) {
                mLinkKitOtaInit = false;
            }
        });
    }

    private void updateRemoteConfigFile(FileInfo fileInfo) {
        // Percentage from bytes written over total size: 512 of 2048 bytes gives 0.25, times 100,
        // cast to 25. The cast truncates, so 99.9 percent shows as 99. A size of 0 makes the
        // double division NaN or infinite, which the int cast turns into 0 or Integer.MAX_VALUE.
        int downloadLocation = (int) ((float) (fileInfo.getDownloadLocation() * 1.0 / fileInfo.getSize()) * 100.0F);
        fileInfo.getDownloadLocation();
        fileInfo.getSize();

        Log.d(TAG, "Downloading remote config file = " + downloadLocation);

        // 47: download failed, 46: download complete
        if (fileInfo.getDownloadStatus() == 47) {
            Log.d(TAG, "remote config file download fail.");
            reportFailure(REMOTE_CONFIG_FILE);

        } else if (fileInfo.getDownloadStatus() == 46) {
            Log.d(TAG, "remote config file download complete");
            mDownloadingModule = REMOTE_CONFIG_FILE;
            mDownloadingProgress = 100;
            mDownloadingProgressMap.put(mDownloadingModule, mDownloadingProgress);
            // 发送升级进度更新事件
            RxBus.getInstance().post("rxbus_download_remote_config", "");
            // 100 is posted before the file is read, so a later read or parse error changes the
            // module's entry from 100 to -1.
            String filePath = fileInfo.getFilePath();
            try {
                String json = FileUtils.getJsonFileFromSD(filePath);
                // The JSON is stored even when empty, so an empty download also overwrites the
                // previously saved config string.
                SharedPrefs.getInstance(AppApplication.getInstance()).putString("sp_remote_config_json_string", json);
                if (TextUtils.isEmpty(json)) {
                    reportFailure(REMOTE_CONFIG_FILE);
                    return;
                }
                Log.d(TAG, "remote config json = " + json);
                // Gson syntax errors thrown inside handleRemoteConfigJson are caught below too and
                // reported as a config-file failure.
                handleRemoteConfigJson(json);
            } catch (Exception e) {
                e.printStackTrace();
                reportFailure(REMOTE_CONFIG_FILE);
            }

        } else {
            // Any status other than 46 or 47 counts as in progress and reports the current
            // percentage.
            mDownloadingModule = REMOTE_CONFIG_FILE;
            mDownloadingProgress = downloadLocation;
            mDownloadingProgressMap.put(mDownloadingModule, mDownloadingProgress);
            // 发送升级进度更新事件
            RxBus.getInstance().post("rxbus_download_remote_config", "");
        }
    }

    /**
     * Module entries taken from the latest parsed config; null means that config does not list the
     * zip. They supply the expected MD5 and URL, and isDownloadCompleted reads them to know which
     * zips must exist.
     */
    private RemoteConfigFileBean.ModulesBean mInkDropsPPMModule;
    private RemoteConfigFileBean.ModulesBean mExtraFilesModule;
    private RemoteConfigFileBean.ModulesBean mModelModule;

    private void downloadRemoteInkDropsPPMZipFile(String url, File zipFile) {
        // With an empty URL nothing is queued, so no broadcast arrives and the chain stops before
        // the next module.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Log.d(TAG, "downloadRemoteInkDropsPPMZipFile()");
        mDownloadHelper.addTask(url, zipFile, "anjou_download_remote_ink_drops_ppm_zip_action").submit(mApplication);
    }

    private void downloadExtraFilesZipFile(String url, File zipFile) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Log.d(TAG, "downloadExtraFilesZipFile()");
        mDownloadHelper.addTask(url, zipFile, "anjou_download_remote_extra_files_zip_action").submit(mApplication);
    }

    private void downloadModelZipFile(String url, File zipFile) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Log.d(TAG, "downloadModelZipFile()");
        mDownloadHelper.addTask(url, zipFile, "anjou_download_remote_model_zip_action").submit(mApplication);
    }

    /**
     * Parses the config JSON, keeps the three known modules and starts the chain at ink drops.
     * Each step either skips a zip whose local MD5 already matches, or downloads it and continues
     * from the broadcast handler after unzipping.
     */
    private void handleRemoteConfigJson(String remoteConfigJson) {
        Log.d(TAG, "handleRemoteConfigJson() = " + remoteConfigJson);
        Gson gson = new Gson();
        RemoteConfigFileBean remoteConfigFileBean = gson.fromJson(remoteConfigJson, RemoteConfigFileBean.class);
        // A null body or an empty module list returns with no event and no flag change, and the
        // module fields keep their earlier values.
        if (remoteConfigFileBean == null) {
            return;
        }
        if (remoteConfigFileBean.modules == null || remoteConfigFileBean.modules.size() == 0) {
            return;
        }

        // 判断是否在测试设备列表中 是--> 下载资源
        List<String> testDeviceList = remoteConfigFileBean.testDeviceList;
        // A non-empty test list limits the update to devices whose session token is in it, and
        // other devices stop here. An empty or missing list lets every device through.
        if (testDeviceList != null && testDeviceList.size() > 0) {
            if (!remoteConfigFileBean.testDeviceList.contains(AppApplication.sessionToken)) {
                return;
            }
        }

        // 解析模块数据 保存对象
        mInkDropsPPMModule = null;
        // The fields are cleared first, so modules missing from this config don't keep entries
        // from a previous one. If a name appears twice, the later entry wins.
        mExtraFilesModule = null;
        mModelModule = null;
        for (RemoteConfigFileBean.ModulesBean moduleBean : remoteConfigFileBean.modules) {
            if ("inkDropsTest.zip".equals(moduleBean.name)) {
                mInkDropsPPMModule = moduleBean;
            } else if ("extra_files.zip".equals(moduleBean.name)) {
                mExtraFilesModule = moduleBean;
            } else if ("model.zip".equals(moduleBean.name)) {
                mModelModule = moduleBean;
                // The model MD5 is also saved in SharedPrefs under "sp_model_zip_md5".
                SharedPrefs.getInstance(AppApplication.getInstance()).putString("sp_model_zip_md5", moduleBean.md5);
            }
        }

        // 下载远程的InkDropsPPM
        File remoteInkDropsPPMZipFile = FileUtils.getRemoteInkDropsPPMZipFile(mApplication);
        if (mInkDropsPPMModule == null) {
            checkExtraFiles();
        } else {
            // A zip already on disk with the expected MD5 is kept and marked 100 without an event;
            // the chain then moves on to extra files.
            if (checkLocalInkDropsPPMZipMd5()) {
                mDownloadingModule = INK_DROPS_PPM_ZIP;
                mDownloadingProgress = 100;
                mDownloadingProgressMap.put(mDownloadingModule, mDownloadingProgress);
                checkExtraFiles();
            }
            else {
                // A stale or partial file is removed before the download writes to the same path.
                if (remoteInkDropsPPMZipFile.exists()) {
                    boolean delete = remoteInkDropsPPMZipFile.delete();
                    Log.d(TAG, "remoteInkDropsPPMZipFile delete = " + delete);
                }
                downloadRemoteInkDropsPPMZipFile(mInkDropsPPMModule.url, remoteInkDropsPPMZipFile);
            }
        }
    }

    /**
     * Second step of the chain, reached from handleRemoteConfigJson or after the ink drops zip is
     * unzipped. It either passes straight to checkModel or starts the extra files download, whose
     * handler calls checkModel.
     */
    private void checkExtraFiles() {
        // A config without extra_files.zip has nothing to fetch for it.
        if (mExtraFilesModule == null || checkLocalExtraFilesZipMd5()) {
            mDownloadingModule = EXTRA_FILES_ZIP;
            mDownloadingProgress = 100;
            mDownloadingProgressMap.put(mDownloadingModule, mDownloadingProgress);
            checkModel();
        } else {
            File remoteExtraFilesZipFile = FileUtils.getRemoteExtraFilesZipFile(mApplication);
            if (remoteExtraFilesZipFile.exists()) {
                boolean delete = remoteExtraFilesZipFile.delete();
                Log.d(TAG, "RemoteExtraFilesZipFile delete = " + delete);
            }
            downloadExtraFilesZipFile(mExtraFilesModule.url, FileUtils.getRemoteExtraFilesZipFile(mApplication));
        }
    }

    /**
     * Last step of the chain. The skip branch sets the completion flag and posts the final event;
     * no unzip runs on this branch.
     */
    private void checkModel() {
        // A config without model.zip has nothing to fetch for it.
        if (mModelModule == null || checkLocalModelZipMd5()) {
            // Download completed.
            mDownloadingModule = MODEL_ZIP;
            mDownloadingProgress = 100;
            SharedPrefs.getInstance(mApplication).putBoolean("sp_remote_config_resource_download_completed", true);
            mDownloadingProgressMap.put(mDownloadingModule, mDownloadingProgress);
            // 发送升级进度更新事件
            RxBus.getInstance().post("rxbus_download_remote_config", "");
        } else {
            File remoteModelZipFile = FileUtils.getRemoteModelZipFile(mApplication);
            if (remoteModelZipFile.exists()) {
                boolean delete = remoteModelZipFile.delete();
                Log.d(TAG, "RemoteModelZipFile delete = " + delete);
            }
            mModelCheckCount = 0;
            downloadModelZipFile(mModelModule.url, FileUtils.getRemoteModelZipFile(mApplication));
        }
    }

    /**
     * Handles ink drops broadcasts with the same percentage formula as updateRemoteConfigFile. On
     * completion, an MD5 mismatch deletes the zip and reports -2 with no retry, which stops the
     * chain; a match posts 100, unzips, then moves on to checkExtraFiles.
     */
    private void updateRemoteInkDropsPPMZipFile(FileInfo fileInfo) {
        int downloadLocation = (int) ((float) (fileInfo.getDownloadLocation() * 1.0 / fileInfo.getSize()) * 100.0F);
        fileInfo.getDownloadLocation();
        fileInfo.getSize();

        Log.d(TAG, "Downloading remote InkDropsPPM zip file = " + downloadLocation);

        // 47: download failed, 46: download complete
        if (fileInfo.getDownloadStatus() == 47) {
            Log.d(TAG, "remote InkDropsPPM zip file download fail.");
            reportFailure(INK_DROPS_PPM_ZIP);

        } else if (fileInfo.getDownloadStatus() == 46) {
            Log.d(TAG, "remote InkDropsPPM zip file download complete");
            if (!checkLocalInkDropsPPMZipMd5()) {
                File remoteInkDropsPPMZipFile = FileUtils.getRemoteInkDropsPPMZipFile(mApplication);
                if (remoteInkDropsPPMZipFile.exists()) {
                    boolean delete = remoteInkDropsPPMZipFile.delete();
                    Log.d(TAG, "remoteInkDropsPPMZipFile delete = " + delete);
                }
                mDownloadingModule = INK_DROPS_PPM_ZIP;
                mDownloadingProgress = DOWNLOAD_FAILED_MD5;
                mDownloadingProgressMap.put(mDownloadingModule, mDownloadingProgress);
                // 发送升级进度更新事件
                RxBus.getInstance().post("rxbus_download_remote_config", "");
                return;
            }
            mDownloadingModule = INK_DROPS_PPM_ZIP;
            mDownloadingProgress = 100;
            mDownloadingProgressMap.put(mDownloadingModule, mDownloadingProgress);
            // 发送升级进度更新事件
            RxBus.getInstance().post("rxbus_download_remote_config", "");
            String filePath = fileInfo.getFilePath();
            try {
                // An unzip error deletes the zip so the next run downloads it again, and reports
                // -1 in place of the 100 just posted; checkExtraFiles is not reached.
                ZipUtils.UnZipFolder(filePath, FileUtils.getRemoteInkDropsPPMUnZipDir(mApplication).getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                boolean delete = FileUtils.getRemoteInkDropsPPMZipFile(mApplication).delete();
                Log.d(TAG, "remoteInkDropsPPMZipFile delete = " + delete);
                reportFailure(INK_DROPS_PPM_ZIP);
                return;
            }
            checkExtraFiles();

        } else {
            mDownloadingModule = INK_DROPS_PPM_ZIP;
            mDownloadingProgress = downloadLocation;
            mDownloadingProgressMap.put(mDownloadingModule, mDownloadingProgress);
            // 发送升级进度更新事件
            RxBus.getInstance().post("rxbus_download_remote_config", "");
        }
    }

    /**
     * Same flow as the ink drops handler, but for extra_files.zip, continuing to checkModel after
     * a successful unzip; an MD5 mismatch reports -2 and ends the chain.
     */
    private void updateRemoteExtraFilesZipFile(FileInfo fileInfo) {
        int downloadLocation = (int) ((float) (fileInfo.getDownloadLocation() * 1.0 / fileInfo.getSize()) * 100.0F);
        fileInfo.getDownloadLocation();
        fileInfo.getSize();

        Log.d(TAG, "Downloading remote ExtraFiles zip file = " + downloadLocation);

        // 47: download failed, 46: download complete
        if (fileInfo.getDownloadStatus() == 47) {
            Log.d(TAG, "remote ExtraFiles zip file download fail.");
            reportFailure(EXTRA_FILES_ZIP);

        } else if (fileInfo.getDownloadStatus() == 46) {
            Log.d(TAG, "remote ExtraFiles zip file download complete");
            if (!checkLocalExtraFilesZipMd5()) {
                File remoteExtraFilesZipFile = FileUtils.getRemoteExtraFilesZipFile(mApplication);
                if (remoteExtraFilesZipFile.exists()) {
                    boolean delete = remoteExtraFilesZipFile.delete();
                    Log.d(TAG, "RemoteExtraFilesZipFile delete = " + delete);
                }
                mDownloadingModule = EXTRA_FILES_ZIP;
                mDownloadingProgress = DOWNLOAD_FAILED_MD5;
                mDownloadingProgressMap.put(mDownloadingModule, mDownloadingProgress);
                // 发送升级进度更新事件
                RxBus.getInstance().post("rxbus_download_remote_config", "");
                return;
            }
            mDownloadingModule = EXTRA_FILES_ZIP;
            mDownloadingProgress = 100;
            mDownloadingProgressMap.put(mDownloadingModule, mDownloadingProgress);
            // 发送升级进度更新事件
            RxBus.getInstance().post("rxbus_download_remote_config", "");
            String filePath = fileInfo.getFilePath();
            try {
                ZipUtils.UnZipFolder(filePath, FileUtils.getRemoteExtraFilesUnZipDir(mApplication).getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                boolean delete = FileUtils.getRemoteExtraFilesZipFile(mApplication).delete();
                Log.d(TAG, "RemoteExtraFilesZipFile delete = " + delete);
                reportFailure(EXTRA_FILES_ZIP);
                return;
            }
            checkModel();

        } else {
            mDownloadingModule = EXTRA_FILES_ZIP;
            mDownloadingProgress = downloadLocation;
            mDownloadingProgressMap.put(mDownloadingModule, mDownloadingProgress);
            // 发送升级进度更新事件
            RxBus.getInstance().post("rxbus_download_remote_config", "");
        }
    }

    /**
     * Handles model zip broadcasts. Unlike the other zips, an MD5 mismatch gets one redownload
     * before it is reported.
     */
    private void updateRemoteModelZipFile(FileInfo fileInfo) {
        int downloadLocation = (int) ((float) (fileInfo.getDownloadLocation() * 1.0 / fileInfo.getSize()) * 100.0F);
        fileInfo.getDownloadLocation();
        fileInfo.getSize();

        Log.d(TAG, "Downloading remote Model zip file = " + downloadLocation);

        // 47: download failed, 46: download complete
        if (fileInfo.getDownloadStatus() == 47) {
            Log.d(TAG, "remote Model zip file download fail.");
            reportFailure(MODEL_ZIP);

        } else if (fileInfo.getDownloadStatus() == 46) {
            Log.d(TAG, "remote Model zip file download complete");
            // Check MD5
            boolean md5 = checkLocalModelZipMd5();
            // Trace: after checkModel the counter is 0, so a first mismatch raises it to 1,
            // deletes the zip and downloads again. If that second download also mismatches, the
            // counter is above 0, and the handler reports -2 and clears mModelMD5Valid.
            if (!md5) {
                if (mModelCheckCount > 0) {
                    // 下载失败，文件可能有误
                    File remoteModelZipFile = FileUtils.getRemoteModelZipFile(mApplication);
                    if (remoteModelZipFile.exists()) {
                        boolean delete = remoteModelZipFile.delete();
                        Log.d(TAG, "RemoteModelZipFile delete = " + delete);
                    }
                    mModelMD5Valid = false;
                    mDownloadingModule = MODEL_ZIP;
                    mDownloadingProgress = DOWNLOAD_FAILED_MD5;
                    mDownloadingProgressMap.put(mDownloadingModule, mDownloadingProgress);
                    // 发送升级进度更新事件
                    RxBus.getInstance().post("rxbus_download_remote_config", "");
                } else {
                    // 删除模型zip后重新下载一次
                    mModelCheckCount++;
                    File remoteModelZipFile = FileUtils.getRemoteModelZipFile(mApplication);
                    if (remoteModelZipFile.exists()) {
                        boolean delete = remoteModelZipFile.delete();
                        Log.d(TAG, "RemoteModelZipFile delete = " + delete);
                    }
                    downloadModelZipFile(mModelModule.url, FileUtils.getRemoteModelZipFile(mApplication));
                }
            } else {
                mModelMD5Valid = true;
                mDownloadingModule = MODEL_ZIP;
                mDownloadingProgress = 100;
                // The completion flag is set before unzipping. An unzip error below sets it back
                // to false and deletes the zip, so isDownloadCompleted turns false and the next
                // run downloads the zip again.
                SharedPrefs.getInstance(mApplication).putBoolean("sp_remote_config_resource_download_completed", true);
                mDownloadingProgressMap.put(mDownloadingModule, mDownloadingProgress);
                // Download completed
                RxBus.getInstance().post("rxbus_download_remote_config", "");
                String filePath = fileInfo.getFilePath();
                try {
                    ZipUtils.UnZipFolder(filePath, FileUtils.getRemoteModelUnZipDir(mApplication).getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                    SharedPrefs.getInstance(mApplication).putBoolean("sp_remote_config_resource_download_completed", false);
                    boolean delete = FileUtils.getRemoteModelZipFile(mApplication).delete();
                    Log.d(TAG, "RemoteModelZipFile delete = " + delete);
                    reportFailure(MODEL_ZIP);
                }
            }
        } else {
            mDownloadingModule = MODEL_ZIP;
            mDownloadingProgress = downloadLocation;
            mDownloadingProgressMap.put(mDownloadingModule, mDownloadingProgress);
            // 发送升级进度更新事件
            RxBus.getInstance().post("rxbus_download_remote_config", "");
        }
    }

    /**
     * True only if the zip exists and its MD5 equals the config's value ignoring case, so upper-
     * and lower-case hex both match. It reads mInkDropsPPMModule, so it is only meaningful after
     * handleRemoteConfigJson has chosen that module.
     */
    private boolean checkLocalInkDropsPPMZipMd5() {
        File remoteInkDropsPPMZipFile = FileUtils.getRemoteInkDropsPPMZipFile(mApplication);
        Log.d(TAG, "remoteInkDropsPPMZipFile.md5 = " + mInkDropsPPMModule.md5 + " ; local.md5 = " + Md5Util.getMd5ByFile(remoteInkDropsPPMZipFile.getAbsolutePath()));
        return (remoteInkDropsPPMZipFile.exists() && mInkDropsPPMModule.md5.equalsIgnoreCase(Md5Util.getMd5ByFile(remoteInkDropsPPMZipFile.getAbsolutePath())));
    }

    /**
     * Same check for the extra files zip, against mExtraFilesModule.
     */
    private boolean checkLocalExtraFilesZipMd5() {
        File remoteExtraFilesZipFile = FileUtils.getRemoteExtraFilesZipFile(mApplication);
        Log.d(TAG, "remoteExtraFilesZipFile.md5 = " + mExtraFilesModule.md5 + " ; local.md5 = " + Md5Util.getMd5ByFile(remoteExtraFilesZipFile.getAbsolutePath()));
        return remoteExtraFilesZipFile.exists() && mExtraFilesModule.md5.equalsIgnoreCase(Md5Util.getMd5ByFile(remoteExtraFilesZipFile.getAbsolutePath()));
    }

    /**
     * Same check for the model zip, against mModelModule.
     */
    private boolean checkLocalModelZipMd5() {
        File remoteModelZipFile = FileUtils.getRemoteModelZipFile(mApplication);
        Log.d(TAG, "remoteModelZipFile.md5 = " + mModelModule.md5 + " ; local.md5 = " + Md5Util.getMd5ByFile(remoteModelZipFile.getAbsolutePath()));
        return remoteModelZipFile.exists() && mModelModule.md5.equalsIgnoreCase(Md5Util.getMd5ByFile(remoteModelZipFile.getAbsolutePath()));
    }

    private void showRebootDialog(Activity activity) {
        DialogUtil.showConfirmDialog(activity, "阿里云SDK初始化失败", "是否重试？", new DialogUtil.OnConfirmListener() {
            @Override
            public void onConfirm(String content) {
                Process.killProcess(Process.myPid());
                System.exit(0);
            }
        });
    }
}
