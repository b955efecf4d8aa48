package app.live.ui4;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.util3.AppUtils;

/**
 * Confirm button of an input dialog: hides the keyboard, hands the typed text
 * to the callback and dismisses the dialog.
 */
public final class ConfirmInputClickListener implements View.OnClickListener {

    /* Clicked view, disabled for the debounce delay */
    public final View view;

    /* Context used to resolve the Activity for hiding the keyboard */
    public final Context context;

    /* Text input field where user typed message */
    public final EditText editText;

    /* Callback invoked with entered text */
    public final Function1 callback;

    /* Dialog instance used to dismiss the input modal after confirm */
    public final Dialog dialog;

    public ConfirmInputClickListener(
            View view,
            Context context,
            EditText editText,
            Function1 callback,
            Dialog dialog) {
        this.view = view;
        this.context = context;
        this.editText = editText;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        View btn = this.view;
        // Disabled first, so taps during the 600 ms delay are ignored.
        btn.setClickable(false);

        // A context that is not an Activity yields a null activity here.
        Activity activity = (this.context instanceof Activity) ? (Activity) this.context : null;
        EditText et = this.editText;

        // Hide keyboard
        if (et != null && app.imageload.AppUtils.isKeyboardVisible(activity)) {
            // The keyboard is hidden only when an input field exists and the keyboard is reported
            // visible.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(AppUtils.unscramble("i_otdeupmhnt"));
            imm.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // Retrieve typed value safely
        String text = null;
        // A missing field or a null Editable leaves text null. Null text is then replaced by the
        // fallback string before the callback runs.
        if (et != null) {
            Editable editable = et.getText();
            if (editable != null) {
                text = editable.toString();
            }
        }
        if (text == null) {
            text = AppUtils.unscramble("");
        }

        // Trigger callback and dismiss dialog
        this.callback.invoke(text);
        // Dismissal follows the callback, so the callback runs while the dialog is still open.
        // Neither the callback nor the dialog is null-checked.
        this.dialog.dismiss();

        // Reset clickability after delay
        btn.postDelayed(new InputReenable(btn), 600L);
    }
}
