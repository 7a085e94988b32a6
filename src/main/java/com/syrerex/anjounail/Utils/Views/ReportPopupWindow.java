/*
 * The caller supplies the reason adapter and so holds the chosen reasons. The popup only lays them
 * out and forwards the submit tap, while cancel closes it without calling ISubmit.
 */
package com.syrerex.anjounail.Utils.Views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.BasePopWindow;

/**
 * Bottom popup with a two-column grid of report reasons, a submit and a cancel button. Submit is
 * passed to ISubmit, which decides whether to dismiss.
 */
public class ReportPopupWindow extends BasePopWindow {

    public interface ISubmit {
        void onSubmit();
    }

    public ReportPopupWindow(Activity context, RecyclerView.Adapter adapter, final ISubmit submit) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_report, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        // Two columns, filled row by row: items 0 and 1 share the first row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerView.setAdapter(adapter);
        contentView.findViewById(R.id.submitTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit leaves the popup open, and a null ISubmit makes the button do nothing.
                if (submit != null) {
                    submit.onSubmit();
                }
            }
        });
        contentView.findViewById(R.id.cancelTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The finished view is handed to the base popup only after both buttons are wired.
        setPopWindow(contentView);
    }
}
