/*
 * Ties a QuicChannel to a Connector through an anonymous QuicSink that receives the native
 * callbacks. On open it records the connection id and starts the connector. Incoming bytes are
 * written into the connector and flushed, failures become connector errors, and closes drain the
 * connector. sessionTicket is static and shared by all sessions: each resume-info callback
 * overwrites it, and the next connectTo sends it. dispatch closes the channel once, recorded in
 * the dispatcher future, and later calls only complete the caller's promise.
 */
package com.netease.nimlib.net.quic;

import android.util.SparseArray;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.channel.EventLoop;
import com.netease.nimlib.net.channel.NetChannel;
import com.netease.nimlib.net.connection.ChannelException;
import com.netease.nimlib.net.connection.Connection2;
import com.netease.nimlib.net.connection.Connector;
import com.netease.nimlib.net.connection.ResultFuture;
import com.netease.nimlib.net.channel.util.ChannelUtils;
import com.netease.nimlib.push.net.lbs.LbsRequest;
import com.netease.nimlib.quic.QuicSink;

import textcodec.StringCodec;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;

public class QuicSession implements Connection2 {

    private final Connector connection;

    private final QuicChannel channel;

    /**
     * Shared by every session; it starts empty, so the first connect carries no resumption data.
     */
    public static byte[] sessionTicket = new byte[0];

    private final ResultFuture dispatcher;

    public QuicSession(final EventLoop executor, final QuicOpenListener listener) {

        this.connection = new Connector(this, executor);

        this.channel = new QuicChannel(this, new QuicSink() {

            @Override
            public void onMessage(int connectionId, byte[] data) {

                try {

                    LogFacade.logInfo(StringCodec.decode("QhlaienuCnc"), String.format(StringCodec.decode("os%ng%as see Ms"), connectionId, data.length));

                    // The callback bytes are copied into a buffer and flipped for reading before
                    // the connector gets them, and any exception goes to handleFailure without
                    // forcing a close.
                    ByteBuffer byteBuffer = ByteBuffer.allocate(data.length);

                    byteBuffer.put(data);

                    byteBuffer.flip();

                    getConnection().writeBuffer(byteBuffer);

                    getConnection().flush();

                } catch (Exception e) {

                    handleFailure(e, false);
                }
            }

            @Override
            public void onOpen(int connectionId) {

                LogFacade.logDebug(StringCodec.decode("QhlaienuCnc"), String.format(StringCodec.decode("onOs%ne p"), connectionId));

                // The id is set first, so isConnected and send already see an open channel when
                // the connector starts and the listener is told.
                getChannel().setConnectionId(connectionId);

                getConnection().connect();

                if (listener != null) {

                    listener.onOpen(connectionId);
                }
            }

            @Override
            public void onHandshake(int connectionId, int error) {

                LogFacade.logDebug(StringCodec.decode("QhlaienuCnc"), String.format(StringCodec.decode("ode%n naska sHh%s"), connectionId, error));
            }

            @Override
            public void onFail(int connectionId, final String reason) {

                LogFacade.logVerbose(StringCodec.decode("QhlaienuCnc"), String.format(StringCodec.decode("ol%is%aF  ns"), connectionId, reason));

                // The native reason is reported to the connector as CONNECT_FAILED, and then the
                // connector is drained.
                failWith(reason);
            }

            @Override
            public void onClose(int connectionId, final String reason) {

                LogFacade.logDebug(StringCodec.decode("QhlaienuCnc"), String.format(StringCodec.decode("os lsos% %Cen"), connectionId, reason));

                // A close from the client is handled like disconnect, by draining the connector.
                disconnect();
            }

            @Override
            public void onSessionResumeInfo(int connectionId, byte[] resumeInfo) {

                // only the size is logged, the resumption data is secret
                LogFacade.logDebug(StringCodec.decode("QhlaienuCnc"), String.format(StringCodec.decode("oseI%nom SRfsssion%ne sue"), connectionId, resumeInfo == null ? 0 : resumeInfo.length));

                // A null resume info resets the ticket to an empty array rather than null, so
                // connectTo never passes null; the value is replaced for every session at once.
                if (resumeInfo == null) {

                    sessionTicket = new byte[0];

                } else {

                    sessionTicket = resumeInfo;
                }
            }

            @Override
            public void onLogs(String logs) {

                LogFacade.logInfo(StringCodec.decode("QhlaienuCnc"), String.format(StringCodec.decode("osLs%ng o"), logs));
            }
        });

        this.dispatcher = new ResultFuture(this);
    }

    @Override
    public Connector getConnection() {
        return connection;
    }

    public QuicChannel getChannel() {
        return channel;
    }

    @Override
    public EventLoop getStatus() {
        // dispatch uses this loop to post the connector close.
        return connection.getExecutor();
    }

    @Override
    public boolean isConnected() {
        return channel.isConnected();
    }

    @Override
    public void disconnect() {

        connection.drain();
    }

    @Override
    public NetChannel getTransport() {
        return getChannel();
    }

    @Override
    public SelectionKey getSelectionKey() {
        // This transport has no selector, so callers get null.
        return null;
    }

    private void failWith(String why) {

        connection.onError(new QuicException(LbsRequest.ErrorCode2.CONNECT_FAILED, why));
        disconnect();
    }

    @Override
    public ResultFuture submit(Object packet) {

        return connection.writeObject(packet);
    }

    private void handleFailure(Throwable e, boolean forceClose) {

        connection.flush();
        connection.onError(e);

        // Only a connected session is torn down, and only when a close is forced or the error is
        // an IOException; other errors are reported and leave the connection open.
        if (isConnected() && (forceClose || e instanceof IOException)) {

            disconnect();
        }
    }

    @Override
    public void initialize(SparseArray<Object> options, long echo) throws Exception {

        final QuicChannel channel = getChannel();

        channel.initialize(options, echo);
    }

    @Override
    public void dispatch(ResultFuture promise) {

        // A done dispatcher means an earlier call already closed the channel, so this promise just
        // succeeds and the channel is closed only once.
        if (dispatcher.isDone()) {

            LogFacade.logVerbose(StringCodec.decode("QhlaienuCnc"), String.format(StringCodec.decode("dseotieCwluDs se eeslcohro  o%nunF"), promise));

            if (promise != null) {
                promise.setResult(null);
            }

        } else {

            // Activity is captured before closing so the finally block can tell whether this call
            // took the channel down.
            boolean active = channel.isActive();

            try {

                final QuicChannel channel = getChannel();

                channel.close();

                dispatcher.setResult(null);

                if (promise != null) {
                    promise.setResult(null);
                }

            } catch (Throwable e) {

                // A close failure is stored on the dispatcher and copied to this promise, while
                // later calls find the dispatcher done and succeed.
                dispatcher.setError(new ChannelException(StringCodec.decode("Taioendswnoh eliCor tCbcleahkoeSNno l"), e));

                if (promise != null) {
                    promise.setError(dispatcher.getError());
                }

            } finally {

                // The connector is closed only when this call moved the channel from active to
                // inactive, and that close is posted to the event loop rather than run inline.
                if (active && !getChannel().isActive()) {

                    ChannelUtils.execute(getStatus(), new Runnable() {
                        @Override
                        public void run() {
                            getConnection().close();
                        }
                    });
                }
            }
        }
    }
}
