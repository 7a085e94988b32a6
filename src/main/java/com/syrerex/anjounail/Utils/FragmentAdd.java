package com.syrerex.anjounail.Utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.commonbase.core.log.LogLevel;
import com.android.commonbase.core.log.Logger;

import java.util.List;

public class FragmentAdd {

    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment, int frameId) {

        // Any exception here propagates to the caller; only changeFragmentFromActivity catches.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }

    public static void changeFragmentFromActivity(@NonNull FragmentManager fragmentManager, List<Fragment> fragmentList, int frameId,int pos) {
        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Every fragment other than the one at pos is hidden. The fragment at pos
            // is added to frameId only if it is not attached yet.
            for (int i = 0; i < fragmentList.size(); i++) {

                if (i != pos) {
                    transaction.hide(fragmentList.get(i));
                } else {
                    if (!fragmentList.get(pos).isAdded()) {
                        transaction.add(frameId, fragmentList.get(pos));
                    }
                    // The chained commit() call happens only inside the pos branch. If pos is outside
                    // the list, it never runs.
                    transaction.show(fragmentList.get(pos)).commit();
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so the caller sees no failure.
            Logger.log(e.getMessage(), LogLevel.ERROR);
        }
    }

}
