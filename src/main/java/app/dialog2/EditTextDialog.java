/*
 * Builds a bottom-sheet dialog for editing one text value. The title comes from the EditType, and
 * the field starts with str, with the caret at its end. A text watcher cuts input back to the
 * type's maximum length and shows a toast. Cancel only dismisses. OK dismisses and then passes the
 * type and the current text to function2. Both buttons stay unclickable for 600 ms after a tap, so
 * quick repeated taps are ignored.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.util3.AppResources;
import app.util3.DialogFactory;
import app.util3.ToastUtils;

import com.normetra.app.live.R;
import com.normetra.lib.images.InflaterProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class EditTextDialog {

    public static final Dialog createEditDialog(Context context, EditType callStateTransferReason, String str, Function2<? super EditType, ? super String, Unit> function2) {
        View view = InflaterProvider.inflaterFor(context).inflate(R.layout.p6u, null);
        View tvCancel = view.findViewById(R.id.jt5);
        TextView tvTitle = (TextView) view.findViewById(R.id.j5_);
        EditText editView = (EditText) view.findViewById(R.id.kmh);
        View tvOk = view.findViewById(R.id.j5a);
        View blockClick = view.findViewById(R.id.k99);

        Dialog createBottomDialog = DialogFactory.createBottomDialog(context, view, false, 0, false, false, 32);
        tvTitle.setText(callStateTransferReason.getTitle());

        editView.setText(str);
        Editable text = editView.getText();
        // Puts the caret after the prefilled text, so typing appends rather than inserts at the
        // start.
        Selection.setSelection(text, editView.getText().length());
        editView.requestFocus();

        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                // The type's filters are set again on every change, and then the length is
                // checked.
                InputFilter[] filters = callStateTransferReason.getFilters();
                editView.setFilters(filters);
                // A null Editable counts as length 0, which never exceeds the limit.
                int intValue = editable != null ? editable.length() : 0;
                // Example: with a maximum of 20, pasting up to 25 characters shows the toast,
                // keeps the first 20 and moves the caret to the end. setText fires this watcher
                // again, but the length is then 20, so the truncation does not repeat.
                if (intValue > callStateTransferReason.getMaxLength()) {
                    Lazy toastUtils = ToastUtils.mainLooperLazy;
                    ToastUtils.showShort(AppResources.getAppString(R.string.scv));
                    String editable2 = String.valueOf(editable);
                    String substring = editable2.substring(0, callStateTransferReason.getMaxLength());
                    editView.setText(substring);
                    Selection.setSelection(editView.getText(), editView.getText().length());
                }
            }
        });

        // A listener makes the view consume taps, so taps on that area do nothing.
        blockClick.setOnClickListener(new NoOpClickListener2());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                View view2 = tvCancel;
                view2.setClickable(false);
                // Cancel never calls function2, so the caller gets no result for a cancelled edit.
                createBottomDialog.dismiss();
                view2.postDelayed(new EditCancelReenableRunnable(view2), 600L);
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                View view2 = tvOk;
                view2.setClickable(false);
                createBottomDialog.dismiss();
                // The text is read after dismiss, through the EditText reference, which still
                // holds what was typed.
                String obj = editView.getText().toString();
                function2.invoke(callStateTransferReason, obj);
                view2.postDelayed(new EditConfirmReenableRunnable(view2), 600L);
            }
        });

        Window window = createBottomDialog.getWindow();
        if (window != null) {
            // This asks for the keyboard when the dialog shows. getWindow can return null, hence
            // the check.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        // A tap outside the sheet also closes it without calling function2, just like Cancel.
        createBottomDialog.setCanceledOnTouchOutside(true);
        return createBottomDialog;
    }
}
