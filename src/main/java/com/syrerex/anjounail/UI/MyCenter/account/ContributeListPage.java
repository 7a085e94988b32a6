/*
 * Shows one filtered list of the user's contributions in a paged, pull-to-refresh RecyclerView. A
 * caller hands in the page view and a type code through onItemClick. initView binds the empty and
 * no-network widgets and maps the type to a status string. initData, onRefresh and onLoadMore each
 * ask MyContributePresenter.queryRange for 15 items per page with that status. Results land in the
 * shared contributions list that the adapter renders: a refresh replaces the list, a load-more
 * appends to it, and page tracks the last page requested.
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

import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.syrerex.anjounail.Api.MyContribute.MyContributeResponse;
import com.syrerex.anjounail.Other.Adapter.MyContributeAdapter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.contract.ItemClickListener;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.presenter3.MyContributePresenter;

import java.util.ArrayList;
import java.util.List;

public class ContributeListPage<T extends MBasePresenter> extends MBaseRefreshImpl<T> implements ItemClickListener {
    private int type;//1001, 1002 or 1003; mapped to a status filter in initView
    private MyContributeAdapter adapter;
    private String status;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout, networkLayout;
    private ImageView emptyImage, networkImage;
    private TextView emptyText, networkText;
    private View view;
    private List<MyContributeResponse.DataBeanX.DataBean> contributions;
    /**
     * Last page requested. It starts at 1 because initData fetches page 1, so the first load-more
     * asks for page 2.
     */
    private int page = 1;

    public ContributeListPage(Activity activity, Context context, boolean show_back) {
        super(activity, context, show_back);
    }

    /**
     * Stores the type and the root view before init(), because initView reads type to choose
     * status and finds its widgets through view. Here position carries the type code, not a list
     * index.
     */
    @Override
    public void onItemClick(int position, View view) {
        type = position;
        this.view = view;
        mView = view;
        init();
    }

    @Override
    public void initData() {
        contributions = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MyContributeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        ((MyContributePresenter) mPresenter).queryRange(status, 1, 15, new AdapterListeners.FinishCallback() {
            @Override
            public void onFinishSuccess(Object data) {
                if (data != null) {
                    try {
                        MyContributeResponse response = (MyContributeResponse) data;
                        contributions = response.getData().getData();
                        adapter.setDataList(contributions);
                        adapter.notifyDataSetChanged();
                        // The empty layout shows when the response list is null or has no items,
                        // and is hidden otherwise.
                        if (contributions == null || contributions.size() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        CommonUtil.saveException(e);
                    }
                }
            }

            @Override
            public void onFinishFail(Object data) {

            }
        });
    }

    @Override
    public void initView() {

        emptyLayout = view.findViewById(R.id.ll_mycenter_empty);
        emptyImage = view.findViewById(R.id.iv_mycenter_empty);
        emptyText = view.findViewById(R.id.tv_mycenter_empty);


        emptyImage.setImageResource(R.drawable.me_img_contribute_nor);
        emptyText.setText(getContext().getResources().getString(R.string.uc_no_content));

        networkLayout = view.findViewById(R.id.ll_mycenter_nonetwork);
        networkImage = view.findViewById(R.id.iv_mycenter_nonetwork);
        networkText = view.findViewById(R.id.tv_mycenter_nonetwork);
        // This check runs when the view is built, so the no-network layout reflects connectivity
        // at that moment.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            networkLayout.setVisibility(View.VISIBLE);
        }
        // The list is looked up through the page's own findViewById, while the empty and network
        // widgets above come from view.
        recyclerView = (RecyclerView) findViewById(R.id.rv_layout);

        // Maps the type code to the status string sent with each query: 1001 gives "1", 1002 gives
        // "3", 1003 gives "2". Any other code leaves status null, and the queries then carry a
        // null status.
        if (type == 1001) {
            status = "1";
        } else if (type == 1002) {
            status = "3";
        } else if (type == 1003) {
            status = "2";
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request, so with page at 1 the request is for page 2.
        // onFinishFail steps it back so the next attempt retries the same page.
        page = page + 1;
        ((MyContributePresenter) mPresenter).queryRange(status,
                page,
                15,
                new AdapterListeners.FinishCallback() {
                    @Override
                    public void onFinishSuccess(Object data) {
                        try {
                            // Ends the load-more indicator first, so it stops even if reading the
                            // response throws below.
                            refreshFinished();
                            if (data != null) {
                                MyContributeResponse response = (MyContributeResponse) data;
                                // contributions can be null when the last replacing fetch returned
                                // no list. A fresh list lets the new page be appended.
                                if (contributions == null) {
                                    contributions = new ArrayList<>();
                                }
                                // Appends in place: the new page is added to whatever list the
                                // last fetch stored, which can be the earlier response's own list
                                // object.
                                contributions.addAll(response.getData().getData());
                                adapter.setDataList(contributions);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            CommonUtil.saveException(e);
                        }
                    }

                    @Override
                    public void onFinishFail(Object data) {
                        refreshFinished();
                        // Example: a request for page 3 fails, page falls back to 2, and the next
                        // load-more asks for page 3 again.
                        page = page - 1;
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Back to page 1, so a later load-more continues from page 2 on top of the replaced list.
        page = 1;
        ((MyContributePresenter) mPresenter).queryRange(status,
                page,
                15,
                new AdapterListeners.FinishCallback() {
                    @Override
                    public void onFinishSuccess(Object data) {
                        try {
                            refreshFinished();
                            if (data != null) {
                                MyContributeResponse response = (MyContributeResponse) data;
                                // Replaces rather than appends, so items added by earlier
                                // load-mores are dropped.
                                contributions = response.getData().getData();
                                adapter.setDataList(contributions);
                                adapter.notifyDataSetChanged();
                                if (contributions == null || contributions.size() == 0) {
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
                    public void onFinishFail(Object data) {
                        // On failure the current list stays on screen.
                        refreshFinished();
                    }
                });
    }
}
