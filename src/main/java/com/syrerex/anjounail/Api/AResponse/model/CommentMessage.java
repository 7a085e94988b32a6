/*
 * Comment notification that pairs a new comment with the earlier comment it answers; the earlier
 * one is kept in ct-prefixed fields. The getters give display values: the nickname with an
 * app-name fallback, the quoted text or a deleted placeholder, a grey color for deleted content
 * and a read flag.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import android.text.TextUtils;

import com.android.commonbase.Utils.Utils.NumberFormatUtils;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;

public class CommentMessage {
    public String id;
    public String createTime;
    public String replyId; // 评论的唯一标识(文章或专辑评论 id)

    /**
     * 评论用户 User
     */
    public String nickname;
    public String uid;
    public String headPortrait;
    public String content;
    public String contentStatus;//0:已删除;1:可用;

    /**
     * 回复评论
     */
    public String commentId;
    public String ctUid;
    public String ctNickName;
    public String ctCreateTime;
    public String ctContent;
    public String ctHeadPortrait;
    public String ctContentStatus;//0:已删除 1:可用
    /**
     * 回复类型(0:文章评论 1:专辑评论 2:平台赠送美甲款式 3.:评论回复)
     */
    public String replyType;

    /**
     * 是否已读状态( 0:未读 1:已读 )
     */
    public String readStatus;
    /**
     * 已读后是否删除( 0:未删除 1:删除 )
     */
    public String readDeleteStatus;

    public String getName() {
        return TextUtils.isEmpty(nickname)
                ? AppApplication.getInstance().getString(R.string.app_name)
                : nickname;
    }

    /**
     * Checks ctContentStatus, the quoted comment's own status, so the quoted text can show as
     * deleted no matter what this comment's status is.
     */
    public String getCtContent() {
        int status = NumberFormatUtils.parseIntSafe(ctContentStatus);
        if (status == 0 || TextUtils.isEmpty(ctContent)) {
            return AppApplication.getInstance().getString(R.string.comment_has_deleted);
        } else {
            return ctContent;
        }
    }

    /**
     * Colors by this comment's contentStatus, not ctContentStatus, so the color can differ from
     * what getCtContent shows.
     */
    public int getContentColor() {
        int status = NumberFormatUtils.parseIntSafe(contentStatus);
        int color = status == 0
                ? AppApplication.getInstance().getResources().getColor(R.color.color_999999)
                : AppApplication.getInstance().getResources().getColor(R.color.color_262626);
        return color;
    }

    /**
     * Returns the raw content with no deleted placeholder, unlike getCtContent.
     */
    public String getContent() {
        return this.content;
    }

    /**
     * Only the exact string "1" counts as read; null or any other value is unread.
     */
    public boolean isReaded() {
        return readStatus != null && readStatus.equals("1");
    }
}
