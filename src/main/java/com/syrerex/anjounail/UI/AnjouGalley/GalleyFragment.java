/*
 * Hosts the gallery list inside a fragment. onCreateView inflates the layout into mView. init then
 * passes that view and the host activity to a GalleyListFragment, wraps it in an
 * ImageSearchPresenter and initializes it.
 */
package com.syrerex.anjounail.UI.AnjouGalley;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AnjouGalley.fragment.GalleyListFragment;
import com.syrerex.anjounail.Utils.Base.BaseNormalFragment;
import com.syrerex.anjounail.mvp.presenter.ImageSearchPresenter;

public class GalleyFragment extends BaseNormalFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_anjou_galley, container, false);
        return mView;
    }

    @Override
    public void init() {
        // Relies on mView having been set by onCreateView and on getActivity returning the host
        // activity.
        mImpl = new GalleyListFragment<>(getActivity(), mView);
        mPresenter = new ImageSearchPresenter<>((GalleyListFragment) mImpl);
        mImpl.init();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
