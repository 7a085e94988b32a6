/*
 * Previews an album. start packs the serializable AlbumCollect and a fromPrint flag into the
 * intent. init unpacks them, builds the AlbumPicImpl view, attaches an AlbumPresenter to it and
 * only then calls the view's init.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.content.Context;
import android.content.Intent;

import com.syrerex.anjounail.Api.AResponse.model.AlbumCollect;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.AlbumPicImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter2.AlbumPresenter;

public class AlbumPreActivity extends BaseNormalActivity {

    public static void start(Context context, AlbumCollect album, boolean isPrint) {
        Intent intent = new Intent(context, AlbumPreActivity.class);
        intent.putExtra("album", album);
        intent.putExtra("fromPrint", isPrint);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        AlbumCollect album = (AlbumCollect) intent.getSerializableExtra("album");
        // A missing fromPrint extra defaults to false, and a missing album extra arrives as null
        // and is handed to AlbumPicImpl unchanged.
        boolean isPrint = intent.getBooleanExtra("fromPrint", false);
        mImpl = new AlbumPicImpl(this,album,isPrint);
        // The presenter is attached before mImpl.init() runs.
        mPresenter = new AlbumPresenter((AlbumPicImpl) mImpl);
        mImpl.init();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_album_preview;
    }
}
