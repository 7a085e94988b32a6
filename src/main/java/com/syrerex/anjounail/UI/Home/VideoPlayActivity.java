/*
 * Plays one Video. start stores it under the key "video", init reads it back into a
 * VideoPlayView2, and each key press is followed by a volume sync on that view.
 */
package com.syrerex.anjounail.UI.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.syrerex.anjounail.Model.Home.Video;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.comment.VideoPlayView2;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class VideoPlayActivity extends BaseNormalActivity {

    public static void start(Context context, Video video) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("video", video);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void init() {
        Video video = (Video) getIntent().getSerializableExtra("video");
        mImpl = new VideoPlayView2(this, video);
        mImpl.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The base class handles the key first. syncVolume then runs for every key, and the base
        // result is passed back unchanged. The cast assumes init has already set mImpl.
        boolean handled = super.onKeyDown(keyCode, event);
        ((VideoPlayView2) mImpl).syncVolume();
        return handled;
    }
}
