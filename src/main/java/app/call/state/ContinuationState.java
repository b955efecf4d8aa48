/*
 * Value object wrapping one int, compared and hashed by that int. The no-argument constructor
 * delegates to the int constructor with 0, so new ContinuationState() equals new
 * ContinuationState(0) and both hash to 0.
 */
package app.call.state;

import app.util3.AppUtils;

public final class ContinuationState {

    public final int value;

    /**
     * Defaults value to 0 by chaining to the int constructor.
     */
    public ContinuationState() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContinuationState)) return false;
        ContinuationState that = (ContinuationState) other;
        return value == that.value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Label text is produced by AppUtils.unscramble each time, then the int and a closing
        // parenthesis.
        sb.append(AppUtils.unscramble("RsevsibeTnwahnhTLevrt=aeEfLoev(i"));
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }

    public ContinuationState(int value) {
        this.value = value;
    }
}
