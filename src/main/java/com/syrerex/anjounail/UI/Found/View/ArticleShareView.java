/*
 * Fills a share card with an article's cover image, title, author portrait and name, and a QR code
 * that points at the author's H5 share page. It also fills in the level badge, level title and
 * medal count taken from a UserDetail. Fields bind their views with findViewById when the object
 * is built. showData and showUgcInfo are independent of each other, and either can be called on
 * its own. getShareViewLayoutId hands the base class the view id R.id.shareView.
 */
package com.syrerex.anjounail.UI.Found.View;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Views.CircleImageView;
import com.android.commonbase.Utils.zxing.encoding.QrCodeUtils;
import com.syrerex.anjounail.Api.AResponse.model.ArticleDetail;
import com.syrerex.anjounail.Api.AResponse.model.UserDetail;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.AI.AView.BaseShareView;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.webview.Html5Url;

public class ArticleShareView extends BaseShareView {

    private ImageView bigImgIv = (ImageView) findViewById(R.id.bigImgIv);

    private TextView titleTv = (TextView) findViewById(R.id.titleTv);

    private CircleImageView authorImage = (CircleImageView) findViewById(R.id.authorImage);

    private TextView shareUserNameTv = (TextView) findViewById(R.id.shareUserNameTv);

    private ImageView qrcodeIv = (ImageView) findViewById(R.id.qrcodeIv);

    private ImageView qrcodeHeadIv = (ImageView) findViewById(R.id.qrcodeHeadIv);

    private TextView tv_usr_title = (TextView) findViewById(R.id.tv_usr_title);

    private TextView tv_usr_medal = (TextView) findViewById(R.id.tv_usr_medal);

    private ImageView iv_mycenter_level = (ImageView) findViewById(R.id.iv_mycenter_level);

    public ArticleShareView(View view, MBaseImpl impl) {
        super(view, impl);
    }
    /**
     * Level strings "1" to "7" map to the badge drawable of the same number, so "3" gives
     * common_icon_lv_three_nor. Any other non-empty value keeps the starting resId and shows the
     * level-one icon. A null or empty level returns early and leaves the badge as it was.
     */
    private  void  setLevel(String level){
        if (TextUtils.isEmpty(level)){
            return;
        }
        int resId=R.drawable.common_icon_lv_one_nor;
        if(level.equalsIgnoreCase("1")){
            resId=R.drawable.common_icon_lv_one_nor;
        }else if(level.equalsIgnoreCase("2")){
            resId=R.drawable.common_icon_lv_two_nor;
        }else if(level.equalsIgnoreCase("3")){
            resId=R.drawable.common_icon_lv_three_nor;
        }else if(level.equalsIgnoreCase("4")){
            resId=R.drawable.common_icon_lv_four_nor;
        }else if(level.equalsIgnoreCase("5")){
            resId=R.drawable.common_icon_lv_five_nor;
        }else if(level.equalsIgnoreCase("6")){
            resId=R.drawable.common_icon_lv_six_nor;
        }else if(level.equalsIgnoreCase("7")){
            resId=R.drawable.common_icon_lv_seven_nor;
        }
        iv_mycenter_level.setImageDrawable(context.getResources().getDrawable(resId));
    }
    /**
     * Article type 1 takes the first entry of imagesUrls as the large image, and every other type
     * takes videoFallsUrl. All steps share one try block, so an exception stops every step after
     * it and those views keep their old content. For example, an empty imagesUrls list throws on
     * get(0), and the portrait, name, title and QR code are then not set.
     */
    public void showData(ArticleDetail detail) {
        try {

            if (detail.articleType==1) {
                ImageLoader.load(context,detail.imagesUrls.get(0),bigImgIv);

            }else {
                ImageLoader.load(context,detail.videoFallsUrl, bigImgIv);
            }

            ImageLoader.load(context,detail.creatorPortrait,authorImage);
            ImageLoader.load(context,detail.creatorPortraitLitimg,qrcodeHeadIv);
            shareUserNameTv.setText(detail.creatorName);
            titleTv.setText(detail.content);
            // The QR content is the H5 host followed by "shareh5?userId=" and the creator id. A
            // creatorId of 42 gives the host plus "shareh5?userId=42".
            Bitmap bitmap = QrCodeUtils.createQrBitmap(Html5Url.getHtml5Host()+"shareh5?userId="+detail.creatorId);
            qrcodeIv.setImageBitmap(bitmap);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getShareViewLayoutId() {
        return R.id.shareView;
    }

    /**
     * user must be non-null. Unlike showData, nothing here catches exceptions.
     */
    public void showUgcInfo(UserDetail user){
        setLevel(user.level);
        tv_usr_title.setText(user.levelTitle);
        // The literal is compared first, so a null level takes the visible branch instead of
        // throwing. Only level "1" hides the title.
        if ("1".equalsIgnoreCase(user.level)){
            tv_usr_title.setVisibility(View.GONE);
        }else {
            tv_usr_title.setVisibility(View.VISIBLE);
        }
        // medalNum is formatted into the found_piece string resource.
        tv_usr_medal.setText(context.getString(R.string.found_piece, user.medalNum));
    }
}
