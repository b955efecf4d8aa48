/*
 * Part of the backend stand-in (BackendServer): the calls of the Home screen and its first tab, answered from the
 * Store: the recommended videos (the anchors, a page at a time), the session user's record, the monthly cards and the
 * task lists (from data.json), and the user's red dots, review state, daily task entrance and pending coin transfers,
 * which nothing on this server has made yet (empty, or off).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;

final class HomeRoutes implements BackendServer.Routes {
    static final int PAGE = 10;

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.route("user/reco_videos", call -> {
            List<JsonObject> anchors = store.anchors();
            int page = Math.max(1, call.intParam("page", 1));
            JsonArray videos = new JsonArray();
            for (int i = (page - 1) * PAGE; i < Math.min(anchors.size(), page * PAGE); i++) videos.add(video(anchors.get(i)));
            return videos;
        });
        server.route("user/info", call -> call.user());
        server.route("redpoint/list", call -> new JsonArray());
        server.route("trader/list_unconfirmed_transfer", call -> new JsonArray());
        server.route("daily_task/get_status", call -> {
            JsonObject status = new JsonObject();
            status.addProperty("show_entrance", false);
            return status;
        });
        // the monthly cards on sale (data.json's monthly_cards), none of them bought (nothing marks an order paid), so no
        // card's award is due
        server.route("vip/monthly_card_center", call -> {
            call.user();
            JsonObject center = new JsonObject();
            center.add("daily_award_list", new JsonArray());
            center.add("monthly_card_list", store.list("monthly_cards").deepCopy());
            center.add("tomorrow_award_list", new JsonArray());
            return center;
        });
        // the task page's lists of a scene (the task dialog, DailyTaskDialog): data.json's daily_tasks and once_tasks, each
        // task that names a "scene" only for that scene
        server.route("daily_task/list_with_type", call -> {
            call.user();
            String scene = call.require("scene");
            JsonObject tasks = new JsonObject();
            tasks.add("daily", matching(store.list("daily_tasks"), "scene", scene));
            tasks.add("once", matching(store.list("once_tasks"), "scene", scene));
            return tasks;
        });
    }

    /** A user's video as the video lists read it (RecoVideoEntity): the user's intro video, cover, price and status. */
    static JsonObject video(JsonObject u) {
        JsonObject v = new JsonObject();
        v.addProperty("uid", text(u, "uid"));
        v.addProperty("nickname", text(u, "nickName"));
        v.addProperty("avatar_url", text(u, "avatarUrl"));
        v.addProperty("cover_url", text(u, "avatarUrl"));
        v.addProperty("video_url", text(u, "introVideo"));
        v.addProperty("age", u.has("age") ? u.get("age").getAsInt() : 0);
        v.addProperty("country", text(u, "country"));
        v.addProperty("video_call_price", u.has("videoCallPrice") ? u.get("videoCallPrice").getAsInt() : 0);
        v.addProperty("user_status", "1".equals(text(u, "isOnline")) ? 1 : 0);
        return v;
    }

    /** The entries of a data.json list whose field of that name is the value asked for, or that have no such field. */
    static JsonArray matching(JsonArray list, String field, String value) {
        JsonArray out = new JsonArray();
        for (com.google.gson.JsonElement e : list) {
            JsonObject entry = e.getAsJsonObject();
            if (!entry.has(field) || value.equals(text(entry, field))) out.add(entry.deepCopy());
        }
        return out;
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
