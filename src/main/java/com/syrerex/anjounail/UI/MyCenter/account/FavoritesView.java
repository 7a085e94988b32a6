/*
 * Shows the user's favorites in two tabs, each backed by its own fragment held in fragments: tab 0
 * (the single tab) uses singleFragment, tab 1 (the album tab) uses albumFragment, and currentTab
 * picks which one every action targets. Each tab has its own edit flag. The right title button
 * enters edit mode and toggles selection, back leaves edit mode before it closes the screen, and
 * the remove bar opens a reused confirm sheet whose confirm runs the tab's addImage.
 * updateEditState redraws the title icon, the right button's state and the remove bar from the
 * current tab's flag and fragment, and RxBus events also call it. initView must run before
 * setListener and before any updateEditState call, since both use the views it looks up.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.commonbase.Utils.Utils.FragmentUtils;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.rxbus.RxBus;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.FavoritesDiyFragment;
import com.syrerex.anjounail.UI.MyCenter.FavoritesDiyPagerFragment;
import com.syrerex.anjounail.UI.MyCenter.contract.CenterEntryContract;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.CommonUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class FavoritesView<T extends MBasePresenter> extends MBaseImpl<T> implements CenterEntryContract {
    /**
     * Kept so updateEditState can dim and disable the right title button.
     */
    private View rightTitleView;
    private LinearLayout removeLayout;
    private BottomSheetDialog removeDialog;
    private TextView confirmText;
    private TextView cancelText;

    public FavoritesView(Activity activity, Context context, boolean showHeader) {
        super(activity, context, showHeader);
    }

    /**
     * Index of the visible tab: 0 targets singleFragment and any other value targets
     * albumFragment. It starts at 0 because initData adds only singleFragment to the container.
     */
    private int currentTab = 0;
    /**
     * Tab layout currently drawn as selected. It is null until initView's first selectTab call, so
     * the old-tab branch in selectTab is skipped that first time.
     */
    LinearLayout selectedTab;
    private FavoritesDiyPagerFragment singleFragment;
    private FavoritesDiyFragment albumFragment;
    /**
     * Both fragments in tab order, passed whole to FragmentUtils.switchFragment together with the
     * one to show.
     */
    private List<Fragment> fragments;
    /**
     * Per-tab edit flags. Each is cleared on back or after a successful remove, independently of
     * the other tab's flag.
     */
    private boolean singleEditing;
    private boolean albumEditing;

    /**
     * Child 0 of a tab layout must be its TextView label and child 1 its indicator view. The new
     * tab's label turns dark and its indicator shows; then the previous tab, if any, turns grey
     * and its indicator is hidden. Errors, such as a child of the wrong type, are only logged.
     */
    private void selectTab(LinearLayout linearLayout) {
        try {
            TextView textView = (TextView) linearLayout.getChildAt(0);
            View view = linearLayout.getChildAt(1);

            textView.setTextColor(getContext().getResources().getColor(R.color
                    .color_000000));
            view.setVisibility(View.VISIBLE);

            // If the layout passed in is already selectedTab, this block greys it again. onClick
            // calls selectTab only when currentTab actually changes, so that does not happen from
            // there.
            if (selectedTab != null) {
                textView = (TextView) selectedTab.getChildAt(0);
                view = selectedTab.getChildAt(1);

                textView.setTextColor(getContext().getResources().getColor(R.color
                        .color_999999));
                view.setVisibility(View.INVISIBLE);
            }
            selectedTab = linearLayout;
        } catch (Exception ex) {
            Logger.log(ex.getMessage(), LogLevel.ERROR);
        }
    }

    /**
     * An empty tab ignores the tap. The first tap enters edit mode (the fragments' setSelectAll)
     * with nothing selected. Later taps select all (their setEditMode), or clear the selection
     * when all are selected.
     */
    private void toggleSelectAll() {
        if (currentTab == 0) {
            // With 0 items the tap is ignored and edit mode stays off. updateEditState also
            // disables the right button in that state.
            if (singleFragment.getItemCount() == 0) {
                return;
            }
            if (!singleEditing) {
                singleEditing = true;
                singleFragment.setSelectAll(true);
                updateEditState();
            } else {
                // hasSelection decides the toggle. True passes false to setEditMode, and false
                // passes true.
                boolean allSelected = singleFragment.hasSelection();
                singleFragment.setEditMode(!allSelected);
                updateEditState();
            }
        } else {
            if (albumFragment.getItemCount() == 0) {
                return;
            }
            if (!albumEditing) {
                albumEditing = true;
                albumFragment.setSelectAll(true);
                updateEditState();
            } else {
                boolean allSelected = albumFragment.hasSelection();
                albumFragment.setEditMode(!allSelected);
                updateEditState();
            }
        }
    }

    /**
     * Back only leaves edit mode when the current tab is editing: it restores the edit icon, hides
     * the remove bar and clears the flag, so the next back press closes the screen. Exceptions are
     * saved through CommonUtil, not thrown.
     */
    private void handleBack() {
        try {
            if (currentTab == 0) {
                if (singleEditing) {
                    mTitleType1.setRightImage(getContext().getResources().getDrawable(R.drawable.nav_btn_edit_nor));
                    removeLayout.setVisibility(View.GONE);
                    singleEditing = false;
                    singleFragment.setSelectAll(false);
                    updateEditState();
                } else {
                    finish();
                }
            } else {
                if (albumEditing) {
                    mTitleType1.setRightImage(getContext().getResources().getDrawable(R.drawable.nav_btn_edit_nor));
                    removeLayout.setVisibility(View.GONE);
                    albumEditing = false;
                    albumFragment.setSelectAll(false);
                    updateEditState();
                } else {
                    finish();
                }
            }
        } catch (Exception ex) {
            CommonUtil.saveException(ex);
        }
    }

    /**
     * Called on every right-button tap, so until the first such tap this class sets no left
     * listener of its own.
     */
    private void bindLeftListener() {
        mTitleType1.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });
    }

    /**
     * In edit mode the remove bar shows, the right icon reflects hasSelection and the button stays
     * enabled. Outside edit mode the edit icon returns and the button is dimmed by item count. For
     * example, 0 items gives alpha 0.5 and a disabled button, while 3 items gives alpha 1.0 and an
     * enabled one.
     */
    private void updateEditState() {
        if (currentTab == 0) {
            if (singleEditing) {
                removeLayout.setVisibility(View.VISIBLE);
                if (singleFragment.hasSelection()) {
                    mTitleType1.setRightImage(getContext().getResources().getDrawable(R.drawable.nav_btn_selected_pre));
                } else {
                    mTitleType1.setRightImage(getContext().getResources().getDrawable(R.drawable.nav_btn_unselected_nor));
                }
                rightTitleView.setAlpha(1.0f);
                rightTitleView.setEnabled(true);
            } else {
                mTitleType1.setRightImage(getContext().getResources().getDrawable(R.drawable.nav_btn_edit_nor));
                int singleCount = singleFragment.getItemCount();
                rightTitleView.setAlpha(singleCount > 0 ? 1.0f : 0.5f);
                rightTitleView.setEnabled(singleCount > 0);
                removeLayout.setVisibility(View.GONE);
            }
        } else {
            if (albumEditing) {
                removeLayout.setVisibility(View.VISIBLE);
                if (albumFragment.hasSelection()) {
                    mTitleType1.setRightImage(getContext().getResources().getDrawable(R.drawable.nav_btn_selected_pre));
                } else {
                    mTitleType1.setRightImage(getContext().getResources().getDrawable(R.drawable.nav_btn_unselected_nor));
                }
                rightTitleView.setAlpha(1.0f);
                rightTitleView.setEnabled(true);
            } else {
                mTitleType1.setRightImage(getContext().getResources().getDrawable(R.drawable.nav_btn_edit_nor));
                int albumCount = albumFragment.getItemCount();
                rightTitleView.setAlpha(albumCount > 0 ? 1.0f : 0.5f);
                rightTitleView.setEnabled(albumCount > 0);
                removeLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {
        // Only singleFragment is added to the content container here. albumFragment is first shown
        // through switchFragment when the album tab is tapped.
        fragments = new ArrayList<>();
        singleFragment = new FavoritesDiyPagerFragment();
        albumFragment = new FavoritesDiyFragment();
        fragments.add(singleFragment);
        fragments.add(albumFragment);
        FragmentUtils.addFragment(((BaseNormalActivity) getActivity()).getSupportFragmentManager(), singleFragment, R.id
                .rl_favorites_content);

        // Both RxBus topics only redraw the edit state of whichever tab is current.
        // addSubscription keeps both disposables with this view.
        Disposable disposable = RxBus.getInstance().observe("rxbus_refresh_favorite_all", null)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        updateEditState();
                    }
                });
        Disposable disposable1 = RxBus.getInstance().observe("rxbus_refresh_favorite_editordisable", null).subscribe
                (new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        updateEditState();
                    }
                });
        addSubscription(disposable);
        addSubscription(disposable1);

        // Offline, a no-network dialog is shown and the right icon is set back to the edit icon.
        // Nothing else here is skipped.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            showNoNetworkDialog();
            mTitleType1.setRightImage(getContext().getResources().getDrawable(R.drawable
                    .nav_btn_edit_nor));
        }
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getContext().getResources().getString(R.string.uc_favorites));
        // 0 is the value of View.VISIBLE.
        mTitleType1.setRightVisibility(0);
        mTitleType1.setRightImage(getContext().getResources().getDrawable(R.drawable.nav_btn_edit_nor));
        rightTitleView = findViewById(R.id.ll_title_right);
        removeLayout = (LinearLayout) findViewById(R.id.ll_favorites_remove);
        // The dialog is built once and reused. Confirm and cancel call dismiss(), and show()
        // reuses the same dialog later.
        removeDialog = new BottomSheetDialog(getContext());
        // Inflated without a parent because the sheet itself hosts the view through
        // setContentView.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_favorites_confirmremove, null);
        confirmText = (TextView) dialogView.findViewById(R.id.tv_favorite_dialog_confirm);
        cancelText = (TextView) dialogView.findViewById(R.id.tv_favorite_dialog_cancel);
        removeDialog.setContentView(dialogView);
        // The single tab is drawn as selected at start, to match currentTab 0.
        LinearLayout layout = (LinearLayout) findViewById(R.id.single_img_layout);
        selectTab(layout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded, and only to the fragment of the current tab.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (currentTab == 0) {
            singleFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            albumFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.ll_favorites_remove:
                    // The confirm sheet opens only when the current tab's getCollectionImgs list
                    // is non-empty.
                    if (currentTab == 0) {
                        if (singleFragment.getCollectionImgs().size() > 0) {
                            removeDialog.show();
                        }
                    } else {
                        if (albumFragment.getCollectionImgs().size() > 0) {
                            removeDialog.show();
                        }
                    }
                    break;
                // The tab's label layout is the tapped RelativeLayout's first child. refreshData
                // runs on every tap of the single tab, even when it is already current, while the
                // album tab is not refreshed on tap.
                case R.id.single_tab:
                    if (currentTab != 0) {
                        currentTab = 0;
                        selectTab((LinearLayout) ((RelativeLayout) v).getChildAt(0));
                        FragmentUtils.switchFragment(((BaseNormalActivity) getActivity())
                                .getSupportFragmentManager(), fragments, R.id.rl_favorites_content, singleFragment);
                        updateEditState();
                    }
                    singleFragment.refreshData();
                    break;
                case R.id.album_tab:
                    if (currentTab != 1) {
                        currentTab = 1;
                        selectTab((LinearLayout) ((RelativeLayout) v).getChildAt(0));
                        FragmentUtils.switchFragment(((BaseNormalActivity) getActivity()).getSupportFragmentManager(), fragments, R
                                .id.rl_favorites_content, albumFragment);
                        updateEditState();
                    }
                    break;
                case R.id.tv_favorite_dialog_confirm:
                    // The sheet closes first. Edit mode is left only inside addImage's onSuccess
                    // callback, so the tab stays in edit mode until addImage reports success.
                    removeDialog.dismiss();
                    if (currentTab == 0) {
                        singleFragment.addImage(new SuccessCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                singleEditing = false;
                                singleFragment.setSelectAll(false);
                                updateEditState();
                            }
                        });
                    } else {
                        albumFragment.addImage(new SuccessCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                albumEditing = false;
                                albumFragment.setSelectAll(false);
                                updateEditState();
                            }
                        });
                    }
                    break;
                case R.id.tv_favorite_dialog_cancel:
                    removeDialog.dismiss();
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {
            CommonUtil.saveException(ex);
        }
    }

    @Override
    public void setListener() {
        // The remove bar, both dialog buttons and both tabs all route to onClick. removeLayout,
        // confirmText and cancelText are set in initView, which must therefore run first.
        removeLayout.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        setOnClick(R.id.single_tab, this);
        setOnClick(R.id.album_tab, this);
        // Each tap first toggles edit or select state, then rebinds back to handleBack.
        mTitleType1.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSelectAll();
                bindLeftListener();
            }
        });
    }
}
