package svga;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the SVGA player's cache keys (an animation renderer that no registry serves): the
 * key of a name is the hex MD5 of its UTF-8 bytes.
 */
public final class SvgaKeys {
    private SvgaKeys() {
    }

    public static String cacheKey(String name) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(name.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
