/*
 * Article comment from the server, with ids, author, text and counts. The getters give display
 * values: the string reply count parsed to an int, the app name for an empty nickname, and a
 * deleted placeholder in grey when the content status is 0. nextGradeReplyCount already arrives as
 * an int.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import android.text.TextUtils;

import com.android.commonbase.Utils.Utils.NumberFormatUtils;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.R;

import java.io.Serializable;

public class ArticleComment implements Serializable {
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

    //文章id
    public String articleId;
    //回复数量
    public String replyCount;
    //下一级评论数量
    public int nextGradeReplyCount;

    /**
     * Parses the string replyCount with parseIntSafe; nextGradeReplyCount needs no parsing.
     */
    public int getReplyCount() {
        return NumberFormatUtils.parseIntSafe(replyCount);
    }

    public String getName() {
        return TextUtils.isEmpty(nickname)
                ? AppApplication.getInstance().getString(R.string.app_name)
                : nickname;
    }

    /**
     * Shows the placeholder for status 0 or for empty content, whatever the status.
     */
    public String getContent() {
        int status = NumberFormatUtils.parseIntSafe(contentStatus);
        if (status == 0 || TextUtils.isEmpty(content)) {
            return AppApplication.getInstance().getString(R.string.comment_has_deleted);
        } else {
            return content;
        }
    }

    /**
     * Only status 0 turns grey (color_999999); every other value gives color_262626.
     */
    public int getContentColor() {
        int status = NumberFormatUtils.parseIntSafe(contentStatus);
        int color = status == 0
                ? AppApplication.getInstance().getResources().getColor(R.color.color_999999)
                : AppApplication.getInstance().getResources().getColor(R.color.color_262626);
        return color;
    }
}
