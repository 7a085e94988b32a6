/*
 * Runs a two-page first-launch guide inside a ViewPager. initView finds the pager, the dot row and
 * a button. initData then builds the page holders, adds one indicator dot per page, and attaches
 * the adapter and the page listener, in that order, because both read the pages list.
 * currentPosition and dotViews are shared by addIndicatorDots and the page listener so that one
 * dot stays highlighted. The start button on the last page opens MainActivity and records that the
 * first launch is over.
 */
package com.syrerex.anjounail.UI.Start.impl;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 *
 */
public class GuidePageImpl<T extends MBasePresenter> extends MBaseImpl<T> {

    //存放引导页的数组
    private List<GuidePageHolder> pages;

//底部小园点图片
    private List<ImageView> dotViews = new ArrayList<>();

    /**
     * Assigned in initView; they are null until then, so initData must run after initView.
     */
    protected ViewPager viewPager;
    protected LinearLayout dotLayout;
    protected Button startButton;

//记录当前的位置
    private int currentPosition = 0;

    public GuidePageImpl(Activity activity, Context context) {
        super(activity, context, false);
    }

    @Override
    public void onClick(View v) {
        // Every page holder registers this object as its start button listener, so the id check
        // picks out those buttons.
        if (v.getId() == R.id.startBtn){
            startActivity(MainActivity.class);
            finish();
            // Called after finish so the fade applies to this screen closing and the next one
            // opening.
            getActivity().overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
            // Storing false under First_Launch marks the guide as seen for later launches.
            mApplication.getPreferenceManager().putBoolean("First_Launch", false);
        }
    }

    /**
     * 添加底部小园点
     */
    public void addIndicatorDots() {

        // The same pixel size is used for width and height, so each dot is a square of dp_8.
        int zise=getContext().getResources().getDimensionPixelOffset(R.dimen.dp_8);
        // Builds one dot per page, so initPages must already have filled pages, or pages.size()
        // throws.
        for (int i = 0; i < pages.size(); i++) {

            ImageView imageView = new ImageView(getContext());

            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(zise,zise);
            params.leftMargin=getContext().getResources().getDimensionPixelOffset(R.dimen.dp_10);
            imageView.setLayoutParams(params);
            // Only the dot at currentPosition (0 at start) gets the solid background; all others
            // get the white variant.
            if(currentPosition==i){
                imageView.setBackgroundResource(R.drawable.circle_gray_soild);
            }else{
                imageView.setBackgroundResource(R.drawable.circle_gray_soild_white);
            }
            // The dot is stored at the same index as its page, which onPageSelected relies on when
            // it indexes dotViews by page position.
            dotViews.add(imageView);
            dotLayout.addView(imageView);


        }
    }



    /**
     * Plain value holder for one page's content; it is read once by GuidePageHolder and not kept.
     */
    class GuidePageInfo {
        int imageRes;//要显示的引导页图片
        String title;//引导页图片的标题
        String subtitle;//图片的副标题
        boolean showButton;//是否显示开始按钮

        public GuidePageInfo(int imageRes, String title, String subtitle, boolean showButton) {
            this.imageRes = imageRes;
            this.title = title;
            this.subtitle = subtitle;
            this.showButton = showButton;
        }
    }


    class GuidePageHolder{

        //引导页图片
        ImageView imageView;
        //引导页图片的标题
        TextView titleText;
        //图片的副标题
        TextView subtitleText;
        //开始按钮
        Button startButton;
        //新建一个View对象
        View pageView;
        /**
         * Inflates a separate copy of activity_guide_1 for each page with no parent, so every page
         * owns its own image, texts and start button.
         */
        GuidePageHolder(GuidePageInfo info){

            //使用视图树结构的LayoutInflater填充pageView布局文件的View对象
            pageView = LayoutInflater.from(getContext()).inflate(R.layout.activity_guide_1,null);
            //对View对象里面的控件进行初始化
            imageView = pageView.findViewById(R.id.imageView);
            titleText = pageView.findViewById(R.id.name1Tv);
            subtitleText = pageView.findViewById(R.id.name2Tv);
            // Each page has its own startBtn; onClick handles them all by id, and only the page
            // flagged showButton makes its button visible.
            startButton = pageView.findViewById(R.id.startBtn);
            //对开始Button绑定点击事件
            startButton.setOnClickListener(GuidePageImpl.this);
            //设置要显示的图片
            imageView.setImageResource(info.imageRes);
            //显示图片的标题
            titleText.setText(info.title);
            //显示图片的副标题
            subtitleText.setText(info.subtitle);
            //是否显示开始Button
            startButton.setVisibility(info.showButton ? View.VISIBLE : View.GONE);
        }
    }


