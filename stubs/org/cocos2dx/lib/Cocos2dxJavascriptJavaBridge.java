package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's JavaScript bridge. The engine, a native runtime that no registry
 * serves, is not part of this build, so there is no script context: a script is logged and not run,
 * and no script yields a result.
 */
public final class Cocos2dxJavascriptJavaBridge {
    private Cocos2dxJavascriptJavaBridge() {
    }

    public static int evalString(String script) {
        Log.w("Cocos2dxJavascriptJavaBridge", "no Cocos runtime; script of " + (script == null ? 0 : script.length()) + " chars not run");
        return 0;
    }

    /** Null: without the runtime no script produces a value. */
    public static String evalStringWithResult(String script) {
        evalString(script);
        return null;
    }
}
