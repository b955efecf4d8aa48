package app.collections;

import app.events5.EventBus;
import app.live.features.ErrorWrapper;
import com.netease.nimlib.push.packet.codec.PacketData;
import com.netease.nimlib.push.packet.codec.PacketReader;
import com.netease.nimlib.push.packet.model.AIProxyPacket;

import java.util.List;

/**
 * Helpers that the response decoders call inside their counted-list loops.
 */
public final class MessageConverter {
    private MessageConverter() {
    }

    /**
     * Reads the next packet of the body into list and returns the loop index advanced by step.
     */
    public static int addPacket(PacketData data, List<AIProxyPacket> list, int index, int step) {
        list.add(PacketReader.readPacket(data));
        return index + step;
    }

    /**
     * Posts code with its data on the app's event bus as an ErrorWrapper, the event that the room
     * screens' subscribers dispatch on by code.
     */
    public static void postEvent(int code, Object data) {
        EventBus.post(new ErrorWrapper(code, data));
    }
}
