/*
 * Runs the main screen. It builds three tab fragments and swaps them into the content layout when
 * a bottom tab is clicked, and it starts the IoT and update checks. initView calls initIot. Its
 * completion callback subscribes to two MQTT topics, initializes the remote-config manager and
 * only then calls initUpgrade. switchTab needs the homeTab view that initView assigns, so initView
 * must run before initData. currentIndex and currentTab record the shown tab for switchTab,
 * selectTab and getCurrentIndex. onDestroy stops the network listener, uninitializes the upgrade
 * helper and unsubscribes and releases the IoT session.
 */
package com.syrerex.anjounail.UI.Main.View;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSubscribeListener;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectUnscribeListener;
import com.aliyun.alink.linksdk.tools.AError;
import com.android.commonbase.Api.vava.Response.UpdateAppResponse;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.rxbus.RxBus;
import com.android.commonbase.share.UmengStatistics;
import com.syrerex.aliyun.InitManager;
import com.syrerex.aliyun.MqttUtils;
import com.syrerex.aliyun.OtaTopics;
import com.syrerex.anjounail.Bean.AppVersionBean;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AnjouGalley.GalleyFragment;
import com.syrerex.anjounail.UI.Home.HomeFragment;
import com.syrerex.anjounail.UI.Home.comment.HomeView;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.UI.Main.contract.MainContract;
import com.syrerex.anjounail.UI.MyCenter.AppUpdateActivity;
import com.syrerex.anjounail.UI.MyCenter.MyCenterFragment;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.Utils.CommonUtil.NetworkListener;
import com.syrerex.anjounail.Utils.FragmentAdd;
import com.syrerex.anjounail.Utils.upgrade.DownloadRemoteConfigManager;
import com.syrerex.anjounail.Utils.upgrade.UpgradeAppUtil;

import java.util.ArrayList;
import java.util.List;

public class MainImpl<T extends MBasePresenter> extends MBaseImpl<T> implements MainContract, NetworkListener.INetworkStatusListener {
    private View homeTab, picTab, myCenterTab;
    View currentTab;
    /**
     * -1 means no tab has been shown yet; while it is negative, switchTab pauses no previous
     * fragment.
     */
    private int currentIndex = -1;
    private List<Fragment> fragments;
    private UpgradeAppUtil upgradeUtil;
    private NetworkListener networkListener;

    /**
     * Registers this object as the network listener, but monitoring only starts in initData
     * through networkListener.onResume and stops in onDestroy.
     */
    public MainImpl(MainActivity activity, Context context, boolean isRoot) {
        super(activity, context, isRoot);
        networkListener = new NetworkListener(activity);
        networkListener.setListener(this);
    }

    private void initUpgrade() {
        // The loading dialog stays up until the version callback arrives, and onNewVersion
        // dismisses it on either branch.
        showLoading().show();
        upgradeUtil = new UpgradeAppUtil();
        upgradeUtil.init(getActivity());
        upgradeUtil.setOnGetNewVersionListener(new UpgradeAppUtil.OnGetNewVersionListener() {
            @Override
            public void onNewVersion(boolean isNew, AppVersionBean.ModulesBean modulesBean) {
                showLoading().dismiss();
                // Only a reported new version with non-null module data opens the dialog; any
                // other outcome, including isNew true with null data, fetches the remote config
                // instead.
                if (isNew && modulesBean != null) {
                    UpdateAppResponse response = new UpdateAppResponse();
                    response.data = new UpdateAppResponse.Data();
                    response.data.isStrongVersion = modulesBean.forceUpdate;
                    response.data.fileUrl = modulesBean.url;
                    response.data.versionName = modulesBean.version;
                    response.data.md5 = modulesBean.md5;
                    showVersionDialog(response);
                } else {
                    Log.d(DownloadRemoteConfigManager.TAG, "curIsNewVersion()");
                    //如果当前版本是新版本，需要处理下远程配置的更新
                    DownloadRemoteConfigManager.getInstance().getRemoteConfig();
                }
            }
        });
        String localVersion = "1.1.1558";
        // Removing the dots turns "1.1.1558" into "111558", so checkAppVersion receives the
        // integer 111558.
        int localCode = Integer.parseInt(localVersion.replace(".", ""));
        upgradeUtil.checkAppVersion(localCode);
    }

