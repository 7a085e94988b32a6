/*
 * A share view that shows one bitmap in a ShareImageView, which sizes its height to the bitmap's
 * proportions. getShareViewLayoutId gives the base class R.id.albumShareScollView.
 */
package com.syrerex.anjounail.UI.Found.View;

import android.graphics.Bitmap;
import android.view.View;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.AView.BaseShareView;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;

public class WebShareView extends BaseShareView {

    private ShareImageView bigImgIv = (ShareImageView) findViewById(R.id.shareImage);

    public WebShareView(View view, MBaseImpl impl) {
        super(view, impl);
    }

    /**
     * Setting a new bitmap lets ShareImageView measure its height from that bitmap's proportions.
     */
    public void showData(Bitmap imgBitmap) {
        try {
            bigImgIv.setImageBitmap(imgBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getShareViewLayoutId() {
        return R.id.albumShareScollView;
    }

}
