/*
 * Adapts a Kotlin one-argument function to a Play services OnSuccessListener; each success result
 * is passed to the function unchanged and its return value is discarded.
 */
package app.login2;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessCallback implements OnSuccessListener {

    public final Function1 callback;

    public SuccessCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object it) {

        callback.invoke(it);

    }
}
