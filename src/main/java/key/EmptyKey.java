/*
 * Provides one shared Key instance whose digest update writes no bytes, so it adds nothing to any
 * digest it is given.
 */
package key;

import cache.Key;

import app.util3.AppUtils;

import java.security.MessageDigest;

/**
 * A key that adds nothing to the digest.
 */
public final class EmptyKey implements Key {
    public static final EmptyKey EMPTY = new EmptyKey();
    
    @Override
    public final String toString() {
        return AppUtils.unscramble("EStpnmayertgui");
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }
}
