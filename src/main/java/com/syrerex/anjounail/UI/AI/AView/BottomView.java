/*
 * A two-tab bottom bar that tracks the selected tab, with 0 for key nail and 1 for shape nail. On
 * a change it swaps both tabs' icons and text colors, then notifies the callback. reset restores
 * tab 0's look without notifying anyone.
 */
package com.syrerex.anjounail.UI.AI.AView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;

/**
 * 当作view
 */
public class BottomView extends BaseView implements View.OnClickListener{


    private static final int TAB_KEY_NAIL = 0;//关键美甲
    private static final int TAB_SHAPE_NAIL = 1;//造型美甲

    private ICallback callback;

    /**
     * The constructor sets no icons or colors, so until the first click or reset the look comes
     * from the layout.
     */
    private int mCurrentTab = 0;

    private ImageView keynailIv;
    private ImageView shapenailIv;
    private TextView keynailTv;
    private TextView shapenailTv;
    private View keynailLayout;
    private View shapenailLayout;

    public BottomView(View view){
        super(view);
        keynailIv = (ImageView) findViewById(R.id.keynailIv);
        shapenailIv = (ImageView) findViewById(R.id.shapenailIv);
        keynailTv = (TextView) findViewById(R.id.keynailTv);
        shapenailTv = (TextView) findViewById(R.id.shapenailTv);
        keynailLayout = findViewById(R.id.keynailLayout);
        shapenailLayout = findViewById(R.id.shapenailLayout);


        keynailLayout.setOnClickListener(this);
        shapenailLayout.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.keynailLayout:
                // Tapping the tab that is already selected returns early, so the callback does not
                // fire again and nothing is redrawn.
                if (mCurrentTab == 0){
                    return;
                }
                mCurrentTab = 0;
                keynailIv.setImageResource(R.drawable.home_btn_nails_pre);
                keynailTv.setTextColor(AppApplication.getInstance().getResources().getColor(R.color.color_262626));
                shapenailIv.setImageResource(R.drawable.home_btn_manicure_nor);
                shapenailTv.setTextColor(AppApplication.getInstance().getResources().getColor(R.color.color_979797));
                if (callback != null){
                    callback.onClickKeyNail();
                }
                break;
            case R.id.shapenailLayout:
                if (mCurrentTab == 1){
                    return;
                }
                mCurrentTab = 1;
                keynailIv.setImageResource(R.drawable.home_btn_nails_nor);
                keynailTv.setTextColor(AppApplication.getInstance().getResources().getColor(R.color.color_979797));
                shapenailIv.setImageResource(R.drawable.home_btn_manicure_pre);
                shapenailTv.setTextColor(AppApplication.getInstance().getResources().getColor(R.color.color_262626));

                if (callback != null){
                    callback.onClickShapeNail();
                }
                break;
        }
    }

    /**
     * Brings back the tab 0 visuals and state without calling the callback, so the listener is not
     * told of this change.
     */
    public void reset(){
        mCurrentTab = 0;
        keynailIv.setImageResource(R.drawable.home_btn_nails_pre);
        keynailTv.setTextColor(AppApplication.getInstance().getResources().getColor(R.color.color_262626));
        shapenailIv.setImageResource(R.drawable.home_btn_manicure_nor);
        shapenailTv.setTextColor(AppApplication.getInstance().getResources().getColor(R.color.color_979797));

    }

    public void setCallback(ICallback callback){
        this.callback = callback;
    }

    public interface ICallback{
        void onClickKeyNail();//关键美甲
        void onClickShapeNail();//造型美甲
    }

}
