/*
 * Plays one Video full screen. start puts it in the intent under the key "video", init reads it
 * back and passes it to a FullScreenVideoImpl, and each key press refreshes that view's volume.
 */
package com.syrerex.anjounail.UI.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.syrerex.anjounail.Model.Home.Video;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.comment.FullScreenVideoImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class UgcVideoPlayActivity extends BaseNormalActivity {

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_ugc_video_play;
    }

    @Override
    public void init() {
        Video video = (Video) getIntent().getSerializableExtra("video");
        mImpl = new FullScreenVideoImpl(this, video);
        mImpl.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The base class handles the key first. refreshVolume then runs after every key press,
        // whatever the key, and the base result is returned. The cast relies on init having set
        // mImpl.
        boolean handled = super.onKeyDown(keyCode, event);
        ((FullScreenVideoImpl) mImpl).refreshVolume();
        return handled;
    }

    public static void start(Context context, Video video){
        Intent intent = new Intent(context, UgcVideoPlayActivity.class);
        intent.putExtra("video", video);
        context.startActivity(intent);
    }
}
