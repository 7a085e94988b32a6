/*
 * Plays one Video full screen through a PlayerCore wrapping an IjkVideoView, with a play/pause
 * button, a seek bar with time labels, a mute toggle and rotation driven by the accelerometer.
 * initView must run before initData and setListener, because they use the views it looks up.
 * initData builds the player, loads the cover, reads the volume and starts a one-second loop that
 * copies the player position into the seek bar; the player's onPrepare callback then sets the
 * bar's maximum and starts playback. The isCompleted and hasStarted flags are shared by the click
 * handler, the seek listener and the player callbacks to decide whether a press starts, resumes or
 * restarts the video.
 */
package com.syrerex.anjounail.UI.Home.comment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.commonbase.Utils.Ijkplayer.media.IjkVideoView;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.log.PlayerCore;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.syrerex.anjounail.Model.Home.Video;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.Utils.CommonUtil.MyUtil;
import com.syrerex.anjounail.Utils.CommonUtil.OrientationListener;

/**
 * Registered with PlayerCore in initData, so onPrepare, onComplete and onError drive the seek bar
 * and flags; the SeekBar callbacks it implements set the music volume, while the progress bar is
 * wired to seekListener instead.
 */
public class FullScreenVideoImpl<T extends MBasePresenter> extends MBaseImpl<T> implements PlayerCore.PlayerListener, SeekBar.OnSeekBarChangeListener {
    private ImageView coverImage, playButton;
    private IjkVideoView videoView;
    private PlayerCore videoPlayer;
    private ProgressBar loadingBar;
    private SeekBar progressSeekBar;
    private TextView totalTimeText, currentTimeText, titleText;
    /**
     * Length reported by getDuration in onPrepare, also used as the seek bar maximum and as the
     * end position in onComplete.
     */
    private int duration;
    private Video video;
    private SensorManager sensorManager;
    /**
     * Set by onComplete and cleared by seekTo, onPrepare and onError; while true the progress loop
     * pins the bar at its maximum and a play press restarts from 0.
     */
    private boolean isCompleted = false;
    /**
     * Stays false until the first play press sets the data source, so that press calls startPlay
     * rather than resume.
     */
    private boolean hasStarted = false;
    /**
     * Forwards each orientation the sensor listener reports to onOrientationChanged; it only
     * receives data between registerSensor and unregisterSensor.
     */
    private OrientationListener orientationListener = new OrientationListener(
            new OrientationListener.OnOrientationChangeListener() {
                @Override
                public void orientationChanged(int orientation) {
                    onOrientationChanged(orientation);
                }
            });
    private View playLayout;


    public FullScreenVideoImpl(Activity activity, Video video) {
        super(activity, activity, false);
        this.video = video;
    }

    private void startPlay() {
        hasStarted = true;
        // Only sets the source; playback begins in onPrepare, which calls start once the player is
        // ready.
        videoPlayer.setDataSource(video.videoUrl);
        // The stop icon appears after 500 ms whether or not preparation has finished by then.
        delay(500, new Runnable() {
            @Override
            public void run() {
                // 播放
                playButton.setImageResource(R.drawable.play_stop_icon_nor);
            }
        });
    }

    private void hideLoading() {
        loadingBar.setVisibility(View.GONE);
    }

    /* 初始化音量 */
    AudioManager audioManager;
    int volumeLevel;
    boolean isVolumeOn = true;

    private void initVolume() {
        // 获取声音的配置属性，例如:音量,铃声模式等
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        // 获取系统最大音量
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 获取当前音量
        volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // A stream already at 0 counts as muted, so the mute state and icon match the device from
        // the start.
        isVolumeOn = volumeLevel > 0 ? true : false;
        /*
         * 音量控制,初始化定义
         */
        applyVolume();
    }

    /* 切换到竖屏 */
    int originWidth;
    /**
     * originWidth and originHeight are measured by the post in initView and reused by both size
     * methods; they stay 0 until that post has run.
     */
    int originHeight;
    int screenWidth;
    int screenHeight;

    private void applyPortraitSize() {
        // Portrait restores the measured size, for both the normal and the reverse portrait.
        LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(originWidth, originHeight);
        playLayout.setLayoutParams(videoParams);

    }

    /* 暂停视频 */
    private void pausePlayer() {
        videoPlayer.pause();
    }

    /* 切换到横屏 */
    private void applyLandscapeSize() {
        // 交换宽高
        LinearLayout.LayoutParams videoParams = new LinearLayout.LayoutParams(originHeight, originWidth);
        // Example: a layout measured at 1080 by 608 is set to 608 wide and 1080 tall.
        playLayout.setLayoutParams(videoParams);
    }

