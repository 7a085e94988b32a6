package com.android.commonbase.dialog;

/**
 * 对话框回调的标记接口
 */

public interface DialogHost {
}
