/*
 * Shows a connection-failed screen with a back icon in its title and loads no data. Its reconnect
 * button only finishes the screen, which returns to the screen that started it.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AImpl;

import android.app.Activity;
import android.view.View;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class ConnectFailedImpl<T extends MBasePresenter> extends MBaseImpl<T> {

    public ConnectFailedImpl(Activity activity) {
        super(activity, activity, false);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getString(R.string.home_connect_failed));
        mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));
    }

    @Override
    public void setListener() {
        setOnClick(R.id.btn_reconnect, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reconnect) {
            // No retry starts here; finishing the screen is the whole action of this button.
            finish();
        }
    }
}
