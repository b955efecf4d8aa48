package chat;

import java.lang.ref.WeakReference;

import app.chat.msg.EventLogger;
import kotlin.jvm.functions.Function1;

/** Picks the weak references that hold this very callback, for removal from the logger list. */
public final class SameCallbackFilter implements Function1<Object, Boolean> {
    public final EventLogger callback;

    public SameCallbackFilter(EventLogger callback) {
        this.callback = callback;
    }

    @Override
    public Boolean invoke(Object reference) {
        return ((WeakReference<?>) reference).get() == callback;
    }
}
