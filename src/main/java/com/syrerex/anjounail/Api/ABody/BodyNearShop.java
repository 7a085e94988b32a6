/*
 * Nearby-shop query body for location, distance, shop name and paging; it has no constructor.
 */
package com.syrerex.anjounail.Api.ABody;

public class BodyNearShop {
    public String lng;
    public String lat;
    public int distance;
    public String shopName;
    public int currentPage;
    public int pageSize;
}
