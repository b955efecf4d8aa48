/*
 * Sends technology-category analytics events. Each entry point logs the action and its parameters,
 * builds an EventParams with one fixed key/value pair, copies the caller's map in after that pair,
 * and calls build. reportWithLevel differs only in setting flag 1 before building, and reportPairs
 * turns its pairs into a map and goes through report.
 */
package analytics2;

import analytics.EventCategory;

import app.feedback.Logger;

import app.event.EventParams;

import java.util.Map;

import kotlin.Pair;


import app.util3.AppUtils;

public final class EventReporter {
    public static final String tag = "GE#".concat(AppUtils.unscramble("GntdSeteyalEo"));

    public static final void report(String str, Map map) {
        // An empty action name sends nothing and logs nothing.
        if (str.length() != 0) {
            Logger.instance.d(tag, "action -> " + str + " params -> " + map);
            EventParams params = new EventParams(str, EventCategory.TECHNOLOGY);
            params.put(AppUtils.unscramble("cver"), AppUtils.unscramble("19..11"));
            params.putAll(map);
            params.build();
        }
    }

    public static final void reportWithLevel(String str, Map map) {
        if (str.length() != 0) {
            Logger.instance.d(tag, "action -> " + str + " params -> " + map);
            EventParams params = new EventParams(str, EventCategory.TECHNOLOGY);
            params.put(AppUtils.unscramble("cver"), AppUtils.unscramble("19..11"));
            params.putAll(map);
            // The flag is set after the parameters are filled and before build, so it applies to
            // this one event.
            params.withFlags(1);
            params.build();
        }
    }

    public static void reportPairs(String str, Pair... pairs) {
        // Kotlin's mapOf keeps the value from the last pair when keys repeat, so a later pair
        // overrides an earlier one with the same key.
        report(str, kotlin.collections.MapsKt.mapOf(pairs));
    }
}
