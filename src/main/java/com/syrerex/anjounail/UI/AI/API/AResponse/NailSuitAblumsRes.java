/*
 * Response carrying finger records with numeric fields, a suit flag, tags and nail suits.
 * getHandMoter converts the finger records for the geometry work.
 */
package com.syrerex.anjounail.UI.AI.API.AResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NailSuitAblumsRes implements Serializable {

    public List<NailSuitAblumsRes.FingerModel> fingerList;
    public boolean nailSuitFlag;
    public List<Tag> tagList;
    public List<NailSuit> nailSuitList;

    /**
     * One FingerBean per entry, in order. A null fingerList gives an empty list rather than null,
     * and the HandMoter's skin colour and shape stay null.
     */
    public HandMoter getHandMoter() {

        HandMoter handMoter = new HandMoter();
        List<FingerBean> fingers = new ArrayList<>();
        if(fingerList != null) {
            for (int i = 0; i < fingerList.size(); i++) {
                fingers.add(fingerList.get(i).getFingerBean());
            }
        }
        handMoter.fingers = fingers;

        return  handMoter;
    }

    /**
     * Same fields as the AI response's finger record, but typed as int and double, so
     * getFingerBean copies them without parsing.
     */
    public static class FingerModel implements Serializable {

        public int fingerId;
        public String corners;
        public String pts;
        public int width;
        public int height;
        public double angle;
        public String edgePts;

        public FingerBean getFingerBean() {
            FingerBean finger = new FingerBean();
            finger.fingerId = this.fingerId;
            finger.corners = this.corners;
            finger.pts = this.pts;
            finger.width = this.width;
            finger.height = this.height;
            finger.angle = this.angle;
            finger.edgePts = this.edgePts;

            return finger;
        }
    }

}
