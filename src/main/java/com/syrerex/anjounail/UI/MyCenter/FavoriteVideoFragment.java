/*
 * Hosts the list of favorite videos. onCreateView inflates the layout, and init wraps a
 * FavoritesFragment in a FavoriteVideoPresenter and binds it to the fragment's root view. The
 * other public methods let a parent screen drive that list. Each one forwards to the
 * FavoritesFragment, and until init has created it they return null, 0 or false, or do nothing.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrerex.anjounail.Api.FavoriteVideo.FavoriteVideoResponse;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.FavoritesFragment;
import com.syrerex.anjounail.Utils.Base.BaseNormalFragment;
import com.syrerex.anjounail.presenter3.FavoriteVideoPresenter;

import java.util.List;

/**
 * 我的视频收藏fragment
 */
public class FavoriteVideoFragment extends BaseNormalFragment {

    @Override
    public void init() {
        // bindView gets this.getView(), which is the view returned from onCreateView, so init
        // needs onCreateView to have finished first.
        mImpl = new FavoritesFragment<>(getActivity(),getContext(),false);
        mPresenter = new FavoriteVideoPresenter<>((FavoritesFragment) mImpl);
        ((FavoritesFragment) mImpl).bindView(this.getView());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_favorites_videos,container, false);
        return mView;
    }

    public void reloadData() {
        if (mImpl != null) {
            ((FavoritesFragment) mImpl).refreshList();
        }
    }

    public List<FavoriteVideoResponse.DataBeanX.DataBean> getVideos() {
        if (mImpl != null) {
            return ((FavoritesFragment) mImpl).getDataList();
        }
        return null;
    }

    public int getItemCount() {
        if (mImpl != null) {
            return ((FavoritesFragment) mImpl).getCount();
        }
        return 0;
    }

    /**
     * Reports the list's edit mode rather than checking whether any item is picked.
     */
    public boolean hasSelection() {
        if (mImpl != null) {
            return ((FavoritesFragment) mImpl).isEditMode();
        }
        return false;
    }

    /**
     * Does the same as reloadData: both call refreshList.
     */
    public void refreshData() {
        if (mImpl != null) {
            ((FavoritesFragment) mImpl).refreshList();
        }
    }

    /**
     * Turns the list's edit mode on or off with the given flag.
     */
    public void setSelectAll(boolean selected) {
        if (mImpl != null) {
            ((FavoritesFragment) mImpl).setEditMode(selected);
        }
    }
}
