/* Stand-in for the Baidu location SDK (not on Maven Central): only the members this app uses. Positions come from the platform LocationManager (last known fix) and the platform Geocoder, not from Baidu services. */
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

/**
 * start() answers once with the newest last-known fix of the GPS or network provider, with the
 * city and district from the Geocoder when it has them; null when there is no fix.
 */
public class LocationClient {
    private final Context context;
    private BDAbstractLocationListener listener;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public void start() {
        BDLocation result = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location fix = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location candidate = manager.getLastKnownLocation(provider);
                if (candidate != null && (fix == null || candidate.getTime() > fix.getTime())) {
                    fix = candidate;
                }
            }
            if (fix != null) {
                result = new BDLocation();
                result.setLatitude(fix.getLatitude());
                result.setLongitude(fix.getLongitude());
                if (Geocoder.isPresent()) {
                    List<android.location.Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        result.getAddress().city = found.get(0).getLocality();
                        result.getAddress().district = found.get(0).getSubLocality();
                    }
                }
            }
        } catch (Exception e) {
            // no permission or no location service: reported as no fix unless a position was found
        }
        if (listener != null) {
            listener.onReceiveLocation(result);
        }
    }

    public void stop() {
    }
}
