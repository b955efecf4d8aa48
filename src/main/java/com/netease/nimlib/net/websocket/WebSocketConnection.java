/*
 * Connection2 implementation that routes a WebSocket through the shared Connector session. The
 * constructor wires a WebSocketListener into the channel. onOpen stores the socket on the channel
 * and starts the session, binary messages are copied into a ByteBuffer and pushed into the
 * session, and close or failure events lead to close, which drains the session. Errors reach the
 * session through reportFailure or reportError. shutdown closes the channel once, records the
 * outcome in handler so later calls return early, and posts a session close to the executor when
 * it disconnects a live channel.
 */
package com.netease.nimlib.net.websocket;

import android.util.SparseArray;

import app.util3.AppUtils;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.channel.EventLoop;
import com.netease.nimlib.net.channel.NetChannel;
import com.netease.nimlib.net.channel.util.ChannelUtils;
import com.netease.nimlib.net.connection.ChannelException;
import com.netease.nimlib.net.connection.Connection2;
import com.netease.nimlib.net.connection.Connector;
import com.netease.nimlib.net.connection.ResultFuture;
import com.netease.nimlib.net.quic.QuicException;
import com.netease.nimlib.net.quic.QuicExecutor;
import com.netease.nimlib.push.net.lbs.LbsRequest;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketConnection implements Connection2 {

    private final Connector session;
    private final WebSocketChannel channel;
    /**
     * Completed by the first shutdown; once it is done, later shutdowns skip closing.
     */
    private final ResultFuture handler;

    public WebSocketConnection(QuicExecutor loop, final WebSocketOpenCallback openCallback) {
        this.session = new Connector(this, loop);
        this.channel = new WebSocketChannel(this, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                LogFacade.logDebug(AppUtils.unscramble("WchlknSaoeCtnbee"),
                        String.format(AppUtils.unscramble("on%es%pO  ns"), webSocket, response));
                // Setting the socket first makes the channel report open by the time the session
                // is told it connected.
                channelOf(WebSocketConnection.this).setWebSocket(webSocket);
                getSession().connect();
                if (openCallback != null) {
                    openCallback.onOpen(webSocket);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                super.onMessage(webSocket, bytes);
                try {
                    LogFacade.logInfo(AppUtils.unscramble("WchlknSaoeCtnbee"),
                            String.format(AppUtils.unscramble("osBt satn%gSssrny ee%gM ie"), webSocket, bytes.size()));
                    // The payload is copied into a fresh heap buffer, and flip sets position 0 and
                    // limit to the size so exactly the received bytes are exposed before the
                    // session consumes them.
                    ByteBuffer buffer = ByteBuffer.allocate(bytes.size());
                    buffer.put(bytes.toByteArray());
                    buffer.flip();
                    sessionOf(WebSocketConnection.this).writeBuffer(buffer);
                    sessionOf(WebSocketConnection.this).flush();
                } catch (Exception e) {
                    // forceReport false means the connection closes here only if the error is an
                    // IOException.
                    notifyError(WebSocketConnection.this, e, false);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                LogFacade.logDebug(AppUtils.unscramble("WchlknSaoeCtnbee"),
                        String.format(AppUtils.unscramble("os% l %i%osgCnn ss"), webSocket, code, reason));
                // Answers the peer's close with a normal-closure code to complete the closing
                // handshake; onClosed follows.
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                LogFacade.logDebug(AppUtils.unscramble("WchlknSaoeCtnbee"),
                        String.format(AppUtils.unscramble("oss%o n s%l sCd%e"), webSocket, code, reason));
                close();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                LogFacade.logError(AppUtils.unscramble("WchlknSaoeCtnbee"),
                        String.format(AppUtils.unscramble("ol% a %u%iseFnr ss"), webSocket, t, response));
                notifyFailure(WebSocketConnection.this, t, response);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                // Text messages are only logged; only binary messages reach the session.
                LogFacade.logError(AppUtils.unscramble("WchlknSaoeCtnbee"),
                        String.format(AppUtils.unscramble("osSg%ngi M %stsase% n sre"), webSocket, text));
            }

        });
        this.handler = new ResultFuture(this);
    }

    @Override
    public Connector getSession() {
        return session;
    }

    public WebSocketChannel getChannel() {
        return channel;
    }

    @Override
    public NetChannel getNetChannel() {
        return getChannel();
    }

    @Override
    public SelectionKey getSelectionKey() {
        // No selector is involved, so there is no key.
        return null;
    }

    @Override
    public EventLoop getStatus() {
        return session.getExecutor();
    }

    @Override
    public boolean isOpen() {
        return channel.isOpen();
    }

    @Override
    public void close() {
        LogFacade.logDebug(AppUtils.unscramble("WchlknSaoeCtnbee"), String.format(AppUtils.unscramble("clseo")));
        // Only drains the session; the WebSocket itself is closed through shutdown.
        session.drain();
    }

    public static Connector sessionOf(WebSocketConnection connection) {
        return connection.session;
    }

    public static WebSocketChannel channelOf(WebSocketConnection connection) {
        return connection.channel;
    }

    public static void notifyFailure(WebSocketConnection connection, Throwable cause, Response response) {
        connection.reportFailure(cause, response);
    }

    public static void notifyError(WebSocketConnection connection, Throwable cause, boolean forceReport) {
        connection.reportError(cause, forceReport);
    }

    @Override
    public void open(SparseArray<Object> bindOptions, long timeout) throws Exception {
        getChannel().open(bindOptions, timeout);
    }

    /**
     * Wraps the cause in a QuicException with CONNECT_FAILED and the response text, passes it to
     * the session, then closes.
     */
    private void reportFailure(Throwable cause, Response response) {
        LogFacade.logError(AppUtils.unscramble("WchlknSaoeCtnbee"), String.format(AppUtils.unscramble("f%a  lssi%"), cause, response));
        session.onError(new QuicException(LbsRequest.ErrorCode2.CONNECT_FAILED,
                String.format(AppUtils.unscramble("Rn%osepss e:"), response), cause));
        close();
    }

    @Override
    public ResultFuture wrapCallback(Object msg) {
        return session.writeObject(msg);
    }

    /**
     * Flushes the session before reporting the error, and closes only while the channel is open
     * and either forceReport is set or the cause is an IOException; for example, a
     * RuntimeException with forceReport false leaves the connection up.
     */
    private void reportError(Throwable cause, boolean forceReport) {
        LogFacade.logError(AppUtils.unscramble("WchlknSaoeCtnbee"),
                String.format(AppUtils.unscramble("heEt%aee ndosxsRna%ip lcd"), cause, cause));
        session.flush();
        session.onError(cause);
        if (isOpen() && (forceReport || cause instanceof IOException)) {
            close();
        }
    }

    @Override
    public void shutdown(ResultFuture callback) {
        // A completed handler means shutdown already ran, so the new callback succeeds without
        // closing again.
        if (handler.isDone()) {
            LogFacade.logError(AppUtils.unscramble("WchlknSaoeCtnbee"), String.format(AppUtils.unscramble("dseotieCwluDs se eeslcohro  o%nunF"), callback));
            if (callback != null) {
                callback.setResult(null);
            }
            return;
        }
        // Captured before closing so the finally block can tell whether this call took the channel
        // from connected to disconnected.
        final boolean connected = channel.isConnected();
        try {
            getChannel().close();
            handler.setResult(null);
            if (callback != null) {
                callback.setResult(null);
            }
        } catch (final Throwable t) {
            // A failing close completes both handler and callback with the same ChannelException,
            // so later shutdowns also return early.
            ChannelException error = new ChannelException(AppUtils.unscramble("Taioendswnoh eliCor tCbcleahkoeSNno l"), t);
            handler.setError(error);
            if (callback != null) {
                callback.setError(error);
            }
        } finally {
            // The session close is posted to the executor rather than called inline; if the
            // executor rejects the task, ChannelUtils.execute only logs it.
            if (connected && !getChannel().isConnected()) {
                ChannelUtils.execute(getStatus(), new Runnable() {
                    @Override
                    public void run() {
                        sessionOf(WebSocketConnection.this).close();
                    }
                });
            }
        }
    }
}
