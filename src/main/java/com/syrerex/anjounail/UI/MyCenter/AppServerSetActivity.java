/*
 * Opens the server settings page. init creates a ServerSetPage and calls its init with no
 * presenter attached, over the activity_app_server_set layout; onCreate only defers to the
 * superclass.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.ServerSetPage;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class AppServerSetActivity extends BaseNormalActivity {
    @Override
    public void init() {
        mImpl = new ServerSetPage(this);
        mImpl.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_app_server_set;
    }
}
