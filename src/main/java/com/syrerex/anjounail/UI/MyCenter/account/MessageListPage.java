/*
 * Shows the message board as a paged, pull-to-refresh RecyclerView. bindView hands in the root
 * view and calls init(). initView pulls the empty and no-network widgets from that view, and
 * initData attaches a MessageBroadAdapter and shows the empty layout until data arrives. onRefresh
 * asks MessageBroadPresenter.scanRange for page 1 of 15 and replaces messages. onLoadMore asks for
 * the next page and appends to the list, with pageIndex holding the last page requested.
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
import com.syrerex.anjounail.Api.MessageBroad.MessageBroadResponse;
import com.syrerex.anjounail.Other.Adapter.MessageBroadAdapter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.contract.ClickListener;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.presenter3.MessageBroadPresenter;

import java.util.List;

public class MessageListPage<T extends MBasePresenter> extends MBaseRefreshImpl<T> implements ClickListener {

    private MessageBroadAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;

    private LinearLayout networkErrorLayout;
    private ImageView networkErrorImage;
    private TextView networkErrorText;
    /**
     * Root view given to bindView. initView looks up the empty and network widgets through it, so
     * it must be set before init().
     */
    private View emptyView;
    /**
     * Assigned only by a successful refresh; load-more appends to that same list.
     */
    private List<MessageBroadResponse.DataBeanX.DataBean> messages;
    /**
     * Last page requested. While it is at 1, the next load-more fetches page 2.
     */
    int pageIndex = 1;

    public MessageListPage(Activity activity, Context context, boolean show_back) {
        super(activity, context, show_back);
    }

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MessageBroadAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // The empty layout starts visible; only a successful refresh that returns items hides it.
        emptyLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void initView() {

        emptyLayout = emptyView.findViewById(R.id.ll_mycenter_empty);
        emptyImage = emptyView.findViewById(R.id.iv_mycenter_empty);
        emptyText = emptyView.findViewById(R.id.tv_mycenter_empty);

        emptyImage.setImageResource(R.drawable.img_no_comment);
        emptyText.setText(getContext().getResources().getString(R.string.common_no_content));

        networkErrorLayout = emptyView.findViewById(R.id.ll_mycenter_nonetwork);
        networkErrorImage = emptyView.findViewById(R.id.iv_mycenter_nonetwork);
        networkErrorText = emptyView.findViewById(R.id.tv_mycenter_nonetwork);
        // Reflects connectivity when the view is built; later loads do not check it again here.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            networkErrorLayout.setVisibility(View.VISIBLE);
        }
        recyclerView = (RecyclerView) findViewById(R.id.rv_layout);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request and is stepped back on failure, so the same
        // page is retried. For example, if page 2 fails, pageIndex falls back to 1.
        pageIndex = pageIndex + 1;
        ((MessageBroadPresenter) mPresenter).scanRange(
                pageIndex, 15,
                new AdapterListeners.FinishCallback() {
                    @Override
                    public void onFinishSuccess(Object data) {
                        try {
                            refreshFinished();
                            if (data != null) {
                                MessageBroadResponse response = (MessageBroadResponse) data;
                                // Relies on messages from an earlier successful refresh.
                                // Exceptions raised here are passed to CommonUtil.saveException.
                                messages.addAll(response.getData().getData());
                                adapter.setDataList(messages);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            CommonUtil.saveException(e);
                        }
                    }

                    @Override
                    public void onFinishFail(Object data) {
                        pageIndex = pageIndex - 1;
                        refreshFinished();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resets the counter so a following load-more asks for page 2; the request itself passes 1
        // directly.
        pageIndex=1;
        ((MessageBroadPresenter) mPresenter).scanRange(
                1, 15,
                new AdapterListeners.FinishCallback() {
                    @Override
                    public void onFinishSuccess(Object data) {
                        try {
                            refreshFinished();
                            if (data != null) {
                                MessageBroadResponse response = (MessageBroadResponse) data;
                                messages = response.getData().getData();
                                adapter.setDataList(messages);
                                adapter.notifyDataSetChanged();
                                // The empty state follows the result: shown for a null or empty
                                // list, hidden otherwise.
                                if (messages ==null || messages.size()==0 ){
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }else{
                                    emptyLayout.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            CommonUtil.saveException(e);
                        }
                    }

                    @Override
                    public void onFinishFail(Object data) {
                        refreshFinished();
                    }
                });
    }

    @Override
    public void bindView(View view) {
        // Both fields are set before init(), because initView reads its widgets through emptyView.
        emptyView = view;
        mView = view;
        init();
    }

    @Override
    public void onClick(View view) {

    }
}
