/*
 * A Handler on the given Looper. For a message whose what is 1111, it calls update(true) on the
 * object reached through owner.this$0; other messages get only the default handling.
 */
package app.handler3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class OwnerMessageHandler extends Handler {
    public final MessageOwner owner;

    public OwnerMessageHandler( MessageOwner owner,  Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage( Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1111) {
            owner.this$0.update(true);
        }
    }
}
