/*
 * Watches global layout passes of an observed activity and passes keyboard visibility to the
 * owner's callback only when it differs from the last value passed. Visibility comes from
 * KeyboardUtils on the owner's current activity and counts as hidden once that activity is null.
 */
package app.util3;

import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import keyboard.KeyboardUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActiveStateListener implements
        ViewTreeObserver.OnGlobalLayoutListener {

    public final ActiveStateObserver owner;
    public boolean wasActive;

    public ActiveStateListener(ActiveStateObserver owner) {
        this.owner = owner;
        AppCompatActivity activity = owner.activity;
        // Seeded from the current state so the first layout pass does not repeat the value the
        // owner reports in its own constructor.
        this.wasActive = activity != null ? KeyboardUtils.isKeyboardVisible(activity) : false;
    }

    @Override
    public final void onGlobalLayout() {
        ActiveStateObserver observer = owner;
        AppCompatActivity activity = observer.activity;
        boolean visible = activity != null ? KeyboardUtils.isKeyboardVisible(activity) : false;
        if (visible == wasActive) return;
        Function1<Boolean, Unit> callback = observer.callback;
        if (visible) {
            callback.invoke(Boolean.valueOf(true));
        } else if (!visible) {
            callback.invoke(Boolean.valueOf(false));
        }
        wasActive = visible;
    }
}
