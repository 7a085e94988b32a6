package com.android.commonbase.Utils.Ijkplayer.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * Surface that a PlayerCore draws its video on. The player is attached with setMediaPlayer and
 * gets the surface as soon as the view has one.
 */
public class IjkVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean rtsp;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setMediaPlayer(MediaPlayer player) {
        this.mediaPlayer = player;
        if (surface != null) {
            player.setSurface(surface);
        }
    }

    /**
     * Marks the source as a live RTSP stream.
     */
    public void setRtsp(boolean rtsp) {
        this.rtsp = rtsp;
    }

    public boolean isRtsp() {
        return rtsp;
    }

    /**
     * The frame now on screen, or null before the first frame.
     */
    public Bitmap getShortcut() {
        return getBitmap();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setSurface(null);
            } catch (IllegalStateException e) {
                // already released
            }
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
