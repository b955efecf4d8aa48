/*
 * Wraps a non-blocking NIO SocketChannel as a NetChannel for a Connection2. open creates and
 * configures the socket, register attaches it to a selector with the connection as attachment, and
 * doConnect starts the connection, asking for OP_CONNECT when it does not complete at once.
 * Outgoing buffers are queued in pendingWrites and drained in FIFO order by flushPending. A buffer
 * that cannot be fully written stays at the head, and draining resumes either when the selector
 * reports OP_WRITE or through a task run on the connection's executor. register must run before
 * doConnect or a partial write, since both use selectionKey.
 */
package com.netease.nimlib.net.channel.nio;

import android.util.SparseArray;

import app.util3.AppUtils;

import com.netease.nimlib.net.channel.NetChannel;
import com.netease.nimlib.net.channel.util.ChannelUtils;
import com.netease.nimlib.net.connection.ChannelException;
import com.netease.nimlib.net.connection.Connection2;
import com.netease.nimlib.net.connection.ResultFuture;

import java.io.IOException;
import java.net.SocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.SelectorProvider;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class NioSocketChannel implements NetChannel {

    private SocketChannel channel;

    private SelectionKey selectionKey;

    private Connection2 connection;
    /**
     * Guards flushPending against re-entry and is true only while the drain loop runs.
     */
    private boolean flushing = false;
    /**
     * FIFO queue of writes not yet fully sent; the head entry may be partly written, since its
     * buffer's position advances on each write.
     */
    private final List<PendingWrite> pendingWrites = new LinkedList<PendingWrite>();

    public NioSocketChannel(Connection2 connection) {
        this.connection = connection;
    }

    @Override
    public boolean isConnected() {
        return channel != null && channel.isOpen() && channel.isConnected();
    }

    /**
     * Closes the socket, then fails every queued write with a ChannelException whose cause comes
     * from ChannelUtils.getFailure, and empties the queue so no callback fires twice.
     */
    public void close() throws IOException {
        channel.close();
        for (PendingWrite pendingWrite : pendingWrites) {
            pendingWrite.callback.setError(new ChannelException(AppUtils.unscramble("TaivklreaesbJthncoao eo lScw "), ChannelUtils.getFailure(connection)));
        }
        pendingWrites.clear();
    }

    @Override
    public void finishConnect() throws Exception {
        if (!channel.finishConnect()) {
            throw new Error();
        }
    }

    public void flushPending() {
        if (flushing) {
            return;
        }
        flushing = true;
        // Stops at the first write that returns false so later buffers never overtake a partly
        // sent one; only fully written entries are removed.
        for (Iterator<PendingWrite> itr = pendingWrites.iterator(); itr.hasNext(); ) {
            PendingWrite write = itr.next();
            if (!writeBuffer(write.buffer, write.callback)) {
                break;
            }
            itr.remove();
        }
        flushing = false;
    }

    private boolean writeBuffer(ByteBuffer buf, ResultFuture future) {
        // Returns true only when the whole buffer was written and the future completed; false
        // leaves the write queued.
        final int expectedWrittenBytes = buf.remaining();
        boolean setOpWrite = true;
        // An empty buffer completes its future immediately without touching the socket.
        if (expectedWrittenBytes == 0) {
            future.setResult(null);
            return true;
        }
        // spin over a limited number of writes, then hand the rest back to the event loop
        int writeSpinCnt = 9;
        // With the counter starting at 9 and the cap at 16, at most seven write calls run per
        // invocation; a buffer that needs eight writes gives up after the seventh and reschedules
        // flushPending instead of registering OP_WRITE.
        while (true) {
            try {
                if (writeSpinCnt >= 16) {
                    setOpWrite = false;
                    updateWriteInterest(setOpWrite);
                    return false;
                }
                // A zero-byte write means the socket's send buffer is full, so OP_WRITE interest
                // is added and the selector triggers the next drain.
                if (channel.write(buf) == 0) {
                    updateWriteInterest(setOpWrite);
                    return false;
                }
                if (buf.remaining() <= 0) {
                    future.setResult(null);
                    return true;
                }
            } catch (final Throwable e) {
                connection.getSession().onError(e);
                return false;
            }
            writeSpinCnt++;
        }
    }

    /**
     * Registers with no interest ops, which doConnect and updateWriteInterest add later; the
     * connection becomes the key's attachment.
     */
    public SelectionKey register(Selector selector, Connection2 connection) throws ClosedChannelException {
        selectionKey = channel.register(selector, 0, connection);
        return selectionKey;
    }

    @Override
    public boolean connect(SocketAddress peer) throws Exception {
        return doConnect(peer);
    }

    public boolean isOpen() {
        return channel != null && channel.isOpen();
    }

    public int read(ByteBuffer byteBuffer) throws IOException {
        return channel.read(byteBuffer);
    }

    public void open(SparseArray<Object> bindOptions, long timeout) throws Exception {
        channel = SelectorProvider.provider().openSocketChannel();
        // Non-blocking mode is what lets connect return before completion and lets write return
        // zero instead of waiting.
        channel.configureBlocking(false);
        applyOptions(bindOptions);
    }

    @Override
    public void write(ByteBuffer msg, ResultFuture callback) {
        pendingWrites.add(new PendingWrite(msg, callback));
        flushPending();
    }

    public static class PendingWrite {

        public PendingWrite(ByteBuffer buffer, ResultFuture callback) {
            this.buffer = buffer;
            this.callback = callback;
        }

        ByteBuffer buffer;
        ResultFuture callback;
    }

    /**
     * A non-blocking connect returns true only if the connection completed at once; otherwise
     * OP_CONNECT replaces the key's interest set and finishConnect completes it later. On any
     * failure the socket is closed before the exception is rethrown.
     */
    public boolean doConnect(SocketAddress peer) throws Exception {
        try {
            boolean connected = channel.connect(peer);
            if (!connected) {
                selectionKey.interestOps(SelectionKey.OP_CONNECT);
            }
            return connected;
        } catch (final Throwable t) {
            try {
                channel.close();
            } catch (final IOException ignored) {
            }
            throw t;
        }
    }

    /**
     * Applies each SparseArray entry by its integer key; keys that applyOption does not match are
     * skipped.
     */
    private void applyOptions(SparseArray<Object> bindOptions) throws SocketException {
        for (int i = 0; i < bindOptions.size(); i++) {
            int key = bindOptions.keyAt(i);
            applyOption(key, bindOptions.valueAt(i));
        }
    }

    /**
     * Values are cast according to the key: 4098, 4097, 3 and 128 expect Integer, and 1, 8 and 4
     * expect Boolean, so a value of the wrong type throws ClassCastException. The method returns
     * true in every case.
     */
    private <T> boolean applyOption(int option, Object value) throws SocketException {
        if (option == 4098) {
            channel.socket().setReceiveBufferSize((Integer) value);
        } else if (option == 4097) {
            channel.socket().setSendBufferSize((Integer) value);
        } else if (option == 1) {
            channel.socket().setTcpNoDelay((Boolean) value);
        } else if (option == 8) {
            channel.socket().setKeepAlive((Boolean) value);
        } else if (option == 4) {
            channel.socket().setReuseAddress((Boolean) value);
        } else if (option == 128) {
            // A positive value turns linger on for that many seconds; zero or a negative value
            // turns it off.
            int linger = (Integer) value;
            channel.socket().setSoLinger(linger > 0, linger);
        } else if (option == 3) {
            channel.socket().setTrafficClass((Integer) value);
        }
        return true;
    }

    /**
     * true ORs OP_WRITE into the current interest set so the selector reports when the socket is
     * writable; false instead posts flushPending to the connection's executor, which is the path
     * taken when the spin limit runs out while the socket is still accepting data.
     */
    private void updateWriteInterest(boolean register) {
        if (register) {
            selectionKey.interestOps(selectionKey.interestOps() | SelectionKey.OP_WRITE);
        } else {
            connection.getStatus().execute(new Runnable() {
                @Override
                public void run() {
                    flushPending();
                }
            });
        }
    }

    /**
     * Reports whether a drain of the queue is in progress.
     */
    public boolean isFlushing() {
        return flushing;
    }
}
