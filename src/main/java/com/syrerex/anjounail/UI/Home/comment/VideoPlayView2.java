/*
 * Plays one Video in an IjkVideoView through a PlayerCore, with a portrait control set and a
 * full-screen landscape control set whose seek bars, icons and times are kept in step. initView
 * finds the views and measures the player area. initData then builds the player, loads the cover,
 * captures the volume and starts a once-a-second progress loop, so initView must run first.
 * Playback begins only on the first play tap, which sets the data source; the player starts itself
 * in onPrepare. The PlayerCore callbacks and the isStarted/isCompleted flags decide what a play
 * tap or a seek-bar drag does. Mute works by writing the music stream volume, an accelerometer
 * listener switches layouts, and both are undone in onPause and redone in onResume.
 */
package com.syrerex.anjounail.UI.Home.comment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
 * Registered with PlayerCore in initData, so the onPrepare, onComplete and onError callbacks below
 * run on this instance.
 */
public class VideoPlayView2<T extends MBasePresenter> extends MBaseImpl<T> implements PlayerCore.PlayerListener, SeekBar.OnSeekBarChangeListener {
    private Video video;

    private IjkVideoView videoView;
    private ImageView coverImage;
    private ProgressBar progressBar;
    private SeekBar seekBar, fullSeekBar;
    private TextView titleView, fullTitleView;
    private TextView curTimeText, fullCurTimeText, totalTimeText, fullTotalTimeText;
    private ImageView playButton, fullPlayButton;
    private View titleBarContent, titleBarFullLayout, playerLayout;
    private View controlLayout, controlFullLayout;


    private SensorManager sensorManager;
    private PlayerCore player;
    private AudioManager audioManager;
    
    /**
     * Length reported by the player in onPrepare, zero until then; it becomes the max of both seek
     * bars, so bar progress and player positions share its units.
     */
    private int duration;
    /**
     * True from onComplete until the next seekAndPlay, onPrepare or onError; while set, a play tap
     * or a user drag restarts playback instead of resuming, and the progress loop pins the bar at
     * its max.
     */
    private boolean isCompleted = false;
    /**
     * Set once by the first play tap; until then no data source has been given to the player.
     */
    private boolean isStarted = false;

    public VideoPlayView2(Activity context, Video video) {
        super(context, context, false);
        this.video = video;
    }

    @Override
    public void initData() {
        videoView.setRtsp(false);
        // videoView is only assigned in initView, so initView has to run before this line.
        player = new PlayerCore(getActivity(), videoView);
        player.addListener(this);

        titleView.setText(video.videoTitle);
        fullTitleView.setText(video.videoTitle);

        RequestOptions options = new RequestOptions().placeholder(R.drawable.album_img_default_nor).centerCrop().format(DecodeFormat.PREFER_RGB_565)
                .error(R.drawable.album_img_default_nor).fallback(R.drawable.album_img_default_nor);

        // The options show the default album image while loading, on a load error and when
        // coverUrl is null; RGB_565 uses half the memory per pixel of ARGB_8888.
        ImageLoader.loadImageWithOptions(getActivity(), video.coverUrl, coverImage, false, options);
        initVolume();
        // Starts the self-rescheduling progress loop, which keeps running until the activity is
        // finishing.
        updateProgress();
    }

