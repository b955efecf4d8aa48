/*
 * Part of the backend stand-in (BackendServer): the games (data.json's games), from the game calls of app.live2.LiveApi.
 * game/list: the games of the game wall (GameListConfig), each with the address of its page on this server, the caller's
 * last game first chosen; game/click: a game opened, kept as the caller's last game; game/config: the launch settings of
 * a game that waits for them (LiveGameConfig: the caller, the game's app id, a one-time code); game/play: the game's page,
 * plain HTML whose script calls the game bridge that the game screen gives the game's provider (by the app's names for
 * them) once it has loaded.
 * Over the RPC gateway (RpcRoutes): the game lobby's live rooms (the live module's scene page: the Store's rooms, each as
 * its anchor's card, a page of PAGE at a time from page 1) and the games of a category (the game service's group page: a
 * game's category is its type, as text; the games in data.json's order from the page's offset, PAGE at a time, with the
 * next offset).
 */
package backend;

import app.game.GameDetail;
import app.game.GameInfo2;
import app.game.GameLobbyListPage;
import app.game.GameType;
import app.game.GroupPage;
import app.live.proto2.GameLiveScene;
import app.live.proto2.LiveRoomPage;
import app.live.proto2.ScenePage;
import app.live.proto2.UserInfo2;
import app.util3.AppUtils;
import com.normetra.lib.scommon.Page;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import okio.Buffer;
import okio.ByteString;

final class GameRoutes implements BackendServer.Routes {
    /** How many rooms or games a page holds. */
    static final int PAGE = 20;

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
        // the game lobby scene's live rooms, page by page (the first page is 1); no room plays in another scene
        RpcRoutes.gateway(server).method(AppUtils.unscramble("LoavieGegeiimg.nLrCeavP"), ScenePage.ADAPTER, LiveRoomPage.ADAPTER,
                (call, scene) -> {
                    List<UserInfo2> cards = new ArrayList<>();
                    synchronized (store) {
                        if (scene.getScene() == GameLiveScene.GAME_LIVE_SCENE_LOBBY) {
                            for (JsonElement room : store.rooms) cards.add(roomCard(store, room.getAsJsonObject()));
                        }
                    }
                    int from = Math.min(cards.size(), Math.max(0, scene.getPage() - 1) * PAGE);
                    int to = Math.min(cards.size(), from + PAGE);
                    return new LiveRoomPage(to < cards.size(), cards.subList(from, to), ByteString.EMPTY);
                });
        // the games of a category from the page's offset: the games at tag 1 and the next page at tag 2, as the category
        // screen reads them
        RpcRoutes.gateway(server).method(AppUtils.unscramble("GGiGamBper.yautsoeLm"), GroupPage.ADAPTER, GameLobbyListPage.ADAPTER,
                (call, request) -> {
                    List<GameDetail> games = new ArrayList<>();
                    for (JsonElement e : store.games) {
                        JsonObject game = e.getAsJsonObject();
                        if (game.get("type").getAsString().equals(request.getGroup_id())) games.add(detail(server, game));
                    }
                    int from = (int) Math.min(games.size(), request.getPage() == null ? 0 : request.getPage().getOffset());
                    int to = Math.min(games.size(), from + PAGE);
                    try (Buffer fields = new Buffer()) {
                        com.squareup.wire.ProtoWriter writer = new com.squareup.wire.ProtoWriter(fields);
                        for (GameDetail game : games.subList(from, to)) GameDetail.ADAPTER.encodeWithTag(writer, 1, game);
                        Page.ADAPTER.encodeWithTag(writer, 2, new Page(to, to < games.size(), ByteString.EMPTY));
                        return new GameLobbyListPage(fields.readByteString());
                    } catch (java.io.IOException ex) {
                        throw new IllegalStateException(ex);
                    }
                });
    }

    /** A room of the lobby: its anchor's card, with the room's live id, channel and chat room (all its roomId). */
    static UserInfo2 roomCard(Store store, JsonObject room) {
        String id = room.get("roomId").getAsString();
        JsonObject anchor = store.user(room.get("anchorUid").getAsString());
        return new UserInfo2(anchor.get("uid").getAsString(), anchor.has("age") ? anchor.get("age").getAsInt() : 0,
                GroupRoutes.text(anchor, "nickName"), GroupRoutes.text(anchor, "utype"), GroupRoutes.text(anchor, "avatarUrl"),
                GroupRoutes.text(anchor, "avatarUrl"), GroupRoutes.text(anchor, "gender"), GroupRoutes.text(anchor, "country"),
                "", "", "", 0, id, id, 0L, 0L, id, null, false, 0, 0, null, 0L, 0L, 0, null, ByteString.EMPTY);
    }

    /** A game as the lobby lists it (GameDetail), from its data.json entry; its category is its type. */
    static GameDetail detail(BackendServer server, JsonObject game) {
        int type = game.get("type").getAsInt();
        GameType gameType = GameType.GAME_TYPE_NONE;
        for (GameType t : GameType.values()) if (t.getValue() == type) gameType = t;
        String id = game.get("id").getAsString();
        GameInfo2 info = new GameInfo2(id, game.get("name").getAsString(), server.url() + "/game/play?game_id=" + id, gameType,
                "", String.valueOf(type), 0L, game.get("icon").getAsString(), "", "", "", "", false, 0, "",
                game.get("show_minify_icon").getAsBoolean(), ByteString.EMPTY);
        return new GameDetail(info, null, null, new app.game.CategoryInfo(String.valueOf(type), ByteString.EMPTY), ByteString.EMPTY);
    }

    static JsonObject game(Store store, String id) throws BackendServer.ApiError {
        for (JsonElement e : store.games) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new BackendServer.ApiError(0, "no such game: " + id);
    }
}
