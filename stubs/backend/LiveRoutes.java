/*
 * Part of the backend stand-in (BackendServer): the live rooms' calls (app.live2.LiveApi and the room screens' clients).
 * A room is one of the Store's rooms (data.json): its live id, RTC channel and IM chat room are all its roomId, its anchor
 * is anchorUid. Entering a room (live/enter) puts the caller in the room's channel (Store.channels, which the RTC stand-in
 * reads), leaving (live/leave) takes the caller out; the room's info, its audience and its online count are built from
 * the room and the users in its channel. An anchor's PK links the anchor's room with another live room
 * (live/start_connect) until either ends it (live/end_connect); live/pk_again_connect links the two rooms of the
 * anchor's last PK again. A room in a PK answers the PK live model. Each link and end is pushed to the users in both
 * rooms as the IM service's custom notifications (ImServer.notify), the room commands that the app's
 * CustomNotificationObserver parses: the PK state (cmd_id 39, PkStateCmd: matched, with each room's other anchor as
 * its target) and the PK's end (cmd_id 43, PkResultCmd, result 2: ended before its time; result 1 when its time ran
 * out, with each side's score and win). A gift given during the PK to either anchor (GiftRoutes' gift/batch_give) counts
 * its coins for that anchor's side; both rooms then get the scores (cmd_id 40, PkScore) and each side's top three givers
 * (cmd_id 41, PkGiftRankCmd).
 * A room's mic seats (live/mic_list, and a party room's info) are its anchor's; its activity (live/activity_entrance) and gift box round
 * (live/get_gift_box_round) are the room's "activity" and "gift_box_round" in data.json, none without; its anchor's top
 * fans (live/rank_fans_top) are read from the gifts the anchor received (GiftRoutes.received).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.ImServer;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

final class LiveRoutes implements BackendServer.Routes {
    /** The PKs running: each room's opponent room, both ways. */
    private final Map<String, String> pks = new HashMap<>();
    /** Each room's opponent in its last PK that ended. */
    private final Map<String, String> lastPks = new HashMap<>();
    /** The coins given to each side of a PK that runs, by giver; a PK that ended or ran out has none. */
    private final Map<String, Map<String, Long>> pkGiven = new HashMap<>();

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.route("live/enter", call -> {
            JsonObject room = room(store, call.param("live_id"), call.param("anchor_uid"));
            join(store, room, call.user());
            JsonObject info = roomInfo(store, room, call.uid());
            // the caller's RTC token for the room's channel (the RTC stand-in takes it as given)
            info.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            return info;
        });
        server.route("live/detail", call -> roomInfo(store, room(store, call.require("live_id"), null), call.uid()));
        server.route("live/leave", call -> {
            JsonObject room = room(store, call.require("live_id"), null);
            synchronized (store) {
                store.channels.get(room.get("roomId").getAsString()).remove(Integer.valueOf(call.uid()));
            }
            return null;
        });
        server.route("live/start_connect", call -> {
            String mine = ownRoom(store, call.uid());
            synchronized (pks) {
                for (JsonElement e : store.rooms) {
                    String other = e.getAsJsonObject().get("roomId").getAsString();
                    if (!other.equals(mine) && !pks.containsKey(other) && !pks.containsKey(mine)) {
                        return link(store, mine, other, call.param("c_mode"), call.param("c_type"));
                    }
                }
            }
            throw new BackendServer.ApiError(0, "No anchor is free for a PK now");
        });
        server.route("live/end_connect", call -> {
            String mine = ownRoom(store, call.uid());
            synchronized (pks) {
                if (pks.containsKey(mine)) end(store, mine, false);
            }
            return null;
        });
        server.route("live/pk_again_connect", call -> {
            String mine = ownRoom(store, call.uid());
            synchronized (pks) {
                String other = lastPks.get(mine);
                if (other == null) throw new BackendServer.ApiError(0, "There is no PK to start again");
                if (pks.containsKey(mine) || pks.containsKey(other)) throw new BackendServer.ApiError(0, "The anchor is in a PK");
                return link(store, mine, other, null, null);
            }
        });
        server.route("live/room_audience_list", call -> {
            JsonObject room = room(store, call.require("live_id"), null);
            JsonArray list = new JsonArray();
            for (int uid : members(store, room)) {
                JsonObject user = store.user(String.valueOf(uid));
                if (user == null || String.valueOf(uid).equals(room.get("anchorUid").getAsString())) continue;
                JsonObject row = new JsonObject();
                row.addProperty("uid", user.get("uid").getAsString());
                row.add("nickname", user.get("nickName"));
                row.add("avatar_url", user.get("avatarUrl"));
                row.add("gender", user.get("gender"));
                row.addProperty("role", "audience");
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        // the room's mic seats
        server.route("live/mic_list", call -> seats(store, room(store, call.require("live_id"), null)));
        // a seat's action, reported in a room that is live; the answer carries nothing that the app reads
        server.route("live/mic_action_report", call -> {
            room(store, call.require("live_id"), null);
            return null;
        });
        // the activity of the anchor's room (a room's "activity" in data.json); none when the room has none
        server.route("live/activity_entrance", call -> room(store, null, call.require("anchor_uid")).get("activity"));
        // the gift box round of the room (a room's "gift_box_round"); no round when the room has none
        server.route("live/get_gift_box_round", call -> {
            JsonObject room = room(store, call.require("live_id"), null);
            if (room.has("gift_box_round")) return room.get("gift_box_round");
            JsonObject data = new JsonObject();
            data.addProperty("has_round", false);
            return data;
        });
        // the anchor's top fans: the givers of today and of the last seven days by the coins given, and today's coins
        server.route("live/rank_fans_top", call -> {
            JsonObject room = room(store, call.require("live_id"), null);
            LocalDate today = LocalDate.now();
            Map<String, Long> daily = new HashMap<>();
            Map<String, Long> weekly = new HashMap<>();
            long coins = 0;
            synchronized (store) {
                for (JsonObject receipt : GiftRoutes.received(store, room.get("anchorUid").getAsString())) {
                    LocalDate day = LocalDate.parse(receipt.get("day").getAsString());
                    long given = receipt.get("coins").getAsLong();
                    if (day.isBefore(today.minusDays(6))) continue;
                    weekly.merge(receipt.get("from").getAsString(), given, Long::sum);
                    if (!day.equals(today)) continue;
                    daily.merge(receipt.get("from").getAsString(), given, Long::sum);
                    coins += given;
                }
            }
            JsonObject data = new JsonObject();
            data.add("daily", byCoins(daily));
            data.add("weekly", byCoins(weekly));
            data.addProperty("daily_coins", coins);
            data.addProperty("display_daily_coins", coins);
            return data;
        });
    }

    /** The givers, the most coins first. */
    private static JsonArray byCoins(Map<String, Long> given) {
        JsonArray uids = new JsonArray();
        GiftRoutes.mostCoinsFirst(given).forEach(e -> uids.add(e.getKey()));
        return uids;
    }

    /**
     * Links two rooms in a PK of the connect mode and type asked (the PK again keeps the defaults) and tells both rooms;
     * the answer (ConnectInfo) carries no field that the app reads.
     */
    private JsonObject link(Store store, String a, String b, String mode, String type) throws BackendServer.ApiError {
        pks.put(a, b);
        pks.put(b, a);
        Map<String, Long> given = new HashMap<>();
        pkGiven.put(a, given);
        pkGiven.put(b, new HashMap<>());
        CompletableFuture.delayedExecutor(PK_SECONDS, TimeUnit.SECONDS).execute(() -> {
            synchronized (pks) {
                // the PK's time ran out, unless it ended before (or another PK has begun since)
                if (pkGiven.get(a) != given) return;
                try {
                    end(store, a, true);
                } catch (BackendServer.ApiError e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        long end = System.currentTimeMillis() / 1000 + PK_SECONDS;
        String pkId = UUID.randomUUID().toString();
        push(store, a, pkState(store, a, b, pkId, mode, type, end));
        push(store, b, pkState(store, b, a, pkId, mode, type, end));
        JsonObject connect = new JsonObject();
        connect.addProperty("live_id", b);
        return connect;
    }

    /**
     * Ends the room's PK: the two rooms are unlinked and told, with result 2 (ended before its time) or, when its time
     * ran out, result 1 with each side's score and win.
     */
    private void end(Store store, String mine, boolean ranOut) throws BackendServer.ApiError {
        String other = pks.remove(mine);
        pks.remove(other);
        lastPks.put(mine, other);
        lastPks.put(other, mine);
        long mineScore = score(pkGiven.remove(mine));
        long otherScore = score(pkGiven.remove(other));
        push(store, mine, pkEnd(store, mine, mineScore, other, otherScore, ranOut));
        push(store, other, pkEnd(store, other, otherScore, mine, mineScore, ranOut));
    }

    /** The PK's end as a room's users get it (PkResultCmd); one that ran out carries its result (PkBattleInfo). */
    private static JsonObject pkEnd(Store store, String room, long score, String other, long otherScore, boolean ranOut)
            throws BackendServer.ApiError {
        JsonObject cmd = new JsonObject();
        cmd.addProperty("cmd_id", 43);
        cmd.addProperty("result", ranOut ? 1 : 2);
        if (!ranOut) return cmd;
        JsonObject result = new JsonObject();
        result.add("me", pkSide(store, room, score, otherScore));
        result.add("target", pkSide(store, other, otherScore, score));
        JsonObject info = new JsonObject();
        info.add("pk_result", result);
        cmd.add("c_info", info);
        return cmd;
    }

    /** A side's result (PkScoreInfo): its score, and its win, 1 for the higher score, 2 for the lower, 3 for a draw. */
    private static JsonObject pkSide(Store store, String room, long score, long against) throws BackendServer.ApiError {
        JsonObject side = new JsonObject();
        side.addProperty("score", score);
        side.addProperty("win", score > against ? 1 : score < against ? 2 : 3);
        side.add("anchor_uid", room(store, room, null).get("anchorUid"));
        return side;
    }

    /**
     * A gift given to an anchor: while the anchor's room is in a PK that runs, its coins count for the giver on the
     * anchor's side, and both rooms get the new scores and gift ranks.
     */
    void pkGift(Store store, String anchorUid, String from, long coins) throws BackendServer.ApiError {
        synchronized (pks) {
            for (Map.Entry<String, Map<String, Long>> side : pkGiven.entrySet()) {
                if (!anchorUid.equals(room(store, side.getKey(), null).get("anchorUid").getAsString())) continue;
                side.getValue().merge(from, coins, Long::sum);
                String room = side.getKey();
                String other = pks.get(room);
                pushScores(store, room, other);
                pushScores(store, other, room);
                return;
            }
        }
    }

    /** The PK's scores (cmd_id 40, PkScore) and its sides' top givers (cmd_id 41, PkGiftRankCmd) to a room's users. */
    private void pushScores(Store store, String room, String other) throws BackendServer.ApiError {
        JsonObject score = new JsonObject();
        score.addProperty("cmd_id", 40);
        score.addProperty("pk_me_score", score(pkGiven.get(room)));
        score.addProperty("pk_target_score", score(pkGiven.get(other)));
        push(store, room, score);
        JsonObject rank = new JsonObject();
        rank.addProperty("cmd_id", 41);
        rank.add("me", topGivers(store, pkGiven.get(room)));
        rank.add("target", topGivers(store, pkGiven.get(other)));
        push(store, room, rank);
    }

    /** A side's score: the coins given to it. */
    private static long score(Map<String, Long> given) {
        long score = 0;
        if (given != null) for (long coins : given.values()) score += coins;
        return score;
    }

    /** A side's three top givers by their coins (PKRoomGiftRankInfo: the rank and the giver as a UserInfo). */
    private static JsonArray topGivers(Store store, Map<String, Long> given) {
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Long> giver : GiftRoutes.mostCoinsFirst(given)) {
            if (rows.size() == 3) break;
            JsonObject user = store.user(giver.getKey());
            JsonObject info = new JsonObject();
            info.addProperty("uid", giver.getKey());
            if (user != null) {
                info.add("nickName", user.get("nickName"));
                info.add("avatarUrl", user.get("avatarUrl"));
            }
            JsonObject row = new JsonObject();
            row.addProperty("rank", rows.size() + 1);
            row.add("user_info", info);
            rows.add(row);
        }
        return rows;
    }

    /** How long a PK runs, in seconds. */
    private static final int PK_SECONDS = 300;

    /** The PK state that a room's users get: matched, the PK's time, the room's own anchor and the other room's. */
    private static JsonObject pkState(Store store, String room, String other, String pkId, String mode, String type,
            long end) throws BackendServer.ApiError {
        JsonObject info = new JsonObject();
        if (mode != null) info.addProperty("c_model", Integer.parseInt(mode));
        if (type != null) info.addProperty("c_type", Integer.parseInt(type));
        info.addProperty("c_match_type", 1);
        info.addProperty("start_time", PK_SECONDS);
        info.addProperty("end_timestamp", end);
        info.add("me_anchor_info", pkAnchor(store, room(store, room, null)));
        info.add("target_anchor_info", pkAnchor(store, room(store, other, null)));
        JsonObject cmd = new JsonObject();
        cmd.addProperty("cmd_id", 39);
        cmd.addProperty("result", 1);
        cmd.addProperty("pk_id", pkId);
        cmd.add("c_info", info);
        return cmd;
    }

    /** A room's anchor as a PK names it (PKTargetAnchorInfo). */
    private static JsonObject pkAnchor(Store store, JsonObject room) {
        JsonObject anchor = store.user(room.get("anchorUid").getAsString());
        JsonObject info = new JsonObject();
        info.add("anchor_uid", room.get("anchorUid"));
        info.add("room_id", room.get("roomId"));
        info.add("live_id", room.get("roomId"));
        if (anchor != null) {
            info.add("nickname", anchor.get("nickName"));
            info.add("avatar_url", anchor.get("avatarUrl"));
            info.add("country", anchor.get("country"));
            info.add("gender", anchor.get("gender"));
            info.add("age", anchor.get("age"));
        }
        return info;
    }

    /** The command to each user in the room, its anchor too, as the room's anchor's custom notification. */
    private static void push(Store store, String roomId, JsonObject cmd) throws BackendServer.ApiError {
        JsonObject room = room(store, roomId, null);
        Set<String> users = new LinkedHashSet<>();
        users.add(room.get("anchorUid").getAsString());
        for (int uid : members(store, room)) users.add(String.valueOf(uid));
        for (String uid : users) ImServer.notify(room.get("anchorUid").getAsString(), uid, cmd.toString());
    }

    /** The live room of the anchor asking; the refusal of a user who has no room. */
    private static String ownRoom(Store store, String uid) throws BackendServer.ApiError {
        return room(store, null, uid).get("roomId").getAsString();
    }

    /** The room of this live id, else the live room of this anchor; the refusal the app shows when there is none. */
    static JsonObject room(Store store, String liveId, String anchorUid) throws BackendServer.ApiError {
        for (JsonElement e : store.rooms) {
            JsonObject room = e.getAsJsonObject();
            if (liveId != null && !liveId.isEmpty()) {
                if (liveId.equals(room.get("roomId").getAsString())) return room;
            } else if (anchorUid != null && anchorUid.equals(room.get("anchorUid").getAsString())) {
                return room;
            }
        }
        throw new BackendServer.ApiError(0, "The live has ended");
    }

    static Set<Integer> members(Store store, JsonObject room) {
        synchronized (store) {
            return new LinkedHashSet<>(store.channels.get(room.get("roomId").getAsString()));
        }
    }

    private static void join(Store store, JsonObject room, JsonObject user) {
        synchronized (store) {
            store.channels.get(room.get("roomId").getAsString()).add(user.get("uid").getAsInt());
        }
    }

    /** A room's type (its "roomType" in data.json; 0 without). */
    static int roomType(JsonObject room) {
        return room.has("roomType") ? room.get("roomType").getAsInt() : 0;
    }

    /** The status of a room's anchor while the room is live (UserInfo's userStatus): 5 in a party room (type 2), else 4. */
    static int liveStatus(JsonObject room) {
        return roomType(room) == 2 ? 5 : 4;
    }

    /** The room's info as the app's LiveRoomInfo reads it, for the user asking. */
    JsonObject roomInfo(Store store, JsonObject room, String uid) {
        String id = room.get("roomId").getAsString();
        String anchorUid = room.get("anchorUid").getAsString();
        JsonObject anchor = store.user(anchorUid);
        JsonObject info = new JsonObject();
        info.addProperty("live_id", id);
        info.addProperty("room_id", id);
        info.addProperty("chat_room_id", id);
        int roomType = roomType(room);
        info.addProperty("room_type", roomType);
        info.addProperty("mode_type", room.has("modeType") ? room.get("modeType").getAsInt() : 1);
        info.add("official_announcement", room.get("title"));
        info.addProperty("online_count", members(store, room).size());
        synchronized (pks) {
            // the live model: 2 while the room is in a PK, 1 (solo) otherwise
            info.addProperty("live_model", pks.containsKey(id) ? 2 : 1);
        }
        info.addProperty("gift_action_enabled", true);
        info.addProperty("current_role", anchorUid.equals(uid) ? "owner" : "audience");
        JsonObject a = new JsonObject();
        a.addProperty("anchor_uid", anchorUid);
        if (anchor != null) {
            a.add("nickname", anchor.get("nickName"));
            a.add("avatar_url", anchor.get("avatarUrl"));
            a.add("country", anchor.get("country"));
            a.add("gender", anchor.get("gender"));
            a.add("age", anchor.get("age"));
        }
        a.addProperty("user_status", 4);
        info.add("anchor_info", a);
        // the room's profile: its title and cover show as the room's name and picture
        JsonObject profile = new JsonObject();
        profile.add("title", room.get("title"));
        profile.add("announcement", room.get("title"));
        if (anchor != null) profile.add("cover", anchor.get("avatarUrl"));
        profile.addProperty("live_room_id", id);
        info.add("profile", profile);
        // a party room's mic seats, as live/mic_list answers them
        if (roomType == 2) info.add("mic_list", seats(store, room).get("mic_list"));
        return info;
    }

    /** A room's mic seats: the anchor's, taken, with its sound on; and when they were last changed. */
    private static JsonObject seats(Store store, JsonObject room) {
        JsonObject anchor = store.user(room.get("anchorUid").getAsString());
        JsonObject seat = new JsonObject();
        seat.addProperty("id", 0);
        seat.add("uid", room.get("anchorUid"));
        seat.addProperty("mic_status", "taken");
        seat.addProperty("role_v2", "owner");
        seat.addProperty("sound_status", "on");
        JsonObject user = new JsonObject();
        if (anchor != null) {
            user.add("nickname", anchor.get("nickName"));
            user.add("avatar_url", anchor.get("avatarUrl"));
        }
        seat.add("user_info", user);
        JsonArray seats = new JsonArray();
        seats.add(seat);
        JsonObject data = new JsonObject();
        data.add("mic_list", seats);
        data.addProperty("mic_update_at", System.currentTimeMillis());
        return data;
    }
}
