package app.reflect;

import android.util.ArrayMap;

import java.lang.reflect.Method;

import io.agora.rtc2.Constants;

/**
 * RtcStreamController's table for remote video state changes: an Agora remote video state maps to
 * the code of the handler method that hears it (AgoraVideoEventHandler's onRemoteVideoStateStopped
 * 23, Starting 24, Decoding 25, Frozen 26 and Failed 27) and a label handed to that method.
 */
public final class CallbackBinder {

    public final ArrayMap<Integer, Entry> entries = new ArrayMap<>();
    /**
     * The handler methods found so far, by receiver and code; starts empty.
     */
    public final ArrayMap<String, Method> methods = new ArrayMap<>();

    public CallbackBinder() {
        entries.put(Constants.REMOTE_VIDEO_STATE_STOPPED, new Entry(23, "REMOTE_VIDEO_STATE_STOPPED"));
        entries.put(Constants.REMOTE_VIDEO_STATE_STARTING, new Entry(24, "REMOTE_VIDEO_STATE_STARTING"));
        entries.put(Constants.REMOTE_VIDEO_STATE_PLAYING, new Entry(25, "REMOTE_VIDEO_STATE_PLAYING"));
        entries.put(Constants.REMOTE_VIDEO_STATE_FROZEN, new Entry(26, "REMOTE_VIDEO_STATE_FROZEN"));
        entries.put(Constants.REMOTE_VIDEO_STATE_FAILED, new Entry(27, "REMOTE_VIDEO_STATE_FAILED"));
    }

    public static final class Entry {
        public final int code;
        public final String name;

        public Entry(int code, String name) {
            this.code = code;
            this.name = name;
        }
    }
}
