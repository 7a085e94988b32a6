/*
 * Holds a root View so plain helper classes can find children and change visibility. setOnClick
 * swallows any exception, such as a NullPointerException when the id is not under the root.
 */
package com.syrerex.anjounail.UI.AI.AView;

import android.view.View;

/**
 * 当作view
 */
public class BaseView {
    public View view;
    public BaseView(View view){
        this.view = view;
    }

    public View findViewById(int id){
        return view.findViewById(id);
    }
    public void setOnClick(int id, View.OnClickListener listener){
        try {
            findViewById(id).setOnClickListener(listener);
        }catch (Exception ignored){

        }
    }

    public void setVisible(int visible){
        view.setVisibility(visible);
    }
}
