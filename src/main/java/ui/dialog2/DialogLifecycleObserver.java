/*
 * Ties a dialog to a lifecycle owner. Every callback is empty except onDestroy, which dismisses
 * the dialog if it is still showing, so it does not outlive its host.
 */
package ui.dialog2;

import android.app.Dialog;

import androidx.lifecycle.LifecycleOwner;

import app.base.LayoutDirDialog;
import app.base.LifecycleCallbacks;

public final class DialogLifecycleObserver implements LifecycleCallbacks {
    public final LayoutDirDialog dialog;

    public DialogLifecycleObserver(LayoutDirDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        Dialog dialog = this.dialog;
        // The isShowing check keeps a dialog that was already dismissed, or never shown, from
        // being dismissed again.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
