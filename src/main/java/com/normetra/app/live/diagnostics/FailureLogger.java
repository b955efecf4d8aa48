/*
 * Failure callback for Play Services tasks. onFailure logs an error through Logger2 under a tag
 * made from a fixed prefix and SmsCodePresenter.TAG, and the exception itself is left out of the
 * message.
 */
package com.normetra.app.live.diagnostics;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import app.log.Logger;
import app.util3.Logger2;
import app.util3.AppUtils;

import app.login2.SmsCodePresenter;

public final class FailureLogger implements OnFailureListener {

    /**
     * The message comes first and the tag second: s2 becomes the logcat tag and s goes through
     * AppUtils.unscramble as the message. Returns the wall-clock time in milliseconds, read after
     * logging.
     */
    public static long logAndTimestamp(String s, String s2) {
        Log.d(s2, AppUtils.unscramble(s));
        return System.currentTimeMillis();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        String message = AppUtils.unscramble("toika .F lsna");
        String tag = SmsCodePresenter.TAG;
        Logger.Companion companion = Logger.Companion;
        Logger2.INSTANCE.e(AppUtils.unscramble("U_M") + tag, message);
    }
}
