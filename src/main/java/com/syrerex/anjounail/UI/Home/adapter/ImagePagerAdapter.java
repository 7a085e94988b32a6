/*
 * Pages through a list of image URLs in a ViewPager, looping without end when there are two or
 * more. Each page is a ResizableImageView filled by a Glide bitmap load. When a bitmap arrives,
 * its height-to-width ratio times the screen width becomes the height of the ViewPager passed to
 * the constructor. Each page keeps its real index in a tag that onClick passes to the item
 * listener, and every page is rebuilt on notifyDataSetChanged.
 */
package com.syrerex.anjounail.UI.Home.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.AdapterListeners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.AView.ResizableImageView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {
    private Context context;

    public AdapterListeners.ItemClickListener onItemClickListener;
    private List<String> imageUrls;
    private ViewPager viewPager;

    public ImagePagerAdapter(Context context, ViewPager viewPager) {
        this.context = context;
        this.viewPager = viewPager;
    }

    public String getItem(int position) {
        return imageUrls.get(position);
    }

    /**
     * The number of URLs, unlike getCount, which reports the looping page count.
     */
    public int getRealCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Two or more URLs report Integer.MAX_VALUE pages so the pager can keep scrolling. One URL
        // gives one page, and a null or empty list gives zero, which also keeps instantiateItem
        // from taking a modulo by zero.
        return imageUrls != null && imageUrls.size() > 0 ? (imageUrls.size() > 1 ? Integer.MAX_VALUE : 1) : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Maps a looping position to a real index: with 3 URLs, position 7 becomes 7 % 3 = 1.
        position %= getRealCount();

        ResizableImageView imageView = new ResizableImageView(this.context);
        ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
        layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewPager.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(layoutParams);

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(imageView, 0);
        imageView.setOnClickListener(this);
        // The tag holds the real index, so click listeners get positions within the URL list.
        imageView.setTag(R.id.tag_img, position);

        Glide.with(context).asBitmap().load(ImageLoader.resolveUrl(imageUrls.get(position))).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
                // A bitmap 600 wide and 800 tall gives a rate of 800/600 = 1.333, and on a 1080 px
                // screen the pager becomes 1440 px tall. Each finished load sets the shared pager
                // height, so the last one to arrive decides it.
                float rate = (float) resource.getHeight() / (float) resource.getWidth();
                int height = (int) (rate * DeviceInfoUtils.getScreenWidth(context));
                Log.i("psp", "height:" + height);
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                layoutParams.height = height;
                viewPager.setLayoutParams(layoutParams);
            }
        });
        return imageView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag(R.id.tag_img);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, position);
        }
    }

    /**
     * 设置点击事件
     */
    public void setOnItemClickListener(AdapterListeners.ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is treated as gone on notifyDataSetChanged, so setImageUrls rebuilds all
        // pages from the new list.
        return POSITION_NONE;
    }
}
