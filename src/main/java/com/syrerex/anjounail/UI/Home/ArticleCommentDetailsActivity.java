/*
 * Shows the details of one article comment. start packs the ArticleComment into the intent under
 * "ArticleComment" and launches the screen for a result with request code 1. init reads the
 * comment back, builds ArticleCommentDetail with an ArticlePresenter around it, initialises the
 * view, and registers it as the global layout listener.
 */
package com.syrerex.anjounail.UI.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syrerex.anjounail.Api.AResponse.model.ArticleComment;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.comment.ArticleCommentDetail;
import com.syrerex.anjounail.Utils.Base.BaseKeyboardActivity;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter2.ArticlePresenter;

public class ArticleCommentDetailsActivity extends BaseKeyboardActivity {

    /**
     * context must be a BaseNormalActivity, because it is cast to one for startActivityForResult,
     * and any other Context throws ClassCastException. ArticleComment must be Serializable,
     * because init reads it back with getSerializableExtra.
     */
    public static void start(Context context, ArticleComment articleId) {
        Intent intent = new Intent(context ,  ArticleCommentDetailsActivity.class);

        intent.putExtra("ArticleComment",articleId);

        ((BaseNormalActivity) context).startActivityForResult(intent,1);
    }

    @Override
    public void init() {

        ArticleComment model= (ArticleComment) getIntent().getSerializableExtra("ArticleComment");

        // The view is built first because the presenter takes it as its argument. The cast in the
        // listener registration needs mImpl to stay an ArticleCommentDetail.
        mImpl=new ArticleCommentDetail<>(this, model);
        mPresenter=new ArticlePresenter<>(mImpl);
        mImpl.init();

        setOnCYGlobalLayoutListener((ArticleCommentDetail) mImpl);

    }

    @Override
    public int getContentLayoutId() {
        return R.layout. activity_article_comment_details;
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
