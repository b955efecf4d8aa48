/*
 * Wraps android.util.Log so that messages are written only while isDebug() holds, which needs
 * either PayRouter.Config.captureEnabled or the fixed tag's VERBOSE loggability. Each message
 * passes through String.valueOf, so a null message is logged as "null".
 */
package app.identity;

import android.util.Log;

import app.info.PayRouter;
import app.util3.AppUtils;

public final class Logger {
    /**
     * Level 2 is Log.VERBOSE. The check runs once when the class loads, so a later change to the
     * log property goes unseen until the process restarts.
     */
    public static final boolean DEBUG = Log.isLoggable(AppUtils.unscramble("NPy_a"), 2);

    public static boolean isDebug() {
        return PayRouter.Config.captureEnabled || DEBUG;
    }

    public static void error(LogTag tag, String msg) {
        if (isDebug()) {
            Log.e(tag.toString(), String.valueOf(msg));
        }
    }

    /**
     * Returns Log.d's result, or 0 when logging is off.
     */
    public static int debug(LogTag tag, String msg) {
        if (isDebug()) {
            return Log.d(tag.toString(), String.valueOf(msg));
        }
        return 0;
    }

    public static void info(LogTag tag, String msg) {
        if (isDebug()) {
            Log.i(tag.toString(), String.valueOf(msg));
        }
    }

    public static void warn(LogTag tag, String msg) {
        if (isDebug()) {
            Log.w(tag.toString(), String.valueOf(msg));
        }
    }

    public static final class LogTag {
        public final String tag;
        // Android log tags may be at most 23 characters including the prefix
        public static final int MAX_TAG_LENGTH = 23 - AppUtils.unscramble("NPy_a").length();

        @Override
        public final String toString() {
            return this.tag;
        }

        /**
         * Puts the fixed prefix before tag, cutting tag to MAX_TAG_LENGTH characters first; a tag
         * of exactly that length is kept whole.
         */
        public LogTag(String tag) {
            int maxLength = MAX_TAG_LENGTH;
            String shortTag = tag.length() - maxLength > 0 ? tag.substring(0, maxLength) : tag;
            this.tag = new StringBuilder().append(AppUtils.unscramble("NPy_a")).append(shortTag).toString();
        }
    }
}
