/*
 * Confirms a radio-group choice. It reads the checked button's label and passes it, with the
 * dialog, to DialogTextCallback.onTextConfirmed; the dialog is not dismissed here.
 */
package ui.dialog2;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;


import app.base.LayoutDirDialog;

import app.util3.AppUtils;

public final class RadioConfirmClickListener implements View.OnClickListener {
    public final DialogTextCallback callback;
    public final Dialog dialog;
    public final RadioGroup radioGroup;
    public final View rootView;

    public RadioConfirmClickListener(DialogTextCallback callback, LayoutDirDialog dialog, RadioGroup radioGroup, View rootView) {
        this.callback = callback;
        this.dialog = dialog;
        this.radioGroup = radioGroup;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(View view) {
        // When nothing is checked this id is -1, so findViewById finds no button and the label
        // stays null.
        int checkedId = radioGroup.getCheckedRadioButtonId();
        String str = null;
        RadioButton radioButton = (RadioButton) rootView.findViewById(checkedId);
        if (radioButton != null) {
            CharSequence text = radioButton.getText();
            if (text != null) {
                str = text.toString();
            }
        }
        // A missing selection or label falls back to a fixed string, so the callback is never
        // given null.
        if (str == null) {
            str = AppUtils.unscramble("");
        }
        callback.onTextConfirmed(dialog, str);
    }
}
