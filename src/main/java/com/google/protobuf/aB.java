package com.google.protobuf;

import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * The error log of a failed call (RecentSessionsCallback, MicStateCleaner): the text, read through
 * AppUtils.unscramble, then the failure, logged as an error under the tag with the failure.
 */
public final class aB {
    private aB() {
    }

    public static void hW(String text, StringBuilder builder, Throwable failure, Logger2 logger, String tag) {
        builder.append(AppUtils.unscramble(text)).append(failure);
        logger.e(tag, builder.toString(), failure);
    }
}
