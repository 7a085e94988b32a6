/*
 * Fragment base that, once its activity is created, caches the application, calls init() and
 * applies notch padding to views in mView. Any exception during that setup is caught and saved.
 * mImpl receives onActivityResult, onResume, onPause and onDestroy after the superclass has run.
 */
package com.syrerex.anjounail.Utils.Base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.commonbase.MvpBase.UIBase.MvpFragment;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.Utils.CommonUtil.NotchScreenUtil;

abstract public class BaseNormalFragment extends MvpFragment {
    protected AppApplication mApplication;
    protected View mView;
    public MBasePresenter mPresenter;
    public MBaseImpl mImpl;
    /**
     * Needs mView set before onActivityCreated; while it is null nothing happens, not even the
     * handNochScreen hook. Otherwise up to three padding views are shown on notched screens and
     * removed from layout elsewhere.
     */
    private void checkNochScreen() {
        if (mView != null) {
            View paddingView = mView.findViewById(R.id.paddingView);
            View paddingView1 = mView.findViewById(R.id.paddingView1);
            View paddingView2 = mView.findViewById(R.id.paddingView2);
            boolean hasNotchScreen = NotchScreenUtil.hasNotchScreen(getActivity());
            int visibility = hasNotchScreen
                    ? View.VISIBLE : View.GONE;
            if (paddingView != null)
                paddingView.setVisibility(visibility);
            if (paddingView1 != null)
                paddingView1.setVisibility(visibility);
            if (paddingView2 != null)
                paddingView2.setVisibility(visibility);
            handNochScreen(hasNotchScreen);
        }
    }
    public void handNochScreen(boolean hasNotch) {

    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init() runs before checkNochScreen, so an exception in init skips the notch check.
        try {

            mApplication = AppApplication.getInstance();
            init();
            checkNochScreen();
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike BaseNormalActivity, this forwards every result code, not just RESULT_OK.
        if (mImpl != null)
            mImpl.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImpl != null)
            mImpl.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mImpl != null)
            mImpl.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mImpl != null)
            mImpl.onResume();

    }

}
