/*
 * Holds the profile of a user signed in through a social platform, filled from the string map that
 * the platform login returns. Each set method copies one platform's keys into the public fields.
 * The QQ, Sina and Weixin variants read the same keys and differ only in the type they record. The
 * Facebook variant reads its own key names. toString renders the whole object as JSON through
 * JsonUtils.
 */
package com.syrerex.anjounail.UI.MyCenter.AuthLogin;

import com.android.commonbase.Utils.Utils.JsonUtils;

import java.io.Serializable;
import java.util.Map;

public class AuthUser implements Serializable {
    public String accessToken;
    public String id; // 登录第三方的id
    public String type; // 类型 weixin,qq,weibo
    public String nickName; // 昵称
    public String sex; // 性别
    public String birthday; // 生日
    public String firstName;
    public String lastName;
    public String email; // 邮箱
    public String headUrl; // 头像url
    public String middleName;
    public String linkUri;

    public AuthUser() {
    }

    /**
     * Reads the uid, the name parts, the link and the icon URL keys. Fields it does not assign,
     * such as accessToken, type and sex, keep whatever value they held before the call.
     */
    public void setFacebook(Map<String, String> data) {
        this.id = data.get("uid");
        this.firstName = data.get("first_name");
        this.lastName = data.get("last_name");
        this.middleName = data.get("middle_name");
        this.nickName = data.get("name");
        this.linkUri = data.get("linkUri");
        this.headUrl = data.get("iconurl");
    }

    /**
     * A key missing from the map leaves its field null. Birthday, email and the name parts are set
     * to empty strings because this map supplies none of them.
     */
    public void setQQ(Map<String, String> data) {
        this.accessToken = data.get("accessToken");
        this.id = data.get("uid");
        this.type = "qq";

        this.nickName = data.get("name");
        this.headUrl = data.get("profile_image_url");
        this.sex = data.get("gender");
        this.birthday = "";
        this.email = "";
        this.firstName = "";
        this.lastName = "";
    }

    public void setSina(Map<String, String> data) {
        this.accessToken = data.get("accessToken");
        this.id = data.get("uid");
        this.type = "weibo";

        this.nickName = data.get("name");
        this.headUrl = data.get("profile_image_url");
        this.sex = data.get("gender");
        this.birthday = "";
        this.email = "";
        this.firstName = "";
        this.lastName = "";
    }

    public void setWeixin(Map<String, String> data) {
        this.accessToken = data.get("accessToken");
        this.id = data.get("uid");
        this.type = "weixin";

        this.nickName = data.get("name");
        this.headUrl = data.get("profile_image_url");
        this.sex = data.get("gender");
        this.birthday = "";
        this.email = "";
        this.firstName = "";
        this.lastName = "";
    }

    @Override
    public String toString() {
        return JsonUtils.toJson2(this);
    }
}
