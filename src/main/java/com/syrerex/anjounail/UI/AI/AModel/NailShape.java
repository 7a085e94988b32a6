package com.syrerex.anjounail.UI.AI.AModel;

import com.syrerex.anjounail.Bean.BaseBean;

/**
 * One entry of the nail shape picker: its id, the selected and unselected images, and the
 * template applied to the nails (null keeps the detected outline).
 */
public class NailShape extends BaseBean {
    public int id;
    public int imgOn;
    public int imgIn;
    public FingerModel fingerModel;

    public NailShape(int id, int imgOn, int imgIn) {
        this.id = id;
        this.imgOn = imgOn;
        this.imgIn = imgIn;
    }
}
