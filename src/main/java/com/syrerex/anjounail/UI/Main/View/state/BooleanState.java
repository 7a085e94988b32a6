/*
 * Keeps one boolean flag on a PointState fixed at (0, 0), and save and restore snapshot only that
 * flag. restore before any explicit save sets it to false.
 */
package com.syrerex.anjounail.UI.Main.View.state;

public class BooleanState extends PointState {
    public boolean flag;
    private boolean savedFlag;

    public BooleanState(boolean f) {
        super(0, 0);
        flag=f;
    }

    @Override
    public PointState copy() {
        return new BooleanState(flag);
    }

    @Override
    public void save() {
        savedFlag=flag;
    }

    @Override
    public void restore() {
        flag=savedFlag;
    }
}
