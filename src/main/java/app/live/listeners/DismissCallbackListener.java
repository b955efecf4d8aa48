/*
 * Adapts a Kotlin no-argument function to a dialog dismiss listener, so every dismissal, whether
 * by cancel or from code, invokes the stored callback.
 */
package app.live.listeners;

import android.content.DialogInterface;


import kotlin.jvm.functions.Function0;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final Function0 callback;

    public DismissCallbackListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        callback.invoke();
    }
}
