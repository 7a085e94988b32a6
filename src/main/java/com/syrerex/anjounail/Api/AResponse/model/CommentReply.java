/*
 * Reply to a comment. It holds the reply and its author, the comment it answers in t-prefixed
 * fields, and that comment's author in toUid fields. getContent builds styled text: for reply type
 * 3 it joins the reply, an @mention and the quoted text with the mention in grey, and for other
 * types it shows the reply alone.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.android.commonbase.Utils.Utils.ColorSpanUtils;
import com.android.commonbase.Utils.Utils.NumberFormatUtils;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;

import java.io.Serializable;

public class CommentReply implements Serializable {

    //评论ID
    public String id;

    //用户id
    public String uid;
    //用户昵称
    public String nickname;
    //头像
    public String headPortrait;


    //评论内容
    public String content;
    //内容状态(0:已删除 1:可用)
    public String contentStatus;
    //创建时间
    public String createTime;

    /**
     * 回复评论
     */
    public String replyId;

    public String tcontent;
    public String tcontentStatus;
    public String tcreateTime;

    public String toUid;
    public String toUidNickname;
    public String toUidHeadPortrait;
    /**
     * 回复类型(0:文章评论 1:专辑评论 2:平台赠送美甲款式 3.:评论回复)
     */
    public String replyType;

    public String getName() {
        return TextUtils.isEmpty(nickname)
                ? AppApplication.getInstance().getString(R.string.app_name)
                : nickname;
    }

    public SpannableStringBuilder getContent() {
        int status = NumberFormatUtils.parseIntSafe(contentStatus);
        if (status == 0 || TextUtils.isEmpty(content)) {
            return SpannableStringBuilder.valueOf(AppApplication.getInstance().getString(R.string.comment_has_deleted));
        } else {
            // This local copy shadows the field, so putting the placeholder in it leaves the field
            // unchanged.
            String tcontent = this.tcontent;
            if (TextUtils.isEmpty(tcontent)) {
                tcontent = AppApplication.getInstance().getString(R.string.comment_has_deleted);
            }

            if (NumberFormatUtils.parseIntSafe(replyType) == 3) {
                String mention = "@" + getToUidNickname();
                // ColorSpanUtils.highlight gets the whole joined text plus the mention substring
                // and the grey color to apply to it.
                return ColorSpanUtils.highlight(content + " " + mention + " " + tcontent, mention, Color.parseColor("#999999"));
            } else {
                return SpannableStringBuilder.valueOf(content);
            }
        }
    }

    public int getContentColor() {
        int status = NumberFormatUtils.parseIntSafe(contentStatus);
        int color = status == 0
                ? AppApplication.getInstance().getResources().getColor(R.color.color_999999)
                : AppApplication.getInstance().getResources().getColor(R.color.color_262626);
        return color;
    }


    /**
     * Falls back to the app name, so the mention in getContent never ends up as a bare @.
     */
    public String getToUidNickname() {
        return TextUtils.isEmpty(toUidNickname)
                ? AppApplication.getInstance().getString(R.string.app_name)
                : toUidNickname;
    }
}
