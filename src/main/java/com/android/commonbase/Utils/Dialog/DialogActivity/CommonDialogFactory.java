/*
 * Builds a one-button dialog by creating a CommonDialogActivity and passing it to its own
 * initOneButton, which returns that same configured instance.
 */
package com.android.commonbase.Utils.Dialog.DialogActivity;

/**
 * 通用dialog弹框
 */
public class CommonDialogFactory {

	/**
	 * 生产自定义的dialog
	 * @param message dialog信息
	 * @param singleText dialog按钮内容
	 */
	public static CommonDialogActivity create(String message, String singleText) {
		CommonDialogActivity commonDialogActivity = new CommonDialogActivity();
		return commonDialogActivity.initOneButton(message, singleText, commonDialogActivity);
	}

}
