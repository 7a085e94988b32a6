/*
 * Shows the details of one album comment. start packs the AlbumComment into the intent under
 * "AlbumComment" and launches the screen for a result with request code 1. init reads the comment
 * back, builds AlbumCommentDetailView with an AlbumPresenter around it, initialises the view, and
 * registers it as the global layout listener.
 */
package com.syrerex.anjounail.UI.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syrerex.anjounail.Api.AResponse.model.AlbumComment;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.comment.AlbumCommentDetailView;
import com.syrerex.anjounail.Utils.Base.BaseKeyboardActivity;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter2.AlbumPresenter;

public class AlbumCommentDetailsActivity extends BaseKeyboardActivity {

    /**
     * context must be a BaseNormalActivity, because it is cast to one for startActivityForResult,
     * and any other Context throws ClassCastException. The comment must also be Serializable,
     * because init reads it back with getSerializableExtra.
     */
    public static void start(Context context, AlbumComment articleId) {
        Intent intent = new Intent(context, AlbumCommentDetailsActivity.class);

        intent.putExtra("AlbumComment",articleId);

        ((BaseNormalActivity) context).startActivityForResult(intent,1);
    }

    @Override
    public void init() {

        AlbumComment model= (AlbumComment) getIntent().getSerializableExtra("AlbumComment");

        // The view is created first because the presenter takes it as its argument. init and the
        // layout listener registration come after both exist.
        mImpl=new AlbumCommentDetailView(this, model);
        mPresenter=new AlbumPresenter(mImpl);
        mImpl.init();

        setOnCYGlobalLayoutListener((AlbumCommentDetailView) mImpl);

    }

    @Override
    public int getContentLayoutId() {
        return R.layout. activity_album_comment_details;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean touchToHidKeyboard() {
        return false;
    }
}
