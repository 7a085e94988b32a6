/*
 * Lists the labels so the user can pick one, and marks the label whose code matches the current
 * selection. fetchText records the selected code and a finish callback, then calls init. initView
 * binds the title and the RecyclerView, and initData attaches an empty adapter and asks
 * LabelListPresenter for the label list. On success the list is replaced and the adapter
 * refreshed; tapping a row passes that label to the callback and closes the screen. The adapter
 * reads the outer labels field directly, so replacing the list needs only notifyDataSetChanged.
 */
package com.syrerex.anjounail.UI.Community.detail;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.adapter.AdapterListeners;
import com.syrerex.anjounail.Api.LabelList.LabelListResponse;
import com.syrerex.anjounail.Presenter.Community.LabelListPresenter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Community.contract.TextContract;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 选择标签
 */

public class LabelChooseImpl<T extends MBasePresenter> extends MBaseImpl<T> implements TextContract {

    private RecyclerView labelRecycler;

    private List<LabelListResponse.DataBean> labels;

    private LabelAdapter adapter;

    /**
     * Starts empty, so no row is checked until fetchText supplies a code. onBindViewHolder
     * compares it with each label's code.
     */
    private String selectedCode = "";

    public LabelChooseImpl(Activity activity, Context context, boolean hasOptionsMenu) {
        super(activity, context, hasOptionsMenu);
    }

    @Override
    public void initData() {
        // An empty list makes getItemCount return 0 until the response arrives.
        labels = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        labelRecycler.setLayoutManager(layoutManager);
        adapter = new LabelAdapter();
        labelRecycler.setAdapter(adapter);
        ((LabelListPresenter) mPresenter).onReply(new AdapterListeners.FinishCallback() {
            @Override
            public void onFinishSuccess(Object object) {
                // A null result leaves the list unchanged. A result that is not a
                // LabelListResponse fails the cast, and the failure is caught and logged.
                if (object != null) {
                    try {
                        LabelListResponse listResponse = (LabelListResponse) object;
                        labels = listResponse.getData();
                        // A response without data becomes an empty list, so getItemCount never
                        // reads a null list.
                        if (labels == null) labels = new ArrayList<>();
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        CommonUtil.saveException(e);
                    }
                }
            }

            @Override
            public void onFinishFail(Object object) {

            }
        });
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getContext().getResources().getString(R.string.community_label_choose));
        labelRecycler = (RecyclerView) $(R.id.rv_labelchoose);
        // The left title image is replaced with a cancel icon.
        mTitleType1.setLeftImage(getContext().getResources().getDrawable(R.drawable.nav_btn_cancel_nor));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void fetchText(String code, BaseActivity.FinishCallback finishListener) {
        // The code is stored before init(), so rows bound afterwards can compare against it.
        this.selectedCode = code;
        this.mFinishListener = finishListener;
        init();
    }

    class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelViewHolder> {

        @NonNull
        @Override
        public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_profession_item, parent, false);
            return new LabelViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
            try {
                holder.titleView.setText(labels.get(position).getTitle());
                // Only rows whose code equals selectedCode show the check mark. Both branches set
                // the visibility because view holders are recycled and keep their previous state.
                if (labels.get(position).getCode().equals(selectedCode)) {
                    holder.checkView.setVisibility(View.VISIBLE);
                } else {
                    holder.checkView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                CommonUtil.saveException(e);
            }
        }

        @Override
        public int getItemCount() {
            return labels.size();
        }

        public class LabelViewHolder extends RecyclerView.ViewHolder {

            private TextView titleView;
            private ImageView checkView;

            public LabelViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.tv_profession_check);
                checkView = (ImageView) itemView.findViewById(R.id.iv_profession_check);
                //点击事件
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a callback, a tap does nothing and the screen stays open.
                        // getLayoutPosition gives the row's position in the current layout, which
                        // indexes labels.
                        if (mFinishListener != null) {
                            mFinishListener.finish(labels.get(getLayoutPosition()));
                            LabelChooseImpl.this.finish();
                        }
                    }
                });
            }
        }
    }
}
