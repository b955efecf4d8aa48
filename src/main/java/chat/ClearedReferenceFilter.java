package chat;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/** Picks the weak references whose referent has been collected, for removal from a listener list. */
public final class ClearedReferenceFilter implements Function1<Object, Boolean> {
    public static final ClearedReferenceFilter INSTANCE = new ClearedReferenceFilter();

    private ClearedReferenceFilter() {
    }

    @Override
    public Boolean invoke(Object reference) {
        return ((WeakReference<?>) reference).get() == null;
    }
}
