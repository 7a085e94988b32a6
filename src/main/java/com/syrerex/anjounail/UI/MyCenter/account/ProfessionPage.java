/*
 * Lists professions loaded through ProfilePresenter3 and lets the user pick one. showShareDialog
 * is the entry point: it stores the current selection name, the id and the finish callback, then
 * calls init. The list starts empty, so the adapter shows no rows until the loader delivers a
 * non-null list, which replaces it and refreshes the view. Tapping a row sends that item's id and
 * name through modifyIndustry. On success the check mark moves and a success toast appears, and
 * when the toast is dismissed the chosen DataBean goes to the callback and the page closes.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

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
import com.android.commonbase.toast.ToastDialog;
import com.syrerex.anjounail.Api.AResponse.model.DataBean;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.contract.ShareView;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.syrerex.anjounail.presenter3.ProfilePresenter3;

import java.util.ArrayList;
import java.util.List;

public class ProfessionPage<T extends MBasePresenter> extends MBaseImpl<T> implements ShareView {

    private RecyclerView recyclerView;
    private List<DataBean> professions;
    private ProfessionAdapter adapter;
    /**
     * Name of the current choice. Rows are marked by comparing names, not ids.
     */
    private String selectedName;
    private String extra;

    public ProfessionPage(Activity activity, Context context, boolean isSave) {
        super(activity, context, isSave);
    }

    @Override
    public void showShareDialog(String selectedIndustryName, String industryId, BaseActivity.FinishCallback finishCallback) {
        this.selectedName = selectedIndustryName;
        this.extra = industryId;
        this.mFinishListener = finishCallback;
        init();
    }

    /**
     * mPresenter is cast to ProfilePresenter3, so this page needs a presenter of that type.
     */
    public void initData() {
        this.professions = new ArrayList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        this.recyclerView.setLayoutManager(layoutManager);
        this.adapter = new ProfessionAdapter();
        this.recyclerView.setAdapter(this.adapter);
        ((ProfilePresenter3) this.mPresenter).loadProfessions(data -> {
            // A null result leaves the empty list in place. A non-null result replaces the list
            // object itself, and the adapter reads the field on each call.
            if (data != null) {
                ProfessionPage.this.professions = (List) data;
                ProfessionPage.this.adapter.notifyDataSetChanged();
            }
        });
    }

    public void initView() {
        mTitleType1.setTitle(getContext().getResources().getString(R.string.uc_select_profession));
        this.recyclerView = (RecyclerView) $(R.id.rv_profession);
    }

    public void onClick(View view) {
    }

    public void setListener() {
    }

    class ProfessionAdapter extends RecyclerView.Adapter<ProfessionAdapter.ProfessionViewHolder> {

        public void onBindViewHolder(@NonNull ProfessionViewHolder viewHolder, int position) {
            try {
                viewHolder.nameText.setText(ProfessionPage.this.professions.get(position).getName());
                // The divider is hidden only on the last row. With five items, position 4 has
                // none.
                if (position == ProfessionPage.this.professions.size() - 1) {
                    viewHolder.divider.setVisibility(View.GONE);
                } else {
                    viewHolder.divider.setVisibility(View.VISIBLE);
                }

                // Any row whose name equals selectedName shows the check icon, so rows sharing
                // that name would all show it.
                if (ProfessionPage.this.professions.get(position).getName().equals(ProfessionPage.this.selectedName)) {
                    viewHolder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.checkIcon.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                // If binding a row throws, the error is recorded and the row keeps whatever its
                // views last showed.
                CommonUtil.saveException(e);
            }
        }

        @NonNull
        public ProfessionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_profession_item, parent, false);
            return new ProfessionViewHolder(itemView);
        }

        public int getItemCount() {
            // The count follows the current list, so it is zero until the loader has delivered
            // data.
            return ProfessionPage.this.professions.size();
        }

        public class ProfessionViewHolder extends RecyclerView.ViewHolder {

            private View divider;
            private TextView nameText;
            private ImageView checkIcon;

            public ProfessionViewHolder(View profession) {
                super(profession);
                this.nameText = (TextView) profession.findViewById(R.id.tv_profession_check);
                this.checkIcon = (ImageView) profession.findViewById(R.id.iv_profession_check);
                this.divider = profession.findViewById(R.id.view_line);
                // The listener is set once per holder and looks up its row by layout position at
                // click time, so a recycled holder acts on the item it currently shows.
                profession.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            DataBean bean = ProfessionPage.this.professions.get(ProfessionViewHolder.this.getLayoutPosition());
                            ((ProfilePresenter3) ProfessionPage.this.mPresenter).modifyIndustry(bean.getId() , bean.getName(), new AdapterListeners.FinishCallback() {
                                public void onFinishFail(Object obj) {
                                    // On failure a toast appears and selectedName and the list
                                    // stay unchanged.
                                    ProfessionPage.this.showToastFail("").showDialog();
                                }

                                public void onFinishSuccess(Object obj) {
                                    // The layout position is read again inside the callback, so
                                    // the item is whatever that holder shows when the response
                                    // arrives.
                                    ProfessionPage.this.selectedName = ProfessionPage.this.professions.get(ProfessionViewHolder.this.getLayoutPosition()).getName();
                                    ProfessionPage.this.adapter.notifyDataSetChanged();
                                    ToastDialog toast = ProfessionPage.this.showToastSuccess("");
                                    toast.showDialog();
                                    // Finishing waits until the success toast is dismissed. The
                                    // caller receives the whole DataBean, not just its name.
                                    toast.setDismissListener(new ToastDialog.Listener() {
                                        public void onDismiss() {
                                            ProfessionPage.this.mFinishListener.finish(ProfessionPage.this.professions.get(ProfessionViewHolder.this.getLayoutPosition()));
                                            ProfessionPage.this.finish();
                                        }
                                    });
                                }
                            });
                        } catch (Exception e) {
                            CommonUtil.saveException(e);
                        }
                    }
                });
            }
        }

    }
}
