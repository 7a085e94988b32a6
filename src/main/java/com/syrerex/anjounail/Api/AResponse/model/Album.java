/*
 * Album list item from the server, with author info, image URLs and a praise count, mostly kept as
 * strings. The helper methods turn those strings into typed values: a praise flag, the gallery
 * image aspect ratio and a sold-out check. A private choose flag with its getter and setter holds
 * list selection state beside the server fields.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import android.text.TextUtils;

import com.android.commonbase.Utils.Utils.NumberFormatUtils;

import java.io.Serializable;

public class Album implements Serializable {

    public String albumsId;

    public String albumsTitle;

    public String booleanPraise;

    /**
     * 作者头像
     */
    public String authorHeadPortrait;

    /**
     * 作者头像缩略图
     */
    public String authorHeadPortraitThumbnail;
    /**
     * 作者昵称
     */
    public String authorNickname;


    /**
     * @description 瀑布流图
     */
    public String waterfallFlowUrl;

    public String waterfallFlowThumbnailUrl;
    /**
     * @description 高清图
     */
    public String galleryUrl;

    public String galleryThumbnailUrl;
    /**
     * @description 高清图 尺寸
     * width*height
     */
    public String galleryStandard;

    public String praiseNum;

    public boolean allConnection;

    public String status;//状态，0：未审核，1：审核通过，2：审核未通过，3：专辑删除

    //----------local use
    private boolean choose;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    /**
     * Boolean.parseBoolean does not throw: it gives true only for "true" in any letter case, so
     * null or any other text gives false.
     */
    public boolean isPraise(){
        try{
            return Boolean.parseBoolean(booleanPraise);
        }catch (Exception e){
            return false;
        }
    }

    /**
     * Parses galleryStandard as width and height split on a lowercase x, e.g. "600x900" gives
     * 600/900 ≈ 0.667. Empty text returns 1.0, and text with no x makes strs[1] throw, which is
     * caught and also returns 1.0.
     */
    public float getRate() {
        float rate = 1.0F;
        try {
            if(TextUtils.isEmpty(galleryStandard)){
                return rate;
            }
            String[] strs = this.galleryStandard.split("x");
            float width = NumberFormatUtils.parseFloatSafe(strs[0]);
            float height = NumberFormatUtils.parseFloatSafe(strs[1]);
            return width / height;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rate;
    }
    //nailSuitStatus 美甲師套图状态，0：下架，3：上架

    public int nailSuitStatus;
    /**
     * True only when status is exactly "4"; a null or empty status counts as not sold out.
     */
    public boolean isSoldOut(){
        if(TextUtils.isEmpty(status)){
            return false;
        }
        return status.equals("4");
    }

}
