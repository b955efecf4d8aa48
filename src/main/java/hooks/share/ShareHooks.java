package hooks.share;

import hooks.HookRegistry;

/** The debug share row's hook; the call runs the callback that HookRegistry holds. */
public final class ShareHooks {
    private ShareHooks() {
    }

    public static void onShareReenabled(float a) {
        HookRegistry.dispatch();
    }
}
