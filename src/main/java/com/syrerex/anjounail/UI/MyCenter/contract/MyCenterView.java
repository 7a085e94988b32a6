package com.syrerex.anjounail.UI.MyCenter.contract;

import android.view.View;

import com.android.commonbase.MvpBase.UIBase.IBaseView;

/**
 * bindView matches ClickListener's signature, though this type does not extend ClickListener.
 */
public interface MyCenterView extends IBaseView {
    void setRefreshing(boolean refreshing);
    boolean isAllSelected();

    void refresh();

    void setEditMode(boolean editMode);
    int getPosition();
    void bindView(View v);
}
