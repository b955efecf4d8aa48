/*
 * Moves request and response packets between processes as Parcels, splitting payloads larger than
 * 102400 bytes into chunks that share one id. The sender calls split and parcels each chunk; each
 * write emits the header, the timing fields and at most 102400 payload bytes from the chunk's
 * position. On the receiving side CREATOR passes each chunk to PacketCodec. It keeps the first
 * chunk in a static table, appends later chunks into its buffer, and returns the packet flipped
 * for reading only once every byte has arrived.
 */
package com.netease.nimlib.ipc.session;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import app.util3.AppUtils;

import com.netease.nimlib.biz.request.PacketRequest;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.PushPacket;
import com.netease.nimlib.push.packet.buffer.ByteWriter;
import com.netease.nimlib.push.packet.buffer.PacketData;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 进程间IPC传输数据的类
 */

public class TransferPacket implements Parcelable {
    public static class PacketCodec {
        // 尚未收齐分片的数据包，按id索引
        private static SparseArray<TransferPacket> pending = new SparseArray<>();

        public static List<TransferPacket> splitPacket(TransferPacket packet) {
            final int ChunkSize = 102400;
            // seq on the first chunk stores the total payload length so the receiver can allocate
            // the whole buffer; continuation chunks keep seq 0.
            setSeq(packet, getRemaining(packet));
            // Example: 250000 bytes gives 249999 / 102400 + 1 = 3 chunks; an empty payload gives 1
            // chunk, since -1 / 102400 is 0 in Java integer division.
            final int chunks = (getSeq(packet) - 1) / ChunkSize + 1;
            List<TransferPacket> packets = new ArrayList<>(chunks);
            packets.add(packet);
            for (int i = 1; i < chunks; i++) {
                TransferPacket p = new TransferPacket();
                p.id = packet.id;
                setSize(p, packet.getSizeOf(packet));
                setSendTime(p, packet.getSendTimeOf(packet));
                setAckTime(p, packet.getAckTimeOf(packet));
                setRecvTime(p, packet.getRecvTimeOf(packet));
                setPayload(p, packet.getPayloadOf(packet).duplicate());
                // Each continuation shares the original bytes and starts i × 102400 bytes past the
                // original position; it gets no header.
                p.getPayloadOf(p).position(i * ChunkSize + packet.getPayloadOf(packet).position());
                setLast(p, packet.isLastOf(packet));
                packets.add(p);
            }
            return packets;
        }

        public static TransferPacket readPacket(Parcel in) {
            TransferPacket packet = new TransferPacket();
            packet.id = in.readInt();
            setSize(packet, in.readInt());
            setSendTime(packet, in.readLong());
            setAckTime(packet, in.readLong());
            setRecvTime(packet, in.readLong());
            int hlen = in.readInt();
            if (hlen > 0) {
                // createByteArray reads the length-prefixed array that writeByteArray wrote, so
                // the separate header length only decides whether a header is present.
                setHeader(packet, ByteBuffer.wrap(in.createByteArray()));
            }
            setSeq(packet, in.readInt());
            int length = in.readInt();
            if (length > 0) {
                byte[] bs = in.createByteArray();
                // A first chunk either already holds the whole payload, positioned at its end, or
                // gets a buffer of seq bytes with this chunk copied in and the position left after
                // it for later appends.
                if (getSeq(packet) > 0) {
                    if (getSeq(packet) == length) {
                        setPayload(packet, ByteBuffer.wrap(bs));
                        packet.getPayloadOf(packet).position(length);
                    } else {
                        setPayload(packet, ByteBuffer.allocate(getSeq(packet)));
                        packet.getPayloadOf(packet).put(bs);
                    }
                } else {
                    // A continuation chunk wraps its bytes at position 0, ready to be appended to
                    // the stored first chunk.
                    setPayload(packet, ByteBuffer.wrap(bs, 0, length));
                }
            } else {
                setPayload(packet, ByteBuffer.allocate(0));
            }
            setLast(packet, in.readInt() > 0);
            return packet;
        }

