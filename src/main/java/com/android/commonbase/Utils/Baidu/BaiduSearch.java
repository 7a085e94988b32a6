package com.android.commonbase.Utils.Baidu;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Place search by keyword inside a city, through the platform Geocoder.
 */
public class BaiduSearch {
    private static final int MAX_RESULTS = 20;
    private static Context appContext;

    public interface SearchCallback {
        void onSuccess(List<LocationInfo> list);
    }

    public static class LocationInfo {
        public String address;
        public String city;
        public String district;
        public double latitude;
        public double longitude;
    }

    /**
     * Set by BaiduLocation: a search always follows a location fix, which gives the city.
     */
    static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Runs on a worker thread; the callback runs on the main thread and gets an empty list when
     * nothing is found.
     */
    public static void search(final String city, final String keyword, final SearchCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<LocationInfo> result = new ArrayList<>();
                try {
                    if (appContext != null && Geocoder.isPresent()) {
                        List<Address> found = new Geocoder(appContext).getFromLocationName(city + " " + keyword, MAX_RESULTS);
                        for (Address item : found) {
                            LocationInfo info = new LocationInfo();
                            info.address = item.getFeatureName();
                            info.city = item.getLocality();
                            info.district = item.getSubLocality();
                            info.latitude = item.getLatitude();
                            info.longitude = item.getLongitude();
                            result.add(info);
                        }
                    }
                } catch (Exception e) {
                    // no geocoder service: nothing found
                }
                final List<LocationInfo> list = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(list);
                    }
                });
            }
        }).start();
    }
}
