/*
 * Bridge the factory uses for JoyGame. Page-finished and result-listener calls post dispatch
 * tasks, and any event posts one fixed decoded script. JSON events and commands do nothing, and
 * touches use the base TeamPkTeam task.
 */
package app.gamesession;

import app.camera.dispatch.DispatchTask;
import app.live.flow.DispatchRunnable;

import V2.ScriptTask;

import com.normetra.app.live.lib_commons.base.BaseWebView;

import app.util3.AppUtils;

public final class JoyGameWebBridge extends BaseWebBridge {

    public final String name = AppUtils.decode("JEGAMG");

    @SuppressWarnings("unchecked")
    public JoyGameWebBridge(BaseWebView webView) {
        super(webView);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void onPageFinished() {
        if (webView != null) {
            webView.post(new DispatchTask(this, 4));
        }
    }

    /**
     * Both type and payload are ignored; each call posts the same script through a ScriptTask with
     * code 5.
     */
    @Override
    public void sendEvent(int type, String payload) {
        String script = AppUtils.decode("jc:TNe(h'sHoisaapovreilorr.'vpetTaJt)gttca");
        if (webView != null) {
            webView.post(new ScriptTask(5, this, script));
        }
    }

    @Override
    public void sendJsonEvent(int type, String data) {
    }

    @Override
    public void setResultListener(LiveRoomEventArgs listener) {
        if (webView != null) {
            webView.post(new DispatchRunnable(6, this, listener));
        }
    }

}
