/*
 * Opens the search screen on a BaseCameraActivity. init pairs a GallerySearchImpl view with a
 * TagPresenter and then initializes the view.
 */
package com.syrerex.anjounail.UI.AnjouGalley;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AnjouGalley.fragment.GallerySearchImpl;
import com.syrerex.anjounail.Utils.Base.BaseCameraActivity;
import com.syrerex.anjounail.presenter2.TagPresenter;

public class SearchActivity extends BaseCameraActivity {
    /**
     * The launch intent carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public void init() {
        // As in the other screens, the view is built before the presenter that wraps it, and init
        // is called only after both exist.
        mImpl = new GallerySearchImpl<>(this);
        mPresenter = new TagPresenter<>((GallerySearchImpl) mImpl);
        mImpl.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_search;
    }
}
