/*
 * Forwards script-to-native calls and registration to the JsBridge held by the GameBridge's
 * listener, and does nothing when no listener is set.
 */
package app.bridge5;

import app.bridge7.JsBridge;
import app.jsbridge.NativeBridgeManager;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public final class JsNativeBridge implements Cocos2dxJavascriptJavaBridge.JsCallNativeInterface {
    public final GameBridge engine;

    public JsNativeBridge(GameBridge gameBridge) {
        this.engine = gameBridge;
    }

    @Override
    public final void onCallNative(String str) {
        NativeBridgeManager bridgeListener = this.engine.bridgeListener;
        if (bridgeListener != null) {
            JsBridge jsBridge = bridgeListener.getGameEngine();
            // A non-null message goes to handleMessage; a null one triggers callNative with no
            // arguments.
            if (str != null) {
                jsBridge.handleMessage(str);
            } else {
                jsBridge.callNative();
            }
        }
    }

    @Override
    public final void register() {
        NativeBridgeManager bridgeListener = this.engine.bridgeListener;
        if (bridgeListener != null) {
            bridgeListener.getGameEngine().register();
        }
    }
}
