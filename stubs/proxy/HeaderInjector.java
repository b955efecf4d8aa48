package proxy;

import java.util.Map;

/** Stand-in for AndroidVideoCache's hook: extra request headers for a source URL. */
public interface HeaderInjector {
    Map<String, String> addHeaders(String url);
}
