/*
 * A preview of one or more images, with swipe-back turned off in onCreate. start keeps the
 * FinishCallback in a static field and launches the screen for a result with code 100. The intent
 * carries the files joined by "@@", the start position and the least count. init splits the files
 * back into an array for ImagePreviewImpl and gives that view the stored callback. Nothing here
 * clears the static callback, so it stays there until the next start replaces it.
 */
package com.syrerex.anjounail.UI.Home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.comment.ImagePreviewImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter2.EmptyPresenter;

public class PreviewActivity extends BaseNormalActivity {

    private static BaseActivity.FinishCallback finishCallback;

    /**
     * Previews one file, starting at position 0, with a least count of 1.
     */
    public static void startSingle(Activity context, String imageFile, BaseActivity.FinishCallback finishCallback) {
        start(context,imageFile,0,1,finishCallback);
    }

    /**
     *  param > 预览图文件名
     * @param context
     * @param imageFile    多张以@@分割
     * @param position
     * @param least 至少已选择张数
     * @param finishCallback
     */
    public static void start(Activity context, String imageFile, int position,int least,BaseActivity.FinishCallback finishCallback) {
        PreviewActivity.finishCallback=finishCallback;

        Intent intent = new Intent(context, PreviewActivity.class);

        intent.putExtra("imageFile", imageFile);
        intent.putExtra("least", least);

        intent.putExtra("position", position);

        context.startActivityForResult(intent, 100);
    }

    @Override
    public void init() {

        String imageFile = getString("imageFile");

        // Splitting on "@@" turns "a.jpg@@b.jpg" into {"a.jpg", "b.jpg"}, and a name with no
        // separator gives a one-element array.
        String[] mImgFiles = imageFile.split("@@");
        mImpl = new ImagePreviewImpl(this, mImgFiles);
        mPresenter = new EmptyPresenter(mImpl);
        mImpl.init();
        ((ImagePreviewImpl) mImpl).mFinishListener = finishCallback;
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.activity_preview;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
    }
}
