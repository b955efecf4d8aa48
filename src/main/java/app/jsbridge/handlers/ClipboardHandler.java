/*
 * Implements a bridge command that returns the text of the first clipboard item to the JS caller
 * as a one-entry map. execute logs the call, reads the primary clip through the system
 * ClipboardManager, and wraps the text with ResponseUtil.success. Any exception becomes an error
 * response with code 20001 and the exception message.
 */
package app.jsbridge.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.normetra.lib.js_bridge.model.JsResponseBody;

import app.util3.AppUtils;
import app.json4.ResponseUtil;
import app.logging3.AppLogger;
import kotlin.coroutines.Continuation;
import kotlin.collections.MapsKt;
import script.JsCommand;
import trace.BridgeTrace;
import kotlin.Pair;

import java.util.Map;

/**
 * JS command: `getClipboard`.
 * <p>
 * Reads text content from the system clipboard.
 */
public final class ClipboardHandler implements JsCommand {

    public static final String NAME = "getClipboard";
    public static final ClipboardCompanion Companion = new ClipboardCompanion();
    /**
     * Used only to look up the clipboard system service in execute.
     */
    private final Context context;

    @Override
    public String name() {
        // The registered command name is produced at runtime by AppUtils.unscramble, not taken
        // from NAME.
        return AppUtils.unscramble("girldbCtpaeo");
    }

    public ClipboardHandler(final Context context) {
        this.context = context;
    }

    @Override
    public Object execute(
            final Map<String, ?> params,
            final Continuation<? super JsResponseBody> continuation
    ) {
        BridgeTrace.logCall("a2bcdf7ee", params, AppLogger.shared, "d8a59f9b");
        try {
            final String key = AppUtils.unscramble("text");
            final String text;
            // If the service lookup yields null, the next call throws, and the catch below turns
            // that into a 20001 error.
            final ClipboardManager clipboard = (ClipboardManager) context
                    .getSystemService(AppUtils.unscramble("coidrlbap"));
            final ClipData clip = clipboard.getPrimaryClip();
            // An empty clipboard, a clip with no items, or a first item with no text all fall back
            // to the default value instead of failing.
            if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
                text = clip.getItemAt(0).getText().toString();
            } else {
                text = AppUtils.unscramble("");
            }
            // The single-entry map pairs the unscrambled key with the text, and the second
            // argument to success is null.
            return ResponseUtil.success(
                    MapsKt.mapOf(new Pair<>(key, text)), null
            );
        } catch (final Exception e) {
            AppLogger.shared.e("d8a59f9b", "a5a2b0e8e" + e);
            return ResponseUtil.create(null, 20001, e.getMessage());
        }
    }

  public static final class ClipboardCompanion {}
}
