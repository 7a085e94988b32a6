/*
 * Avatar screen on the camera base class. newInstance stores the finish callback statically, puts
 * the current head value into the intent and opens the activity. init builds a ProfileHeadView
 * with an AboutPresenter and passes the value and the callback to requestLogin. Activity results
 * go to the base class first and then to the view's onActivityResult3.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.ProfileHeadView;
import com.syrerex.anjounail.Utils.Base.BaseCameraActivity;
import com.syrerex.anjounail.presenter3.AboutPresenter;

public class ProfileHeadActivity extends BaseCameraActivity {
    /**
     * Static and shared by all instances, so the latest newInstance caller's callback is used.
     */
    private static BaseActivity.FinishCallback callback;

    public static void newInstance(Context context, String head, BaseActivity.FinishCallback finishCallback) {
        callback = finishCallback;
        Intent intent = new Intent(context, ProfileHeadActivity.class);
        intent.putExtra("head", head);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        mImpl = new ProfileHeadView(this, this, false);
        mPresenter = new AboutPresenter((ProfileHeadView) mImpl);
        // Read under the "head" key newInstance wrote; null if the screen was opened without it.
        String head = getIntent().getStringExtra("head");
        ((ProfileHeadView)mImpl).requestLogin(head, callback);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_profile_head;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base camera activity handles the result before the view sees the same codes and
        // data.
        super.onActivityResult(requestCode, resultCode, data);
        ((ProfileHeadView)mImpl).onActivityResult3(requestCode, resultCode, data);
    }
}
