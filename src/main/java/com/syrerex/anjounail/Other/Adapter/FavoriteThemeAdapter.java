/*
 * Shows favourite topics in a RecyclerView with picture, title, browse and comment counts. A row
 * tap either opens the topic or toggles its selection. Selection state lives in three places that
 * must stay in step: each bean's choose flag, the selectedBeans list and the allSelected flag.
 * Edit-mode taps, toggleSelectAll and setEditMode(false) update them together, and an edit-mode
 * tap also posts the rxbus_refresh_favorite_all event.
 */
package com.syrerex.anjounail.Other.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Utils.ImageLoader;
import com.android.commonbase.adapter.BaseRecyclerAdapter;
import com.android.commonbase.rxbus.RxBus;
import com.syrerex.anjounail.Api.FavoriteTheme.FavoriteThemeResponse;
import com.syrerex.anjounail.Bean.WebBean.ArticleBean;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.TopicDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class FavoriteThemeAdapter extends BaseRecyclerAdapter<FavoriteThemeAdapter.FavoriteThemeViewHolder, FavoriteThemeResponse.DataBeanX.DataBean> {
    /**
     * editMode decides both whether the check icon is shown and what a row tap does; allSelected
     * is recomputed on each edit-mode tap.
     */
    private boolean editMode, allSelected;
    private List<FavoriteThemeResponse.DataBeanX.DataBean> selectedBeans = new ArrayList<>();

    public FavoriteThemeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(FavoriteThemeViewHolder holder, int position) {
        FavoriteThemeResponse.DataBeanX.DataBean dataBean = mDataList.get(position);
        ImageLoader.loadImage(mContext, dataBean.getTitlePicUrl(), holder.themeImage, false);
        holder.themeTitle.setText(dataBean.getTitle());
        holder.browseText.setText(dataBean.getBrowseTimes());
        holder.replyText.setText(dataBean.getCommentTimes());
        // The icon's image is still set from the choose flag while it is hidden, so it is already
        // correct when edit mode shows it.
        if (editMode) {
            holder.chooseIcon.setVisibility(View.VISIBLE);
        } else {
            holder.chooseIcon.setVisibility(View.GONE);
        }
        if (dataBean.isChoose()) {
            holder.chooseIcon.setImageResource(R.drawable.login_icon_agreement_pre);
        } else {
            holder.chooseIcon.setImageResource(R.drawable.login_icon_agreement_nor);
        }
    }

    @Override
    public FavoriteThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_favorites_theme_item,
                parent, false);
        return new FavoriteThemeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Leaving edit mode drops the whole selection, while entering it keeps whatever is already
     * chosen. Neither case notifies the adapter.
     */
    public void setEditMode(boolean isEditMode) {
        editMode = isEditMode;
        if (!isEditMode) {
            clearSelection();
        }
    }

    /**
     * Only beans present in selectedBeans are unchecked, so the choose flags and the list must
     * agree for this to reset every row.
     */
    private void clearSelection() {
        for (FavoriteThemeResponse.DataBeanX.DataBean dataBean : selectedBeans) {
            dataBean.setChoose(false);
        }
        allSelected = false;
        selectedBeans.clear();
    }

    /**
     * Flips between selecting every row and clearing the selection; the contains check keeps rows
     * already chosen from being added twice. No notify call is made, so the caller must refresh
     * the list to redraw the icons.
     */
    public void toggleSelectAll() {
        if (allSelected) {
            clearSelection();
        } else {
            for (FavoriteThemeResponse.DataBeanX.DataBean dataBean : mDataList) {
                dataBean.setChoose(true);
                if (!selectedBeans.contains(dataBean)) {
                    selectedBeans.add(dataBean);
                }
            }
            allSelected = true;
        }
    }

    public List<FavoriteThemeResponse.DataBeanX.DataBean> getSelectedBeans() {
        if (selectedBeans == null) {
            selectedBeans = new ArrayList<>();
        }
        return selectedBeans;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    class FavoriteThemeViewHolder extends RecyclerView.ViewHolder {
        private ImageView chooseIcon, themeImage;
        private TextView themeTitle, browseText, replyText;
        private LinearLayout themeLayout, bottomLayout;

        public FavoriteThemeViewHolder(View itemView) {
            super(itemView);
            themeLayout = (LinearLayout) itemView.findViewById(R.id.ll_favorites_item_theme);
            chooseIcon = (ImageView) itemView.findViewById(R.id.iv_favorites_item_theme);
            themeImage = (ImageView) itemView.findViewById(R.id.iv_favorites_theme);
            themeTitle = (TextView) itemView.findViewById(R.id.tv_favorites_item_theme);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.ll_favorites_item_bottom);
            browseText = (TextView) itemView.findViewById(R.id.tv_favorites_item_browse);
            replyText = (TextView) itemView.findViewById(R.id.tv_favorites_item_reply);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!editMode) {
                        // Outside edit mode the tap opens the topic detail screen with the row's
                        // id as the article id; the finish callback ignores its result.
                        String id = mDataList.get(getLayoutPosition()).getId();
                        ArticleBean articleBean = new ArticleBean();
                        articleBean.setArticleId(id);
                        TopicDetailActivity.newInstance(mContext, articleBean, new BaseActivity.FinishCallback() {
                            @Override
                            public void finish(Object data) {

                            }
                        });
                    } else {
                        FavoriteThemeResponse.DataBeanX.DataBean msgBean = mDataList.get(getLayoutPosition());
                        // The flag is flipped first and the list is updated from its new value, so
                        // an unchecked row is removed and a checked one appended.
                        msgBean.setChoose(!msgBean.isChoose());
                        notifyItemChanged(getLayoutPosition());
                        if (!msgBean.isChoose()) {
                            selectedBeans.remove(msgBean);
                        } else {
                            selectedBeans.add(msgBean);
                        }
                        // allSelected becomes true only when every row is chosen, for example 3
                        // selected of 3 rows; any fewer clears it.
                        if (getSelectedBeans().size() == mDataList.size()) {
                            allSelected = true;
                        } else {
                            allSelected = false;
                        }
                        RxBus.getInstance().post("rxbus_refresh_favorite_all", "");
                    }

                }
            });
        }
    }
}
