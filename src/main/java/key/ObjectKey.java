/*
 * Wraps a single non-null object as a cache Key. Equality and the hash code both come from the
 * wrapped value, and the digest receives the bytes of the value's toString in Key.CHARSET.
 */
package key;

import app.live.dispatch.DiagnosticsInitializer;

import app.events.CommonUtils;

import cache.Key;

import app.util3.AppUtils;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    public final Object value;
    public ObjectKey(Object value) {
        // Null is rejected here because equals, hashCode and updateDigest all dereference the
        // value.
        CommonUtils.requireNonNullDefault(value);
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ObjectKey) {
            ObjectKey otherKey = (ObjectKey) other;
            return this.value.equals(otherKey.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder string = new StringBuilder().append(AppUtils.unscramble("Ototcbby={ecejejK"));
        return DiagnosticsInitializer.appendCharAndGet(string, value, '}');
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Two keys whose values differ but print alike feed identical bytes to the digest.
        messageDigest.update(value.toString().getBytes(Key.CHARSET));
    }
}
