/*
 * Shows the feedback entry screen: five category rows, a support phone number and a support
 * website. Tapping a row reads its title and detail texts and opens FeedbackDetailActivity with
 * them. It also passes a callback that shows a success toast when that screen reports an accepted
 * report. The phone number goes through a confirmation dialog and a CALL_PHONE permission request
 * before dialing, while the website opens in WebViewActivity. initView finds the views and must
 * run before setListener, which attaches this class to them as the click listener.
 */
package com.syrerex.anjounail.UI.Found.Impl;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.commonbase.MvpBase.UIBase.BaseActivity;
import com.android.commonbase.MvpBase.UIBase.BasePermissionActivity;
import com.android.commonbase.Utils.Utils.DeviceInfoUtils;
import com.android.commonbase.adapter.AdapterListeners;
import com.android.commonbase.toast.CommonDialog;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Community.WebViewActivity;
import com.syrerex.anjounail.UI.Found.FeedbackDetailActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.webview.Html5Url;

public class FeedbackImpl<T extends MBasePresenter> extends MBaseImpl<T> implements AdapterListeners.ItemClickListener {

    /**
     * Five category rows. Each must hold its title TextView as child 0 and its detail TextView as
     * child 1, because onClick reads them that way.
     */
    private LinearLayout layoutApp, layoutScreen, layoutPrint, layoutDevice, layoutOther;
    private TextView feedbackNumberTv, feedbackWebsiteTv;
    private String TAG = "FeedbackImpl";

    public FeedbackImpl(Activity activity) {
        super(activity,  activity, true);
        Log.i(TAG, "FeedbackImpl.");
    }


    @Override
    public void initView() {
        mTitleType1.setTitleText(getString(R.string.found_feedback));
        mTitleType1.setTitleColor(-1);
        mTitleType1.setLeftImage(getContext().getResources().getDrawable(R.drawable.nav_btn_back_nor));
        mTitleType1.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutApp = (LinearLayout) findViewById(R.id.layoutApp);
        layoutScreen = (LinearLayout) findViewById(R.id.layoutScreen);
        layoutPrint = (LinearLayout) findViewById(R.id.layoutPrint);
        layoutDevice = (LinearLayout) findViewById(R.id.layoutDevice);
        layoutOther = (LinearLayout) findViewById(R.id.layoutOther);

        // onClick acts on the texts these views display: the number is dialed and the website text
        // is opened as a URL.
        feedbackNumberTv = (TextView) findViewById(R.id.feedbackNumberTv);
        feedbackWebsiteTv = (TextView) findViewById(R.id.feedbackWebsiteTv);
        // The support site is the app's H5 host, so it follows the chosen server.
        feedbackWebsiteTv.setText(Html5Url.getHtml5Host());

    }

    //提示是否拨打电话
    private void showCallDialog(final String callNum) {
        // Puts the number on its own line below the prompt text.
        String word = getContext().getResources().getString(R.string.uc_is_callphone) + "\n" + callNum;
        String sure = getContext().getResources().getString(R.string.common_ok);
        CommonDialog t = showTwoBtnDialog("", word, getContext().getResources().getString(R.string.common_cancel), sure);
        t.setCancelColor(Color.parseColor("#B8B8B8"));
        t.setConfirmColor(Color.parseColor("#000000"));
        t.setCancelListener(new CommonDialog.DialogButtonListener() {
            @Override
            public void onClickListener(int viewId, CommonDialog dialog) {
                dialog.dismiss();
            }
        });

        t.setConfirmListener(new CommonDialog.DialogButtonListener() {
            @Override
            public void onClickListener(int viewId, CommonDialog dialog) {
                // The dialog closes before the permission request. Dialing happens only in
                // onAgree, so a refusal leaves nothing further to do.
                dialog.dismiss();
                String store = getContext().getResources().getString(R.string.common_store);
                String msg = getContext().getResources().getString(R.string.common_nopermission, store);
                requestPermission(Manifest.permission.CALL_PHONE, msg, new BasePermissionActivity.PermissionCallbackAdapter() {
                    @Override
                    public void onAgree(String permission) {
                        DeviceInfoUtils.callPhone(callNum, getContext());
                    }
                });
            }

        });
        t.showDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击feedback网址
            case R.id.feedbackWebsiteTv:
                // The page title is the app name, and the URL is whatever text the website view
                // currently holds.
                WebViewActivity.start(getContext(), getString(R.string.app_name), feedbackWebsiteTv.getText().toString());
                break;
            case R.id.feedbackNumberTv:
                // The number is taken from the view's displayed text at tap time.
                showCallDialog( feedbackNumberTv.getText().toString());
                break;
            case R.id.layoutApp:
            case R.id.layoutScreen:
            case R.id.layoutPrint:
            case R.id.layoutDevice:
            case R.id.layoutOther:
                // All five row ids share this branch. Casting v and its first two children needs
                // the row layout described at the fields, or a ClassCastException is thrown.
                LinearLayout layout = (LinearLayout) v;
                String questionTitle=((TextView)layout.getChildAt(0)).getText().toString();
                String questionDetail=((TextView)layout.getChildAt(1)).getText().toString();
                FeedbackDetailActivity.newInstance(getContext(),questionTitle , questionDetail, new BaseActivity.FinishCallback() {
                    @Override
                    public void finish(Object data) {
                        // Runs when the detail screen reports success, which it does with an empty
                        // string after the server accepts the report.
                        showToastSuccess(getString(R.string.mycenter_feedback_success)).showDialog();
                    }
                });
                break;
        }
    }

    @Override
    public void setListener() {
        // Every clickable view routes to this class's onClick; the fields must already be filled
        // by initView, or these calls hit null.
        layoutApp.setOnClickListener(this);
        layoutScreen.setOnClickListener(this);
        layoutPrint.setOnClickListener(this);
        layoutDevice.setOnClickListener(this);
        layoutOther.setOnClickListener(this);


        feedbackNumberTv.setOnClickListener(this);
        feedbackWebsiteTv.setOnClickListener(this);
    }

    /**
     * Item-click hook required by the listener interface; taps are handled in onClick instead.
     */
    @Override
    public void onItemClick(View v, int position) {

    }

}
