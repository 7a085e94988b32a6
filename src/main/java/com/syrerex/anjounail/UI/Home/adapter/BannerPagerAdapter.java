/*
 * Shows banners as full-size, centre-cropped ViewPager pages. Each image comes from a local
 * drawable when imgId is positive and is otherwise loaded from its banner URL. setBanners replaces
 * the list, and because getItemPosition reports every page as gone, the pager rebuilds all pages.
 * Each page carries its index in a tag, which onClick passes to the item listener.
 */
package com.syrerex.anjounail.UI.Home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.AdapterListeners;
import com.syrerex.anjounail.Api.AResponse.model.Banner;
import com.syrerex.anjounail.R;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter implements View.OnClickListener {
    private Context context;


    private List<Banner> banners;

    public AdapterListeners.ItemClickListener onItemClickListener;

    public BannerPagerAdapter(Context context) {
        this.context = context;
    }


    /**
     * Indexes straight into the list set by setBanners, so call it only after banners is set and
     * with a valid index.
     */
    public Banner getBanner(int position) {
        return banners.get(position);
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager creates no pages before setBanners is called.
        return banners != null ? banners.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);

        ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
        layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewPager.LayoutParams.MATCH_PARENT;
        imageView.setLayoutParams(layoutParams);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Index 0 puts the new page first among the container's children. destroyItem later
        // removes this same view object, which is returned as the page key.
        container.addView(imageView, 0);
        imageView.setOnClickListener(this);
        // The tag stores the page index so that one shared listener can tell which banner was
        // tapped.
        imageView.setTag(R.id.tag_img, position);
        if (banners.get(position).imgId > 0) {
            imageView.setImageResource(banners.get(position).imgId);
        } else {
            ImageLoader.loadImage(context, banners.get(position).getBannerImg(), imageView, false);
        }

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
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so pages shown
        // before setBanners are rebuilt from the new list.
        return POSITION_NONE;
    }
}
