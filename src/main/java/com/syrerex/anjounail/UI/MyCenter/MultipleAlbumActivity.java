/*
 * Album picker with four launch helpers. Each helper stores the finish callback in one static
 * field and writes launch options into the intent: isMultiple, plus, depending on the helper,
 * "number", "onlyImage", "action" and an optional Album or Topic. init itself reads only
 * isMultiple; it builds a MultipleAlbumImpl with it, puts a VideoPresenter over it and starts the
 * impl with the callback. onCreate disables swipe-back and clears the ImageUriResolver cache, and
 * onDestroy clears it again, so each visit starts and ends with an empty cache.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.ImageUriResolver;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.Api.AResponse.model.Topic;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.MultipleAlbumImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter3.VideoPresenter;

public class MultipleAlbumActivity extends BaseNormalActivity {
    /**
     * Static and shared by all four launch helpers; whichever ran last supplies the callback init
     * uses.
     */
    private static BaseActivity.FinishCallback callback;

    /**
     * Always multi-select; the int parameter is stored under "number", not under a key named type.
     */
    public static void startMultiple(Context context, int type, String action, BaseActivity.FinishCallback finishCallback) {
        callback = finishCallback;
        Intent intent = new Intent(context, MultipleAlbumActivity.class);
        intent.putExtra("isMultiple", true);
        intent.putExtra("number", type);
        intent.putExtra("action", action);
        context.startActivity(intent);
    }

    /**
     * Same extras as startMultiple plus the onlyImage flag.
     */
    public static void startMultipleImages(Context context, int type, boolean imageOnly,
                                           String action, BaseActivity.FinishCallback finishCallback) {
        callback = finishCallback;
        Intent intent = new Intent(context, MultipleAlbumActivity.class);
        intent.putExtra("isMultiple", true);
        intent.putExtra("number", type);
        intent.putExtra("onlyImage", imageOnly);
        intent.putExtra("action", action);
        context.startActivity(intent);
    }

    public static void startWithItem(Context context, boolean isMultiple,
                                     Object o, String action, BaseActivity.FinishCallback finishCallback) {
        callback = finishCallback;
        Intent intent = new Intent(context, MultipleAlbumActivity.class);
        intent.putExtra("isMultiple", isMultiple);
        intent.putExtra("action", action);
        // A null item, or one that is neither an Album nor a Topic, adds no item extra; an Album
        // is checked first.
        if (o != null) {
            if (o instanceof Album) {
                intent.putExtra("Album", (Album)o);
            } else if (o instanceof Topic) {
                intent.putExtra("Topic", (Topic)o);
            }
        }
        context.startActivity(intent);
    }

    public static void startSimple(Context context, boolean isMultiple,
                                   String action, BaseActivity.FinishCallback finishCallback) {
        // startWithItem with no item, so only isMultiple and action are set.
        startWithItem(context, isMultiple, null, action, finishCallback);
    }

    @Override
    public void init() {
        // Defaults to single selection when the extra is missing, for example when the activity is
        // opened without these helpers.
        boolean isMultiple = getIntent().getBooleanExtra("isMultiple", false);
        mImpl = new MultipleAlbumImpl(this, isMultiple);
        mPresenter = new VideoPresenter((MultipleAlbumImpl) mImpl);
        ((MultipleAlbumImpl)mImpl).startInit(callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        // Clearing before the screen loads keeps image URIs resolved on an earlier visit from
        // being reused.
        ImageUriResolver.clearCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImageUriResolver.clearCache();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_multiple_album;
    }
}
