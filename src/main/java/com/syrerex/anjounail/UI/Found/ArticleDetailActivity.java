/*
 * Opens an article detail screen for a given article id, passed as the articleId extra. Depending
 * on the newInstance overload, it also stores a static finish listener or adds a from extra. init
 * builds ArticleDetailImpl, wraps it in an ArticlePresenter, initialises the impl and registers it
 * as a global layout listener with the keyboard-aware base activity.
 */
package com.syrerex.anjounail.UI.Found;

import android.content.Context;
import android.content.Intent;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.Impl.ArticleDetailImpl;
import com.syrerex.anjounail.Utils.Base.BaseKeyboardActivity;

public class ArticleDetailActivity extends BaseKeyboardActivity {

    /**
     * Static: only the listener overload sets it, so a later start through the from overload still
     * sees the listener from an earlier call.
     */
    private static BaseActivity.FinishCallback mFinishListener;

    /**
     * The listener is stored before the activity starts; no from extra is added on this path.
     */
    public static void newInstance(Context context,String articleId,BaseActivity.FinishCallback listener){
        mFinishListener = listener;
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("articleId",articleId);
        context.startActivity(intent);
    }
    /**
     * Leaves mFinishListener untouched and adds the caller's from string as an extra.
     */
    public static void newInstance(Context context,String articleId,String from_str) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("articleId",articleId);
        intent.putExtra("from",from_str);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        // The impl is created first because the presenter is constructed around it.
        mImpl = new ArticleDetailImpl<>(this);
        // The presenter is created before mImpl.init.
        mPresenter = new com.syrerex.anjounail.UI.AI.presenter.ArticlePresenter<>(mImpl);
        mImpl.init();
        // Registered after init so the impl's views exist when layout changes, such as the
        // keyboard opening, are reported.
        setOnCYGlobalLayoutListener((ArticleDetailImpl) mImpl);
    }


    @Override
    public boolean touchToHidKeyboard() {
        return false;
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_article;
    }
}
