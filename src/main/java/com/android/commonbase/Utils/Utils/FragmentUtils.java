package com.android.commonbase.Utils.Utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FragmentUtils {

    /**
     * 将 Fragment 添加到指定容器并提交
     */
    public static void addFragment(@androidx.annotation.NonNull FragmentManager fragmentManager,
                                   @androidx.annotation.NonNull Fragment fragment, int frameId) {
        // The transaction holds only the call on fragment before commit().
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }

    /**
     * 隐藏列表中其他 Fragment，显示指定的 Fragment（未添加时先添加）
     */
    public static void switchFragment(@androidx.annotation.NonNull FragmentManager fragmentManager,
                                      List<Fragment> fragmentList,
                                      int frameId, Fragment showFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Entries are compared by identity, not equals(). The transaction reaches commit() only in the
        // branch for showFragment, so nothing reaches commit() when the list is empty or does not
        // contain showFragment.
        for (int i = 0; i < fragmentList.size(); ++i) {
            if (fragmentList.get(i) != showFragment) {
                transaction.hide(fragmentList.get(i));
            } else {
                if (!fragmentList.get(i).isAdded()) {
                    transaction.add(frameId, fragmentList.get(i));
                }
                transaction.show(fragmentList.get(i)).commit();
            }
        }
    }


}
