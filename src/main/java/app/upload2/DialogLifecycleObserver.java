/*
 * Lifecycle callbacks that dismiss the held dialog when its owner is destroyed, so it does not
 * stay up past the owner's destruction; all other lifecycle events are ignored.
 */
package app.upload2;

import androidx.lifecycle.LifecycleOwner;

import app.base.LayoutDirDialog;
import app.base.LifecycleCallbacks;

public final class DialogLifecycleObserver implements LifecycleCallbacks {
    public final LayoutDirDialog dialog;

    public DialogLifecycleObserver(LayoutDirDialog layoutDirDialog) {
        this.dialog = layoutDirDialog;
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        LayoutDirDialog layoutDirDialog = this.dialog;
        // The isShowing check keeps dismiss from running on a dialog that is already closed.
        if (layoutDirDialog.isShowing()) {
            layoutDirDialog.dismiss();
        }
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }
}
