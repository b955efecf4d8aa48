/*
 * Runnable that focuses the VerifyCodeEt's edit text and opens the soft keyboard for it, unless
 * the view's inputLocked flag is set.
 */
package app.widget;

import android.view.inputmethod.InputMethodManager;

import app.util3.AppUtils;

import com.normetra.ext.widget.VerifyCodeEt;

public final class ShowKeyboardTask implements Runnable {
    public final VerifyCodeEt view;

    public ShowKeyboardTask(VerifyCodeEt view) {
        this.view = view;
    }

    @Override
    public final void run() {
        VerifyCodeEt view = this.view;
        if (view.inputLocked) {
            return;
        }
        // The keyboard is requested only when focus was granted and a context exists; flag 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        if (view.editText.requestFocus() && view.getContext() != null) {
            ((InputMethodManager) view.getContext().getSystemService(AppUtils.unscramble("i_otdeupmhnt"))).showSoftInput(view.editText, 1);
        }
    }
}
