/*
 * Part of the backend stand-in (BackendServer): the account calls, from the login screens' clients (app.live.api.ApiService,
 * LoginApi). The phone login: a captcha key (user/recaptcha), the number checked against it (user/bind_account), a code
 * sent to the number (user/send_sms_code; the Store's outbox is the phone that gets it), and the login with that code
 * (user/login), which opens a session for the number's user, made at its first login. The bind phone page's number
 * (user/bind_phone) becomes the signed-in user's, which the phone login then opens.
 */
package backend;

import app.util3.AppUtils;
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
        // the bind phone page (BindAccountActivity): the signed-in user's number, with the dialling code before it, and the
        // code sent to the number; a number that another user logs in with is refused
        server.route("user/bind_phone", call -> {
            JsonObject user = call.user();
            String code = call.require(AppUtils.unscramble("nnoicoe_ldtaa"));
            String full = call.require(AppUtils.unscramble("p_hnenioof"));
            String phone = full.startsWith(code) ? full.substring(code.length()) : full;
            if (!store.useCode(phone, call.param(AppUtils.unscramble("so_scemd")))) {
                throw new BackendServer.ApiError(0, "The verification code is wrong");
            }
            if (!store.bindPhone(user, phone)) throw new BackendServer.ApiError(0, "This number is bound to another account");
            return null;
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
