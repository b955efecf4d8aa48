/*
 * Part of the backend stand-in (BackendServer): the account calls, from the login screens' clients (app.live.api.ApiService,
 * LoginApi). The phone login: a captcha key (user/recaptcha), the number checked against it (user/bind_account), a code
 * sent to the number (user/send_sms_code; the Store's outbox is the phone that gets it), and the login with that code
 * (user/login), which opens a session for the number's user, made at its first login.
 */
package backend;

import com.google.gson.JsonObject;
import java.util.UUID;

final class AccountRoutes implements BackendServer.Routes {

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        server.route("user/recaptcha", call -> {
            String key = UUID.randomUUID().toString();
            store.captchaKeys.add(key);
            JsonObject captcha = new JsonObject();
            captcha.addProperty("key", key);
            captcha.addProperty("recaptcha", UUID.randomUUID().toString());
            return captcha;
        });
        server.route("user/bind_account", call -> {
            if (!store.captchaKeys.contains(call.param("uuid"))) {
                throw new BackendServer.ApiError(0, "captcha expired, try again");
            }
            call.require("account");
            return null;
        });
        server.route("user/send_sms_code", call -> {
            store.sendCode(call.require("phone"));
            return null;
        });
        server.route("user/login", call -> {
            String phone = call.require("phone");
            if (!store.useCode(phone, call.param("code"))) {
                throw new BackendServer.ApiError(0, "The verification code is wrong");
            }
            return userData(store, store.userFor(phone, null));
        });
        server.route("token/refresh_token", call -> {
            JsonObject user = store.user(store.uidOfToken(call.require("token")));
            if (user == null) throw new BackendServer.ApiError(110001, "session expired");
            store.login(user);
            return user;
        });
    }

    /** The answer of a login (UserData): whether the user is new, whether the profile asks for a gender, the user. */
    static JsonObject userData(Store store, JsonObject user) {
        store.login(user);
        String uid = user.get("uid").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("is_new", store.firstLogin(uid) ? "yes" : "no");
        data.addProperty("register_process_gender", !user.has("gender") || user.get("gender").getAsString().isEmpty());
        data.add("userInfo", user);
        return data;
    }
}
