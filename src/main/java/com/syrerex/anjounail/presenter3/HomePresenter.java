/*
 * Hands its view to MBasePresenter and adds no members of its own.
 */
package com.syrerex.anjounail.presenter3;

import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

public class HomePresenter<T extends MBaseImpl> extends MBasePresenter {
    public HomePresenter(T view) {
        super(view);
    }
}
