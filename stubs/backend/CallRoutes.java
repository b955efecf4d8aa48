/*
 * Part of the backend stand-in (BackendServer): the one-to-one calls, from the call client (app.live.api.CallApi), and
 * the other side of each call. A call request from the caller opens a call in a new RTC channel, named
 * "CALLER_CALLEE_KEY" as the call screen reads it, with the time that the caller's coins (a user's "coins") buy at the
 * callee's price a minute (data.json's videoCallPrice); coins that don't buy a minute buy no time, which the app takes as
 * a call it may not place. The callee's side of the same request (is_callee) answers with that call. call/call_user is
 * the user card that the call screens show. Over IM (the IM stand-in, ImServer), the app's CallRecord: the invitation
 * (action 1) of a call to this device's user; a busy callee's refusal and a callee's reported status (a reject
 * before it answers, a hang-up) reach the caller as action 3 with the reason.
 * A call that another device's user places (a test or the start, with that user's token) to this device's user has its
 * caller in the channel at once; it begins when the app answers by joining, and ends when the app leaves.
 * The callee of a call that the app places is one of the server's users, whose app is not here: the stand-in answers for
 * it. Offline, it does not answer; online and busy, it refuses; online, it rings once the caller is in the channel and
 * answers after RING_MILLIS: it joins the channel. It leaves, and the call ends, when the caller has left the channel,
 * when the time bought runs out, or when its own side reports a hang-up (call/report_call_status with its token; a test
 * or the start hangs up as the other side this way). An ended call is settled: its connected time, whole minutes charged
 * at the price, is taken from the caller's coins.
 */
package backend;

