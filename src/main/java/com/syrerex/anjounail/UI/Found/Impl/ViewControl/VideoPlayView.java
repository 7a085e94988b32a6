/*
 * Shows an inline video on a detail page and keeps its play button, seek bar and time label in
 * step with a PlayerCore bound to the IjkVideoView. The constructor finds the views, wires the
 * click and seek listeners, then creates the player and loads the cover image with Glide. Whether
 * the cover loads or fails, that callback starts playback, reads the music volume and begins a
 * one-second poll that refreshes progress. Player callbacks set the duration and the isComplete
 * flag, which the play button and the seek bar read to choose between resume, restart and seek.
 * The host must forward onPause, onResume and onDestroy.
 */
package com.syrerex.anjounail.UI.Found.Impl.ViewControl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.commonbase.Utils.Ijkplayer.media.IjkVideoView;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.android.commonbase.log.PlayerCore;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Api.AResponse.model.ArticleDetail;
import com.syrerex.anjounail.Model.Home.Video;
import com.syrerex.anjounail.UI.AI.AView.BaseView;
import com.syrerex.anjounail.UI.Home.UgcVideoPlayActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.Utils.CommonUtil.MyUtil;

public class VideoPlayView extends BaseView implements View.OnClickListener, PlayerCore.PlayerListener, SeekBar.OnSeekBarChangeListener {

    private final String TAG = "VideoPlayView";
    private Context mContext;
    private Activity mActivity;
    private ProgressBar progressBar;
    private IjkVideoView ijkVideoView;
    private ImageView imageView, video_play_iv, video_play_full_iv;
    private SeekBar seekbar;
    /**
     * Duration from PlayerCore.getDuration, read in onPrepare; it is also the seek bar's max, so
     * positions and seek bar progress share one unit.
     */
    private int mTotalTime;
    private PlayerCore mPlayerManager;
    /**
     * Set by onComplete and cleared by restart, onPrepare and onError; while true, the poll pins
     * the bar to its max and the play button restarts instead of resuming.
     */
    private boolean isComplete = false;
    /**
     * Set on the first start so that neither the cover callback nor a later click sets the data
     * source twice.
     */
    private boolean hasPlay = false;
    private MBaseImpl mImpl;
    private ArticleDetail mArticleDetail;
    private TextView curTimeFullTv;
    private SensorManager mSensorManager;
    private AudioManager mAudioManager;
    int currentVoice;
    boolean isOpenVoice = true;
    private View ijkplayLayout;

    /**
     * Order matters: setLinstener and initData use views that initView looks up, and initData
     * needs the views in place before the player is created.
     */
    public VideoPlayView(Context context, View view, MBaseImpl impl, ArticleDetail articleDetail) {
        super(view);
        mContext = context;
        mActivity = (Activity) context;
        mImpl = impl;
        mArticleDetail = articleDetail;
        initView();
        setLinstener();
        initData();
    }

    /**
     * The icon changes to the playing state only after a 500 ms delay through mImpl, not at once.
     */
    private void firstPlay() {
        ijkVideoView.setVisibility(View.VISIBLE);
        hasPlay = true;
        mPlayerManager.setDataSource(ImageLoader.resolveUrl(mArticleDetail.videoUrl));
        mImpl.delay(500, new Runnable() {
            @Override
            public void run() {
                video_play_iv.setImageResource(R.drawable.play_stop_icon_nor);//play
            }
        });
    }

    private void initPlay() {
        progressBar.setVisibility(View.GONE);
    }

    private void initView() {
        ijkplayLayout = findViewById(R.id.ijkplayLayout);
        // Posted so the sizes are read after layout; read directly here, getWidth and getHeight
        // would still be zero.
        ijkplayLayout.post(new Runnable() {
            @Override
            public void run() {
                originWidth = ijkplayLayout.getWidth();
                originHeight = ijkplayLayout.getHeight();
                screenWidth = DeviceInfoUtils.getScreenWidth(mContext);
                screenHeight = DeviceInfoUtils.getScreenHeight(mContext);
                Logger.log("Screen Size originWidth:" + originWidth
                        + "   originHeight:" + originHeight
                        + "   screenWidth:" + screenWidth
                        + "    screenHeight:" + screenHeight, LogLevel.DEBUG);
            }
        });
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        seekbar = (SeekBar) findViewById(R.id.seekbar);
        imageView = (ImageView) findViewById(R.id.imageView);
        video_play_iv = (ImageView) findViewById(R.id.video_play_iv);
        video_play_full_iv = (ImageView) findViewById(R.id.video_play_full_iv);

        ijkVideoView = (IjkVideoView) findViewById(R.id.ijk_video);
        ijkVideoView.setKeepScreenOn(true);
        curTimeFullTv = (TextView) findViewById(R.id.video_time_tv);
        initPlay();
    }

