/*
 * Holds the header fields of one packet and serializes them through PacketSerializable. writeTo
 * and readFrom handle the same fields in the same order: int result, source byte, target byte,
 * short sequence, flags byte, then a short timeout only when flag bit 1 is set. Because of this
 * the two methods must change together. Bit 0 of flags marks an ack. Session id, token, and send
 * and receive times are kept only in memory: they are never serialized, but copy carries them.
 */
package com.netease.nimlib.push.packet;

import app.imageload.GlideOptionsFactory;
import app.live.dispatch.ErrorCodes;
import app.logging.AppLogger;
import app.util3.AppUtils;

import com.netease.nimlib.push.packet.serial.PacketSerializable;
import com.netease.nimlib.push.packet.marshal.ByteWriter;
import com.netease.nimlib.push.packet.marshal.PacketData;

public class PushPacket implements PacketSerializable {

    /**
     * 消息来源方
     */
    private byte sourceId;
    /**
     * 消息目的方
     */
    private byte targetId;
    /**
     * 会话编号
     */
    private long sessionId;
    /**
     * 请求序列号
     */
    private short sequence;
    /**
     * 包超时时间
     */
    private short timeout = (short) 200;

    /**
     * 包标志位，含ack和timeout标志
     */
    private byte flags;

    /**
     * 返回结果
     */
    private int result = 0;

    /**
     * 连接token
     */
    private String sessionToken;

    /**
     * 消息的发送时间
     */
    private long sendTime;

    /**
     * 消息的接收时间
     */
    private long recvTime;

    @Override
    public void writeTo(ByteWriter buf) {
        buf.putInt(this.result);
        buf.putByte(this.sourceId);
        buf.putByte(this.targetId);
        buf.putShort(this.sequence);
        buf.putByte(this.flags);
        // The default timeout of 200 is written only after markTimeout or setTimeout has set bit
        // 1.
        if (this.hasTimeout()) {
            buf.putShort(this.timeout);
        }
    }

    @Override
    public void readFrom(PacketData buf) {
        this.result = buf.getInt();
        this.sourceId = buf.getByte();
        this.targetId = buf.getByte();
        this.sequence = buf.getShort();
        this.flags = buf.getByte();
        // Flags are read before this check, so the incoming packet's own flag bit decides whether
        // a timeout follows.
        if (this.hasTimeout()) {
            this.timeout = buf.getShort();
        }
    }

    public int getHeaderLength() {
        // The two results differ by the two bytes of the optional timeout short.
        return this.hasTimeout() ? 7 : 5;
    }

    public PushPacket() {

    }

    public PushPacket(byte sourceId, byte targetId) {
        this.sourceId = sourceId;
        this.targetId = targetId;
    }

    public boolean hasTimeout() {
        // Bit 1, mask 0x02, marks that a timeout field follows in the serialized header.
        return (flags & (0x0001 << 1)) != 0;
    }

    public void markAck() {
        this.flags = (byte) (flags | (0x0001));
    }

    /**
     * 标记报文存在timeout字段
     */
    public void markTimeout() {
        this.flags = (byte) (flags | (0x0001 << 1));
    }

    public void clearAck() {
        // Clears only bit 0: flags 0x03 becomes 0x02, and the timeout bit is kept.
        this.flags = (byte) (flags & (~(0x0001)));
    }

    public boolean isAck() {
        return (flags & (0x0001)) != 0;
    }

    public byte getSourceId() {
        return sourceId;
    }

    public byte getTargetId() {
        return targetId;
    }

    public void setSequence(short sequence) {
        this.sequence = sequence;
    }

    public void setTimeout(short timeout) {
        this.timeout = timeout;
        // Setting a timeout also sets the flag, so writeTo will emit the value.
        this.markTimeout();
    }

    public short getTimeout() {
        return timeout;
    }

    public byte getFlags() {
        return flags;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public short getSequence() {
        return sequence;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setRecvTime(long recvTime) {
        this.recvTime = recvTime;
    }

    public long getSendTime() {
        return sendTime;
    }

    public long getRecvTime() {
        return recvTime;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Builds a one-line summary of the ids, sequence, timeout, flags and result.
        builder.append(AppUtils.unscramble("PteIkdDH[eSacae  r"));
        GlideOptionsFactory.appendIntAndText(builder, sourceId, " DI  C,");
        GlideOptionsFactory.appendIntAndText(builder, targetId, " RE  S,");
        GlideOptionsFactory.appendIntAndText(builder, sequence, " SE  R,");
        GlideOptionsFactory.appendIntAndText(builder, timeout, " GA  T,");

        builder.append(flags);
        builder.append(AppUtils.unscramble(" NE  L,"));
        builder.append(getResult());

        return AppLogger.appendDecoded("]", ErrorCodes.format(builder.toString()));
    }

    public void reset() {
        // Only flags, timeout and result go back to their defaults; the ids, sequence and session
        // fields keep their values.
        flags = 0;
        timeout = (short) 200;
        result = 0;
    }

    public PushPacket copy() {
        // Copies every field, including those that writeTo leaves out; the token reference is
        // shared rather than duplicated.
        PushPacket packet = new PushPacket();
        packet.sourceId = this.sourceId;
        packet.targetId = this.targetId;
        packet.sequence = this.sequence;
        packet.flags = this.flags;
        packet.result = this.result;
        packet.timeout = this.timeout;

        packet.sessionToken = this.sessionToken;
        packet.sendTime = this.sendTime;
        packet.recvTime = this.recvTime;
        packet.sessionId = this.sessionId;
        return packet;
    }
}
