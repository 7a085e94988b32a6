/*
 * AI analysis response holding finger records whose numbers are strings, a state code, source and
 * gray image fields, and a skin colour; getHandMoter turns the records into a HandMoter.
 */
package com.syrerex.anjounail.UI.AI.API.AResponse;

import com.android.commonbase.Utils.Utils.NumberFormatUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NailSuitAblumsAIRes implements Serializable {

    public List<NailSuitAblumsAIRes.FingerModel> fingerList;
    public String stateCode;
    public String sourceImg;
    public String skincolor;
    public String grayImg;


    /**
     * Finger record in which width, height and angle arrive as strings.
     */
    public static class FingerModel implements Serializable {

        public int fingerId;
        public String corners;
        public String pts;
        public String width;
        public String height;
        public String angle;
        public String edgePts;

        /**
         * Parses width, height and angle with the safe parse helpers. The angle is parsed as a
         * float and then widened to the bean's double.
         */
        public FingerBean getFingerBean() {
            FingerBean finger = new FingerBean();
            finger.fingerId = this.fingerId;
            finger.corners = this.corners;
            finger.pts = this.pts;
            finger.width = NumberFormatUtils.parseIntSafe(width+"");
            finger.height = NumberFormatUtils.parseIntSafe(height+"");
            finger.angle = NumberFormatUtils.parseFloatSafe(this.angle);
            finger.edgePts = this.edgePts;

            return finger;
        }
    }

    /**
     * Builds one FingerBean per entry, in order. A null fingerList gives an empty list, and the
     * HandMoter's skin colour and nail shape stay unset.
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
}
