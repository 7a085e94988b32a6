/*
 * Previews a video file by URL. start saves the finish callback in a static field and passes the
 * URL in the intent under "fileUrl"; init then gives both to a VideoPreviewView.
 */
package com.syrerex.anjounail.UI.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.comment.VideoPreviewView;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class VideoPreviewActivity extends BaseNormalActivity{

    /**
     * Static, so every instance shares one value and each start call overwrites it. It stays null
     * until start is first called.
     */
    private static BaseActivity.FinishCallback callback = null;
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void init() {
        String fileUrl = getIntent().getStringExtra("fileUrl");

        mImpl = new VideoPreviewView(this, fileUrl, callback);
        mImpl.init();
    }

    public static void start(Context context, String videoUrl, BaseActivity.FinishCallback callback){
        // Set before the activity launches, so init reads this callback when it runs later.
        VideoPreviewActivity.callback = callback;
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("fileUrl", videoUrl);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
