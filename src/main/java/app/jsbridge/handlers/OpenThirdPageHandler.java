/*
 * Implements a bridge command that launches activities for up to two URLs taken from the params, a
 * primary and a backup. When both are absent or empty it returns an error response with code
 * 20001. Otherwise it tries the primary and then the backup, each on its own, so both may be
 * launched. A URL with no handling activity is only logged, and the command still returns success.
 */
package app.jsbridge.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.normetra.lib.js_bridge.model.JsResponseBody;

import app.util3.AppUtils;
import app.json4.ResponseUtil;
import app.logging3.AppLogger;
import kotlin.coroutines.Continuation;
import script.JsCommand;
import trace.BridgeTrace;

import java.util.Map;

/**
 * JS command: `openThirdPage`.
 * <p>
 * Starts an activity for each of the two URLs given in the params.
 * The first URL is only opened if an activity can handle it.
 */
public final class OpenThirdPageHandler implements JsCommand {

    public static final OpenThirdPageCompanion Companion = new OpenThirdPageCompanion();
    public static final String NAME = "openThirdPage";
    private final Context context;

    @Override
    public String name() {
        return AppUtils.unscramble("ohanPTedrgeip");
    }

    public OpenThirdPageHandler(final Context context) {
        this.context = context;
    }

    @Override
    public Object execute(
            final Map<String, ?> params,
            final Continuation<? super JsResponseBody> continuation
    ) {
        BridgeTrace.logCall("d0e79a9a", params, AppLogger.shared, "a4acbf8d8");

        final Object rawPrimary = params != null ? params.get(AppUtils.unscramble("anikpLp")) : null;
        // Any non-null value is converted with toString, so non-String params are accepted too.
        final String primaryUrl = rawPrimary != null ? rawPrimary.toString() : null;
        final Object rawBackup = params != null ? params.get(AppUtils.unscramble("wnikbLe")) : null;
        final String backupUrl = rawBackup != null ? rawBackup.toString() : null;

        if ((primaryUrl == null || primaryUrl.isEmpty()) && (backupUrl == null || backupUrl.isEmpty())) {
            return ResponseUtil.create(null, 20001, AppUtils.unscramble("an iatep bc pienepw mo tLbr kkLnoyn"));
        }

        // Open primary URL
        if (primaryUrl != null && !primaryUrl.isEmpty()) {
            final Intent intent = new Intent(AppUtils.unscramble("aitanWdniE..VocneItr.odnti"), Uri.parse(primaryUrl));
            // The primary is started only when the package manager resolves a handling activity.
            // Otherwise three error lines are logged and nothing is thrown.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                AppLogger.shared.e("a4acbf8d8", "aa5233088c2");
                AppLogger.shared.e("a4acbf8d8", "43067d5" + primaryUrl + "37c251f5f");
                AppLogger.shared.e("a4acbf8d8", "aa5233088c2");
            }
        }

        // Open backup URL
        if (backupUrl != null && !backupUrl.isEmpty()) {
            // The backup skips the resolve check and instead catches ActivityNotFoundException
            // from startActivity.
            final Intent backupIntent = new Intent(AppUtils.unscramble("aitanWdniE..VocneItr.odnti"), Uri.parse(backupUrl));
            try {
                // Only ActivityNotFoundException is caught. Other exceptions from either launch
                // propagate out of execute, because this method has no outer catch.
                context.startActivity(backupIntent);
            } catch (ActivityNotFoundException e) {
                AppLogger.shared.e("a4acbf8d8", "aa5233088c2");
                AppLogger.shared.e("a4acbf8d8", "43067d5" + backupUrl + "37c251f5f");
                AppLogger.shared.e("a4acbf8d8", "aa5233088c2");
            }
        }

        // Returned even when neither URL could be opened.
        return ResponseUtil.success(null, null);
    }

  public static final class OpenThirdPageCompanion {}
}
