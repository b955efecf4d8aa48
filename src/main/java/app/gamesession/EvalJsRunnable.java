/*
 * YomiWebBridge.sendEvent posts this through webView.post, so run executes on the UI thread. It
 * builds a script by appending callbackId and ")" to a decoded prefix, logs it under the host's
 * name, and evaluates it, with EvalResultLogger receiving the result.
 */
package app.gamesession;


import Hashing.ListAppender;

import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * 在 WebView 中执行带 callbackId 的脚本，并把返回值交给 {@link EvalResultLogger}。
 */
public final class EvalJsRunnable implements Runnable {

    public final int callbackId;
    public final YomiWebBridge host;

    public EvalJsRunnable(int callbackId, YomiWebBridge host) {
        this.callbackId = callbackId;
        this.host = host;
    }

    @Override
    public void run() {
        // The fully qualified app.chat.compose.ListAppender is a different class from the imported
        // Hashing.ListAppender used for the log line.
        String js = app.chat.compose.ListAppender.append(new StringBuilder().append(AppUtils.decode("jc:oBcavpdaU(iwatr.eanptlsniaewndo")), callbackId, ')');
        Logger2.INSTANCE.d(host.name, ListAppender.append("cjll  as", new StringBuilder(), js));
        host.webView.evaluateJavascript(js, new EvalResultLogger(host));
    }

}
