/*
 * Serializable record of one user image that may exist as a local file, a remote URL or both, with
 * an optional server ID and favourite link. getImage prefers the local file and falls back to the
 * URL. isCollected and isDiyImage derive flags from collectId and type, and getCollectionType maps
 * type to another code. Every constructor gets createTime set to the current time, and only the
 * eight-argument constructor replaces it.
 */
package com.syrerex.anjounail.Bean;

import android.text.TextUtils;

import com.android.commonbase.Utils.Utils.TimeFormat;

import java.io.Serializable;

public class ImageDIY implements Serializable {

    /**
     * Fixed rather than computed from the class shape; changing it makes previously serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 100000016L;

    public Long id;
    public String serverId;//服务器上传后返回的ID
    public String userId;
    public String file;
    //是本地文件还是网络图片，网络图片则为imageURL,本地文件则为file
    public String imageUrl;
    //收藏表的ID，通过这个ID可以去判断是否已经被收藏
    public String collectId;
    public String type;
    /**
     * Field initializers run before each constructor body, so this is set on every construction
     * and overwritten only where a constructor assigns createTime.
     */
    public String createTime = TimeFormat.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");

    public String getCollectId() {
        return collectId;
    }

    /**
     * Maps type to a different code: "1" gives "3", "2" gives "2", and null or any other value,
     * including the "0" set by the two-argument constructor, gives "".
     */
    public String getCollectionType() {
        if (type == null) {
            return "";
        } else if (type.equals("1")) {
            return "3";
        } else if (type.equals("2")) {
            return "2";
        }
        return "";
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFile() {
        return file;
    }

    public Long getId() {
        return id;
    }

    public String getImage() {
        // A null or empty file falls back to imageUrl, so a record holding only a URL still yields
        // a source.
        return TextUtils.isEmpty(file) ? imageUrl : file;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getServerId() {
        return serverId;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCollected() {
        return !TextUtils.isEmpty(collectId);
    }

    /**
     * True only for type "1"; records from the two-argument constructor start as "0" and so are
     * not DIY unless setType changes it.
     */
    public boolean isDiyImage() {
        return type != null && type.equals("1");
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ImageDIY(String userId, String file) {
        this.userId = userId;
        this.file = file;
        this.type = "0";
    }

    public ImageDIY(String userId, String file, String serverId, String imageUrl, String type){
        this.userId = userId;
        this.file = file;
        this.serverId = serverId;
        this.imageUrl = imageUrl;
        this.type = type;
    }

    public ImageDIY(String userId, String file, String serverId, String imageUrl, String type, String collectId) {
        this.userId = userId;
        this.file = file;
        this.serverId = serverId;
        this.imageUrl = imageUrl;
        this.type = type;
        this.collectId = collectId;
    }

    public ImageDIY(Long id, String userId, String serverId, String file, String imageUrl, String collectId, String type, String createTime) {
        this.id = id;
        this.userId = userId;
        this.serverId = serverId;
        this.file = file;
        this.imageUrl = imageUrl;
        this.collectId = collectId;
        this.type = type;
        this.createTime = createTime;
    }


    public ImageDIY() {

    }
}
