/*
 * Ties a keyboard-visibility callback to an activity's life. Construction reports the current
 * state once, then registers this object with the activity lifecycle and adds a layout listener on
 * the content view, which reports later changes. On the destroy event, detach removes both
 * registrations and drops the activity reference, after which the listener treats visibility as
 * false.
 */
package app.util3;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import androidx.appcompat.app.AppCompatActivity;
import keyboard.KeyboardUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActiveStateObserver implements LifecycleObserver {

    public AppCompatActivity activity;
    public final Function1<Boolean, Unit> callback;
    public final ActiveStateListener layoutListener;


    public ActiveStateObserver(FragmentActivity activity, Function1<Boolean, Unit> function1) {
        // The cast throws ClassCastException unless the given activity is an AppCompatActivity,
        // and the field must be set before the listener is built because the listener's
        // constructor reads it.
        this.activity = (AppCompatActivity) activity;
        this.callback = function1;

        this.layoutListener = new ActiveStateListener(this);

        AppCompatActivity current = this.activity;
        // A null activity counts as hidden, so the callback still gets one initial false.
        boolean activeState = current != null ? KeyboardUtils.isKeyboardVisible(current) : false;
        if (activeState) {
            function1.invoke(Boolean.valueOf(true));
        } else if (!activeState) {
            function1.invoke(Boolean.valueOf(false));
        }

        AppCompatActivity lifecycleOwner = this.activity;

        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        }
        // The AppCompatActivity must also be an Activity for this cast to succeed.
        Activity hostActivity = (Activity) this.activity;
        if (hostActivity != null) {
            View contentView = hostActivity.findViewById(android.R.id.content);
            ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
            }
        }
    }

    /**
     * Runs when the activity is destroyed, so neither registration outlives it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onLifecycleDestroy() {
        detach();
    }

    public final void detach() {

        Activity activity = (Activity) this.activity;
        if (activity != null) {
            View contentView = activity.findViewById(android.R.id.content);
            ViewTreeObserver viewTreeObserver = contentView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this.layoutListener);
            }
        }

        AppCompatActivity activity2 = this.activity;
        if (activity2 != null) {
            Lifecycle lifecycle = activity2.getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }

        // Cleared last because both removals above need it; later layout callbacks then see a null
        // activity.
        this.activity = null;
    }
}
