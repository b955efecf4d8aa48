/*
 * Checked exception whose message is a fixed string passed through AppUtils.unscramble.
 */
package com.normetra.app.live.core.service.account;

import app.util3.AppUtils;

public final class NotLoginException extends Exception {
    public NotLoginException() {
        super(AppUtils.unscramble("Gosotti  n otew eshnnol .iiglgius"));
    }
}
