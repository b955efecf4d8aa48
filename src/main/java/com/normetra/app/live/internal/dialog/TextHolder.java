/*
 * Immutable wrapper for one string set at construction.
 */
package com.normetra.app.live.internal.dialog;

public final class TextHolder {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
