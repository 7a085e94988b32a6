/*
 * Wraps a PictureSearchFragment inside a fragment whose keyword is fixed at creation through
 * newInstance and can be changed later through search. reload clears the result adapter. Both
 * reload and search cast mImpl, so they require init to have run first.
 */
package com.syrerex.anjounail.UI.AnjouGalley;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AnjouGalley.fragment.PictureSearchFragment;
import com.syrerex.anjounail.Utils.Base.BaseNormalFragment;
import com.syrerex.anjounail.mvp.presenter.AlbumSearchPresenter;

/**
 * Same layout, argument key and presenter as SearchAlbumFragment, but backed by
 * PictureSearchFragment.
 */
public class SearchSuggestFragment extends BaseNormalFragment {
    public static SearchSuggestFragment newInstance(String searchKeyword) {
        Bundle args = new Bundle();
        args.putString("keywords", searchKeyword);
        SearchSuggestFragment fragment = new SearchSuggestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void reload() {
        ((PictureSearchFragment) mImpl).clearAdapter();
    }

    public void search(String searchKeyword) {
        ((PictureSearchFragment) mImpl).setKeyword(searchKeyword);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_anjou_search, container, false);
        return mView;
    }

    @Override
    public void init() {
        // Starts empty, so the view gets "" when no arguments were set. If arguments exist but
        // lack "keywords", Bundle.getString returns null and null is passed on instead.
        String keyword = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString("keywords");
        }
        mImpl = new PictureSearchFragment<>(getActivity(), mView, keyword);
        mPresenter = new AlbumSearchPresenter<>((PictureSearchFragment) mImpl);
        mImpl.init();
    }
}
