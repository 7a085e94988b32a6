/*
 * System album picker: newInstance stores the finish callback statically and opens the activity
 * without extras. init builds an AlbumPicker with an AlbumPresenter over it and starts the picker
 * with that callback.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.AlbumPicker;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.AlbumPresenter;

public class SystemAlbumActivity extends BaseNormalActivity {
    /**
     * Static and shared, so the callback from the most recent newInstance call is the one init
     * passes on.
     */
    private static BaseActivity.FinishCallback callback;

    public static void newInstance(Context context, BaseActivity.FinishCallback finishCallback) {
        callback = finishCallback;
        context.startActivity(new Intent(context, SystemAlbumActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // The picker is created first because the presenter wraps it, and startInit runs after
        // both exist.
        mImpl = new AlbumPicker(this, this, false);
        mPresenter = new AlbumPresenter((AlbumPicker) mImpl);
        ((AlbumPicker)mImpl).startInit(callback);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_system_album;
    }
}
