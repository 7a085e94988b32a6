/*
 * Empty class with no fields, methods or declared superclass.
 */
package com.syrerex.anjounail.Bean;

public class ProfileInfoBean {
}
