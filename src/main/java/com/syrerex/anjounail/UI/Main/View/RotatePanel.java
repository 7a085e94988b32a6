/*
 * Maps a ProgressDIY slider to an angle from -90 to 90 degrees, with the centre at 0, and adds two
 * buttons that request a fixed 90-degree turn left or right. Slider drags and button taps both go
 * to one RotateListener, which tells them apart by the isProgressChange flag. setAngle moves the
 * slider without notifying.
 */
package com.syrerex.anjounail.UI.Main.View;

import android.view.View;
import android.widget.ImageView;

import com.syrerex.anjounail.R;

/**
 * @ClassName RotatePanel
 */
public class RotatePanel extends PanelBase implements View.OnClickListener,ProgressDIY.OnSeekListener{

    private ImageView leftRotateIv ;
    private ImageView rightRotateIv ;
    private ProgressDIY rotateBar ;
    private RotateListener callback ;

    public interface RotateListener{
        //deltaDegree,isProgressBar, endTouch
        void onRotateChanged(float deltaDegree,boolean isProgressChange,boolean touchEnd) ;

    }

    public RotatePanel(View view) {
        this.view = view  ;
        rightRotateIv = view.findViewById(R.id.rightRoateTv);
        leftRotateIv = view.findViewById(R.id.leftRoateTv);
        rotateBar = view.findViewById(R.id.valueDiybar);
        leftRotateIv.setTag(0);
        rightRotateIv.setTag(1);
        leftRotateIv.setOnClickListener(this);
        rightRotateIv.setOnClickListener(this);
        rotateBar.setOnSeekBarChangeListener(this);
    }

    public void resetRotate(){
        setAngle(0);
    }

    /**
     *  设置角度，-90 到 90 对应进度条的 0 到最大值
     * @param angle
     */
    public void setAngle(float angle) {
        // Example with max 100: angle 45 gives (45+90)/180*100 = 75, and angle -90 gives 0.
        float p = (angle+90) / 180 * rotateBar.getMax();
        rotateBar.setProgress(p);
    }

    @Override
    public void onProgressChanged(ProgressDIY seekBar, float progress, boolean fromUser) {
        if (callback != null) {
            float num = seekBar.getMax() / 2f ;
            // This is the inverse of setAngle: progress 75 gives (75-50)/50*90 = 45. fromUser,
            // which is true only on release, is passed as touchEnd.
            callback.onRotateChanged((progress-num)/num*90,true,fromUser);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.leftRoateTv:

                if (callback != null) {
                    // The buttons send a fixed -90 or 90 with touchEnd true, and they do not move
                    // the slider.
                    callback.onRotateChanged(-90,false,true);
                }
                break;

            case R.id.rightRoateTv:
                if (callback != null) {
                    callback.onRotateChanged(90,false,true);

                }
                break;

                default:
                    break;
        }

    }

    public void setCallback(RotateListener callback) {
        this.callback = callback;
    }
}
