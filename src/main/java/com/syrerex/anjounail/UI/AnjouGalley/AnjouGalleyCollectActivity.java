/*
 * Opens the favorites screen. init builds a FavoritesFragment view on this activity, hands it to a
 * CollectionPresenter, and then initializes the view.
 */
package com.syrerex.anjounail.UI.AnjouGalley;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AnjouGalley.fragment.FavoritesFragment;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.mvp.presenter.CollectionPresenter;

/**
 * 收藏界面
 */

public class AnjouGalleyCollectActivity extends BaseNormalActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, AnjouGalleyCollectActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // The view is created first because the presenter is constructed around it. mImpl.init()
        // runs last, after both exist.
        mImpl = new FavoritesFragment<>(this);
        mPresenter = new CollectionPresenter<>((FavoritesFragment) mImpl);
        mImpl.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_anjou_galley_collect;
    }
}
