package app.collections;

import app.events5.EventBus;
import app.util3.AppUtils;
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

    /**
     * One step of the diagnostics screens' counting loops that fill a stack or list: adds the
     * unscrambled label followed by index, and returns counter advanced by step. The other names
     * below are the ones the callers use.
     */
    public static int appendAndPush(String label, StringBuilder sb, int index, List<? super String> list, int counter, int step) {
        list.add(sb.append(AppUtils.unscramble(label)).append(index).toString());
        return counter + step;
    }

    public static int appendAndAdvance(String label, StringBuilder sb, int index, List<? super String> list, int counter, int step) {
        return appendAndPush(label, sb, index, list, counter, step);
    }

    public static int appendNext(String label, StringBuilder sb, int index, List<? super String> list, int counter, int step) {
        return appendAndPush(label, sb, index, list, counter, step);
    }

    public static int appendToStack(String label, StringBuilder sb, int index, List<? super String> list, int counter, int step) {
        return appendAndPush(label, sb, index, list, counter, step);
    }

    public static int pushAndAdvance(String label, StringBuilder sb, int index, List<? super String> list, int counter, int step) {
        return appendAndPush(label, sb, index, list, counter, step);
    }

    public static int pushAndIncrement(String label, StringBuilder sb, int index, List<? super String> list, int counter, int step) {
        return appendAndPush(label, sb, index, list, counter, step);
    }

    public static int pushAndStep(String label, StringBuilder sb, int index, List<? super String> list, int counter, int step) {
        return appendAndPush(label, sb, index, list, counter, step);
    }

    public static int pushEntry(String label, StringBuilder sb, int index, List<? super String> list, int counter, int step) {
        return appendAndPush(label, sb, index, list, counter, step);
    }

    public static int pushIndexedLabel(String label, StringBuilder sb, int index, List<? super String> list, int counter, int step) {
        return appendAndPush(label, sb, index, list, counter, step);
    }

    public static int pushLabel(String label, StringBuilder sb, int index, List<? super String> list, int counter, int step) {
        return appendAndPush(label, sb, index, list, counter, step);
    }

    public static int pushLabeled(String label, StringBuilder sb, int index, List<? super String> list, int counter, int step) {
        return appendAndPush(label, sb, index, list, counter, step);
    }

    public static int pushNext(String label, StringBuilder sb, int index, List<? super String> list, int counter, int step) {
        return appendAndPush(label, sb, index, list, counter, step);
    }

    public static int pushNumbered(String label, StringBuilder sb, int index, List<? super String> list, int counter, int step) {
        return appendAndPush(label, sb, index, list, counter, step);
    }
}
