/*
 * Concrete JsBridge that only passes a context and a script evaluator to its parent constructor.
 */
package app.jsbridge;

import android.content.Context;

import app.bridge7.JsBridge;

import script.ScriptEvaluator;

public final class ContextBridge extends JsBridge {
    public ContextBridge(Context context, ScriptEvaluator evaluator) {
        super(context, evaluator);
    }
}
