/*
 * Message dialog with either one button or two, built on layout dialog_common. The constructor
 * inflates the layout, finds the views and wires the click handlers right away. The texts and the
 * switch between the one- and two-button rows are applied only when showDialog runs initData. The
 * click handlers read the two listener fields when a click happens, so listeners set after
 * construction still take effect. The many setters all write those same two fields or recolour the
 * same buttons.
 */
package com.android.commonbase.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.commonbase.R;

/**
 * One- or two-button message dialog over layout dialog_common. The single button and the left
 * button report 1 to the left listener, the right button reports 2 to the right listener. Clicks do
 * not close the dialog: the listener calls dimissDialog() itself.
 */
public class CommonDialog extends BaseDialog {

    /**
     * Click on a dialog button: which is 1 for the single/left button, 2 for the right one.
     */
    public interface DialogButtonListener {
        void onClickListener(int which, CommonDialog dialog);
    }

    private final String title;
    private final String leftText;
    private final String rightText;
    /**
     * Fixed at construction; decides which button row initData shows and which buttons get text.
     */
    private final boolean twoButtons;
    private DialogButtonListener leftListener;
    private DialogButtonListener rightListener;
    private TextView titleView;
    private TextView messageView;
    private Button finishButton;
    private Button leftButton;
    private Button rightButton;
    private LinearLayout oneButtonLayout;
    private LinearLayout twoButtonLayout;

    public CommonDialog(Context context, String title, String message, String buttonText) {
        // The single button's text travels as leftText, and rightText stays null.
        this(context, title, message, buttonText, null, false);
    }

    public CommonDialog(Context context, String title, String message, String leftText, String rightText) {
        this(context, title, message, leftText, rightText, true);
    }

    private CommonDialog(Context context, String title, String message, String leftText, String rightText,
                         boolean twoButtons) {
        super(context, R.style.MyFullDialog);
        this.title = title;
        this.mMessage = message;
        this.leftText = leftText;
        this.rightText = rightText;
        this.twoButtons = twoButtons;
        // The layout must be set before initView, because findViewById searches the content view;
        // the views must exist before setListener attaches handlers.
        setContentView(R.layout.dialog_common);
        initView();
        setListener();
    }

    @Override
    protected void initView() {
        titleView = findViewById(R.id.tv_dialog_title);
        messageView = findViewById(R.id.tv_dialog_message);
        finishButton = findViewById(R.id.btn_dialog_finish);
        leftButton = findViewById(R.id.btn_dialog_left);
        rightButton = findViewById(R.id.btn_dialog_right);
        oneButtonLayout = findViewById(R.id.ll_dialog_one);
        twoButtonLayout = findViewById(R.id.ll_dialog_two);
    }

    @Override
    protected void initData() {
        titleView.setText(title);
        // Hidden when the title is null or empty, so a dialog without a title shows only the
        // message and buttons.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setText(mMessage);
        if (twoButtons) {
            leftButton.setText(leftText);
            rightButton.setText(rightText);
        } else {
            // In one-button mode the left and right buttons keep their layout text but sit in the
            // hidden row.
            finishButton.setText(leftText);
        }
        // Exactly one of the two button rows is visible: twoButtons true shows ll_dialog_two,
        // false shows ll_dialog_one.
        oneButtonLayout.setVisibility(twoButtons ? View.GONE : View.VISIBLE);
        twoButtonLayout.setVisibility(twoButtons ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setListener() {
        // One handler serves both the single button and the left button, so both report 1 to
        // leftListener.
        View.OnClickListener left = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing and the dialog stays open.
                if (leftListener != null) {
                    leftListener.onClickListener(1, CommonDialog.this);
                }
            }
        };
        finishButton.setOnClickListener(left);
        leftButton.setOnClickListener(left);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.onClickListener(2, CommonDialog.this);
                }
            }
        });
    }

    @Override
    public void onCreateDialog() {
    }

    @Override
    public void onCreateView() {
    }

    public CommonDialog setLeftListener(DialogButtonListener listener) {
        this.leftListener = listener;
        return this;
    }

    public CommonDialog setRightListener(DialogButtonListener listener) {
        this.rightListener = listener;
        return this;
    }

    /**
     * One listener for both buttons; it tells them apart by the 1/2 code.
     */
    public CommonDialog setOnButtonClickListener(DialogButtonListener listener) {
        // Passing the same listener to both fields means it receives 1 or 2 and must branch on
        // that code.
        return setLeftListener(listener).setRightListener(listener);
    }

    /**
     * setFirstButtonListener, setCancelListener and setLeftBtnListener all set leftListener, which
     * receives code 1.
     */
    public CommonDialog setFirstButtonListener(DialogButtonListener listener) {
        return setLeftListener(listener);
    }

    /**
     * In a one-button dialog this listener handles the only button.
     */
    public CommonDialog setCancelListener(DialogButtonListener listener) {
        return setLeftListener(listener);
    }

    public CommonDialog setLeftBtnListener(DialogButtonListener listener) {
        return setLeftListener(listener);
    }

    public CommonDialog setSecondButtonListener(DialogButtonListener listener) {
        return setRightListener(listener);
    }

    /**
     * setConfirmListener and the other right aliases all set rightListener, which receives code 2.
     */
    public CommonDialog setConfirmListener(DialogButtonListener listener) {
        return setRightListener(listener);
    }

    public CommonDialog setRightBtnListener(DialogButtonListener listener) {
        return setRightListener(listener);
    }

    /**
     * Has no effect in one-button mode, where the right button sits in the hidden row.
     */
    public CommonDialog setRightButtonListener(DialogButtonListener listener) {
        return setRightListener(listener);
    }

    /**
     * Both setButtonListener and setButtonClickListener share one listener across the 1 and 2
     * codes.
     */
    public CommonDialog setButtonListener(DialogButtonListener listener) {
        return setOnButtonClickListener(listener);
    }

    public CommonDialog setButtonClickListener(DialogButtonListener listener) {
        return setOnButtonClickListener(listener);
    }

    /**
     * Colours the single button and the left button together, so one call covers both modes. The
     * argument is a colour value, not a resource id, and it applies immediately because the views
     * exist from construction.
     */
    public CommonDialog setLeftTextColor(int color) {
        leftButton.setTextColor(color);
        finishButton.setTextColor(color);
        return this;
    }

    /**
     * Only the right button changes, so the colour shows only in two-button mode.
     */
    public CommonDialog setRightTextColor(int color) {
        rightButton.setTextColor(color);
        return this;
    }

    public CommonDialog setLeftColor(int color) {
        return setLeftTextColor(color);
    }

    /**
     * setLeftColor and setCancelColor both route to setLeftTextColor.
     */
    public CommonDialog setCancelColor(int color) {
        return setLeftTextColor(color);
    }

    public CommonDialog setRightColor(int color) {
        return setRightTextColor(color);
    }

    /**
     * setRightColor and setConfirmColor both route to setRightTextColor.
     */
    public CommonDialog setConfirmColor(int color) {
        return setRightTextColor(color);
    }
}
