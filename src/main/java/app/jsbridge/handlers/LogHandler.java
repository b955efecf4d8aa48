/*
 * Implements a bridge command that writes a message from JS into AppLogger at a level chosen by
 * the caller. execute reads the level, tag and message params, builds the tag used for logging,
 * validates the level and then the message, and picks a logger method from the level string. A
 * write returns an empty success response. A missing param, an unknown level or a thrown exception
 * each returns an error response with code 20001.
 */
package app.jsbridge.handlers;

import com.normetra.lib.js_bridge.model.JsResponseBody;

import app.util3.AppUtils;
import app.json4.ResponseUtil;
import app.logging3.AppLogger;
import kotlin.coroutines.Continuation;
import errors.ParamErrors;
import script.JsCommand;
import trace.BridgeTrace;

import java.util.Map;

/**
 * JS command: `log`.
 * <p>
 * Writes a JS-side log message to AppLogger at the requested level.
 */
public final class LogHandler implements JsCommand {

    public static final LogCompanion Companion = new LogCompanion();
    private static final String NAME = "log";
    /**
     * Used as the trace tag for the call log only; the JS message itself is written under
     * effectiveTag.
     */
    private final String TAG = LogHandler.class.getSimpleName();

    @Override
    public String name() {
        return AppUtils.unscramble("lgo");
    }

    @Override
    public Object execute(
            final Map<String, ?> params,
            final Continuation<? super JsResponseBody> continuation
    ) {
        BridgeTrace.logCall("bf987", params, AppLogger.shared, TAG);
        try {
            // Each param is accepted only if it is a String. A null map, an absent key or a
            // non-String value all fall back to the unscrambled default.
            final Object rawLevel = params != null ? params.get(AppUtils.unscramble("leelv")) : null;
            String level = (rawLevel instanceof String) ? (String) rawLevel : null;
            if (level == null) {
                level = AppUtils.unscramble("");
            }
            final Object rawTag = params != null ? params.get(AppUtils.unscramble("tga")) : null;
            String tag = (rawTag instanceof String) ? (String) rawTag : null;
            if (tag == null) {
                tag = AppUtils.unscramble("");
            }
            final Object rawMessage = params != null ? params.get(AppUtils.unscramble("mgs")) : null;
            String message = (rawMessage instanceof String) ? (String) rawMessage : null;
            if (message == null) {
                message = AppUtils.unscramble("");
            }

            // A non-empty caller tag is appended to a fixed prefix, so every such tag starts with
            // that prefix. An empty tag uses a separate fixed tag on its own.
            final String effectiveTag = tag.length() == 0
                    ? AppUtils.unscramble("JS")
                    : AppUtils.unscramble("J-S").concat(tag);

            // The level is checked before the message, so when both are empty only the level is
            // reported as missing.
            if (level.length() == 0) {
                return ResponseUtil.create(null, 20001, ParamErrors.missing(AppUtils.unscramble("leelv")));
            }
            if (message.length() == 0) {
                return ResponseUtil.create(null, 20001, ParamErrors.missing(AppUtils.unscramble("mgs")));
            }

            // Dispatch is first on hashCode and then confirmed with equals, so a different string
            // that shares a hash hits break and reaches the error response below. The ten accepted
            // level strings map in pairs onto the five logger methods d, i, e, v and w.
            switch (level.hashCode()) {
                // Each case returns as soon as the message is written; its break only runs when
                // equals fails.
                case 100: if (level.equals(AppUtils.unscramble("d"))) {
                    AppLogger.shared.d(effectiveTag, message);
                    return ResponseUtil.success(null, null);
                }
                break;
                case 3237038: if (level.equals(AppUtils.unscramble("info"))) {
                    AppLogger.shared.i(effectiveTag, message);
                    return ResponseUtil.success(null, null);
                }
                break;
                case 95458899: if (level.equals(AppUtils.unscramble("deugb"))) {
                    AppLogger.shared.d(effectiveTag, message);
                    return ResponseUtil.success(null, null);
                }
                break;
                case 96784904: if (level.equals(AppUtils.unscramble("erorr"))) {
                    AppLogger.shared.e(effectiveTag, message);
                    return ResponseUtil.success(null, null);
                }
                break;
                case 118: if (level.equals(AppUtils.unscramble("v"))) {
                    AppLogger.shared.v(effectiveTag, message);
                    return ResponseUtil.success(null, null);
                }
                break;
                case 101: if (level.equals(AppUtils.unscramble("e"))) {
                    AppLogger.shared.e(effectiveTag, message);
                    return ResponseUtil.success(null, null);
                }
                break;
                case 105: if (level.equals(AppUtils.unscramble("i"))) {
                    AppLogger.shared.i(effectiveTag, message);
                    return ResponseUtil.success(null, null);
                }
                break;
                case 119: if (level.equals(AppUtils.unscramble("w"))) {
                    AppLogger.shared.w(effectiveTag, message);
                    return ResponseUtil.success(null, null);
                }
                break;
                case 351107458: if (level.equals(AppUtils.unscramble("vsoerbe"))) {
                    AppLogger.shared.v(effectiveTag, message);
                    return ResponseUtil.success(null, null);
                }
                break;
                case 1124446108: if (level.equals(AppUtils.unscramble("wnigrna"))) {
                    AppLogger.shared.w(effectiveTag, message);
                    return ResponseUtil.success(null, null);
                }
                break;
            }
            // Reached for any level that matched no case, including a hash match that failed
            // equals.
            return ResponseUtil.create(
                    null, 20001,
                    AppUtils.unscramble("\"ls o\"\"\"\"\"\" ev, \"ebf\",emn \"ee,w  iudl\"v\" o  t,")
            );
        } catch (final Exception e) {
            // Failures here are returned with the exception message but, unlike the error paths
            // above, are not logged.
            return ResponseUtil.create(null, 20001, e.getMessage());
        }
    }

  public static final class LogCompanion {}
}
