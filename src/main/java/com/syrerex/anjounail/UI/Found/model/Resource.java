/*
 * Describes one media item by its path or URL, with optional large and small cover URLs. The
 * constructor fixes its type from the path suffix. getCoverPicSize prefers real dimensions read
 * from a local image file and otherwise returns the size stored through setCoverPicSize.
 * isAddResource recognises the "add_image" placeholder entry.
 */
package com.syrerex.anjounail.UI.Found.model;

import android.content.Context;

import com.android.commonbase.Utils.Utils.BitmapUtils;
import com.syrerex.anjounail.Bean.BaseBean;

import java.io.File;

public class Resource extends BaseBean {
    public static final int TYPE_IMAGE=1;
    public static final int TYPE_VIDEO=2;

    protected String fileUrl;// 上传文件地址

    private boolean isLocalFile;// 文件是否是本地文件

    protected String coverImgUrl;// 封面大图
    protected String coverSmallImgUrl;// 封面小图

    protected int type;//文件类型

    protected int[] coverPicSize;//封面图尺寸

    /**
     * fileUrl must be non-null, because endsWith is called on it. The check is case-sensitive, so
     * "clip.mp4" becomes TYPE_VIDEO while "clip.MP4" becomes TYPE_IMAGE.
     */
    public Resource(String fileUrl) {
        this.fileUrl = fileUrl;
        if (fileUrl.endsWith(".mp4")){
           type=TYPE_VIDEO;
        }else {
           type=TYPE_IMAGE;
        }
    }

    /**
     * Typing follows the same case-sensitive ".mp4" rule as the one-argument constructor. The
     * cover URLs are stored as given, and they may be null.
     */
    public Resource(String fileUrl, String coverImgUrl, String coverSmallImgUrl) {
        this.fileUrl = fileUrl;
        this.coverImgUrl = coverImgUrl;
        this.coverSmallImgUrl = coverSmallImgUrl;
        if (fileUrl.endsWith(".mp4")){
            type=TYPE_VIDEO;
        }else {
            type=TYPE_IMAGE;
        }
    }

    public String getCoverImgUrl() {
        return coverImgUrl;
    }

    /**
     * Dimensions are read from the file only when fileUrl names an existing file and the type is
     * image. A video, a remote URL, a missing file or an exception falls through to the stored
     * coverPicSize, which stays null unless setCoverPicSize was called.
     */
    public int[] getCoverPicSize(Context context) {
        try {
            if (new File(fileUrl).exists()&&isImage())
                return BitmapUtils.readImageDimensions(context,fileUrl);
        }catch (Exception e){
            e.printStackTrace();
        }
        return coverPicSize;
    }

    public String getCoverSmallImgUrl() {
        return coverSmallImgUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    /**
     * Null-safe and case-insensitive, so "ADD_IMAGE" also counts as the placeholder.
     */
    public boolean isAddResource(){
        return fileUrl!=null&&fileUrl.equalsIgnoreCase("add_image");
    }

    public boolean isImage(){
        return type==TYPE_IMAGE;
    }
    public boolean isVideo(){
        return type==TYPE_VIDEO;
    }

    public void setCoverPicSize(int[] coverPicSize) {
        this.coverPicSize = coverPicSize;
    }
}
