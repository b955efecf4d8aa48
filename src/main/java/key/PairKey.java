/*
 * Combines an int signature with another Glide Key, and uses both in equality, in the hash code
 * and in the disk-cache digest.
 */
package key;

import com.bumptech.glide.load.Key;

import util.Hashing;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class PairKey implements Key {
   
    public final int signature;
    public final Key key;
    public PairKey(int signature, Key key) {
        this.signature = signature;
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        PairKey pairKey;
        boolean result;
        if (result = other instanceof PairKey) {
            pairKey = (PairKey) other;
            // Keys are equal only when the signatures match and the wrapped keys are equal.
            result = this.signature == pairKey.signature && this.key.equals(pairKey.key);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        Key key = this.key;
        return Hashing.combineHashCodes(this.signature, key);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // The wrapped key's bytes go in first, then the signature as four big-endian bytes, which
        // is ByteBuffer's default order; for example, signature 1 appends 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.signature).array());
    }
}
