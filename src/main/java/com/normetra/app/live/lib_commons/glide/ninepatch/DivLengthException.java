/*
 * An unchecked exception whose single constructor hands a message to RuntimeException.
 */
package com.normetra.app.live.lib_commons.glide.ninepatch;

public class DivLengthException extends RuntimeException {
    public DivLengthException(String s) {
        super(s);
    }
}
