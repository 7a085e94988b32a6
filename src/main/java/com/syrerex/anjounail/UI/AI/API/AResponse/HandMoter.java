/*
 * Response holding a hand's FingerBean list with skin colour and nail shape. Each operation
 * (layout, pull length, callback and template model) is passed on to every finger.
 */
package com.syrerex.anjounail.UI.AI.API.AResponse;

import com.android.commonbase.Api.vava.Response.BaseResponse;
import com.android.commonbase.Utils.Utils.NumberFormatUtils;
import com.syrerex.anjounail.UI.AI.AModel.FingerModel;
import com.syrerex.anjounail.UI.AI.AModel.IDataChange;

import java.util.List;

public class HandMoter extends BaseResponse {
    public List<FingerBean> fingers;
    public String skincolor;
    public String nailshape;

    /**
     * Scale from the last build. build is skipped when called again with the same fitScale, even
     * if the margins have changed.
     */
    public float mScale;

    /**
     * Returns true only when it rebuilds; a null list or an unchanged scale returns false. mScale
     * starts at 0, so a fitScale of 0 never builds.
     */
    public boolean build(float fitScale, float mLeftMargin, float mTopMargin) {
        if (fingers != null && mScale != fitScale) {
            for (FingerBean bean : fingers) {
                bean.build(fitScale, mLeftMargin, mTopMargin);
            }
            mScale = fitScale;

            return  true;
        }
        return  false;
    }

    /**
     * @param fingerId
     * @return
     */
    public FingerBean getFinger(String fingerId) {
        // The id goes through parseIntSafe, and the first finger with a matching fingerId is
        // returned, or null if none matches. fingers must not be null here.
        int fid=NumberFormatUtils.parseIntSafe(fingerId);
        for (int i = 0; i < fingers.size(); i++) {
            if (fid == fingers.get(i).fingerId) {
                return fingers.get(i);
            }
        }
        return null;
    }

    public void setAddLength(float addLength) {
        if (fingers != null) {
            for (int i = 0; i < fingers.size(); i++) {
                fingers.get(i).setPullScale(addLength);
            }
        }
    }

    public void setDataChangeCallback(IDataChange callback) {
        if(fingers != null) {
            for (int i = 0; i < fingers.size(); i++) {
                fingers.get(i).setDataChangeCallback(callback);
            }
        }
    }

    public void setFingerModel(FingerModel model,int handNailLengthType) {
        if (fingers != null) {
            for (int i = 0; i < fingers.size(); i++) {
                fingers.get(i).setFingerModel(model, handNailLengthType);
            }
        }
    }
}
