/*
 * Builds a bottom list popup: the layout is inflated, the caller's adapter is shown in a vertical
 * RecyclerView and the cancel row closes the popup. The finished view goes to the base class last.
 */
package com.syrerex.anjounail.Utils.Views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.BasePopWindow;

/**
 * Bottom popup that lists the rows of the given adapter above a cancel button.
 */
public class SelectListPopupWindow extends BasePopWindow {

    /**
     * The adapter is used as given, so the caller owns its rows, their data and their click
     * handling.
     */
    public SelectListPopupWindow(Activity context, RecyclerView.Adapter adapter) {
        super(context);
        // The layout is inflated with no parent, so any layout_ attributes on its root are not
        // applied here.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_select_list, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        contentView.findViewById(R.id.cancelTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Called only after every listener is set, so the view is complete when the base class
        // receives it.
        setPopWindow(contentView);
    }
}