    private void initVoice() {
        //初始化音量值
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int maxVoice = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVoice = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (currentVoice > 0) {
            isOpenVoice = true;
        } else {
            isOpenVoice = false;
        }
    }

    private void pauseVideo() {
        mPlayerManager.pause();
    }

    /**
     * Schedules itself again after every tick, so one call starts a loop that ends only when the
     * activity is finishing or a tick throws, since the catch does not reschedule.
     */
    private void readPlayProgress() {
        if (mActivity.isFinishing()) return;
        mImpl.delay(1000, new Runnable() {
            @Override
            public void run() {
                try {
                    int curTime = mPlayerManager.getCurrentPosition();
                    // After completion, the player's position may differ from the duration, so the
                    // bar and label are pinned to the max instead.
                    if (isComplete) {
                        int progress = seekbar.getMax();
                        seekbar.setProgress(progress);
                        curTimeFullTv.setText(MyUtil.stringForTime(progress) + "/" + MyUtil.stringForTime(mTotalTime));
                    } else {
                        curTimeFullTv.setText(MyUtil.stringForTime(curTime) + "/" + MyUtil.stringForTime(mTotalTime));
                        seekbar.setProgress(curTime);
                    }
                    readPlayProgress();
                } catch (Exception e) {
                    CommonUtil.saveException(e);
                }
            }
        });
    }

    private void restart() {
        restart(0);
    }

    /**
     * 重新播放
     */
    private void restart(int second) {
        isComplete = false;
        mPlayerManager.seekTo(second);
        mPlayerManager.start();
    }

    private void resumeVideo() {
        // Only calls resume when the player is stopped, so a resume from the host lifecycle is
        // ignored while the video is playing.
        if (!mPlayerManager.isPlaying()) {
            mPlayerManager.resume();
        }
    }

    private void setLinstener() {
        setOnClick(R.id.video_play_iv, this);
        setOnClick(R.id.video_play_full_iv, this);
        setOnClick(R.id.closeFullIv, this);
        setOnClick(R.id.iv_title_left, this);
        setOnClick(R.id.iv_title_right, this);
        setOnClick(R.id.voiceVloiceFullIv, this);
        ijkVideoView.setOnClickListener(this);
        // The seek bar gets the listener field below, not this class's own seek bar methods.
        seekbar.setOnSeekBarChangeListener(listener);
    }

