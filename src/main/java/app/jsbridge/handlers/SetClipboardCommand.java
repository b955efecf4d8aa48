/*
 * Bridge command that places a text argument on the system clipboard as a plain-text clip. It
 * answers synchronously, without suspending. The reply is a success body, or code 20001 for
 * missing text or any exception along the way.
 */
package app.jsbridge.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.normetra.lib.js_bridge.model.JsResponseBody;

import app.json4.ResponseUtil;
import app.logging3.AppLogger;
import app.util3.AppUtils;

import kotlin.coroutines.Continuation;

import trace.BridgeTrace;

import errors.ParamErrors;

import script.JsCommand;

import java.util.Map;

public final class SetClipboardCommand implements JsCommand
{
    public static final String NAME = "setClipboard";
    public static final Companion Companion = new Companion();
    private final Context context;

    public SetClipboardCommand(final Context context) {
        super();
        this.context = context;
    }

    @Override
    public final String name() {
        return AppUtils.unscramble("sirldbCtpaeo");
    }

    @Override
    public final Object execute(final Map<String, ? extends Object> map, final Continuation<? super JsResponseBody> completion) {
        BridgeTrace.logCall("c859615f661", map, AppLogger.shared, "1a2a3464f");
        try {
            Object value;
            // A null map, a missing value or a non-String value counts as missing text; an empty
            // string is still copied.
            if (map != null) {
                value = map.get(AppUtils.unscramble("text"));
            }
            else {
                value = null;
            }
            String text;
            if (value instanceof String) {
                text = (String) value;
            }
            else {
                text = null;
            }
            if (text == null) {
                return ResponseUtil.create(null, 20001, ParamErrors.missing(AppUtils.unscramble("text")));
            }
            ((ClipboardManager) this.context.getSystemService(AppUtils.unscramble("coidrlbap")))
                    .setPrimaryClip(ClipData.newPlainText(AppUtils.unscramble("Cdt pxeoeTi"), text));
            // Reached only after the clip was set. A null clipboard service throws
            // NullPointerException first, and that lands in the catch.
            return ResponseUtil.success(null, null);
        }
        catch (Exception e) {
            AppLogger.shared.e("1a2a3464f", "03514" + e);
            // Failures reuse code 20001, the same code as a missing argument, with the exception's
            // message.
            return ResponseUtil.create(null, 20001, e.getMessage());
        }
    }

    public static final class Companion
    {
    }
}
