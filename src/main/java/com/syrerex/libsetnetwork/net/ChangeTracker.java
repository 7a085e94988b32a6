/*
 * Keeps an int value with a flag telling whether the latest setCurrentValue call replaced it with
 * a different number, plus a stored threshold.
 */
package com.syrerex.libsetnetwork.net;

public class ChangeTracker {
    private int previousValue;
    private int currentValue;
    private int threshold;
    private boolean changed = false;

    public int getThreshold() {
        return threshold;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setThreshold(int intTreshHold) {
        threshold = intTreshHold;
    }

    public void setCurrentValue(int value) {
        previousValue = this.currentValue;
        // Fields start at 0, so a first call with 0 reports no change, while a first call with 5
        // reports one.
        changed = previousValue != value;
        currentValue = value;
    }
}
