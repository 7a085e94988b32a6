/*
 * Shop entry with name, address parts, phone, owner and distance, plus a type that build sets on
 * an otherwise empty instance. Coordinates and distance arrive as text and are parsed each time a
 * getter is called.
 */
package com.syrerex.anjounail.Api.AResponse.model;

import com.android.commonbase.Utils.Utils.NumberFormatUtils;

import java.io.Serializable;

public class ShopInfo implements Serializable {
    public final static int Type_1 = 1;
    public final static int Type_2 = 2;
    public final static int Type_3 = 3;
    public final static int Type_4 = 4;
    public final static int Type_5 = 5;

    public String id;
    public String shopName;
    public String province;
    public String city;
    public String area;
    public String address;
    public String x;
    public String latitudeText;

    public String tel;
    public String userId;

    public String distance;//距离单位km



    /**
     * Parses distance with parseDoubleSafe, formats it with formatTwoDecimals and appends "km".
     */
    public String getDistance(){
        return NumberFormatUtils.formatTwoDecimals(NumberFormatUtils.parseDoubleSafe(distance)) + "km";
    }

    public int type;
    /**
     * Creates a shop with only the given type set, e.g. one of Type_1 to Type_5; every other field
     * stays null.
     */
    public static ShopInfo build(int type){
        ShopInfo shopInfo = new ShopInfo();
        shopInfo.type = type;

        return shopInfo;
    }

    /**
     * Parses latitudeText on each call, so changes to the text show up at once.
     */
    public double getLatitude(){
        return NumberFormatUtils.parseDoubleSafe(latitudeText);
    }

    /**
     * Longitude is read from the x field.
     */
    public double getLongitude(){
        return NumberFormatUtils.parseDoubleSafe(x);
    }
}
