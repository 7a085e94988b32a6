/*
 * Shows short centered toasts with the application context, reusing one static Toast so each new
 * message replaces the previous one.
 */
package com.syrerex.anjounail.Utils.CommonUtil;

import android.view.Gravity;
import android.widget.Toast;

import com.syrerex.anjounail.Global.AppApplication;

public class ToastUtil {

    /**
     * Created on the first call and kept afterwards; later calls only swap its text.
     */
    private static Toast toast;

    public static void show(String text) {
        if (toast == null) {
            toast = Toast.makeText(AppApplication.getInstance(), text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setText(text);
        }else {
            toast.setText(text);
        }
        toast.show();
    }
}
