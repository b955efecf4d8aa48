/*
 * Value object wrapping one boolean, compared and hashed by that flag alone, so only two distinct
 * instances exist by equality.
 */
package app.call.state;

import app.util3.AppUtils;

public final class BooleanProvider {
    public final boolean value;

    public BooleanProvider(boolean value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BooleanProvider)) return false;
        BooleanProvider that = (BooleanProvider) other;
        return value == that.value;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so only these two hashes ever
        // occur.
        return Boolean.hashCode(value);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The label is rebuilt by AppUtils.unscramble each call, then the flag and a closing
        // parenthesis follow.
        sb.append(AppUtils.unscramble("Ervd=EnuetaEgetbesg(g"));
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }
}
