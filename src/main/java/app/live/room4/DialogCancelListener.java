/*
 * Adapts a Kotlin no-argument function to Android's dialog cancel callback, running it on each
 * cancel and ignoring the dialog argument.
 */
package app.live.room4;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final kotlin.jvm.functions.Function0 action;

    public DialogCancelListener(kotlin.jvm.functions.Function0 action) {
        this.action = action;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.action.invoke();
    }
}
