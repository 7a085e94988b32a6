package com.syrerex.anjounail.UI.Home.View;

import com.syrerex.anjounail.UI.Main.View.state.PointState;

import java.util.Map;

/**
 * One snapshot of the DIY editor: the bottom panel's mode, selections and values together with the
 * crop view's geometry. The tab shown is the one of the panel mode.
 */
public class CutPanelState {
    public int mode;
    public int cutType;
    public int filterType;
    public boolean keyCutOn;
    public float scale;
    public float angle;
    public int cropMode;
    public float xDirection;
    public float yDirection;
    public float centerX;
    public float centerY;
    public Map<String, PointState> cutValues;
    public Map<String, Float> filterValues;
    public int tab;

    public CutPanelState(int mode, int cutType, int filterType, boolean keyCutOn, float scale, float angle,
                         int cropMode, float xDirection, float yDirection, float centerX, float centerY,
                         Map<String, PointState> cutValues, Map<String, Float> filterValues) {
        this.mode = mode;
        this.cutType = cutType;
        this.filterType = filterType;
        this.keyCutOn = keyCutOn;
        this.scale = scale;
        this.angle = angle;
        this.cropMode = cropMode;
        this.xDirection = xDirection;
        this.yDirection = yDirection;
        this.centerX = centerX;
        this.centerY = centerY;
        this.cutValues = cutValues;
        this.filterValues = filterValues;
        this.tab = mode;
    }
}
