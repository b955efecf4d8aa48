/*
 * Drives a page in a BaseWebView by posting tasks onto the view's UI queue. Page-finished and
 * result-listener calls go out as dispatch tasks, while events become script strings built from
 * JSON. Every outgoing path checks webView for null first, so a bridge made without a view sends
 * nothing.
 */
package app.gamesession;

import app.live.dispatch.ActionDispatchRunnable;
import app.live.dispatch.UiTask;

import com.google.gson.Gson;
import com.normetra.app.live.lib_commons.base.BaseWebView;

import tasks.PageFinishedTask;

import app.util3.AppUtils;

import java.util.HashMap;

import org.json.JSONObject;

public final class ApiWebBridge extends BaseWebBridge {

    public final long sessionId;
    public final String name;

    @SuppressWarnings("unchecked")
    public ApiWebBridge(BaseWebView webView, long sessionId) {
        super(webView);
        this.sessionId = sessionId;
        this.name = AppUtils.decode("BESAMG");
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void onPageFinished() {
        if (webView != null) {
            webView.post(new PageFinishedTask(this, 7));
        }
    }

    /**
     * The type argument is ignored. data is put alone in a map under a decoded key, and Gson turns
     * that map into a JSON object, which escapes any quotes or backslashes in data. The object is
     * then appended as the argument after the decoded script prefix and closed with ")".
     */
    @Override
    public void sendEvent(int type, String data) {
        HashMap<String, String> params = new HashMap<>();
        params.put(AppUtils.decode("udsrIe"), data);
        String json = new Gson().toJson(params);
        String script = AppUtils.decode("jc:eavpltsadrtalapwtU(ie") + json + ")";
        if (webView != null) {
            webView.post(new UiTask(12, this, script));
        }
    }

    /**
     * Any failure returns before posting, including json that is not a valid JSON object, so the
     * page gets nothing and no error reaches the caller.
     */
    @Override
    public void sendJsonEvent(int type, String json) {
        String result;
        try {
            JSONObject json2 = new JSONObject();
            json2.put(AppUtils.decode("type"), type);
            JSONObject jsonParam = new JSONObject(json);
            json2.put(AppUtils.decode("psaamr"), jsonParam);
            result = json2.toString();
        } catch (Throwable err) {
            return;
        }
        if (webView != null) {
            webView.post(new UiTask(5, this, result));
        }
    }

    @Override
    public void setResultListener(LiveRoomEventArgs callback) {
        if (webView != null) {
            webView.post(new ActionDispatchRunnable(8, this, callback));
        }
    }

}