    public void initData() {

        ijkVideoView.setRtsp(false);
        mPlayerManager = new PlayerCore(mActivity, ijkVideoView);
        mPlayerManager.addListener(this);

        RequestOptions options = new RequestOptions();
        options = options.placeholder(R.drawable.album_img_default_nor).centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .error(R.drawable.album_img_default_nor).fallback(R.drawable.album_img_default_nor);

        // Playback, the volume read and progress polling all start here, once the cover bitmap is
        // ready or has failed to load.
        Glide.with(mContext).asBitmap().load(ImageLoader.resolveUrl(mArticleDetail.videoFallsLitimgUrl)).apply(options).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Height follows the cover's aspect ratio at full screen width. For example, a
                // 1280x720 cover on a 1080-pixel-wide screen gives a ratio of 0.5625 and a height
                // of 607, and the root view becomes 707.
                float bitmapRatio = (float) resource.getHeight() / (float) resource.getWidth();
                int width = DeviceInfoUtils.getScreenWidth(mContext);
                int height = (int) (width * bitmapRatio);
                Log.i(TAG, "width:" + width + ",height:" + height);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = height + 100;
                view.setLayoutParams(layoutParams);

                // These casts assume ijkplayLayout sits in a LinearLayout and imageView in a
                // FrameLayout; any other parent throws ClassCastException.
                LinearLayout.LayoutParams ijkPlayParams = (LinearLayout.LayoutParams) ijkplayLayout.getLayoutParams();
                ijkPlayParams.height = height;
                ijkplayLayout.setLayoutParams(ijkPlayParams);

                FrameLayout.LayoutParams paramsIv = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                paramsIv.width = width;
                paramsIv.height = height;
                imageView.setLayoutParams(paramsIv);

                imageView.setImageBitmap(resource);

                if (!hasPlay) {
                    firstPlay();
                }
                initVoice();
                readPlayProgress();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (!hasPlay) {
                    firstPlay();
                }
                initVoice();
                readPlayProgress();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The full-screen case hands the current seek bar position to UgcVideoPlayActivity so it
        // can continue from there. The play button pauses if the video is playing, starts it the
        // first time, restarts it from 0 after completion, and resumes it otherwise.
        switch (v.getId()) {
            case R.id.video_play_full_iv:
                Video video = new Video("", "", mArticleDetail.videoFallsUrl, ImageLoader.resolveUrl(mArticleDetail.videoUrl));
                video.progress = seekbar.getProgress();
                UgcVideoPlayActivity.start(mActivity, video);
                break;
            case R.id.video_play_iv:
                if (mPlayerManager.isPlaying()) {
                    pauseVideo();
                    video_play_iv.setImageResource(R.drawable.play_icon_nor);
                    return;
                }
                if (!hasPlay) {
                    firstPlay();
                    return;
                } else {
                    if (isComplete) {
                        restart();
                    } else {
                        resumeVideo();
                    }
                    video_play_iv.setImageResource(R.drawable.play_stop_icon_nor);
                }
                break;
        }
    }

    @Override
    public void onComplete() {
        Log.i(TAG, "onComplete");
        // Moves the bar to the end at once; the flag then makes each poll tick keep it there until
        // a restart.
        seekbar.setProgress(mTotalTime);
        isComplete = true;
    }

    public void onDestroy() {
        mPlayerManager.release();
    }

    @Override
    public void onError() {
        Log.i(TAG, "onError");
        isComplete = false;
        // A network that is still available points to a playback failure, so a toast is shown;
        // with no network, the no-network dialog is shown instead.
        if (NetworkUtils.isNetworkAvailable(mActivity)) {
            mImpl.showToast(mContext.getString(R.string.common_network_anomaly));
        } else {
            mImpl.showNoNetworkDialog();
        }
    }

    @Override
    public void onLoading() {
        Log.i(TAG, "onLoading");
    }

    public void onPause() {
        pauseVideo();
    }

    @Override
    public void onPlay() {
        Log.i(TAG, "onPlay");
    }

    @Override
    public void onPrepare() {
        Log.i(TAG, "onPrepare");
        // The duration is only known once the player is prepared. Progress is reset before the max
        // is set, and the cover image is hidden when playback starts.
        mTotalTime = mPlayerManager.getDuration();
        seekbar.setProgress(0);
        seekbar.setMax(mTotalTime);
        progressBar.setVisibility(View.GONE);
        mPlayerManager.start();
        imageView.setVisibility(View.GONE);
        isComplete = false;
        curTimeFullTv.setText(MyUtil.stringForTime(0) + "/" + MyUtil.stringForTime(mTotalTime));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    public void onResume() {
        resumeVideo();
    }

    SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int curTime, boolean fromUser) {
            // Detaching the listener around setProgress stops that call from calling this method
            // again. Poll ticks also reach this method with fromUser false, so only drags seek the
            // player.
            seekbar.setOnSeekBarChangeListener(null);
            seekbar.setProgress(curTime);
            seekbar.setOnSeekBarChangeListener(listener);
            if (fromUser) {
                // A drag after the end restarts playback from the dragged point, because a plain
                // seek would leave the finished player stopped.
                if (isComplete) {
                    restart(curTime);
                } else {
                    mPlayerManager.seekTo(curTime);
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

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Filled by the post in initView once the player layout and screen sizes are known.
     */
    int originWidth;
    int originHeight;
    int screenWidth;
    int screenHeight;
}
