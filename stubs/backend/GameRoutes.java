/*
 * Part of the backend stand-in (BackendServer): the games (data.json's games), from the game calls of app.live2.LiveApi.
 * game/list: the games of the game wall (GameListConfig), each with the address of its page on this server, the caller's
 * last game first chosen; game/click: a game opened, kept as the caller's last game; game/config: the launch settings of
 * a game that waits for them (LiveGameConfig: the caller, the game's app id, a one-time code); game/play: the game's page,
 * plain HTML whose script calls the game bridge that the game screen gives the game's provider (by the app's names for
 * them) once it has loaded.
 */
package backend;

import app.util3.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.UUID;

final class GameRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.route("game/list", call -> {
            String last;
            synchronized (store) {
                last = store.lastGames.get(call.uid());
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : store.games) {
                JsonObject game = e.getAsJsonObject().deepCopy();
                game.addProperty("url", server.url() + "/game/play?game_id=" + game.get("id").getAsString());
                game.addProperty("selected", game.get("id").getAsString().equals(last));
                list.add(game);
            }
            JsonObject config = new JsonObject();
            config.add("list", list);
            config.addProperty("tip_type", 0);
            config.addProperty("default_game_id", last != null ? last : list.size() > 0 ? list.get(0).getAsJsonObject().get("id").getAsString() : "");
            config.add("function_entrance_list", new JsonArray());
            return config;
        });
        server.route("game/click", call -> {
            JsonObject game = game(store, call.require("game_id"));
            synchronized (store) {
                store.lastGames.put(call.uid(), game.get("id").getAsString());
            }
            return null;
        });
        server.route("game/config", call -> {
            JsonObject user = call.user();
            JsonObject game = game(store, call.require("game_id"));
            JsonObject config = new JsonObject();
            config.addProperty("code", UUID.randomUUID().toString().replace("-", ""));
            config.addProperty("user_id", user.get("uid").getAsString());
            config.addProperty("uid", user.get("uid").getAsString());
            config.addProperty("token", user.has("token") ? user.get("token").getAsString() : "");
            config.addProperty("app_id", game.get("app_id").getAsLong());
            config.addProperty("game_mode", String.valueOf(game.get("type").getAsInt()));
            config.addProperty("language", "en");
            return config;
        });
        server.route("game/play", call -> {
            JsonObject game = game(store, call.require("game_id"));
            StringBuilder script = new StringBuilder("var names = [");
            for (String name : new String[] {"JdrSecgeeirSiBv", "jlvleaaCNist", "LidiniadnxgAonr", "yomi", "NegveritBdai"}) {
                script.append('\'').append(AppUtils.unscramble(name)).append("', ");
            }
            script.append("];\nfor (var i = 0; i < names.length; i++) { var g = window[names[i]]; if (g) { g.getConfig('{}'); g.loadSuccess(); } }\n");
            String name = WebRoutes.escape(game.get("name").getAsString());
            return new BackendServer.Html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + name
                    + "</title></head>\n<body><h1>" + name + "</h1>\n<canvas id=\"game\" width=\"360\" height=\"640\"></canvas>\n<script>\n"
                    + script + "</script></body></html>\n");
        });
    }

    static JsonObject game(Store store, String id) throws BackendServer.ApiError {
        for (JsonElement e : store.games) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new BackendServer.ApiError(0, "no such game: " + id);
    }
}
