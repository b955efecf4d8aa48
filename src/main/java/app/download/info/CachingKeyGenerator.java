/*
 * Turns an upload payload into a cache key. The payload's uuid is used, or its url when the uuid
 * is null; that string is UTF-8 encoded, MD5-hashed and hex-encoded. Each result is kept in a map
 * so a repeated key skips the hashing.
 */
package app.download.info;

import app.ralratia.HexUtil;

import java.nio.charset.Charset;
import java.util.HashMap;

/** 缓存键生成器 */
public final class CachingKeyGenerator implements KeyGenerator {

    public final HashMap<String, String> cache = new HashMap<>();

    @Override
    public final String generate(UploadPayload uploadPayload) {
        String key = uploadPayload.getUuid();
        if (key == null) {
            key = uploadPayload.getUrl();
        }

        HashMap<String, String> cache = this.cache;
        String value = cache.get(key);
        if (value == null) {
            char[] hexDigits = HexUtil.HEX_DIGITS;
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] bytes = key.getBytes(charset);
            value = HexUtil.toHex(app.util.AppUtils.md5Bytes(bytes));
            cache.put(key, value);
        }

        return value;
    }
}
