package com.syrerex.anjounail.Api.Found;

/**
 * Plain request payload. Unset strings and arrays stay null, and unset ints stay 0. The falls
 * widths and heights are strings, so callers format numbers themselves, for example 720 as "720".
 */
public class ArticleBody {
    // 内容
    public String content;

    // 地址
    public String address;

    // 经度
    public String longitude;

    // 纬度
    public String latitude;

    // 图片图鉴 小图url
    public String[] imagesLitimgUrls;

    // 图片图鉴 大图url
    public String[] imagesUrls;

    // 视频封面图（瀑布流） 小图url
    public String videoFallsLitimgUrl;

    // 视频封面图（瀑布流）
    public String videoFallsUrl;

    // 视频封面图（瀑布流）宽度
    public String videoFallsWidth;

    // 视频封面图（瀑布流）高度
    public String videoFallsHeight;

    // 图片封面图（瀑布流） 小图url
    public String imagesFallsLitimgUrl;

    // 图片封面图（瀑布流）
    public String imagesFallsUrl;

    // 图片封面图（瀑布流）宽度
    public String imagesFallsWidth;

    // 图片封面图（瀑布流）高度
    public String imagesFallsHeight;

    // 视频地址
    public String videoUrl;

    // 类型
    public int articleType;

    // 图片图鉴 id
    public String albumsId;

    public String id;

    // 创建者小图头像
    public String creatorPortraitLitimg;

    // 创建者头像
    public String creatorPortrait;

    // 关联 topic id
    public String topicId;

    // 审核状态
    public int articleStatus;
}
