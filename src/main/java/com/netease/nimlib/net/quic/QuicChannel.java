/*
 * Adapts a native QUIC client to the NetChannel interface, and the session supplies the sink that
 * receives the client's callbacks. connectTo turns a resolved address into a host:port string and
 * starts a connect that carries the shared session ticket. The sink's open callback later sets the
 * connection id, which is the channel's only connection state: close, send and isConnected all
 * test whether it is positive. initialize passes the sink and the tuning values to the client.
 */
package com.netease.nimlib.net.quic;

import android.util.SparseArray;

import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.channel.NetChannel;
import com.netease.nimlib.net.connection.ResultFuture;
import com.netease.nimlib.push.net.lbs.LbsRequest;
import com.netease.nimlib.quic.QuicClient;
import com.netease.nimlib.quic.QuicSink;

import textcodec.StringCodec;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.NotYetConnectedException;

public class QuicChannel implements NetChannel {

    private final QuicSession session;

    /**
     * -1 means no open connection, and only ids above zero count as connected, so zero also reads
     * as disconnected.
     */
    private int connectionId = -1;

    private final QuicClient client;

    private final QuicSink sink;

    public QuicChannel(QuicSession connection, QuicSink sink) {

        this.session = connection;

        this.client = new QuicClient();

        this.sink = sink;
    }

    public void setConnectionId(int connectionId) {
        this.connectionId = connectionId;
    }

    @Override
    public boolean isActive() {
        return isConnected();
    }

    public void close() throws IOException {

        // Without a positive id, close only logs, so a second close does not reach the client
        // again.
        if (connectionId > 0) {

            // keep the id: it is reset before the client closes it
            int id = connectionId;

            setConnectionId(-1);

            client.close(id);

        } else {

            LogFacade.logVerbose(StringCodec.decode("NiucmQi"), String.format(StringCodec.decode("c  CdlhiIonnsq:wne%oc eus"), connectionId));
        }
    }

    public boolean isConnected() {
        return connectionId > 0;
    }

    public boolean connectTo(SocketAddress socketAddress) throws Exception {

        // Only resolved InetSocketAddress values can become an IP string, and anything else fails
        // with CONNECT_FAILED rather than returning false.
        if (!(socketAddress instanceof InetSocketAddress)) {

            throw new QuicException(LbsRequest.ErrorCode2.CONNECT_FAILED, StringCodec.decode("dnioekd:ns od cnSrC teeIAtconott es s") + socketAddress);
        }

        if (((InetSocketAddress) socketAddress).isUnresolved()) {

            throw new QuicException(LbsRequest.ErrorCode2.CONNECT_FAILED, StringCodec.decode("dnieeCtrdnUvesonols o c:") + socketAddress);
        }

        // The host comes from the already resolved numeric address, so building the string needs
        // no name lookup.
        final String addr = String.format(StringCodec.decode("%s%s:"), ((InetSocketAddress) socketAddress).getAddress().getHostAddress(), ((InetSocketAddress) socketAddress).getPort());

        int res = client.connect(addr, QuicSession.sessionTicket);

        // A non-negative result only means the connect was started; the channel reads as connected
        // once the open callback stores a positive id.
        return res >= 0;
    }

    @Override
    public boolean connect(SocketAddress socketAddress) throws Exception {

        return connectTo(socketAddress);
    }

    /**
     * options is not used; echo and the timeout window, concurrency and maximum connections from
     * AbTestConfig go to the client together with the sink.
     */
    public void initialize(SparseArray<Object> options, long echo) throws Exception {

        client.initialize(sink, echo, AbTestConfig.getTimeoutWindowMs(), AbTestConfig.getConcurrency(), AbTestConfig.getMaxConnections(), 0);
    }

    @Override
    public void start() throws Exception {

    }

    @Override
    public void send(ByteBuffer byteBuf, ResultFuture promise) {

        // An unconnected send fails the promise with NotYetConnectedException instead of throwing.
        if (connectionId <= 0) {

            LogFacade.logVerbose(StringCodec.decode("NiucmQi"), String.format(StringCodec.decode("wAuhun tlecdis nrhi%FCensqd:Inwo "), connectionId));

            promise.setError(new NotYetConnectedException());

        } else {

            // Copying the remaining bytes advances the buffer's position; an empty buffer sends
            // nothing but still completes the promise successfully.
            int rem = byteBuf.remaining();

            if (rem > 0) {

                byte[] bytes = new byte[rem];

                byteBuf.get(bytes);

                client.send(connectionId, bytes);
            }

            // The promise succeeds once the bytes are handed to the client, not when they are
            // delivered.
            promise.setResult(null);
        }
    }
}
