/*
 * Holds a boolean flag, false until set, at position (0, 0), and its save and restore snapshot
 * only the flag.
 */
package com.syrerex.anjounail.UI.Main.View.state;

public class FlagState extends PointState {

    public FlagState() {
        super(0, 0);
    }
    public boolean flag;
    private boolean savedFlag;
    @Override
    public void save() {
        savedFlag=flag;
    }

    @Override
    public void restore() {
        flag=savedFlag;
    }

}
