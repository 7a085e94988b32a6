/*
 * Collects a Wi-Fi SSID and password for device setup. The SSID is prefilled from the phone's
 * current connection, and it is refreshed on every resume and on Wi-Fi or connectivity broadcasts
 * while the screen is in the foreground. The Next button is enabled only when both trimmed fields
 * are non-empty. On tap, Next checks the network is supported, stores or removes the password
 * keyed by SSID depending on the remember toggle, and opens DeviceWifiConnectActivity. The
 * remember flag itself persists under "sp_need_remember_wifi_psw". The broadcast receiver is
 * registered in onResume and unregistered in onPause, so it lives only while the screen is
 * resumed.
 */
package com.syrerex.anjounail.UI.Home.MyDevice.AImpl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.commonbase.Utils.Utils.ClearableEditWatcher;
import com.android.commonbase.Utils.Utils.NetworkUtils;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.preference.SharedPrefs;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.MyDevice.DeviceWifiConnectActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class WifiSetupImpl<T extends MBasePresenter> extends MBaseImpl<T> implements AdapterListeners.ItemClickListener {
    private EditText wifiNameEdit;
    private View clearNameView;
    private EditText passwordEdit;
    private ImageView passwordEyeView;
    private View passwordDelView;
    private Button nextButton;

    private LinearLayout wifiNameLayout;
    private TextView wifiHintView;

    private ImageView rememberIcon;
    /**
     * Loaded from preferences in initView and flipped by the remember row. It decides whether Next
     * saves or deletes the stored password.
     */
    private boolean rememberPassword = false;

    public WifiSetupImpl(Activity activity) {
        super(activity, activity, false);
    }

    /**
     * For example, SSID "Home" with password "   " trims to an empty password, so the button is
     * disabled and drawn at 0.3 alpha.
     */
    private void updateNextButton() {
        boolean isEnable = !TextUtils.isEmpty(wifiNameEdit.getText().toString().trim())
                && !TextUtils.isEmpty(passwordEdit.getText().toString().trim());
        float alpha = isEnable ? 1.0f : 0.3f;

        nextButton.setEnabled(isEnable);
        nextButton.setAlpha(alpha);
    }

    /**
     * The current state is read only from the input type: an exact VISIBLE_PASSWORD value takes
     * the first branch and any other type takes the second, so repeated taps alternate between
     * them.
     */
    private void togglePasswordVisibility() {
        if (this.passwordEdit.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            this.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            this.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            this.passwordEdit.setTypeface(Typeface.DEFAULT);
            this.passwordEyeView.setImageResource(R.drawable.login_btn_not_visible_nor);
        } else {
            this.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            this.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            this.passwordEdit.setTypeface(Typeface.DEFAULT);
            this.passwordEyeView.setImageResource(R.drawable.login_btn_visible_nor);
        }
        // Keeps the cursor after the last character once the input type has changed.
        this.passwordEdit.setSelection(this.passwordEdit.getText().toString().length());
    }

    /**
     * Returns without touching the views when there is no network at all.
     */
    private void refreshWifiName() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            return;
        }
        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.getWifiState();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String wifiId = wifiInfo != null ? wifiInfo.getSSID() : "";
        // Also matches WifiManager's "<unknown ssid>" placeholder, which then shows the no-Wi-Fi
        // hint instead of a name.
        if (TextUtils.isEmpty(wifiId) || wifiId.contains("unknow")) {
            wifiHintView.setText(getActivity().getString(R.string.home_device_no_wifi_hint));
            wifiHintView.setVisibility(View.VISIBLE);
        } else {
            wifiHintView.setVisibility(View.INVISIBLE);
            // getSSID wraps the name in double quotes, for example "\"Home\"", which becomes Home.
            wifiId = wifiId.replace("\"", "");
            final String name = wifiId;

            // An unsupported network still fills the name, but shows the tip and a red border
            // instead of the grey one.
            if (!NetworkUtils.isUnsupportedWifi(getContext())) {
                wifiNameEdit.setText(name);
                wifiNameEdit.setSelection(name.length());//设置光标在最后
                setNormalStyle();
            } else {
                showWifiError();
                wifiNameEdit.setText(name);
            }
        }
    }

    private void setNormalStyle() {
        wifiHintView.setVisibility(View.INVISIBLE);
        wifiNameLayout.setBackground(getActivity().getDrawable(R.drawable.shape_gray_stroke_bg));
    }

    private void bindInputListeners() {
        // Runs once before any typing so the button starts in the right state for the initial
        // field contents.
        updateNextButton();

        //WiFi名监听
        ClearableEditWatcher wifiNameListener = new ClearableEditWatcher(wifiNameEdit, clearNameView);
        wifiNameListener.setTextListener(new ClearableEditWatcher.TextCallback() {
            @Override
            public void onInputChanged(String text) {
                updateNextButton();
            }
        });

        // 密码监听
        ClearableEditWatcher passwordWatcher = new ClearableEditWatcher(passwordEdit, passwordDelView);
        passwordWatcher.setTextListener(new ClearableEditWatcher.TextCallback() {
            @Override
            public void onInputChanged(String text) {
                // The eye and delete icons appear only while the password field has text.
                passwordEyeView.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
                passwordDelView.setVisibility(TextUtils.isEmpty(text) ? View.INVISIBLE : View.VISIBLE);
                updateNextButton();
            }
        });
    }

    private void showWifiError() {
        wifiHintView.setText(getActivity().getString(R.string.device_wifi_tip));
        wifiHintView.setVisibility(View.VISIBLE);
        wifiNameLayout.setBackground(getActivity().getDrawable(R.drawable.shape_red_stroke_bg));
    }

    @Override
    public void initData() {
        refreshWifiName();
    }

    @Override
    public void initView() {
        mTitleType1.setTitle(getString(R.string.home_connect_wifi_title));

        wifiNameLayout = $(R.id.wifi_name_layout);
        wifiHintView = $(R.id.tv_wifi_hint);

        wifiNameEdit = findViewById(R.id.wifiNameEt);
        clearNameView = findViewById(R.id.imLoginNumberDel);
        passwordEdit = findViewById(R.id.wifiPasswordEt);
        passwordEyeView = findViewById(R.id.passwordEyeIv);
        passwordDelView = findViewById(R.id.passwordDelIv);
        nextButton = findViewById(R.id.nextBtn);

        rememberIcon = findViewById(R.id.iv_remember_psw);
        // The remember row gets its click listener here rather than in setListener.
        findViewById(R.id.remember_psw_layout).setOnClickListener(this);

        bindInputListeners();

        // Restores the saved toggle and its matching checkbox icon.
        rememberPassword = SharedPrefs.getInstance(getContext()).getBoolean("sp_need_remember_wifi_psw");
        rememberIcon.setImageResource(rememberPassword ? R.drawable.nav_btn_selected_pre : R.drawable.nav_btn_selected_nor);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nextBtn: {
                // Checked again at tap time because the connection can change after the field was
                // filled.
                if (NetworkUtils.isUnsupportedWifi(getContext())) {
                    showWifiError();
                    return;
                }

                String ssid = wifiNameEdit.getText().toString().trim();
                String password = passwordEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(password)) {
                    // The SSID text itself is the preference key, and onResume later reads the
                    // password back with the SSID field's text.
                    if (rememberPassword) {
                        SharedPrefs.getInstance(getContext()).putString(ssid, password);
                    } else {
                        SharedPrefs.getInstance(getContext()).remove(ssid);
                    }

                    DeviceWifiConnectActivity.start(getContext(), ssid, password);
                }
                break;
            }
            // Opens the system Wi-Fi picker. When the user returns, onResume refreshes the SSID
            // and the saved password.
            case R.id.changeWifiTv:
                Intent intent = new Intent();
                intent.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
                getActivity().startActivity(intent);
                break;
            case R.id.passwordEyeIv:
                togglePasswordVisibility();
                break;
            case R.id.remember_psw_layout:
                // The icon is chosen from the old value before the flip, so it shows the new
                // state.
                rememberIcon.setImageResource(rememberPassword ? R.drawable.nav_btn_selected_nor : R.drawable.nav_btn_selected_pre);
                rememberPassword = !rememberPassword;
                SharedPrefs.getInstance(getContext()).putBoolean("sp_need_remember_wifi_psw", rememberPassword);
                break;
        }
    }

    @Override
    public void setListener() {
        setOnClick(R.id.nextBtn, this);
        setOnClick(R.id.changeWifiTv, this);
        setOnClick(R.id.passwordEyeIv, this);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // unregisterReceiver throws if the receiver is not registered, so the call is guarded.
            getActivity().unregisterReceiver(wifiReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    BroadcastReceiver wifiReceiver = new WifiStateReceiver();

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        getActivity().registerReceiver(wifiReceiver, filter);
        // The SSID is refreshed first so the saved password is looked up for the current network.
        // If none is found the field is cleared, so a previous network's password is not kept.
        refreshWifiName();
        String savedPassword = SharedPrefs.getInstance(getContext()).getString(wifiNameEdit.getText().toString().trim());
        if (!TextUtils.isEmpty(savedPassword)) {
            passwordEdit.setText(savedPassword);
        } else {
            passwordEdit.setText("");
        }
    }

    class WifiStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is not inspected; any of the three registered broadcasts triggers a
            // refresh.
            intent.getAction();
            refreshWifiName();
        }
    }
}
