/*
 * Final JsBridge built from an Android Context and a ScriptEvaluator, adding nothing to its base
 * class.
 */
package app.bridge7;

import android.content.Context;

import script.ScriptEvaluator;

public final class WebBridge extends JsBridge {
    public WebBridge(Context context, ScriptEvaluator evaluator) {
        super(context, evaluator);
    }
}
