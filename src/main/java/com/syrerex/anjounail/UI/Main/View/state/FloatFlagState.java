/*
 * Pairs an x position with a float value and a flag. copy keeps all three, while the save and
 * restore inherited from PointState cover only the position.
 */
package com.syrerex.anjounail.UI.Main.View.state;

public class FloatFlagState extends PointState {
    public float value;
    public boolean flag;
    public FloatFlagState(float x, float value, boolean flag) {
        super(x, 0);
        this.value=value;
        this.flag=flag;
    }
    @Override
    public PointState copy() {
        return new FloatFlagState(posX,value,flag);
    }
}
