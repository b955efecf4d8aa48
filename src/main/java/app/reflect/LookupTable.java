package app.reflect;

import android.util.ArrayMap;

import java.lang.reflect.Method;

import io.agora.rtc2.Constants;

/**
 * RtcEventHandler's table for network-type changes: an Agora network type maps to the code of the
 * handler method (annotated @Timeout with that code) that hears it, and a label handed to that
 * method. Only the disconnected type has a handler (AgoraOtherEventHandler.onNetworkTypeDisconnected,
 * @Timeout(12)); other types have no entry, so no handler runs for them.
 */
public final class LookupTable {

    public final ArrayMap<Integer, LookupEntry> entries = new ArrayMap<>();
    /**
     * The handler methods found so far, by receiver and code; starts empty.
     */
    public final ArrayMap<String, Method> methods = new ArrayMap<>();

    public LookupTable() {
        this.entries.put(Constants.NETWORK_TYPE_DISCONNECTED, new LookupEntry(12, "NETWORK_TYPE_DISCONNECTED"));
    }

    public static final class LookupEntry {
        public final int id;
        public final String label;

        public LookupEntry(int id, String label) {
            this.id = id;
            this.label = label;
        }
    }
}
