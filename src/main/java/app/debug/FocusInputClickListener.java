/*
 * One listener class with two roles chosen by kind. Kind 0 reads the EditText and saves its text
 * as a long in KvStore. Every other kind focuses the field and asks the input method to show the
 * soft keyboard.
 */
package app.debug;

import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.storage.KvStore;
import app.util3.AppUtils;
import app.util3.Logger2;

import logging.LogHelper;

import kotlin.text.StringsKt;

public final class FocusInputClickListener implements View.OnClickListener {
    public final int kind;
    public final EditText editText;

    public FocusInputClickListener(EditText editText, int i) {
        this.kind = i;
        this.editText = editText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditText et = this.editText;
        switch (this.kind) {
            case 0: {
                // Stores the entered number, falling back to 0 when it cannot be parsed
                Editable text = et.getText();
                String input;
                // A null Editable, or a null string from it, is replaced by the default text
                // before parsing.
                if (text == null || (input = text.toString()) == null) {
                    input = AppUtils.unscramble("0");
                }
                Long parsed = StringsKt.toLongOrNull(input);
                // toLongOrNull gives null for text such as "12a" or an empty string, and for
                // numbers outside the long range, so each of those saves 0; "42" saves 42 and "-7"
                // saves -7.
                long value = parsed != null ? parsed.longValue() : 0L;
                KvStore kvStore = KvStore.INSTANCE;
                String key = AppUtils.unscramble("kpi_toe_nmyee");
                Long boxed = value;
                kvStore.getClass();
                KvStore.save(boxed, key);
                return;
            }
            default:
                try {
                    // Focus is requested first because showSoftInput targets the given view; flag
                    // 1 is SHOW_IMPLICIT.
                    et.requestFocus();
                    ((InputMethodManager) et.getContext().getSystemService(AppUtils.unscramble("i_otdeupmhnt")))
                            .showSoftInput(et, 1);
                } catch (Exception e) {
                    // Any exception here is logged with its message instead of being thrown out of
                    // the click handler.
                    Logger2 logger2 = Logger2.INSTANCE;
                    String tag = AppUtils.unscramble("ArtrlhaogptneadonUoIicD");
                    LogHelper.logWithMessage("esr :rmg ", new StringBuilder(), e, logger2, tag);
                }
                return;
        }
    }
}
