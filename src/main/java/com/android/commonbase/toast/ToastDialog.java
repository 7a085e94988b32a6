/*
 * Short-lived overlay dialog that shows an icon and a centred message and closes itself after
 * duration milliseconds unless the type is TYPE_LOADING. The constructor inflates dialog_toast,
 * caches the views and size limits in initView, and registers a dismiss listener. initData picks
 * the icon from the inherited type, sizes the container from the measured text, and posts
 * dismissRunnable. When the inherited mIsSelfDialog is false, onCreateDialog instead shows a plain
 * system Toast with the same message and closes the dialog at once.
 */
package com.android.commonbase.toast;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.commonbase.R;

/**
 * 提示浮层，1.5 秒后自动关闭（加载态除外）
 */
@SuppressWarnings("ALL")
public class ToastDialog extends BaseDialog {
    /**
     * Codes compared against the inherited type in initData; any other value leaves the layout's
     * default icon unless setIcon supplied one.
     */
    public static final int TYPE_SUCCESS = 1001;
    public static final int TYPE_WARNING = 1002;
    public static final int TYPE_ERROR = 1003;
    public static final int TYPE_HIDE_ICON = 1004;
    /**
     * Loading state: a busy icon and no auto-close; it stays until dismissed.
     */
    public static final int TYPE_LOADING = 1005;


    private LinearLayout container;
    private RelativeLayout contentLayout;
    private TextView messageView2;
    private ImageView icon;
    /**
     * Created on the constructing thread's Looper; it both schedules and cancels dismissRunnable.
     */
    private Handler handler = new Handler();
    /**
     * Pixel values filled in by initView: extraWidth is the text's left plus right padding, and
     * the measured box is clamped between minWidth and maxWidth.
     */
    private int extraWidth = 0;
    private int maxWidth = 0;
    private int minWidth = 0;
    private long duration = 1500L;
    /**
     * 0 means no override. A non-zero id replaces the icon picked by type, even for
     * TYPE_HIDE_ICON, whose GONE visibility still applies.
     */
    private int iconRes = 0;

    public ToastDialog(Context context) {
        // initView needs the content view already set, so setContentView must come first.
        super(context, R.style.MyFullDialog);

        setContentView(R.layout.dialog_toast);
        initView();
        setListener();
    }

    /**
     * Kept in one field so the dismiss listener can remove exactly the runnable that initData
     * posts.
     */
    Runnable dismissRunnable = new Runnable() {

        @Override
        public void run() {
            dimissDialog();
        }
    };

    @Override
    protected void initData() {
        if (type == TYPE_SUCCESS) {
            icon.setImageResource(R.drawable.common_tips_correct_nor);
        } else if (type == TYPE_WARNING) {
            icon.setImageResource(R.drawable.taost_ico_warning);
        } else if (type == TYPE_ERROR) {
            icon.setImageResource(R.drawable.common_tips_error_nor);
        }  else if (type == TYPE_HIDE_ICON) {
            icon.setVisibility(View.GONE);
        } else if (type == TYPE_LOADING) {
            icon.setImageResource(android.R.drawable.ic_popup_sync);
        }
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }

        if (TextUtils.isEmpty(this.mMessage)) {
            messageView2.setVisibility(View.GONE);
            messageView2.setText("");
        } else {
            messageView2.setVisibility(View.VISIBLE);
            messageView2.setText(this.mMessage);
        }

        // Measures the text as a single line and adds extraWidth. Below minWidth the box is
        // widened to minWidth, between the bounds it wraps its content, and above maxWidth it is
        // capped so the text wraps. For example, with bounds of 120 and 200 px and 20 px of
        // padding, 80 px of text gives 100 and is forced to 120, while 250 px gives 270 and is
        // capped at 200. A width equal to either bound keeps the existing params.
        TextPaint paint = messageView2.getPaint();
        int width = (int) Layout.getDesiredWidth(messageView2.getText().toString(), 0,
                messageView2.getText().length(), paint) + extraWidth;

        if (width < minWidth) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(minWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.setLayoutParams(params);
        } else if (width > minWidth && width < maxWidth) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.setLayoutParams(params);
        } else if (width > maxWidth) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(maxWidth,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.setLayoutParams(params);
        }

        // Loading overlays get no timer and stay until dismissed.
        if (type != TYPE_LOADING) {
            this.handler.postDelayed(this.dismissRunnable, duration);
        }
        this.mIsCancelAble = true;
    }

    @Override
    protected void initView() {
        this.container = ((LinearLayout) findViewById(R.id.toast_ll));
        this.icon = ((ImageView) findViewById(R.id.toast_iv));
        this.messageView2 = ((TextView) findViewById(R.id.toast_tv));
        contentLayout = ((RelativeLayout) findViewById(R.id.rl_toastdialog_content));
        // 文字左右两侧的内边距
        extraWidth = (int) (getContext().getResources().getDimension(R.dimen.dp_10)) * 2;
        // 最大宽度，最小宽度
        maxWidth = (int) (getContext().getResources().getDimension(R.dimen.dp_200));
        minWidth = (int) (getContext().getResources().getDimension(R.dimen.dp_120));
    }

    /**
     * Time before the auto-close, in milliseconds (1500 unless set).
     */
    public ToastDialog setDuration(int millis) {
        this.duration = millis;
        return this;
    }

    public ToastDialog setIcon(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public void setDismissListener(Listener listener) {
        this.dismissListener = listener;
    }

    /**
     * System-toast path: hides the custom content, shows the message as a short Toast and closes
     * the dialog straight away.
     */
    @Override
    public void onCreateDialog() {
        if (!mIsSelfDialog) {
            contentLayout.setVisibility(View.GONE);
            Toast toast = ToastFactory.makeToast(getContext(), mMessage, Toast.LENGTH_SHORT);
            toast.show();
            dimissDialog();
        }
    }

    @Override
    public void onCreateView() {
        if (mIsSelfDialog) {
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A dimAmount of 0 leaves the screen behind the overlay undimmed.
        params.dimAmount = 0;
        window.setAttributes(params);
    }

    @Override
    protected void setListener() {
        // On any dismiss, the pending auto-close is removed so it cannot fire later. The cast
        // relies on dismissListener holding a ToastDialog.Listener, which setDismissListener
        // ensures.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ToastDialog.this.handler.removeCallbacks(ToastDialog.this.dismissRunnable);
                DialogCallback callback = ToastDialog.this.dismissListener;
                if (callback != null) {
                    ((ToastDialog.Listener) callback).onDismiss();
                }
            }
        });
    }

    public interface Listener extends DialogCallback {
        void onDismiss();
    }
}
