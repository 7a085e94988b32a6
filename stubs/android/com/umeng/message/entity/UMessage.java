/* Stand-in for the Umeng SDK (not on Maven Central): a plain local class with only the members this app calls; it makes no network calls. */
package com.umeng.message.entity;

public class UMessage {
    /**
     * Custom payload of the message (JSON text in this app).
     */
    public String custom;
}
