/*
 * Runs one of four cleanup actions when a dialog is dismissed, chosen by the kind code given at
 * construction. target is cast to the type that kind expects, so the pair must match or onDismiss
 * throws ClassCastException.
 */
package com.normetra.app.live.internal.dialog;

import android.content.DialogInterface;

import com.normetra.app.live.lib_commons.base.BaseWebView;

import app.call3.BaseCallActivity2;
import app.util3.Logger2;
import app.util3.StringDecoder2;

public final class CleanupOnDismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public CleanupOnDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            // Kind 0 removes a JavaScript interface from a web view. Only this kind tolerates a
            // null target, and any exception from the removal is only logged.
            case 0: {
                BaseWebView webView = (BaseWebView) target;
                if (webView != null) {
                    try {
                        webView.removeJavascriptInterface(StringDecoder2.unscramble("DgitnsaJ"));
                    } catch (Exception e) {
                        Logger2.INSTANCE.d(StringDecoder2.unscramble("xolgs-h"), StringDecoder2.unscramble("reifeje savr etnco m") + e);
                    }
                }
                break;
            }
            case 1: {
                // Kind 1 runs an arbitrary callback whose return value is ignored.
                kotlin.jvm.functions.Function0<?> body = (kotlin.jvm.functions.Function0<?>) target;
                body.invoke();
                break;
            }
            case 2: {
                // Kind 2 cancels a coroutine Job without giving a cause.
                kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) target;
                job.cancel(null);
                break;
            }
            // Any other kind, negative values included, sets the activity's permissionDialog field
            // to null.
            default: {
                BaseCallActivity2 ctx = (BaseCallActivity2) target;
                ctx.permissionDialog = null;
                break;
            }
        }
    }
}
