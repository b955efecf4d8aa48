/*
 * Part of the backend stand-in (BackendServer): what the server knows, in memory. It starts from data.json (a few users
 * and live rooms; the system property backend.data names another file) and keeps what the calls store: sessions, the
 * codes sent by SMS, the users that log in, what they post.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Map;
import java.util.UUID;

public final class Store {
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, String> phones = new LinkedHashMap<>();
    private final Map<String, String> devices = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    /** Users made by a login that has not yet been answered. */
    private final Set<String> unseen = new HashSet<>();
    /** The SMS that the server has sent, oldest first: "PHONE CODE". */
    public final List<String> outbox = new ArrayList<>();
    public final List<String> captchaKeys = new ArrayList<>();
    public final JsonArray rooms;
    /** The scenes that each device reported reaching (the splash's report of Home), by device id, and the IM events that
     * each user reported (its login), by uid; oldest first. */
    private final Map<String, List<String>> reports = new LinkedHashMap<>();
    /** The words that the keyword check finds in a text: data.json's banned_words, in lower case. */
    public final Set<String> bannedWords = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>());
    /** The games (data.json's games) and each user's last game opened (game/click), by uid. */
    public final JsonArray games;
    public final Map<String, String> lastGames = new LinkedHashMap<>();
    /** The coin shop (data.json's products and pay_methods) and the pay orders made, by order id, oldest first. */
    public final JsonArray products;
    public final JsonArray payMethods;
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** The pay SDK's event reports (its log call), each as its form came, oldest first. */
    public final List<Map<String, String>> payReports = new ArrayList<>();
    /** The gifts that can be given (data.json's gifts); what each user holds is the user's "bag" (gift id: count). */
    public final JsonArray gifts;
    /** The anchors' wanted gifts (data.json's wanted_gifts): the anchor, the gift and the round's target count. */
    public final JsonArray wantedGifts;
    /** Who is in each RTC channel (a live room's channel is named by its room id): numeric uids. */
    public final Map<String, Set<Integer>> channels = new LinkedHashMap<>();
    /** The feedback that users sent (the feedback form): its id, the sender's uid, its type, text and contact, oldest first. */
    public final List<JsonObject> feedbacks = new ArrayList<>();
    /** The devices that the debug page put on the white list (test/add_cn_did_while_list), by device id, each once. */
    public final Set<String> whiteListedDevices = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>());
    /** The lists of data.json that the server serves as they stand, by name (list). */
    private final JsonObject data;
    /** The private room calls by their id (RpcRoutes: caller, callee, channel, price, created, begun, ended, the last action). */
    public final Map<String, JsonObject> privateCalls = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private String currentUid;
    private long nextUid = 100000;

    private Store(JsonObject data) {
        this.data = data;
        if (data.has("banned_words")) {
            for (JsonElement word : data.getAsJsonArray("banned_words")) bannedWords.add(word.getAsString().toLowerCase(java.util.Locale.ROOT));
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            String uid = user.get("uid").getAsString();
            users.put(uid, user);
            nextUid = Math.max(nextUid, Long.parseLong(uid) + 1);
        }
        rooms = data.getAsJsonArray("rooms");
        games = data.has("games") ? data.getAsJsonArray("games") : new JsonArray();
        products = data.has("products") ? data.getAsJsonArray("products") : new JsonArray();
        payMethods = data.has("pay_methods") ? data.getAsJsonArray("pay_methods") : new JsonArray();
        gifts = data.has("gifts") ? data.getAsJsonArray("gifts") : new JsonArray();
        wantedGifts = data.has("wanted_gifts") ? data.getAsJsonArray("wanted_gifts") : new JsonArray();
        for (JsonElement e : rooms) {
            JsonObject room = e.getAsJsonObject();
            Set<Integer> members = new java.util.LinkedHashSet<>();
            members.add(room.get("anchorUid").getAsInt());
            for (JsonElement a : room.getAsJsonArray("audience")) members.add(a.getAsInt());
            channels.put(room.get("roomId").getAsString(), members);
        }
    }

    /** The users in the channel, but the one asking. */
    public synchronized List<Integer> channel(String name, int self) {
        List<Integer> out = new ArrayList<>(channels.getOrDefault(name, java.util.Collections.emptySet()));
        out.remove(Integer.valueOf(self));
        return out;
    }

    static Store load() throws IOException {
        String file = System.getProperty("backend.data", "stubs/backend/data.json");
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    /** data.json's list of that name (the countries, the monthly cards, ...), empty when it has none. */
    public JsonArray list(String name) {
        return data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
    }

    /** data.json's gift of that id, or null. */
    public synchronized JsonObject gift(String id) {
        for (JsonElement e : gifts) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    public synchronized JsonObject user(String uid) {
        return uid == null ? null : users.get(uid);
    }

    public synchronized List<JsonObject> users() {
        return new ArrayList<>(users.values());
    }

    /** The users who host (utype anchor), in the order the server knows them. */
    public synchronized List<JsonObject> anchors() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (u.has("utype") && "anchor".equals(u.get("utype").getAsString())) out.add(u);
        }
        return out;
    }

    public synchronized String uidOfToken(String token) {
        return tokens.get(token);
    }

    public synchronized String currentUid() {
        return currentUid;
    }

    /** A new code for the phone, kept until it is used, and "sent": put in the outbox. */
    public synchronized String sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        outbox.add(phone + " " + code);
        System.out.println("backend: SMS to " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone, as its owner reads it; null if none was sent. */
    public synchronized String lastCode(String phone) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            String[] sms = outbox.get(i).split(" ");
            if (sms[0].equals(phone)) return sms[1];
        }
        return null;
    }

    /** Whether the code is the one sent to the phone; a matching code is used up. */
    public synchronized boolean useCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }

    /** The user of the phone, or of the device; a new user for a phone or device that the server has not seen. */
    public synchronized JsonObject userFor(String phone, String device) {
        String uid = phone != null ? phones.get(phone) : devices.get(device);
        if (uid != null) return users.get(uid);
        JsonObject user = new JsonObject();
        uid = String.valueOf(nextUid++);
        user.addProperty("uid", uid);
        user.addProperty("nickName", "User" + uid);
        user.addProperty("utype", "user");
        user.addProperty("gender", "");
        if (phone != null) {
            user.addProperty("phone", phone);
            phones.put(phone, uid);
        } else {
            devices.put(device, uid);
        }
        unseen.add(uid);
        users.put(uid, user);
        return user;
    }

    /** Makes the phone the user's: the phone login then opens this user. False if another user has it. */
    public synchronized boolean bindPhone(JsonObject user, String phone) {
        String uid = user.get("uid").getAsString();
        if (!uid.equals(phones.getOrDefault(phone, uid))) return false;
        phones.put(phone, uid);
        user.addProperty("phone", phone);
        return true;
    }

    /** Opens a session for the user: a new token, which the user record carries, and this device's current user. */
    public synchronized String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String uid = user.get("uid").getAsString();
        tokens.put(token, uid);
        user.addProperty("token", token);
        // the IM service's token of the account (the IM stand-in takes it as given)
        user.addProperty("yXToken", UUID.randomUUID().toString().replace("-", ""));
        currentUid = uid;
        return token;
    }

    /** A session of the user on another device (a test or the start acting as that user): its token; this device's user stays. */
    public synchronized String session(String uid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uid);
        return token;
    }

        /** Whether this is the user's first login (the user was made for it); true once. */
    public synchronized boolean firstLogin(String uid) {
        return unseen.remove(uid);
    }

    public synchronized void report(String device, String scene) {
        reports.computeIfAbsent(device, d -> new ArrayList<>()).add(scene);
    }

    /** The scenes that the device reported, oldest first. */
    public synchronized List<String> reports(String device) {
        return new ArrayList<>(reports.getOrDefault(device, java.util.Collections.emptyList()));
    }

    /** Whether the text holds a banned word, in any case. */
    public boolean hasBannedWord(String text) {
        String lower = text.toLowerCase(java.util.Locale.ROOT);
        synchronized (bannedWords) {
            return bannedWords.stream().anyMatch(lower::contains);
        }
    }

    public synchronized void logout(String uid) {
        tokens.values().removeIf(uid::equals);
        if (uid.equals(currentUid)) currentUid = null;
    }
}
