/*
 * Plays one video from a given URL in a preview screen and lets the user delete it. initView binds
 * the views, and initData builds a PlayerCore over the IjkVideoView and starts loading. The player
 * reports back through the PlayerListener methods, where onPrepare hides the spinner and starts
 * playback. The delete button pauses playback and opens a two-button dialog; confirming calls the
 * supplied FinishCallback with an empty string and closes the screen. Pause, resume and destroy of
 * the host are forwarded to the player, so initData must have run before any of them.
 */
package com.syrerex.anjounail.UI.Home.comment;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Ijkplayer.media.IjkVideoView;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.log.PlayerCore;
import com.android.commonbase.toast.CommonDialog;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

/**
 * @ClassName VideoPreviewView
 * @PackageName com.syrerex.anjounail.UI.Home.comment
 */
public class VideoPreviewView<T extends MBasePresenter> extends MBaseImpl<T> implements
        PlayerCore.PlayerListener{

    private View playLayout ;
    int originWidth ;
    int originHeight ;
    int screenWidth ;
    int screenHeight ;
    private IjkVideoView videoView ;
    private ProgressBar progressBar ;

    private TextView selectNumText ;
    private ImageView checkImage ;
    private PlayerCore player ;

    private String videoUrl ;
    private BaseActivity.FinishCallback activityCallback ;

    public VideoPreviewView(Activity activity, String videoUrl ,BaseActivity.FinishCallback activityCallback) {
        super(activity, activity, false);
        this.videoUrl = videoUrl ;
        this.activityCallback = activityCallback ;
    }

    @Override
    public void initData() {
        // Runs after initView, because videoView is only assigned there. The player is created
        // here and registers this class as its listener, so prepare and error events come back to
        // the methods below.
        videoView.setRtsp(false);
        player = new PlayerCore(getActivity(), videoView);
        player.addListener(this);
        playVideo();
    }

    @Override
    public void initView() {

        // The top bar is reused for this screen: the counter text is blanked and the check icon
        // becomes a delete button.
        selectNumText = (TextView) findViewById(R.id.selectNumTv);
        selectNumText.setText("");

        checkImage = (ImageView) findViewById(R.id.checkIv);
        checkImage.setImageResource(R.drawable.nav_btn_delete_nor);

        playLayout = findViewById(R.id.ijkplayLayout);
        // Width and height are read in a posted Runnable because they are still zero before the
        // first layout pass; the values, together with the screen size, are only logged here.
        playLayout.post(new Runnable() {
            @Override
            public void run() {
                originWidth = playLayout.getWidth();
                originHeight = playLayout.getHeight();
                screenWidth = DeviceInfoUtils.getScreenWidth(getContext());
                screenHeight = DeviceInfoUtils.getScreenHeight(getContext());
                Logger.log("Screen Size" + " originWidth:" + originWidth + "   originHeight:" + originHeight + "   screenWidth:" + screenWidth + "    screenHeight:" + screenHeight, LogLevel.INFO);
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        videoView = (IjkVideoView) findViewById(R.id.ijk_video);
        videoView.setKeepScreenOn(true);
        // The bar starts hidden and is shown only by playVideo while the source loads.
        hideProgress();
    }

    @Override
    public void setListener() {
        setOnClick(R.id.backIv, this);
        setOnClick(R.id.checkIv, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backIv :
                finish();
                break;

            case R.id.checkIv :
                showDeleteDialog();
                break;
        }
    }

    private void showDeleteDialog() {
        // Playback stays paused while the dialog is open; cancel resumes it, while confirm leaves
        // it paused because the screen finishes.
        pausePlayer();
        String msg = getContext().getResources().getString(R.string.ugc_video_confirm_delete);
        String btnText = getContext().getResources().getString(R.string.comment_delete);
        CommonDialog dialog = showTwoBtnDialog("", msg, getContext().getResources().getString(R.string.common_cancel), btnText);
        dialog.setCancelListener(new CommonDialog.DialogButtonListener() {
            @Override
            public void onClickListener(int which, CommonDialog dialog) {
                resumePlayer();
                dialog.dismiss();
            }
        });
        dialog.setConfirmListener(new CommonDialog.DialogButtonListener() {
            @Override
            public void onClickListener(int which, CommonDialog dialog) {
                dialog.dismiss();
                // The caller is notified with an empty string first, and only then is this screen
                // closed.
                activityCallback.finish("");
                finish();
            }
        });
        dialog.showDialog();
    }

    /**
     * The spinner stays visible until onPrepare; setDataSource only begins loading, and playback
     * is started from onPrepare.
     */
    private void playVideo() {
        progressBar.setVisibility(View.VISIBLE);
        player.setDataSource(videoUrl);
    }

    @Override
    public void onPlay() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onPrepare() {
        progressBar.setVisibility(View.GONE);
        player.start() ;
    }

    @Override
    public void onError() {
        // If a network is available, the error is reported as a toast; without one, the no-network
        // dialog is shown instead.
        if(NetworkUtils.isNetworkAvailable(getActivity()))
            showToast(getString(R.string.common_network_anomaly));
        else
            showNoNetworkDialog();
    }

    @Override
    public void onComplete() {

    }

    private void hideProgress(){
        progressBar.setVisibility(View.GONE);
    }

    private void pausePlayer(){
        player.pause();
    }

    private void resumePlayer(){
        // The check means a resume from onResume or from the cancel button does nothing when the
        // player is already running.
        if (!player.isPlaying()){
            player.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player created in initData, after the base teardown has run.
        player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayer();
    }
}
