/*
 * Holds one cut option's type code, label and image resource, plus an optional PointState that
 * reset and the float setValue act on.
 */
package com.syrerex.anjounail.Model.Main;

import com.syrerex.anjounail.Bean.BaseBean;
import com.syrerex.anjounail.UI.Main.View.state.PointState;

public class CutItem extends BaseBean {
    public String name;
    public int type;
    public int resImg;
    public PointState value;

    public CutItem(int type, String name, int resImg) {
        this.type = type;
        this.name = name;
        this.resImg = resImg;
    }

    public void reset() {
        if (value != null) {
            value.restore();
        }
    }

    public void setValue(PointState value) {
        this.value = value;
    }

    /**
     * Does nothing until a PointState has been attached with the other setValue.
     */
    public void setValue(float offset) {
        if (value != null) {
            this.value.posX = offset;
        }
    }

}
