/*
 * Owns the OkHttp client and the WebSocket for one channel. connect only builds the client and
 * stores the listener; it sets the connect timeout from its argument and the read and write
 * timeouts from AbTestConfig.getCheckIntervalMs. openSocket builds the request URL from the host
 * and port and starts the socket with that listener, so connect must run first. sendBytes sends
 * one binary message, and close sends a normal close.
 */
package com.netease.nimlib.net.websocket;

import app.util3.AppUtils;

import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.net.lbs.LbsRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketClient {

    private OkHttpClient httpClient;

    private WebSocket webSocket;

    private WebSocketListener listener;

    private void closeSocket() {
        try {
            if (webSocket != null) {
                // Code 1000 is the WebSocket normal-closure status; clearing the reference makes
                // later closes do nothing, and any exception is logged rather than thrown.
                webSocket.close(1000, AppUtils.unscramble("CnnisoogcitCol enn"));
                webSocket = null;
            }
        } catch (Throwable e) {
            LogFacade.logError(AppUtils.unscramble("WcleenktCoStebi"), AppUtils.unscramble("cWcetoS ieepexltsekocnbo"), e);
        }
    }

    /**
     * Does no network I/O and always returns true; the timeout is in milliseconds.
     */
    public boolean connect(WebSocketListener listener, long timeout) {
        this.listener = listener;
        this.httpClient = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(AbTestConfig.getCheckIntervalMs(), TimeUnit.MILLISECONDS)
                .writeTimeout(AbTestConfig.getCheckIntervalMs(), TimeUnit.MILLISECONDS)
                .build();
        return true;
    }

    @Override
    public void finalize() throws Throwable {
        try {
            LogFacade.logDebug(AppUtils.unscramble("WcleenktCoStebi"), AppUtils.unscramble("fianleiz"));
            close();
        } finally {
            super.finalize();
        }
    }

    public void close() {
        closeSocket();
    }

    public void openSocket(LbsRequest lbsRequest) {
        LogFacade.logDebug(AppUtils.unscramble("WcleenktCoStebi"), String.format(AppUtils.unscramble("cco entsn%"), lbsRequest));
        final Request request = new Request.Builder()
                .url(String.format(AppUtils.unscramble("w/sst%wk/es%e/:cos:bs"),
                        lbsRequest.host, lbsRequest.port))
                .build();
        // newWebSocket returns before the handshake, and the listener later receives onOpen or
        // onFailure.
        this.webSocket = httpClient.newWebSocket(request, listener);
    }

    public void sendBytes(byte[] bytes) {
        // send returns false when the socket is closing or its outgoing queue is full; the result
        // is only logged.
        boolean rst = webSocket.send(ByteString.of(bytes));
        LogFacade.logDebug(AppUtils.unscramble("WcleenktCoStebi"), String.format(AppUtils.unscramble("s%e  dssn%"),
                bytes != null ? bytes.length : 0, rst));
    }

}
