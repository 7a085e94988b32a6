/*
 * Shows a message dialog with either one button or a left/right pair. It uses the dialog_common
 * layout, or a platform AlertDialog when the inherited isCustomStyle flag is off. initOneButton
 * and initTwoButton fill an extras Bundle, record the dialog instance and set the static
 * twoButtonMode flag. onCreate inflates the layout and calls init(); findViews has to run before
 * bindData and setListener, which use every cached view. The single or left button reports code 1
 * to positiveListener, and the right button reports code 2 to negativeListener.
 */
package com.android.commonbase.Utils.Dialog.DialogActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.commonbase.R;

/**
 * 通用弹框，支持单按钮和双按钮
 */
public class CommonDialogActivity extends BaseDialogActivity{
    private TextView titleView;
    private TextView messageView;
    private Button finishButton;
    private LinearLayout bottomLayout;
    private LinearLayout wrapLayout;
    private RelativeLayout rootLayout;
    private LinearLayout oneButtonLayout;
    private LinearLayout twoButtonLayout;
    private Button leftButton;
    private Button rightButton;
    private LinearLayout dialogContent;
    /**
     * Static, so every instance shares it: whichever of initOneButton (false) or initTwoButton
     * (true) ran last decides the buttons of any dialog bound or shown afterwards.
     */
    private static boolean twoButtonMode = false;

    @Override
    protected void findViews() {
        // These lookups need dialog_common as content first; an id absent from that layout leaves
        // its field null, and bindData or setListener then throws.
        titleView = findViewById( R.id.tv_dialog_title );
        messageView = findViewById( R.id.tv_dialog_message );
        finishButton = findViewById( R.id.btn_dialog_finish );
        bottomLayout = findViewById( R.id.ll_dialog_bomcontent );
        wrapLayout = findViewById( R.id.ll_dialog_tm );
        rootLayout = findViewById( R.id.rl_dialog_content );
        oneButtonLayout = findViewById( R.id.ll_dialog_one );
        twoButtonLayout = findViewById( R.id.ll_dialog_two );
        leftButton = findViewById( R.id.btn_dialog_left );
        rightButton = findViewById( R.id.btn_dialog_right );
        dialogContent = findViewById( R.id.ll_dialog_content );
    }

    @Override
    protected void bindData() {
        // All three button labels are set in either mode; only the visibility of the two button
        // rows below decides which labels appear.
        titleView.setText( title );
        messageView.setText( message );
        finishButton.setText( singleButtonText );
        leftButton.setText( leftButtonText );
        rightButton.setText( rightButtonText );
        // TextUtils.isEmpty is true for null or zero length, so a missing title removes the title
        // row (GONE takes no space) instead of leaving a blank line.
        if (TextUtils.isEmpty( title )) {
            titleView.setVisibility( View.GONE );
        }

        applyLayoutParams();

        if (twoButtonMode) {
            oneButtonLayout.setVisibility( View.GONE );
            twoButtonLayout.setVisibility( View.VISIBLE );
        } else {
            oneButtonLayout.setVisibility( View.VISIBLE );
            twoButtonLayout.setVisibility( View.GONE );
        }
    }

