/* Stand-in for the Umeng SDK (not on Maven Central): a plain local class with only the members this app calls; it makes no network calls. */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
