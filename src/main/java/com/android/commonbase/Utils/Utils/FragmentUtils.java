package com.android.commonbase.Utils.Utils;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentUtils {

    /**
     * 将 Fragment 添加到指定容器并提交
     */
    public static void addFragment(@androidx.annotation.NonNull androidx.fragment.app.g_2 fragmentManager,
                                   @androidx.annotation.NonNull Fragment fragment, int frameId) {
        // The transaction holds only the call on fragment before m().
        androidx.fragment.app.m transaction = fragmentManager.a();
        transaction.f(frameId, fragment);
        transaction.m();
    }

    /**
     * 隐藏列表中其他 Fragment，显示指定的 Fragment（未添加时先添加）
     */
    public static void switchFragment(@androidx.annotation.NonNull androidx.fragment.app.g_2 fragmentManager,
                                      List<Fragment> fragmentList,
                                      int frameId, Fragment showFragment) {
        androidx.fragment.app.m transaction = fragmentManager.a();
        // Entries are compared by identity, not equals(). The transaction reaches m() only in the
        // branch for showFragment, so nothing reaches m() when the list is empty or does not
        // contain showFragment.
        for (int i = 0; i < fragmentList.size(); ++i) {
            if (fragmentList.get(i) != showFragment) {
                transaction.t(fragmentList.get(i));
            } else {
                if (!fragmentList.get(i).isAdded()) {
                    transaction.f(frameId, fragmentList.get(i));
                }
                transaction.M(fragmentList.get(i)).m();
            }
        }
    }


}
