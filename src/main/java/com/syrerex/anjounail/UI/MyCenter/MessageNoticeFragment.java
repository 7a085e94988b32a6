/*
 * Shows the message board. onCreateView inflates the notice layout into mView, and init builds a
 * MessageListPage, wraps it in a MessageBroadPresenter and binds it to that view.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.MessageListPage;
import com.syrerex.anjounail.Utils.Base.BaseNormalFragment;
import com.syrerex.anjounail.presenter3.MessageBroadPresenter;

public class MessageNoticeFragment extends BaseNormalFragment {

    @Override
    public void init() {
        // bindView gets mView, so onCreateView must have set it before init runs.
        mImpl = new MessageListPage<>(getActivity(),getContext(),false);
        mPresenter = new MessageBroadPresenter<>((MessageListPage) mImpl);
        ((MessageListPage)mImpl).bindView(mView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_message_notice,container, false);
        return mView;
    }



}
