package com.syrerex.anjounail.UI.Found;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.Impl.VideoRecordImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

/**
 * Records a video or takes a photo for a new note; the result goes back through the callback
 * given to newInstance.
 */
public class VideoRecordActivity extends BaseNormalActivity {

    private static BaseActivity.FinishCallback mFinishListener;

    public static void newInstance(Activity activity, boolean onlyTakephoto, BaseActivity.FinishCallback finishCallback) {
        mFinishListener = finishCallback;
        Intent intent = new Intent(activity, VideoRecordActivity.class);
        intent.putExtra("onlyTakephoto", onlyTakephoto);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_video_record;
    }

    @Override
    public void init() {
        // The impl runs its own init from its constructor.
        mImpl = new VideoRecordImpl(this, mFinishListener);
    }
}
