/*
 * Part of the backend stand-in (BackendServer): the gifts (app.live.api.UploadCheckService's gift list, UserApi2's gift
 * giving). The gifts are the Store's gifts (data.json); what a user holds is the user's "bag" (gift id: count), and a
 * user's coins are the user's "coins". gift/list answers the gifts with the count that the caller holds of each (the
 * gift panel's bag tab shows those held); gift/batch_give gives a gift to each of to_uids, gift_cnt each: from the
 * caller's bag while it holds enough, else for coins, the gift's price a piece; too few coins are refused with 4033,
 * the code that the app's gift sender reads as a want of coins; the answer's gift_details (GiftResultInfo's batch
 * details) name each receiver and what the gifts are worth (specie, in coins). Each receiver whom the Store knows keeps what came in
 * ("received": giver, gift, count, value in coins, day), which the gift wall, the fans rank and the income report read;
 * a gift to an anchor in a PK that runs also counts for the anchor's side (LiveRoutes.pkGift).
 * wanted_gift/get_best_users answers an anchor's wanted gift (the Store's wanted_gifts) in its round: the gift, the
 * round's target and how many of the gift the anchor has received; wanted_gift/get_anchor_rounds the round alone.
 * A user's wish gift is the user's "wish_gift" (gift_id, target, follow_gift_id, interval_second):
 * wish_gift/get_anchor_wish_gift answers the target of the anchor of the caller's room (the caller's own outside one) and how many came in, wish_gift/get_wish_gift_model an
 * anchor's wish as a viewer sees it. coins/get_live_gift_bag_detail answers the caller's "recharge_reward" (none without).
 * gift/user_lucky_free_cnt answers the user's "lucky_free_cnt", user_daily_task/get_task the user's "daily_task"
 * (none to show without).
 */
package backend;

