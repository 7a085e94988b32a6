/*
 * Shows the update screen for an UpdateAppResponse. start decides whether to launch, keeps the
 * finish callback in a static field and opens this activity for a result. init reads the response
 * back from the intent and hands it, with the callback, to AppUpdateImpl. Back presses are ignored
 * for a strong version.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.Api.vava.Response.UpdateAppResponse;
import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.preference.SharedPrefs;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.AppUpdateImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.FeedbackPresenter;

public class AppUpdateActivity extends BaseNormalActivity {
    /**
     * MainImpl.onActivityResult matches this code and fetches remote config when the result is
     * RESULT_OK.
     */
    public static final int REQUEST_CODE_UPDATE = 10101;

    /**
     * Static so the value reaches init across the activity launch; each launch that passes the
     * check overwrites it.
     */
    private static BaseActivity.FinishCallback callback;
    private UpdateAppResponse updateResponse;

    public static void start(Activity activity, UpdateAppResponse response, boolean isNow, BaseActivity.FinishCallback finishCallback) {
        if (response == null) return;
        // The skip flag is stored per version, under the version name followed by "_canceled".
        String key = response.data.versionName + "_canceled";
        boolean isForce = !response.isStrongVersion();
        boolean cancel = SharedPrefs.getInstance(activity).getBoolean(key);
        // The launch is skipped only when isNow is false, isStrongVersion() is false and the
        // per-version canceled flag is true. Every other combination stores the callback and
        // starts the activity.
        if (isNow || !isForce || !cancel) {
            callback = finishCallback;
            Intent intent = new Intent(activity, AppUpdateActivity.class);
            intent.putExtra("newVersion", response);
            activity.startActivityForResult(intent, REQUEST_CODE_UPDATE);
        }
    }

    @Override
    public void init() {
        mImpl = new AppUpdateImpl(this, this,false);
        mPresenter = new FeedbackPresenter((AppUpdateImpl) mImpl);
        updateResponse = (UpdateAppResponse) getIntent().getSerializableExtra("newVersion");
        ((AppUpdateImpl) mImpl).showUpdate(updateResponse, callback);
    }

    @Override
    public void onBackPressed() {
        // For a strong version, back does nothing; any other response closes normally.
        if (updateResponse != null && updateResponse.isStrongVersion()) return;
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_app_update;
    }

}
