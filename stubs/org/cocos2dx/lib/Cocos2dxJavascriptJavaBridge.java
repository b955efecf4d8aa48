package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's JavaScript bridge. The engine, a native runtime that no registry
 * serves, is not part of this build, so there is no script context: a script is logged and not run,
 * and no script yields a result.
 */
public final class Cocos2dxJavascriptJavaBridge {
    /** The native side that a script calls under a name. */
    public interface JsCallNativeInterface {
        void onCallNative(String message);

        void register();
    }

    private static final java.util.Map<String, JsCallNativeInterface> callNativeInterfaces =
            new java.util.concurrent.ConcurrentHashMap<>();

    private Cocos2dxJavascriptJavaBridge() {
    }

    /** Registers the native side under name; null removes it. */
    public static void setCallNativeInterface(String name, JsCallNativeInterface callNative) {
        if (callNative == null) {
            callNativeInterfaces.remove(name);
        } else {
            callNativeInterfaces.put(name, callNative);
        }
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
