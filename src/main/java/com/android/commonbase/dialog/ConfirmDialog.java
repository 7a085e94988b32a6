/*
 * Confirmation dialog with either one confirm button or a left/right button pair, reporting clicks
 * to a ConfirmDialog.Listener as onPositive or onNegative. The static factories fill the inherited
 * static fragmentManager, tag, instance and arguments fields and the static twoButtons flag, so
 * that state is shared by every ConfirmDialog and the latest factory call decides it. When the
 * inherited mIsSelfDialog is false, onCreateDialog builds a platform AlertDialog. When it is true,
 * onCreateView inflates dialog_common, and initViews, bindData (which runs applySizes) and
 * bindListeners work on that view tree.
 */
package com.android.commonbase.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.android.commonbase.R;

public class ConfirmDialog extends BaseDialogFragment {
    private TextView titleView;
    private TextView messageView;
    private Button confirmButton;
    private RelativeLayout dialogContainer;
    private LinearLayout contentLayout;
    private LinearLayout bottomLayout;
    private LinearLayout oneButtonLayout;
    private LinearLayout twoButtonLayout;
    private Button leftButton;
    private Button rightButton;
    /**
     * Static, so one value is shared by all instances: each factory call overwrites it, and both
     * onCreateDialog and bindData read whatever the latest factory set.
     */
    private static boolean twoButtons = false;

    /**
     * Set only through setListener and null until a matching host is supplied, which is why every
     * click handler checks it before calling.
     */
    private Listener listener;

    /**
     * Extends DialogHost so a host can be passed to the DialogHost-typed setListener. onPositive
     * comes from the single confirm button or the left button, and onNegative from the right
     * button.
     */
    public interface Listener extends DialogHost {

        void onPositive(BaseDialogFragment dialog);

        void onNegative(BaseDialogFragment dialog);
    }

    /**
     * Single-button variant: puts the message and confirm text into a fresh arguments bundle and
     * clears twoButtons. It replaces the shared static instance and arguments, so they no longer
     * refer to any dialog an earlier factory call made.
     */
    public static ConfirmDialog newSingleButton(String message, String confirmText,
                                                FragmentManager manager, String dialogTag) {
        fragmentManager = manager;
        tag = dialogTag;
        instance = new ConfirmDialog();
        arguments = new Bundle();
        arguments.putString("extra_message_key", message);
        arguments.putString("extra_txt_onebtn_key", confirmText);
        twoButtons = false;
        return (ConfirmDialog) instance;
    }

