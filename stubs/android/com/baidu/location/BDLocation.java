/* Stand-in for the Baidu location SDK (not on Maven Central): only the members this app uses. Positions come from the platform LocationManager (last known fix) and the platform Geocoder, not from Baidu services. */
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;
    private Address address = new Address();

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getCity() {
        return address.city;
    }
}
