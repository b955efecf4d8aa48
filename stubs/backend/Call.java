/*
 * Part of the backend stand-in (BackendServer): one request as a route reads it, its path and its parameters, from the
 * query, a form body or a JSON object body, and the user it comes from.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

public final class Call {
    /** The path without its leading slash, as the app's clients name it ("user/login"). */
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final RecordedRequest request;
    private final Store store;

    Call(RecordedRequest request, Store store, Gson gson) {
        this.request = request;
        this.store = store;
        HttpUrl url = request.getRequestUrl();
        String p = url == null ? "/" : url.encodedPath();
        this.path = p.startsWith("/") ? p.substring(1) : p;
        if (url != null) {
            for (String name : url.queryParameterNames()) params.put(name, url.queryParameter(name));
        }
        String body = request.getBody().clone().readUtf8();
        String type = String.valueOf(request.getHeader("Content-Type"));
        // a protobuf body (the RPC gateway's) is its route's to read
        if (body.isEmpty() || type.contains("protobuf")) return;
        if (type.contains("json") || body.startsWith("{")) {
            try {
                JsonElement tree = JsonParser.parseString(body);
                if (tree.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
                return;
            } catch (RuntimeException notJson) {
                // read as a form below
            }
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notEncoded) {
            return s;
        }
    }

    /** The first of the named parameters that the request carries, else null. */
    public String param(String... names) {
        for (String name : names) {
            String v = params.get(name);
            if (v != null) return v;
        }
        return null;
    }

    /** The named parameter, or the refusal that the app shows when it is missing or empty. */
    public String require(String name) throws BackendServer.ApiError {
        String v = params.get(name);
        if (v == null || v.isEmpty()) throw new BackendServer.ApiError(0, "missing " + name);
        return v;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * The user the call comes from: the session its token names (a token parameter or header), else the session that
     * this device's last login opened (the app sends its token on few calls; the stand-in serves one device).
     */
    public String uid() {
        String token = param("token");
        if (token == null) token = request.getHeader("token");
        String uid = token == null ? null : store.uidOfToken(token);
        return uid != null ? uid : store.currentUid();
    }

    /** The caller's user record, or the refusal of a call made without a session. */
    public JsonObject user() throws BackendServer.ApiError {
        JsonObject user = store.user(uid());
        if (user == null) throw new BackendServer.ApiError(110001, "not logged in");
        return user;
    }
}
