/*
 * Hosts the paged DIY favorites list. newInstance stores a fromPrint flag in the arguments, and
 * init reads it back, builds a FavoriteList with it, wraps that in a CollectionPresenter2, and
 * binds it to mView. The remaining public methods let a parent screen drive the list. All of them
 * except addImage do nothing, or return null, 0 or false, until init has created it.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrerex.anjounail.Api.ABody.BodyCollectionAccess;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.FavoriteList;
import com.syrerex.anjounail.Utils.Base.BaseNormalFragment;
import com.syrerex.anjounail.presenter.collection.CollectionPresenter2;
import com.android.commonbase.callback.SuccessCallback;

import java.util.List;

/**
 * DIY收藏Fragment
 */
public class FavoritesDiyPagerFragment extends BaseNormalFragment {

    /**
     * Build through this factory so that fromPrint is kept in the arguments; a fragment built
     * directly gets false in init.
     */
    public static FavoritesDiyPagerFragment newInstance(boolean fromPrint) {
        FavoritesDiyPagerFragment fragment = new FavoritesDiyPagerFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromPrint", fromPrint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        boolean fromPrint = false;
        Bundle args = getArguments();
        // A missing Bundle or missing key leaves fromPrint false.
        if (args != null && args.containsKey("fromPrint")) {
            fromPrint = args.getBoolean("fromPrint");
        }
        mImpl = new FavoriteList<>(getActivity(), getContext(), false, fromPrint);
        mPresenter = new CollectionPresenter2<>((FavoriteList) mImpl);
        ((FavoriteList) mImpl).bindView(mView);
    }

    public void setEditMode(boolean editMode) {
        if (mImpl != null) {
            ((FavoriteList) mImpl).setEditMode(editMode);
        }
    }

    /**
     * Returns the selected CollectionImg entries, or null before init.
     */
    public List<BodyCollectionAccess.CollectionImg> getCollectionImgs() {
        if (mImpl != null) {
            return ((FavoriteList) mImpl).getSelectedImages();
        }
        return null;
    }

    /**
     * The value reported as the item count is whatever the list's getPosition returns.
     */
    public int getItemCount() {
        if (mImpl != null) {
            return ((FavoriteList) mImpl).getPosition();
        }
        return 0;
    }

    /**
     * True only when the list reports that every item is selected.
     */
    public boolean hasSelection() {
        if (mImpl != null) {
            return ((FavoriteList) mImpl).isAllSelected();
        }
        return false;
    }

    public void refreshData() {
        // Besides needing mImpl, this refreshes only while the fragment is attached to an
        // activity, so a call after detaching does nothing.
        if (mImpl != null && getActivity() != null && isAdded()) {
            ((FavoriteList) mImpl).refresh();
        }
    }

    /**
     * Removes the selected images and reports through callback; it does not check mImpl, so it
     * must only be called after init.
     */
    public void addImage(SuccessCallback callback) {
        ((FavoriteList) mImpl).removeSelected(callback);
    }

    /**
     * Forwards the flag to setRefreshing rather than to a selection or edit-mode setter.
     */
    public void setSelectAll(boolean selected) {
        if (mImpl != null) {
            ((FavoriteList) mImpl).setRefreshing(selected);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_favorites_diy, container, false);
        return mView;
    }
}
