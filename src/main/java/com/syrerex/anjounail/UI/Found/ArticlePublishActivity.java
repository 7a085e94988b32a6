/*
 * Opens a screen for publishing an article in one of three modes: from a list of image paths, from
 * a video plus an image, or for an existing article id. The static newInstance overloads pack
 * these values into Intent extras and start the activity for a result. init reads the extras back,
 * builds an ArticlePublishImpl for the matching mode, wraps it in an ArticlePresenter and then
 * calls the impl's init. The finish callback given to each newInstance is kept in one static field
 * that all instances share, and back presses are handed to the impl.
 */
package com.syrerex.anjounail.UI.Found;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.Api.AResponse.model.Topic;
import com.syrerex.anjounail.Global.AppConstants;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.Impl.ArticlePublishImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter.ArticlePresenter;

public class ArticlePublishActivity extends BaseNormalActivity {

    private static BaseActivity.FinishCallback mFinishListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns off swipe-back for this screen; the back key is still routed to the impl by
        // onBackPressed below.
        setSwipeBackEnable(false);
    }

    @Override
    public void init() {
        String articleId = getIntent().getStringExtra("articleId");

        // An absent or empty articleId selects one of the new-content modes, chosen by imageType;
        // any non-empty id selects the existing-article constructor.
        if (TextUtils.isEmpty(articleId)) {
            int imageType = getInt("imageType");
            if (imageType == AppConstants.defaultMode)
            {
                String imageFile = getString("imageFile");
                // imageFile holds several paths joined by "@@", so "a.jpg@@b.jpg" gives two
                // elements, and a string with no separator gives a one-element array.
                String images[] = imageFile.split("@@");
                mImpl = new ArticlePublishImpl<>(this, images);
            }
            else if (imageType == AppConstants.pendingCount)
            {
                String videoFile = getString("videoFile");
                String imageFile = getString("imageFile");
                mImpl = new ArticlePublishImpl<>(this, videoFile, imageFile);
            }
        }
        else {
            mImpl = new ArticlePublishImpl<>(this, articleId);
        }
        // The presenter is built around whichever impl was chosen above, and impl.init runs only
        // after both exist.
        mPresenter = new ArticlePresenter<>(mImpl);

        mImpl.init();
    }

    public static void newInstance(Activity activity, String imageFilePath, int imageType, Object param, BaseActivity.FinishCallback finishCallback) {
        // The callback is static, so a later call to any newInstance overload replaces the
        // callback set by an earlier one.
        mFinishListener = finishCallback;
        Intent intent = new Intent(activity, ArticlePublishActivity.class);
        intent.putExtra("imageFile", imageFilePath);
        intent.putExtra("imageType", imageType);
        if (param != null) {
            // Only an Album or a Topic is attached, each under the name of its type; any other
            // non-null param is dropped without notice.
            if (param instanceof Album) {
                intent.putExtra("Album", (Album) param);
            } else if (param instanceof Topic) {
                intent.putExtra("Topic", (Topic) param);
            }
        }
        activity.startActivityForResult(intent, 100);
    }

    public static void newInstance(Activity activity, String videoFilePath, String imageFilePath, int imageType, Object param, BaseActivity.FinishCallback finishCallback) {
        mFinishListener = finishCallback;
        Intent intent = new Intent(activity, ArticlePublishActivity.class);
        intent.putExtra("videoFile", videoFilePath);
        intent.putExtra("imageFile", imageFilePath);
        intent.putExtra("imageType", imageType);
        if (param != null) {
            if (param instanceof Album) {
                intent.putExtra("Album", (Album) param);
            } else if (param instanceof Topic) {
                intent.putExtra("Topic", (Topic) param);
            }
        }

        activity.startActivityForResult(intent, 100);
    }

    public static void newInstance(Activity activity, String articleId, BaseActivity.FinishCallback finishCallback) {
        mFinishListener = finishCallback;
        Intent intent = new Intent(activity, ArticlePublishActivity.class);
        // Only articleId is set here, so when the id is non-empty init skips the imageType
        // branches entirely.
        intent.putExtra("articleId", articleId);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_image_select_done;
    }

    @Override
    public void onBackPressed() {
        ((ArticlePublishImpl)mImpl).onBackPressed();
    }
}
