/*
 * Lists broadcast messages with avatar, title and description, and opens BroadDetailActivity with
 * the message id when a row is tapped. Binding failures are caught and passed to
 * CommonUtil.saveException instead of propagating into the RecyclerView.
 */
package com.syrerex.anjounail.Other.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.Api.MessageBroad.MessageBroadResponse;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.BroadDetailActivity;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;

public class MessageBroadAdapter extends BaseRecyclerAdapter<MessageBroadAdapter.MessageBroadViewHolder, MessageBroadResponse.DataBeanX.DataBean> {

    public MessageBroadAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(MessageBroadViewHolder holder, int position) {
        // An exception while reading the bean or filling its views is recorded, and the row keeps
        // whatever was bound before the failure, which may include values from a recycled row.
        try {
            MessageBroadResponse.DataBeanX.DataBean dataBean = mDataList.get(position);
            ImageLoader.loadImage(mContext, dataBean.getBroadcastAvatarPicUrl(), holder.avatarIcon, false);
            holder.titleText.setText(dataBean.getTitle());
            holder.contentText.setText(dataBean.getDescription());
        } catch (Exception e) {
            CommonUtil.saveException(e);
        }

    }

    @Override
    public MessageBroadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_message_broad_item, parent, false);
        return new MessageBroadViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class MessageBroadViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarIcon;
        private RelativeLayout itemLayout;
        private TextView titleText, timeText, contentText;

        public MessageBroadViewHolder(View itemView) {
            super(itemView);
            avatarIcon = (ImageView) itemView.findViewById(R.id.iv_message_item);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.ll_message_item);
            titleText = (TextView) itemView.findViewById(R.id.tv_message_item_title);
            timeText = (TextView) itemView.findViewById(R.id.tv_message_item_time);
            contentText = (TextView) itemView.findViewById(R.id.tv_message_item_content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the row's layout position at tap time and opens the detail screen with
                    // the id of the item found there.
                    BroadDetailActivity.start(mContext, mDataList.get(getLayoutPosition()).getId());
                }
            });
        }
    }
}
