package hooks;

import hookapi.HookCallback;

/** Holds the callback that the hooks.* calls (UiHooks, RowHooks, ClickHooks, ShareHooks) run through. */
public final class HookRegistry {
    public static volatile HookCallback callback;

    private HookRegistry() {
    }

    public static void dispatch() {
        HookCallback current = callback;
        if (current != null) {
            current.onHook();
        }
    }
}
