package com.syrerex.anjounail.mvp.upload;

import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.mvp.presenter.SharePatternPresenter;

/**
 * Community upload screen. Its view is a ShareImageFragment, which loads through
 * SharePatternPresenter, so this is one.
 */
public class UploadPresenter<T extends MBaseImpl> extends SharePatternPresenter<T> {

    public UploadPresenter(T impl) {
        super(impl);
    }
}