        public static TransferPacket readChunk(Parcel in) {
            TransferPacket packet = readPacket(in);
            if (isComplete(packet)) {
                return packet;
            }
            // Chunks must arrive in order, since each one is appended at the root's current
            // position. A continuation whose id has no stored first chunk is ignored, and null is
            // returned.
            if (getSeq(packet) > 0) {
                pending.put(packet.id, packet);
            } else {
                TransferPacket root = pending.get(packet.id);
                if (root != null) {
                    ByteBuffer buffer = root.getPayloadOf(root);
                    // Example: for 250000 bytes the root position goes to 102400, then 204800,
                    // then 250000, which equals seq and completes the packet.
                    buffer.put(packet.getPayloadOf(packet));
                    if (isComplete(root)) {
                        pending.remove(root.id);
                        return root;
                    }
                }
            }
            return null;
        }

        private static boolean isComplete(TransferPacket packet) {
            // An empty payload is complete at once. Otherwise only a first chunk whose position
            // has reached the total length counts, so a continuation chunk on its own never does.
            return packet.getPayloadOf(packet).capacity() == 0 ||
                    (getSeq(packet) > 0 && packet.getPayloadOf(packet).position() == getSeq(packet));
        }

        public static void writePacket(Parcel out, TransferPacket packet) {
            byte[] bs;
            out.writeInt(packet.id);
            out.writeInt(packet.getSizeOf(packet));
            out.writeLong(packet.getSendTimeOf(packet));
            out.writeLong(packet.getAckTimeOf(packet));
            out.writeLong(packet.getRecvTimeOf(packet));
            // The field order here must match readPacket exactly.
            if (packet.getHeader(packet) == null || packet.getHeader(packet).remaining() <= 0) {
                out.writeInt(0);
            } else {
                out.writeInt(packet.getHeader(packet).limit());
                bs = packet.getHeader(packet).array();
                out.writeByteArray(bs, 0, packet.getHeader(packet).limit());
            }
            out.writeInt(getSeq(packet));
            if (packet.getPayloadOf(packet).remaining() > 0) {
                // Only up to 102400 bytes from the current position are written, so a larger
                // payload sent without split is cut short.
                int size = Math.min(packet.getPayloadOf(packet).remaining(), 102400);
                out.writeInt(size);
                LogFacade.logDebug(AppUtils.unscramble("Tpatrrson"), AppUtils.unscramble("wBrlrty eee y:arntAi") + size);
                bs = packet.getPayloadOf(packet).array();
                out.writeByteArray(bs, packet.getPayloadOf(packet).position(), size);
            } else {
                out.writeInt(0);
            }
            out.writeInt(packet.isLastOf(packet) ? 1 : 0);
        }
    }

    public static final class IdGenerator {
        /**
         * Ids start at 1 and are shared by all packets in the process, which lets the receiver
         * group the chunks of one packet.
         */
        private static AtomicInteger counter = new AtomicInteger(0);

        public static int next() {
            return counter.incrementAndGet();
        }
    }

    public static final Creator<TransferPacket> CREATOR = new Creator<TransferPacket>() {
        @Override
        public TransferPacket createFromParcel(Parcel source) {
            // Returns null for a chunk that does not yet complete a packet. Flipping sets the
            // position to 0 and the limit to the number of bytes received.
            TransferPacket packet = PacketCodec.readChunk(source);
            if (packet != null) {
                packet.getPayloadOf(packet).flip();
            }
            return packet;
        }

        @Override
        public TransferPacket[] newArray(int size) {
            return new TransferPacket[size];
        }
    };
    /**
     * On the first chunk, the total payload length set by split; 0 on continuation chunks and on
     * packets never split.
     */
    private int seq;
    private int size;
    private boolean last;
    public int id;
    private ByteBuffer header;
    private ByteBuffer payload;
    private long sendTime;
    private long ackTime;
    private long recvTime;

