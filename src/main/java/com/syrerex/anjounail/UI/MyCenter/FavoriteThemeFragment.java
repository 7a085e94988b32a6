/*
 * Hosts the list of favorite themes. onCreateView inflates the layout, and init wraps a
 * FavoriteListImpl in a FavoriteThemePresenter and binds it to the fragment's root view. The other
 * public methods let a parent screen drive that list. Each one forwards to the FavoriteListImpl,
 * and until init has created it they return null, 0 or false, or do nothing.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrerex.anjounail.Api.FavoriteTheme.FavoriteThemeResponse;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.FavoriteListImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalFragment;
import com.syrerex.anjounail.presenter3.FavoriteThemePresenter;

import java.util.List;

/**
 * 我的主题收藏fragment
 *
 */
public class FavoriteThemeFragment extends BaseNormalFragment {

    @Override
    public void init() {
        // bindView gets this.getView(), which is the view returned from onCreateView, so init
        // needs onCreateView to have finished first.
        mImpl = new FavoriteListImpl<>(getActivity(),getContext(),false);
        mPresenter = new FavoriteThemePresenter<>((FavoriteListImpl) mImpl);
        ((FavoriteListImpl) mImpl).bindView(this.getView());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_favorites_theme,container, false);
        return mView;
    }

    public void reloadData() {
        if (mImpl != null) {
            ((FavoriteListImpl) mImpl).refresh();
        }
    }

    public List<FavoriteThemeResponse.DataBeanX.DataBean> getThemes() {
        if (mImpl != null) {
            return ((FavoriteListImpl) mImpl).getDataList();
        }
        return null;
    }

    public int getItemCount() {
        if (mImpl != null) {
            return ((FavoriteListImpl) mImpl).getCount();
        }
        return 0;
    }

    /**
     * Reports the list's edit mode rather than checking whether any item is picked.
     */
    public boolean hasSelection() {
        if (mImpl != null) {
            return ((FavoriteListImpl) mImpl).isEditMode();
        }
        return false;
    }

    /**
     * Does the same as reloadData: both call refresh on the list.
     */
    public void refreshData() {
        if (mImpl != null) {
            ((FavoriteListImpl) mImpl).refresh();
        }
    }

    /**
     * Turns the list's edit mode on or off with the given flag.
     */
    public void setSelectAll(boolean selected) {
        if (mImpl != null) {
            ((FavoriteListImpl) mImpl).setEditMode(selected);
        }
    }
}
