/*
 * Screen that shows an album list: init builds an AlbumListView, makes it the activity's view
 * implementation and attaches an AlbumPresenter to it, and the layout comes from
 * getContentLayoutId.
 */
package com.syrerex.anjounail.UI.AI;

import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.presenter.AlbumPresenter;
import com.syrerex.anjounail.UI.AI.result.AlbumListView;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class AlbumListActivity extends BaseNormalActivity {
    @Override
    public void init() {
        AlbumListView albumListView = new AlbumListView<>(this);
        mImpl = albumListView;
        mPresenter = new AlbumPresenter<>(albumListView);
        // The view is initialised only after the presenter has been attached to it.
        mImpl.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_album_list;
    }
}
