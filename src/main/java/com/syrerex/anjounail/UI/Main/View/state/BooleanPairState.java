/*
 * Keeps two boolean flags on a PointState fixed at (0, 0). save and restore snapshot both flags,
 * and copy builds a new instance from the current flags. PointState's constructor saves before the
 * flags are assigned, so restore before any explicit save sets both to false.
 */
package com.syrerex.anjounail.UI.Main.View.state;

public class BooleanPairState extends PointState {
    public boolean flagA,flagB;
    private boolean savedFlagA,savedFlagB;

    public BooleanPairState(boolean a, boolean b) {
        super(0, 0);
        flagA=a;
        flagB=b;
    }

    @Override
    public PointState copy() {
        return new BooleanPairState(flagA,flagB);
    }

    @Override
    public void save() {
        savedFlagA=flagA;
        savedFlagB=flagB;
    }

    @Override
    public void restore() {
        flagA=savedFlagA;
        flagB=savedFlagB;
    }
}
