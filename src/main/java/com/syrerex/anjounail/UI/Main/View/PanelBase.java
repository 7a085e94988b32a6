/*
 * Holds a panel's root view so that subclasses can show or hide it as a whole.
 */
package com.syrerex.anjounail.UI.Main.View;

import android.view.View;

/**
 * @ClassName PanelBase
 */
public class PanelBase {
    protected View view ;

    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }

}
