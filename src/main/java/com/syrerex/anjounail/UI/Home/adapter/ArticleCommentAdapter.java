/*
 * Shows article comments in a RecyclerView, reusing the album comment row layout: avatar, name,
 * time, coloured text and a reply count. A tap on the more icon opens a reply, copy and report
 * popup through the hosting BaseNormalActivity. A tap on the reply count opens
 * ArticleCommentDetailsActivity for that comment. Reply and report are handed to an
 * OnArticleActionListener, and copy is done in place. updateReplyCount matches a row by id and
 * copies a new reply count into it. The context must be a BaseNormalActivity for the popup and
 * toast casts to hold.
 */
package com.syrerex.anjounail.UI.Home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.ClipboardUtils;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.Utils.Views.CircleImageView;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Api.AResponse.model.AlbumComment;
import com.syrerex.anjounail.Api.AResponse.model.ArticleComment;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.ArticleCommentDetailsActivity;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

import java.util.ArrayList;
import java.util.List;

public class ArticleCommentAdapter extends BaseRecyclerAdapter<ArticleCommentAdapter.ArticleCommentViewHolder, ArticleComment> {
    private boolean editable;
    /**
     * Used for resources, image loading, launching the details screen and the activity casts in
     * the menu.
     */
    private Context context;
    /**
     * Stays null until setListener is called, and until then the reply and report choices are
     * ignored.
     */
    private OnArticleActionListener listener;

    @Override
    public void onBindViewHolder(ArticleCommentViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public ArticleCommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same adapter_album_comment layout, so the view ids bound below must exist in
        // it.
        return new ArticleCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_album_comment, parent, false));
    }

    public ArticleCommentAdapter(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Inner class so it can call the adapter's getItem and showCommentMenu and use its context.
     */
    class ArticleCommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView headImage;
        private TextView nickname;
        private TextView date;
        private TextView content;
        private LinearLayout replyCountLayout;
        private TextView replyCountText;
        private ImageView moreButton;


        public ArticleCommentViewHolder(View itemView) {
            super(itemView);
            // Only taps on the moreIv and commentCountLayout ids are handled in onClick, so taps
            // on any other id have no effect.
            itemView.setOnClickListener(this);

            headImage = itemView.findViewById(R.id.headIv);
            nickname = itemView.findViewById(R.id.nickNameTv);
            date = itemView.findViewById(R.id.dateTv);
            content = itemView.findViewById(R.id.commentTv);
            replyCountLayout = itemView.findViewById(R.id.commentCountLayout);
            replyCountText = itemView.findViewById(R.id.commentCountTv);
            moreButton = itemView.findViewById(R.id.moreIv);

            moreButton.setOnClickListener(this);
            replyCountLayout.setOnClickListener(this);

        }

        public void bind(ArticleComment comment) {
            ImageLoader.loadWithPlaceholder(context, comment.headPortrait, headImage, R.drawable.common_img_default_head_nor);
            nickname.setText(comment.getName());
            date.setText(comment.createTime);
            content.setText(comment.getContent());
            content.setTextColor(comment.getContentColor());

            int replyCount = comment.getReplyCount();
            // The reply row shows only for a count above zero, for example hidden at 0 and shown
            // at 5. The text is refreshed in both cases, so recycled rows stay correct.
            replyCountLayout.setVisibility(replyCount > 0 ? View.VISIBLE : View.GONE);
            replyCountText.setText(context.getResources().getString(R.string.comment_total_reply, replyCount));
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.moreIv:
                    // The layout position at tap time picks the comment this row now shows.
                    showCommentMenu(getItem(getLayoutPosition()));
                    break;
                case R.id.commentCountLayout:
                    ArticleComment comment = getItem(getLayoutPosition());
                    ArticleCommentDetailsActivity.start(context, comment);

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
     * The popup index maps onto the order of this list: 0 is reply, 1 is copy, 2 is report.
     * Changing the order means changing the switch cases too.
     */
    public void showCommentMenu(ArticleComment comment) {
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
                        // Copies the raw content field, not getContent(), then shows the copied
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
     * Lets the host run reply and report actions, which need input or requests outside the
     * adapter.
     */
    public interface OnArticleActionListener {
        void onReply(ArticleComment comment);

        void onReport(ArticleComment comment);
    }

    public void setListener(OnArticleActionListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the replyCount of the given comment onto the first row with an equal id and redraws
     * that row only. Null input, no data or no match changes nothing. The row ids must not be
     * null, because equals is called on them.
     */
    public void updateReplyCount(AlbumComment comment) {
        if(comment == null || mDataList == null){
            return;
        }

        for(int i=0; i<mDataList.size(); i++){
            if(mDataList.get(i).id.equals(comment.id)){
                mDataList.get(i).replyCount = comment.replyCount;

                notifyItemChanged(i);
                break;
            }
        }
    }
}
