/*
 * Contract for deriving a cache key string from an upload payload.
 */
package app.download.info;

/** 缓存键生成器 */
public interface KeyGenerator {
    String generate(UploadPayload request);
}
