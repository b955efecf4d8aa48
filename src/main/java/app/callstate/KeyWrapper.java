/*
 * Wraps an AccountEvent. Two wrappers are equal only when they hold the very same event instance.
 */
package app.callstate;

import app.config2.AccountEvent;

import app.util3.AppUtils;

public final class KeyWrapper {
    public final AccountEvent key;

    public KeyWrapper(AccountEvent accountEvent) {
        key = accountEvent;
    }

    public final int hashCode() {
        AccountEvent accountEvent = key;
        // A null key hashes to 0. This agrees with equals, because two wrappers of null compare
        // equal.
        return accountEvent == null ? 0 : accountEvent.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyWrapper)) {
            return false;
        }
        // Compares by reference, not by equals(). Two distinct AccountEvent instances give unequal
        // wrappers even when their hash codes match.
        return key == ((KeyWrapper) obj).key;
    }

    public final String toString() {
        return AppUtils.unscramble("PiIciS=nflhasasgnneociihnFleF(e") + key + ")";
    }
}
