/*
 * Hosts the album search results layout. The layout is inflated in onCreateView, and init then
 * builds an AlbumSearchFragment on that view with the keyword from the arguments, plus an
 * AlbumSearchPresenter bound to it. reload and search forward to that impl.
 */
package com.syrerex.anjounail.UI.AnjouGalley;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AnjouGalley.fragment.AlbumSearchFragment;
import com.syrerex.anjounail.Utils.Base.BaseNormalFragment;
import com.syrerex.anjounail.mvp.presenter.AlbumSearchPresenter;

/**
 * 搜索结果页面
 */

public class SearchAlbumFragment extends BaseNormalFragment {
    /**
     * The keyword travels under "keywords", the key init reads it back from.
     */
    public static SearchAlbumFragment newInstance(String searchKeyword) {
        Bundle args = new Bundle();
        args.putString("keywords", searchKeyword);
        SearchAlbumFragment fragment = new SearchAlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Casts mImpl, so it only works once init has set it.
     */
    public void reload() {
        ((AlbumSearchFragment) mImpl).clearAdapter();
    }

    public void search(String searchKeyword) {
        ((AlbumSearchFragment) mImpl).setKeyword(searchKeyword);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_anjou_search, container, false);
        return mView;
    }

    @Override
    public void init() {
        // Stays "" when there are no arguments; if the key is absent, getString returns null
        // instead.
        String keyword = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keywords");
        }
        // Uses mView, so this must run after onCreateView has inflated the layout.
        mImpl = new AlbumSearchFragment<>(getActivity(), mView, keyword);
        mPresenter = new AlbumSearchPresenter<>((AlbumSearchFragment) mImpl);
        mImpl.init();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
