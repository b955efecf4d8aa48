package hooks.rows;

import hooks.HookRegistry;

/** The debug rows' toggle hooks; each call runs the callback that HookRegistry holds. */
public final class RowHooks {
    private RowHooks() {
    }

    public static void onCrashReenabled(int a, boolean b, double c, long d, String text) {
        HookRegistry.dispatch();
    }

    public static void onCrashToggled(long a, int b, double c, int d, int e) {
        HookRegistry.dispatch();
    }

    public static void onWebDebugToggled(int a, long b, float c, boolean d) {
        HookRegistry.dispatch();
    }
}
