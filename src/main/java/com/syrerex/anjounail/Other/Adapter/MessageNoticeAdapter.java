/*
 * Lists reply notices with the replier's avatar, name and reply time, and opens
 * ReplyCommentActivity for the tapped notice. The reply time arrives as a string, is parsed as a
 * long and formatted by TimeFormat with a year-month-day, 24-hour pattern. A tap builds a
 * ReplayCommentBean holding the reply id and passes it along with the comment id.
 */
package com.syrerex.anjounail.Other.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Utils.TimeFormat;
import com.android.commonbase.Utils.Views.CircleImageView;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.Api.MessageNotice.MessageNoticeResponse;
import com.syrerex.anjounail.Bean.WebBean.ReplayCommentBean;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Community.ReplyCommentActivity;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;

public class MessageNoticeAdapter extends BaseRecyclerAdapter<MessageNoticeAdapter.MessageNoticeViewHolder, MessageNoticeResponse.DataBeanX.DataBean> {

    public MessageNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(MessageNoticeViewHolder holder, int position) {
        // Fields are set in order, so a failure in the time step still leaves avatar and name
        // already bound for this row.
        try {
            MessageNoticeResponse.DataBeanX.DataBean dataBean = mDataList.get(position);
            ImageLoader.loadImage(mContext, dataBean.getReplyAvatarPicUrl(), holder.avatarView, false);
            holder.titleText.setText(dataBean.getReplyUser());
            // Long.parseLong throws NumberFormatException on a null or non-numeric reply time,
            // which the catch below records instead of letting it reach the list.
            holder.timeText.setText(TimeFormat.format(Long.parseLong(dataBean.getReplyTime()), "yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            // Errors go to CommonUtil.saveException, and binding simply stops for this row.
            CommonUtil.saveException(e);
        }

    }

    @Override
    public MessageNoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_message_notice_item, parent, false);
        return new MessageNoticeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class MessageNoticeViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatarView;
        private RelativeLayout itemLayout;
        private TextView titleText, timeText, contentText;

        public MessageNoticeViewHolder(View itemView) {
            super(itemView);
            avatarView = (CircleImageView) itemView.findViewById(R.id.iv_message_item);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.ll_message_item);
            titleText = (TextView) itemView.findViewById(R.id.tv_message_item_title);
            timeText = (TextView) itemView.findViewById(R.id.tv_message_item_time);
            contentText = (TextView) itemView.findViewById(R.id.tv_message_item_content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both ids are read from the item at the current layout position when tapped;
                    // the finish callback does nothing with its result.
                    ReplayCommentBean replayCommentBean = new ReplayCommentBean();
                    replayCommentBean.setCommmentId(mDataList.get(getLayoutPosition()).getReplyId());
                    ReplyCommentActivity.start(mContext, mDataList.get(getLayoutPosition()).getCommentId(), replayCommentBean, new BaseActivity.FinishCallback() {
                        @Override
                        public void finish(Object data) {

                        }
                    });
                }
            });
        }
    }
}