    /**
     * Overrides the XML sizes so the box either grows with its text (isAutoHeight) or stays fixed.
     * The LayoutParams types must match the parents: a LinearLayout around rootLayout and a
     * RelativeLayout around the content and bottom bar.
     */
    private void applyLayoutParams() {
        /**
         * 动态代码适配不同尺寸
         */
        if (isAutoHeight) {
            // Auto height: width dp_270, height WRAP_CONTENT, so the box is as tall as the
            // margined content plus the dp_44 bar placed below it.
            int designWith = (int) getResources().getDimension( R.dimen.dp_270 );
            LinearLayout.LayoutParams objLiLayoutParams = new LinearLayout.LayoutParams( designWith, ViewGroup.LayoutParams.WRAP_CONTENT );
            rootLayout.setLayoutParams( objLiLayoutParams );
            RelativeLayout.LayoutParams wrapLayoutParams = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
            wrapLayoutParams.leftMargin = (int) getResources().getDimension( R.dimen.dp_10 );
            wrapLayoutParams.rightMargin = (int) getResources().getDimension( R.dimen.dp_10 );
            wrapLayoutParams.topMargin = (int) getResources().getDimension( R.dimen.dp_18 );
            // The bar's BELOW rule resolves through this id; without it the rule has no anchor and
            // the bar sits at the top, over the text.
            wrapLayout.setId( R.id.wrap_dialog );
            wrapLayout.setLayoutParams( wrapLayoutParams );
            int bottomHeight = (int) getResources().getDimension( R.dimen.dp_44 );
            RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, bottomHeight );
            bottomLayoutParams.addRule( RelativeLayout.BELOW, R.id.wrap_dialog );
            bottomLayout.setLayoutParams( bottomLayoutParams );
        } else {
            // Fixed box of dp_270 by dp_148: the bar is pinned to the bottom and given
            // size_dialog, and the content fills dp_148 minus the dp_44 bar and the dp_18 top
            // margin via its ABOVE rule.
            int designWith = (int) getResources().getDimension( R.dimen.dp_270 );
            int designHeight = (int) getResources().getDimension( R.dimen.dp_148 );
            LinearLayout.LayoutParams objLiLayoutParams = new LinearLayout.LayoutParams( designWith, designHeight );
            rootLayout.setLayoutParams( objLiLayoutParams );
            int bottomHeight = (int) getResources().getDimension( R.dimen.dp_44 );
            RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, bottomHeight );
            bottomLayoutParams.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
            bottomLayout.setLayoutParams( bottomLayoutParams );
            bottomLayout.setId( R.id.size_dialog );
            RelativeLayout.LayoutParams wrapLayoutParams = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
            wrapLayoutParams.leftMargin = (int) getResources().getDimension( R.dimen.dp_10 );
            wrapLayoutParams.rightMargin = (int) getResources().getDimension( R.dimen.dp_10 );
            wrapLayoutParams.topMargin = (int) getResources().getDimension( R.dimen.dp_18 );
            wrapLayoutParams.addRule( RelativeLayout.ABOVE, R.id.size_dialog );
            wrapLayout.setLayoutParams( wrapLayoutParams );
        }
    }

    /**
     * The single and left buttons both send code 1 to positiveListener, and the right button sends
     * 2 to negativeListener. With a null listener a press does nothing, and nothing here closes
     * the dialog.
     */
    @Override
    protected void setListener() {
        finishButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onDialogClick( 1, CommonDialogActivity.this );
                }

            }
        } );
        leftButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onDialogClick( 1, CommonDialogActivity.this );
                }

            }
        } );

        rightButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onDialogClick( 2, CommonDialogActivity.this );
                }

            }
        } );
    }

    /**
     * 一个按钮的dialog
     *
     * @param msg dialog信息
     * @param txt 按钮内容
     * @param commonDialogActivity 要显示的dialog
     * @return 传入的dialog
     */
    public CommonDialogActivity initOneButton(String msg, String txt, CommonDialogActivity commonDialogActivity) {
        // Records the argument's class and the argument itself; in the factory the receiver and
        // the argument are one object, so both fields describe the dialog being returned.
        targetClass = commonDialogActivity.getClass();
        extras = new Bundle();
        extras.putString( "extra_message_key", msg );
        extras.putString( "extra_txt_onebtn_key", txt );
        twoButtonMode = false;
        dialogActivity = commonDialogActivity;
        return commonDialogActivity;
    }

    /**
     * 两个按钮的dialog
     *
     * @param msg dialog信息
     * @param lTxt 左按钮内容
     * @param rTxt 右按钮内容
     * @return 新建的dialog
     */
    public CommonDialogActivity initTwoButton(String msg, String lTxt, String rTxt) {
        // Fills the receiver's extras with the message and both button texts; targetClass is left
        // as it was.
        extras = new Bundle();
        extras.putString( "extra_message_key", msg );
        extras.putString( "extra_txt_leftbtn_key", lTxt );
        extras.putString( "extra_txt_rightbtn_key", rTxt );
        twoButtonMode = true;
        // The caller gets back the new instance kept in dialogActivity, not the receiver.
        dialogActivity = new CommonDialogActivity();
        return (CommonDialogActivity) dialogActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // The layout is inflated before init() so that views can be looked up by their ids in
        // dialog_common.
        setContentView( R.layout.dialog_common );
        init();
    }

    @Override
    public void showContentView() {
        if (isCustomStyle) {
            dialogContent.setVisibility( View.VISIBLE );
        }
    }

    @Override
    public void showAlertDialog() {
        // In platform style the inflated content is hidden, and an AlertDialog is built from the
        // same texts and listeners; empty title or message are left off.
        if (!isCustomStyle) {
            dialogContent.setVisibility( View.GONE );
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder( this );
            if (!TextUtils.isEmpty( title )) {
                dialogBuilder.setTitle( title );
            }
            if (!TextUtils.isEmpty( message )) {
                dialogBuilder.setMessage( message );
            }
            // The left text becomes the positive button and the right text the negative one,
            // keeping codes 1 and 2 as in setListener.
            if (twoButtonMode) {
                dialogBuilder.setPositiveButton( leftButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (positiveListener != null) {
                            positiveListener.onDialogClick( 1, CommonDialogActivity.this );
                        }

                    }
                } );

                dialogBuilder.setNegativeButton( rightButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (negativeListener != null) {
                            negativeListener.onDialogClick( 2, CommonDialogActivity.this );
                        }

                    }
                } );
            } else {

                dialogBuilder.setPositiveButton( singleButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (positiveListener != null) {
                            positiveListener.onDialogClick( 1, CommonDialogActivity.this );
                        }
                    }
                } );
            }

            dialogBuilder.create();
            dialogBuilder.show();
        }
    }

    @Override
    public void closeDialog() {
        // Finishes this activity and the instance stored by initOneButton or initTwoButton; after
        // the factory's setup they are one object, so finish runs twice on it.
        isShowing = false;
        finish();
        dialogActivity.finish();
    }
}
