/*
 * Empty superclass shared by the version and remote-config bean classes.
 */
package com.syrerex.anjounail.Bean;

public class BaseBean {
}
