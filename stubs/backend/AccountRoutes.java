/*
 * Part of the backend stand-in (BackendServer): the account calls, from the login screens' clients (app.live.api.ApiService,
 * LoginApi). The phone login: a captcha key (user/recaptcha), the number checked against it (user/bind_account), a code
 * sent to the number (user/send_sms_code; the Store's outbox is the phone that gets it), and the login with that code
 * (user/login), which opens a session for the number's user, made at its first login. The guest login and the fast login
 * open one for this device's user (or the fast login's token's), and the account switch page lists the accounts whose
 * sessions the device holds. The bind phone page's number (user/bind_phone) becomes the signed-in user's, which the
 * phone login then opens.
 */
package backend;

import app.util3.AppUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.UUID;

final class AccountRoutes implements BackendServer.Routes {
    /** The device of a login that names no phone (the guest's, the fast login's): the one device that the stand-in serves. */
    static final String THIS_DEVICE = "this device";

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
        // the guest login (the login screen's Guest): this device's user, made at its first login, as the phone login makes a
        // number's
        server.route("user/login_by_account", call -> userData(store, store.userFor(null, THIS_DEVICE)));
        // the fast login: the user of the session that the token names, which must be the uid's when the request names one
        // (the account switch); without a uid, a token that names no session logs in this device's user, as the guest login
        server.route("user/fast_login", call -> {
            JsonObject user = store.user(store.uidOfToken(call.param("token")));
            String uid = call.param("uid");
            if (uid != null && (user == null || !uid.equals(user.get("uid").getAsString()))) {
                throw new BackendServer.ApiError(403, "this account's session has ended, log in again");
            }
            JsonObject data = userData(store, user != null ? user : store.userFor(null, THIS_DEVICE));
            JsonObject fast = new JsonObject();
            fast.add("is_new", data.get("is_new"));
            fast.add("register_process_gender", data.get("register_process_gender"));
            fast.add("user_info", data.get("userInfo"));
            fast.add("access_token", data.getAsJsonObject("userInfo").get("token"));
            return fast;
        });
        // the accounts of the account switch page: of the uids and tokens given (comma separated, in pairs), each whose token
        // names that uid's session
        server.route("user/account_info_list", call -> {
            String[] uids = call.params.getOrDefault("uids", "").split(",");
            String[] tokens = call.params.getOrDefault("tokens", "").split(",");
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.min(uids.length, tokens.length); i++) {
                JsonObject user = store.user(store.uidOfToken(tokens[i]));
                if (user == null || !uids[i].equals(user.get("uid").getAsString())) continue;
                JsonObject account = new JsonObject();
                account.addProperty("uid", uids[i]);
                account.addProperty("nick_name", HomeRoutes.text(user, "nickName"));
                account.addProperty("avatar_url", HomeRoutes.text(user, "avatarUrl"));
                account.addProperty("login_method", AppUtils.unscramble(user.has("phone") ? "phneo" : "guste"));
                account.addProperty("phone", HomeRoutes.text(user, "phone"));
                account.addProperty("coins", user.has("coins") ? user.get("coins").getAsLong() : 0);
                account.addProperty("is_anchor", "anchor".equals(HomeRoutes.text(user, "utype")));
                list.add(account);
            }
            JsonObject accounts = new JsonObject();
            accounts.add("list", list);
            return accounts;
        });
        // the token's session goes on; the logout (LogoutTask) sends it too, so this device's user stays as it is
        server.route("token/refresh_token", call -> {
            JsonObject user = store.user(store.uidOfToken(call.require("token")));
            if (user == null) throw new BackendServer.ApiError(110001, "session expired");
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