import app.config2.CallMediaType;
import app.config2.CallScene;
import app.gift.attachment.CallRecord;
import app.util3.AppUtils;
import com.google.gson.JsonObject;
import com.netease.nimlib.ImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.normetra.app.live.lib_commons.model.CallExtraInfo;
import com.normetra.app.live.lib_commons.model.CallUser;
import com.normetra.app.live.lib_commons.model.RoomInfo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class CallRoutes implements BackendServer.Routes {
    static final long RING_MILLIS = 1500;
    /** The open and ended calls by channel. */
    final Map<String, JsonObject> calls = new LinkedHashMap<>();

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.route("call/request_call", call -> {
            if (Boolean.parseBoolean(call.param("is_callee"))) {
                return callData(find(call.param("caller_uid"), call.param("target_uid")), store);
            }
            JsonObject caller = call.user();
            JsonObject callee = store.user(call.param("target_uid"));
            if (callee == null) throw new BackendServer.ApiError(0, "no such user");
            String from = caller.get("uid").getAsString();
            String to = callee.get("uid").getAsString();
            int price = intOf(callee, "videoCallPrice");
            int coins = intOf(caller, "coins");
            JsonObject open = new JsonObject();
            String channel = from + "_" + to + "_" + UUID.randomUUID().toString().substring(0, 8);
            open.addProperty("channel", channel);
            open.addProperty("caller", from);
            open.addProperty("callee", to);
            open.addProperty("type", call.intParam("call_type", 2));
            open.addProperty("price", price);
            open.addProperty("coins", coins);
            open.addProperty("seconds", price > 0 ? coins / price * 60 : 3600);
            open.addProperty("time", System.currentTimeMillis() / 1000);
            open.addProperty("retry", 30);
            synchronized (calls) {
                calls.put(channel, open);
            }
            if (open.get("seconds").getAsInt() <= 0) return callData(open, store);
            // a call from another device's user to this one's: the server's invitation reaches the callee over IM, and
            // the caller is in the channel at once, as its app joins it
            if (!from.equals(store.currentUid())) {
                record(server, caller, to, 1, null, open);
                ring(store, open);
            } else if (intOf(callee, "isOnline") == 1 && intOf(callee, "isBusy") == 1) busy(server, open);
            else if (intOf(callee, "isOnline") == 1) answer(store, open);
            return callData(open, store);
        });
        server.route("call/call_user", call -> {
            JsonObject user = store.user(call.require("uid"));
            if (user == null) throw new BackendServer.ApiError(0, "no such user");
            return card(user);
        });
        server.route("call/report_call_status", call -> {
            JsonObject open = find(call.param("call_id"), call.param("user_id"));
            if (open == null) throw new BackendServer.ApiError(0, "no such call");
            String who = call.uid();
            if (who == null || !who.equals(text(open, "callee"))) return null;
            // a call not answered yet is refused (a reject); either way the caller's app hears the reason over IM
            if (!open.has("start")) open.addProperty("end", System.currentTimeMillis());
            else hangUp(store, open, call.param("reason"));
            record(server, store.user(who), text(open, "caller"), 3, call.param("reason"), open);
            return null;
        });
        // the chat prompts under a call's input (GuideApi): the other side's "calling_prompts" in the user's latest call
        server.route("guide/calling_prompts", call -> {
            String uid = call.uid();
            JsonObject latest = null;
            synchronized (calls) {
                for (JsonObject open : calls.values()) {
                    if (uid != null && (uid.equals(text(open, "caller")) || uid.equals(text(open, "callee")))) latest = open;
                }
            }
            JsonObject other = latest == null ? null
                    : store.user(text(latest, uid.equals(text(latest, "caller")) ? "callee" : "caller"));
            JsonObject prompts = new JsonObject();
            prompts.add("calling_prompts", other != null && other.has("calling_prompts")
                    ? other.get("calling_prompts").deepCopy() : new com.google.gson.JsonArray());
            return prompts;
        });
    }

    /** The user card of the call screens and call records. */
    private static JsonObject card(JsonObject user) {
        JsonObject card = new JsonObject();
        card.addProperty("uid", user.get("uid").getAsString());
        card.add("nickname", user.get("nickName"));
        card.add("avatar_url", user.get("avatarUrl"));
        card.addProperty("user_type", "anchor".equals(text(user, "utype")) ? 1 : 0);
        card.add("user_gender", user.get("gender"));
        card.addProperty("age", intOf(user, "age"));
        card.add("address", user.get("country"));
        return card;
    }

    /** The call whose channel is one of these (the app sends it as the call id or as the user id). */
    private JsonObject find(String... channels) {
        synchronized (calls) {
            for (String channel : channels) if (channel != null && calls.containsKey(channel)) return calls.get(channel);
        }
        return null;
    }

    /** The callee answers: it joins the channel after ringing, then stays until the call ends. */
    private void answer(Store store, JsonObject open) {
        String channel = open.get("channel").getAsString();
        int caller = Integer.parseInt(open.get("caller").getAsString());
        int callee = Integer.parseInt(open.get("callee").getAsString());
        Thread side = new Thread(() -> {
            try {
                // it rings once the caller is in the channel, for RING_MILLIS; a caller who never comes is not answered
                long deadline = System.currentTimeMillis() + open.get("retry").getAsLong() * 1000;
                while (!in(store, channel, caller)) {
                    if (System.currentTimeMillis() > deadline) return;
                    Thread.sleep(100);
                }
                Thread.sleep(RING_MILLIS);
                synchronized (store) {
                    if (!in(store, channel, caller)) return;
                    store.channels.get(channel).add(callee);
                }
                synchronized (open) {
                    open.addProperty("start", System.currentTimeMillis());
                }
                long end = System.currentTimeMillis() + open.get("seconds").getAsLong() * 1000;
                while (!open.has("end")) {
                    Thread.sleep(200);
                    if (!in(store, channel, caller)) hangUp(store, open, "hangup");
                    else if (System.currentTimeMillis() >= end) hangUp(store, open, "time_out");
                }
            } catch (InterruptedException e) {
                // the stand-in stops
            }
        }, "call " + channel);
        side.setDaemon(true);
        side.start();
    }

    /** The callee is busy: once the caller is in the channel, its app tells the caller so, and the call ends. */
    private void busy(BackendServer server, JsonObject open) {
        side(open, () -> {
            if (!waitFor(server.store, open, "caller")) return;
            synchronized (open) {
                open.addProperty("end", System.currentTimeMillis());
            }
            record(server, server.store.user(text(open, "callee")), text(open, "caller"), 3, "busy", open);
        });
    }

    /**
     * The caller is another device's user (a test or the start calls as it), calling this device's user: it is in the
     * channel at once and the call begins when the callee joins; it leaves, and the call is settled, when the callee
     * leaves, and leaves unanswered after the call's retry time.
     */
    private void ring(Store store, JsonObject open) {
        String channel = open.get("channel").getAsString();
        int caller = Integer.parseInt(open.get("caller").getAsString());
        synchronized (store) {
            store.channels.computeIfAbsent(channel, k -> new java.util.LinkedHashSet<>()).add(caller);
        }
        side(open, () -> {
            boolean answered = waitFor(store, open, "callee");
            synchronized (open) {
                if (answered) open.addProperty("start", System.currentTimeMillis());
            }
            while (answered && !open.has("end") && in(store, channel, Integer.parseInt(open.get("callee").getAsString()))) {
                Thread.sleep(200);
            }
            hangUp(store, open, "hangup");
            synchronized (store) {
                store.channels.get(channel).remove(caller);
            }
        });
    }

    /** Whether the call's [who] ("caller" or "callee") comes into its channel within the call's retry time, while it is open. */
    private static boolean waitFor(Store store, JsonObject open, String who) throws InterruptedException {
        long deadline = System.currentTimeMillis() + open.get("retry").getAsLong() * 1000;
        int uid = Integer.parseInt(open.get(who).getAsString());
        while (!in(store, open.get("channel").getAsString(), uid)) {
            if (open.has("end") || System.currentTimeMillis() > deadline) return false;
            Thread.sleep(100);
        }
        return true;
    }

    private interface Side {
        void run() throws InterruptedException;
    }

    private static void side(JsonObject open, Side body) {
        Thread side = new Thread(() -> {
            try {
                body.run();
            } catch (InterruptedException e) {
                // the stand-in stops
            }
        }, "call " + open.get("channel").getAsString());
        side.setDaemon(true);
        side.start();
    }

    /**
     * A call record (the app's CallRecord) from one side's account to the other's over IM: [action] 1, the invitation,
     * with the call's time; 3, the call's status [reason] (busy, reject, hangup). It carries the sender's card.
     */
    private static void record(BackendServer server, JsonObject from, String to, int action, String reason, JsonObject open) {
        CallRecord record = new CallRecord();
        CallUser user = server.gson.fromJson(card(from), CallUser.class);
        CallMediaType[] types = CallMediaType.values();
        int type = open.get("type").getAsInt();
        CallExtraInfo info = new CallExtraInfo(type >= 0 && type < types.length ? types[type] : CallMediaType.VIDEO,
                CallScene.Normal, null, null, 0, null, null, null, false, false, null, 0, null, null);
        record.applyCallInfo(action, user, new RoomInfo(open.get("channel").getAsString()), info);
        record.setReason(reason);
        record.setTime(open.get("time").getAsLong());
        ImServer.send(from.get("uid").getAsString(),
                MessageBuilder.createCustomMessage(to, SessionTypeEnum.P2P, AppUtils.unscramble("Cniglla"), record));
    }

    private static boolean in(Store store, String channel, int uid) {
        synchronized (store) {
            return store.channels.getOrDefault(channel, Collections.emptySet()).contains(uid);
        }
    }

    /** The callee leaves and the call is settled, once: the connected time, charged by the started minute. */
    private void hangUp(Store store, JsonObject open, String reason) {
        synchronized (open) {
            if (open.has("end") || !open.has("start")) return;
            long seconds = (System.currentTimeMillis() - open.get("start").getAsLong() + 999) / 1000;
            int minutes = (int) ((seconds + 59) / 60);
            int cost = minutes * open.get("price").getAsInt();
            open.addProperty("end", System.currentTimeMillis());
            open.addProperty("duration", seconds);
            open.addProperty("cost", cost);
            open.addProperty("reason", reason);
            JsonObject caller = store.user(open.get("caller").getAsString());
            synchronized (store) {
                caller.addProperty("coins", Math.max(0, intOf(caller, "coins") - cost));
                Set<Integer> members = store.channels.get(open.get("channel").getAsString());
                if (members != null) members.remove(Integer.parseInt(open.get("callee").getAsString()));
            }
        }
    }

    /** Every call that the server keeps, its one-to-one calls and the private room calls (each names its caller and callee). */
    static List<JsonObject> allCalls(BackendServer server) {
        List<JsonObject> calls;
        synchronized (server.store) {
            calls = new ArrayList<>(server.store.privateCalls.values());
        }
        CallRoutes oneToOne = server.area(CallRoutes.class);
        synchronized (oneToOne.calls) {
            calls.addAll(oneToOne.calls.values());
        }
        return calls;
    }

    /** The answer of a call request (CallData) for an open call. */
    private static JsonObject callData(JsonObject open, Store store) throws BackendServer.ApiError {
        if (open == null) throw new BackendServer.ApiError(0, "no such call");
        JsonObject callee = store.user(open.get("callee").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("channel_id", open.get("channel").getAsString());
        data.addProperty("max_call_seconds", open.get("seconds").getAsInt());
        data.addProperty("rate", open.get("price").getAsInt());
        data.addProperty("display_rate", open.get("price").getAsInt());
        data.addProperty("opposite_busy_status", intOf(callee, "isBusy"));
        data.addProperty("opposite_online_status", intOf(callee, "isOnline"));
        // the RTC token of the call: here no access key, the channel's own name, the same for both sides
        data.addProperty("token", open.get("channel").getAsString());
        data.addProperty("serv_time", open.get("time").getAsLong());
        data.addProperty("retry_sec", open.get("retry").getAsInt());
        data.addProperty("target_uid", open.get("callee").getAsString());
        data.addProperty("remain_coins", open.get("coins").getAsInt());
        data.addProperty("pay_per_min", open.get("price").getAsInt());
        // the call's status: 1, a call that the screen sets up at once
        data.addProperty("code", 1);
        return data;
    }

    private static String text(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int intOf(JsonObject o, String key) {
        try {
            return Integer.parseInt(text(o, key));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
