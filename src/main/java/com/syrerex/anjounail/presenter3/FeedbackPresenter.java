/*
 * Hands its view to MBasePresenter and takes on the StringListener contract, receiving strings
 * through onMessage.
 */
package com.syrerex.anjounail.presenter3;

import com.android.commonbase.MvpBase.UIBase.MvpView;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.network.callback.StringListener;

public class FeedbackPresenter<T extends MBaseImpl> extends MBasePresenter implements StringListener {


    public FeedbackPresenter(MvpView view) {
        super(view);
    }

    @Override
    public void onMessage(String s) {

    }
}
