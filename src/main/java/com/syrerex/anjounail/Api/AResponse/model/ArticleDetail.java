/*
 * Full article, either image-text or video, with album, topic, author, location, counts and media
 * URLs. getDataList builds the media list for display: one resource per image URL for type 1, or a
 * single video resource otherwise. The cover size from getFallsSize is attached to the first
 * entry. getFallsSize reads the width-by-height string that matches the article type. addShareNum
 * changes the share count in place, and getCreateTime falls back to the modify time.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import android.text.TextUtils;

import com.android.commonbase.Utils.Utils.NumberFormatUtils;
import com.syrerex.anjounail.UI.Found.model.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArticleDetail implements Serializable {

    public String id;
    //专辑标题
    public String albumsTitle;
    //文章专辑id
    public String albumsId;
    //文章专辑状态;0：保存 1：分享 2：下架 3：删除 4:暂无数据
    public int albumsStatus;
    //文章内容
    public String content;
    //话题id
    public String topicId;
    //经度
    public double longitude;
    //纬度
    public double latitude;
    //地址
    public String address;
    //距离
    public String distance;
    //创建时间
    public String createTime;
    //修改时间
    public String modifyTime;
    //创建者姓名
    public String creatorName;
    //编辑者姓名
    public String modifierName;
    //状态(0是保存,1是分享，2是删除)
    public int articleStatus;
    //创建者id
    public String creatorId;
    //编辑者id
    public String modifierId;
    //文章类型（1:图文,2:视频）
    public int ssenceType;
    //观看数量
    public String viewsNum;
    //文章分享数
    public String shareNum;
    //喜欢文章数量
    public String praiseNum;
    //是否喜欢
    public boolean userPraise;
    //创建者头像
    public String creatorPortrait;
    //创建者头像litimg
    public String creatorPortraitLitimg;
    //编辑者头像
    public String modifierPortrait;
    //编辑者头像litimg
    public String modifierPortraitLitimg;
    //文章类型(1:图文 2:视频)
    public int articleType;

    //图片封面标准尺寸
    public String imagesFallsStandard;
    //图片封面图
    public String imagesFallsUrl;
    //图片封面缩略图
    public String imagesFallsLitimgUrl;
    //文章视频
    public String videoUrl;

    //视频标准图
    public String videoFallsStandard;
    //视频封面图
    public String videoFallsUrl;
    //视频封面缩略图
    public String videoFallsLitimgUrl;

    //文章图片  缩略图
    public List<String> imagesLitimgUrls;

    //文章图片
    public List<String> imagesUrls;


    public TopicDetail topicDetail;



    /**
     * Returns createTime, else modifyTime, else an empty string, so callers never get null.
     */
    public String getCreateTime() {
        if (!TextUtils.isEmpty(createTime)) {
            return createTime;
        }
        if (!TextUtils.isEmpty(modifyTime)) {
            return modifyTime;
        }

        return "";
    }


    /**
     * Non-static inner class. Serializing an instance also writes its enclosing ArticleDetail,
     * which is Serializable too.
     */
    public class TopicDetail implements Serializable {
        //话题id
        public String id;
        //话题标题
        public String title;
        //话题内容
        public String introduce;
        //文章浏览次数
        public String viewsNum;
        //话题状态（0：首发，1：普通）
        public int topicStatus;
        //话题热度
        public String hot;
        //话题图片
        public String imageUrl;
        //话题图片
        public String imageLitimgUrl;
    }

    /**
     * Parses shareNum, adds one and stores the result back as text, so every call raises the
     * count; e.g. "7" becomes "8" and is returned.
     */
    public String addShareNum() {
        int number = NumberFormatUtils.parseIntSafe(shareNum);
        shareNum = String.valueOf(++number);
        return shareNum;
    }


    /**
     * Only album status 3 counts as sold out here.
     */
    public boolean isAlbumSoldOut() {
        return albumsStatus == 3;
    }

    /**
     * Returns {width, height} from imagesFallsStandard for type 1 or from videoFallsStandard for
     * type 2, e.g. "720x1280" gives {720, 1280}. It returns null for any other type, for empty
     * text and for text that does not split into exactly two parts. It also returns null when a
     * part is not numeric, because the NumberFormatException is caught.
     */
    public int[] getFallsSize() {
        try {
            int[] size = new int[]{0, 0};

            if (articleType == 1 && !TextUtils.isEmpty(imagesFallsStandard)) {
                String[] items = imagesFallsStandard.split("x");
                if (items != null && items.length == 2) {
                    size[0] = Integer.valueOf(items[0]);
                    size[1] = Integer.valueOf(items[1]);
                    return size;
                }
            }

            if (articleType == 2 && !TextUtils.isEmpty(videoFallsStandard)) {
                String[] items = videoFallsStandard.split("x");
                if (items != null && items.length == 2) {
                    size[0] = Integer.valueOf(items[0]);
                    size[1] = Integer.valueOf(items[1]);
                    return size;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Type 1 gives one Resource per image URL, in order, and a null image list gives an empty
     * list. Any other type, not only 2, gives one video Resource built from the video URL and the
     * cover URLs.
     */
    public List<Resource> getDataList() {
        List<Resource> list = new ArrayList<>();
        if (articleType == 1) {
            if (imagesUrls != null) {
                for (int i = 0; i < imagesUrls.size(); i++) {
                    if (i == 0) {
                        Resource item = new Resource(imagesUrls.get(i));
                        // Only the first image gets the cover size, and getFallsSize may pass null
                        // here.
                        item.setCoverPicSize(getFallsSize());
                        list.add(item);
                    } else {
                        list.add(new Resource(imagesUrls.get(i)));
                    }
                }
            }
        } else {
            Resource item = new Resource(videoUrl, videoFallsUrl, videoFallsLitimgUrl);
            item.setCoverPicSize(getFallsSize());
            list.add(item);
        }
        return list;
    }
}