    private void startProgressUpdate() {
        // The loop ends at the first tick after the activity starts finishing.
        if (getActivity().isFinishing()) {
            return;
        }
        // Reschedules itself every second through delay rather than looping on the stack, so it
        // keeps running for the life of the screen.
        delay(1000, new Runnable() {
            @Override
            public void run() {
                try {
                    int current = videoPlayer.getCurrentPosition();

                    // After completion the reported position may fall short of the end, so the bar
                    // and label are pinned to the maximum instead.
                    if (isCompleted) {
                        int max = progressSeekBar.getMax();
                        progressSeekBar.setProgress(max);
                        currentTimeText.setText(MyUtil.stringForTime(max));
                    } else {
                        currentTimeText.setText(MyUtil.stringForTime(current));
                        progressSeekBar.setProgress(current);
                    }
                    startProgressUpdate();
                } catch (Exception e) {
                    // An exception ends the loop, because the reschedule call above is then
                    // skipped.
                    CommonUtil.saveException(e);
                }
            }
        });
    }

    private void playFromStart() {
        seekTo(0);
    }

    /**
     * Clearing isCompleted and calling start lets a finished video play again; playFromStart
     * passes 0.
     */
    private void seekTo(int pro) {
        isCompleted = false;
        videoPlayer.seekTo(pro);
        videoPlayer.start();
    }

    /* 继续播放 */
    private void resumePlayer() {
        // Calls resume only when the player is not already playing.
        if (!videoPlayer.isPlaying()) {
            videoPlayer.resume();
        }
    }

