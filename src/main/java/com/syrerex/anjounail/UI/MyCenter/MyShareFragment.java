/*
 * Shows one of three lists of the user's shared images, picked by a type code passed through
 * newInstance. onCreateView reads that code from the arguments and inflates the matching layout.
 * init then wraps a MyImageList in a MySharePresenter and passes it the same code with mView.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.MyImageList;
import com.syrerex.anjounail.Utils.Base.BaseNormalFragment;
import com.syrerex.anjounail.presenter3.MySharePresenter;

public class MyShareFragment extends BaseNormalFragment {

    /**
     * Filled from the arguments only inside onCreateView, so init sees the real code only if
     * onCreateView ran first; otherwise it passes 0.
     */
    private int myShareType = 0;

    public static MyShareFragment newInstance(int type) {
        MyShareFragment myShareFragment = new MyShareFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        myShareFragment.setArguments(args);
        return myShareFragment;
    }

    @Override
    public void init() {
        mImpl = new MyImageList<>(getActivity(),getContext(),false);
        mPresenter = new MySharePresenter<>((MyImageList) mImpl);
        ((MyImageList)mImpl).onItemClick(myShareType, mView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            myShareType = bundle.getInt("type");
        }
        // 1001: review, 1002: publish, 1003: adopted
        if(myShareType == 1001) {
            mView = inflater.inflate(R.layout.fragment_myshare_review,container, false);
        } else if (myShareType == 1002) {
            mView = inflater.inflate(R.layout.fragment_myshare_publish, container, false);
        } else if (myShareType == 1003) {
            mView = inflater.inflate(R.layout.fragment_myshare_adopted,container, false);
        }
        // For a code other than 1001, 1002 or 1003 no layout is inflated, and mView is returned
        // unchanged.
        return mView;
    }
}
