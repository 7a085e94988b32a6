/*
 * Hosts the DIY favorites album. newInstance stores a fromPrint flag in the arguments, and init
 * reads it back, builds a FavoriteAlbumView with it, wraps that in a CollectionPresenter2, and
 * binds it to mView. The remaining public methods forward selection, count and removal requests to
 * the album view.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrerex.anjounail.Api.ABody.BodyCollectionAccess;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.FavoriteAlbumView;
import com.syrerex.anjounail.Utils.Base.BaseNormalFragment;
import com.syrerex.anjounail.presenter.collection.CollectionPresenter2;
import com.android.commonbase.callback.SuccessCallback;

import java.util.List;

/**
 * DIY收藏Fragment
 */
public class FavoritesDiyFragment extends BaseNormalFragment {

    /**
     * Build through this factory so that fromPrint is kept in the arguments Bundle; a fragment
     * built directly has no arguments, and init then falls back to false.
     */
    public static FavoritesDiyFragment newInstance(boolean fromPrint) {
        FavoritesDiyFragment fragment = new FavoritesDiyFragment();
        Bundle args = new Bundle();
        args.putBoolean("fromPrint", fromPrint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        boolean fromPrint = false;
        Bundle args = getArguments();
        // A missing Bundle or missing key leaves fromPrint false. For example, newInstance(true)
        // stores true, and the album view is then built with true.
        if (args != null && args.containsKey("fromPrint")) {
            fromPrint = args.getBoolean("fromPrint");
        }
        mImpl = new FavoriteAlbumView<>(getActivity(), getContext(), false, fromPrint);
        mPresenter = new CollectionPresenter2<>((FavoriteAlbumView) mImpl);
        ((FavoriteAlbumView) mImpl).bindView(mView);
    }

    /**
     * Forwards to selectAll, so the flag selects or clears every item rather than switching edit
     * mode.
     */
    public void setEditMode(boolean editMode) {
        if (mImpl != null) {
            ((FavoriteAlbumView) mImpl).selectAll(editMode);
        }
    }

    /**
     * Returns the selected items' IDs as strings, or null before init.
     */
    public List<String> getCollectionImgs() {
        if (mImpl != null) {
            return ((FavoriteAlbumView) mImpl).getSelectedIds();
        }
        return null;
    }

    public int getItemCount() {
        if (mImpl != null) {
            return ((FavoriteAlbumView) mImpl).getDataCount();
        }
        return 0;
    }

    /**
     * True only when the album view reports that every item is selected.
     */
    public boolean hasSelection() {
        if (mImpl != null) {
            return ((FavoriteAlbumView) mImpl).isAllSelected();
        }
        return false;
    }

    /**
     * Removes the selected items and reports back through callback; it does not check mImpl, so it
     * must only be called after init.
     */
    public void addImage(SuccessCallback callback) {
        ((FavoriteAlbumView) mImpl).removeSelected(callback);
    }

    /**
     * Switches the album view's edit mode with the given flag.
     */
    public void setSelectAll(boolean selected) {
        if (mImpl != null) {
            ((FavoriteAlbumView) mImpl).setEditMode(selected);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_favorites_diy, container, false);
        return mView;
    }
}
