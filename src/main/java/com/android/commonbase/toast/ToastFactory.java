/*
 * Creates a platform Toast for the given text and duration, sets the text on it again, and returns
 * it without showing it.
 */
package com.android.commonbase.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastFactory {
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);

        toast.setText(text);
        return toast;
    }
}
