/*
 * Drives a PlayerCore built on an IjkVideoView and keeps a seek bar, loading spinner, snapshot
 * image and a PlaybackCallback in step with playback. User actions (resumePlayback,
 * pauseAndCapture, seek-bar drags) go through togglePlayback. PlayerCore listener events
 * (onPrepare, onPlay, onLoading, onError, onComplete) update shared flags such as prepared, ready,
 * pendingStart and pendingPause, and these flags decide whether a start request plays at once,
 * prepares the player or waits. A once-a-second runnable on a Handler reports position and
 * percentage and records lastPosition so a later resume can seek back to it. Snapshots are taken
 * on a thread pool, written as PNG to shortcutPath and shown only when the file exceeds 5000
 * bytes.
 */
package com.android.commonbase.log;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.android.commonbase.Utils.Ijkplayer.media.IjkVideoView;
import com.android.commonbase.Utils.Utils.FileUtils2;
import com.android.commonbase.Utils.Utils.TimeFormat;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.threadpool.ThreadPoolManager;

import java.io.File;
import java.io.FileOutputStream;

public class VideoProgressController implements PlayerCore.PlayerListener {

    private IjkVideoView videoView;
    private SeekBar seekBar;
    private ImageView shortcutView;
    private ProgressBar loadingBar;
    private Handler handler;
    private PlayerCore player;
    private PlaybackCallback callback;
    private Activity activity;
    private String shortcutPath;
    private String videoPath;

    /**
     * Set by onPrepare and cleared by reloadSource; when player.isPrepared() is false, it sends
     * togglePlayback down the branch that calls prepare() directly.
     */
    private boolean prepared = false;
    /**
     * True after onPrepare or onPlay and false after onError; the seek-bar handlers ignore touches
     * while it is false.
     */
    private boolean ready = false;
    /**
     * A start requested before preparation while the video file exists; onPrepare consumes it by
     * posting startRunnable.
     */
    private boolean pendingStart = false;
    /**
     * True between the start and stop of a seek-bar touch; while set, onPlay skips the success UI.
     */
    private boolean seekTracking = false;
    /**
     * The last state requested through togglePlayback; onError and onLoading change the UI only
     * while it is true.
     */
    private boolean started = false;
    /**
     * Consumed either right after a start in togglePlayback or on the next onPlay, whichever runs
     * first.
     */
    private boolean pendingPause;  // 预停状态标记

    public interface PlaybackCallback {
        void updateStartTime(String time);
        void updateTotalTime(String time);
        void updateProcess(int percent);
        void uiLoadInit();
        void uiLoadStart();
        void uiLoadPause();
        void uiLoadSuccess();
        void uiLoadFail();
    }

