/*
 * Full-screen picture-taking screen that wires a TakePictureImpl to an AiNailPresenter and passes
 * it the finish callback given to newInstance.
 */
package com.syrerex.anjounail.UI.Found;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.presenter.AiNailPresenter;
import com.syrerex.anjounail.UI.Found.Impl.TakePictureImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class TakePictureActivity extends BaseNormalActivity {

    /**
     * Static so that newInstance can hand the callback to init of the activity it starts; each
     * newInstance call replaces it.
     */
    private static BaseActivity.FinishCallback mFinishListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_take_picture;
    }

    public static void newInstance(Context context, BaseActivity.FinishCallback finishCallback) {
        mFinishListener = finishCallback;
        Intent intent = new Intent(context, TakePictureActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        mImpl = new TakePictureImpl(this, mFinishListener);
        mPresenter = new AiNailPresenter(mImpl);
        mImpl.init();
    }
}
