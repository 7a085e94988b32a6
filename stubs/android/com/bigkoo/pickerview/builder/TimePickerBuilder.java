/*
 * Small replacement of the Android-PickerView library (com.contrarywind:Android-PickerView), which
 * Maven Central does not serve: only the members this app calls.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/** Collects the options of a {@link TimePickerView} and builds it. */
public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    /**
     * Only entries 0 to 2 are read here: this stub has no hour, minute or second wheels, unlike
     * the library, which shows them when set.
     */
    public boolean[] type = {true, true, true, false, false, false};
    public boolean dialog;
    /**
     * This, the line spacing, the centre and outer colours and the content size are stored but
     * never read by this stub's picker, unlike the library, which applies them to its wheels.
     */
    public int itemVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;
    public boolean cyclic;
    public int cancelColor = Color.GRAY;
    public int submitColor = Color.BLUE;
    public String titleText = "";
    public int titleBgColor = Color.WHITE;
    public int titleColor = Color.BLACK;
    public int textColorCenter = Color.BLACK;
    public int textColorOut = Color.GRAY;
    public int subCalSize = 17;
    public int contentTextSize = 18;
    public int titleSize = 18;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second are shown. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        this.itemVisibleCount = count;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        this.titleText = text;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        this.titleBgColor = color;
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    public TimePickerBuilder setTextColorOut(int color) {
        this.textColorOut = color;
        return this;
    }

    /** Text size (sp) of the cancel and submit buttons. */
    public TimePickerBuilder setSubCalSize(int size) {
        this.subCalSize = size;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        this.titleSize = size;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
