/*
 * Holds a double angle together with an int index in public fields that the constructor sets.
 */
package com.syrerex.anjounail.UI.AI.AModel;

import com.syrerex.anjounail.Bean.BaseBean;

public class Anger extends BaseBean {
    public double angle;
    public int index;
    public Anger(double angle, int index){
        this.angle = angle;
        this.index = index;
    }
}
