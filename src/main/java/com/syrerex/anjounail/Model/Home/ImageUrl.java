/*
 * Serializable display model for one picture from the gallery, a collection, a DIY creation or a
 * share, as marked by the Type_ constants in type. The getters choose what to show: getImage
 * prefers an existing local DIY file, then the remote URL, and getSmallImage prefers the
 * thumbnail. The is- checks read string codes in galleryType, galleryStatus and collectId.
 */
package com.syrerex.anjounail.Model.Home;

import android.content.Context;
import android.text.TextUtils;

import com.android.commonbase.Utils.Utils.BitmapUtils;
import com.android.commonbase.Utils.Utils.StringUtils;
import com.syrerex.anjounail.Bean.BaseBean;
import com.syrerex.anjounail.Bean.ImageDIY;

import java.io.File;
import java.io.Serializable;

public class ImageUrl extends BaseBean implements Serializable {
    public static final int Type_Galley = 1;
    public static final int Type_Collect = 2;
    public static final int Type_DIY = 3;
    public static final int Type_Share = 4;

    public String id;

    /**
     * Picture id as album detail lists send it; used as id when id is empty.
     */
    public String galleryId;

    public String galleryName;

    public String galleryStatus;

    public String galleryType;

    public String galleryThumbnailUrl;//缩略图
    public String galleryUrl;


    public boolean hasCollection;

    public long diyImageId;

    public int imgId;
    public String file;

    /**
     * Width and height cache filled by getImageFileSize on first use.
     */
    private int[] size;
    public int type;

    public boolean isChoose;

    public String collectId;
    public String albumId;
    public String galleryShowId;
    public String galleryOutId;

    public ImageUrl(String id, String url, String type) {
        this.galleryUrl = url;
        this.id = id;
        this.galleryType = type;
    }

    public ImageUrl(String url) {
        this.galleryUrl = url;
        this.id = "0";
    }

    public ImageUrl(int imgId) {
        this.imgId = imgId;
        this.id = "0";

    }

    /**
     * Copies a local DIY record, including its local id, server id and file path, and marks the
     * object as Type_DIY.
     */
    public ImageUrl(ImageDIY imageDIY) {
        this.diyImageId = imageDIY.id;
        this.id = imageDIY.serverId;
        this.galleryUrl = imageDIY.imageUrl;
        this.galleryType = imageDIY.getCollectionType();
        this.file = imageDIY.file;
        this.type = Type_DIY;
        this.collectId = imageDIY.collectId;
    }

    public String getBitImage() {
        return galleryUrl;
    }

    public String getImage() {
        // A DIY item whose file still exists returns that path; otherwise a non-empty galleryUrl;
        // otherwise file, which may be null. E.g. a DIY item whose file was deleted but which has
        // a URL returns the URL.
        if (type == ImageUrl.Type_DIY && !TextUtils.isEmpty(file) && new File(file).exists()) {
            return file;
        }
        if(!TextUtils.isEmpty(galleryUrl)){
            return galleryUrl;
        }

        return file;
    }


    public int[] getImageFileSize(Context context) {
        if (file == null) return null;
        // Read once, then the cached array is returned even if file later changes.
        if (size == null) {
            size = BitmapUtils.readImageDimensions(context, file);
        }
        return size;
    }

    public String getSmallImage() {
        if (StringUtils.isNullOrEmpty(galleryThumbnailUrl)) {
            return galleryUrl;
        }
        return galleryThumbnailUrl;
    }

    public boolean isCollected() {
        return !TextUtils.isEmpty(collectId);
    }

    public boolean isCommunitityImage() {
        return galleryType != null && galleryType.equals("2");
    }

    public boolean isDIYImage() {
        // A non-empty galleryType decides alone, with "3" meaning DIY; only an empty one falls
        // back to type, e.g. galleryType "" with type 3 gives true.
        return !TextUtils.isEmpty(galleryType)?galleryType.equals("3"):type == Type_DIY;
    }

    public boolean isSoldOut() {
        if (TextUtils.isEmpty(galleryStatus))
            return false;
        return galleryStatus.equals("4");
    }

    public void setChoose(boolean isChoose){
        this.isChoose = isChoose;
    }
}
