/*
 * Part of the backend stand-in (BackendServer): what the app asks before anyone logs in. The login methods that the
 * server offers (phone and guest: no third party is here), the countries that phone numbers come from, and the statistics
 * batches that the app uploads, which are kept (their count and size); and, for the RTC stand-in, who is in an RTC channel. Paths that the app scrambles are named through the app's own decoder, as the app
 * names them.
 */
package backend;

import app.util3.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.concurrent.atomic.AtomicLong;

final class ConfigRoutes implements BackendServer.Routes {
    final AtomicLong batches = new AtomicLong();
    final AtomicLong bytes = new AtomicLong();

    @Override
    public void register(BackendServer server) {
        server.route("login/methods", call -> {
            JsonArray methods = new JsonArray();
            methods.add(AppUtils.unscramble("phneo"));
            methods.add(AppUtils.unscramble("guste"));
            return methods;
        });
        server.route(AppUtils.unscramble("aodp/ggsdl/aoil"), call -> {
            batches.incrementAndGet();
            bytes.addAndGet(call.request.getBodySize());
            JsonObject kept = new JsonObject();
            kept.addProperty("batches", batches.get());
            return kept;
        });
        // the app's remote config (the cloud config's fetch, whose client sends its path as one encoded segment): the
        // sections newer than the versions the app holds (section_utimes); this server holds no config sections
        server.route(AppUtils.unscramble("apfo/iocgaggpnp//iinftce").replace("/", "%2F"), call -> new JsonObject());
        // the app's config of a scene (the login's and the bind phone page's country list, CountryLoader2): the countries
        // that phone numbers may come from, data.json's countries
        server.route("config/app_config", call -> {
            call.require("scene");
            JsonObject national = new JsonObject();
            national.add("countries", server.store.list("countries").deepCopy());
            JsonObject lazy = new JsonObject();
            lazy.add("national_code", national);
            JsonObject config = new JsonObject();
            config.add("lazy_load", lazy);
            return config;
        });
        // whether this user is one of the app store's reviewers, whom the app shows less (no gifts in live rooms, ...):
        // a user the server marks a reviewer; others, none of the review flags
        server.route("risk/check_android", call -> {
            JsonObject user = call.user();
            int reviewer = user.has("reviewer") && user.get("reviewer").getAsBoolean() ? 1 : 0;
            JsonObject review = new JsonObject();
            review.addProperty("risk", reviewer);
            review.addProperty("first_review", reviewer);
            review.addProperty("is_suspicious_reviewer", reviewer);
            review.addProperty("isp_risk", 0);
            review.addProperty("is_video_picture_reviewer", reviewer);
            return review;
        });
        // the RTC network's side (the RTC stand-in asks it): who is in a channel, but the one asking
        server.route("rtc/channel", call -> server.store.channel(call.require("name"), call.intParam("uid", 0)));
        // and who comes in and goes out (the stand-in's engine tells it of its own joins and leaves)
        server.route("rtc/join", call -> {
            synchronized (server.store) {
                server.store.channels.computeIfAbsent(call.require("name"), k -> new java.util.LinkedHashSet<>()).add(call.intParam("uid", 0));
            }
            return null;
        });
        server.route("rtc/leave", call -> {
            synchronized (server.store) {
                java.util.Set<Integer> members = server.store.channels.get(call.require("name"));
                if (members != null) members.remove(call.intParam("uid", 0));
            }
            return null;
        });
    }
}