    private void initIot() {
        // Initialization reports back asynchronously; on error the callback only logs, so the MQTT
        // subscriptions, remote-config init and upgrade check never run.
        InitManager.init(getActivity(), new InitManager.InitCallback() {
            @Override
            public void onError(AError error) {
                Log.d(DownloadRemoteConfigManager.TAG, "阿里云初始化失败。");
                Log.e("MQTT", "阿里云初始化失败.");
            }

            @Override
            public void onInitDone(Object data) {
                // Both topics use the same second argument 1; a failed subscription is only logged
                // and a successful one does nothing.
                MqttUtils.subscribe2(OtaTopics.CONFIG_PUSH_TOPIC, 1, new IConnectSubscribeListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(AError error) {
                        Log.e("MQTT", "MQTT 接口订阅失败，请重试");
                    }
                });
                //获取
                MqttUtils.subscribe2(OtaTopics.CONFIG_GET_REPLY_TOPIC, 1, new IConnectSubscribeListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(AError error) {
                        Log.e("MQTT", "MQTT 接口订阅失败，请重试");
                    }
                });
                //初始化远程配置
                DownloadRemoteConfigManager.getInstance().init(AppApplication.getInstance());
                //IOT初始化完成-->初始化APP更新模块
                initUpgrade();
            }
        });
    }

    /**
     * Picking the index already shown returns at once, so repeated clicks send no fragment or
     * lifecycle calls. Otherwise the old tab view is deselected and the new one selected, and
     * FragmentAdd shows fragments[args] in contentLayout. The fragments' onResume and onPause are
     * then called directly. Example: going from home (0) to gallery (1) leaves lastIndex 0 and
     * currentIndex 1, runs fragments.get(1).onResume(), then fragments.get(0).onPause() if that
     * fragment is still added.
     */
    private void switchTab(int args, View currentView) {
        if (currentIndex == args) return;
        if (currentTab != null) currentTab.setSelected(false);
        currentView.setSelected(true);
        currentTab = currentView;
        int lastIndex = currentIndex;
        currentIndex = args;
        FragmentAdd.changeFragmentFromActivity(((MainActivity) getActivity()).getSupportFragmentManager(), fragments, R.id.contentLayout, currentIndex);
        fragments.get(currentIndex).onResume();
        // lastIndex is -1 on the first switch from initData, so nothing is paused then.
        if (lastIndex >= 0) {
            Fragment fragment = fragments.get(lastIndex);
            if (fragment != null && fragment.isAdded()) fragment.onPause();
        }
    }

    /**
     * Undoes initIot in reverse order: the two topic subscriptions, then the remote-config
     * manager, then InitManager. Unsubscribe results are ignored, and any exception is printed and
     * swallowed so onDestroy still completes.
     */
    private void releaseIot() {
        try {
            MqttUtils.unsubscribe2(OtaTopics.CONFIG_PUSH_TOPIC, 1, new IConnectUnscribeListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(AError error) {
                }
            });
            MqttUtils.unsubscribe2(OtaTopics.CONFIG_GET_REPLY_TOPIC, 1, new IConnectUnscribeListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(AError error) {
                }
            });
            DownloadRemoteConfigManager.getInstance().unInit();
            InitManager.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 before the first switch, otherwise 0, 1 or 2.
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    /** 首页--点击第一项 */
    public void clickHomeFirstItem() {
        ((HomeView) ((HomeFragment) fragments.get(0)).mImpl).onItemClick(null, 0);
    }

    /** 主页的底部导航--0--首页 1 照片墙 2 个人中心 */
    public void selectTab(int index) {
        // The empty string reaches selectTabWithTag, which never reads its data argument.
        selectTabWithTag(index, "");
    }

    /**
     * Indexes other than 0, 1 and 2 match no case and change nothing. The analytics event fires on
     * every valid call, even when switchTab returns early because that tab is already shown.
     */
    public void selectTabWithTag(int index, String data) {
        switch (index) {
            case 2:
                switchTab(2, myCenterTab);
                UmengStatistics.onEvent(getContext(), "anjou_tag_mycenter");//我的App事件
                break;
            case 1:
                switchTab(1, picTab);
                UmengStatistics.onEvent(getContext(), "anjou_tag_gallery");//相册
                break;
            case 0:
                switchTab(0, homeTab);
                UmengStatistics.onEvent(getContext(), "anjou_tag_home");//首页
                break;
        }
    }

    @Override
    public void initData() {
        networkListener.onResume();
        // List order fixes the tab indexes (0 home, 1 gallery, 2 my center) that selectTabWithTag
        // and clickHomeFirstItem rely on.
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());//首页
        fragments.add(new GalleyFragment());//安乔图
        fragments.add(new MyCenterFragment());//个人中心
        //默认显示首页
        switchTab(0, homeTab);
    }

    @Override
    public void setListener() {
    }

    @Override
    public void initView() {
        //IOT 初始化,APP更新模块初始化
        initIot();
        // These three views must be assigned before initData calls switchTab(0, homeTab).
        homeTab = findViewById(R.id.homeLayout);
        homeTab.setOnClickListener(this);
        picTab = findViewById(R.id.anjouPicLayout);
        picTab.setOnClickListener(this);
        myCenterTab = findViewById(R.id.mycenterLayout);
        myCenterTab.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from AppUpdateActivity with RESULT_OK fetches remote config, the same step
        // onNewVersion takes when no update is offered.
        if (requestCode == AppUpdateActivity.REQUEST_CODE_UPDATE && resultCode == Activity.RESULT_OK) {
            //请求远程配置信息
            DownloadRemoteConfigManager.getInstance().getRemoteConfig();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.anjouPicLayout:
                selectTab(1);
                break;
            case R.id.mycenterLayout:
                // Only the my-center tab is guarded against rapid repeat clicks.
                if (ViewUtils.isFastDoubleClick()) return;
                selectTab(2);
                break;
            case R.id.homeLayout:
                selectTab(0);
                break;
        }
    }

    @Override
    public void onNetworkStateChange(boolean isConnected) {
        try {
            // isConnected is not forwarded; subscribers get only the event name with an empty
            // payload.
            RxBus.getInstance().post("rxbus_network_change", "");
        } catch (Exception e) {
            // A failed post is recorded through CommonUtil.saveException instead of reaching the
            // listener's caller.
            CommonUtil.saveException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        networkListener.onPause();
        // upgradeUtil stays null when IoT init failed or never completed, because initUpgrade only
        // runs from onInitDone.
        if (upgradeUtil != null) {
            upgradeUtil.unInit();
        }
        //取消订阅
        releaseIot();
    }


}
