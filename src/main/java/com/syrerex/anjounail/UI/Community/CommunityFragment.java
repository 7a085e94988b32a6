/*
 * Hosts the community home page. init builds a PublishWebImpl from the fragment's activity and
 * context, then wraps that same instance in a HandlerBasePresenter. onCreateView inflates
 * fragment_community and keeps the root in mView.
 */
package com.syrerex.anjounail.UI.Community;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrerex.anjounail.Presenter.Community.HandlerBasePresenter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Community.detail.PublishWebImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalFragment;

public class CommunityFragment extends BaseNormalFragment {

    @Override
    public void init() {
        // Created first because the presenter on the next line is built around this same instance.
        mImpl = new PublishWebImpl<>(getActivity(), getContext());
        mPresenter = new HandlerBasePresenter<>((PublishWebImpl) mImpl);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself. The root is also kept in mView.
        mView = inflater.inflate(R.layout.fragment_community, container, false);
        return mView;
    }

}
