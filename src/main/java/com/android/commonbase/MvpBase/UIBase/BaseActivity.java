package com.android.commonbase.MvpBase.UIBase;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.commonbase.toast.CommonDialog;

/**
 * Base of every activity. onCreate sets the content view from getContentLayoutId() and registers the
 * activity with ActivityStack; subclasses call init() themselves once their own setup is done.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Result hand-back used by screens that are started for a result through a static start method.
     */
    public interface FinishCallback {
        void finish(Object value);
    }

    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();

    public abstract int getContentLayoutId();

    public abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        setContentView(getContentLayoutId());
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().finishActivity(this);
        super.onDestroy();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Reads a string extra from this activity's intent; null when the key is absent.
     */
    public String getString(String key) {
        return getIntent().getStringExtra(key);
    }

    /**
     * Reads an int extra from this activity's intent; 0 when the key is absent.
     */
    public int getInt(String key) {
        return getIntent().getIntExtra(key, 0);
    }

    /**
     * Shows the fragment in the container and hides the other fragments there. A fragment is added
     * the first time and only shown again later, so it keeps its state.
     */
    public void showFragment(int containerId, Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment other : manager.getFragments()) {
            if (other != fragment && other.getId() == containerId) {
                transaction.hide(other);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackLayout.setEnableGesture(enable);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public CommonDialog showTwoBtnDialog(String title, String message, String left, String right) {
        return new CommonDialog(this, title, message, left, right);
    }

    public CommonDialog showTwoBtnDialogDisable(String title, String message, String left, String right) {
        return (CommonDialog) showTwoBtnDialog(title, message, left, right).setCancelAble(false);
    }

    /**
     * Stand-in for the swipe-back library's layout (not on Maven Central). This app has no
     * swipe-back gesture; the screens only ever switch it off.
     */
    public static class SwipeBackLayout {
        public void setEnableGesture(boolean enable) {
        }
    }
}
