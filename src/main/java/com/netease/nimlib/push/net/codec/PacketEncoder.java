/*
 * Serializes outgoing objects into ByteBuffers through the shared NetConnection. A PacketRequest
 * or a TransferPacket is paired with its header packet and body bytes as a PacketBuffer, and the
 * connection packs that. Any other type raises EncodingException carrying its class name.
 */
package com.netease.nimlib.push.net.codec;

import com.netease.nimlib.biz.request.PacketRequest;
import com.netease.nimlib.ipc.session.TransferPacket;
import com.netease.nimlib.net.socket.codec.BufferEncoder;
import com.netease.nimlib.net.socket.codec.EncodingException;
import com.netease.nimlib.push.net.NetConnection;

import app.util3.AppUtils;

import java.nio.ByteBuffer;

public class PacketEncoder extends BufferEncoder<Object> {

    NetConnection connection;

    public PacketEncoder(NetConnection connection) {
        super(Object.class);
        this.connection = connection;
    }

    @Override
    public ByteBuffer encode(Object object) throws Exception {
        if (object instanceof PacketRequest) {
            PacketRequest request = (PacketRequest) object;
            PacketRequest.PacketBuffer packetBuffer =
                new PacketRequest.PacketBuffer(request.getPacket(), request.buildPacket().getBuffer());
            return connection.pack(packetBuffer).getBuffer();
        } else if (object instanceof TransferPacket) {
            TransferPacket packet = (TransferPacket) object;
            PacketRequest.PacketBuffer packetBuffer = new PacketRequest.PacketBuffer(packet.toPacket(), packet.getPayload());
            return connection.pack(packetBuffer).getBuffer();
        } else {
            // A null object also reaches this branch, and getClass() then throws
            // NullPointerException instead.
            throw new EncodingException(
                AppUtils.unscramble("uprspsteepqyotnuute   r:").concat(object.getClass().getName()));
        }
    }
}
