/*
 * Value object holding one int, with equals and hashCode based on that int alone.
 */
package app.call.state;

import app.util3.AppUtils;

public final class StringDecoder {
    public final int value;

    public StringDecoder(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StringDecoder)) return false;
        StringDecoder that = (StringDecoder) other;
        // Only the int is compared, so two instances built with 4 are equal.
        return value == that.value;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int unchanged, so 4 hashes to 4.
        return Integer.hashCode(value);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // AppUtils.unscramble builds the label on each call; the int and a closing parenthesis are
        // appended.
        sb.append(AppUtils.unscramble("RshevseeoitihSecAcpre=repf(necEn"));
        sb.append(value);
        sb.append(')');
        return sb.toString();
    }
}
