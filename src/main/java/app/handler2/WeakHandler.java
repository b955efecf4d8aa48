/*
 * Runs a message callback on the main looper, but drops each message once the weakly held referent
 * has been garbage collected, so the handler never keeps that object alive.
 */
package app.handler2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class WeakHandler<T>
        extends Handler {

    public final WeakReference<T> reference;
    public final Function1<Message, Unit> callback;

    public WeakHandler(
            Function1<Message, Unit> callback,
            T referent) {
        super(Looper.getMainLooper());
        this.callback = callback;
        this.reference = new WeakReference(referent);
    }

    @Override
    public final void handleMessage(Message msg) {
        // A cleared reference means the owner is gone, so the message is ignored instead of being
        // passed on.
        if (this.reference.get() == null) {
            return;
        }

        this.callback.invoke(msg);
    }
}
