/*
 * Builds the pages of an image pager from ImageUrl items, reusing page views handed back by
 * RecyclingPagerAdapter. Each page's rounded frame keeps its layout width and gets a height that
 * follows the image's aspect ratio. When the file size is unknown, the frame falls back to the
 * height stored from the layout. DIY images load plainly, while other images load with rounded
 * corners.
 */
package com.syrerex.anjounail.UI.Home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Views.RoundFrameLayout;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.ViewpagerScale.RecyclingPagerAdapter;

public class BigImagePagerAdapter extends RecyclingPagerAdapter<ImageUrl> {

    public BigImagePagerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // The layout's original frame height is saved as a tag keyed by the frame id, and only on
        // first inflation. A recycled view can then be reset to that height after an earlier page
        // stretched it.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_image_big_item, null);
            View inflatedRound = convertView.findViewById(R.id.roundLayout);
            convertView.setTag(R.id.roundLayout, inflatedRound.getLayoutParams().height);
        }
        convertView.setTag(position);

        ImageView imageView = ((ImageView) convertView.findViewById(R.id.imageView));
        RoundFrameLayout roundLayout = ((RoundFrameLayout) convertView.findViewById(R.id.roundLayout));
        convertView.setTag(R.id.tag_first, position);
        imageView.setTag(R.id.tag_first, position);

        ImageUrl item = getItem(position);
        int[] size = item.getImageFileSize(mContext);
        // Only a positive width and height give a ratio. For example, a frame width of 600 with a
        // 1200x1800 image gives 600*1800/1200 = 900, and the integer division truncates.
        if (size != null && size[0] > 0 && size[1] > 0) {
            int parentWidth = roundLayout.getLayoutParams().width;
            int height = parentWidth * size[1] / size[0];
            roundLayout.getLayoutParams().height = height;
            Log.e("sss", position + "  width:" + parentWidth + "   height:" + height);
        } else {
            // Restores the saved inflated height, because this reused view may still carry a
            // height computed for a different image.
            roundLayout.getLayoutParams().height = (Integer) convertView.getTag(R.id.roundLayout);
        }

        if (item.isDIYImage()) {
            ImageLoader.loadImage(mContext, item.getImage(), imageView, false);
        } else {
            ImageLoader.loadRounded(mContext, item.getImage(), imageView);
        }
        return convertView;
    }
}
