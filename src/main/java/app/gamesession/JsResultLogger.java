/*
 * Logs the value returned by evaluateJavascript under the host bridge's name, after a fixed prefix
 * joined by ListJoiner. It differs from EvalResultLogger only in its prefix and joiner.
 */
package app.gamesession;

import android.webkit.ValueCallback;

import app.camera.dispatch.ListJoiner;

import app.util3.Logger2;

/**
 * 把 evaluateJavascript 的返回值写日志。
 */
public final class JsResultLogger implements ValueCallback<String> {

    public final YomiWebBridge host;

    public JsResultLogger(YomiWebBridge host) {
        this.host = host;
    }

    @Override
    public void onReceiveValue(String value) {
        Logger2.INSTANCE.d(host.name, ListJoiner.join("coomp l lFrpalena eGsd", new StringBuilder(), value));
    }

}
