/*
 * Part of the backend stand-in (BackendServer): the calls about people, from the app's user and relation clients
 * (app.live.api.UserApi2, app.live2.LiveApi, app.nearby.FollowingApi, app.live.api.ApiService). The user search by the
 * text typed (a user id or a part of a nickname, over the Store's users; a user who hosts a live room carries its id),
 * a user's page with the caller's follow relation, the profile edit (each field of the edit's form replaces the record's
 * field of that name, whatever its case, or joins the record; coins and VIP are the server's own), and follow and
 * unfollow, kept per user (the caller's own record, user/info, is HomeRoutes'); the video feed's follows, the call
 * history page's users, the feedback form, the recording page's clips and the good cases. The follow tab's page of followed users comes over the RPC gateway (RpcRoutes), from the same
 * follow lists, from the offset that the request's page names. What a user received (GiftRoutes' "received") makes the
 * user's gift wall (each gift's count and value; a user's page carries it too, as the profile's gift gallery reads it), the fans rank (the givers by the coins given, today's or all), the rank tabs and the
 * income report of a day (the gifts' coins; the stand-in keeps no other income). An avatar upload (a picture in base64)
 * is kept while the server runs and served at the address that the upload answers, which becomes the user's avatar.
 * The basic info of a list of users (user/batch_info) names the users of the chat list.
 */
package backend;

import app.currency2.UserInfo2;
import app.proto.FollowPageResponse;
import app.proto.LiveRoomInfo2;
import app.proto.PageResponse;
import app.proto.UserLiveInfo;
import app.live.model4.SourceInfo;
import app.util3.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.ImServer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.normetra.lib.scommon.Page;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import okio.ByteString;

final class PeopleRoutes implements BackendServer.Routes {
    /** The follow tab's page size. */
    private static final int PAGE_SIZE = 20;

    /** The fields of the profile edit's form, named as the app names them. */
    private static final Set<String> PROFILE_FIELDS = Set.of(AppUtils.unscramble("nakcneim"), AppUtils.unscramble("bdtrhyia"),
            AppUtils.unscramble("greden"), AppUtils.unscramble("ietstnrse"), AppUtils.unscramble("sagleg_snayu"),
            AppUtils.unscramble("inrot"), AppUtils.unscramble("psriefsnoo"), AppUtils.unscramble("etunodaic"),
            AppUtils.unscramble("lagnueag"), AppUtils.unscramble("ifmeolipntoce__s"));