    private TransferPacket() {
    }

    public TransferPacket(PacketRequest request) throws Exception {
        id = IdGenerator.next();
        ByteWriter data = new ByteWriter();
        request.getPacket().writeTo(data);
        this.header = data.getBuffer();
        ByteWriter w = request.buildPacket();
        if (w != null) {
            this.payload = w.getBuffer();
        } else {
            this.payload = ByteBuffer.allocate(0);
        }
        // size holds the request's sequence and last holds its isEnabled flag.
        this.size = request.getSequence();
        this.last = request.isEnabled();
    }

    public TransferPacket(Response2.Result2 result) {
        id = IdGenerator.next();
        ByteWriter header = new ByteWriter();
        result.packet.writeTo(header);
        this.header = header.getBuffer();
        PacketData data = result.response;
        if (data != null) {
            this.payload = data.getBuffer();
        } else {
            this.payload = ByteBuffer.allocate(0);
        }
        this.size = result.code;
        // The three time fields here carry the packet's status, type and result code.
        this.sendTime = result.packet.getStatus();
        this.ackTime = result.packet.getType();
        this.recvTime = result.packet.getResultCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PacketCodec.writePacket(dest, this);
    }

    public PushPacket toPacket() {
        // Continuation chunks have no header, so they give null here.
        if (header != null) {
            PushPacket packet = new PushPacket();
            packet.readFrom(new PacketData(header));
            return packet;
        }
        return null;
    }

    /**
     * Also sets seq on this packet, so call it before parcelling this object.
     */
    public List<TransferPacket> split() {
        return PacketCodec.splitPacket(this);
    }

    public void updatePayload(ByteWriter writer) {
        if (writer != null) {
            this.payload = writer.getBuffer();
        } else {
            this.payload = ByteBuffer.allocate(0);
        }
    }

    public int getSize() {
        return size;
    }

    public ByteBuffer getPayload() {
        return payload;
    }

    public boolean isLast() {
        return last;
    }

    public long getSendTime() {
        return sendTime;
    }

    public long getAckTime() {
        return ackTime;
    }

    public long getRecvTime() {
        return recvTime;
    }

    /**
     * Static accessors used by PacketCodec; the setters return the value they assign.
     */
    public static int setSeq(TransferPacket packet, int value) {
        return packet.seq = value;
    }

    public static int getRemaining(TransferPacket packet) {
        return packet.getRemaining();
    }

    public static int getSeq(TransferPacket packet) {
        return packet.seq;
    }

    public static ByteBuffer getPayloadOf(TransferPacket packet) {
        return packet.payload;
    }

    public static boolean isLastOf(TransferPacket packet) {
        return packet.last;
    }

    public static int setSize(TransferPacket packet, int value) {
        return packet.size = value;
    }

    public static long setSendTime(TransferPacket packet, long value) {
        return packet.sendTime = value;
    }

    public static long setAckTime(TransferPacket packet, long value) {
        return packet.ackTime = value;
    }

    public static long setRecvTime(TransferPacket packet, long value) {
        return packet.recvTime = value;
    }

    public static int getSizeOf(TransferPacket packet) {
        return packet.size;
    }

    public static ByteBuffer getHeader(TransferPacket packet) {
        return packet.header;
    }

    public static long getSendTimeOf(TransferPacket packet){
        return packet.sendTime;
    }

    public static long getAckTimeOf(TransferPacket packet){
        return packet.ackTime;
    }

    public static long getRecvTimeOf(TransferPacket packet){
        return packet.recvTime;
    }

    public static ByteBuffer setPayload(TransferPacket packet, ByteBuffer value) {
        return packet.payload = value;
    }

    public static ByteBuffer setHeader(TransferPacket packet, ByteBuffer value) {
        return packet.header = value;
    }

    public static boolean setLast(TransferPacket packet, boolean value) {
        return packet.last = value;
    }

    private int getRemaining() {
        return payload.remaining();
    }
}
