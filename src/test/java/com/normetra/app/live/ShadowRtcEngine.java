package com.normetra.app.live;

import android.os.Handler;
import android.os.Looper;
import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IAgoraEventHandler;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngineConfig;
import io.agora.rtc2.internal.RtcEngineImpl;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Host stand-in (the device's part): Agora's RTC engine runs in a native media library built for devices, which a JVM
 * can't load. This shadow of the engine lets the app's RTC code run: the engine is created, a join reports the join
 * and the users that the backend stand-in says are in the channel (each with the first frame of its video) (its rtc/channel call, standing in for Agora's own
 * network), and while the engine is in the channel, each user who joins it or leaves it later (rtc/join and rtc/leave
 * tell the network of this engine's own); a leave reports the leave; no media is sent or rendered, and the engine's other calls answer 0 (done), as
 * the native methods of an instrumented class do here. Registered for every run in robolectric.properties, with
 * io.agora.rtc2 as an instrumented package.
 */
@Implements(RtcEngineImpl.class)
public class ShadowRtcEngine {
    private final List<IAgoraEventHandler> handlers = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The engine's joins and leaves reach the network in the order the app makes them. */
    private static final java.util.concurrent.ExecutorService NETWORK = java.util.concurrent.Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rtc-network");
        t.setDaemon(true);
        return t;
    });
    private String channel;
    private int uid;
    @RealObject private RtcEngineImpl engine;

    @Implementation
    protected static boolean initializeNativeLibs(String path) {
        return true;
    }

    @Implementation
    protected void __constructor__(RtcEngineConfig config) {
        // the engine is made: its calls reach their (answering) native methods instead of refusing with -7
        org.robolectric.util.ReflectionHelpers.setField(engine, "mNativeHandle", 1L);
        if (config.mEventHandler != null) handlers.add(config.mEventHandler);
    }

    @Implementation
    protected void addHandler(IAgoraEventHandler handler) {
        if (handler != null && !handlers.contains(handler)) handlers.add(handler);
    }

    @Implementation
    protected void removeHandler(IAgoraEventHandler handler) {
        handlers.remove(handler);
    }

    @Implementation
    protected int joinChannel(String token, String channelId, String optionalInfo, int uid) {
        return join(channelId, uid);
    }

    @Implementation
    protected int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        return join(channelId, uid);
    }

    private int join(String channelId, int localUid) {
        if (channelId == null || channelId.isEmpty()) return -2;
        channel = channelId;
        uid = localUid != 0 ? localUid : 1 + (int) (Math.random() * Integer.MAX_VALUE - 1);
        int self = uid;
        NETWORK.execute(() -> tell("join", channelId, self));
        new Thread(() -> {
            List<Integer> others = members(channelId, self);
            main.post(() -> {
                for (IAgoraEventHandler h : handlers) {
                    if (!(h instanceof IRtcEngineEventHandler)) continue;
                    IRtcEngineEventHandler e = (IRtcEngineEventHandler) h;
                    e.onJoinChannelSuccess(channelId, self, 0);
                    for (int other : others) joined(e, other);
                }
            });
            // the users who come and go while this engine stays in the channel
            List<Integer> known = new ArrayList<>(others);
            while (channelId.equals(channel)) {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    return;
                }
                List<Integer> now = members(channelId, self);
                if (!channelId.equals(channel)) return;
                for (int other : now) if (!known.contains(other)) report(channelId, e -> joined(e, other));
                for (int gone : known) if (!now.contains(gone)) report(channelId, e -> e.onUserOffline(gone, 0));
                known = now;
            }
        }).start();
        return 0;
    }

    /** A remote user joins, and the first frame of its video is decoded, as the engine reports them. */
    private static void joined(IRtcEngineEventHandler e, int other) {
        e.onUserJoined(other, 0);
        e.onFirstRemoteVideoDecoded(other, 720, 1280, 0);
    }

    /** Tells the engine's handlers of an event in the channel, unless the engine has left it meanwhile. */
    private void report(String channelId, java.util.function.Consumer<IRtcEngineEventHandler> event) {
        main.post(() -> {
            if (!channelId.equals(channel)) return;
            for (IAgoraEventHandler h : handlers) if (h instanceof IRtcEngineEventHandler) event.accept((IRtcEngineEventHandler) h);
        });
    }

    @Implementation
    protected int leaveChannel() {
        if (channel == null) return 0;
        String left = channel;
        int self = uid;
        channel = null;
        NETWORK.execute(() -> tell("leave", left, self));
        main.post(() -> {
            for (IAgoraEventHandler h : handlers) {
                if (h instanceof IRtcEngineEventHandler) {
                    ((IRtcEngineEventHandler) h).onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
                }
            }
        });
        return 0;
    }

    @Implementation
    protected void doDestroy() {
        handlers.clear();
    }

    /** Tells the RTC network (the backend stand-in's rtc/join or rtc/leave) that this engine joined or left. */
    private static void tell(String what, String channelId, int self) {
        String base = System.getProperty("app.server.url");
        if (base == null) return;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + "/rtc/" + what + "?name="
                    + URLEncoder.encode(channelId, "UTF-8") + "&uid=" + self).openConnection();
            c.getInputStream().close();
        } catch (Exception e) {
            // no backend: nobody else learns of it
        }
    }

    /** The users in the channel besides this one, as the backend stand-in knows them. */
    private static List<Integer> members(String channelId, int self) {
        List<Integer> out = new ArrayList<>();
        String base = System.getProperty("app.server.url");
        if (base == null) return out;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + "/rtc/channel?name="
                    + URLEncoder.encode(channelId, "UTF-8") + "&uid=" + self).openConnection();
            try (InputStream in = c.getInputStream()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                com.google.gson.JsonElement data = com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("data");
                if (data != null && data.isJsonArray()) data.getAsJsonArray().forEach(e -> out.add(e.getAsInt()));
            }
        } catch (Exception e) {
            // no backend: nobody else is in the channel
        }
        return out;
    }
}
