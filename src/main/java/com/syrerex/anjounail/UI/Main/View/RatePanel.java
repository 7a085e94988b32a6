/*
 * Shows a row of six selectable options and keeps the selection as an int code, stored as each
 * TextView's tag: 0 for the free option and 11, 43, 32, 23, 34 for the others. A click reads the
 * code from the tag, notifies the RateListener and then highlights the view. selectRate and reset
 * change the highlight without notifying.
 */
package com.syrerex.anjounail.UI.Main.View;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.syrerex.anjounail.R;

/**
 * @ClassName RatePanel
 */
public class RatePanel extends PanelBase implements View.OnClickListener{

    /**
     * The currently highlighted view, which is set back to the gray style when another view is
     * highlighted.
     */
    private TextView selectedView ;
    private TextView freeRateTv ;
    private TextView rate11Tv ;
    private TextView rate43Tv ;
    private TextView rate32Tv ;
    private TextView rate23Tv ;
    private TextView rate34Tv ;

    private int selectedRate ;

    private RateListener callback ;

    public interface RateListener{
        void onRateSelected(int rate);
    }

    public RatePanel(View view) {
        this.view = view ;
        freeRateTv = view.findViewById(R.id.rateFreeTv);
        rate11Tv = view.findViewById(R.id.rate11Tv);
        rate43Tv = view.findViewById(R.id.rate43Tv);
        rate32Tv = view.findViewById(R.id.rate32Tv);
        rate23Tv = view.findViewById(R.id.rate23Tv);
        rate34Tv = view.findViewById(R.id.rate34Tv);

        freeRateTv.setTag(0);
        rate11Tv.setTag(11);
        rate43Tv.setTag(43);
        rate32Tv.setTag(32);
        rate23Tv.setTag(23);
        rate34Tv.setTag(34);

        freeRateTv.setOnClickListener(this);
        rate11Tv.setOnClickListener(this);
        rate43Tv.setOnClickListener(this);
        rate32Tv.setOnClickListener(this);
        rate23Tv.setOnClickListener(this);
        rate34Tv.setOnClickListener(this);

        // The free option starts highlighted, matching selectedRate's default of 0.
        highlightRate(freeRateTv);
    }

    private void highlightRate(TextView currentRate){
        Context context = currentRate.getContext();
        // Null only on the first call from the constructor, when there is nothing to un-highlight
        // yet.
        if (selectedView != null) {
            selectedView.setTextColor(context.getResources().getColor(R.color.color_979797));
            selectedView.setBackgroundResource(R.drawable.shape_trans_gray);
        }
        currentRate.setTextColor(context.getResources().getColor(R.color.color_000000));
        currentRate.setBackgroundResource(R.drawable.shape_trans_black);
        selectedView = currentRate;
    }

    public int getSelectedRate() {
        return selectedRate;
    }

    public void reset(){
        selectRate(0);
    }

    public void setCallback(RateListener callback) {
        this.callback = callback;
    }

    public void selectRate(int rate){
        // The code is stored even if it matches no option; in that case the previous highlight
        // stays.
        selectedRate = rate ;
        switch (rate) {
            case 0:
                highlightRate(freeRateTv);
                break;
            case 11:
                highlightRate(rate11Tv);
                break;
            case 43:
                highlightRate(rate43Tv);
                break;
            case 32:
                highlightRate(rate32Tv);
                break;
            case 23:
                highlightRate(rate23Tv);
                break;
            case 34:
                highlightRate(rate34Tv);
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // The cast works because the constructor set each view's tag to an Integer.
        int rate = (int) v.getTag();
        // The listener is told before selectRate runs, so during the callback getSelectedRate
        // still returns the previous code.
        if (callback != null) {
            callback.onRateSelected(rate);
        }
        selectRate(rate);
    }
}