    /**
     * Two-button variant with the same shared-state setup as newSingleButton, but it stores left
     * and right texts and sets twoButtons. In both rendering paths the left text is the positive
     * action and the right text the negative one.
     */
    public static ConfirmDialog newTwoButtons(String message, String leftText, String rightText,
                                              FragmentManager manager, String dialogTag) {
        fragmentManager = manager;
        tag = dialogTag;
        instance = new ConfirmDialog();
        arguments = new Bundle();
        arguments.putString("extra_message_key", message);
        arguments.putString("extra_txt_leftbtn_key", leftText);
        arguments.putString("extra_txt_rightbtn_key", rightText);
        twoButtons = true;
        return (ConfirmDialog) instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets pixel sizes on the custom layout, so initViews must already have filled the view fields
     * and the fragment must be attached, since getContext is dereferenced. getDimension returns
     * float pixels, and the int cast drops the fraction. dialogContainer gets LinearLayout params,
     * while the inner layouts get RelativeLayout params, whose BELOW, ABOVE and
     * ALIGN_PARENT_BOTTOM rules only take effect inside a RelativeLayout parent.
     */
    private void applySizes() {
        // 根据状态定义动态赋值
        Context context = getContext();

        // Wrap mode: the width is fixed at dp_270 and the height follows the content. The content
        // block sits on top and the dp_44-high button bar goes below it, so the dialog grows with
        // the length of the message.
        if (mIsWrapLayout) {
            // 包裹式尺寸
            int dialogWidth = (int) (context.getResources().getDimension(R.dimen.dp_270));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dialogWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            dialogContainer.setLayoutParams(params);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            int margin = (int) (context.getResources().getDimension(R.dimen.dp_10));
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            margin = (int) (context.getResources().getDimension(R.dimen.dp_18));
            layoutParams.topMargin = margin;
            contentLayout.setId(R.id.wrap_dialog);
            contentLayout.setLayoutParams(layoutParams);

            margin = (int) (context.getResources().getDimension(R.dimen.dp_44));
            RelativeLayout.LayoutParams contLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, margin);
            // BELOW resolves against the sibling whose id is wrap_dialog, which contentLayout was
            // given just above; without that id the bar would not be placed under the content.
            contLayoutParams.addRule(RelativeLayout.BELOW, R.id.wrap_dialog);
            bottomLayout.setLayoutParams(contLayoutParams);
        } else {
            // 定高定宽
            int dialogWidth = (int) (context.getResources().getDimension(R.dimen.dp_270));
            int dialogHeight = (int) (context.getResources().getDimension(R.dimen.dp_148));

            // Fixed mode: the dialog is dp_270 by dp_148. The bar is pinned to the bottom, and the
            // content fills what is left above it, so the content height is dp_148 minus the dp_44
            // bar minus the dp_18 top margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dialogWidth, dialogHeight);
            dialogContainer.setLayoutParams(params);

            int margin = (int) (context.getResources().getDimension(R.dimen.dp_44));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, margin);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomLayout.setLayoutParams(layoutParams);
            // The content's ABOVE rule refers to this id, so the bar has to carry it before layout
            // runs.
            bottomLayout.setId(R.id.size_dialog);

            RelativeLayout.LayoutParams contLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            margin = (int) (context.getResources().getDimension(R.dimen.dp_10));
            contLayoutParams.leftMargin = margin;
            contLayoutParams.rightMargin = margin;
            margin = (int) (context.getResources().getDimension(R.dimen.dp_18));
            contLayoutParams.topMargin = margin;
            contLayoutParams.addRule(RelativeLayout.ABOVE, R.id.size_dialog);
            contentLayout.setLayoutParams(contLayoutParams);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Platform path: the title and message are set only when they are not empty
        // (TextUtils.isEmpty also treats null as empty). twoButtons chooses between a lone
        // positive button and a positive/negative pair.
        if (!mIsSelfDialog) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            if (!TextUtils.isEmpty(mTitle)) {
                builder.setTitle(mTitle);
            }

            if (!TextUtils.isEmpty(mMessage)) {
                builder.setMessage(mMessage);
            }

            if (twoButtons) {
                builder.setPositiveButton(mLeftText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // Hands the listener the inherited static instance, the same object
                            // that every click handler in this class passes.
                            listener.onPositive(instance);
                        }
                    }
                });
                builder.setNegativeButton(mRightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onNegative(instance);
                        }
                    }
                });
            } else {
                builder.setPositiveButton(mConfirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onPositive(instance);
                        }
                    }
                });
            }

            return builder.create();
        }

        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Custom path: the title feature is dropped before the view is inflated and returned,
        // because window features must be requested before content is added. The window background
        // is made transparent so only the layout's own background shows.
        if (mIsSelfDialog) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);

            // mRootView is assigned before setupViews because initViews looks up every view
            // through it.
            mRootView = inflater.inflate(R.layout.dialog_common, container, false);
            setupViews();
            return mRootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Sets every text whatever the button mode, hides the title only when it is empty (an empty
     * message stays visible), sizes the layout, then shows one of the two button rows. All view
     * fields are dereferenced, so initViews must have run first.
     */
    @Override
    protected void bindData() {
        titleView.setText(mTitle);
        messageView.setText(mMessage);
        confirmButton.setText(mConfirmText);
        leftButton.setText(mLeftText);
        rightButton.setText(mRightText);
        if (TextUtils.isEmpty(mTitle)) {
            titleView.setVisibility(View.GONE);
        }
        applySizes();

        // The hidden row is GONE rather than invisible, so it takes no space in the bottom bar.
        if (twoButtons) {
            oneButtonLayout.setVisibility(View.GONE);
            twoButtonLayout.setVisibility(View.VISIBLE);
        } else {
            oneButtonLayout.setVisibility(View.VISIBLE);
            twoButtonLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews() {
        // Each cast assumes that the view with that id in dialog_common has that type.
        titleView = (TextView) mRootView.findViewById(R.id.tv_dialog_title);
        messageView = (TextView) mRootView.findViewById(R.id.tv_dialog_message);
        confirmButton = (Button) mRootView.findViewById(R.id.btn_dialog_finish);
        bottomLayout = (LinearLayout) mRootView.findViewById(R.id.ll_dialog_bomcontent);
        contentLayout = (LinearLayout) mRootView.findViewById(R.id.ll_dialog_tm);
        dialogContainer = (RelativeLayout) mRootView.findViewById(R.id.rl_dialog_content);
        oneButtonLayout = (LinearLayout) mRootView.findViewById(R.id.ll_dialog_one);
        twoButtonLayout = (LinearLayout) mRootView.findViewById(R.id.ll_dialog_two);
        leftButton = (Button) mRootView.findViewById(R.id.btn_dialog_left);
        rightButton = (Button) mRootView.findViewById(R.id.btn_dialog_right);
    }

    /**
     * Accepts any DialogHost but keeps it only if it implements ConfirmDialog.Listener; any other
     * host is ignored, and an earlier listener, if there is one, stays in place.
     */
    @Override
    public void setListener(DialogHost listener) {
        if (listener instanceof Listener) {
            this.listener = (ConfirmDialog.Listener) listener;
        }
    }

    /**
     * Mirrors the AlertDialog mapping: the confirm and left buttons report onPositive and the
     * right button reports onNegative. None of these handlers calls dismiss, so closing the dialog
     * is left to the listener.
     */
    @Override
    protected void bindListeners() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPositive(instance);
                }
            }
        });

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onPositive(instance);
                }
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onNegative(instance);
                }
            }
        });
    }
}