    @Override
    public void initView() {
        mTitleType1.setBackgroundColor(Color.BLACK);
        mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_cancel_nor_copy));
        mTitleType1.setLeftVisibility(0);
        mTitleType1.setRightIcon(getContext().getResources().getDrawable(R.drawable.icon_volume_0_nor));
        mTitleType1.setRightVisibility(0);

        titleBarContent = findViewById(R.id.rl_title_bar_content);
        titleBarFullLayout = findViewById(R.id.titlebarFullLayout);
        controlLayout = findViewById(R.id.controlLayout);
        controlFullLayout = findViewById(R.id.controlFullLayout);
        playerLayout = findViewById(R.id.ijkplayLayout);
        // Sizes are read in a posted runnable because a view reports 0 width and height until it
        // has been laid out; showPortrait restores exactly these values, so it needs this runnable
        // to have run.
        playerLayout.post(new Runnable() {
            @Override
            public void run() {
                originWidth = playerLayout.getWidth();
                originHeight = playerLayout.getHeight();
                screenWidth = DeviceInfoUtils.getScreenWidth(getContext());
                screenHeight = DeviceInfoUtils.getScreenHeight(getContext());
                Logger.log("Screen Size originWidth:" + originWidth + "   originHeight:" + originHeight
                        + "   screenWidth:" + screenWidth + "    screenHeight:" + screenHeight, LogLevel.DEBUG);
            }
        });

        titleView = (TextView) findViewById(R.id.titleTv);
        fullTitleView = (TextView) findViewById(R.id.titleFullTv);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        fullSeekBar = (SeekBar) findViewById(R.id.seekbar_full);
        coverImage = (ImageView) findViewById(R.id.imageView);
        playButton = (ImageView) findViewById(R.id.video_play_iv);
        fullPlayButton = (ImageView) findViewById(R.id.video_play_full_iv);
        videoView = (IjkVideoView) findViewById(R.id.ijk_video);
        // Keeps the display awake while the video view is shown.
        videoView.setKeepScreenOn(true);

        curTimeText = (TextView) findViewById(R.id.video_cur_time_tv);
        fullCurTimeText = (TextView) findViewById(R.id.video_cur_time_full_tv);
        totalTimeText = (TextView) findViewById(R.id.video_total_time_tv);
        fullTotalTimeText = (TextView) findViewById(R.id.video_total_time_full_tv);


        hideProgressBar();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.voiceVloiceFullIv:
            case R.id.iv_title_right:
                // Toggles mute; applyVolume then writes either 0 or savedVolume to the music
                // stream and swaps both icons.
                volumeOn = volumeOn ? false : true;
                applyVolume();
                break;
            case R.id.closeFullIv:
                // Leaving full screen forces portrait, and setOrientation swaps the layouts back.
                setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.video_play_iv:
            case R.id.video_play_full_iv:
                // When not playing, a tap has three outcomes: the first tap ever loads the source,
                // a tap after completion restarts from 0, and any other tap resumes.
                if(player.isPlaying() == true){//stop
                    pausePlayer();
                    playButton.setImageResource(R.drawable.play_icon_nor);
                    fullPlayButton.setImageResource(R.drawable.play_icon_nor);
                }
                else{//play
                    if(isStarted==false){
                        // Returns early because startPlayback switches the icons itself after a
                        // delay.
                        startPlayback();
                        return;
                    }
                    if(isCompleted){
                        playFromStart();
                    }
                    else{
                        resumeIfPaused();
                    }
                    playButton.setImageResource(R.drawable.play_stop_icon_nor);
                    fullPlayButton.setImageResource(R.drawable.play_stop_icon_nor);
                }
                break;
        }
    }

    private void playFromStart() {
        seekAndPlay(0);
    }

    /**
     * Clears isCompleted first so the progress loop stops pinning the bar at its max; for example,
     * after the video ends, a drag to 30000 seeks to 30000 and starts.
     */
    private void seekAndPlay(int msec) {
        isCompleted = false;
        player.seekTo(msec);
        player.start();
    }

    private void startPlayback() {
        isStarted = true;
        // Only hands over the source; the player is started in onPrepare once it is ready.
        player.setDataSource(video.videoUrl);
        // The icon switch runs on a timer, not on onPrepare, so the pause icon appears after 500
        // ms whether or not preparation has finished.
        delay(500, new Runnable() {
            @Override
            public void run() {
                playButton.setImageResource(R.drawable.play_stop_icon_nor);
                fullPlayButton.setImageResource(R.drawable.play_stop_icon_nor);
            }
        });
    }
    
    private void pausePlayer() {
        player.pause();
    }

    private void resumeIfPaused() {
        // Both onResume and the play button call this, so resume is skipped when the player is
        // already running.
        if(player.isPlaying()==false) {
            player.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player after the base class's teardown.
        player.release();
    }

    @Override
    public void onError() {
        // Clearing completion makes the next play tap resume rather than restart; the message
        // shown depends on whether the network is reachable.
        isCompleted = false;
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            showToast(getString(R.string.common_network_anomaly));
        } else {
            showNoNetworkDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
        unregisterSensor();
        // While muted this screen holds the music stream at 0, so the saved level is put back
        // while the screen is away; onResume mutes again through applyVolume.
        if (!volumeOn) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        }
    }

    @Override
    public void onPrepare() {
        // Both bars take the duration as max, so their progress values are player positions
        // directly.
        duration = player.getDuration();
        seekBar.setProgress(0);
        seekBar.setMax(duration);
        fullSeekBar.setProgress(0);
        fullSeekBar.setMax(duration);
        progressBar.setVisibility(View.GONE);
        // Playback starts automatically once prepared, and the cover image is hidden only after
        // that.
        player.start();
        coverImage.setVisibility(View.GONE);
        isCompleted = false;
        curTimeText.setText(MyUtil.stringForTime(0));
        fullCurTimeText.setText(MyUtil.stringForTime(0));
        totalTimeText.setText(MyUtil.stringForTime(duration));
        fullTotalTimeText.setText(MyUtil.stringForTime(duration));
    }

    @Override
    public void onComplete() {
        // Only the portrait bar is set here; seekBarListener mirrors the value to the full-screen
        // bar.
        seekBar.setProgress(duration);
        isCompleted = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeIfPaused();
        registerSensor();
        if (!volumeOn) {
            applyVolume();
        }
    }

    @Override
    public void setListener() {
        setOnClick(R.id.video_play_iv, this);
        setOnClick(R.id.video_play_full_iv, this);
        setOnClick(R.id.closeFullIv, this);
        setOnClick(R.id.iv_title_left, this);
        setOnClick(R.id.iv_title_right, this);
        setOnClick(R.id.voiceVloiceFullIv, this);
        // The video view uses the same click handler, but its id matches no case in onClick.
        videoView.setOnClickListener(this);
        // Both bars share one listener, so a change on either is copied to the other.
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        fullSeekBar.setOnSeekBarChangeListener(seekBarListener);
    }

    /**
     * Player area size at first layout and screen size, filled by the runnable posted in initView
     * and zero before it runs.
     */
    int originWidth, originHeight;
    int screenWidth, screenHeight;


    private void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
    }


    /**
     * Held in a field so that unregisterSensor can remove the same instance that registerSensor
     * added.
     */
    private OrientationListener orientationListener = new OrientationListener(new OrientationListener.OnOrientationChangeListener() {
        @Override
        public void orientationChanged(int orientation) {
            setOrientation(orientation);
        }
    });

    private void setOrientation(int orientation) {
        // Nothing happens when the requested orientation already matches, so repeated sensor
        // readings don't reapply layouts; a value outside the four cases still changes the
        // requested orientation but leaves the layout as is.
        if (getActivity().getRequestedOrientation() != orientation) {
            getActivity().setRequestedOrientation(orientation);
            switch (orientation) {
                case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                    showLandscape(orientation);
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                    showLandscape(orientation);
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                    showPortrait(orientation);
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                    showPortrait(orientation);
                    break;
            }
        }
    }

    private void showLandscape(int orientation) {
        setFullScreenFlag(true);
        titleView.setVisibility(View.GONE);
        titleBarContent.setVisibility(View.GONE);
        titleBarFullLayout.setVisibility(View.VISIBLE);
        controlLayout.setVisibility(View.GONE);
        controlFullLayout.setVisibility(View.VISIBLE);

        // Width and height are swapped: with sizes read in portrait, for example 1080x1920, the
        // landscape player becomes 1920 wide and 1080 high.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenHeight, screenWidth);
        playerLayout.setLayoutParams(params);
    }

    private void showPortrait(int orientation) {
        setFullScreenFlag(false);
        titleView.setVisibility(View.VISIBLE);
        titleBarContent.setVisibility(View.VISIBLE);
        titleBarFullLayout.setVisibility(View.GONE);
        controlLayout.setVisibility(View.VISIBLE);
        controlFullLayout.setVisibility(View.GONE);

        // Restores the player area measured at first layout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(originWidth, originHeight);
        playerLayout.setLayoutParams(params);
    }

    private void setFullScreenFlag(boolean fullscreen) {
        if (fullscreen) {
            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
            // FLAG_FULLSCREEN is changed through the window attributes while FLAG_LAYOUT_NO_LIMITS
            // goes through addFlags; the else branch reverses each one the same way.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getActivity().getWindow().setAttributes(attrs);
			getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().setAttributes(attrs);
			getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

    }

    /**
     * Level to restore on unmute and when the screen pauses while muted.
     */
    private int savedVolume;
    /**
     * False means this screen is holding the music stream at 0.
     */
    boolean volumeOn = true;

    private void initVolume() {
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int volumeMAX = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // A stream that is already at 0 starts muted; for example, savedVolume 0 gives volumeOn
        // false and the mute icon.
        volumeOn = savedVolume > 0;

        applyVolume();
    }

    private void applyVolume() {
        // Example: savedVolume 7 with volumeOn true writes 7; with volumeOn false it writes 0 but
        // keeps 7 for later.
        int volume = volumeOn ? savedVolume : 0;
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        int resId = volumeOn ? R.drawable.icon_volume_nor : R.drawable.icon_volume_0_nor;
        // Both volume icons are updated so the portrait and full-screen controls agree.
        setImage(R.id.iv_title_right, resId);
        setImage(R.id.voiceVloiceFullIv, resId);
    }

    public void unregisterSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(orientationListener);
            // Null marks the listener as unregistered, so a second call does nothing.
            sensorManager = null;
        }
    }

    public void registerSensor() {
        // Looked up again on each call; it pairs with unregisterSensor, which onPause calls.
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(orientationListener, sensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            Log.v("sensor..", "Sensors not supported");
        }
    }

    // re-reads the current system volume and refreshes the volume icons
    public boolean syncVolume() {
        // Example: when unmuted and a key drops the level from 3 to 0, savedVolume becomes 0 and
        // the mute icon shows; when muted with savedVolume 7 and a key raises the level to 2, 2 is
        // saved and the screen unmutes.
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // While muted the stream reads 0; a key that leaves it at 0 keeps the volume to restore.
        if (volumeOn || volume > 0) {
            savedVolume = volume;
            volumeOn = volume > 0;
        }
        applyVolume();
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps progress straight onto the music stream index with no scaling, so progress 5 sets
        // volume 5 whatever the bar's max.
        AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onPlay() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
    /**
     * Each run schedules the next one a second later, forming a polling loop that this check ends
     * once the activity is finishing; if the body throws, the exception is saved and the loop
     * stops, because the reschedule call is skipped.
     */
    private void updateProgress() {
        if(getActivity().isFinishing()){
            return;
        }
        delay(1000, new Runnable() {
            @Override
            public void run() {
                try {
                    int cur_time = player.getCurrentPosition();
                    if(isCompleted){ // 确保100%
                        int dur = seekBar.getMax();
                        seekBar.setProgress(dur);
                        curTimeText.setText(MyUtil.stringForTime(dur));
                        fullCurTimeText.setText(MyUtil.stringForTime(dur));
                    }
                    else{
                        curTimeText.setText(MyUtil.stringForTime(cur_time));
                        fullCurTimeText.setText(MyUtil.stringForTime(cur_time));
                        // Setting the portrait bar also updates the full-screen bar through
                        // seekBarListener, with fromUser false, so no seek happens.
                        seekBar.setProgress(cur_time);
                    }
                    updateProgress();
                } catch (Exception ex) {
                    CommonUtil.saveException(ex);
                }
            }
        });
    }

    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // detach the listeners while syncing both bars so the updates don't recurse
            VideoPlayView2.this.seekBar.setOnSeekBarChangeListener(null);
            VideoPlayView2.this.fullSeekBar.setOnSeekBarChangeListener(null);

            VideoPlayView2.this.fullSeekBar.setProgress(i);
            VideoPlayView2.this.seekBar.setProgress(i);

            VideoPlayView2.this.seekBar.setOnSeekBarChangeListener(seekBarListener);
            VideoPlayView2.this.fullSeekBar.setOnSeekBarChangeListener(seekBarListener);
            // Only a user drag seeks, while updates from the progress loop only mirror the value;
            // after completion seekAndPlay clears isCompleted and starts playing from the dragged
            // position.
            if (b) {
                if (VideoPlayView2.this.isCompleted) {
                    VideoPlayView2.this.seekAndPlay(i);
                } else {
                    VideoPlayView2.this.player.seekTo(i);
                }
            }
        }
    };

}
