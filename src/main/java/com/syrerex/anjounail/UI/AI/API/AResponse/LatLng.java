package com.syrerex.anjounail.UI.AI.API.AResponse;

import java.io.Serializable;

/**
 * Device location returned by /imi/machine/loadMachineGps.
 */
public class LatLng implements Serializable {
    public double latitude;
    public double longitude;
}
