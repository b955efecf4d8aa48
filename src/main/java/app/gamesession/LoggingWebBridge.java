/*
 * Bridge the factory uses for Crash. Unlike the BaseWebBridge subclasses, it implements WebBridge
 * directly, so its command methods do work. Touch, event and both command paths end in evaluateJs.
 * evaluateJs formats a function name and an argument string into a decoded script template, logs
 * the result, and posts it as a CallbackTask2 when a view exists.
 */
package app.gamesession;

import logging.LogAppender;

import app.live.dispatch.CallbackTask2;

import V2.ErrorDispatcher;

import android.webkit.WebView;

import com.normetra.app.live.lib_commons.base.BaseWebView;

import app.text.MessageBuilder;

import kotlin.text.StringsKt;

import app.util3.AppUtils;
import app.util3.Logger2;

public final class LoggingWebBridge implements WebBridge {

    public final WebView webView;

    public LoggingWebBridge(BaseWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished() {}

    /**
     * The coordinates are ignored; a fixed function name and argument literal are sent.
     */
    @Override
    public void onTouch(float x, float y) {
        String callFunction = AppUtils.decode("conrdStnluoo");
        String txId = AppUtils.decode("{t\\}a1d\"a\":\"\\\"\\\\");
        evaluateJs(callFunction, txId);
    }

    @Override
    public void sendEvent(int type, String data) {
        String callFunction = AppUtils.decode("ueIdeprtofasnU");
        String txId = AppUtils.decode("{}");
        evaluateJs(callFunction, txId);
    }

    @Override
    public void sendJsonEvent(int type, String data) {
    }

    /**
     * Backslashes must be doubled before quotes are escaped, or the backslash added before each
     * quote would itself be doubled. For a"b\c, the first pass gives a"b\\c and the second gives
     * a\"b\\c.
     */
    @Override
    public void sendCommand(String callFunction, String outParam) {
        // Runs case-sensitive replaces on outParam before it is formatted into the script.
        String escaped = StringsKt.replace(
                StringsKt.replace(outParam, "\\", "\\\\", false),
                AppUtils.decode("\""),
                AppUtils.decode("\\\""),
                false);
        evaluateJs(callFunction, escaped);
    }

    /**
     * x and callbackId are spliced between fixed fragments, then success is appended as 1 or 0,
     * followed by a closing fragment.
     */
    @Override
    public void sendCommandEx(String callFunction, String x, String callbackId, boolean success) {
        StringBuilder builder = new StringBuilder();
        ErrorDispatcher.appendAll("{d\"\\\"\\:\\i\"u", builder, x, "\\li\\\"d\"e\"_\\:\",v\\i", callbackId);
        String outParam = MessageBuilder.build("\\il\"s\"\\\\\"\\lu:,F\"", builder, success ? 1 : 0, "\\}\"");
        evaluateJs(callFunction, outParam);
    }

    @Override
    public void setResultListener(LiveRoomEventArgs listener) {
    }

    /**
     * The script is logged even when webView is null; only the post is skipped.
     */
    public void evaluateJs(String callFunction, String outParam) {
        String js = String.format(
                AppUtils.decode("wwilkac%d:}ovb\"astsdecl\"a)aab,%n(\"\".{\"il\"tkn:a\"\"Clac"),
                callFunction,
                outParam);
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.decode("CRSHA");
        LogAppender.logAppended("csJ lla", new StringBuilder(), js, logger, tag);
        if (webView != null) {
            webView.post(new CallbackTask2(7, this, js));
        }
    }

}
