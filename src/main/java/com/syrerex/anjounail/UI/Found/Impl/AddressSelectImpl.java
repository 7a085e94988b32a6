/*
 * Controller for an address-picking screen built on MBaseImpl. initData starts a location request,
 * and its success stores the current city, which search needs. A search from the keyboard looks up
 * the typed keyword in that city, maps each result into an AddressBody and shows the list. Tapping
 * a row, or the "no address" entry, hands an AddressBody to mFinishListener and closes the screen;
 * startInit must set that callback before init runs.
 */
package com.syrerex.anjounail.UI.Found.Impl;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.Utils.Baidu.BaiduLocation;
import com.android.commonbase.Utils.Baidu.BaiduSearch;
import com.android.commonbase.Utils.Utils.ClearableEditWatcher;
import com.android.commonbase.Utils.Utils.KeyboardUtils;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.core.log.Logger;
import com.baidu.location.BDLocation;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Found.Adapter.AddressBody;
import com.syrerex.anjounail.UI.Found.Adapter.AddressSelectAdapter;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectImpl<T extends MBasePresenter> extends MBaseImpl<T>
    implements AdapterListeners.ItemClickListener, TextView.OnEditorActionListener {
  private String TAG = "AddressSelectImpl";
  private TextView closeTv;
  private RecyclerView recyclerView;
  private EditText searchEt;
  private LinearLayout noAddressLayout;
  private AddressSelectAdapter addressAdapter;
  /**
   * The same list instance is handed to the adapter, so clearing and refilling it changes what the
   * adapter shows.
   */
  private List<AddressBody> addressList = new ArrayList<>();
  private BDLocation mCurLocation;
  private String mCity, mDistrict;
  /**
   * Set once the first location result arrives; it stays true afterwards.
   */
  boolean hasLocation = false;
  private ImageView delIv;

  public AddressSelectImpl(Activity activity) {
    // The Activity is passed both as context and as host.
    super(activity, activity, false);
    Log.i(TAG, "AddressSelectImpl.");
  }

  @Override public void initView() {
    Log.i(TAG, "initView.");
    closeTv = (TextView) findViewById(R.id.closeTv);
    recyclerView = (RecyclerView) findViewById(R.id.addressRecycleView);
    searchEt = (EditText) findViewById(R.id.searchEt);
    delIv = (ImageView) findViewById(R.id.delIv);
    searchEt.setOnEditorActionListener(this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    addressAdapter = new AddressSelectAdapter(getContext());
    addressAdapter.setOnItemClickListener(this);
    recyclerView.setAdapter(addressAdapter);
    noAddressLayout = (LinearLayout) findViewById(R.id.noAddressLayout);
    //搜索框默认可以删除
    new ClearableEditWatcher(searchEt, delIv);
  }

  @Override public void initData() {
    Log.i(TAG, "initData.");
    // The list starts empty and is filled only by search, so this branch matters only if initData
    // runs again after results exist.
    if (addressList != null && addressList.size() > 0) {
      addressAdapter.setDataList(addressList);
    }
    locationStart();
  }

  @Override public void onClick(View v) {
    Log.i(TAG, "onClick.");
    switch (v.getId()) {
      case R.id.noAddressLayout:
        AddressBody address = new AddressBody();
        // The "no address" choice returns the title string with empty details and coordinates of
        // "0.0", so receivers can tell it apart from a real place.
        address.address = getContext().getString(R.string.found_select_address_tite);
        address.addressDetails = "";
        address.latitude = "0.0";
        address.longitude = "0.0";
        mFinishListener.finish(address);
        finish();
        break;
      case R.id.closeTv:
        finish();
        break;
      default:
        break;
    }
  }

  @Override public void setListener() {
    Log.i(TAG, "setListener.");
    closeTv.setOnClickListener(this);
    noAddressLayout.setOnClickListener(this);
  }

  @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only the IME search action is consumed; returning false for other actions leaves them to the
    // default handling.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      try {
        KeyboardUtils.hideSoftInput(getActivity());
        search();
      } catch (Exception e) {
        e.printStackTrace();
        Logger.logException(e);
      }
      return true;
    }

    return false;
  }

  private void nearby() {
  }

  private void search() {
    final String key = searchEt.getText().toString().trim();
    // Until a location fix has stored the city, or while the box is blank or only spaces, a search
    // does nothing.
    if (TextUtils.isEmpty(mCity) || TextUtils.isEmpty(key)) {
      return;
    }
    BaiduSearch.search(mCity, key, new BaiduSearch.SearchCallback() {
      @Override public void onSuccess(List<BaiduSearch.LocationInfo> list) {
        // An empty or null result leaves the previous list on screen instead of clearing it.
        if (list != null && list.size() > 0) {
          Log.i(TAG, new Gson().toJson(list));
          addressList.clear();
          if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
              BaiduSearch.LocationInfo info = list.get(i);
              AddressBody addressBody = new AddressBody();
              addressBody.address = info.address;
              // City and district are joined with no separator, e.g. "A" and "B" give "AB".
              addressBody.addressDetails = info.city + info.district;
              // The numeric coordinates become strings by concatenation, e.g. 31.2 becomes "31.2".
              addressBody.latitude = info.latitude + "";
              addressBody.longitude = info.longitude + "";
              addressList.add(addressBody);
            }
            Log.i(TAG, new Gson().toJson(addressList));
            addressAdapter.setDataList(addressList);
          }
        }
      }
    });
  }

  /**
   * The position comes from the tapped row's layout position in AddressSelectAdapter.
   */
  @Override public void onItemClick(View view, int position) {
    AddressBody address = addressAdapter.getItem(position);
    mFinishListener.finish(address);
    finish();
  }

  /**
   * The callback is stored first because the click handlers call mFinishListener.
   */
  public void startInit(BaseActivity.FinishCallback finishListener) {
    this.mFinishListener = finishListener;
    init();
  }

  private BaiduLocation baiduLocation;

  private void locationStart() {
    // One BaiduLocation is created lazily and reused on later calls.
    if (baiduLocation == null) {
      baiduLocation = new BaiduLocation(this.getContext());
    }
    baiduLocation.startLocation(new BaiduLocation.LocationCallback() {
      @Override public void onFailed() {
        Log.i(TAG, "baiduLocation onFailed.");
      }

      @Override public void onSuccess(final BDLocation location) {
        Log.i(TAG, "baiduLocation onSuccess:" + new Gson().toJson(location));
        mCurLocation = location;
        hasLocation = true;
        nearby();
        // City and district are written on the UI thread, the same thread whose editor action
        // reads mCity in search.
        getActivity().runOnUiThread(new Runnable() {
          @Override public void run() {
            // The null check applies only to this block; mCurLocation and hasLocation are already
            // set above.
            if (location == null) return;
            mCity = location.getAddress().city;
            mDistrict = location.getAddress().district;
          }
        });
      }
    });
  }
}
