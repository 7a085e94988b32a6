/*
 * Lists the current user's DIY images in a four-column grid, adds new ones through a camera popup,
 * previews them and deletes a selection. The right title button first switches into edit mode and
 * from then on acts as select-all or select-none. The left button leaves edit mode, or closes the
 * screen when not editing. The editing flag and the adapter's editMode hold that state together.
 * loadImages fetches the list through DiyImagePresenter and reruns on resume, on RESULT_OK results
 * and on favorite changes in the preview; each load or delete rechecks whether the edit button is
 * active.
 */
package com.syrerex.anjounail.UI.Home.comment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.share.UmengStatistics;
import com.syrerex.anjounail.Bean.ImageDIY;
import com.syrerex.anjounail.Global.AppApplication;
import com.syrerex.anjounail.Model.Home.ImageUrl;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.DIYImageListActivity;
import com.syrerex.anjounail.UI.Home.ImageDIYActivity;
import com.syrerex.anjounail.UI.Home.ImagePreviewDialog2;
import com.syrerex.anjounail.UI.Home.adapter.DiyImageAdapter;
import com.syrerex.anjounail.Utils.Base.BaseCameraActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.FullyGridLayoutManager;
import com.syrerex.anjounail.Utils.CommonUtil.GridSpacingItemDecoration;
import com.syrerex.anjounail.Utils.Views.ConfirmPopupWindow;
import com.syrerex.anjounail.presenter2.DiyImagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the item-click listener itself, so grid taps arrive in onItemClick.
 */
public class DiyAlbumView<T extends MBasePresenter> extends MBaseImpl<T> implements AdapterListeners.ItemClickListener {
    private RecyclerView albumList;
    private Button addButton;
    private ImageView noDataView;
    private View addLayout;
    private View deleteLayout;
    private DiyImageAdapter adapter;

    /**
     * True from the first right-button tap until exitEditMode; it decides what the left and right
     * title buttons do.
     */
    private boolean editing;

    public DiyAlbumView(Activity context) {
        super(context, context, false);
    }

