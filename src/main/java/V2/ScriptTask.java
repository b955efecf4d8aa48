package V2;

import app.gamesession.JoyGameWebBridge;

/**
 * Posted to a web game's WebView by JoyGameWebBridge.sendEvent (kind 5): loads the given
 * javascript: URL into the bridge's WebView on the UI thread.
 */
public final class ScriptTask implements Runnable {
    public final int kind;
    public final JoyGameWebBridge bridge;
    public final String script;

    public ScriptTask(int kind, JoyGameWebBridge bridge, String script) {
        this.kind = kind;
        this.bridge = bridge;
        this.script = script;
    }

    @Override
    public void run() {
        bridge.webView.loadUrl(script);
    }
}
