/*
 * Common interface for the per-game page bridges, with a nested factory that picks the
 * implementation from the GameType.
 */
package app.gamesession;

import com.normetra.app.live.lib_commons.base.BaseWebView;

import app.config2.GameType;

import app.util3.AppUtils;

import kotlin.NoWhenBranchMatchedException;

public interface WebBridge {
    /**
     * 按游戏类型创建对应的桥接实现。
     */
    final class BridgeFactory {

        /**
         * NONE and Social share one branch that returns an AppUtils instance, and LingXianCasual
         * gets a DeviceLocaleHelper. Each other listed type gets its own bridge, and an unlisted
         * constant throws NoWhenBranchMatchedException. sessionId is passed on only for BaiShun.
         */
        public static WebBridge create(BaseWebView webView, GameType type, long sessionId) {
            switch (type) {
                case NONE:
                case Social:
                    return new AppUtils();
                case BaiShun:
                    return new ApiWebBridge(webView, sessionId);
                case JoyGame:
                    return new JoyGameWebBridge(webView);
                case Crash:
                    return new LoggingWebBridge(webView);
                case LingXian:
                    return new LingXianWebBridge(webView);
                case YOMI:
                    return new YomiWebBridge(webView);
                case LingXianCasual:
                    return new ftp.DeviceLocaleHelper();
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

    }

    void onPageFinished();

    void onTouch(float x, float y);

    void sendEvent(int type, String data);

    void sendJsonEvent(int outAcc, String log);

    void setResultListener(LiveRoomEventArgs listener);

    /**
     * BaseWebBridge makes this and sendCommandEx final no-ops, so only bridges that implement the
     * interface directly, such as LoggingWebBridge, act on them.
     */
    void sendCommand(String callFunction, String desc);

    void sendCommandEx(String x, String mindSpin, String json1, boolean json2);

}
