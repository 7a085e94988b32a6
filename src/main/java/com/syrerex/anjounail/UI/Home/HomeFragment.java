/*
 * Shows the home screen as a fragment: onCreateView inflates the home layout into mView, and init
 * then builds a HomeView over that view and hands it to a BannerPresenter.
 */
package com.syrerex.anjounail.UI.Home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.comment.HomeView;
import com.syrerex.anjounail.Utils.Base.BaseNormalFragment;
import com.syrerex.anjounail.presenter2.BannerPresenter;

public class HomeFragment extends BaseNormalFragment {


    @Override
    public void init() {
        // HomeView is built from mView, so onCreateView must have run before init. The presenter
        // gets the same view object before that view's own init runs.
        mImpl = new HomeView<>(getActivity(), mView);
        mPresenter = new BannerPresenter<>((HomeView) mImpl);
        mImpl.init();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_home, container, false);
        return mView;
    }
}
