/*
 * Shows comment messages in a RecyclerView as swipeable rows with read, delete and reply actions.
 * Each bind fills a CommentViewHolder from a CommentMessage and wires its buttons to the
 * OnCommentActionListener. The mark-read button goes through ReadClickListener, which reads this
 * adapter's package-visible listener field. The adapter registers itself as each row's swipe
 * listener and keeps openedItems, so opening one row first calls apply() on the rows opened before
 * it. closeOpenedItems does the same for all tracked rows when called from outside.
 */
package com.syrerex.anjounail.UI.MyCenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Api.AResponse.model.CommentMessage;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Views.MyMessageRecycleViewItem;

import java.util.ArrayList;
import java.util.List;

public class CommentMessageAdapter extends BaseRecyclerAdapter<CommentMessageAdapter.CommentViewHolder,
        CommentMessage> implements MyMessageRecycleViewItem.IOnSwepeListener {
    /**
     * Rows reported open by onOpened and not yet reported closed. Right after onOpened it holds
     * only the newly opened row.
     */
    private List<MyMessageRecycleViewItem> openedItems = new ArrayList<>();
    /**
     * Package-visible so ReadClickListener can reach it. Every action checks it for null, so taps
     * do nothing until setOnItemClickListener is called.
     */
    OnCommentActionListener itemClickListener;
    private Context context;

    public CommentMessageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Calls apply() on each tracked row, then empties the list. With an empty list nothing is
     * called.
     */
    public void closeOpenedItems() {
        if (openedItems.size() > 0) {
            for (int i = 0; i < openedItems.size(); i++) {
                openedItems.get(i).apply();
            }
        }
        openedItems.clear();
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .adapter_mymessage, parent, false);
        return new CommentViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        final CommentMessage message = getItem(position);
        holder.bind(message);
        // Both calls run on every bind, so a recycled row view reports to this adapter again and
        // gets apply() before it shows a new message.
        holder.swipeItem.setOnSwepeCallback(this);
        holder.swipeItem.apply();

        // The listener captures the position at bind time. ReadCallback later refreshes that
        // position once marking succeeds.
        holder.hasReadTv.setOnClickListener(new ReadClickListener(this, message, position));
        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onDelete(message);
                }
            }
        });
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(message);
                }
            }
        });
        holder.replyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onReply(message);
                }
            }
        });
    }

    class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public MyMessageRecycleViewItem swipeItem;
        public RelativeLayout layoutItem;
        public TextView hasReadTv;
        public TextView deleteTv; //删除
        public ImageView headIv;
        public ImageView messageDot;
        public TextView nickNameTv;
        public TextView dateTv;
        public TextView replyTv; // 回复
        public TextView replyNickNameTv;
        public TextView ctCommentTv; //关联内容
        public TextView commentTv;

        public CommentViewHolder(View itemView) {
            super(itemView);
            swipeItem = (MyMessageRecycleViewItem) itemView.findViewById(R.id.scroll_item);
            layoutItem = (RelativeLayout) itemView.findViewById(R.id.layoutItem);
            hasReadTv = (TextView) itemView.findViewById(R.id.hasReadTv);
            deleteTv = (TextView) itemView.findViewById(R.id.deleteTv);
            headIv = (ImageView) itemView.findViewById(R.id.headIv);
            messageDot = (ImageView) itemView.findViewById(R.id.message_dot);
            nickNameTv = (TextView) itemView.findViewById(R.id.nickNameTv);
            dateTv = (TextView) itemView.findViewById(R.id.dateTv);
            replyTv = (TextView) itemView.findViewById(R.id.replyTv);
            replyNickNameTv = (TextView) itemView.findViewById(R.id.replyNickNameTv);
            ctCommentTv = (TextView) itemView.findViewById(R.id.ctCommentTv); // 关联的评论
            commentTv = (TextView) itemView.findViewById(R.id.commentTv);

        }

        @Override
        public void onClick(View v) {

        }

        /**
         * A readStatus of "0" (any case) shows the mark-read label on a cyan background. A
         * readStatus of "1" shows the has-read label on grey. Null or any other value leaves the
         * button's text and color unchanged.
         */
        private void updateReadStatus(CommentMessage result) {
            // 未读
            if (result.readStatus != null && result.readStatus.equalsIgnoreCase("0")) {
                hasReadTv.setText(R.string.comment_make_read);
                String greenColorString = "#00dff6";
                hasReadTv.setBackgroundColor(Color.parseColor(greenColorString));
            } else if (result.readStatus != null && result.readStatus.equalsIgnoreCase("1")) {
                // 已读
                hasReadTv.setText(R.string.comment_has_read);
                String greyColorString = "#CBCBCB";
                hasReadTv.setBackgroundColor(Color.parseColor(greyColorString));
            }
        }

        /**
         * The head image is loaded with the default head drawable as placeholder. The unread dot
         * is visible unless isReaded() returns true.
         */
        public void bind(CommentMessage result) {
            ImageLoader.loadWithPlaceholder(context, result.headPortrait, headIv, R.drawable
                    .common_img_default_head_nor);
            nickNameTv.setText(result.getName());
            dateTv.setText(result.createTime);
            commentTv.setText(result.getContent());

            ctCommentTv.setText(result.getCtContent());
            replyNickNameTv.setText("@" + result.ctNickName);
            messageDot.setVisibility(result.isReaded() ? View.INVISIBLE : View.VISIBLE);
            updateReadStatus(result);
        }
    }


    /**
     * Calls apply() on every row opened before, clears the list and records only the new row. A
     * second opening therefore replaces the first in the list.
     */
    @Override
    public void onOpened(MyMessageRecycleViewItem layout) {
        if (openedItems.size() > 0) {
            for (int i = 0; i < openedItems.size(); i++) {
                openedItems.get(i).apply();
            }
        }
        openedItems.clear();
        openedItems.add(layout);
    }

    /**
     * Removing a row that is not in the list has no effect.
     */
    @Override
    public void onClosed(MyMessageRecycleViewItem layout) {
        openedItems.remove(layout);
    }


    public void setOnItemClickListener(OnCommentActionListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnCommentActionListener {
        void onItemClick(CommentMessage msg);

        void onReply(CommentMessage msg);

        void onDelete(CommentMessage item);

        /**
         * The caller is expected to invoke the callback when marking succeeds. The ReadCallback
         * passed here then sets readStatus to "1" and refreshes the row.
         */
        void onMarkRead(CommentMessage item, SuccessCallback callback);
    }


}
