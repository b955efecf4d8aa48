/*
 * Adds one parameter to an analytics event, with its value chosen by
 * CommonHelpers.isInterviewee(); both the key and the value pass through AppUtils.unscramble.
 */
package com.normetra.app.live.internal.dialog;

import app.analytics2.EventBuilder;
import app.support.CommonHelpers;
import app.util3.AppUtils;

public final class AccountTypeReporter {
    public long lastTimestamp;

    public static void reportAccountType(EventBuilder eventBuilder) {
        eventBuilder.putParam(AppUtils.unscramble("uteeps_yr"), AppUtils.unscramble(CommonHelpers.isInterviewee() ? "arnhoc" : "user"));
    }
}
