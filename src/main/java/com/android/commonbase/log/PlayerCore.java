/*
 * Drives a video view through one MediaPlayer at a time and turns the player's callbacks into
 * PlayerListener events. Each open releases the previous player, builds a new one, hands it to the
 * view and prepares it asynchronously. The prepared flag is set by the prepared callback and
 * cleared on error or release; every control call checks it before touching mediaPlayer. Listener
 * loops iterate over a copy, so a listener may add or remove listeners while being called.
 */
package com.android.commonbase.log;

import android.app.Activity;
import android.media.MediaPlayer;

import com.android.commonbase.Utils.Ijkplayer.media.IjkVideoView;
import com.android.commonbase.core.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays one source on an IjkVideoView through a MediaPlayer and reports its state to the
 * listeners: onLoading while the source opens or buffers, onPrepare when it is ready
 * (setDataSource waits there; prepare goes on to start), onPlay when playback starts, onComplete
 * at the end, onError on failure.
 */
public class PlayerCore {

    public interface PlayerListener {
        void onComplete();

        void onError();

        void onLoading();

        void onPlay();

        void onPrepare();
    }

    private final IjkVideoView videoView;
    private final List<PlayerListener> listeners = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private String url;
    /**
     * Guards every MediaPlayer call; mediaPlayer is non-null whenever this is true.
     */
    private boolean prepared;

    public PlayerCore(Activity activity, IjkVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * A listener added twice is called once.
     */
    public void addListener(PlayerListener listener) {
        // List.contains uses equals, so equal listeners count as duplicates.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Opens the source; onPrepare tells when it can start.
     */
    public void setDataSource(String url) {
        // The url is kept so that prepare() can reopen the same source later.
        this.url = url;
        open(false);
    }

    /**
     * Opens the current source again and starts it as soon as it is ready.
     */
    public void prepare() {
        // Always tears down and rebuilds the player, even one that is already prepared or playing.
        open(true);
    }

    private void open(final boolean startWhenPrepared) {
        // Release first, so prepared is false and the old player can no longer fire callbacks into
        // this object.
        releasePlayer();
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        videoView.setMediaPlayer(player);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                for (PlayerListener listener : new ArrayList<>(listeners)) {
                    listener.onPrepare();
                }
                // Only the prepare() path starts here; after setDataSource the caller must call
                // start() itself.
                if (startWhenPrepared) {
                    start();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                for (PlayerListener listener : new ArrayList<>(listeners)) {
                    listener.onComplete();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                prepared = false;
                notifyError();
                // Returning true marks the error as handled, so MediaPlayer does not call the
                // completion listener afterwards.
                return true;
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Buffering start shows as loading, and its end as playing again.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    notifyLoading();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    notifyPlay();
                }
                // False leaves other info codes to MediaPlayer's default handling.
                return false;
            }
        });
        // Listeners hear onLoading before the open is attempted, so a failure below is reported as
        // onLoading followed by onError.
        notifyLoading();
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            Logger.error(e);
            // prepared stays false and onPrepared never comes, so start, seekTo and the getters do
            // nothing until the source is opened again.
            notifyError();
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void start() {
        if (prepared) {
            mediaPlayer.start();
            notifyPlay();
        }
    }

    public void pause() {
        // A player that is prepared but not playing is left alone.
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        start();
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public void seekTo(int msec) {
        if (prepared) {
            mediaPlayer.seekTo(msec);
        }
    }

    public int getCurrentPosition() {
        // Returns 0 before preparation and after an error or release.
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    /**
     * Frees the player and drops the listeners.
     */
    public void release() {
        // Listeners are cleared first, so releasing the player notifies nobody.
        listeners.clear();
        releasePlayer();
    }

    private void releasePlayer() {
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void notifyLoading() {
        for (PlayerListener listener : new ArrayList<>(listeners)) {
            listener.onLoading();
        }
    }

    private void notifyPlay() {
        for (PlayerListener listener : new ArrayList<>(listeners)) {
            listener.onPlay();
        }
    }

    private void notifyError() {
        for (PlayerListener listener : new ArrayList<>(listeners)) {
            listener.onError();
        }
    }
}
