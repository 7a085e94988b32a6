/*
 * Passes its typed view to MBasePresenter<T> and adds no members of its own.
 */
package com.syrerex.anjounail.presenter3;

import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class LoginPresenter<T extends MBaseImpl> extends MBasePresenter<T> {


    public LoginPresenter(T view) {
        super(view);
    }
}
