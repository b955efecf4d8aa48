package com.normetra.ext.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.widget.ShowKeyboardTask;

/**
 * The verification code field of VerifyCodeActivity: one digit input that tells its listener the
 * code once all CODE_LENGTH digits are typed, and asks for the keyboard when it is shown.
 */
public class VerifyCodeEt extends FrameLayout {
    /** Digits in a verification code. */
    public static final int CODE_LENGTH = 6;

    /** Told the code once it is complete. */
    public interface InputListener {
        void onInputComplete(String code);
    }

    public final EditText editText;
    /** While set, the field asks for no keyboard. */
    public boolean inputLocked;
    public InputListener inputListener;

    public VerifyCodeEt(Context context) {
        this(context, null);
    }

    public VerifyCodeEt(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == CODE_LENGTH && inputListener != null) {
                    inputListener.onInputComplete(s.toString());
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new ShowKeyboardTask(this));
    }

    public void clearCode() {
        editText.setText("");
    }

    public void setTextStr(String text) {
        editText.setText(text);
    }

    public String getTextStr() {
        return editText.getText().toString();
    }
}
