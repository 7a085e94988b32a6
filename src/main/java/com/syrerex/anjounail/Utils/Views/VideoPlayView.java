/*
 * Wraps an inflated video player layout and wires its controls to a VideoProgressController. The
 * controller drives the IjkVideoView and reports back through the PlaybackCallback methods at the
 * bottom, which move the seek bar, set the time labels and choose which controls show. Clicks on
 * play, pause, retry and fullscreen all pass through onClick; the fullscreen button hands the
 * orientation change to the PlayVideoPage. A single tap on the video area, found by a
 * GestureDetector, toggles the bottom bar. A shared Handler hides that bar five seconds after it
 * appears, and each new show clears any pending hide before scheduling another. The host forwards
 * its pause and destroy events to onPause and onDestroy.
 */
package com.syrerex.anjounail.Utils.Views;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.commonbase.Utils.Ijkplayer.media.IjkVideoView;
import com.android.commonbase.Utils.Utils.NavigationBarUtils;
import com.android.commonbase.Utils.Utils.OrientationUtils;
import com.android.commonbase.Utils.Utils.StatusBarUtils;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.android.commonbase.helper.anim.AnimationHelper;
import com.android.commonbase.log.VideoProgressController;
import com.syrerex.anjounail.Global.AppDirectories;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Community.detail.PlayVideoPage;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;

public class VideoPlayView implements VideoProgressController.PlaybackCallback, View.OnClickListener {

    private IjkVideoView ijk_video_player;
    private FrameLayout fl_video_content;
    private View mView;
    private ImageView iv_video_preview;
    private ImageView iv_video_playcontrol_pause;
    private ProgressBar pb_video_loading;
    private ImageView iv_video_playcontrol;
    private TextView tv_video_starttime;
    private SeekBar sb_video_process;
    private TextView tv_video_totaltime;
    private ImageView iv_video_fullscreen;

    private ImageView iv_video_retry;
    private RelativeLayout rl_video_bottomcontent;
    private VideoProgressController mVideoPlayHelp;
    private GestureDetector mGestureDetector;
    /**
     * Holds only the auto-hide runnables, so removeCallbacksAndMessages(null) cancels every
     * pending hide and nothing else.
     */
    private Handler mHandler = new Handler();
    private PlayVideoPage mPlayVideoImpl;
    private Activity mActivity;
    private Context mContext;
    /**
     * Kept so retry can reload the same source.
     */
    private String mPath;


