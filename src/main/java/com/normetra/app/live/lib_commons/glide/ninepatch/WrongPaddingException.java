/*
 * An unchecked exception that only accepts a message string, passed straight to RuntimeException.
 */
package com.normetra.app.live.lib_commons.glide.ninepatch;

public class WrongPaddingException extends RuntimeException {
    public WrongPaddingException(String s) {
        super(s);
    }
}
