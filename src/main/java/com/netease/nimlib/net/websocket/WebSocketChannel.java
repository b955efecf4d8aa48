/*
 * Adapts an OkHttp WebSocket to the NetChannel interface. open builds the HTTP client with the
 * given timeout, and connect then starts the handshake for the peer's host and port. The channel
 * counts as open only once setWebSocket receives a live socket, which the connection's listener
 * supplies. Writes copy the buffer's remaining bytes into one binary message, and close clears the
 * socket reference and closes the client.
 */
package com.netease.nimlib.net.websocket;

import android.util.SparseArray;

import app.util3.AppUtils;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.channel.NetChannel;
import com.netease.nimlib.net.connection.ResultFuture;
import com.netease.nimlib.net.quic.QuicException;
import com.netease.nimlib.push.net.lbs.LbsRequest;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.NotYetConnectedException;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketChannel implements NetChannel {

    private final WebSocketClient client;
    private final WebSocketConnection connection;
    private final WebSocketListener listener;

    /**
     * Set by the listener's onOpen; null means not open, and writes then fail.
     */
    private WebSocket webSocket = null;

    public WebSocketChannel(WebSocketConnection connection, WebSocketListener listener) {
        this.connection = connection;
        this.client = new WebSocketClient();
        this.listener = listener;
    }

    public void setWebSocket(WebSocket webSocket) {
        this.webSocket = webSocket;
    }

    /**
     * Nothing to complete here, because the handshake result arrives through the listener rather
     * than a selector.
     */
    @Override
    public void finishConnect() throws Exception {
    }

    @Override
    public boolean isConnected() {
        return isOpen();
    }

    /**
     * Clears the reference before closing the client, so isOpen turns false at once and a second
     * call does nothing.
     */
    public void close() throws IOException {
        LogFacade.logDebug(AppUtils.unscramble("NbeetoWmSkic"), String.format(AppUtils.unscramble("c o:obtscsSleewk%e "), webSocket));
        if (webSocket != null) {
            setWebSocket(null);
            client.close();
        }
    }

    public boolean isOpen() {
        return webSocket != null;
    }

    public void openWebSocket(SocketAddress remoteAddress) throws Exception {
        // Only an InetSocketAddress carries the host and port needed for the URL; any other
        // address fails with CONNECT_FAILED.
        if (!(remoteAddress instanceof InetSocketAddress)) {
            throw new QuicException(LbsRequest.ErrorCode2.CONNECT_FAILED, AppUtils.unscramble("dnocnoe Ct") + remoteAddress);
        }
        InetSocketAddress peer = (InetSocketAddress) remoteAddress;
        final LbsRequest message = new LbsRequest(peer.getHostName(), peer.getPort());
        client.openSocket(message);
    }

    @Override
    public boolean connect(SocketAddress peer) throws Exception {
        LogFacade.logDebug(AppUtils.unscramble("NbeetoWmSkic"), AppUtils.unscramble("ccnne:ot") + peer);
        openWebSocket(peer);
        // Returns true while the handshake is still pending; the channel reports open only after
        // onOpen.
        return true;
    }

    public void open(SparseArray<Object> bindOptions, long timeout) throws Exception {
        client.connect(listener, timeout);
    }

    @Override
    public void write(ByteBuffer msg, ResultFuture callback) {
        if (webSocket == null) {
            LogFacade.logError(AppUtils.unscramble("NbeetoWmSkic"), String.format(AppUtils.unscramble("wAuhek%esno n b:deet shtwicSrlwF"), webSocket));
            callback.setError(new NotYetConnectedException());
        } else {
            int remaining = msg.remaining();
            // The remaining bytes are copied out, which advances the buffer's position. An empty
            // buffer sends nothing but still completes its callback successfully, and the callback
            // completes once the bytes are handed to the client.
            if (remaining > 0) {
                byte[] bytes = new byte[remaining];
                msg.get(bytes);
                client.sendBytes(bytes);
            }
            callback.setResult(null);
        }
    }
}
