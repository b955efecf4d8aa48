/*
 * Bridges an OkHttp call to a coroutine. On HTTP 200 the continuation is resumed with the
 * WebSocket URL parsed from the JSON body; on network failure, a non-200 status or any parse error
 * it is resumed with a fallback value.
 */
package app.websocket;

import app.download.DownloadHelper2;
import app.prefs2.JsonUtil;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.websocket.data.WsBody;

import java.io.IOException;

import kotlin.coroutines.Continuation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class WsUrlCallback implements Callback {
    public final Continuation<String> continuation;

    public WsUrlCallback(Continuation<String> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        DownloadHelper2.logDebug(AppUtils.unscramble("wq selu tersr u") + iOException.getMessage());
        // Passes the plain value, which Kotlin reads as a successful Result.
        this.continuation.resumeWith(AppUtils.unscramble(""));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Continuation<String> continuation = this.continuation;
        DownloadHelper2.logDebug(AppUtils.unscramble("wq selu tersr u") + response.code());
        try {
            if (response.code() == 200) {
                ResponseBody responseBody = response.body();
                // string() reads and closes the body; a missing body gives null, which is replaced
                // below.
                String string = responseBody != null ? responseBody.string() : null;
                if (string == null) {
                    string = AppUtils.unscramble("");
                }
                Object fromJson = JsonUtil.gson.fromJson(string, WsBody.class);
                // A null parse result or a null data object throws NullPointerException here, and
                // the catch turns that into the fallback value.
                String wsUrl = ((WsBody) fromJson).getData().getWsUrl();
                if (wsUrl == null) {
                    wsUrl = AppUtils.unscramble("");
                }
                continuation.resumeWith(wsUrl);
            } else {
                // Closes the response before resuming, since this path never reads the body.
                response.close();
                DownloadHelper2.logDebug(AppUtils.unscramble("wq  uarfeltsi es") + response.code());
                continuation.resumeWith(AppUtils.unscramble(""));
            }
        } catch (Exception e) {
            DownloadHelper2.logDebug(AppUtils.unscramble("wq  uarfeltsi es") + response.code());
            continuation.resumeWith(AppUtils.unscramble(""));
        }
    }
}
