/*
 * Nearby-shop screen: initData prepares a shared request body and starts Baidu location, and the
 * first successful location stores its coordinates there and loads the first page. Refresh,
 * load-more and search reuse that request, changing shopName and currentPage in place, and
 * loadShops routes results to the nearby list or to the search results. The search field's
 * focusability doubles as the mode flag, set by a tap and cleared by back or cancel. Item actions
 * open a map-app chooser for a route, or a confirmation dialog and permission request for a call.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.Utils.Baidu.BaiduLocation;
import com.android.commonbase.Utils.Utils.ClearableEditWatcher;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.android.commonbase.Utils.Utils.KeyboardUtils;
import com.android.commonbase.Utils.Utils.MapApps.MapAppInfo;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.toast.CommonDialog;
import com.baidu.location.BDLocation;
import com.syrerex.anjounail.Api.ABody.BodyNearShop;
import com.syrerex.anjounail.Api.AResponse.model.ShopInfo;
import com.syrerex.anjounail.Other.Adapter.AlertButtonListAdapter;
import com.syrerex.anjounail.Other.Adapter.NearShopAdapter;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.Base.MBaseRefreshImpl;
import com.syrerex.anjounail.presenter3.ShopPresenter;

import java.util.Iterator;
import java.util.List;

public class NearShopImpl<T extends MBasePresenter> extends MBaseRefreshImpl<T>
        implements AdapterListeners.ItemClickListener, TextView.OnEditorActionListener {
    private EditText searchEt;
    private ImageView searchClearIv;
    private TextView cancelTv;
    private RecyclerView recyclerView;
    private NearShopAdapter shopAdapter;
    /**
     * Created on first use in locationStart and reused afterwards.
     */
    private BaiduLocation locationClient;
    /**
     * Last location received; null until the first one, and the route and locate actions do
     * nothing while it is null.
     */
    private BDLocation currentLocation;
    /**
     * Only the first successful location starts loading shops; later ones just replace
     * currentLocation.
     */
    private boolean firstLocate = true;
    /**
     * Null until initData runs, so every load path requires initData first; its shopName,
     * currentPage, lat and lng are changed in place by the load methods.
     */
    private BodyNearShop shopRequest = null;

    public NearShopImpl(Activity activity, Context context, boolean needUndateWhenActive) {
        super(activity, context, needUndateWhenActive);
    }

    private void onShopSelected(ShopInfo shopInfo) {
    }

    private void navigateBaiduMap(ShopInfo shopInfo) {
        Intent intent = new Intent();
        // Driving route in Baidu Maps from the current location, with its city as region, to the
        // shop's coordinates in bd09ll; callers reach this only with currentLocation set.
        intent.setData(Uri.parse("baidumap://map/direction?region=" + this.currentLocation.getCity() + "&origin=" + this.currentLocation.getLatitude() + "," + this.currentLocation.getLongitude() + "&destination=" + shopInfo.getLatitude() + "," + shopInfo.getLongitude() + "&coord_type=bd09ll&mode=driving&src=andr.baidu.openAPIdemo"));
        this.getContext().startActivity(intent);
    }

    private void navigateAmap(ShopInfo shopInfo) {
    }

    private void navigateTencentMap(ShopInfo shopInfo) {
    }

    private void showMapChooser(final ShopInfo shopInfo) {
        // With no map app installed a toast asks the user to install one and no popup opens.
        List mapApps = DeviceInfoUtils.getInstalledMapApps(this.getContext());
        if (mapApps == null || mapApps.size() == 0) {
            this.showToast(this.getContext().getResources().getString(R.string.uc_install_maps));
            return;
        }
        AlertButtonListAdapter chooserAdapter = new AlertButtonListAdapter(this.getContext());
        chooserAdapter.setDataList(mapApps);
        chooserAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            public void onItemClick(View view, int position) {
                ((BaseNormalActivity) NearShopImpl.this.getActivity()).hidListPop();
                MapAppInfo mapApp = (MapAppInfo) mapApps.get(position);
                // Dispatch is by package name; an app outside these three packages only closes the
                // popup.
                if (mapApp.packageName.equals("com.baidu.BaiduMap")) {
                    NearShopImpl.this.navigateBaiduMap(shopInfo);
                } else if (mapApp.packageName.equals("com.autonavi.minimap")) {
                    NearShopImpl.this.navigateAmap(shopInfo);
                } else if (mapApp.packageName.equals("com.tencent.map")) {
                    NearShopImpl.this.navigateTencentMap(shopInfo);
                }

            }
        });
        ((BaseNormalActivity) this.getActivity()).showListPopWindow(this.getActivity().getWindow().getDecorView(), chooserAdapter);
    }

    private void moveToLocation(BDLocation location) {
    }

    private void resetAndLoadShops() {
        // Clearing shopName stops an earlier search term from filtering the nearby list;
        // currentPage is kept, so load-more continues from the page set by the last full result.
        this.shopRequest.shopName = null;
        this.loadShops(false);
    }

    private void searchShops(String name) {
        // A search always starts at page 1 and goes through the search path, which never advances
        // currentPage.
        this.shopRequest.shopName = name;
        this.shopRequest.currentPage = 1;
        this.loadShops(true);
    }

    /**
     * Every outcome first ends the refresh or load-more indicator; shops are tagged with type 3
     * for search results and 5 for nearby results before the adapter gets them.
     */
    private void loadShops(final boolean isSearch) {
        ((ShopPresenter) this.mPresenter).queryNearbyShops(this.shopRequest, new ResultCallback<List<ShopInfo>>() {
            public void onSuccess(List<ShopInfo> shops) {
                NearShopImpl.this.refreshFinished();
                if (shops != null) {
                    Iterator iterator = shops.iterator();

                    while (iterator.hasNext()) {
                        ShopInfo shopInfo = (ShopInfo) iterator.next();
                        if (isSearch) {
                            shopInfo.type = 3;
                        } else {
                            shopInfo.type = 5;
                        }
                    }
                }

                if (isSearch) {
                    // Search results reach the adapter through setSearchResults, which clearSearch
                    // in onClick undoes when search mode ends.
                    NearShopImpl.this.shopAdapter.setSearchResults(shops);
                    // The list container is shown again once search results arrive.
                    NearShopImpl.this.smartRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    // Page 1 replaces the nearby list; later pages are appended.
                    if (NearShopImpl.this.shopRequest.currentPage == 1) {
                        NearShopImpl.this.shopAdapter.replaceNearShops(shops);
                    } else {
                        NearShopImpl.this.shopAdapter.appendShops(shops);
                    }

                    // A full page signals more data: with pageSize 100, a page of 100 shops
                    // advances currentPage from 1 to 2 and enables load-more, while a page of 37
                    // or a null list disables it and leaves the page unchanged.
                    if (shops != null && shops.size() == NearShopImpl.this.shopRequest.pageSize) {
                        NearShopImpl nearShopImpl = NearShopImpl.this;
                        nearShopImpl.shopRequest.currentPage = nearShopImpl.shopRequest.currentPage + 1;
                        NearShopImpl.this.setLoadMore(true);
                    } else {
                        NearShopImpl.this.setLoadMore(false);
                    }

                    if (NearShopImpl.this.shopRequest.currentPage == 1 && shops != null) {
                        shops.size();
                    }

                }
            }

            public void onFailed(String code, String msg) {
                // Failure only stops the indicator; the list and currentPage stay as they were, so
                // a retry requests the same page.
                NearShopImpl.this.refreshFinished();
            }
        });
    }

    private void callShop(ShopInfo shop) {
        // The confirmation shows the number under the question; cancel only dismisses, and confirm
        // hands over to CallPhoneListener, which asks for the call permission before dialling.
        String message = this.getContext().getResources().getString(R.string.uc_is_callphone) + "\n" + shop.tel;
        String okText = this.getContext().getResources().getString(R.string.common_ok);
        CommonDialog dialog = this.showTwoBtnDialog("", message, this.getContext().getResources().getString(R.string.common_cancel), okText);
        dialog.setLeftTextColor(Color.parseColor("#B8B8B8"));
        dialog.setRightTextColor(Color.parseColor("#000000"));
        dialog.setLeftListener(new CommonDialog.DialogButtonListener() {
            public void onClickListener(int which, CommonDialog clickedDialog) {
                clickedDialog.dismiss();
            }
        });
        dialog.setRightListener(new CallPhoneListener(this, shop));
        dialog.showDialog();
    }

    private void locationStart() {
        if (this.locationClient == null) {
            this.locationClient = new BaiduLocation(this.getContext());
        }

        this.locationClient.startLocation(new BaiduLocation.LocationCallback() {
            public void onSuccess(final BDLocation location) {
                // The location is handled on the UI thread, where currentLocation, firstLocate and
                // the request body are also read by clicks and load callbacks.
                NearShopImpl.this.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        NearShopImpl.this.currentLocation = location;
                        if (NearShopImpl.this.firstLocate) {
                            NearShopImpl.this.firstLocate = false;
                            NearShopImpl.this.moveToLocation(location);
                            // Coordinates are stored as strings in the request before the first
                            // load.
                            NearShopImpl.this.shopRequest.lat = location.getLatitude() + "";
                            NearShopImpl.this.shopRequest.lng = location.getLongitude() + "";
                            NearShopImpl.this.resetAndLoadShops();
                        }

                    }
                });
            }

            public void onFailed() {
            }
        });
    }

    public void initData() {
        // The body is created before location starts, since the location callback writes into it;
        // pageSize 100 is the page length that loadShops compares against.
        shopRequest = new BodyNearShop();
        shopRequest.currentPage = 1;
        shopRequest.pageSize = 100;
        locationStart();
    }

    public void initView() {
        this.searchEt = (EditText) this.findViewById(R.id.searchEt);
        // Not focusable at first, so a tap reaches onClick as a search-field click and switches to
        // search mode instead of just focusing.
        this.searchEt.setFocusable(false);
        this.searchClearIv = (ImageView) this.findViewById(R.id.searchDelIv);
        new ClearableEditWatcher(this.searchEt, this.searchClearIv);
        this.cancelTv = (TextView) this.findViewById(R.id.cancelTv);
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);
        this.shopAdapter = new NearShopAdapter(this.getContext(), this);
        this.recyclerView.setAdapter(this.shopAdapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backIv:
            case R.id.cancelTv:
                // Focusable means search mode: back or cancel then clears the text, hides the
                // keyboard and search results and shows the refresh layout again; outside search
                // mode they close the screen.
                if (this.searchEt.isFocusable()) {
                    this.searchEt.setText("");
                    this.searchEt.setFocusable(false);
                    this.searchEt.setFocusableInTouchMode(false);
                    KeyboardUtils.hideSoftInput(this.getActivity(), this.searchEt);
                    this.cancelTv.setVisibility(View.GONE);
                    this.shopAdapter.clearSearch();
                    this.smartRefreshLayout.setVisibility(View.VISIBLE);
                } else {
                    this.finish();
                }
                break;
            case R.id.locationIv:
                if (this.currentLocation != null) {
                    this.moveToLocation(this.currentLocation);
                }
            default:
                break;
            case R.id.searchEt:
                // Entering search mode makes the field editable, opens the keyboard, hides the
                // refresh layout and shows cancel; the refresh layout reappears when search
                // results arrive.
                if (!this.searchEt.isFocusable()) {
                    this.searchEt.setFocusable(true);
                    this.searchEt.setFocusableInTouchMode(true);
                    this.searchEt.requestFocus();
                    KeyboardUtils.showSoftInput(this.searchEt, this.getContext());
                    this.smartRefreshLayout.setVisibility(View.GONE);
                    this.cancelTv.setVisibility(View.VISIBLE);
                }
        }

    }

    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; a blank or whitespace-only keyword is ignored.
        if (actionId == 3) {
            String keyword = this.searchEt.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                this.searchShops(keyword);
                // The keyboard and the cancel button are hidden 100 ms after the search is
                // started.
                this.delay(100L, new Runnable() {
                    public void run() {
                        KeyboardUtils.hideSoftInput(NearShopImpl.this.getActivity(), NearShopImpl.this.searchEt);
                        NearShopImpl.this.cancelTv.setVisibility(View.GONE);
                    }
                });
            }
        }

        // Returning false leaves the editor action to the default handling as well.
        return false;
    }

    public void onItemClick(View itemView, int layoutPosition) {
        ShopInfo shopInfo = this.shopAdapter.getItem(layoutPosition);
        this.onShopSelected(shopInfo);
    }

    public void onLoadMore() {
        // Uses currentPage as advanced by the last full page, so this fetches the next page.
        this.resetAndLoadShops();
    }

    public void onRefresh() {
        // Refresh goes back to page 1 and drops any search term.
        this.shopRequest.currentPage = 1;
        this.resetAndLoadShops();
    }

    public void setListener() {
        this.setOnClick(R.id.cancelTv, this);
        this.setOnClick(R.id.backIv, this);
        this.setOnClick(R.id.locationIv, this);
        this.setOnClick(R.id.searchEt, this);
        this.searchEt.setOnEditorActionListener(this);
        this.shopAdapter.setOnItemClickListener(this);
        this.shopAdapter.setShopClickListener(new NearShopAdapter.ShopActionListener() {
            public void onRouteClick(ShopInfo shopInfo) {
                // Routes need a known origin, so the chooser opens only after a location has
                // arrived.
                if (NearShopImpl.this.currentLocation != null) {
                    NearShopImpl.this.showMapChooser(shopInfo);
                }

            }

            public void onPhoneClick(ShopInfo shopInfo) {
                NearShopImpl.this.callShop(shopInfo);
            }
        });
    }
}
