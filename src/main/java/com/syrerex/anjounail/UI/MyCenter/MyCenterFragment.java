/*
 * Builds the personal center screen. onCreateView inflates its layout into mView, and init pairs a
 * MyCenterImpl with a CommentPresenter; unlike the list fragments, init passes no view and makes
 * no bind call.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.MyCenterImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalFragment;
import com.syrerex.anjounail.presenter3.CommentPresenter;

public class MyCenterFragment extends BaseNormalFragment {

    @Override
    public void init() {
        mImpl = new MyCenterImpl<>(getActivity(),getContext());
        mPresenter = new CommentPresenter<>((MyCenterImpl) mImpl);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mycenter,container, false);
        return mView;
    }



}
