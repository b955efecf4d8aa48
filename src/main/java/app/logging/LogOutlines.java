package app.logging;

import app.util3.Logger2;

/**
 * A log line finished with a number: the number is appended to the text built so far, and the
 * line is written under the tag.
 */
public final class LogOutlines {
    private LogOutlines() {
    }

    public static void appendIntAndLog(StringBuilder builder, int value, String tag) {
        Logger2.w(tag, builder.append(value).toString());
    }
}
