package com.android.commonbase.Utils.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Shows the clear button while the focused field has text, clears the field when it is tapped,
 * and reports text and focus changes.
 */
public class ClearableEditWatcher implements TextWatcher, View.OnFocusChangeListener {

    public interface TextCallback {
        void onInputChanged(String text);
    }

    public interface FocusCallback {
        void onFocusChanged(String text, boolean focus);
    }

    private final EditText editText;
    private final View clearButton;
    private TextCallback textListener;
    private FocusCallback focusListener;

    public ClearableEditWatcher(EditText editText, View clearButton) {
        this.editText = editText;
        this.clearButton = clearButton;
        editText.addTextChangedListener(this);
        editText.setOnFocusChangeListener(this);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClearableEditWatcher.this.editText.setText("");
            }
        });
        updateClearButton();
    }

    public ClearableEditWatcher setTextListener(TextCallback textListener) {
        this.textListener = textListener;
        return this;
    }

    public ClearableEditWatcher setFocusListener(FocusCallback focusListener) {
        this.focusListener = focusListener;
        return this;
    }

    private void updateClearButton() {
        boolean show = editText.hasFocus() && editText.getText().length() > 0;
        clearButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateClearButton();
        if (textListener != null) {
            textListener.onInputChanged(s.toString());
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateClearButton();
        if (focusListener != null) {
            focusListener.onFocusChanged(editText.getText().toString(), hasFocus);
        }
    }
}
