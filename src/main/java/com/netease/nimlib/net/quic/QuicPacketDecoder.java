/*
 * Frames and unframes packets on the QUIC stream. decode feeds received bytes to FrameReader,
 * which assembles one length-prefixed frame even when it arrives over several calls, and parse
 * then reads the packet header. When the header is an ack, parse decodes the payload into a fresh
 * PacketData. Encoding goes through PacketPacker. FrameReader keeps partial-frame state between
 * calls, and reset clears it.
 */
package com.netease.nimlib.net.quic;

import com.google.protobuf.aB;
import com.netease.nimlib.biz.request.PacketRequest.PacketBuffer;
import com.netease.nimlib.biz.response.Response2.Result2;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.net.BackupCallback;
import com.netease.nimlib.push.net.NetConnection;
import com.netease.nimlib.push.net.PacketPacker;
import com.netease.nimlib.push.packet.PushPacket;
import com.netease.nimlib.push.packet.codec.ByteWriter;
import com.netease.nimlib.push.packet.codec.LengthCodec;
import com.netease.nimlib.push.packet.codec.PacketData;
import com.netease.nimlib.push.packet.codec.PayloadCodec;
import com.netease.nimlib.push.packet.codec.UnpackException;

import textcodec.StringCodec;

import java.nio.ByteBuffer;

public class QuicPacketDecoder implements NetConnection {

    private final PacketEncoder encoder = new PacketEncoder();

    private final FrameReader reader = new FrameReader();

    private Result2 parse(byte[] data) {

        PacketData packetData = new PacketData(data);

        // 解析包头
        PushPacket head = new PushPacket();

        packetData.readHeader(head);

        LogFacade.logDebug(StringCodec.decode("QaeePPuargckcikac"), StringCodec.decode("rvc deiee") + head);

        // When isAck is true, the body is replaced by PayloadCodec's decoding of it and the flag
        // is cleared before the result is built.
        if (head.isAck()) {
            ByteBuffer buffer = PayloadCodec.decode(packetData);
            packetData = new PacketData(buffer);
            head.clearAck();
        }
        Result2 result = new Result2();
        result.packet = head;
        result.response = packetData;
        return result;
    }

    @Override
    public Result2 decode(ByteBuffer receiveBuffer) throws UnpackException {

        byte[] data = reader.readFrame(receiveBuffer);

        // null means a full frame has not arrived yet, and the partial state stays in the reader
        // for the next call.
        if (data == null) {

            return null;
        }

        Result2 result = parse(data);
        // A negative sequence or negative flags reject the header with UnpackException.
        if (result.packet.getSequence() < 0|| result.packet.getFlags() < 0) {
            throw new UnpackException(StringCodec.decode("iia,noycpvhse euadon e cmrl ateidnorrtedcbn "));
        }

        return result;
    }

    @Override
    public void reset() {

        if (reader != null) {

            reader.reset();
        }
    }

    @Override
    public ByteWriter encode(PacketBuffer packetBuffer) {

        return encoder.encode(packetBuffer);
    }

    @Override
    public void logPacket(ByteBuffer byteBuf, int dataIndex, int dataLen, String prefix) {

        String tag = StringCodec.decode("QaeePPuargckcikac");
        StringBuilder builder = new StringBuilder();
        aB.eN("ocets epiec,oinednx o=dd", builder, dataIndex, ",= idc", dataLen);
        LogFacade.logTrace(tag, builder.append(StringCodec.decode(",cs=de ")).append(prefix).toString());
    }

    public static class PacketEncoder {

        public ByteWriter encode(PacketBuffer packetBuffer) {

            final ByteWriter byteBuffer = PacketPacker.pack(packetBuffer, false);

            LogFacade.logDebug(StringCodec.decode("QaeePPuargckcikac"), StringCodec.decode("sed n") + packetBuffer.packet);

            return byteBuffer;
        }

        private PacketEncoder() {}
    }

    public static class FrameReader extends BackupCallback {

        public byte[] readFrame(ByteBuffer buffer) {

            return readBody(buffer);
        }

        /**
         * The first four bytes of a frame are the length prefix; frameLength, bodyLength,
         * prefixLength and headerBytes are inherited from BackupCallback and persist across calls,
         * so one frame can span several buffers.
         */
        public byte[] readBody(ByteBuffer input) {

            // A frameLength at or below zero means no header has been read yet, and with fewer
            // than four bytes available nothing is consumed and null is returned.
            if (frameLength <= 0) {
                if (input.remaining() < 4) {
                    return null;
                }
                input.get(headerBytes);
                bodyLength = LengthCodec.readLength(headerBytes);
                // The prefix length is recomputed by encoding the body length again, and the frame
                // size is that prefix plus the body.
                prefixLength = LengthCodec.writeLength(bodyLength).length;
                frameLength = prefixLength + bodyLength;
            }
            LogFacade.logWarn(StringCodec.decode("core"), String.format(StringCodec.decode("rvaS rbt%icz,aee i e dease:lctBpeeded:kdy%"), frameLength, input.remaining()));

            // The four header bytes are already consumed, so only frameLength minus four more are
            // needed; if they are short, the stored header is kept and the next call resumes here.
            if (input.remaining() < frameLength - 4) {
                return null;
            }

            // The returned frame is the stored header bytes followed by the rest of the frame.
            byte[] frame = new byte[prefixLength + bodyLength];
            System.arraycopy(headerBytes, 0, frame, 0, 4);
            input.get(frame, 4, frameLength - 4);
            // Clearing the state here lets the next call start on a new header.
            reset();
            return frame;
        }
    }
}
