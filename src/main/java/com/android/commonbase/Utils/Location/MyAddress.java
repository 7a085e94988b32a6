/*
 * Represents a postal address as five string parts (country, province, city, area, street) and
 * converts it between several forms. It can be filled from a "&"-joined string, from a Google
 * geocoding JSON response, or from an Android Address. It can be written back as a "&"-joined
 * string by toString, which the string constructor reads, or as a comma-separated display line by
 * getDetailAddress. The string, JSON and area parsing catch their exceptions and leave empty or
 * unchanged parts instead of throwing.
 */
package com.android.commonbase.Utils.Location;

import android.location.Address;
import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyAddress implements Serializable{
    public static final String ADDRESS_SPLIT = "&";
    public String country;
    public String province;
    public String city;
    public String area;
    public String street;

    public MyAddress() {
    }

    public MyAddress(String constant) {
        // Null or empty input leaves every field null.
        if (!TextUtils.isEmpty(constant)) {
            // Empty parts are kept in place. For example, "N&P&C&&S" has 5 parts: area is "" and
            // street is "S".
            String[] args = constant.split(ADDRESS_SPLIT, -1);
            // With five or more parts, the first five map in order and any further parts are
            // ignored.
            if (args.length > 4) {
                country = getSplitPart(args, 0);
                province = getSplitPart(args, 1);
                city = getSplitPart(args, 2);
                area = getSplitPart(args, 3);
                street = getSplitPart(args, 4);
            } else {
                // With four or fewer parts there is no area: for "N&P&C&S" street is "S", and for
                // "N&P" both city and street come back as "" from getSplitPart.
                country = getSplitPart(args, 0);
                province = getSplitPart(args, 1);
                city = getSplitPart(args, 2);
                area = "";
                street = getSplitPart(args, 3);
            }
        }
    }

    /**
     * Returns the part at index, or "" when index is past the end of the array; the out-of-range
     * exception is caught and logged.
     */
    private String getSplitPart(String[] args, int index) {
        String part = "";
        try {
            part = args[index];
        } catch (Exception e) {
            e.printStackTrace();
            part = "";
        }
        return part;
    }

    /**
     * Scans the components in order and returns the long_name of the first one whose first listed
     * type equals any of the given types. Only types[0] is compared, so a component typed
     * ["sublocality","political"] does not match "political". Returns "" when nothing matches, or
     * when a component or its types array is missing, because the resulting exception is caught.
     */
    private String findComponentName(JSONArray addressComponents, String... type) {
        try {
            for (int i = 0; i < addressComponents.length(); i++) {
                JSONObject addressItem = addressComponents.optJSONObject(i);
                String longName = addressItem.optString("long_name");
                String shortName = addressItem.optString("short_name");
                JSONArray types = addressItem.optJSONArray("types");
                String typeName = types.optString(0);
                for (String item : type) {
                    if (typeName.equals(item)) {
                        return longName;
                    }
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }

    /**
     * 解析Google地理编码接口返回的json数据:
     * 1、country = country
     * 2、province = administrative_area_level_1
     * 3、city = locality
     * 4、area = political 或 neighborhood
     * 5、street = route
     */
    public void parseByGoogleGetURL(String str) {
        try {
            JSONObject jObject = new JSONObject(str);
            String status = jObject.optString("status");
            // Fields are only assigned when status is "OK"; otherwise the object keeps whatever
            // values it had.
            if (status != null && status.equals("OK")) {
                // Only the first result is read.
                JSONObject firstResult = jObject.optJSONArray("results").optJSONObject(0);
                String detailAddress = firstResult.optString("formatted_address");
                JSONArray addressComponents = firstResult.optJSONArray("address_components");
                country = findComponentName(addressComponents, "country");
                province = findComponentName(addressComponents, "administrative_area_level_1");
                city = findComponentName(addressComponents, "locality");
                // area takes whichever component whose first type is political or neighborhood
                // comes first in the list.
                area = findComponentName(addressComponents, "political", "neighborhood");
                street = findComponentName(addressComponents, "route");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the parts street first with commas, leaving area out when it is null or empty: street
     * "S", city "C", province "P", country "N" gives "S,C,P,N". Other null fields appear as the
     * text "null".
     */
    public String getDetailAddress() {
        if (TextUtils.isEmpty(area)) {
            return street + "," + city + "," + province + "," + country;
        }
        return street + "," + area + "," + city + "," + province + "," + country;
    }

    @Override
    public String toString() {
        // Returns "" only when all five fields are null. Otherwise all five are joined by "&",
        // with null fields written as "null", so the string constructor always gets exactly five
        // parts as long as no field contains "&".
        if (country != null || province != null || city != null || area != null || street != null) {
            return country + ADDRESS_SPLIT + province + ADDRESS_SPLIT + city + ADDRESS_SPLIT + area + ADDRESS_SPLIT + street;
        }
        return "";
    }



    /**
     * Country name, admin area as province, locality as city and feature name as street come
     * straight from the Address; area is derived from its address lines.
     */
    public MyAddress(Address address) {
        country = address.getCountryName();
        province = address.getAdminArea();
        city = address.getLocality();
        area = extractAreaFromLine(address, province, city);
        street = address.getFeatureName();
    }



    /**
     * 扩展{@link Address#getAddressLine(int)}的方法
     */
    private String extractAreaFromLine(Address address, String province, String city) {
        String area = "";
        try {
            String featureName = address.getFeatureName();
            String adminArea = address.getAdminArea();
            String thoroughfare = address.getThoroughfare();
            if (address.getAddressLine(1) != null) {
                area = address.getAddressLine(1).replace(province, "").replace(city, "");
            }
            if (TextUtils.isEmpty(area) && address.getAddressLine(0) != null) {
                String addressLine0 = address.getAddressLine(0);
                int cityIndex = addressLine0.indexOf(city);
                int start = cityIndex + city.length();
                int end = addressLine0.indexOf(thoroughfare);
                end = end >= 0 ? end : addressLine0.indexOf(featureName);
                // end must be positive and city must be found; if end is still before start,
                // substring throws, this is caught, and area stays "".
                if (end > 0 && cityIndex >= 0) {
                    area = addressLine0.substring(start, end);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return area;
    }

}
