/*
 * Three identical acknowledge methods ignore param and pass the literal string "success" to the
 * callback on the calling thread. No request is made. callback is not null-checked, so it must be
 * non-null.
 */
package com.syrerex.anjounail.presenter2;

import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.android.commonbase.callback.SuccessCallback;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

// Each method reports success immediately without doing any work
public class SuccessStubPresenter<T extends MBaseImpl> extends MBasePresenter {
    public SuccessStubPresenter(MvpView mView) {
        super(mView);
    }

    public void acknowledgeFirst(String param, SuccessCallback callback) {
        callback.onSuccess("success");
    }

    public void acknowledgeSecond(String param, SuccessCallback callback) {
        callback.onSuccess("success");
    }

    public void acknowledgeThird(String param, SuccessCallback callback) {
        callback.onSuccess("success");
    }
}
