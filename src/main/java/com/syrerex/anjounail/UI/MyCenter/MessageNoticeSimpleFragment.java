/*
 * Shows a message notice list. It inflates the same layout as MessageNoticeFragment, but drives it
 * with a MessageList and a MessageNoticePresenter, keeping the view in its own contentView field
 * rather than mView.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.MessageList;
import com.syrerex.anjounail.Utils.Base.BaseNormalFragment;
import com.syrerex.anjounail.presenter3.MessageNoticePresenter;

public class MessageNoticeSimpleFragment extends BaseNormalFragment {

    /**
     * Set only by onCreateView; init binds the list to it, so onCreateView must have run first.
     */
    private View contentView;

    @Override
    public void init() {
        mImpl = new MessageList<>(getActivity(),getContext(),false);
        mPresenter = new MessageNoticePresenter<>((MessageList) mImpl);
        ((MessageList)mImpl).bindView(contentView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_message_notice,container, false);
        return contentView;
    }



}
