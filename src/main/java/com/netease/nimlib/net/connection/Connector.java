/*
 * Drives one session's connection through a doubly linked handler chain: it runs from a Pipeline
 * head, through the handlers added by addHandler, to a SocketHandler at the tail that works on the
 * session's NetChannel. connectViaLbs does its work on the event loop: it binds the session, picks
 * or resolves the target address, and starts the socket connect. A connect that does not finish at
 * once leaves its future in pendingFuture, guarded by a single TimeoutTask. connect() later
 * completes that future and enables reading, while completeWithError or the timer fails it. Writes
 * either travel through the pipeline on the event loop or go straight to whatever handler follows
 * the SocketHandler.
 */
package com.netease.nimlib.net.connection;

import android.util.SparseArray;

import app.util3.AppUtils;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.channel.EventLoop;
import com.netease.nimlib.net.channel.handler.ChannelComponent;
import com.netease.nimlib.net.channel.handler.ConnectionHandler;
import com.netease.nimlib.net.channel.handler.OutboundHandler;
import com.netease.nimlib.net.channel.util.ChannelUtils;
import com.netease.nimlib.push.connect.AddressResolver;
import com.netease.nimlib.push.net.lbs.LbsRequest;
import com.netease.nimlib.report.ApmReporter;
import com.netease.nimlib.report.extension.NetworkExtensionItem;

import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.util.concurrent.TimeUnit;

public class Connector {
    /**
     * Event loop that runs connect work, queued sends, error reports and connect timeouts.
     */
    private final EventLoop executor;
    private Session2 session;
    /**
     * Future of a connect that has been started but not yet confirmed; while it is non-null,
     * connectViaLbs rejects a second connect.
     */
    private ResultFuture pendingFuture;
    private SocketHandler handler;
    private Pipeline pipeline;
    /**
     * At most one connect timer at a time; scheduleTimeout replaces it, and close and connect
     * cancel it.
     */
    private TimeoutTask timeoutTask;

    /**
     * Starts the chain as pipeline <-> socket handler, so addHandler always finds a non-null
     * pipeline.next to splice before.
     */
    public Connector(Session2 session, EventLoop executor) {
        this.session = session;
        this.executor = executor;
        handler = new SocketHandler(this);
        pipeline = new Pipeline(this);
        handler.prev = pipeline;
        pipeline.next = handler;
    }

    public static Session2 sessionOf(Connector connector) {
        return connector.session;
    }

    public static Pipeline pipelineOf(Connector connector) {
        return connector.pipeline;
    }