    /**
     * Posted by onPrepare with a 1000 ms delay to carry out a start that was deferred until
     * preparation.
     */
    Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            togglePlayback(true);
        }
    };

    // 进度轮询检测到播放结束时置为 true，下一次 onPlay 回调据此直接返回
    private boolean completing;
    /**
     * Last polled or seeked position; resumePlayback seeks to it, a value of zero makes it reload
     * the source first, and onComplete resets it to zero.
     */
    private int lastPosition;

    /**
     * Reposts itself every 1000 ms until it is removed from the handler. Example: current 30000
     * and total 120000 give 0.25 * 100 = 25 percent for both the callback and the seek bar.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                completing = false;
                int current = player.getCurrentPosition();
                int total = player.getDuration();
                lastPosition = current;
                callback.updateStartTime(TimeFormat.formatTime(current));
                callback.updateTotalTime(TimeFormat.formatTime(total));
                int percent = (int) ((current * 1.0 / total) * 100);
                callback.updateProcess(percent);
                seekBar.setProgress(percent);
                // The repost comes before the completion check, so the removeCallbacksAndMessages
                // in onComplete also cancels this newly queued tick.
                handler.postDelayed(progressRunnable, 1000);
                // Playback counts as finished once the position passes a known, positive duration;
                // completing then makes the next onPlay return early.
                if (current > total && total > 0) {
                    completing = true;
                    onComplete();
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    };

    public VideoProgressController(Activity activity, IjkVideoView ijk, SeekBar progress,
                                   ImageView shortcut, ProgressBar loading,
                                   PlaybackCallback callback, String shortcutFullPath) {
        this.activity = activity;
        this.videoView = ijk;
        this.seekBar = progress;
        this.shortcutView = shortcut;
        this.loadingBar = loading;
        this.callback = callback;
        this.shortcutPath = shortcutFullPath;

        // The Handler is bound to the looper of the constructing thread, so polling and deferred
        // starts run there.
        handler = new Handler();
        player = new PlayerCore(activity, ijk);
        player.addListener(this);
        player.addListener(this);

        // 进度条 拖动
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Only user drags seek; the setProgress calls made by progressRunnable arrive with
                // the flag false and return here, so the polling does not seek on every tick.
                if (!b) return;
                // Before the player is ready, the percentage is reported as zero instead of
                // seeking.
                if (!ready) {
                    callback.updateProcess(0);
                    return;
                }
                player.pause();
                // Maps the 0–100 progress onto the duration: progress 50 with duration 200000
                // gives 100000 + 1 = 100001.
                int toProcess = (int) ((VideoProgressController.this.seekBar.getProgress() / 100.0) * player.getDuration()) + 1;
                player.seekTo(toProcess);
                int current = player.getCurrentPosition();
                // Stored so that onStopTrackingTouch, through resumePlayback, seeks back to this
                // position.
                lastPosition = current;
                callback.updateStartTime(TimeFormat.formatTime(current));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!ready) return;
                seekTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!ready) return;
                // Cleared before resuming so the following onPlay shows the success UI again.
                seekTracking = false;
                resumePlayback();
            }
        });
        callback.uiLoadInit();
    }

    /**
     * 显示截图
     */
    private void setShortcutVisible(final boolean visible) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shortcutView != null) {
                    if (visible) {
                        shortcutView.setVisibility(View.VISIBLE);
                    } else {
                        shortcutView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void togglePlayback(boolean startPlay) {
        try {
            started = startPlay;
            if (startPlay) {
                callback.uiLoadStart();
                // 开始播放时 隐藏 图片
                setShortcutVisible(false);
                // If the player is already prepared, it starts at once.
                if (player.isPrepared()) {
                    pendingStart = false;
                    player.start();
                } else if (prepared) {
                    pendingStart = false;
                    player.prepare();
                    setShortcutVisible(false);
                } else {
                    // When the path exists as a file, the start waits for onPrepare, which posts
                    // startRunnable; otherwise prepare() is called now.
                    if (FileUtils2.exists(videoPath)) {
                        pendingStart = true;
                    } else {
                        pendingStart = false;
                        player.prepare();
                        setShortcutVisible(false);
                    }
                }
                // A pause requested through requestPauseOnPlay is applied right after the start,
                // and the snapshot is shown in place of the video.
                if (pendingPause) {
                    player.pause();
                    pendingPause = false;
                    callback.uiLoadPause();
                    setLoadingVisible(false);
                    // 显示截图
                    setShortcutVisible(true);
                }
            } else {
                // The pause branch shows the snapshot and hides the spinner before pausing, and it
                // drops any deferred start.
                callback.uiLoadPause();
                setLoadingVisible(false);
                // 显示截图
                setShortcutVisible(true);
                // 暂停播放
                pendingStart = false;
                player.pause();
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * 截图 从view中
     */
    public void captureShortcut() {
        // Capture, saving and the size check run on the thread pool, and the display is posted to
        // the UI thread. If any step throws, the whole sequence is retried once on the UI thread.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = videoView.getShortcut();
                    if (bitmap != null) {
                        final long size = saveShortcut(shortcutPath, bitmap);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Files of 5000 bytes or less are not shown; a failed save returns
                                // 0 and so never passes.
                                if (size > 5000) {
                                    showShortcut(bitmap);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                final Bitmap bitmap = videoView.getShortcut();
                                if (bitmap != null) {
                                    final long size = saveShortcut(shortcutPath, bitmap);
                                    if (size > 5000) {
                                        showShortcut(bitmap);
                                    }
                                }
                            } catch (Exception error) {
                                Logger.error(error);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 保存截图到指定路径
     */
    private long saveShortcut(String name, Bitmap bitmap) {
        // Replaces any existing file with a PNG of the bitmap and returns the written length, or 0
        // on any exception.
        try {
            File f = new File(name);
            if (f.exists()) {
                f.delete();
            }
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return f.length();
        } catch (Exception e) {
            Logger.error(e);
            return 0;
        }
    }

    private void reloadSource() {
        try {
            // Clearing prepared means that, until onPrepare fires for the reset source,
            // togglePlayback decides by file existence whether to wait or to prepare.
            prepared = false;
            setVideoPath(videoPath);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    private void showShortcut(final Bitmap bitmap) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (shortcutView != null) {
                    if (bitmap != null) {
                        shortcutView.setImageBitmap(bitmap);
                    }
                }
            }
        });
    }

    private void setLoadingVisible(final boolean visible) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingBar != null) {
                    if (visible) {
                        loadingBar.setVisibility(View.VISIBLE);
                    } else {
                        loadingBar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    //--------------------------Play Callback-----------------------------------

    @Override
    public void onComplete() {
        // Pauses with the snapshot shown, drops every pending handler task (polling and deferred
        // start), and zeroes lastPosition so the next resume reloads the source.
        try {
            togglePlayback(false);
            pendingStart = false;
            handler.removeCallbacksAndMessages(null);
            lastPosition = 0;
            callback.uiLoadInit();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void onError() {
        try {
            // Once ready is false, seek-bar touches are ignored until a later onPrepare or onPlay.
            ready = false;
            if (started) {
                handler.removeCallbacksAndMessages(null);
                callback.uiLoadFail();
                setLoadingVisible(false);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void onLoading() {
        // The spinner appears only if playback was requested; loading events while stopped leave
        // it hidden.
        if (started) {
            setLoadingVisible(true);
        }
    }

    @Override
    public void onPlay() {
        try {
            // Swallows the one onPlay that follows the end detected by progressRunnable, so the
            // success UI is not shown after completion.
            if (completing) {
                completing = false;
                return;
            }
            if (!seekTracking && !completing) {
                callback.uiLoadSuccess();
                setLoadingVisible(false);
                // 隐藏截图
                setShortcutVisible(false);
            }
            // Playing implies ready, so seeking is enabled even without a preceding onPrepare.
            ready = true;
            if (pendingPause) {
                player.pause();
                pendingPause = false;
                callback.uiLoadPause();
                setLoadingVisible(false);
                // 显示截图
                setShortcutVisible(true);
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void onPrepare() {
        try {
            // The total time is reported as soon as the duration is known, before any playback.
            ready = true;
            prepared = true;
            if (pendingStart) {
                // The deferred start runs one second later through startRunnable, and the flag is
                // cleared so it fires once.
                handler.postDelayed(startRunnable, 1000);
                pendingStart = false;
            }
            int duration = player.getDuration();
            callback.updateTotalTime(TimeFormat.formatTime(duration));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void clearPendingCallbacks() {
        // Removes the polling runnable, any pending startRunnable and every other task queued on
        // this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public void pauseAndCapture() {
        // Polling stops before the pause so lastPosition keeps the position at which playback was
        // paused.
        handler.removeCallbacks(progressRunnable);
        togglePlayback(false);
        captureShortcut();
    }

    public void resumePlayback() {
        // A zero position, after completion or before any poll, resets the data source before
        // seeking.
        if (lastPosition == 0) {
            reloadSource();
        }
        // Removing before posting keeps a single polling chain when resume is called repeatedly.
        handler.removeCallbacks(progressRunnable);
        player.seekTo(lastPosition);
        togglePlayback(true);
        handler.post(progressRunnable);
    }

    public void setRtspMode(boolean rtsp) {
        videoView.setRtsp(rtsp);
    }

    public void requestPauseOnPlay() {
        // Takes effect on the next start in togglePlayback or on the next onPlay, whichever comes
        // first.
        pendingPause = true;
    }

    public void setVideoPath(String path) {
        // Kept for reloadSource and for the file-existence check in togglePlayback.
        videoPath = path;
        player.setDataSource(path);
    }

}