    @Override
    public void initData() {
        // Only records an analytics event; the image list itself is loaded from onResume and from
        // activity results.
        UmengStatistics.onEvent(getContext(),"anjou_diy_all");

    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getContext().getString(R.string.community_album_diy));
        mTitleType1.setRightIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_edit_nor));
        // While editing, back acts as cancel and keeps the screen open.
        mTitleType1.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editing) {
                    exitEditMode();
                } else {
                    finish();
                }
            }
        });

        // Installed before any data arrives; loadImages and updateTitleBar remove it again when
        // the list is empty.
        setRightAction();
        albumList = (RecyclerView) findViewById(R.id.anjouRecyclerView);
        addButton = (Button) findViewById(R.id.addLayoutButton);
        addButton.setOnClickListener(this);
        addButton = (Button) findViewById(R.id.addLayoutButton);
        // Four columns, matched by the four-column spacing decoration of dp_8 below.
        albumList.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        adapter = new DiyImageAdapter(getContext());
        adapter.setOnItemClickListener(this);
        albumList.setAdapter(adapter);

        albumList.addItemDecoration(new GridSpacingItemDecoration(4, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_8), true));
        noDataView = (ImageView) findViewById(R.id.noDataIv);
        noDataView.setVisibility(View.GONE);
        addLayout = findViewById(R.id.addLayout);
        deleteLayout = findViewById(R.id.deleteLayout);
    }

    /**
     * 拍照
     * @param targetView
     */
    private void showCameraPopup(View targetView) {
        // The hosting activity must be a DIYImageListActivity, or the cast throws. A picked
        // photo's path opens ImageDIYActivity.
        DIYImageListActivity activity = (DIYImageListActivity) getActivity();
        activity.showCameraPopwindow(targetView, new BaseCameraActivity.IPhotoPickListener() {

            @Override
            public void onPhotoPickComplete(String photoPath) {
                ImageDIYActivity.start(getActivity(), photoPath);
            }
        });
    }


    @Override
    public void setListener() {
        setOnClick(R.id.addLayout, this);
        setOnClick(R.id.deleteLayout, this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a started activity reloads the list; other results leave it
        // unchanged.
        if(resultCode == Activity.RESULT_OK){
           loadImages();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addLayoutButton:
            // The add button and the add bar both open the camera popup.
            case R.id.addLayout:
                //添加安久甲
                showCameraPopup(v);
                break;
            case R.id.deleteLayout:
                deleteClicked(v);
                break;
        }
    }

    private void updateTitleBar() {
        // Edit stays available only while the adapter has items. An empty list dims the button to
        // 0.6 and removes its listener, so taps do nothing; the icon is the same either way.
        if(adapter.getItemCount() > 0){
            mTitleType1.getRightView().setAlpha(1f);
            setRightAction();
            mTitleType1.setRightIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_edit_nor));
        }else{
            mTitleType1.getRightView().setAlpha(0.6f);
            mTitleType1.setRightListener(null);
            mTitleType1.setRightIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_edit_nor));
        }
    }

    /**
     * Kept in a field so its own confirm listener can dismiss it.
     */
    ConfirmPopupWindow deleteConfirmPopup = null;


    /**
     * Counts taken at the delete tap; the confirm handler compares them to tell whether every
     * image is being removed.
     */
    private int totalCount;
    private int selectedCount;

    private void deleteClicked(View v) {
        totalCount = adapter.getImageUrls().size();
        selectedCount = adapter.getSelectedItems().size();
        // With nothing selected the tap is ignored, and updateDeleteButton has already dimmed the
        // control.
        if (selectedCount > 0) {
            showDeleteConfirm(v);
        }
    }

    private void showDeleteConfirm(View v) {
        deleteConfirmPopup = new ConfirmPopupWindow(getActivity(), getString(R.string.uc_sure_delete), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteConfirmPopup.dismiss();
                List<ImageDIY> items = adapter.getSelectedItems();
                deleteImages(items);
                exitEditMode();
                // 点击删除
                if(totalCount == selectedCount ){
                    addButton.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.VISIBLE);
                }
            }
        });
        deleteConfirmPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    private void deleteImages(List<ImageDIY> items) {
        ((DiyImagePresenter) mPresenter).deleteDiyImages(items, new SuccessCallback() {
            @Override
            public void onSuccess(Object o) {
                // On success the same items are removed locally instead of reloading, and the
                // title bar is rechecked, which disables editing once none remain.
                showToastTips("", true);
                adapter.removeItems(items);
                updateTitleBar();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        if (adapter.editMode) {
            ImageDIY item = adapter.getItem(position);
            // The right icon shows whether the selection now covers every item, matching what the
            // select-all button would do next.
            adapter.toggleSelection(item, position);
            if (adapter.isAllSelected()) {
                mTitleType1.setRightIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_selected_pre));
            } else {
                mTitleType1.setRightIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_unselected_nor));
            }
            updateDeleteButton();
        } else {
            //查看大图
            ArrayList<ImageUrl> urls = adapter.getImageUrls();
            // Outside edit mode a tap opens the preview at that position over the whole list, and
            // a favorite change there reloads the grid.
            ImagePreviewDialog2.showWithFavoriteListener(getActivity(),urls, position,new ImagePreviewDialog2.FavoriteChangeListener(){

                @Override
                public void onFavoriteChanged() {
                    loadImages();
                }
            },true);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        loadImages();
    }

    private void loadImages() {
        ((DiyImagePresenter) mPresenter).loadDiyImages(getUserId(), new SuccessCallback<List<ImageDIY>>() {
            @Override
            public void onSuccess(List<ImageDIY> data) {
                adapter.setDataList(data);
                updateTitleBar();
                // Empty list: show the add button and empty image, store "saved" under "diy_flag",
                // and drop the right listener so edit mode cannot be entered.
                if (data == null || data.size() == 0) {
                    addButton.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.VISIBLE);

                    String str = AppApplication.getInstance().getPreferenceManager().getString("diy_flag");
                    if(!TextUtils.isEmpty(str)){
                    }
                    AppApplication.getInstance().getPreferenceManager().putString("diy_flag",
                            "saved");


                    // 没有图片时不需要编辑
                    mTitleType1.setRightListener(null);
                }else{
                    addButton.setVisibility(View.GONE);
                    noDataView.setVisibility(View.GONE);


                    // Reinstalls the edit listener, which the empty-list path or updateTitleBar
                    // may have removed.
                    setRightAction();
                    mTitleType1.getRightView().setAlpha(1f);
                    mTitleType1.getRightView().setEnabled(true);
                }
            }
        });
    }

    private void updateDeleteButton() {
        // Delete is enabled only with at least one selection; otherwise it is disabled and dimmed
        // to 0.5.
        if (adapter.getSelectedItems().size() > 0) {
            deleteLayout.setEnabled(true);
            deleteLayout.setAlpha(1f);

        } else {
            deleteLayout.setEnabled(false);
            deleteLayout.setAlpha(0.5f);
        }
    }

    private void setRightAction() {
        mTitleType1.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑
                if (!editing) {
                    editing = true;
                    adapter.setEditMode(true);
                    mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.common_btn_cancel_nor));
                    mTitleType1.setRightIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_unselected_nor));
                    addLayout.setVisibility(View.GONE);
                    deleteLayout.setVisibility(View.VISIBLE);

                } else {
                    //全选
                    boolean isAllSelected = adapter.isAllSelected();
                    adapter.selectAll(!isAllSelected);
                    int drawable = R.drawable.nav_btn_unselected_nor;
                    if (!isAllSelected) {
                        drawable = R.drawable.nav_btn_selected_pre;
                    }
                    mTitleType1.setRightIcon(getContext().getResources().getDrawable(drawable));
                    updateDeleteButton();
                }
            }
        });
    }

    /**
     * Restores the normal-mode title icons and bottom bar; updateDeleteButton then reflects
     * whatever selection the adapter still reports.
     */
    private void exitEditMode() {
        editing = false;
        mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));
        mTitleType1.setRightIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_edit_nor));
        adapter.setEditMode(false);
        addLayout.setVisibility(View.VISIBLE);
        deleteLayout.setVisibility(View.GONE);
        updateDeleteButton();
    }

}
