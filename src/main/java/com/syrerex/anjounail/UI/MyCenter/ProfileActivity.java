/*
 * Profile screen: init builds a PersonalDataView with a HomePresenter and refreshes it at once.
 * showCameraPopwindow shows one lazily created SharePopupWindow at the bottom of the given view,
 * and a click inside the popup dismisses it.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.PersonalDataView;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.Utils.Views.SharePopupWindow;
import com.syrerex.anjounail.presenter3.HomePresenter;

public class ProfileActivity extends BaseNormalActivity {
    /**
     * Created on the first showCameraPopwindow call and reused after that.
     */
    private SharePopupWindow sharePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        mImpl = new PersonalDataView(this, this, false);
        mPresenter = new HomePresenter((PersonalDataView) mImpl);
        ((PersonalDataView)mImpl).refresh();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_profile;
    }

    public void showCameraPopwindow(View contentView) {
        // Built once, so repeated calls reuse the same popup and its listener.
        if (null == sharePopup) {
            sharePopup = new SharePopupWindow(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any click in the popup closes it if it is open.
                    if (sharePopup.isShowing()) {
                        sharePopup.dismiss();
                    }

                    v.getId();
                }
            });
        }
        // Guards against a second showAtLocation while the popup is already showing.
        if (!sharePopup.isShowing()) {
            sharePopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        }
    }
}
