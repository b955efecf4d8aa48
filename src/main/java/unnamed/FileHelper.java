/*
 * Thin static wrappers for a file existence check, for turning a registry index into a handle, for
 * debug logging through a builder, and for string concatenation.
 */
package unnamed;

import handles.Handle;
import app.live.tabs.ProviderRegistry;
import util.AppUtils;
import wrappers.Wrapper;

import io.agora.base.internal.Logging;

import java.io.File;

/**
 * Static convenience helpers for file and registry operations
 */
public final class FileHelper {

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static <T> Handle<T> wrapRequest(ProviderRegistry registry, int index) {
        ProviderRegistry.ProviderFactory<T> factory = new ProviderRegistry.ProviderFactory<>(registry, index);
        return Wrapper.wrap(factory);
    }

    /**
     * The passed builder is changed in place; the unscrambled tag is appended before the value.
     */
    public static void logDebugInt(String tag, StringBuilder sb, int value, String component) {
        sb.append(AppUtils.unscramble(tag));
        sb.append(value);
        Logging.d(component, sb.toString());
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
