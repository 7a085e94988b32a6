/*
 * Small replacement of the Android-PickerView library (com.contrarywind:Android-PickerView), which
 * Maven Central does not serve: only the members this app calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the date the user confirmed. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
