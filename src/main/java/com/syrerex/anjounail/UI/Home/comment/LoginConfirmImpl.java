/*
 * Confirms a scanned QR login or logs a terminal out, depending on the isBindMode passed to
 * setLoginInfo, which must be called before initView because initView picks the message and button
 * text from it. In bind mode the button calls confirmLogin, which authorizes the scanned code
 * through QrLoginPresenter and then polls terminalStatus every POLL_PAUSE_MS until success closes
 * the screen or 30 seconds pass. Otherwise the button asks for confirmation, then calls
 * logoutTerminal and closes after a success dialog.
 */
package com.syrerex.anjounail.UI.Home.comment;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.commonbase.Utils.Utils.ViewUtils;
import com.android.commonbase.callback.ResultCallback;
import com.android.commonbase.callback.SuccessCallback;
import com.android.commonbase.toast.CommonDialog;
import com.android.commonbase.share.UmengStatistics;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Home.ScanCodeActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.presenter2.QrLoginPresenter;

public class LoginConfirmImpl<T extends MBasePresenter> extends MBaseImpl<T> {
	private TextView messageText;
    private Button loginButton;
	private String scanCode;
	private boolean isBindMode;
	/**
	 * Blocks repeat confirmLogin calls while an authorize request is open; either callback clears
	 * it, so polling is not covered by this flag.
	 */
	boolean isRequesting = false;
	/** Pause between two queries of the pad's login status. */
	private static final long POLL_PAUSE_MS = 2000;
	
	public LoginConfirmImpl(Activity activity) {
		super(activity, activity ,false);
	}

	private void pollLoginStatus(final String identifyCode, final int count, final long startTime) {
		// On failure the status is queried again after a pause of POLL_PAUSE_MS, until 30 s have
		// passed since startTime. Success hides the loading dialog and closes the screen.
		if (System.currentTimeMillis() - startTime >= 30 * 1000) {
			// Example: a failure at 29 s schedules one more query at about 31 s, which hits this
			// check and ends with the timeout toast.
			hideLoadingDialog();
			showGreenToast(getString(R.string.account_scan_loging_timeout));
			return;
		}

		((MBasePresenter) mPresenter).terminalStatus(true, new ResultCallback<String>() {
			@Override
			public void onSuccess(String data) {
				hideLoadingDialog();
				finish();
			}

			@Override
			public void onFailed(String errorCode, String error) {
				// startTime is passed on unchanged, so the 30 s limit counts from the first query;
				// count grows by one per attempt.
				delay(POLL_PAUSE_MS, () -> pollLoginStatus(errorCode, count + 1, startTime));
			}
		});
	}

	private void logout2() {
		((QrLoginPresenter) mPresenter).logoutTerminal(new SuccessCallback() {
			@Override
			public void onSuccess(Object data) {
				showSuccessDialog(new SuccessCallback() {
							@Override
							public void onSuccess(Object data) {
								finish();
							}
						});
			}
		});
	}

	private void showLogoutDialog() {
		showTwoBtnDialogDisable("", this.getContext().getResources().getString(R.string.account_exit) + "?",
				this.getContext().getResources().getString(R.string.common_cancel),
				this.getContext().getResources().getString(R.string.common_ok))
		.setCancelListener(new CommonDialog.DialogButtonListener() {

			@Override
			public void onClickListener(int dlgLocation, CommonDialog dialog) {
				// Cancel only closes the dialog and leaves the screen open.
				dialog.dimissDialog();
			}
		}).setConfirmListener(new CommonDialog.DialogButtonListener() {

			@Override
			public void onClickListener(int dlgLocation, CommonDialog dialog) {
				dialog.dimissDialog();
				logout2();
			}
		}).showDialog();
	}

	public void confirmLogin(final String code) {
		if (isRequesting) {
			return;
		}
		isRequesting = true;
		UmengStatistics.onEvent(getContext(), "anjou_login_confirm");
		 // The loading dialog stays up through polling; it is hidden on authorize failure, on poll
		 // success or on timeout.
		 showLoading(getString(R.string.account_scan_loging)).showDialog();
		((QrLoginPresenter) mPresenter).authorizeQrCode(code,
				new ResultCallback() {
					@Override
					public void onFailed(String errorCode, String error) {
						isRequesting = false;
						hideLoadingDialog();
						// Only these two error codes offer a rescan dialog; any other failure just
						// hides the loading dialog and leaves the screen open.
						if (errorCode.equals("105003") || errorCode.equals("105002")) {
							String message = getContext().getResources().getString(R.string.account_qr_scan_again);
							String rightBtn = getContext().getResources().getString(R.string.common_cancel);
							String leftBtn = getContext().getResources().getString(R.string.common_ok);
							
							showTwoBtnDialog("", message, rightBtn , leftBtn)
							.setConfirmListener(new CommonDialog.DialogButtonListener() {
								
								@Override
								public void onClickListener(int dlgLocation, CommonDialog dialog) {
									dialog.dimissDialog();
									// Closes this screen and opens the scanner again.
									finish();
									ScanCodeActivity.startScan(getActivity());
								}
							})
							.setCancelListener(new CommonDialog.DialogButtonListener() {
								
								@Override
								public void onClickListener(int dlgLocation, CommonDialog dialog) {
									dialog.dimissDialog();
									finish();									
								}
							}).showDialog();
						}
					}

					@Override
					public void onSuccess(Object data) {
						isRequesting = false;
						// Polling starts with count 1 and the current time as the start of the 30
						// s window.
						pollLoginStatus(code, 1, System.currentTimeMillis());
					}
				});
	}

	public void setLoginInfo(String scanCode, boolean isBindMode) {
		this.scanCode = scanCode;
		this.isBindMode = isBindMode;
	}

	@Override
	public void initData() {
	}

	@Override
	public void initView() {
		mTitleType1.setLeftIcon(getContext().getResources().getDrawable(R.drawable.nav_btn_cancel_nor));
		 messageText = (TextView) findViewById(R.id.msgTv);
	     loginButton = (Button) findViewById(R.id.loginBtn);
	     
	     if (isBindMode) {
	    	 messageText.setText(R.string.account_the_account);
	    	 loginButton.setText(R.string.account_confirm_the_login);
	     } else {
	    	 messageText.setText(R.string.account_logout);
	    	 loginButton.setText(R.string.account_exit);
	     }
	}

	@Override
	public void onClick(View view) {
		// Clicks within 1000 ms of the previous one are dropped, as are clicks without a network.
		if (ViewUtils.isFastClick(1000L)) {
			return;
		}
		if (!hasNetwork()) {
			return;
		}

		int viewId = view.getId();
		
		if (viewId == R.id.loginBtn) {
			// In bind mode the scanned code is confirmed; otherwise the logout confirmation is
			// shown.
			if (isBindMode) {
				confirmLogin(scanCode);
			} else {
				showLogoutDialog();
			}
			
		}
	}

	@Override
	public void setListener() {
		setOnClick(R.id.loginBtn, this);
	}

}
