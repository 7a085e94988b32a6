/* Stand-in for the Aliyun Breeze BLE SDK (not on Maven Central): only the members this project calls. */
package com.aliyun.iot.breeze.util;

/** Protocol settings applied to a message parser; this stand-in has none. */
public class BreezeSettings {
}