        //使用适配器的时候创建的类
        class GuidePagerAdapter extends PagerAdapter{
            @Override
            public int getCount() {
                // The page count is the size of the pages list, which is 2 after initPages.
                return pages.size();
            }
            //使用remoaVeiw方法移除数组中对应的view
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same prebuilt view that instantiateItem added; views are created
                // once in initPages and reused rather than re-inflated.
                container.removeView(pages.get(position).pageView);
            }
            //使用addVeiw方法增加数组中对应的view
            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(pages.get(position).pageView);
                // The page view itself is returned as the key object, which is why
                // isViewFromObject can compare by identity.
                return pages.get(position).pageView;
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {

                return arg0 == arg1;
            }

        }



        //ViewPager状态改变时调用的方法（滑动Page的时候会调用到）
        class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override                                           //是当页面在滑动的时候会调用
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Moves the highlight. The dot at the old currentPosition is set to white, currentPosition
         * is updated, and the new dot is set to solid. For example, swiping from page 0 to page 1
         * gives dot 0 white and dot 1 solid.
         */
        @Override                                               //当页面被选中告知你当前选择的是哪个界面
        public void onPageSelected(int arg0) {
            //将上一次记录的下标对应的圆点设置为circle_gray_soild_white背景
            dotViews.get(currentPosition).setBackgroundResource(R.drawable.circle_gray_soild_white);
            currentPosition = arg0;
            //将选中的下标对应的圆点设置为circle_gray_soild背景，与addIndicatorDots一致
            dotViews.get(currentPosition).setBackgroundResource(R.drawable.circle_gray_soild);

            // Index 1 is the second and last page, the one showing the start button, so the dot
            // row is hidden there and shown on any other page.
            if(arg0==1){
                dotLayout.setVisibility(View.GONE);
            }else{
                dotLayout.setVisibility(View.VISIBLE);
            }


        }


        @Override                                                //当页面状态更新的时候会调用
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    @Override
    public void initData() {
        // initPages must run before addIndicatorDots and before the adapter is set, because both
        // read pages.
        initPages();
        addIndicatorDots();


        viewPager.setAdapter(new GuidePagerAdapter());
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());
    }

    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.guide_vp);
        dotLayout = (LinearLayout) findViewById(R.id.guide_ll);
        // Looks up startBtn in the activity layout; this field is separate from the per-page
        // buttons that each holder inflates.
        startButton = (Button) findViewById(R.id.startBtn);
    }


    @Override
    public void setListener() {

    }

    //初始化里面的所有数据：引导页要显示的图片，标题，副子标题。用于添加相应的Page到viewPager中
    public void initPages() {
        // Recreates the list on every call. Holders from an earlier call are dropped, but dots
        // already added stay in dotViews.
        pages = new ArrayList<GuidePageHolder>();
//定义图片数组
        int imgs[] = {R.drawable.img1, R.drawable.img2};
//定义几级页面的主标题文字数组
        int mainInfos[] = {R.string.setting_guide_content1,R.string.setting_guide_content2};
//定义几级引导页面的副标题文字数组
        int subInfos[] = {R.string.setting_guide_content11,R.string.setting_guide_content21};
//根据上面定义的图片和文字生成2张引导页图片
        for (int i = 0; i < 2; i++) {

            Resources res = getActivity().getResources();
            // Builds the page data from the parallel arrays at index i. i == (2-1) sets showButton
            // only on the last page; the loop bound of 2 must match the array lengths.
            GuidePageInfo info = new GuidePageInfo(imgs[i], res.getString(mainInfos[i]),res.getString(subInfos[i]),i == (2-1));
            pages.add(new GuidePageHolder(info));
        }

    }

}
