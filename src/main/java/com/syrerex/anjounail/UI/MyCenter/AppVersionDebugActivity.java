/*
 * Opens the version debug screen. init creates an AppUpgradeImpl and calls its init without
 * attaching a presenter, over the activity_app_version_debug layout; onCreate only calls the
 * superclass.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.AppUpgradeImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class AppVersionDebugActivity extends BaseNormalActivity {

    @Override
    public void init() {
        mImpl = new AppUpgradeImpl(this, this,false);
        mImpl.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_app_version_debug;
    }
}
