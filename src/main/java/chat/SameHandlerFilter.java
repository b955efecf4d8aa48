package chat;

import java.lang.ref.WeakReference;

import app.chat.msg.ListEventHandler;
import kotlin.jvm.functions.Function1;

/** Picks the weak references that hold this very handler, for removal from the handler list. */
public final class SameHandlerFilter implements Function1<Object, Boolean> {
    public final ListEventHandler handler;

    public SameHandlerFilter(ListEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public Boolean invoke(Object reference) {
        return ((WeakReference<?>) reference).get() == handler;
    }
}
