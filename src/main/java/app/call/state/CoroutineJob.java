/*
 * Value object holding one int, with equals and hashCode driven by that int alone.
 */
package app.call.state;

import app.util3.AppUtils;

public final class CoroutineJob {
    public final int value;

    public CoroutineJob(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoroutineJob)) return false;
        CoroutineJob that = (CoroutineJob) other;
        // Only the int matters, so two jobs built with 3 compare equal.
        return value == that.value;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int unchanged, so 3 hashes to 3.
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // AppUtils.unscramble supplies the label on every call; the int and a closing parenthesis
        // are appended.
        sb.append(AppUtils.unscramble("SLGeAvi=ufvEnpyoeecmnutmeedRxiikn(rt"));
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }
}
