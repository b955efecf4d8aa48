package proxy;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for AndroidVideoCache's source info store: the content type that each source URL
 * answered with, so that its cached copy is served with the same type. Kept in memory.
 */
public class SourceInfoStorage {
    private final ConcurrentHashMap<String, String> mimeTypes = new ConcurrentHashMap<>();

    public void put(String url, String mime) {
        if (mime != null) {
            mimeTypes.put(url, mime);
        }
    }

    public String get(String url) {
        return mimeTypes.get(url);
    }
}
