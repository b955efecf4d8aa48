/*
 * Dismiss listener that only reads the DebugDialogs singleton, which makes sure that class's
 * static setup has run.
 */
package app.debug;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        DebugDialogs debugDialogs = DebugDialogs.instance;
    }
}
