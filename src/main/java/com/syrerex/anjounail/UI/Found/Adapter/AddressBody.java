/*
 * Plain data for one selectable place: title, detail text and coordinates, all strings.
 */
package com.syrerex.anjounail.UI.Found.Adapter;

public class AddressBody {
  public String address;
  public String addressDetails;
  public String latitude;
  public String longitude;
}
