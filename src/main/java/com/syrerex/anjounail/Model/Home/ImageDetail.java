package com.syrerex.anjounail.Model.Home;

import com.android.commonbase.Utils.Utils.NumberFormatUtils;
import com.syrerex.anjounail.Bean.BaseBean;

public class ImageDetail extends BaseBean {
        public String id;
//    "galleryName"： "string 商品名称",
    public String galleryName;
//    "galleryOutId"： "string 外部商品id",
    public String galleryOutId;
//    "galleryUrl"： "string 商品图片地址",
    public String galleryUrl;
//    "galleryDescribe"： "string 商品描述",
    public String galleryDescribe;
//    "isCollection"： "string 是否收藏 0 没有收藏 1 收藏",
    public String isCollection;
//    "collectionType"： "string 是否收藏类型 0 美甲 1 视频',
    public String collectionType;

    /**
     * Returns "1" when isCollection parses to a positive number, otherwise an empty string; for
     * example "1" gives "1" and "0" gives "".
     */
    public String getCollectionId() {
        return NumberFormatUtils.parseIntSafe(isCollection) > 0 ? "1" : "";
    }
}
