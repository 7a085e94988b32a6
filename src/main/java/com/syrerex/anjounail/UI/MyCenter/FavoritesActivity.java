/*
 * Opens the favorites list. init builds a FavoritesView with its last constructor argument true
 * and attaches a FavoriteRemovePresenter, without calling the view's init here.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.FavoritesView;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.FavoriteRemovePresenter;

/**
 * 我的收藏
 */
public class FavoritesActivity extends BaseNormalActivity {

    @Override
    public void init() {
        mImpl = new FavoritesView(this, this, true);
        mPresenter = new FavoriteRemovePresenter((FavoritesView) mImpl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_favorites;
    }

    /**
     * Empty body with no super call, so the activity writes nothing to the bundle when its
     * instance state is saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

}