    public VideoPlayView(Activity act, Context context, PlayVideoPage playVideoImpl) {
        // Inflated with no parent, so the host must add getView() to its own hierarchy.
        mView = LayoutInflater.from(context).inflate(R.layout.view_video_player, null);
        fl_video_content = (FrameLayout) mView.findViewById(R.id.fl_video_content);
        ijk_video_player = (IjkVideoView) mView.findViewById(R.id.ijk_video_player);
        iv_video_preview = (ImageView) mView.findViewById(R.id.iv_video_preview);
        iv_video_playcontrol_pause = (ImageView) mView.findViewById(R.id.iv_video_playcontrol_pause);
        pb_video_loading = (ProgressBar) mView.findViewById(R.id.pb_video_loading);
        iv_video_playcontrol = (ImageView) mView.findViewById(R.id.iv_video_playcontrol);
        tv_video_starttime = (TextView) mView.findViewById(R.id.tv_video_starttime);
        sb_video_process = (SeekBar) mView.findViewById(R.id.sb_video_process);
        tv_video_totaltime = (TextView) mView.findViewById(R.id.tv_video_totaltime);
        iv_video_fullscreen = (ImageView) mView.findViewById(R.id.iv_video_fullscreen);
        iv_video_retry = (ImageView) mView.findViewById(R.id.iv_video_retry);
        rl_video_bottomcontent = (RelativeLayout) mView.findViewById(R.id.rl_video_bottomcontent);
        mActivity = act;
        mContext = context;
        // The controller gets the seek bar, preview image and loading spinner directly, plus this
        // object as its callback. It is also given a preview.jpg path in the app's temp directory.
        mVideoPlayHelp = new VideoProgressController(mActivity, ijk_video_player, sb_video_process, iv_video_preview,
                pb_video_loading, VideoPlayView.this, AppDirectories.getInstance().getTempDir(true) + "/preview.jpg");
        iv_video_playcontrol.setOnClickListener(this);
        iv_video_retry.setOnClickListener(this);
        iv_video_fullscreen.setOnClickListener(this);
        iv_video_playcontrol_pause.setOnClickListener(this);
        // Only onSingleTapConfirmed in the double-tap listener does anything. It fires after the
        // detector has ruled out a second tap, so a tap toggles the bar with a short delay.
        mGestureDetector = new GestureDetector(context, new gestureListener());
        mGestureDetector.setOnDoubleTapListener(new doubleTapListener());
        mPlayVideoImpl = playVideoImpl;
        fl_video_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mGestureDetector.onTouchEvent(motionEvent);
                // Returning true consumes the ACTION_DOWN, which keeps the following events of the
                // gesture coming to this listener and so to the detector.
                return true;
            }
        });
    }

    // Hides the bottom controls again after 5 seconds
    private void controlShow() {
        // The bar is hidden only if it is still visible after five seconds. The pause icon
        // disappears once the hide animation ends, not at once.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rl_video_bottomcontent.getVisibility() == View.VISIBLE) {
                    rl_video_bottomcontent.setVisibility(View.GONE);
                    rl_video_bottomcontent.startAnimation(AnimationHelper.createHideAnimation(new AnimationHelper.AnimationCallback() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            iv_video_playcontrol_pause.setVisibility(View.GONE);
                            rl_video_bottomcontent.clearAnimation();
                        }

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationFinish() {

                        }
                    }));
                }
            }
        }, 5000);
    }

    public void exitFullscreen() {
        try {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            StatusBarUtils.setStatusBarHidden(mActivity, false);
            NavigationBarUtils.setHideNavigationFlags(mContext, mActivity.getWindow());
            // 16:9 video area
            int videoHeight = (int) (DeviceInfoUtils.getScreenWidth(mContext) * 0.5625f);
            // On a screen 1080 px wide the height is (int)(1080 × 0.5625) = 607 px.
            fl_video_content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight));
        } catch (Exception e) {
            // Errors are recorded rather than thrown, so an orientation or bar-flag failure leaves
            // the layout unchanged.
            CommonUtil.saveException(e);
        }
    }

    public void fullScreen() {
        try {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            StatusBarUtils.setStatusBarHidden(mActivity, true);
            NavigationBarUtils.setImmersiveFlags(mContext, mActivity.getWindow());
            fl_video_content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }
    }

    private class doubleTapListener implements GestureDetector.OnDoubleTapListener {


        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            try {
                // A visible large play button means playback is initialising or paused, so taps do
                // not toggle the bottom bar in that state.
                if (iv_video_playcontrol.getVisibility() == View.VISIBLE) {
                    return false;
                }
                if (rl_video_bottomcontent.getVisibility() == View.VISIBLE) {
                    rl_video_bottomcontent.setVisibility(View.GONE);
                    // On hide the pause icon goes at once; on show it appears only after the show
                    // animation ends.
                    iv_video_playcontrol_pause.setVisibility(View.GONE);
                    rl_video_bottomcontent.startAnimation(AnimationHelper.createHideAnimation(new AnimationHelper.AnimationCallback() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            rl_video_bottomcontent.clearAnimation();
                        }

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationFinish() {

                        }
                    }));
                } else {
                    rl_video_bottomcontent.setVisibility(View.VISIBLE);
                    rl_video_bottomcontent.startAnimation(AnimationHelper.createShowAnimation(new AnimationHelper.AnimationCallback() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            iv_video_playcontrol_pause.setVisibility(View.VISIBLE);
                            rl_video_bottomcontent.clearAnimation();
                        }

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationFinish() {

                        }
                    }));
                    // Cancelling first means repeated taps restart the five-second countdown
                    // instead of stacking several hides.
                    mHandler.removeCallbacksAndMessages(null);
                    controlShow();
                }
            } catch (Exception e) {
                CommonUtil.saveException(e);
            }
            // The return value is ignored, because the touch listener consumes every event itself.
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent motionEvent) {
            return false;
        }
    }

    /**
     * Does nothing but return fixed values; the detector needs this listener to exist, and taps
     * are handled in doubleTapListener.
     */
    private class gestureListener implements GestureDetector.OnGestureListener {


        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            return true;
        }
    }


    public View getView() {
        return mView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_video_fullscreen:
                // The orientation is read from the activity's current configuration; any value
                // other than portrait or landscape does nothing.
                if (OrientationUtils.getOrientation(mActivity) == Configuration.ORIENTATION_PORTRAIT) {
                    mPlayVideoImpl.enterLandscape();
                } else if (OrientationUtils.getOrientation(mActivity) == Configuration.ORIENTATION_LANDSCAPE) {
                    mPlayVideoImpl.enterPortrait();
                }
                break;
            case R.id.iv_video_playcontrol:
                // Resuming also starts the auto-hide timer, since uiLoadStart shows the bottom bar
                // without scheduling one.
                mVideoPlayHelp.resumePlayback();
                mHandler.removeCallbacksAndMessages(null);
                controlShow();
                break;
            case R.id.iv_video_playcontrol_pause:
                // Pausing does not cancel a pending auto-hide; uiLoadPause hides the bar anyway.
                mVideoPlayHelp.pauseAndCapture();
                break;
            case R.id.iv_video_retry:
                // Reloads the stored path into the controller before resuming, so retry replays
                // the last source set through setVideoPath.
                setVideoPath(mPath);
                mVideoPlayHelp.resumePlayback();
                break;
            default:
                break;
        }
    }


    /**
     * Cancels only the pending auto-hide runnables so none runs after the host is gone; the
     * controller and player are left untouched.
     */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onPause() {
        mVideoPlayHelp.pauseAndCapture();
    }


    /**
     * The path is stored before being passed on, so later retries use it.
     */
    public void setVideoPath(String videoPath) {
        mPath = videoPath;
        mVideoPlayHelp.setVideoPath(videoPath);
    }

    @Override
    public void updateProcess(int process) {
        sb_video_process.setProgress(process);
    }

    @Override
    public void updateStartTime(String starttime) {
        // Empty or null text is ignored, so the label keeps its last value.
        if (!TextUtils.isEmpty(starttime)) {
            tv_video_starttime.setText(starttime);
        }
    }

    @Override
    public void updateTotalTime(String totaltime) {
        if (!TextUtils.isEmpty(totaltime)) {
            tv_video_totaltime.setText(totaltime);
        }
    }

    @Override
    public void uiLoadFail() {
        // After a failure only the retry button is left visible, and tapping it is the one way
        // back to playback from this view.
        iv_video_retry.setVisibility(View.VISIBLE);
        rl_video_bottomcontent.setVisibility(View.GONE);
        iv_video_playcontrol_pause.setVisibility(View.GONE);
        iv_video_playcontrol.setVisibility(View.GONE);
    }

    @Override
    public void uiLoadInit() {
        // Initial state: the large play button with the normal play image, no bottom bar, no
        // retry.
        rl_video_bottomcontent.setVisibility(View.GONE);
        iv_video_playcontrol.setVisibility(View.VISIBLE);
        iv_video_playcontrol.setImageResource(R.drawable.video_btn_play_nor);
        iv_video_retry.setVisibility(View.GONE);
    }

    @Override
    public void uiLoadPause() {
        // Back to the large play button; the bottom bar and pause icon are hidden, and taps on the
        // video area are then ignored.
        iv_video_playcontrol.setImageResource(R.drawable.video_btn_play_nor);
        rl_video_bottomcontent.setVisibility(View.GONE);
        iv_video_playcontrol_pause.setVisibility(View.GONE);
        iv_video_playcontrol.setVisibility(View.VISIBLE);
    }

    @Override
    public void uiLoadStart() {
        // Shows the bottom bar and pause icon and hides the large play button, which lets taps
        // toggle the bar.
        rl_video_bottomcontent.setVisibility(View.VISIBLE);
        iv_video_playcontrol_pause.setVisibility(View.VISIBLE);
        iv_video_playcontrol.setVisibility(View.GONE);
    }

    /**
     * No UI change here; the other callbacks set the visibility of every control.
     */
    @Override
    public void uiLoadSuccess() {

    }
}
