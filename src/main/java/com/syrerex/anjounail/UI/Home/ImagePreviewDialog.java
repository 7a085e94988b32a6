/*
 * Shows a list of images full screen in a dialog, one per page of a ClipViewPager with a scaling
 * page transformer. The static helpers build the dialog at a starting index and show it. The
 * constructor stores the list and index, then wires up the pager, tap-to-dismiss handling and a
 * page counter. The dialog listens to its own pager so the counter follows the selected page, and
 * show stretches the window to fill the screen.
 */
package com.syrerex.anjounail.UI.Home;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.adapter.BigImagePagerAdapter;
import com.syrerex.anjounail.Utils.ViewpagerScale.ClipViewPager;
import com.syrerex.anjounail.Utils.ViewpagerScale.ScalePageTransformer;

import java.util.List;

public class ImagePreviewDialog extends Dialog implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ClipViewPager pager;
    private BigImagePagerAdapter adapter;
    private TextView pageNumberView;
    private int position;

    private String text;
    private List<ImageUrl> images;

    /**
     * The images and position fields must be assigned before initViews, because initViews reads
     * both.
     */
    public ImagePreviewDialog(@NonNull Activity context, List<ImageUrl> images, int position) {
        super(context, R.style.MyFullDialog);
        setContentView(R.layout.activity_image_preview_album);
        this.images = images;
        this.position = position;
        this.text = "";
        initViews();
    }

    public static void showImages(Activity activity, List<ImageUrl> images) {
        showAtPosition(activity, images, 0);
    }

    public static void showAtPosition(Activity activity, List<ImageUrl> images, int i) {
        ImagePreviewDialog dialog = new ImagePreviewDialog(activity, images, i);
        dialog.show();
    }

    public void initViews() {
        pageNumberView = (TextView) findViewById(R.id.numberTv);


        pager = (ClipViewPager) findViewById(R.id.clipViewPager);
        pager.setPageTransformer(true, new ScalePageTransformer());
        adapter =  new BigImagePagerAdapter(getContext());
        adapter.setData(images);
        pager.setAdapter(adapter);
        pager.setCurrentItem(position);
        pager.setOffscreenPageLimit(3);

        pager.addOnPageChangeListener(this);
        pager.setPageMargin(50);

        // forward touches to the pager and dismiss on a tap that barely moved
        findViewById(R.id.page_container).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pager.dispatchTouchEvent(event, false);
                // Every event goes to the pager first. DOWN and UP are also used here, to measure
                // how far a touch travelled.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getX();
                    downY=event.getY();
                }
                else if(event.getAction()==MotionEvent.ACTION_UP) {
                    float upX=event.getX();
                    float upY=event.getY();
                    float dx = Math.abs(upX-downX);
                    float dy = Math.abs(upY-downY);
                    // A tap counts only when the finger moved under 10 px on both axes. Down at
                    // (100, 200) and up at (105, 207) gives dx 5 and dy 7, so the dialog closes; a
                    // 40 px swipe does not.
                    if(dx < 10 && dy < 10) {
                        ImagePreviewDialog.this.dismiss();
                        return v.onTouchEvent(event);
                    }
                }
                // Returning true for DOWN keeps this container receiving the rest of the gesture,
                // so the later UP event still reaches this listener.
                return true;
            }
        });

        findViewById(R.id.rootView).setOnClickListener(this);
        findViewById(R.id.buttonView).setOnClickListener(this);
        findViewById(R.id.topLayout).setOnClickListener(this);

        int max = adapter.getCount();
        // The counter is one-based: a start position of 0 with five images reads 1/5.
        pageNumberView.setText("" + (position + 1) + "/" + max);
    }

    /**
     * Holds the DOWN coordinates, because DOWN and UP arrive in separate calls to the touch
     * listener.
     */
    float downX, downY;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rootView:
            case R.id.buttonView:
            case R.id.topLayout:
                dismiss();
                break;
        }
    }


    private boolean enabled = false;



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reads the index back from the pager rather than using the callback argument, then
        // formats it one-based as initViews does.
        int currentItem = pager.getCurrentItem();
        int max = adapter.getCount();
        pageNumberView.setText("" + (currentItem + 1) + "/" + max);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    public void show() {
        // The size is set after super.show so the changed layout params apply to the window that
        // show has set up. Width and height both become MATCH_PARENT.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
    }
}
