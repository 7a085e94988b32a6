/*
 * Opens the medal screen with a Custom object in its intent and wires an ObtainMedalImpl to a
 * FoundPresenter.
 */
package com.syrerex.anjounail.UI.Found;

import android.content.Context;
import android.content.Intent;

import com.android.commonbase.Api.vava.Body.Custom;
import com.syrerex.anjounail.Presenter.Community.FoundPresenter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.Impl.ObtainMedalImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class ObtainMedalActivity extends BaseNormalActivity {

    public static void newInstance(Context context, Custom custom) {
        Intent intent = new Intent(context, ObtainMedalActivity.class);
        intent.putExtra("Custom", custom);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        mImpl = new ObtainMedalImpl(this, this, true);
        mPresenter = new FoundPresenter(mImpl);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_obtain_medal;
    }
}
