/*
 * Click listener whose meaning depends on a type code. Codes 0 and 1 take a LayoutDirDialog as
 * target and a Function0 as payload, dismiss the dialog, then run the action. Any other code takes
 * a Function1 as target and passes the payload dialog to it. If the objects don't match the code,
 * the casts throw on click.
 */
package ui.dialog2;

import android.app.Dialog;
import android.view.View;

import app.base.LayoutDirDialog;

import com.normetra.app.live.internal.dialog.TextDialogFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object payload;

    public DialogClickHandler(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object payload = this.payload;
        Object target = this.target;
        switch (type) {
            case 0:
                Dialog dialog = (LayoutDirDialog) target;
                Function0 action = (Function0) payload;
                // Because dismiss comes first, the dialog is already closing even if the action
                // then throws.
                dialog.dismiss();
                action.invoke();
                return;
            case 1:
                Dialog dialog3 = (LayoutDirDialog) target;
                Function0 action3 = (Function0) payload;
                dialog3.dismiss();
                action3.invoke();
                return;
            default:
                Function1 callback = (Function1) target;
                Dialog dialog2 = (Dialog) payload;
                TextDialogFactory factory = TextDialogFactory.INSTANCE;
                callback.invoke(dialog2);
                return;
        }
    }
}
