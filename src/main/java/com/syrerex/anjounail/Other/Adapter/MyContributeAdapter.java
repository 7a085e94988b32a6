/*
 * Lists contributed articles with title, summary and a short time stamp, and opens
 * TopicDetailActivity for the tapped article. Binding is wrapped in two try blocks so that a bad
 * time value is recorded separately from other binding errors.
 */
package com.syrerex.anjounail.Other.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.TimeFormat;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.syrerex.anjounail.Api.MyContribute.MyContributeResponse;
import com.syrerex.anjounail.Bean.WebBean.ArticleBean;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.TopicDetailActivity;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;

public class MyContributeAdapter extends BaseRecyclerAdapter<MyContributeAdapter.ContributeViewHolder, MyContributeResponse.DataBeanX.DataBean> {
    public MyContributeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ContributeViewHolder holder, int position) {
        try {
            MyContributeResponse.DataBeanX.DataBean dataBean = mDataList.get(position);
            holder.titleText.setText(dataBean.getTitle());
            holder.summaryText.setText(dataBean.getSummary());
            // The inner try isolates the time parse. Title and summary are already set, and a null
            // or non-numeric time only leaves the time view unset while the error is saved.
            try {
                // The pattern gives hours and minutes followed by month and day, with no year.
                holder.timeText.setText(TimeFormat.format(Long.parseLong(dataBean.getTime()), "HH:mm MM-dd"));
            } catch (Exception e) {
                CommonUtil.saveException(e);
            }

        } catch (Exception e) {
            // Catches failures before the time step, such as the position being out of range or
            // the bean being null.
            CommonUtil.saveException(e);
        }

    }

    @Override
    public ContributeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_contribute_item,
                parent, false);
        return new ContributeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ContributeViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText, summaryText, timeText;

        public ContributeViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_contributes_title);
            summaryText = itemView.findViewById(R.id.tv_contributes_sub);
            timeText = itemView.findViewById(R.id.tv_contributes_time);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read at tap time from the row's layout position and wrapped in an
                    // ArticleBean; the finish callback ignores its result.
                    String id = mDataList.get(getLayoutPosition()).getId();
                    ArticleBean articleBean = new ArticleBean();
                    articleBean.setArticleId(id);
                    TopicDetailActivity.newInstance(mContext, articleBean, new BaseActivity.FinishCallback() {
                        @Override
                        public void finish(Object data) {

                        }
                    });
                }
            });
        }
    }
}
