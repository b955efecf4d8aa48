/*
 * Part of the backend stand-in (BackendServer): the calls of the Home screen and its first tab, answered from the
 * Store: the recommended videos (the anchors, a page at a time), the session user's record, and the user's red dots,
 * review state, daily task entrance, monthly card and pending coin transfers, which nothing on this server has made
 * yet (empty, or off).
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
            for (int i = (page - 1) * PAGE; i < Math.min(anchors.size(), page * PAGE); i++) {
                JsonObject u = anchors.get(i);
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
                videos.add(v);
            }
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
        server.route("vip/monthly_card_center", call -> {
            call.user();
            JsonObject center = new JsonObject();
            center.add("daily_award_list", new JsonArray());
            center.add("monthly_card_list", new JsonArray());
            center.add("tomorrow_award_list", new JsonArray());
            return center;
        });
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
