package com.syrerex.anjounail.Utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.g_2;
import androidx.fragment.app.m;

import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;

import java.util.List;

public class FragmentAdd {

    public static void addFragmentToActivity(@NonNull g_2 fragmentManager,
                                             @NonNull Fragment fragment, int frameId) {

        // Any exception here propagates to the caller; only changeFragmentFromActivity catches.
        m transaction = fragmentManager.a();
        transaction.f(frameId, fragment);
        transaction.m();
    }

    public static void changeFragmentFromActivity(@NonNull g_2 fragmentManager, List<Fragment> fragmentList, int frameId,int pos) {
        try {
            m transaction = fragmentManager.a();
            // Every fragment other than the one at pos gets the same call t. The fragment at pos
            // is added to frameId only if it is not attached yet.
            for (int i = 0; i < fragmentList.size(); i++) {

                if (i != pos) {
                    transaction.t(fragmentList.get(i));
                } else {
                    if (!fragmentList.get(pos).isAdded()) {
                        transaction.f(frameId, fragmentList.get(pos));
                    }
                    // The chained m() call happens only inside the pos branch. If pos is outside
                    // the list, it never runs.
                    transaction.M(fragmentList.get(pos)).m();
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so the caller sees no failure.
            Logger.log(e.getMessage(), LogLevel.ERROR);
        }
    }

}
