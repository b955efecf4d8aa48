/*
 * Abstraction for running script text; WebViewScriptEvaluator implements it over a WebView.
 */
package script;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface ScriptEvaluator {
    /** 评估 JavaScript 脚本, 可选地返回结果字符串到回调 */
    void evaluate(String js, Function1<? super String, Unit> callback);
}