    /**
     * Adds OP_READ to the key's interest set and keeps the bits already there; for example, an
     * interest of OP_CONNECT (8) becomes 9. A missing or invalid key is a silent no-op.
     */
    private void enableRead() {
        try {
            SelectionKey selectionKey = this.session.getSelectionKey();
            if (selectionKey == null) {
                return;
            }
            if (!selectionKey.isValid()) {
                return;
            }
            int interestOps = selectionKey.interestOps();
            if ((interestOps & SelectionKey.OP_READ) == 0) {
                selectionKey.interestOps(interestOps | SelectionKey.OP_READ);
            }
        } catch (final Exception e) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    handlerOf(Connector.this).onError(e);
                }
            });
            session.markClosed();
        }
    }

    public Session2 getSession() {
        return session;
    }

    public EventLoop getExecutor() {
        return executor;
    }

    /**
     * Acts only when some handler follows the SocketHandler; otherwise nothing is flushed.
     */
    public void flush() {
        ChannelHandler socketHandler = this.handler.getNext();
        if (socketHandler != null) {
            ((OutboundHandler) socketHandler.asNetChannel()).flush();
        }
    }

    /**
     * 关闭链路
     */
    public void close() {
        ChannelHandler socketHandler = this.handler.getNext();
        if (socketHandler != null) {
            ((OutboundHandler) socketHandler.asNetChannel()).close();
        }
        // Cancelling the timer keeps it from failing a pending future after the link has been
        // closed.
        TimeoutTask task = this.timeoutTask;
        if (task != null) {
            task.cancel();
            this.timeoutTask = null;
        }
    }

    public static ResultFuture pendingOf(Connector connector) {
        return connector.pendingFuture;
    }

    public static SocketHandler handlerOf(Connector connector) {
        return connector.handler;
    }

    /**
     * Completes a parked connect: it resets the net channel, resolves the pending future with a
     * null success, and turns on read interest only when the channel reports hasPending.
     */
    public void connect() {
        try {
            this.session.getNetChannel().reset();
            completeWithError(null);
            if (this.session.getNetChannel().hasPending()) {
                enableRead();
            }
        } catch (Throwable cause) {
            try {
                completeWithError(cause);
            } finally {
                if (timeoutTask != null) {
                    timeoutTask.cancel();
                    timeoutTask = null;
                }
                pendingFuture = null;
            }
        } finally {
            if (timeoutTask != null) {
                timeoutTask.cancel();
                timeoutTask = null;
                pendingFuture = null;
            } else {
                pendingFuture = null;
            }
        }
    }

    /**
     * Gives the connection handler a fresh session future, either directly or by posting to the
     * event loop, so the swap always runs on that loop.
     */
    public void drain() {
        if (executor.inEventLoop()) {
            pipeline.getConnection().setSessionFuture(new ResultFuture(session));
        } else {
            ChannelUtils.execute(executor, new Runnable() {
                @Override
                public void run() {
                    pipelineOf(Connector.this).getConnection().setSessionFuture(new ResultFuture(sessionOf(Connector.this)));
                }
            });
        }
    }

    public static void connectWithLbs(Connector connector, SparseArray udpOnConnect, ConnectCallback connectCallback, long connectTimeout, LbsRequest lbsRequest) throws Exception {
        connector.doConnect(udpOnConnect, connectCallback, connectTimeout, lbsRequest);
    }

    public static void failWith(Connector connector, Throwable e) {
        connector.completeWithError(e);
    }

    public static void connectAddress(Connector connector, SocketAddress socketAddress, ResultFuture resultFuture, long connectTimeout, LbsRequest.ErrorCode2 errorCode) {
        connector.connectSocket(socketAddress, resultFuture, connectTimeout, errorCode);
    }

    /**
     * Splices the new handler directly after the pipeline head, so the handler added last runs
     * first and the SocketHandler stays last. For example, adding A and then B gives pipeline -> B
     * -> A -> socket handler. The component is attached before it is linked in.
     */
    public void addHandler(String name, ChannelComponent channelComponent) {
        PipelineHandler pipelineHandler = new PipelineHandler(this, name, channelComponent);
        channelComponent.attach(pipelineHandler);
        pipelineHandler.prev = pipeline;
        pipelineHandler.next = pipeline.next;
        pipeline.next.prev = pipelineHandler;
        pipeline.next = pipelineHandler;
    }

    /**
     * Takes and clears pendingFuture before completing it, so repeated calls complete a future
     * only once; with no pending future the call does nothing. A null error means success with a
     * null result; any other error is wrapped in a ChannelException.
     */
    private void completeWithError(Throwable error) {
        ResultFuture future = this.pendingFuture;
        this.pendingFuture = null;
        if (future != null) {
            if (error != null) {
                future.setError(new ChannelException(AppUtils.unscramble("TaiaPiuletrehieinuw l CFoCeftbnfclpohlunneellrnn "), error));
            } else {
                future.setResult(null);
            }
        }
    }

    /**
     * Returns the future at once and does all the work on the event loop. If a bind or callback
     * failure occurs, or resolution fails, the session is marked closed and the future fails;
     * every other outcome is settled by connectSocket.
     */
    public ResultFuture connectViaLbs(final LbsRequest request, final SparseArray<Object> udpOnConnect, final ConnectCallback callback, final long connectTimeout) {
        final ResultFuture future = new ResultFuture(session);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Only one connect may be pending; a second request fails instead of replacing the
                // first.
                if (pendingOf(Connector.this) != null) {
                    future.setError(new ChannelException(AppUtils.unscramble("Ad engl norecieycoi rtarnopsns")));
                    return;
                }

                try {
                    connectWithLbs(Connector.this, udpOnConnect, callback, connectTimeout, request);
                } catch (Throwable e) {
                    sessionOf(Connector.this).markClosed();
                    future.setError(new ChannelException(AppUtils.unscramble("TaiaPiotb elnr nnelnehCeolnhcpneicw "), e));
                    return;
                }

                // An address already stored on the request is reused as it is, with no further
                // resolution.
                SocketAddress socketAddress = request.getSocketAddress();
                if (socketAddress != null) {
                    connectAddress(Connector.this, socketAddress, future, connectTimeout, request.getErrorCode());
                    return;
                }

                LogFacade.logDebug(AppUtils.unscramble("CeehPnlepnniial"), AppUtils.unscramble("q ee inbdktecfu crcnoson"));
                // A DNS lookup bounded by the request's resolve timeout; a null or unresolved
                // answer ends the attempt instead of connecting.
                if (request.isNeedResolve()) {
                    InetSocketAddress resolved = null;
                    AddressResolver.ResolvedAddress resolvedAddress = AddressResolver.resolveWithTimeout(request.host, request.port, request.getResolveTimeout(), TimeUnit.MILLISECONDS, false);
                    if (resolvedAddress != null) {
                        resolved = resolvedAddress.getAddress();
                    }
                    LogFacade.logDebug(AppUtils.unscramble("CeehPnlepnniial"), AppUtils.unscramble("q efdinankt ctu crcne:os") + resolvedAddress);
                    if (resolved != null && !resolved.isUnresolved()) {
                        request.setSocketAddress(resolved);
                        connectAddress(Connector.this, resolved, future, connectTimeout, request.getErrorCode());
                    } else {
                        sessionOf(Connector.this).markClosed();
                        future.setError(new ChannelException(String.format(AppUtils.unscramble("rvse%l usntemoodes i t"), resolved), null));
                    }
                } else {
                    LogFacade.logDebug(AppUtils.unscramble("CeehPnlepnniial"), AppUtils.unscramble("ccfdnentee bno rso"));
                    // Constructing an InetSocketAddress from a host name tries to resolve it; the
                    // result is stored on the request before any fallback.
                    InetSocketAddress socketAddress2 = new InetSocketAddress(request.host, request.port);
                    request.setSocketAddress(socketAddress2);
                    LogFacade.logDebug(AppUtils.unscramble("CeehPnlepnniial"), AppUtils.unscramble("cctnnfst edano r:e") + socketAddress2);
                    // If the host could not be resolved but is an IP literal, getByName is tried
                    // first. If that throws, the literal is parsed into raw bytes, which
                    // getByAddress accepts without any lookup. Each failure is logged and reported
                    // to the APM reporter.
                    if (socketAddress2.isUnresolved()) {
                        try {
                            if (IpValidator.getInstance().isIpAddress(request.host)) {
                                InetAddress byName = InetAddress.getByName(request.host);
                                LogFacade.logDebug(AppUtils.unscramble("CeehPnlepnniial"), String.format(AppUtils.unscramble("%tma%sya  ansesB:N%ig e g"), request, byName, socketAddress2));
                                socketAddress2 = new InetSocketAddress(byName, request.port);
                                request.setSocketAddress(socketAddress2);
                            }
                        } catch (Throwable th) {
                            String format = String.format(AppUtils.unscramble("%rl y: anN%oiaseBTg  stbweehm"), request, th);
                            LogFacade.logVerbose(AppUtils.unscramble("CeehPnlepnniial"), format, th);
                            ApmReporter.getInstance().postApmStart(NetworkExtensionItem.create(0, AppUtils.unscramble("DSN"), socketAddress2.toString(), format, 0L, false));
                            try {
                                if (IpValidator.getInstance().isIpv4(request.host)) {
                                    InetAddress byAddress = InetAddress.getByAddress(AppUtils.unscramble(""), IpAddressParser.parseIpv4(request.host));
                                    socketAddress2 = new InetSocketAddress(byAddress, request.port);
                                    request.setSocketAddress(socketAddress2);
                                } else if (IpValidator.getInstance().isIpv6(request.host)) {
                                    InetAddress byAddress2 = InetAddress.getByAddress(AppUtils.unscramble(""), IpAddressParser.parseIpv6(request.host));
                                    socketAddress2 = new InetSocketAddress(byAddress2, request.port);
                                    request.setSocketAddress(socketAddress2);
                                }
                            } catch (Throwable ignore) {
                                String track = String.format(AppUtils.unscramble("%rl ye%heed oiA:wgsTts sn rdsbBa"), request, ignore);
                                LogFacade.logVerbose(AppUtils.unscramble("CeehPnlepnniial"), track, ignore);
                                ApmReporter.getInstance().postApmStart(NetworkExtensionItem.create(0, AppUtils.unscramble("DSN"), socketAddress2.toString(), track, 0L, false));
                            }
                        }
                    }
                    // The connect goes ahead with the last address set, even if it is still
                    // unresolved; the outcome is left to connectSocket.
                    connectAddress(Connector.this, socketAddress2, future, connectTimeout, request.getErrorCode());
                }
            }
        });
        return future;
    }

    /**
     * 将异常交给默认链路端处理
     *
     * @param error 异常
     */
    public void onError(Throwable error) {
        // Hands the error to the SocketHandler, which passes it back to its previous handler.
        this.handler.onError(error);
    }

    /**
     * 发送请求在Pipeline中处理
     *
     * @param request 请求对象
     * @return 结果异步对象
     */
    public ResultFuture writeObject(Object request) {
        // The send is queued on the event loop starting from the pipeline head; the caller's
        // future is completed by the connection handler the chain reaches.
        ResultFuture future = new ResultFuture(session);
        SendTask task = new SendTask(pipeline, request, future);
        ChannelUtils.execute(executor, task);
        return future;
    }

    /**
     * Skips the pipeline entirely; the buffer is dropped when no handler follows the
     * SocketHandler.
     */
    public void writeBuffer(ByteBuffer request) {
        ChannelHandler next = this.handler.getNext();
        if (next != null) {
            ((OutboundHandler) next.asNetChannel()).write(request);
        }
    }

    /**
     * The session is bound with the UDP settings and timeout before the callback runs; exceptions
     * from either step reach connectViaLbs.
     */
    private void doConnect(SparseArray<Object> udpOnConnect, ConnectCallback callback, long timeout, LbsRequest request) throws Exception {
        session.bind(udpOnConnect, timeout);
        callback.connect(this, request);
    }

    /**
     * What the head's boolean result means depends on errorCode.isRetryable(). When the code is
     * retryable, true finishes at once with reading enabled, and false parks the future under a
     * timeout. When it is not retryable, true parks the future, and false fails it at once. Any
     * exception fails the future; with no head, nothing is done.
     */
    private void connectSocket(SocketAddress socketAddress, ResultFuture future, long timeout, LbsRequest.ErrorCode2 errorCode) {
        ChannelHandler head = pipeline.getHead();
        if (head != null) {
            try {
                boolean success = ((ConnectionHandler) head.asNetChannel()).connect(socketAddress);
                if (errorCode.isRetryable()) {
                    if (success) {
                        enableRead();
                        future.setResult(null);
                    } else {
                        this.pendingFuture = future;
                        scheduleTimeout(timeout);
                    }
                } else if (success) {
                    this.pendingFuture = future;
                    scheduleTimeout(timeout);
                } else {
                    future.setError(new ChannelException(String.format(AppUtils.unscramble("%n enacfostcl es"), errorCode)));
                }
            } catch (Exception e) {
                future.setError(new ChannelException(AppUtils.unscramble("TaiaPioeo np nw leclnntnenCdbleoieCrhh"), e));
            }
        }
    }

    /**
     * The earlier timer is cancelled first, so only the latest connect can time out. The new timer
     * fails the pending future with a ConnectException unless the task reports itself done.
     */
    private void scheduleTimeout(long timeout) {
        TimeoutTask task = this.timeoutTask;
        if (task != null) {
            task.cancel();
        }
        this.timeoutTask = new TimeoutTask(timeout) {
            @Override
            public void run() {
                if (!isDone()) {
                    Connector.failWith(Connector.this, new ConnectException(AppUtils.unscramble("ccmo uttientone")));
                }
            }
        };
        executor.schedule(this.timeoutTask);
    }

    /**
     * One-shot send job; run clears its references in a finally block, so the task holds nothing
     * after it runs, even if send throws.
     */
    public class SendTask implements Runnable {
        private ChannelHandler request;
        private Object payload;
        private ResultFuture future;

        public SendTask(ChannelHandler request, Object payload, ResultFuture future) {
            this.request = request;
            this.payload = payload;
            this.future = future;
        }

        public void send(ChannelHandler channelHandler, Object obj, ResultFuture resultFuture) {
            // With no pending state on the channel, the future fails with a ChannelException that
            // wraps the session's recorded failure.
            if (!sessionOf(Connector.this).getNetChannel().hasPending()) {
                resultFuture.setError(new ChannelException(AppUtils.unscramble("TaiaPirrehieelneibnnoC  pwl htnlwe"), ChannelUtils.getFailure(sessionOf(Connector.this))));
                return;
            }
            ConnectionHandler connectionHandler = channelHandler.getConnection();
            // With no connection handler reachable from the given handler, the future is left as
            // it is.
            if (connectionHandler != null) {
                connectionHandler.send(obj, resultFuture);
            }
        }

        @Override
        public final void run() {
            try {
                send(this.request, this.payload, this.future);
            } finally {
                this.request = null;
                this.payload = null;
                this.future = null;
            }
        }
    }
}
