/*
 * Shows a three-column grid of the user's shared images of one kind, loaded from a
 * MySharePresenter in pages of fifteen. onItemClick stores the list type and root view and runs
 * init; initView maps that type to a type code, and initData attaches the adapter and loads page
 * one. loadData serves first load, refresh and load-more alike, using page to choose between
 * replacing and appending the adapter data and to decide whether more pages remain.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.callback.ResultCallback;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.Other.Adapter.GalleryUrlAdapter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.contract.PositionClickListener;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.presenter3.MySharePresenter;

import java.util.ArrayList;
import java.util.List;

public class MyImageList<T extends MBasePresenter> extends MBaseRefreshImpl<T> implements PositionClickListener {
    private final int pageSize = 15;
    private LinearLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;
    private LinearLayout noNetworkLayout;
    private ImageView noNetworkImage;
    private TextView noNetworkText;
    private RecyclerView recyclerView;
    private GalleryUrlAdapter adapter;
    /**
     * Must be set before init, since initView reads it to pick typeCode.
     */
    private int listType;
    private String typeCode;
    /**
     * Next page to request; it only advances after a full page arrives.
     */
    private int page = 1;

    public MyImageList(Activity activity, Context context, boolean showTitle) {
        super(activity, context, showTitle);
    }

    @Override
    public void onItemClick(int type, View view) {
        // Sets the type and view first, because init runs initView, which reads both.
        this.listType = type;
        this.mView = view;
        init();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GalleryUrlAdapter(getContext());
        recyclerView.setAdapter(adapter);
        page = 1;
        loadData();
        // The no-network layout is shown from this check and hidden again by any successful load.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        emptyLayout = (LinearLayout) mView.findViewById(R.id.ll_mycenter_empty);
        emptyImage = (ImageView) mView.findViewById(R.id.iv_mycenter_empty);
        emptyText = (TextView) mView.findViewById(R.id.tv_mycenter_empty);
        emptyImage.setImageResource(R.drawable.me_img_share_nor);
        emptyText.setText(getContext().getResources().getString(R.string.uc_no_content));

        noNetworkLayout = (LinearLayout) mView.findViewById(R.id.ll_mycenter_nonetwork);
        noNetworkImage = (ImageView) mView.findViewById(R.id.iv_mycenter_nonetwork);
        noNetworkText = (TextView) mView.findViewById(R.id.tv_mycenter_nonetwork);

        NetworkUtils.isNetworkAvailable(getContext());

        recyclerView = (RecyclerView) mView.findViewById(R.id.rv_layout);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // Every item gets dp_10 on all four sides, so neighbouring images sit two dp_10
                // apart and edge images one dp_10 from the list's edge.
                int space = getContext().getResources().getDimensionPixelSize(R.dimen.dp_10);
                outRect.set(space, space, space, space);
            }
        });

        // map the list type to the share type code
        if (listType == 1001) {
            typeCode = "1";
        } else if (listType == 1002) {
            typeCode = "3";
        } else if (listType == 1003) {
            // A type other than these three leaves typeCode null, and that null is passed to
            // getMyShare.
            typeCode = "2";
        }
    }

    @Override
    public void onLoadMore() {
        // Requests the current page value, which loadData has already advanced after the last full
        // page.
        loadData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next success replace the grid data instead of appending to it.
        page = 1;
        loadData();
    }

    private void loadData() {
        MySharePresenter presenter = (MySharePresenter) mPresenter;
        presenter.getMyShare(typeCode, page, pageSize, new ResultCallback<List<ImageUrl>>() {
            @Override
            public void onSuccess(List<ImageUrl> result) {
                //结束刷新
                refreshFinished();
                // A successful response, even an empty one, hides the no-network layout.
                noNetworkLayout.setVisibility(View.GONE);
                // A null result is treated as an empty page.
                if (result == null) {
                    result = new ArrayList<>();
                }
                // Example: the first call returns 15 items, which replace the grid; page becomes 2
                // and load-more is enabled. A load-more then returns 7 items, which are appended;
                // page stays 2 and load-more is disabled.
                if (page <= 1) {
                    adapter.setDataList(result);
                } else {
                    adapter.addData(result);
                }

                if (result.size() >= pageSize) {
                    page++;
                    setLoadMore(true);
                } else {
                    setLoadMore(false);
                }
                //显示空布局
                if (page == 1 && (result == null || result.size() == 0)) {
                    // The empty layout appears only when page is still 1 and nothing came back; a
                    // full first page has already moved page to 2, which hides it.
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                //结束刷新
                refreshFinished();
            }
        });
    }
}
