/*
 * Shows one of three contribution list screens, picked by an integer type that setContributeType
 * must set before the view is created. onCreateView inflates the layout for that type into mView.
 * init then builds a ContributeListPage, wraps it in a MyContributePresenter, and passes the page
 * the same type together with mView.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.ContributeListPage;
import com.syrerex.anjounail.Utils.Base.BaseNormalFragment;
import com.syrerex.anjounail.presenter3.MyContributePresenter;

public class ContributeFragment extends BaseNormalFragment {

    /**
     * Stays 0 until setContributeType is called; only the codes 1001, 1002 and 1003 match a layout
     * in onCreateView.
     */
    private int contributeType;

    public void setContributeType(int type) {
        contributeType = type;
    }

    @Override
    public void init() {
        // The page is handed mView, so onCreateView must have assigned it before init runs.
        mImpl = new ContributeListPage<>(getActivity(),getContext(),false);
        mPresenter = new MyContributePresenter<>((ContributeListPage) mImpl);
        ((ContributeListPage)mImpl).onItemClick(contributeType, mView);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 1001: review, 1002: publish, 1003: adopted
        if(contributeType == 1001) {
            mView = inflater.inflate(R.layout.fragment_contribute_review,container, false);
        } else if (contributeType == 1002) {
            mView = inflater.inflate(R.layout.fragment_contribute_publish, container, false);
        } else if (contributeType == 1003) {
            mView = inflater.inflate(R.layout.fragment_contribute_adopted,container, false);
        }
        // For any type other than the three codes no branch runs, so mView keeps whatever it
        // already held and that is returned.
        return mView;
    }
}
