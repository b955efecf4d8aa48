package proxy;

/** Stand-in for AndroidVideoCache's naming rule: the cache file name of a source URL. */
public interface FileNameGenerator {
    String generate(String url);
}
