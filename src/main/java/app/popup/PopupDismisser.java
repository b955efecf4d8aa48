/*
 * Lifecycle callback that dismisses a PopupHolder's window when the owner is destroyed, if that
 * window is still showing. Every other hook does nothing.
 */
package app.popup;

import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwner;

import app.base.LifecycleCallbacks;

import app.popupwindow.PopupBase;
import app.popupwindow.PopupHolder;

public final class PopupDismisser implements LifecycleCallbacks {
    public final PopupHolder holder;

    public PopupDismisser(PopupHolder popupHolder) {
        this.holder = popupHolder;
    }

    @Override // app.base.LifecycleCallbacks
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Assigning a PopupHolder to PopupBase requires PopupHolder to be a subtype of it.
        PopupBase popup = this.holder;
        PopupWindow popupWindow = popup.popupWindow;
        // Dismiss is called only on a window that exists and is still showing; a null window means
        // nothing was shown.
        if (popupWindow != null && popupWindow.isShowing()) {
            PopupWindow popupWindow2 = popup.popupWindow;
            if (popupWindow2 != null) {
                popupWindow2.dismiss();
            }
        }
    }

    @Override // app.base.LifecycleCallbacks
    public final void onPause() {}

    @Override // app.base.LifecycleCallbacks
    public final void onResume() {}

    @Override // app.base.LifecycleCallbacks
    public final void onStart() {}

    @Override // app.base.LifecycleCallbacks
    public final void onStop() {}

    @Override // app.base.LifecycleCallbacks
    public final void onCreate() {}
}
