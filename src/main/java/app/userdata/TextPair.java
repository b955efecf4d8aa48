/*
 * Both fields are final and are assigned only in the two-argument constructor, which the
 * one-argument form delegates to.
 */
package app.userdata;

import app.util3.AppUtils;

/**
 * Immutable pair of strings.
 */
public final class TextPair {

    public final String first;

    public final String second;

    public TextPair(String str) {
        this(str, AppUtils.unscramble(""));
    }

    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
