/*
 * Immutable pair of strings. The no-argument form fills both from the same AppUtils.unscramble
 * call.
 */
package app.pagination;

import app.util3.AppUtils;

public final class StringPair {

    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public StringPair() {
        this(AppUtils.unscramble(""), AppUtils.unscramble(""));
    }
}
