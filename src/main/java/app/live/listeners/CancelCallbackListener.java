/*
 * Adapts a Kotlin no-argument function to a dialog cancel listener. Each cancel invokes the stored
 * callback, and the dialog argument is ignored.
 */
package app.live.listeners;

import android.content.DialogInterface;


import kotlin.jvm.functions.Function0;

public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final Function0 callback;

    public CancelCallbackListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        callback.invoke();
    }
}