    /** Whom each user follows, by uid. */
    private final Map<String, Set<String>> follows = new LinkedHashMap<>();
    /** The avatars uploaded, by their address's "id". */
    private final Map<String, byte[]> avatars = new ConcurrentHashMap<>();

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.route("user/search_user", call -> {
            String text = call.require("target_uid").trim().toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            for (JsonObject user : store.users()) {
                String uid = user.get("uid").getAsString();
                String name = string(user, "nickName").toLowerCase(Locale.ROOT);
                if (uid.equals(text) || uid.contains(text) || name.contains(text)) found.add(searchEntry(store, user));
            }
            return found;
        });
        // a list of users (the feed's RequestUserList): the others, those whose name or uid holds the query if one is given
        server.route("user/user_list", call -> {
            String uid = call.uid();
            String query = call.params.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
            JsonArray list = new JsonArray();
            for (JsonObject user : store.users()) {
                String id = user.get("uid").getAsString();
                if (id.equals(uid) || !(query.isEmpty() || id.contains(query) || string(user, "nickName").toLowerCase(Locale.ROOT).contains(query))) continue;
                JsonObject entry = user.deepCopy();
                entry.remove("token");
                entry.remove("yXToken");
                list.add(entry);
            }
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("hasMore", false);
            return page;
        });
        server.route("user/home", call -> {
            String uid = call.uid();
            JsonObject target = store.user(call.require("target_uid"));
            if (target == null) throw new BackendServer.ApiError(0, "no such user");
            JsonObject page = target.deepCopy();
            page.remove("token");
            page.remove("yXToken");
            page.addProperty("followStatus", relation(uid, page.get("uid").getAsString()));
            // the app's user table requires a message group; a record without one is in the app's default group
            if (!page.has("msgGroup")) page.addProperty("msgGroup", "2");
            page.add("giftWall", giftWall(store, page.get("uid").getAsString()));
            // a user who hosts a live room is live in it (UserInfo's userStatus: 4, 5 in a party room, as the anchors'
            // status call answers), with the room's live id and type
            try {
                JsonObject room = LiveRoutes.room(store, null, page.get("uid").getAsString());
                page.addProperty("userStatus", LiveRoutes.liveStatus(room));
                page.add("liveId", room.get("roomId"));
                page.addProperty("roomType", LiveRoutes.roomType(room));
            } catch (BackendServer.ApiError notLive) {
                // not live
            }
            return page;
        });
        // the basic info of the users that the request lists (the chat list's names); a uid that no user has is left out
        server.route("user/batch_info", call -> {
            JsonArray list = new JsonArray();
            for (String uid : call.require("target_uids").split(",")) {
                JsonObject user = store.user(uid.trim());
                if (user == null) continue;
                JsonObject info = new JsonObject();
                info.add("uid", user.get("uid"));
                info.addProperty("nickname", string(user, "nickName"));
                info.addProperty("avatar_url", string(user, "avatarUrl"));
                info.addProperty("utype", string(user, "utype"));
                info.addProperty("msg_group", user.has("msgGroup") ? string(user, "msgGroup") : "2");
                list.add(info);
            }
            return list;
        });
        // the live room that a user is in, as its host or in its audience (the party badges of a profile and a chat); the
        // refusal that a room's end gives when none
        server.route("user/in_live_room", call -> {
            String target = call.require("target_uid");
            for (JsonElement e : store.rooms) {
                JsonObject room = e.getAsJsonObject();
                if (room.get("anchorUid").getAsString().equals(target)
                        || LiveRoutes.members(store, room).contains(Integer.valueOf(target))) {
                    JsonObject status = new JsonObject();
                    status.add("live_id", room.get("roomId"));
                    status.add("anchor_uid", room.get("anchorUid"));
                    status.addProperty("room_type", LiveRoutes.roomType(room));
                    return status;
                }
            }
            throw new BackendServer.ApiError(0, "The live has ended");
        });
        // a page of another user's content items (their profile's gallery, ContentApi): the user's "contents"
        server.route("content/user_list", call -> {
            JsonObject target = store.user(call.require("target_uid"));
            if (target == null) throw new BackendServer.ApiError(0, "no such user");
            JsonArray contents = target.has("contents") ? target.getAsJsonArray("contents") : new JsonArray();
            int size = Math.max(1, call.intParam("page_size", PAGE_SIZE));
            int from = Math.max(0, call.intParam("page", 1) - 1) * size;
            JsonArray list = new JsonArray();
            for (int i = from; i < Math.min(contents.size(), from + size); i++) list.add(contents.get(i).deepCopy());
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("hasMore", from + size < contents.size());
            return page;
        });
        // one page of the good cases of a type (LivePlayerActivity's carousel, from page 1): data.json's good_cases of that
        // type, each its cover and its video
        server.route("content/good_case", call -> {
            JsonArray cases = HomeRoutes.matching(store.list("good_cases"), "type", call.require("type"));
            int from = (Math.max(1, call.intParam("page", 1)) - 1) * PAGE_SIZE;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(cases.size(), from + PAGE_SIZE); i++) page.add(cases.get(i));
            return page;
        });
        // the clips that the anchor's recording page offers for its task type (AnchorRecordActivity): data.json's
        // record_tags, each that names a "type" only for that type
        server.route("anchor/record_tags", call -> {
            call.user();
            return HomeRoutes.matching(store.list("record_tags"), "type", call.require("type"));
        });
        // the feedback form's text: kept in the Store with its type, contact and sender; the answer is its id
        server.route("user/feedback", call -> {
            String uid = call.user().get("uid").getAsString();
            JsonObject feedback = new JsonObject();
            synchronized (store) {
                feedback.addProperty("feedback_id", String.valueOf(store.feedbacks.size() + 1));
                feedback.addProperty("uid", uid);
                feedback.addProperty("feedback_type", call.params.getOrDefault("feedback_type", ""));
                feedback.addProperty("content", call.require("content"));
                feedback.addProperty("contact_info", call.params.getOrDefault("contact_info", ""));
                store.feedbacks.add(feedback);
            }
            JsonObject answer = new JsonObject();
            answer.add("feedback_id", feedback.get("feedback_id"));
            return answer;
        });
        // the profile edit: the fields that its form sends (ChatUploadViewModel.submitUploadForm), as the app names them, into
        // the caller's record; any other field of the request is not the profile's, and is left
        server.route("user/user_data", call -> {
            JsonObject user = call.user();
            synchronized (store) {
                for (Map.Entry<String, String> field : call.params.entrySet()) {
                    String name = field.getKey();
                    if (!PROFILE_FIELDS.contains(name)) continue;
                    for (String key : user.keySet()) {
                        if (key.equalsIgnoreCase(name)) name = key;
                    }
                    user.addProperty(name, field.getValue());
                }
            }
            return AccountRoutes.userData(store, user);
        });
        server.route("user/upload_avatar", call -> {
            JsonObject user = call.user();
            byte[] picture;
            try {
                picture = Base64.getMimeDecoder().decode(call.require("image"));
            } catch (IllegalArgumentException e) {
                throw new BackendServer.ApiError(0, "not a picture");
            }
            if (picture.length == 0) throw new BackendServer.ApiError(0, "not a picture");
            String id = user.get("uid").getAsString() + "-" + (avatars.size() + 1);
            avatars.put(id, picture);
            String url = server.url() + "/user/avatar?id=" + id;
            synchronized (store) {
                user.addProperty("avatarUrl", url);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("avatar_url", url);
            return answer;
        });
        server.route("user/avatar", call -> {
            byte[] picture = avatars.get(call.require("id"));
            if (picture == null) throw new BackendServer.ApiError(0, "no such picture");
            return new MockResponse().setHeader("Content-Type", "image/jpeg")
                    .setBody(new Buffer().write(picture));
        });
        server.route("user_relation/follow", call -> {
            String target = known(store, call.require("target_uid"));
            synchronized (follows) {
                follows.computeIfAbsent(call.user().get("uid").getAsString(), k -> new LinkedHashSet<>()).add(target);
            }
            return null;
        });
        server.route("user_relation/unfollow", call -> {
            String target = known(store, call.require("target_uid"));
            synchronized (follows) {
                follows.getOrDefault(call.user().get("uid").getAsString(), new LinkedHashSet<>()).remove(target);
            }
            return null;
        });
        server.route("user_relation/following", call -> {
            String uid = call.user().get("uid").getAsString();
            JsonArray list = new JsonArray();
            synchronized (follows) {
                for (String followed : follows.getOrDefault(uid, new LinkedHashSet<>())) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("uid", followed);
                    entry.addProperty("live_status", roomOf(store, followed) == null ? 0 : 1);
                    list.add(entry);
                }
            }
            return list;
        });
        // the video feed's page of the users the caller follows (VideoFeedActivity), as the feed's videos, from page 1
        server.route("user/follow_list", call -> {
            String uid = call.user().get("uid").getAsString();
            List<String> followed;
            synchronized (follows) {
                followed = new ArrayList<>(follows.getOrDefault(uid, new LinkedHashSet<>()));
            }
            int page = Math.max(1, call.intParam("page", 1));
            JsonArray videos = new JsonArray();
            for (int i = (page - 1) * HomeRoutes.PAGE; i < Math.min(followed.size(), page * HomeRoutes.PAGE); i++) {
                JsonObject video = HomeRoutes.video(store.user(followed.get(i)));
                video.addProperty("follow_status", relation(uid, followed.get(i)));
                videos.add(video);
            }
            return videos;
        });
        // the users of a chat list's type (ChatListFragment; the call history page lists RECENT_CHAT): RECENT_CHAT those the
        // caller has chatted with (the caller's one-to-one IM sessions) or called (calls and private room calls, either
        // side), FOLLOWER whom the caller follows, FANS who follow the caller; each as the list's user card
        server.route("chat/share_users", call -> {
            String uid = call.user().get("uid").getAsString();
            Set<String> users = new LinkedHashSet<>();
            switch (SourceInfo.valueOf(call.require("type"))) {
                case RECENT_CHAT:
                    for (ImServer.Session session : ImServer.sessions(uid)) {
                        if (session.type == SessionTypeEnum.P2P && !session.messages.isEmpty()) users.add(session.id);
                    }
                    for (JsonObject made : CallRoutes.allCalls(server)) {
                        String caller = made.get("caller").getAsString();
                        String callee = made.get("callee").getAsString();
                        if (uid.equals(caller)) users.add(callee);
                        if (uid.equals(callee)) users.add(caller);
                    }
                    break;
                case FOLLOWER:
                    synchronized (follows) {
                        users.addAll(follows.getOrDefault(uid, Set.of()));
                    }
                    break;
                case FANS:
                    synchronized (follows) {
                        follows.forEach((fan, followed) -> {
                            if (followed.contains(uid)) users.add(fan);
                        });
                    }
                    break;
            }
            JsonArray cards = new JsonArray();
            for (String other : users) {
                JsonObject user = store.user(other);
                if (user == null) continue;
                JsonObject card = new JsonObject();
                card.addProperty("uid", other);
                card.addProperty("nickname", string(user, "nickName"));
                card.addProperty("avatar_url", string(user, "avatarUrl"));
                card.addProperty("gender", string(user, "gender"));
                card.addProperty("country", string(user, "country"));
                card.addProperty("utype", string(user, "utype"));
                card.addProperty("user_status", "1".equals(string(user, "isOnline")) ? 1 : 2);
                card.addProperty("can_share", true);
                cards.add(card);
            }
            return cards;
        });
        server.route("gift/wall", call -> {
            JsonObject data = new JsonObject();
            data.add("items", giftWall(store, known(store, call.require("target_uid"))));
            return data;
        });
        // the ranks asked for (a JSON list in "paras"): each the givers to the user in "me" by the coins given, or for the
        // idols' code (UserTopIdolRankActivity) the users that the user in "key" (else "me") gave to; today's for cycle
        // offset 0, all for another, one page of them, and the caller's own place
        String idolCode = AppUtils.unscramble("td_piloo");
        server.route("crank_api/get_rank", call -> {
            JsonArray lists = new JsonArray();
            String today = LocalDate.now().toString();
            for (JsonElement e : JsonParser.parseString(call.require("paras")).getAsJsonArray()) {
                JsonObject request = e.getAsJsonObject();
                boolean idols = idolCode.equals(string(request, "code"));
                String subject = idols && !string(request, "key").isEmpty() ? string(request, "key") : string(request, "me");
                Map<String, Long> given = new LinkedHashMap<>();
                synchronized (store) {
                    for (JsonObject user : store.users()) {
                        String receiver = user.get("uid").getAsString();
                        for (JsonObject receipt : GiftRoutes.received(store, receiver)) {
                            String giver = receipt.get("from").getAsString();
                            if (!subject.equals(idols ? giver : receiver)) continue;
                            if (request.has("cycle_offset") && request.get("cycle_offset").getAsInt() == 0
                                    && !today.equals(receipt.get("day").getAsString())) continue;
                            given.merge(idols ? receiver : giver, receipt.get("coins").getAsLong(), Long::sum);
                        }
                    }
                }
                List<Map.Entry<String, Long>> ranked = GiftRoutes.mostCoinsFirst(given);
                JsonObject page = request.has("page") ? request.getAsJsonObject("page") : new JsonObject();
                int size = page.has("page_size") && page.get("page_size").getAsInt() > 0 ? page.get("page_size").getAsInt() : PAGE_SIZE;
                int from = (page.has("page_no") ? page.get("page_no").getAsInt() : 0) * size;
                JsonObject list = new JsonObject();
                JsonArray items = new JsonArray();
                for (int i = from; i < Math.min(from + size, ranked.size()); i++) items.add(rankItem(store, ranked.get(i), i + 1));
                list.add("items", items);
                String self = call.uid();
                for (int i = 0; i < ranked.size(); i++) {
                    if (ranked.get(i).getKey().equals(self)) list.add("me", rankItem(store, ranked.get(i), i + 1));
                }
                lists.add(list);
            }
            JsonObject data = new JsonObject();
            data.add("data_list", lists);
            return data;
        });
        server.route("anchor/income_report", call -> {
            String day = call.require("date");
            long gifts = 0;
            synchronized (store) {
                for (JsonObject receipt : GiftRoutes.received(store, known(store, call.require("uid")))) {
                    if (day.equals(receipt.get("day").getAsString())) gifts += receipt.get("coins").getAsLong();
                }
            }
            JsonObject report = new JsonObject();
            report.addProperty("date", day);
            report.addProperty("gift", gifts);
            report.addProperty("coins", gifts);
            return report;
        });
        // the follow tab's page (app.proto.SyncService): the followed users from the page's offset, each with the live room
        // that the user hosts; the answer's page holds the next offset
        RpcRoutes.gateway(server).method(AppUtils.unscramble("Fwtoe.oaolosgFlPwlilL"), PageResponse.ADAPTER, FollowPageResponse.ADAPTER,
                (call, request) -> {
                    List<String> followed;
                    synchronized (follows) {
                        followed = new ArrayList<>(follows.getOrDefault(call.uid, new LinkedHashSet<>()));
                    }
                    int from = (int) Math.min(request.getPage() == null ? 0 : request.getPage().getOffset(), followed.size());
                    int to = Math.min(from + PAGE_SIZE, followed.size());
                    List<UserLiveInfo> list = new ArrayList<>();
                    for (String uid : followed.subList(from, to)) {
                        String room = roomOf(store, uid);
                        list.add(new UserLiveInfo(liveUser(store.user(uid)),
                                room == null ? null : new LiveRoomInfo2(room, false, 0, 0, ByteString.EMPTY), ByteString.EMPTY));
                    }
                    return new FollowPageResponse(list, List.of(), new Page(to, to < followed.size(), ByteString.EMPTY),
                            ByteString.EMPTY);
                });
        // the rank tabs (UserApi2.getCardList, getRankList): the givers by all the coins given, and the receivers by all
        // the coins received, the most first
        server.route("rank/card_list", call -> coinRank(store, true));
        server.route("rank/anchor_list", call -> coinRank(store, false));
    }

    /** The users by the coins of every gift that the Store's users received, per giver or per receiver, as ranked rows. */
    static JsonArray coinRank(Store store, boolean byGiver) {
        Map<String, Long> coins = new LinkedHashMap<>();
        synchronized (store) {
            for (JsonObject user : store.users()) {
                String uid = user.get("uid").getAsString();
                for (JsonObject receipt : GiftRoutes.received(store, uid)) {
                    coins.merge(byGiver ? receipt.get("from").getAsString() : uid, receipt.get("coins").getAsLong(), Long::sum);
                }
            }
        }
        List<Map.Entry<String, Long>> ranked = GiftRoutes.mostCoinsFirst(coins);
        JsonArray rows = new JsonArray();
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject user = store.user(ranked.get(i).getKey());
            JsonObject info = new JsonObject();
            info.addProperty("uid", ranked.get(i).getKey());
            info.addProperty("nickName", user == null ? "" : string(user, "nickName"));
            info.addProperty("avatarUrl", user == null ? "" : string(user, "avatarUrl"));
            JsonObject row = new JsonObject();
            row.addProperty("rank", i + 1);
            row.addProperty("display_coins", ranked.get(i).getValue());
            row.add("user_info", info);
            rows.add(row);
        }
        return rows;
    }

    /** The gifts that the user received, one item a gift with its count and coins (the gift wall, a profile's gift gallery). */
    private static JsonArray giftWall(Store store, String uid) {
        Map<String, JsonObject> byGift = new LinkedHashMap<>();
        synchronized (store) {
            for (JsonObject receipt : GiftRoutes.received(store, uid)) {
                String id = receipt.get("gift").getAsString();
                JsonObject item = byGift.computeIfAbsent(id, k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("icon_url", giftIcon(store, id));
                    o.addProperty("cnt", 0);
                    o.addProperty("coins", 0);
                    return o;
                });
                item.addProperty("cnt", item.get("cnt").getAsInt() + receipt.get("count").getAsInt());
                item.addProperty("coins", item.get("coins").getAsLong() + receipt.get("coins").getAsLong());
            }
        }
        JsonArray items = new JsonArray();
        byGift.values().forEach(items::add);
        return items;
    }

    private static String giftIcon(Store store, String giftId) {
        JsonObject gift = store.gift(giftId);
        return gift == null ? "" : string(gift, "icon_url");
    }

    /** A giver's row of a rank: the giver, the coins given, the place, and the giver's name and avatar. */
    private static JsonObject rankItem(Store store, Map.Entry<String, Long> giver, int rank) {
        JsonObject item = new JsonObject();
        item.addProperty("member", giver.getKey());
        item.addProperty("score", giver.getValue());
        item.addProperty("rank", rank);
        JsonObject user = store.user(giver.getKey());
        JsonObject extend = new JsonObject();
        extend.addProperty("nick", user == null ? "" : string(user, "nickName"));
        extend.addProperty("avatar", user == null ? "" : string(user, "avatarUrl"));
        item.add("extend", extend);
        return item;
    }

    /** A user's card in the follow tab, from the Store's record. */
    private static UserInfo2 liveUser(JsonObject user) {
        return new UserInfo2(Long.parseLong(user.get("uid").getAsString()), string(user, "nickName"), string(user, "utype"),
                string(user, "avatarUrl"), 0, 0, 0, "", "", false,
                user.has("msgGroup") ? string(user, "msgGroup") : "2", false, 0L, null, "", 0, 0, false, null, false,
                string(user, "country"), "", List.of(), "", false, ByteString.EMPTY);
    }

    /** The relation marks that the app reads from followStatus: "->" following, "<-" followed, "<>" both, "--" neither. */
    private String relation(String self, String other) {
        synchronized (follows) {
            boolean out = self != null && follows.getOrDefault(self, Set.of()).contains(other);
            boolean in = self != null && follows.getOrDefault(other, Set.of()).contains(self);
            return out && in ? "<>" : out ? "->" : in ? "<-" : "--";
        }
    }

    private static String known(Store store, String uid) throws BackendServer.ApiError {
        if (store.user(uid) == null) throw new BackendServer.ApiError(0, "no such user");
        return uid;
    }

    /** A search hit in the form the search list reads (NewUserInfo). */
    private static JsonObject searchEntry(Store store, JsonObject user) {
        String uid = user.get("uid").getAsString();
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", uid);
        entry.addProperty("nickname", string(user, "nickName"));
        entry.addProperty("avatar", string(user, "avatarUrl"));
        entry.addProperty("country", string(user, "country"));
        entry.addProperty("gender", string(user, "gender"));
        if (user.has("age")) entry.addProperty("age", user.get("age").getAsInt());
        entry.addProperty("utype", string(user, "utype"));
        entry.addProperty("is_online", "1".equals(string(user, "isOnline")) ? 1 : 0);
        String room = roomOf(store, uid);
        if (room != null) entry.addProperty("live_id", room);
        return entry;
    }

    /** The live room that the user hosts, or null. */
    private static String roomOf(Store store, String uid) {
        for (JsonElement e : store.rooms) {
            JsonObject room = e.getAsJsonObject();
            if (room.get("anchorUid").getAsString().equals(uid)) return room.get("roomId").getAsString();
        }
        return null;
    }

    private static String string(JsonObject o, String name) {
        JsonElement v = o.get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
