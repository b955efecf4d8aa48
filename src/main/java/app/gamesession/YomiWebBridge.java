/*
 * Bridge the factory uses for YOMI. Touches post a g5 task, and events post an EvalJsRunnable that
 * runs a script for the event type and logs its result. Page-finished, JSON events, result
 * listeners and commands do nothing.
 */
package app.gamesession;

import com.normetra.app.live.lib_commons.base.BaseWebView;

import app.util3.AppUtils;

public final class YomiWebBridge extends BaseWebBridge {

    public final String name = AppUtils.decode("YGMEMO_AI");

    @SuppressWarnings("unchecked")
    public YomiWebBridge(BaseWebView webView) {
        super(webView);
    }

    @Override
    public String getName() { return name; }

    @Override
    public void onPageFinished() {}

    @Override
    public void onTouch(float x, float y) {
        if (webView != null) {
            webView.post(new androidx.appcompat.app.g5(this, 15));
        }
    }

    /**
     * The type becomes EvalJsRunnable's callbackId; data is not used.
     */
    @Override
    public void sendEvent(int type, String data) {
        if (webView != null) {
            webView.post(new EvalJsRunnable(type, this));
        }
    }

    @Override
    public void sendJsonEvent(int type, String data) {}

    @Override
    public void setResultListener(LiveRoomEventArgs listener) {

    }

}
