/*
 * Shows the pictures of one AlbumCollect in a four-column grid and sends the user on from there.
 * The isOwnAlbum flag given to the constructor decides which actions appear: an owner gets a print
 * button that hands the whole collection to the device print screen, and anyone else gets a
 * title-bar link to the album's detail page. initView must assign albumRecycler before initData
 * attaches an adapter filled from album.galleryList. Tapping an item opens a preview of the
 * album's image URLs at that position.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.adapter.AdapterListeners;
import com.syrerex.anjounail.Api.AResponse.model.Album;
import com.syrerex.anjounail.Api.AResponse.model.AlbumCollect;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.Other.Adapter.FavoriteDiyItemAdapter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.AlbumDetailsActivity;
import com.syrerex.anjounail.UI.Home.ImagePreviewDialog;
import com.syrerex.anjounail.UI.Home.MyDevice.DevicePrintActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.GridSpacingItemDecoration;

import java.util.List;

public class AlbumPicImpl<T extends MBasePresenter> extends MBaseImpl<T> implements AdapterListeners.ItemClickListener {

    private RecyclerView albumRecycler;
    private AlbumCollect album;
    private boolean isOwnAlbum;
    private FavoriteDiyItemAdapter galleryAdapter;
    private Button printButton;

    public AlbumPicImpl(Activity activity, AlbumCollect album, boolean isOwnAlbum) {
        super(activity, activity, false);
        this.album = album;
        this.isOwnAlbum = isOwnAlbum;
    }

    @Override
    public void initData() {
        galleryAdapter = new FavoriteDiyItemAdapter(getContext());
        galleryAdapter.setDataList(album.galleryList);
        // Relies on albumRecycler from initView; if this ran first, the adapter would be set on a
        // null recycler.
        albumRecycler.setAdapter(galleryAdapter);
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getString(R.string.uc_view_album_pic));
        mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));
        if (!isOwnAlbum) {
            mTitleType1.setRightText(getString(R.string.uc_view_album));
        }
        printButton = findViewById(R.id.printBtn);
        // The print button exists only for the owner, and GONE removes it from the layout so it
        // takes no space.
        printButton.setVisibility(isOwnAlbum ? View.VISIBLE : View.GONE);
        printButton.setOnClickListener(this);

        albumRecycler = findViewById(R.id.rv_layout);
        albumRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Puts dp_8 spacing around the cells; the span count here must match the
        // GridLayoutManager's 4 above, or the gaps will not line up with the columns.
        albumRecycler.addItemDecoration(new GridSpacingItemDecoration(4, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_8), true));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.printBtn) {
            DevicePrintActivity.startWithAlbumCollect(getContext(), album);
        }
    }

    @Override
    public void onItemClick(View v, int pos) {
        List<ImageUrl> imageUrls = album.getImageUrls();
        // pos is passed straight to the preview, which opens at that index in the list from
        // getImageUrls.
        ImagePreviewDialog.showAtPosition((Activity) getContext(), imageUrls, pos);
    }

    @Override
    public void setListener() {
        if (!isOwnAlbum) {
            mTitleType1.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The details screen is given a fresh Album that carries only albumsId.
                    // AlbumPicImpl.this is needed because this local variable shadows the field of
                    // the same name.
                    Album album = new Album();
                    album.albumsId = AlbumPicImpl.this.album.albumsId;
                    AlbumDetailsActivity.start(getContext(), null, album);
                }
            });
        }
    }
}
