package hooks.clicks;

import hooks.HookRegistry;

/** The debug rows' click hooks; each call runs the callback that HookRegistry holds. */
public final class ClickHooks {
    private ClickHooks() {
    }

    public static void onRowReenabled(String first, String second, boolean a) {
        HookRegistry.dispatch();
    }

    public static void onShareClicked(String first, float a, String second, int b) {
        HookRegistry.dispatch();
    }
}
