/*
 * Screen for picking an address, opened for a result and reporting the choice through a static
 * finish callback. newInstance stores the listener in a static field, then starts the activity.
 * init builds AddressSelectImpl and a CommonPresenter around it, then hands the stored listener to
 * the impl.
 */
package com.syrerex.anjounail.UI.Found;

import android.app.Activity;
import android.content.Intent;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.Impl.AddressSelectImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter.CommonPresenter;

public class AddressSelectActivity extends BaseNormalActivity {

    /**
     * Static, so it survives only while the class is loaded and is overwritten by every
     * newInstance call; opening the screen another way leaves whatever listener was set last.
     */
    private static BaseActivity.FinishCallback mFinishListener;

    /**
     * The listener is stored before the activity starts, so init can read it. Request code 100 is
     * what the caller's onActivityResult receives.
     */
    public static void newInstance(Activity activity, BaseActivity.FinishCallback listener){
        mFinishListener = listener;
        Intent intent = new Intent(activity ,AddressSelectActivity.class );
        activity.startActivityForResult(intent, 100);
    }


    /**
     * The presenter is created from mImpl before startInit, so the impl already has its presenter
     * when it begins.
     */
    @Override
    public void init() {
        mImpl = new AddressSelectImpl<>(this);
        mPresenter = new CommonPresenter<>(mImpl);
        ((AddressSelectImpl)mImpl).startInit(mFinishListener);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_address_select;
    }
}
