package com.syrerex.anjounail.UI.MyCenter.contract;

import android.view.View;

import com.android.commonbase.MvpBase.UIBase.IBaseView;
import com.syrerex.anjounail.Api.FavoriteVideo.FavoriteVideoResponse;

import java.util.List;

/**
 * View contract over a list of FavoriteVideoResponse items that callers can clear, count, refresh
 * and read back, plus an edit mode they can set and query.
 */
public interface FavoriteVideoView extends IBaseView {
    void setEditMode(boolean editMode);
    void clearList();

    int  getCount();
    void refreshList();

    List<FavoriteVideoResponse.DataBeanX.DataBean> getDataList();
    void bindView(View v);

    boolean isEditMode();
}
