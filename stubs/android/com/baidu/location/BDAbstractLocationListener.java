/* Stand-in for the Baidu location SDK (not on Maven Central): only the members this app uses. Positions come from the platform LocationManager (last known fix) and the platform Geocoder, not from Baidu services. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    /**
     * @param location null when no position could be found
     */
    public abstract void onReceiveLocation(BDLocation location);
}
