/*
 * Shows a check-in success screen built from activity_checkin_dialog, which closes when its
 * iknowTv text is tapped. init finds that view, and setListener, run after super.onCreate,
 * attaches the click handler.
 */
package com.syrerex.anjounail.UI.Found;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.syrerex.anjounail.R;
import com.syrerex.anjounail.Utils.Base.BaseNormalActivity;

public class CheckinSuccessDialog extends BaseNormalActivity {

    private TextView iknowTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has already set the layout and run init().
        super.onCreate(savedInstanceState);
        // Needs iknowTv, which init has assigned by this point.
        setListener();
    }

    @Override
    public void init() {
        iknowTv = findViewById(R.id.iknowTv);
    }

    private void setListener() {
        iknowTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_checkin_dialog;
    }

}
