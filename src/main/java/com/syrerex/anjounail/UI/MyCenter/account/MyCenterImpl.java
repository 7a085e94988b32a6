/*
 * Runs the personal center screen. It switches between the logged-in and logged-out header, opens
 * account pages behind a login check, and tracks app updates. onResume drives the refresh: growth
 * task, header from the cached user, profile reload and save, version check, then comment replies.
 * Version checks go through UpgradeAppUtil, whose listener clears the checking flag, caches any
 * newer version and toggles a red dot. manualCheck decides whether the user sees the result. RxBus
 * network-change events trigger silent checks, and onDestroy releases the upgrade utility.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Api.vava.Response.Profile;
import com.android.commonbase.Api.vava.Response.UpdateAppResponse;
import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Net.Retrofit.ResponseSubscriber;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.Utils.Views.CircleImageView;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.rxbus.RxBus;
import com.android.commonbase.share.UmengStatistics;
import com.syrerex.anjounail.Api.AResponse.model.CommentMessage;
import com.syrerex.anjounail.Bean.AppVersionBean;
import com.syrerex.anjounail.Bean.User;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.FeedbackActivity;
import com.syrerex.anjounail.UI.Home.VideoListActivity;
import com.syrerex.anjounail.UI.MyCenter.AppSetActivity;
import com.syrerex.anjounail.UI.MyCenter.ContributeActivity;
import com.syrerex.anjounail.UI.MyCenter.FavoritesActivity;
import com.syrerex.anjounail.UI.MyCenter.MessageCenterActivity;
import com.syrerex.anjounail.UI.MyCenter.ProfileActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.Utils.DB.GreenDaoHelp;
import com.syrerex.anjounail.Utils.Service.AnjouRequestFactory;
import com.syrerex.anjounail.Utils.upgrade.DownloadRemoteConfigManager;
import com.syrerex.anjounail.Utils.upgrade.UpgradeAppUtil;
import com.syrerex.anjounail.presenter3.CommentPresenter;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MyCenterImpl<T extends MBasePresenter> extends MBaseImpl<T> {
    private static final String TAG = "MyCenterImpl";

    private ImageView iv_left;
    private LinearLayout ll_mycenter_message_right;
    private LinearLayout ll_mycenter_nologin;
    private Button btn_mycenter_login;
    private LinearLayout ll_mycenter_login;
    private CircleImageView iv_mycenter_header;
    private TextView tv_mycenter_name;
    private TextView tv_mycenter_id;
    private RelativeLayout rl_mycenter_profile;
    private RelativeLayout rl_mycenter_favorite;
    private RelativeLayout rl_mycenter_contribute;
    private RelativeLayout rl_mycenter_update;
    private ImageView iv_mycenter_update_dot;
    private RelativeLayout rl_mycenter_set;

    //帮助与反馈
    private RelativeLayout rl_mycenter_feedback;


    /**
     * 版本更新
     */
    private boolean manualCheck;
    /**
     * Set by checkVersion and cleared when the listener reports; while it is set, a tap on the
     * update row starts no new check.
     */
    private boolean checking;
    /**
     * Newest version found by a check. While it is set, automatic checks return early, and the
     * update row clears it before a manual check.
     */
    private UpdateAppResponse newVersion;
    private UpgradeAppUtil upgradeUtil;

    public MyCenterImpl(Activity activity, Context context) {
        super(activity, context, true);
    }

    @Override
    public void initData() {
        upgradeUtil = new UpgradeAppUtil();
        upgradeUtil.init(getActivity());
        upgradeUtil.setOnGetNewVersionListener(new UpgradeAppUtil.OnGetNewVersionListener() {
            @Override
            public void onNewVersion(boolean newVersion, AppVersionBean.ModulesBean bean) {
                checking = false;
                // Copies the module bean into an UpdateAppResponse for handNewVersion, with
                // forceUpdate mapped to isStrongVersion, url to fileUrl, version to versionName
                // and md5 to md5.
                if (newVersion && bean != null) {//有版本更新
                    UpdateAppResponse model = new UpdateAppResponse();
                    model.data = new UpdateAppResponse.Data();
                    model.data.isStrongVersion = bean.forceUpdate;
                    model.data.fileUrl = bean.url;
                    model.data.versionName = bean.version;
                    model.data.md5 = bean.md5;
                    MyCenterImpl.this.newVersion = model;
                    // 显示小红点
                    iv_mycenter_update_dot.setVisibility(View.VISIBLE);
                    handNewVersion(model, manualCheck);
                } else {
                    Log.d(DownloadRemoteConfigManager.TAG, "curIsNewVersion()");
                    // 隐藏小红点
                    iv_mycenter_update_dot.setVisibility(View.GONE);
                    // Only a manual check reports "no update"; automatic checks from resume or a
                    // network change stay silent.
                    if (manualCheck) {
                        showToastSuccess(getString(R.string.ntf_no_update)).setType(1004).showDialog();
                    }
                }


            }
        });
        // Each network-change event triggers an automatic check, which does nothing more once a
        // newer version is already cached.
        Disposable disposable = RxBus.getInstance().observe("rxbus_network_change", null)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        checkVersion(false);
                    }
                });
        addSubscription(disposable);
    }

    @Override
    public void initView() {
        iv_left = findViewById(R.id.iv_left);
        ll_mycenter_message_right = findViewById(R.id.ll_mycenter_message_right);
        ll_mycenter_nologin = findViewById(R.id.ll_mycenter_nologin);
        btn_mycenter_login = findViewById(R.id.btn_mycenter_login);
        ll_mycenter_login = findViewById(R.id.ll_mycenter_login);
        iv_mycenter_header = findViewById(R.id.iv_mycenter_header);
        tv_mycenter_name = findViewById(R.id.tv_mycenter_name);
        tv_mycenter_id = findViewById(R.id.tv_mycenter_id);
        rl_mycenter_profile = findViewById(R.id.rl_mycenter_profile);
        rl_mycenter_favorite = findViewById(R.id.rl_mycenter_favorite);
        rl_mycenter_contribute = findViewById(R.id.rl_mycenter_contribute);
        rl_mycenter_update = findViewById(R.id.rl_mycenter_update);
        iv_mycenter_update_dot = findViewById(R.id.iv_mycenter_update_dot);
        rl_mycenter_set = findViewById(R.id.rl_mycenter_set);
        TextView versionTv = findViewById(R.id.versionTv);
        // The red dot starts hidden until a check finds a newer version.
        iv_mycenter_update_dot.setVisibility(View.GONE);
        // The displayed version is fixed text, the same string that checkVersion turns into a
        // number.
        versionTv.setText(String.format("V%s", "1.1.1558"));
        btn_mycenter_login.setText(getContext().getResources().getString(R.string.account_login) + "/" + getContext().getResources().getString(R.string.account_signup));
        rl_mycenter_feedback = findViewById(R.id.rl_mycenter_feedback);
    }

    @Override
    public void setListener() {
        ll_mycenter_message_right.setOnClickListener(this);
        rl_mycenter_profile.setOnClickListener(this);
        rl_mycenter_favorite.setOnClickListener(this);
        rl_mycenter_contribute.setOnClickListener(this);
        rl_mycenter_update.setOnClickListener(this);
        rl_mycenter_set.setOnClickListener(this);
        btn_mycenter_login.setOnClickListener(this);
        rl_mycenter_feedback.setOnClickListener(this);
        ll_mycenter_login.setOnClickListener(this);

        // The video row has no field, so it is bound by its id.
        setOnClick(R.id.rl_mycenter_video, this);

        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AppSetActivity.class);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshUserGrowth();
        // The header is first redrawn from the cached user, and loadUserInfo then refreshes it
        // from the server.
        updateLoginView();
        loadUserInfo();
        checkVersion(false);
        loadCommentMessages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData has created the utility.
        if (upgradeUtil != null) {
            upgradeUtil.unInit();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that ViewUtils.isFastClick(1000) flags are dropped before any case runs.
        if (ViewUtils.isFastClick(1000)) return;
        switch (v.getId()) {
            case R.id.btn_mycenter_login: {
                // The callback given to isLogined switches the header to the logged-in layout.
                isLogined(new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object obj) {
                        showLoggedInView();
                    }
                });
                break;
            }
            case R.id.rl_mycenter_video: {
                UmengStatistics.onEvent(getContext(), "anjou_video_tutorial");
                startActivity(VideoListActivity.class);
                break;
            }

            case R.id.rl_mycenter_feedback: {
                isLogined(new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object obj) {
                        startActivity(FeedbackActivity.class);
                    }
                });
                break;
            }
            // The logged-in header opens the profile without a login check; updateLoginView makes
            // it visible only for a logged-in user.
            case R.id.ll_mycenter_login: {
                startActivity(ProfileActivity.class);
                break;
            }
            case R.id.ll_mycenter_message_right: {
                isLogined(new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object obj) {
                        showLoggedInView();
                        startActivity(MessageCenterActivity.class);

                    }
                });

                break;
            }
            case R.id.rl_mycenter_profile: {
                isLogined(new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object obj) {
                        showLoggedInView();
                        startActivity(ProfileActivity.class);
                    }
                });
                break;
            }
            case R.id.rl_mycenter_favorite: {
                isLogined(new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object obj) {
                        showLoggedInView();
                        startActivity(FavoritesActivity.class);
                    }
                });
                break;
            }
            case R.id.rl_mycenter_contribute: {
                isLogined(new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object obj) {
                        showLoggedInView();
                        startActivity(ContributeActivity.class);
                    }
                });

                break;
            }
            case R.id.rl_mycenter_update: {
                // Clearing the cached version lets the manual check run even after an earlier
                // check has already found an update.
                newVersion = null;
                //检查网络
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    showNoNetworkDialog();
                    return;
                }

                if (!checking) {
                    // A tap while checking is set does not start a second check.
                    checkVersion(true);
                }
                break;
            }
        }
    }


    public void checkVersion(boolean manualCheck) {
        // Stored for the listener, which reads it when the result arrives to choose
        // handNewVersion's mode and whether to show the no-update toast.
        this.manualCheck = manualCheck;

        if (!manualCheck) {
            if (newVersion != null) {
                return;
            }
        }
        checking = true;

        // Turns the version name into a number by dropping the dots: "1.1.1558" becomes "111558",
        // which is parsed as 111558 and passed to checkAppVersion.
        String version = "1.1.1558".replace(".", "");

        upgradeUtil.checkAppVersion(Integer.parseInt(version));

    }

    /**
     * 刷新成长值
     */
    private void refreshUserGrowth() {
        // Only for logged-in users. When the task response arrives and the cached user's growth
        // value is still 0, the profile is reloaded.
        if (!isLogined(false)) return;
        executeRequest(new SuccessCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse obj) {
                User user = getUser();
                if (user != null && user.growthValue == 0) {
                    loadUserInfo();
                }
            }
        });
    }

    private void executeRequest(SuccessCallback<BaseResponse> callback) {
        Log.i(TAG, "isNotificationEnabled:" + isNotificationEnabled());
        // The task request is sent only when notifications are enabled; otherwise nothing is sent
        // and the callback never runs.
        if (isNotificationEnabled()) {
            AnjouRequestFactory.executeTask()
                    .subscribe(new ResponseSubscriber<BaseResponse>(getActivity(), false) {

                        @Override
                        public void onAccessTokenTimeout() {
                            // On an access-token timeout the whole request is sent again with the
                            // same callback, and each further timeout repeats this.
                            executeRequest(callback);
                        }

                        @Override
                        public void onSuccess(BaseResponse response) {
                            // A null response is dropped, and a null callback is tolerated.
                            if (response != null && callback != null) {
                                callback.onSuccess(response);
                            }
                        }

                        @Override
                        public boolean shouldShowErrorMessage() {
                            // Request failures show no error message on this screen.
                            return false;
                        }
                    });
        }
    }

    private boolean isNotificationEnabled() {
        // Starts as false, so any exception from the notification manager counts as notifications
        // being disabled.
        boolean isEnabled = false;
        try {
            NotificationManagerCompat notificationCompat = NotificationManagerCompat.from(getContext());
            isEnabled = notificationCompat.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEnabled;
    }


    //查询评论回复消息
    private void loadCommentMessages() {
        // Skipped when logged out.
        if (!isLogined(false, null)) return;

        ((CommentPresenter) mPresenter).getCommentReplyMessages(1, 1, new SuccessCallback<List<CommentMessage>>() {
            @Override
            public void onSuccess(List<CommentMessage> list) {

            }
        });

    }

    /**
     * Only swaps the two header layouts; bindUser fills in the name, ID and avatar.
     */
    private void showLoggedInView() {
        ll_mycenter_login.setVisibility(View.VISIBLE);
        ll_mycenter_nologin.setVisibility(View.GONE);
    }
    private void updateLoginView(){
        try {
            if (isLogined(false, null)) {
                ll_mycenter_nologin.setVisibility(View.GONE);
                ll_mycenter_login.setVisibility(View.VISIBLE);
                User user = getUser();
                if (user != null) {
                    bindUser(user);
                }
            } else {
                ll_mycenter_nologin.setVisibility(View.VISIBLE);
                ll_mycenter_login.setVisibility(View.GONE);
            }
        }catch (Exception e){
            // Any exception from switching layouts or binding the user goes to
            // CommonUtil.saveException instead of escaping from onResume.
            CommonUtil.saveException(e);
        }
    }

    private void bindUser(User user) {
        String name = user.getNickName();
        // An empty nickname falls back to the default nickname string plus the last four
        // characters of the uid. For example, uid "10023456" gives the default text followed by
        // "3456".
        if (TextUtils.isEmpty(name) && !TextUtils.isEmpty(user.getUid())) {
            name = getContext().getString(R.string.account_default_nickname) + user.getUid().substring(user.getUid().length() - 4);
        }
        tv_mycenter_name.setText(name);
        tv_mycenter_id.setText("ID: " + user.getShowID());
        // The avatar loads with the default head image as its placeholder.
        ImageLoader.loadWithPlaceholder(getContext(), user.getAvatar(), iv_mycenter_header, R.drawable.common_img_default_head_nor);
    }

    private void loadUserInfo() {
        if (!isLogined(false, null)) return;
        ((MBasePresenter) mPresenter).requestProfile(new SuccessCallback<Profile>() {
            @Override
            public void onSuccess(Profile obj) {
                User user = getUser();
                if (user != null) {
                    // The server profile is merged into the cached user, saved through
                    // GreenDaoHelp and then shown, so the next updateLoginView reads the fresh
                    // values.
                    user.synProfile(obj);
                    GreenDaoHelp.saveUserInfo(user);
                    bindUser(user);
                }
            }
        });
    }
}
