/*
 * Implements a bridge command that forwards an analytics event named by JS, with its parameters,
 * to Analytics. execute reads the event name and an optional parameter map and validates both. It
 * then copies the non-null parameter values as strings into an insertion-ordered map and hands
 * them to the EventParams object from Analytics.event. Invalid input and thrown exceptions return
 * an error response with code 20001.
 */
package app.jsbridge.handlers;

import com.normetra.lib.js_bridge.model.JsResponseBody;

import app.util3.AppUtils;
import app.json4.ResponseUtil;
import app.logging3.AppLogger;
import app.event.EventParams;
import kotlin.coroutines.Continuation;
import errors.ParamErrors;
import kotlin.collections.MapsKt;
import app.analytics.Analytics;
import script.JsCommand;
import trace.BridgeTrace;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * JS command: `reportEvent`.
 * <p>
 * Sends an analytics event with dynamic event name and parameters.
 */
public final class ReportEventHandler implements JsCommand {

    public static final ReportEventCompanion Companion = new ReportEventCompanion();
    public static final String NAME = "reportEvent";

    @Override
    public String name() {
        return AppUtils.unscramble("rttEpneervo");
    }

    @Override
    public Object execute(final Map<String, ?> params, final Continuation<? super JsResponseBody> continuation
    ) {
        BridgeTrace.logCall("c859615f661", params, AppLogger.shared, "202bc31e406");
        try {
            final Object rawEvent = params != null ? params.get(AppUtils.unscramble("anciot")) : null;
            // A non-String or absent name falls back to the default, and the length check below
            // then decides whether it counts as missing.
            String event = (rawEvent instanceof String) ? (String) rawEvent : null;
            if (event == null) {
                event = AppUtils.unscramble("");
            }

            Map rawParams;
            try {
                // A present value that is not a Map fails this cast, so it is reported as invalid
                // even before the event name is checked.
                rawParams = (Map) (params != null ? params.get(AppUtils.unscramble("paamr")) : null);
                if (rawParams == null) {
                    // An absent map is treated as no parameters rather than as an error.
                    rawParams = MapsKt.emptyMap();
                }
            } catch (Exception e) {
                return ResponseUtil.create(null, 20001, ParamErrors.invalid(AppUtils.unscramble("paamr")));
            }

            // Validate event name
            if (event.length() == 0) {
                return ResponseUtil.create(null, 20001, ParamErrors.missing(AppUtils.unscramble("anciot")));
            }

            final EventParams trackedEvent = Analytics.event(event);

            // Build event params, skipping null values
            final Map eventParams = new LinkedHashMap<>();
            if (rawParams instanceof Map) {
                for (final Map.Entry<?, ?> entry : ((Map<?, ?>) rawParams).entrySet()) {
                    if (entry.getValue() != null) {
                        // Values are converted with String.valueOf and null values are dropped;
                        // for example {count: 3, ref: null} becomes {count: "3"}, in the source
                        // order.
                        eventParams.put(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }

            // Hand the event to analytics
            final EventParams evParams = trackedEvent;
            // Parameters are added, flags are set to 0, and build is called, in that order, on the
            // object from Analytics.event.
            evParams.putAll(eventParams);
            evParams.withFlags(0);
            evParams.build();

            return ResponseUtil.success(null, null);
        } catch (final Exception e) {
            AppLogger.shared.e("202bc31e406", "03514" + e);
            return ResponseUtil.create(null, 20001, e.getMessage());
        }
    }

  public static final class ReportEventCompanion {}
}
