/*
 * Hosts the home screen. In init it builds a MainImpl view with an EmptyPresenter, then it
 * switches tabs on request and turns the back key into a press-twice-to-exit gesture. Tab and
 * album requests that arrive through onNewIntent are passed to the MainImpl only once init has set
 * mImpl.
 */
package com.syrerex.anjounail.UI.Main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.android.commonbase.MvpBase.UIBase.ActivityStack;
import com.android.commonbase.share.UmengStatistics;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Main.View.MainImpl;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;
import com.syrerex.anjounail.presenter2.EmptyPresenter;

/**
 * @ClassName MainActivity  首页
 */
public class MainActivity extends BaseNormalActivity {
    private String tag = "mytest";
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private long lastBackTime;

    public static void launch(Context from, String articleId) {
        Intent intentActivity = new Intent(from, MainActivity.class);
        intentActivity.putExtra("articleId", articleId);
        from.startActivity(intentActivity);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //首页禁止onSaveInstanceState
    }

    /**
     * 点击返回键，弹出toast提示，双击退出程序
     */
    public void handleBackPress() {
        // Example: a press at time T shows the toast and records T. A second press at T+1500 ms
        // exits, while one at T+2500 ms only shows the toast again. Exiting finishes every
        // activity in ActivityStack and then this one.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            Toast.makeText(MainActivity.this, getResources().getString(R.string.common_system_exit), Toast.LENGTH_SHORT).show();
            lastBackTime = System.currentTimeMillis();
        } else {
            UmengStatistics.onEvent(this, "anjou_exit_app");
            ActivityStack.getInstance().finishAll();
            finish();
        }
    }

    @Override
    public void init() {
        //退出页面不需要支持滑动
        getSwipeBackLayout().setEnableGesture(false);
        // The presenter wraps the view before mImpl.init() runs.
        mImpl = new MainImpl<>(this, this, false);
        mPresenter = new EmptyPresenter<>((MainImpl) mImpl);
        mImpl.init();
    }

    /**
     * 修改系统返回键 默认退出app
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here. Repeats from a held key go to the default
        // handling, so holding the key cannot count as a double press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 非选单页面切换tab
     * @param index
     */
    public void selectTab(int index) {
        showTab(index, null);
    }

    /**
     * 首页切换tab
     *
     * @param index      tab index
     */
    public void showTab(int index, String selectItem) {
        // Indices 0 to 2 are passed to MainImpl; any other index is ignored.
        switch (index) {
            case 0:
                ((MainImpl) mImpl).selectTab(0);
                break;
            case 1:
                ((MainImpl) mImpl).selectTab(1);
                break;
            case 2:
                ((MainImpl) mImpl).selectTab(2);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // mImpl is null until init runs, so intents that arrive earlier are ignored. When goAlbum
        // is true, the first home item is clicked after the tab switch.
        if (intent != null && intent.hasExtra("index") && mImpl != null) {
            int index = intent.getIntExtra("index", 0);
            boolean goAlbum = intent.getBooleanExtra("goAlbum", false);
            selectTab(index);
            if (goAlbum) {
                ((MainImpl) mImpl).clickHomeFirstItem();
            }
        }

        // This runs after the index block, so when both extras are present, tab 0 is selected
        // last.
        if (intent != null && intent.hasExtra("toAlbum") && mImpl != null) {
            selectTab(0);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_main;
    }
}
