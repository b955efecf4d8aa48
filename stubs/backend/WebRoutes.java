/*
 * Part of the backend stand-in (BackendServer): the web (H5) pages that the app opens from its web host, which is this
 * server (net.NetConfig's base URL): the feedback page (SearchActivity's path), the PK record, task bonus and anchor task
 * pages (lib_commons.model.web), the anchor's specie page, the game rules page of a game room, the host's own page
 * (WebPayActivity.baseUrl, which the profile and default web links open) and the named pages of WebPayActivity (page,
 * with the page's name). Each page is plain HTML built from the request
 * (its path and query, and the user whose session the call carries); its script calls the app's bridges by the names that
 * the app gives them, when the screen holds them: the command bridge of the bridge web view (register, after which the app
 * loads its own bridge script into the page) and the page bridge of the web dialogs and pages (getUserInfo, whose answer
 * the page shows through the callback that the app calls). Paths that the app scrambles are named through the app's own
 * decoder, as the app names them.
 */
package backend;

import app.util3.AppUtils;
import com.google.gson.JsonObject;
import java.util.Map;

final class WebRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer server) {
        BackendServer.Route page = call -> page(server, call);
        server.route("", page);
        server.route(AppUtils.unscramble("/bekcfdae").substring(1), page);
        server.route((AppUtils.unscramble("/bekcfdae") + AppUtils.unscramble("/amlproaeFp")).substring(1), page);
        server.route(AppUtils.unscramble("/-iagssie-gcnemknaerp").substring(1), page);
        server.route(AppUtils.unscramble("/-ene-ggheamrfecex").substring(1), page);
        server.route("pk_record", page);
        server.route("task_bonus", page);
        server.route("anchor_task", page);
        // the pages that WebPayActivity names (help, rules, the Me tab's entries, ...), each by its name
        server.route("page", call -> {
            call.require("name");
            return page(server, call);
        });
    }

    /** The page of the call's path: its path, its query and the caller, and the script that calls the app's bridges. */
    static BackendServer.Html page(BackendServer server, Call call) {
        JsonObject user = server.store.user(call.uid());
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : call.params.entrySet()) {
            query.append("<li>").append(escape(e.getKey())).append(" = ").append(escape(e.getValue())).append("</li>");
        }
        String callback = AppUtils.unscramble("jc:ptacatFobvonlanikpnsu(cialrpCA");
        callback = callback.substring(callback.indexOf(':') + 1, callback.indexOf('('));
        String script = "var b = window['" + AppUtils.unscramble("AirnJgdeBorSddi") + "']; if (b) b.register();\n"
                + "window['" + callback + "'] = function (answer) { document.getElementById('answer').textContent = JSON.stringify(answer); };\n"
                + "var p = window['" + AppUtils.unscramble("DgitnsaJ") + "']; if (p) p.getUserInfo(1);\n";
        return new BackendServer.Html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>/" + escape(call.path)
                + "</title></head>\n<body><h1>/" + escape(call.path) + "</h1>\n<ul>" + query + "</ul>\n<p>"
                + (user == null ? "" : escape(user.get("nickName").getAsString())) + "</p>\n<pre id=\"answer\"></pre>\n<script>\n"
                + script + "</script></body></html>\n");
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
