/*
 * Lets the user switch the app between Chinese and English and marks the active choice with a
 * check icon. initData reads the current app locale and marks one of the two rows, so the rows
 * found in initView must exist by then. A click updates the mark, changes the app locale through
 * LanguageUtils and stores the choice under "default_language". After 500 ms it finishes every
 * activity on the ActivityStack and opens MainActivity.
 */
package com.syrerex.anjounail.UI.MyCenter.account;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.commonbase.MvpBase.UIBase.ActivityStack;
import com.android.commonbase.preference.SharedPrefs;
import com.syrerex.anjounail.R;
import com.syrerex.anjounail.UI.Main.MainActivity;
import com.syrerex.anjounail.Utils.Base.MBaseImpl;
import com.syrerex.anjounail.Utils.Base.MBasePresenter;
import com.syrerex.anjounail.Utils.CommonUtil.LanguageUtils;

import java.util.Locale;

public class LanguageSettingPage<T extends MBasePresenter> extends MBaseImpl<T> {

    /**
     * Row whose check icon is currently visible. It is null until the first selection.
     */
    private LinearLayout selectedLayout;
    private LinearLayout chineseLayout;
    private LinearLayout englishLayout;

    public LanguageSettingPage(Activity activity, Context context, boolean show_back) {
        super(activity, context, show_back);
    }

    @Override
    public void initData() {
        if (isEnglish()) {
            selectLanguageItem(englishLayout);
        } else {
            selectLanguageItem(chineseLayout);
        }
    }

    /**
     * Returns true only when the locale's language code is exactly "en". An empty code or any
     * other code counts as Chinese.
     */
    private boolean isEnglish() {
        //因为只处理 中文，英文
        String language = LanguageUtils.getCurAppLocale().getLanguage();

        if (!TextUtils.isEmpty(language) && language.equals("en")) {
            return true;
        }
        return false;
    }

    @Override
    public void initView() {
        mTitleType1.setTitleText(getString(R.string.ntf_language_set));

        englishLayout = (LinearLayout) findViewById(R.id.englishLayout);
        chineseLayout = (LinearLayout) findViewById(R.id.chineseLayout);
    }

    @Override
    public void setListener() {
        englishLayout.setOnClickListener(this);
        chineseLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chineseLayout:
                selectLanguageItem(chineseLayout);
                LanguageUtils.changeAppLanguage(getContext(), Locale.CHINESE);
                // Stored with a trailing comma, in the same form as the "en," value of the English
                // branch.
                SharedPrefs.getInstance(getContext()).putString("default_language", "zh,");
                // The 500 ms pause lets the new check mark show before every activity in the stack
                // is finished and MainActivity starts under the new locale.
                delay(500, new Runnable() {
                    @Override
                    public void run() {
                        ActivityStack.getInstance().finishAll();
                        startActivity(MainActivity.class);
                    }
                });
                break;
            case R.id.englishLayout:
                selectLanguageItem(englishLayout);
                LanguageUtils.changeAppLanguage(getContext(), Locale.ENGLISH);
                SharedPrefs.getInstance(getContext()).putString("default_language", "en,");
                delay(500, new Runnable() {
                    @Override
                    public void run() {
                        ActivityStack.getInstance().finishAll();
                        startActivity(MainActivity.class);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Each row must hold a TextView at child 0 and the check ImageView at child 1. The method
     * hides the previous row's icon and shows the new row's icon. A row with another layout throws
     * a ClassCastException, which is only printed; if that happens on the new row, the field keeps
     * the old row.
     */
    private void selectLanguageItem(LinearLayout selectedLayout) {
        TextView textView;
        ImageView imageView;
        try {
            if (this.selectedLayout != null) {
                textView = (TextView) this.selectedLayout.getChildAt(0);
                imageView = (ImageView) this.selectedLayout.getChildAt(1);
                imageView.setVisibility(View.INVISIBLE);
            }
            textView = (TextView) selectedLayout.getChildAt(0);
            imageView = (ImageView) selectedLayout.getChildAt(1);
            imageView.setVisibility(View.VISIBLE);

            this.selectedLayout = selectedLayout;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
