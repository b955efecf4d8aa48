/*
 * Shared base for the view-backed bridges. It holds the web view, makes both command methods final
 * no-ops so no subclass can send commands, and gives onTouch a default that posts a TeamPkTeam
 * task when a view exists.
 */
package app.gamesession;

import app.camera.dispatch.TeamPkTeam;

import android.webkit.WebView;

import com.normetra.app.live.lib_commons.base.BaseWebView;

public abstract class BaseWebBridge implements WebBridge {
    public final WebView webView;

    public BaseWebBridge(BaseWebView webView) {
        this.webView = webView;
    }

    public abstract String getName();

    @Override
    public final void sendCommand(String name, String outParam) {
    }

    @Override
    public final void sendCommandEx(String buyGoodsId, String param1, String param2, boolean desc) {
    }

    @Override
    public void onTouch(float x, float y) {
        if (webView != null) {
            webView.post(new TeamPkTeam(this, 7));
        }
    }
}
