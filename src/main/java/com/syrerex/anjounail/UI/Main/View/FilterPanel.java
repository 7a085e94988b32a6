/*
 * Drives a ProgressDIY slider for a filter value, shows the number in a text view and passes
 * whole-number values to a FilterListener. The mode decides the mapping: in mode 8 the reported
 * value is centred on zero, while in other modes the raw position is reported and only the text is
 * centred. setModeAndValue and resetValue move the slider without calling the listener.
 */
package com.syrerex.anjounail.UI.Main.View;

import android.view.View;
import android.widget.TextView;

import com.syrerex.anjounail.R;

/**
 * @ClassName FilterPanel
 */
public class FilterPanel extends PanelBase implements ProgressDIY.OnSeekListener{

    private TextView valueText ;
    private ProgressDIY progressBar ;
    private int mode ;
    /**
     * Time of the last delivered callback, used to limit drag updates to one per 50 ms.
     */
    long lastUpdateTime = 0 ;
    private FilterListener callback ;
    public  interface FilterListener{
        //value,isUserDrag
        void onFilterChanged(float value,boolean isUserDrag);
    }

    public FilterPanel(View view) {
        this.view = view ;
        progressBar = view.findViewById(R.id.progressBarFilter) ;
        progressBar.setOnSeekBarChangeListener(this);
        valueText = view.findViewById(R.id.filterValueTv) ;

    }

    private void showValue(float value){
        // Example with max 100: in mode 8 a value of 23 is shown as 23, while in any other mode a
        // value of 73 is shown as 23.
        if (mode == 8) {
            valueText.setText(String.valueOf((int) (value)));
        } else {
            //以中间值为 0 显示
            float tempValue = value - progressBar.getMax() / 2f;
            valueText.setText(String.valueOf((int) (tempValue)));
        }
    }

    //重置滤镜强度
    public void resetValue (){
        // Switches to mode 4 and puts the slider in the middle, so the text shows 0.
        mode = 4 ;
        setModeAndValue(mode,progressBar.getMax() / 2f);
    }

    public  void setModeAndValue(int mode,float value){
        this.mode = mode ;
        showValue(value);
        if (mode == 8) {
            // Mode 8 values are centred, so a value of 23 becomes slider position 73 when max is
            // 100.
            float tempValue = value + progressBar.getMax() / 2f ;
            progressBar.setProgress(tempValue);
        } else {
            progressBar.setProgress(value);
        }
    }

    @Override
    public void onProgressChanged(ProgressDIY seekBar, float progress, boolean fromUser) {
        //取整
        float realProgress = (float) Math.floor(progress);
        if (mode == 8) {
            //标注参数范围，中间为 0
            realProgress = realProgress - progressBar.getMax() / 2f ;
        }
        //转换好数值后，直接显示进度
        showValue(realProgress);
        // During a drag fromUser is false and updates are throttled. The release event has
        // fromUser true, so the final value is always delivered.
        if (System.currentTimeMillis() - lastUpdateTime > 50 || fromUser) {
            lastUpdateTime = System.currentTimeMillis();
            if (callback != null) {
                callback.onFilterChanged(realProgress,fromUser);
            }
        }
    }

    public void setCallback(FilterListener callback) {
        this.callback = callback;
    }

}
