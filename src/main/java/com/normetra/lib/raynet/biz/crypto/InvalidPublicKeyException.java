/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.normetra.lib.raynet.biz.crypto;

public final class InvalidPublicKeyException extends RuntimeException {
    public InvalidPublicKeyException(String message) {
        super(message);
    }
}
