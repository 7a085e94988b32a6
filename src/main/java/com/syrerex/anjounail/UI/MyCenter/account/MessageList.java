/*
 * Shows a paged list of message notices fetched through a MessageNoticePresenter, fifteen per
 * page. bindView stores the root view and runs init, after which initView finds the empty,
 * no-network and list views and initData attaches the adapter. onRefresh reloads page one and
 * replaces the held list, while onLoadMore fetches the next page and appends it; both end the
 * refresh indicator on success and on failure.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.adapter.AdapterListeners;
import com.syrerex.anjounail.Api.MessageNotice.MessageNoticeResponse;
import com.syrerex.anjounail.Other.Adapter.MessageNoticeAdapter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.contract.ViewClickListener;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.presenter3.MessageNoticePresenter;

import java.util.List;

public class MessageList<T extends MBasePresenter> extends MBaseRefreshImpl<T> implements ViewClickListener {
    private LinearLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;
    private LinearLayout noNetworkLayout;
    private ImageView noNetworkImage;
    private TextView noNetworkText;
    private RecyclerView recyclerView;
    private View rootView;
    /**
     * Last page loaded successfully; onRefresh resets it to 1, and onLoadMore advances it only
     * after a page arrives.
     */
    int page=1;

    private MessageNoticeAdapter adapter;
    /**
     * Holds the list from the latest refresh; load-more pages are appended to this same list
     * before it is handed to the adapter.
     */
    private List<MessageNoticeResponse.DataBeanX.DataBean> messages;

    public MessageList(Activity activity, Context context, boolean showTitle) {
        super(activity, context, showTitle);
    }

    @Override
    public void bindView(View view) {
        // rootView is what initView searches; mView is set to the same view before init runs.
        rootView = view;
        mView = view;
        init();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MessageNoticeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // The empty layout stays visible until a refresh returns messages.
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        emptyLayout = (LinearLayout) rootView.findViewById(R.id.ll_mycenter_empty);
        emptyImage = (ImageView) rootView.findViewById(R.id.iv_mycenter_empty);
        emptyText = (TextView) rootView.findViewById(R.id.tv_mycenter_empty);
        emptyImage.setImageResource(R.drawable.img_no_comment);
        emptyText.setText(getContext().getResources().getString(R.string.common_no_content));

        noNetworkLayout = (LinearLayout) rootView.findViewById(R.id.ll_mycenter_nonetwork);
        noNetworkImage = (ImageView) rootView.findViewById(R.id.iv_mycenter_nonetwork);
        noNetworkText = (TextView) rootView.findViewById(R.id.tv_mycenter_nonetwork);

        // The no-network layout is only shown here, checked once when the views are built.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }

        // Unlike the lookups above, this one goes through findViewById rather than rootView.
        recyclerView = (RecyclerView) findViewById(R.id.rv_layout);
    }




    @Override
    public void onLoadMore() {
        MessageNoticePresenter albumPresenter = (MessageNoticePresenter) mPresenter;
        // Requests page + 1: after page 1 the call asks for page 2 and, on a non-null result, page
        // becomes 2, so the next load-more asks for page 3. A failure leaves page unchanged, so
        // the same page is requested again.
        albumPresenter.countRange(page + 1, 15, new AdapterListeners.FinishCallback() {
            @Override
            public void onFinishSuccess(Object result) {
                try {
                    // The indicator is ended before parsing, so it stops even if the result cannot
                    // be read.
                    refreshFinished();
                    if (result != null) {
                        MessageNoticeResponse data= (MessageNoticeResponse)result;
                        // Appends to the list held from the last successful refresh.
                        messages.addAll(data.getData().getData());
                        page++;
                        adapter.setDataList(messages);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    CommonUtil.saveException(e);
                }
            }

            @Override
            public void onFinishFail(Object reason) {
                refreshFinished();
            }
        });

    }

    @Override
    public void onRefresh() {
        MessageNoticePresenter albumPresenter = (MessageNoticePresenter) mPresenter;
        // Page resets before the request, so a later load-more continues from page 2.
        page = 1;
        albumPresenter.countRange(page, 15, new AdapterListeners.FinishCallback() {
            @Override
            public void onFinishSuccess(Object result) {
                try {
                    refreshFinished();
                    if (result != null) {
                        MessageNoticeResponse data= (MessageNoticeResponse)result;
                        messages = data.getData().getData();
                        adapter.setDataList(messages);
                        adapter.notifyDataSetChanged();
                        // A null or empty page shows the empty layout; a failed request leaves it
                        // as it was.
                        if ( messages==null|| messages.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    CommonUtil.saveException(e);
                }
            }

            @Override
            public void onFinishFail(Object reason) {
                refreshFinished();
            }
        });
    }
}
