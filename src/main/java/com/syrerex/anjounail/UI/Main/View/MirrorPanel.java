/*
 * Provides two toggle buttons for horizontal and vertical mirroring. Each shows a pressed or
 * normal icon, and both flags are reported together to a MirrorListener. A click changes state
 * only when a callback is set; setMirrorState and resetMirror update the flags and icons without
 * notifying.
 */
package com.syrerex.anjounail.UI.Main.View;

import android.view.View;
import android.widget.ImageView;

import com.syrerex.anjounail.R;

/**
 * @ClassName MirrorPanel
 */
public class MirrorPanel extends PanelBase implements View.OnClickListener{

    private ImageView horIv ;
    private ImageView verIv ;
    private boolean mirrorHorizontal ;
    private boolean mirrorVertical ;

    private MirrorListener callback ;

    public interface  MirrorListener{
        void onMirrorChanged(boolean mirrorHorizontal,boolean mirrorVertical);
    }

    public MirrorPanel(View view) {
        this.view = view ;
        horIv = view.findViewById(R.id.mirrorHorIv);
        verIv = view.findViewById(R.id.mirrorVerIv);
        horIv.setOnClickListener(this);
        verIv.setOnClickListener(this);
    }

    /**
     * Both buttons use the same pair of drawables, and each icon follows its own flag.
     */
    private void updateIcons(){
        if (mirrorHorizontal) {
            horIv.setImageResource(R.drawable.diy_btn_level_mirror_pre);
        } else {
            horIv.setImageResource(R.drawable.diy_btn_level_mirror_nor);
        }
        if (mirrorVertical) {
            verIv.setImageResource(R.drawable.diy_btn_level_mirror_pre);
        } else {
            verIv.setImageResource(R.drawable.diy_btn_level_mirror_nor);
        }
    }

    public void resetMirror(){
        setMirrorState(false,false);
    }

    /**
     * Restores a given state and refreshes the icons without telling the listener.
     */
    public void setMirrorState(boolean mirrorHorizontal, boolean mirrorVertical) {
        this.mirrorHorizontal = mirrorHorizontal;
        this.mirrorVertical = mirrorVertical;
        updateIcons();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mirrorHorIv:{
                // Without a callback the click is ignored entirely, so the flag and the icon stay
                // as they were.
                if (callback != null) {
                    mirrorHorizontal = !mirrorHorizontal;
                    updateIcons();
                    // Both flags are sent each time, so the listener always gets the full state.
                    // For example, a horizontal tap from (false, true) sends (true, true).
                    callback.onMirrorChanged(mirrorHorizontal, mirrorVertical);
                }
            }
            break;

            case R.id.mirrorVerIv:
                if (callback != null) {
                    mirrorVertical = !mirrorVertical;
                    updateIcons();
                    callback.onMirrorChanged(mirrorHorizontal, mirrorVertical);
                }
                break;

            default:
                break;
        }
    }

    public void setCallback(MirrorListener callback) {
        this.callback = callback;
    }

}
