/*
 * Tail of a Connector's handler chain and its connection endpoint: connect and send go straight to
 * the session's NetChannel, the session future is set on the session itself, and errors are passed
 * back to the previous handler.
 */
package com.netease.nimlib.net.connection;

import app.util3.AppUtils;

import com.netease.nimlib.net.channel.NetChannel;
import com.netease.nimlib.net.channel.handler.ChannelComponent;
import com.netease.nimlib.net.channel.handler.ConnectionHandler;

import java.net.SocketAddress;
import java.nio.ByteBuffer;

final
/**
 * 默认链路端
 */
class SocketHandler extends ChannelHandler implements ConnectionHandler {
    public SocketHandler(Connector connector) {
        super(connector, AppUtils.unscramble("HotnaxeeCtd"), false, true);
    }

    private NetChannel channel() {
        // The channel is looked up on each call, so it follows whatever the session currently
        // holds.
        return connector.getSession().getNetChannel();
    }

    @Override
    public void attach(ChannelHandler channelHandler) {
    }

    @Override
    public boolean connect(SocketAddress socketAddress) throws Exception {
        return channel().connect(socketAddress);
    }

    @Override
    public void setSessionFuture(ResultFuture sessionFuture) {
        connector.getSession().setSessionFuture(sessionFuture);
    }

    @Override
    public void send(Object obj, ResultFuture resultFuture) {
        // Only ByteBuffer payloads are written; any other type fails the future, so earlier
        // handlers must encode messages into buffers.
        if (obj instanceof ByteBuffer) {
            channel().write((ByteBuffer) obj, resultFuture);
        } else {
            resultFuture.setError(new UnsupportedOperationException(AppUtils.unscramble("OBu utyBipnesryrefptoe lfsd ")));
        }
    }

    @Override
    public void onError(Throwable error) {
        // Propagation stops quietly when there is no previous handler or it exposes no component.
        if (getPrev() != null && getPrev().asNetChannel() != null) {
            getPrev().asNetChannel().onError(error);
        }
    }

    @Override
    public ChannelComponent asNetChannel() {
        return this;
    }
}
