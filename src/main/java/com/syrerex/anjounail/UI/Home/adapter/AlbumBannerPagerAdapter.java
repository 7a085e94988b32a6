/*
 * Supplies a ViewPager with one full-size, center-cropped ImageView per banner, each loaded from
 * that banner's url. setBanners swaps the list and refreshes the pager. Because getItemPosition
 * always answers POSITION_NONE, every refresh makes the pager drop its current pages and build
 * them again from the new list. Each page carries its own index as a view tag, and onClick reads
 * that tag back to tell the item click listener which banner was tapped.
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
import com.android.commonbase.adapter.AdapterListeners.ItemClickListener;
import com.syrerex.anjounail.Api.AResponse.model.AlbumDetail;
import com.syrerex.anjounail.R;

import java.util.List;

/**
 * 图集轮播 Pager Adapter
 */
public class AlbumBannerPagerAdapter extends PagerAdapter implements View.OnClickListener {
    /**
     * Stays null until setBanners is called. getCount treats null as zero pages, so no page is
     * built before then, but getBanner needs the list to be set.
     */
    private List<AlbumDetail.BannerImg> banners;
    private Context context;
    public ItemClickListener listener;

    public AlbumBannerPagerAdapter(Context context){
        this.context = context;
    }

    /**
     * Index into the list last passed to setBanners, for example the position the click listener
     * reports.
     */
    public AlbumDetail.BannerImg getBanner(int index) {
        return banners.get(index);
    }

    public void setBanners(List<AlbumDetail.BannerImg> banners){
        this.banners = banners;

        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so the key can be cast
        // straight back to the View to remove it.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // With a null list the count is 0. For example, three banners give three pages.
        return banners != null ? banners.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        ViewPager.LayoutParams pageParams = new ViewPager.LayoutParams();
        pageParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        pageParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        imageView.setLayoutParams(pageParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // add to group first
        container.addView(imageView, 0);
        imageView.setOnClickListener(this);
        // The index is stored under R.id.tag_img as an Integer. onClick unboxes it, so anything
        // else stored under this key would break the cast.
        imageView.setTag(R.id.tag_img, position);

        ImageLoader.loadImage(context, banners.get(position).url, imageView, false);

        return imageView;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // This identity check works only because instantiateItem hands back the view itself as the
        // key.
        return view == o;
    }

    @Override
    public void onClick(View v) {
        // The tag was set in instantiateItem, so every page view built here has one.
        int position = (Integer) v.getTag(R.id.tag_img);
        if (listener != null) {
            listener.onItemClick(v, position);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged in setBanners rebuild every page.
        // Without it, a new list with the same count would keep showing the old images.
        return PagerAdapter.POSITION_NONE;
    }

}
