/*
 * Feeds a ViewPager with zoomable PhotoView pages, one per image string. Pages are created in
 * instantiateItem and removed in destroyItem. Returning POSITION_NONE makes the pager rebuild
 * every page after setItems calls notifyDataSetChanged. Page taps go through one shared listener
 * that reads each page's position back from its tag.
 */
package com.syrerex.anjounail.UI.Home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.AdapterListeners;
import com.syrerex.anjounail.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter implements View.OnClickListener {
    private List<String> items;
    private Context context;

    public AdapterListeners.ItemClickListener itemClickListener;

    public PhotoPagerAdapter(Context context) {
        this.context = context;
    }

    public String getItem(int position) {
        return items.get(position);
    }

    /**
     * The list is held by reference, so later changes to it are only picked up after another
     * data-change notice.
     */
    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows nothing until setItems runs.
        return items != null ? items.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every existing page is treated as removed on a data change, so no page keeps an image
        // from the old list.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        ViewGroup.LayoutParams params = new ViewPager.LayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        photoView.setLayoutParams(params);
        container.addView(photoView, 0);
        photoView.setOnClickListener(this);
        // The tag holds the position at creation time. Because pages are rebuilt on each data
        // change, it stays in step with items.
        photoView.setTag(R.id.tag_img, position);

        ImageLoader.loadImage(context, items.get(position), photoView, false);

        return photoView;
    }

    @Override
    public void onClick(View v) {
        // Unboxing the tag assumes the clicked view came from instantiateItem.
        int position = (int) v.getTag(R.id.tag_img);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position);
        }
    }

    public void setOnItemClickListener(AdapterListeners.ItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
