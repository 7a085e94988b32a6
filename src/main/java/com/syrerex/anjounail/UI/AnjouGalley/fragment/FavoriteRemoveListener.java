/*
 * Removes a sold-out favorite when the user confirms it in the dialog that FavoritesFragment
 * opens. The dialog is dismissed for every button. Only a button code of 2 sends the image's id
 * and gallery type to the fragment's presenter as a one-element removal list.
 */
package com.syrerex.anjounail.UI.AnjouGalley.fragment;

import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.toast.CommonDialog;
import com.android.commonbase.toast.CommonDialog.DialogButtonListener;
import com.syrerex.anjounail.Api.ABody.BodyCollectionAccess;
import com.syrerex.anjounail.Model.Home.ImageUrl;

import java.util.ArrayList;
import java.util.List;

class FavoriteRemoveListener implements DialogButtonListener {
    final FavoritesFragment<?> favoritesFragment;
    /**
     * The image that was tapped in the grid. It is used for the removal request and again to take
     * the item out of the adapter.
     */
    final ImageUrl url;

    FavoriteRemoveListener(FavoritesFragment favoritesFragment,ImageUrl url){
        this.favoritesFragment = favoritesFragment;
        this.url = url;
    }

    @Override
    public void onClickListener(int rightORleft, CommonDialog commonDialog) {
        commonDialog.dimissDialog();
        // Any other button code only closes the dialog, and the favorites list stays as it was.
        if (rightORleft == 2){
            List<BodyCollectionAccess.CollectionImg> list = new ArrayList<>();
            list.add(new BodyCollectionAccess.CollectionImg(url.id,url.galleryType));
            favoritesFragment.mPresenter.collectionRemove(list,new SuccessCallback(){

                @Override
                public void onSuccess(Object data) {
                    // The item leaves the adapter only after the server reports success. The
                    // server's pages then shift by one, so the list is loaded again from page 1.
                    favoritesFragment.adapter.removeItem(FavoriteRemoveListener.this.url);
                    favoritesFragment.onRefresh();
                }
            });
        }
    }
}
