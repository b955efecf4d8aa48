/*
 * An Android Handler bound to a given Looper, carrying a thread name that only toString uses;
 * dispatch and scheduling pass straight through to Handler.
 */
package app.handler;

import Hashing.ListAppender;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.util3.AppUtils;

public final class NamedHandler extends Handler {
    /**
     * Used only as a label in toString; the Looper, not this name, decides which thread runs the
     * messages.
     */
    public final String threadName;

    public NamedHandler(String str, Looper looper) {
        super(looper);
        this.threadName = str;
    }

    @Override // android.os.Handler
    public final void dispatchMessage(Message message) {
        super.dispatchMessage(message);
    }

    @Override // android.os.Handler
    public final boolean sendMessageAtTime(Message message, long j) {
        return super.sendMessageAtTime(message, j);
    }

    @Override // android.os.Handler
    public final String toString() {
        // Joins a fixed prefix, the thread name and ") {}" through ListAppender.join.
        return ListAppender.join(new StringBuilder().append(AppUtils.unscramble("He(rn xalEd")), this.threadName, ") {}");
    }
}
