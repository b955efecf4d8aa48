package hooks.ui;

import hooks.HookRegistry;

/** The debug rows' UI hooks; each call runs the callback that HookRegistry holds. */
public final class UiHooks {
    private UiHooks() {
    }

    public static void onAnalyticsReenabled(String first, String second, int a, int b, int c, long d) {
        HookRegistry.dispatch();
    }

    public static void onAnalyticsToggled(long a, long b, float c, long d, String text, double e) {
        HookRegistry.dispatch();
    }

    public static void onRowToggled(double a, double b, boolean c, int d, String text, double e) {
        HookRegistry.dispatch();
    }

    public static void onTelemetryReenabled(float a, String text, long b) {
        HookRegistry.dispatch();
    }

    public static void onTelemetryToggled(double a, boolean b) {
        HookRegistry.dispatch();
    }

    public static void onWebDebugReenabled(int a) {
        HookRegistry.dispatch();
    }
}