    /* 通过重力传感器监听方向变化 */
    private void onOrientationChanged(int orientation) {
        // Repeated sensor reports of the same orientation do nothing. Any new value is applied to
        // the activity, but only the four listed values change the layout size.
        if (getActivity().getRequestedOrientation() != orientation) {
            getActivity().setRequestedOrientation(orientation);
            switch (orientation) {
                //竖屏
                case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                    applyPortraitSize();
                    break;

                //反方向竖屏
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                    applyPortraitSize();
                    break;

                //反方向横屏
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                    applyLandscapeSize();
                    break;

                //横屏
                case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                    applyLandscapeSize();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Detaches itself around setProgress so that this call does not re-enter the listener, then
     * reattaches.
     */
    SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            // 移除事件监听
            progressSeekBar.setOnSeekBarChangeListener(null);
            // 在事件中设置进度
            progressSeekBar.setProgress(progress);
            // 再次添加事件监听
            progressSeekBar.setOnSeekBarChangeListener(seekListener);

            // Only drags by the user seek; updates from the one-second loop arrive with b false.
            // After completion the drag also restarts playback through seekTo.
            if (b) {
                if (isCompleted) {
                    seekTo(progress);
                } else {
                    videoPlayer.seekTo(progress);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    private void applyVolume() {
        // Muting writes 0 to the stream, but volumeLevel keeps the level to restore. Flag 0 shows
        // no system volume UI.
        int vol = isVolumeOn ? volumeLevel : 0;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0);
        int res;
        if (isVolumeOn) {
            res = R.drawable.icon_volume_0_nor;
        } else {
            res = R.drawable.icon_volume_nor;
        }
        // The title bar icon and the full-screen icon always get the same drawable.
        setImage(R.id.iv_title_right, res);
        setImage(R.id.voiceVloiceFullIv, res);
    }

    private void hideSystemUi(Activity activity) {
        // On API 21 and above, immersive sticky mode hides both the status and navigation bars;
        // older versions only get the fullscreen flag.
        if (Build.VERSION.SDK_INT >= 21) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        } else {
            int flags = View.SYSTEM_UI_FLAG_FULLSCREEN;
            activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }

    /* 取消注册传感器 */
    public void unregisterSensor() {
        // The null check makes repeat calls harmless, and clearing the field lets registerSensor
        // fetch the manager again.
        if (sensorManager != null) {
            sensorManager.unregisterListener(orientationListener);
            sensorManager = null;
        }
    }

    /* 注册传感器 */
    public void registerSensor() {
        // Called from onResume and undone in onPause, so the sensor is only read while the screen
        // is in front.
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            Log.v("sensor..", "Sensors not supported");
            return;
        }
        // Use the accelerometer.
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(orientationListener, sensor,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    public boolean refreshVolume() {
        // Re-reads the stream after an outside change such as a volume key. Example: muted with
        // volumeLevel 7 and a reading of 0, the update is skipped and 7 is kept; a reading of 3
        // sets volumeLevel to 3 and turns sound on.
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // While muted the stream reads 0; a key that leaves it at 0 keeps the volume to restore.
        if (isVolumeOn || volume > 0) {
            volumeLevel = volume;
            isVolumeOn = volume > 0 ? true : false;
        }

        applyVolume();
        return true;
    }

    @Override
    public void initData() {
        // 设置播放器类型
        videoView.setRtsp(false);
        // The player exists only from here on, so player calls from callbacks or clicks rely on
        // initData having run.
        videoPlayer = new PlayerCore(getActivity(), videoView);
        videoPlayer.addListener(this);

        titleText.setText(video.videoTitle);
        RequestOptions options =
                new RequestOptions().placeholder(R.drawable.album_img_default_nor)
                        .centerCrop().format(DecodeFormat.PREFER_RGB_565)
                        .error(R.drawable.album_img_default_nor)
                        .fallback(R.drawable.album_img_default_nor);
        ImageLoader.loadImageWithOptions(getActivity(), video.coverUrl, coverImage, false, options);
        initVolume();
        // Starts the position loop before any source is set; it runs from now on regardless of
        // playback state.
        startProgressUpdate();
    }

    @Override
    public void initView() {
        playLayout = findViewById(R.id.ijkplayLayout);
        // The post defers measuring until after layout, when getWidth and getHeight return the
        // real size.
        playLayout.post(new Runnable() {
            @Override
            public void run() {
                originWidth = playLayout.getWidth();
                originHeight = playLayout.getHeight();
                screenWidth = DeviceInfoUtils.getScreenWidth(getContext());
                screenHeight = DeviceInfoUtils.getScreenHeight(getContext());
                Logger.log("Screen Size originWidth:" + originWidth + "   originHeight:" + originHeight + "   screenWidth:" + screenWidth + "    screenHeight:" + screenHeight, LogLevel.DEBUG);
            }
        });
        titleText = (TextView) findViewById(R.id.titleFullTv);
        loadingBar = (ProgressBar) findViewById(R.id.progressBar);
        progressSeekBar = (SeekBar) findViewById(R.id.seekbar_full);
        coverImage = (ImageView) findViewById(R.id.imageView);
        playButton = (ImageView) findViewById(R.id.video_play_full_iv);
        videoView = (IjkVideoView) findViewById(R.id.ijk_video);
        videoView.setKeepScreenOn(true);
        currentTimeText = (TextView) findViewById(R.id.video_cur_time_full_tv);
        totalTimeText = (TextView) findViewById(R.id.video_total_time_full_tv);
        hideLoading();
        hideSystemUi(getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.video_play_full_iv:
                // A press pauses if playing; the first press only sets the source and returns,
                // leaving the icon to startPlay; a completed video restarts from 0; otherwise
                // playback resumes.
                if (videoPlayer.isPlaying()) {
                    pausePlayer();
                    playButton.setImageResource(R.drawable.play_icon_nor);
                } else {
                    if (!hasStarted) {
                        startPlay();
                        return;
                    }
                    if (isCompleted) {
                        playFromStart();
                    } else {
                        resumePlayer();
                    }

                    playButton.setImageResource(R.drawable.play_stop_icon_nor);
                }
                break;
            case R.id.iv_title_left:
            case R.id.closeFullIv:
                finish();
                break;
            case R.id.iv_title_right:
            case R.id.voiceVloiceFullIv:
                // Flips mute only; volumeLevel is untouched, so unmuting restores the earlier
                // level.
                isVolumeOn = !isVolumeOn;
                applyVolume();
                break;
        }
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onError() {
        isCompleted = false;
        // With a network present the failure is shown as a toast; without one the no-network
        // dialog is shown instead.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            showToast(getString(R.string.common_network_anomaly));
        } else {
            showNoNetworkDialog();
        }
    }

    @Override
    public void onComplete() {
        // Pins the bar at the full length when playback ends.
        progressSeekBar.setProgress(duration);
        isCompleted = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player after the base teardown.
        videoPlayer.release();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
        unregisterSensor();
        // While muted, the stream is set back to volumeLevel so the device is not left silent
        // after leaving; onResume applies the mute again.
        if (!isVolumeOn) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeLevel, 0);
        }
    }

    @Override
    public void onPlay() {

    }

    @Override
    public void onPrepare() {
        duration = videoPlayer.getDuration();
        progressSeekBar.setProgress(0);
        // The bar maximum equals the duration, so player positions map straight onto the bar.
        progressSeekBar.setMax(duration);
        loadingBar.setVisibility(View.GONE);
        videoPlayer.start();
        coverImage.setVisibility(View.GONE); // 隐藏封面
        isCompleted = false;
        currentTimeText.setText(MyUtil.stringForTime(0));
        totalTimeText.setText(MyUtil.stringForTime(duration));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AudioManager audioManager =
                (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Uses the bar progress directly as the stream volume index.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayer();
        registerSensor();
        if (!isVolumeOn) {
            applyVolume();
        }
        // Each resume seeks to the position stored in the Video.
        videoPlayer.seekTo(video.progress);
    }

    @Override
    public void setListener() {
        // 注册监听
        setOnClick(R.id.video_play_full_iv, this);
        setOnClick(R.id.closeFullIv, this);

        setOnClick(R.id.iv_title_left, this);
        setOnClick(R.id.iv_title_right, this);
        setOnClick(R.id.voiceVloiceFullIv, this);

        videoView.setOnClickListener(this);
        // The progress bar uses seekListener rather than this class's own SeekBar callbacks.
        progressSeekBar.setOnSeekBarChangeListener(seekListener);
    }
}
