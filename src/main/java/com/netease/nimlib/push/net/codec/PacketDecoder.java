/*
 * Turns little-endian socket bytes into Response2.Result2 objects by asking the shared
 * NetConnection to unpack one packet at a time, until the buffer runs out or unpack yields null.
 * After each unpack the debug verifier runs, and then the result is checked; valid results go to
 * the output list. An invalid result or a PacketParseException is reported to the connection and
 * the codec monitor, and the buffer is cleared so decoding stops. An IllegalArgumentException is
 * reported to the connection and rethrown, and the buffer is left as it is.
 */
package com.netease.nimlib.push.net.codec;

import com.google.protobuf.aB;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.socket.codec.BufferDecoder;
import com.netease.nimlib.push.net.NetConnection;
import com.netease.nimlib.push.net.debug.NetDebugLogger;
import com.netease.nimlib.push.packet.marshal.PacketParseException;

import app.util3.AppUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

public class PacketDecoder extends BufferDecoder {

    private NetConnection connection;

    public PacketDecoder(NetConnection connection) {
        this.connection = connection;
    }

    /**
     * 分批处理前，预处理数据
     */
    private ByteBuffer prepare(ByteBuffer in) {
        return in;
    }

    @Override
    public void decode(ByteBuffer in, List<Object> out) throws Exception {
        in = prepare(in);
        // Set on each call because a ByteBuffer defaults to big-endian, and unpack reads straight
        // from this buffer.
        in.order(ByteOrder.LITTLE_ENDIAN);

        while (in.remaining() > 0) {

            Response2.Result2 result;
            try {
                result = connection.unpack(in);
                // A null result ends this call and leaves the unread bytes in the buffer.
                if (result == null) {
                    break;
                }

                // 验证序列化和反序列化代码是否一致
                NetDebugLogger.getInstance().verify();

                if (!result.isValid()) {
                    LogFacade.logTrace(
                        AppUtils.unscramble("PtdkoerceecDa"),
                        AppUtils.unscramble("Ptdhrnatvae  s idcepwnkrsdloeaccreoaki cee Da"));
                    // Both ids stay 0 when the invalid result carries no packet.
                    byte sourceId = 0;
                    int targetId = 0;
                    if (result.packet != null) {
                        sourceId = result.packet.getSourceId();
                        targetId = result.packet.getTargetId();
                    }

                    onDecodeFailure(in, sourceId, targetId, AppUtils.unscramble("ptdnd rle aaiekavceih"));
                    break;
                }

                out.add(result);

            } catch (PacketParseException exception) {
                LogFacade.logVerbose(AppUtils.unscramble("PtdkoerceecDa"),
                    AppUtils.unscramble("Ukp,pcnat=enoxEixce") + exception.getMessage(), exception);
                onDecodeFailure(in, 0, 0, exception.getMessage());
                break;
            } catch (IllegalArgumentException exception) {
                LogFacade.logVerbose(AppUtils.unscramble("PtdkoerceecDa"),
                    AppUtils.unscramble("IauEteegxolrc,ltxmiAnnglep=e") + exception.getMessage(),
                    exception);
                // Unlike the branches above, the buffer is not cleared and the monitor is not
                // notified; the exception goes on to the caller.
                connection.onDecodeError(in, 0, 0, exception.getMessage());
                throw exception;
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
        connection.reset();
    }

    private void onDecodeFailure(ByteBuffer in, int sid, int tid, String msg) {
        StringBuilder builder = new StringBuilder();
        aB.eN("ocets epiec,oinednx o=dd", builder, sid, ",= idc", tid);
        LogFacade.logDebug(AppUtils.unscramble("PtdkoerceecDa"),
            builder.append(AppUtils.unscramble(",cs=de ")).append(msg).toString());
        connection.onDecodeError(in, sid, tid, msg);
        // clear() resets position and limit, so the bytes not yet decoded are given up after a
        // failure.
        in.clear();
        CodecMonitor.getInstance().notifyDecodeError();
    }
}
