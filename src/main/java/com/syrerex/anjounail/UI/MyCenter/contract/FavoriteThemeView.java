package com.syrerex.anjounail.UI.MyCenter.contract;

import android.view.View;

import com.android.commonbase.MvpBase.UIBase.IBaseView;
import com.syrerex.anjounail.Api.FavoriteTheme.FavoriteThemeResponse;

import java.util.List;

/**
 * View contract over a list of FavoriteThemeResponse items that callers can clear, count, refresh
 * and read back, plus an edit mode they can set and query.
 */
public interface FavoriteThemeView extends IBaseView {
    void clearData();

    int getCount();

    void setEditMode(boolean editMode);
    void refresh();
    boolean isEditMode();
    List<FavoriteThemeResponse.DataBeanX.DataBean> getDataList();
    void bindView(View v);
}
