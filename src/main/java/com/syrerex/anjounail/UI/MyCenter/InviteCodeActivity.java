/*
 * Invite-code screen. start keeps the finish callback in a static field and attaches the caller's
 * bundle under "register_info". init then wires a RegisterInviteView to a RegisterPresenter3 and
 * starts the view with that callback.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.RegisterInviteView;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.RegisterPresenter3;

public class InviteCodeActivity extends BaseNormalActivity {
    /**
     * Static, so it is shared across instances; it holds whatever the last start call passed.
     */
    private static BaseActivity.FinishCallback callback;

    public static void start(Context context, BaseActivity.FinishCallback finishCallback, Bundle bundle) {
        callback = finishCallback;
        Intent intent = new Intent(context, InviteCodeActivity.class);
        intent.putExtra("register_info", bundle);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // The view is created first because the presenter is built over it, and startInit runs
        // only once both exist.
        mImpl = new RegisterInviteView(this);
        mPresenter = new RegisterPresenter3((RegisterInviteView) mImpl);

        ((RegisterInviteView)mImpl).startInit(callback);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_invite;
    }
}
