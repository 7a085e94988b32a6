/*
 * Hosts the found screen: it inflates fragment_found, puts a FoundImpl view controller over that
 * view with a FoundPresenter on top, and lets callers ask it to scroll back to the top.
 */
package com.syrerex.anjounail.UI.Found;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.syrerex.anjounail.Presenter.Community.FoundPresenter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.Impl.FoundImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalFragment;

@Keep
public class FoundFragment extends BaseNormalFragment {

    @Override
    public void init() {
        // Uses mView, so onCreateView must already have inflated the layout before init runs.
        mImpl = new FoundImpl(getActivity(),mView);
        mPresenter = new FoundPresenter(mImpl);
        mImpl.init();
    }

    public void setParam(String mParam) {
        // Only the value "toFound" does anything, and only once init has created mImpl; null or
        // any other value is ignored.
        if (mParam != null) {
            if (mImpl != null && mParam.equals("toFound")){
                ((FoundImpl) mImpl).scrollToTop();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView =  inflater.inflate(R.layout.fragment_found, container, false);
        return mView;
    }

}
