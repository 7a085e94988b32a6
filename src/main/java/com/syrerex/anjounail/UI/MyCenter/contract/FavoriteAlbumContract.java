package com.syrerex.anjounail.UI.MyCenter.contract;

import android.view.View;

import com.android.commonbase.MvpBase.UIBase.IBaseView;

/**
 * The collected-albums list as its host fragment drives it.
 */
public interface FavoriteAlbumContract extends IBaseView {
    void bindView(View view);

    void setEditMode(boolean editMode);

    boolean isAllSelected();

    void reload();

    int getDataCount();

    void selectAll(boolean selected);
}
