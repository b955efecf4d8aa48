/*
 * Bridge the factory uses for LingXian. Page-finished, touch and event calls each post a different
 * task object onto the view's queue. JSON events, result listeners and the final base commands do
 * nothing.
 */
package app.gamesession;

import app.camera.dispatch.ActionTask;
import app.camera.dispatch.DelayedTaskWrapper;

import com.normetra.app.live.lib_commons.base.BaseWebView;

import app.feed3.MultiTask;

import app.util3.AppUtils;

public final class LingXianWebBridge extends BaseWebBridge {

    public final String name = AppUtils.decode("LIAGGXE_NMNAI");

    @SuppressWarnings("unchecked")
    public LingXianWebBridge(BaseWebView webView) {
        super(webView);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void onPageFinished() {
        if (webView != null) {
            webView.post(new MultiTask(this, 9));
        }
    }

    /**
     * Replaces the base TeamPkTeam task; the coordinates are not passed on.
     */
    @Override
    public void onTouch(float x, float y) {
        if (webView != null) {
            webView.post(new ActionTask(this, 8));
        }
    }

    /**
     * type and payload are ignored; only this bridge is handed to the task.
     */
    @Override
    public void sendEvent(int type, String payload) {
        if (webView != null) {
            webView.post(new DelayedTaskWrapper(this, 10));
        }
    }

    @Override
    public void sendJsonEvent(int type, String data) {
    }

    @Override
    public void setResultListener(LiveRoomEventArgs listener) {
    }

}
