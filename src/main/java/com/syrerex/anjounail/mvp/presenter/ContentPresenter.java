package com.syrerex.anjounail.mvp.presenter;

import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;

/**
 * Hot pictures screen; it uses the inherited searchHotPicture.
 */
public class ContentPresenter<T extends MBaseImpl> extends MBasePresenter<T> {

    public ContentPresenter(T impl) {
        super(impl);
    }
}
