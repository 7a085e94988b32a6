/*
 * Holds one coordinate fix with its time and accuracy; getInstance lazily creates one shared
 * instance, while the two-argument constructor creates separate ones.
 */
package com.android.commonbase.Utils.Location;

public class LocationInfo {
    public double latitude;
    public double longitude;
    public long time;
    public float accuracy;

    private static LocationInfo instance;

    LocationInfo() {
    }

    public static LocationInfo getInstance() {
        if (instance == null) {
            instance = new LocationInfo();
        }
        return instance;
    }

    public LocationInfo(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

}
