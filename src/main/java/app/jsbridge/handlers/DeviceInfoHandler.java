/*
 * Implements a bridge command that returns the device parameter map built by
 * DeviceInfo.instance.buildParamsWithConfig. execute logs the call and passes the map straight to
 * ResponseUtil.success. If building the map throws, the exception is logged and reported as an
 * error response with code 20001 and its message.
 */
package app.jsbridge.handlers;

import com.normetra.lib.js_bridge.model.JsResponseBody;

import app.util3.AppUtils;
import app.json4.ResponseUtil;
import app.logging3.AppLogger;
import app.analytics6.DeviceInfo;
import kotlin.coroutines.Continuation;
import script.JsCommand;
import trace.BridgeTrace;

import java.util.Map;

/**
 * JS command: `getDeviceInfo`.
 * <p>
 * Returns the result of DeviceInfo.instance.buildParamsWithConfig().
 */
public final class DeviceInfoHandler implements JsCommand {

    public static final DeviceInfoCompanion Companion = new DeviceInfoCompanion();
    public static final String NAME = "getDeviceInfo";

    @Override
    public String name() {
        return AppUtils.unscramble("gvnDIeoecftie");
    }

    @Override
    public Object execute(
            final Map<String, ?> params,
            final Continuation<? super JsResponseBody> continuation
    ) {
        BridgeTrace.logCall("1ffd701548", params, AppLogger.shared, "596170c190f");
        try {
            // Returned unchanged, so the keys and values seen by JS are exactly what the builder
            // produced.
            final Map<String, String> data = DeviceInfo.instance.buildParamsWithConfig();
            return ResponseUtil.success(data, null);
        } catch (final Exception e) {
            AppLogger.shared.e("596170c190f", "c859615f661" + e);
            return ResponseUtil.create(null, 20001, e.getMessage());
        }
    }

  public static final class DeviceInfoCompanion {}
}
