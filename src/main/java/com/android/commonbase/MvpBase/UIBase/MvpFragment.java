package com.android.commonbase.MvpBase.UIBase;

import androidx.fragment.app.Fragment;

/**
 * Base fragment; subclasses build their view and presenter in init().
 */
public abstract class MvpFragment extends Fragment {

    public abstract void init();
}
