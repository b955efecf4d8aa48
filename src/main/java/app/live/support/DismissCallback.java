/*
 * Runs an optional callback when a dialog closes. For dialogs that showDialog added to
 * DialogManager.showingDialogs, it also removes that dialog from the shared list.
 */
package app.live.support;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DismissCallback implements DialogInterface.OnDismissListener {

    public final Dialog dialog;

    /**
     * True when the dialog was added to showingDialogs at show time; false means the list is left
     * untouched.
     */
    public final boolean tracked;

    public final Function0 callback;

    public DismissCallback(Function0 function0, boolean z, Dialog dialog) {
        this.callback = function0;
        this.tracked = z;
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Function0 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
        boolean z = this.tracked;
        if (z) {
            CopyOnWriteArrayList<Dialog> copyOnWriteArrayList = DialogManager.showingDialogs;
            // Membership is checked using the interface passed to onDismiss, while removal uses
            // the dialog stored at construction.
            if (CollectionsKt.contains(copyOnWriteArrayList, dialogInterface)) {
                copyOnWriteArrayList.remove(this.dialog);
            }
        }
    }
}