import app.util3.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class GiftRoutes implements BackendServer.Routes {
    /** The refusal of a gift that the caller's coins don't pay for. */
    static final int NOT_ENOUGH_COINS = 4033;

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        LiveRoutes live = server.area(LiveRoutes.class);
        server.route("gift/list", call -> {
            JsonObject user = call.user();
            JsonArray list = new JsonArray();
            Set<String> groups = new LinkedHashSet<>();
            synchronized (store) {
                for (JsonElement e : store.gifts) {
                    JsonObject gift = e.getAsJsonObject().deepCopy();
                    gift.addProperty("count", held(user, gift.get("id").getAsString()));
                    for (String group : gift.get("gift_group").getAsString().split("\\|")) groups.add(group);
                    list.add(gift);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            JsonArray names = new JsonArray();
            for (String group : groups) names.add(group);
            data.add("group_names", names);
            return data;
        });
        server.route("gift/batch_give", call -> {
            JsonObject user = call.user();
            String giftId = call.require("gift_id");
            JsonObject gift = store.gift(giftId);
            if (gift == null) throw new BackendServer.ApiError(0, "No such gift");
            int receivers = 0;
            for (String uid : call.require("to_uids").split(",")) {
                if (!uid.trim().isEmpty()) receivers++;
            }
            if (receivers == 0) throw new BackendServer.ApiError(0, "No one to give the gift to");
            int pieces = Math.max(1, call.intParam("gift_cnt", 1)) * receivers;
            int cost = 0;
            synchronized (store) {
                int inBag = held(user, giftId);
                if (inBag >= pieces) {
                    user.getAsJsonObject("bag").addProperty(giftId, inBag - pieces);
                } else {
                    cost = gift.get("display_coins").getAsInt() * pieces;
                    int coins = user.has("coins") ? user.get("coins").getAsInt() : 0;
                    if (coins < cost) throw new BackendServer.ApiError(NOT_ENOUGH_COINS, "Not enough coins");
                    user.addProperty("coins", coins - cost);
                }
            }
            String day = LocalDate.now().toString();
            int each = pieces / receivers;
            int worth = gift.get("display_coins").getAsInt() * each;
            String recordId = UUID.randomUUID().toString();
            JsonArray details = new JsonArray();
            synchronized (store) {
                for (String uid : call.require("to_uids").split(",")) {
                    if (uid.trim().isEmpty()) continue;
                    JsonObject detail = new JsonObject();
                    detail.addProperty("to_uid", uid.trim());
                    detail.addProperty("specie", worth);
                    detail.addProperty("record_id", recordId);
                    details.add(detail);
                    JsonObject receiver = store.user(uid.trim());
                    if (receiver == null) continue;
                    if (receiver.has("nickName")) detail.addProperty("nickname", receiver.get("nickName").getAsString());
                    if (!receiver.has("received")) receiver.add("received", new JsonArray());
                    JsonObject receipt = new JsonObject();
                    receipt.addProperty("from", user.get("uid").getAsString());
                    receipt.addProperty("gift", giftId);
                    receipt.addProperty("count", each);
                    receipt.addProperty("coins", worth);
                    receipt.addProperty("day", day);
                    receiver.getAsJsonArray("received").add(receipt);
                }
            }
            for (String uid : call.require("to_uids").split(",")) {
                live.pkGift(store, uid.trim(), user.get("uid").getAsString(), worth);
            }
            JsonObject result = new JsonObject();
            result.addProperty("record_id", recordId);
            result.addProperty("gift_cnt", pieces);
            result.addProperty("display_coins", cost);
            result.add("gift_details", details);
            return result;
        });
        server.route("wanted_gift/get_best_users", call -> {
            JsonObject round = round(store, call.require("anchor"));
            round.add("best_users", new JsonArray());
            return round;
        });
        // the anchor's wanted gift round alone (the room's wanted gift progress)
        server.route("wanted_gift/get_anchor_rounds", call -> round(store, call.require("anchor")));
        // the wish gift progress of the room's anchor (the room banner; the caller's own outside a room): its target and
        // how many came in, as strings
        server.route("wish_gift/get_anchor_wish_gift", call -> {
            String anchorUid = call.uid();
            synchronized (store) {
                for (JsonElement e : store.rooms) {
                    JsonObject room = e.getAsJsonObject();
                    Set<Integer> members = store.channels.get(room.get("roomId").getAsString());
                    if (members != null && members.contains(Integer.valueOf(call.uid()))) anchorUid = room.get("anchorUid").getAsString();
                }
            }
            JsonObject wish = wish(store.user(anchorUid));
            int[] progress = wishProgress(store, anchorUid, wish);
            JsonObject data = new JsonObject();
            data.addProperty(AppUtils.unscramble("t_sttemolia"), String.valueOf(progress[1]));
            data.addProperty(AppUtils.unscramble("rvmeiist_ecee"), String.valueOf(progress[0]));
            return data;
        });
        // an anchor's wish gift as a viewer sees it: the gift, the follow gift, how many are still wished
        server.route("wish_gift/get_wish_gift_model", call -> {
            String anchorUid = call.require("anchor_uid");
            JsonObject anchor = store.user(anchorUid);
            JsonObject wish = wish(anchor);
            int[] progress = wishProgress(store, anchorUid, wish);
            JsonObject model = new JsonObject();
            model.addProperty("remaining_times", Math.max(0, progress[1] - progress[0]));
            model.addProperty("total_times", progress[1]);
            model.addProperty("interval_second", wish.has("interval_second") ? wish.get("interval_second").getAsLong() : 0);
            model.add("wish_gift", store.gift(wish.get("gift_id").getAsString()));
            String follow = wish.has("follow_gift_id") ? wish.get("follow_gift_id").getAsString() : wish.get("gift_id").getAsString();
            model.add("follow_gift", store.gift(follow));
            return model;
        });
        // the recharge reward (the gift bag) that the caller may take in a room: the user's "recharge_reward", else none
        server.route("coins/get_live_gift_bag_detail", call -> {
            JsonObject user = call.user();
            if (user.has("recharge_reward")) return user.get("recharge_reward");
            JsonObject none = new JsonObject();
            none.addProperty("enable", false);
            none.addProperty("can_enter", false);
            return none;
        });
        // the lucky gifts that the caller may still send free (the user's "lucky_free_cnt")
        server.route("gift/user_lucky_free_cnt", call -> {
            JsonObject user = call.user();
            JsonObject data = new JsonObject();
            data.addProperty("cnt", user.has("lucky_free_cnt") ? user.get("lucky_free_cnt").getAsInt() : 0);
            return data;
        });
        // the caller's daily gift task (the user's "daily_task"); none to show for a user who has none
        server.route("user_daily_task/get_task", call -> {
            JsonObject user = call.user();
            if (user.has("daily_task")) return user.get("daily_task");
            JsonObject data = new JsonObject();
            data.addProperty("can_show", false);
            return data;
        });
    }

    /** The anchor's wanted gift (the Store's wanted_gifts) in its round: the gift, the round's target, what came in. */
    private static JsonObject round(Store store, String anchorUid) throws BackendServer.ApiError {
        synchronized (store) {
            for (JsonElement w : store.wantedGifts) {
                JsonObject wish = w.getAsJsonObject();
                if (!wish.get("anchor").getAsString().equals(anchorUid)) continue;
                String giftId = wish.get("gift_id").getAsString();
                int collect = receivedCount(store, anchorUid, giftId);
                int target = wish.get("target").getAsInt();
                JsonObject round = new JsonObject();
                round.addProperty("anchor", anchorUid);
                round.addProperty("gift_id", giftId);
                JsonObject gift = store.gift(giftId);
                if (gift != null) round.add("gift", gift.deepCopy());
                round.addProperty("rounds_id", collect / target + 1);
                round.addProperty("target", target);
                round.addProperty("collect", collect % target);
                round.addProperty("gift_nums", target - collect % target);
                round.addProperty("total_rounds_finish", collect / target);
                return round;
            }
        }
        throw new BackendServer.ApiError(0, "The anchor wants no gift");
    }

    /** The user's wish gift ("wish_gift": gift_id, target, follow_gift_id, interval_second); refused without. */
    private static JsonObject wish(JsonObject user) throws BackendServer.ApiError {
        if (user == null || !user.has("wish_gift")) throw new BackendServer.ApiError(0, "No wish gift");
        return user.getAsJsonObject("wish_gift");
    }

    /** How many of the wished gift the user received, and the wish's target. */
    private static int[] wishProgress(Store store, String uid, JsonObject wish) {
        return new int[] {receivedCount(store, uid, wish.get("gift_id").getAsString()), wish.get("target").getAsInt()};
    }

    /** How many of the gift the user received. */
    private static int receivedCount(Store store, String uid, String giftId) {
        int count = 0;
        synchronized (store) {
            for (JsonObject receipt : received(store, uid)) {
                if (giftId.equals(receipt.get("gift").getAsString())) count += receipt.get("count").getAsInt();
            }
        }
        return count;
    }

    /** The users of the given coin sums, the most coins first (the ranks of givers and receivers). */
    static List<Map.Entry<String, Long>> mostCoinsFirst(Map<String, Long> coins) {
        List<Map.Entry<String, Long>> ranked = new ArrayList<>(coins.entrySet());
        ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        return ranked;
    }

    /** What the user received, oldest first; none for a user the Store doesn't know. */
    static List<JsonObject> received(Store store, String uid) {
        List<JsonObject> receipts = new ArrayList<>();
        JsonObject user = store.user(uid);
        if (user != null && user.has("received")) user.getAsJsonArray("received").forEach(r -> receipts.add(r.getAsJsonObject()));
        return receipts;
    }

    /** How many of the gift the user holds. */
    static int held(JsonObject user, String giftId) {
        JsonObject bag = user.has("bag") ? user.getAsJsonObject("bag") : null;
        return bag != null && bag.has(giftId) ? bag.get(giftId).getAsInt() : 0;
    }
}
