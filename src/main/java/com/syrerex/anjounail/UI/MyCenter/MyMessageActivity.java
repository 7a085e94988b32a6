/*
 * Comment-message screen built on BaseKeyboardActivity. init wires a CommentMessageImpl to a
 * ReplyPresenter and registers the impl through setOnCYGlobalLayoutListener. touchToHidKeyboard
 * returns false, and saving of instance state is skipped.
 */
package com.syrerex.anjounail.UI.MyCenter;

import android.os.Bundle;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.MyCenter.account.CommentMessageImpl;
import com.syrerex.anjounail.Utils.Base.BaseKeyboardActivity;
import com.syrerex.anjounail.presenter3.ReplyPresenter;

public class MyMessageActivity extends BaseKeyboardActivity {

    @Override
    public void init() {
        mImpl = new CommentMessageImpl(this, this, true);
        mPresenter = new ReplyPresenter((CommentMessageImpl) mImpl);
        // Called after mImpl is assigned, because the impl itself is the listener being
        // registered.
        setOnCYGlobalLayoutListener((CommentMessageImpl)mImpl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    public boolean touchToHidKeyboard() {
        return false;
    }

    /**
     * Because super is not called, neither the activity nor its views write anything into
     * outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Instance state is deliberately not saved.
    }
}
