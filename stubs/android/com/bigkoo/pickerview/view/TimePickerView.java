/*
 * Small replacement of the Android-PickerView library (com.contrarywind:Android-PickerView), which
 * Maven Central does not serve: only the members this app calls.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * A date picker: a title bar (cancel, title, submit) above year, month and day wheels. With
 * isDialog(true) it shows in its own Dialog, otherwise over the activity's content.
 */
public class TimePickerView {
    private static final int START_YEAR = 1900;

    private final TimePickerBuilder builder;
    private final FrameLayout rootView;
    private final LinearLayout containerLayout;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private Dialog dialog;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        rootView = new FrameLayout(context);
        containerLayout = new LinearLayout(context);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        containerLayout.setBackgroundColor(0xFFFFFFFF);
        rootView.addView(containerLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setBackgroundColor(builder.titleBgColor);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, android.R.string.cancel, builder.cancelColor);
        TextView title = new TextView(context);
        title.setText(builder.titleText);
        title.setTextColor(builder.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = button(context, android.R.string.ok, builder.submitColor);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        containerLayout.addView(titleBar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        // Years run from 1900 to the current year in this stub, while the library's default range
        // ends at 2100.
        yearPicker = wheel(context, wheels, START_YEAR, now.get(Calendar.YEAR), 0);
        monthPicker = wheel(context, wheels, 1, 12, 1);
        dayPicker = wheel(context, wheels, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), 2);
        containerLayout.addView(wheels);
        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearPicker.setOnValueChangedListener(fixDays);
        monthPicker.setOnValueChangedListener(fixDays);
        setDate(now);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimePickerView.this.builder.listener != null) {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    picked.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
                    TimePickerView.this.builder.listener.onTimeSelect(picked.getTime(), v);
                }
                dismiss();
            }
        });

        if (builder.dialog) {
            dialog = new Dialog(context);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(true);
        } else {
            rootView.setClickable(true);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    private TextView button(Context context, int text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    private NumberPicker wheel(Context context, LinearLayout parent, int min, int max, int typeIndex) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(builder.cyclic);
        boolean shown = builder.type == null || (builder.type.length > typeIndex && builder.type[typeIndex]);
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void setDate(Calendar date) {
        yearPicker.setValue(date.get(Calendar.YEAR));
        monthPicker.setValue(date.get(Calendar.MONTH) + 1);
        updateDays();
        dayPicker.setValue(date.get(Calendar.DAY_OF_MONTH));
    }

    /** The dialog the picker shows in; null unless built with isDialog(true). */
    public Dialog getDialog() {
        return dialog;
    }

    /** The panel holding the title bar and the wheels. */
    public ViewGroup getDialogContainerLayout() {
        return containerLayout;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (builder.context instanceof android.app.Activity && rootView.getParent() == null) {
            // In this stub the panel is added to the activity's content view and removed at once,
            // without animation, unlike the library, which adds it to the window's decor view and
            // slides it in and out.
            ViewGroup content = ((android.app.Activity) builder.context).findViewById(android.R.id.content);
            content.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
