/*
 * Defines the contract for a TextureView that shows still frames built from byte arrays.
 * Subclasses take bytes through setFrameData and drive playback with start, play, pause and stop,
 * while the texture callbacks here are empty defaults for them to override.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AView.pictureplayerview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

public abstract class BasePicturePlayerView extends TextureView implements TextureView.SurfaceTextureListener {
    public BasePicturePlayerView(Context context) {
        super(context);
    }

    public BasePicturePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePicturePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells TextureView that the caller keeps ownership of the SurfaceTexture
        // and must release it; subclasses that return true let the view release it instead.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public abstract void pause();

    public abstract void play();

    public abstract void start();

    public abstract void stop();

    public abstract void setFrameData(byte[] data);
}
