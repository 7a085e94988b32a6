/*
 * Lists replies to a comment in a RecyclerView, each row with avatar, name, time and coloured
 * text, but no reply count. Only the more icon is handled: it opens a reply, copy and report popup
 * through the hosting BaseNormalActivity. Reply and report go to an OnReplyActionListener, while
 * copy puts the raw text on the clipboard and shows a toast. The context passed in must be a
 * BaseNormalActivity, because the popup and toast are reached by casting it.
 */
package com.syrerex.anjounail.UI.Home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.ClipboardUtils;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Views.CircleImageView;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Api.AResponse.model.CommentReply;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyAdapter extends BaseRecyclerAdapter<CommentReplyAdapter.CommentReplyViewHolder, CommentReply> {
    private boolean editable;
    /**
     * Used for resources, avatar loading and the activity casts in showCommentMenu.
     */
    private Context context;
    /**
     * Stays null until setListener is called, and until then the reply and report choices do
     * nothing.
     */
    private OnReplyActionListener listener;

    @Override
    public void onBindViewHolder(CommentReplyViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public CommentReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the separate reply layout, which has no reply count views.
        return new CommentReplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_album_comment_reply, parent, false));
    }

    public CommentReplyAdapter(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Inner class so it can reach the adapter's items, context and showCommentMenu.
     */
    class CommentReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView headImage;
        private TextView nickname;
        private TextView date;
        private TextView content;
        private ImageView moreButton;


        public CommentReplyViewHolder(View itemView) {
            super(itemView);
            // The row listener is set, but onClick only acts on the moreIv id, so other taps do
            // nothing.
            itemView.setOnClickListener(this);

            headImage = itemView.findViewById(R.id.headIv);
            nickname = itemView.findViewById(R.id.nickNameTv);
            date = itemView.findViewById(R.id.dateTv);
            content = itemView.findViewById(R.id.commentTv);
            moreButton = itemView.findViewById(R.id.moreIv);

            moreButton.setOnClickListener(this);

        }

        public void bind(CommentReply comment) {
            // The default head drawable is the placeholder for the avatar.
            ImageLoader.loadWithPlaceholder(context, comment.headPortrait, headImage, R.drawable.common_img_default_head_nor);
            nickname.setText(comment.getName());
            date.setText(comment.createTime);
            content.setText(comment.getContent());
            content.setTextColor(comment.getContentColor());
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.moreIv:
                    // The layout position at tap time selects the reply this row currently shows.
                    showCommentMenu(getItem(getLayoutPosition()));
                    break;
            }
        }
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    /**
     * The index chosen in the popup follows the order added here: 0 is reply, 1 is copy, 2 is
     * report. The switch must change along with any change to this order.
     */
    public void showCommentMenu(CommentReply comment) {
        List<String> pops = new ArrayList<>();
        pops.add(context.getResources().getString(R.string.comment_reply_this));
        pops.add(context.getResources().getString(R.string.comment_copy));
        pops.add(context.getResources().getString(R.string.comment_report));
        ((BaseNormalActivity) context).showListPop(pops, new SuccessCallback<Integer>() {
            @Override
            public void onSuccess(Integer res) {
                switch (res) {
                    case 0:
                        if (listener != null) {
                            listener.onReply(comment);
                        }
                        break;
                    case 1:
                        // Copies the raw content field, not getContent(), then confirms with a
                        // toast.
                        ClipboardUtils.copyText(comment.content, (Activity) context);
                        ((BaseNormalActivity) context).showNormalToast(context.getResources().getString(R.string.comment_copy_redy));
                        break;
                    case 2:
                        if (listener != null) {
                            listener.onReport(comment);
                        }
                        break;
                }
            }
        });
    }


    /**
     * Lets the host handle replying to or reporting a reply, since both need work outside the
     * adapter.
     */
    public interface OnReplyActionListener {
        void onReply(CommentReply comment);

        void onReport(CommentReply comment);
    }

    public void setListener(OnReplyActionListener listener) {
        this.listener = listener;
    }


}
