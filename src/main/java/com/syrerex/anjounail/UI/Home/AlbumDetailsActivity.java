/*
 * Shows an album's details and reports the album back to the caller when the screen closes. start
 * keeps the caller's FinishCallback in a static field and passes the Album under "Album". finish
 * hands the callback the album as AlbumDetailsImpl holds it at that moment, then clears the
 * callback. onActivityResult forwards results to UMShareAPI so that Umeng share flows started here
 * get their results.
 */
package com.syrerex.anjounail.UI.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.comment.AlbumDetailsImpl;
import com.syrerex.anjounail.Utils.Base.BaseKeyboardActivity;
import com.syrerex.anjounail.presenter2.AlbumPresenter;
import com.umeng.socialize.UMShareAPI;

public class  AlbumDetailsActivity extends BaseKeyboardActivity {


  /**
   * This is one static slot shared by all instances. Each start() replaces it, and finish() resets
   * it.
   */
  private   static  BaseActivity.FinishCallback finishCallback;

    /**
     * The screen starts with plain startActivity, not for result, so the callback is the only way
     * the caller hears of the finish. Passing a null callback means nothing is reported.
     */
    public static void start(Context context, BaseActivity.FinishCallback finishCallback, Album album ) {

        AlbumDetailsActivity.finishCallback=finishCallback;

        Intent intent = new Intent(context , AlbumDetailsActivity.class);
        intent.putExtra("Album", album);

        context.startActivity(intent);
    }

    /**
     * The album is read from mImpl before super.finish() runs. Because the callback is nulled
     * right after its call, a second finish() does not report the album twice.
     */
    @Override
    public void finish() {
        if (finishCallback!=null){
            Album album=((AlbumDetailsImpl) mImpl).getAlbum();
            finishCallback.finish(album);
            finishCallback=null;
        }
        super.finish();
    }

    @Override
    public void init() {

        // mImpl must be an AlbumDetailsImpl, because finish casts it to one to read the album.
        mImpl=new AlbumDetailsImpl<>(this);
        mPresenter=new AlbumPresenter<>(mImpl);
        mImpl.init();

    }


    @Override
    public int getContentLayoutId() {
        return R.layout. activity_album_details;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean touchToHidKeyboard() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);


    }
}
