/*
 * Receives the string that evaluateJavascript returns for the script and logs it under the host
 * bridge's name after a fixed prefix.
 */
package app.gamesession;

import android.webkit.ValueCallback;

import Hashing.ListAppender;

import app.util3.Logger2;

/**
 * 把 evaluateJavascript 的返回值写日志。
 */
public final class EvalResultLogger implements ValueCallback<String> {

    public final YomiWebBridge host;

    public EvalResultLogger(YomiWebBridge host) {
        this.host = host;
    }

    @Override
    public void onReceiveValue(String value) {
        Logger2.INSTANCE.d(host.name, ListAppender.append("cwttp U leraalela ldsp", new StringBuilder(), value));
    }

}
