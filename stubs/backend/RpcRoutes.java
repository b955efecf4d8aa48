/*
 * Part of the backend stand-in (BackendServer): the server side of the app's RPC gateway (app.chat.transport.RpcService and
 * its client app.network11.WebSocketRpcClient, which posts each one-off call to the gateway's address; the routes of
 * app.net.bridge.RouteResolver send that address to this server). A call is a POST to the gateway's path: its control (the
 * service, the method, the sequence id, the session key's reference, the body's compression) comes in a header, base64
 * protobuf or JSON as the content type says (the public parameters in another, which no method reads), the session token
 * in a third; the body is the request message, gzipped when large and encrypted with the call's session key (AES,
 * the key as its IV).
 * The key exchange: the app draws a session key and sends it encrypted with the server's public key (RSA), which it takes
 * from the setting app.rpc.key; this server makes its key pair as it starts (publicKey(): the public key in the app's
 * form, a DER sequence of modulus and exponent, base64).
 * The answer: HTTP 200, its control in a header (the result, code 0 for success; the compression; the server's time) and
 * the answer message in the body, gzipped when large and encrypted with the call's key. Each method is answered from its
 * request and the Store; a method that no handler knows gets result 404 with its name (logged).
 * Header and cipher names are the app's own, named through the app's decoder as the app names them.
 */
package backend;

import app.anchor.AnchorStatusMap;
import app.anchor.BatchGetAnchorStatusRequest;
import app.compress.ByteDecoder;
import app.chat.EmptyMessage;
import app.chat.GiftMessage;
import app.chat.ResourceItemList;
import app.chat.VersionMessage;
import app.config6.AbTestGroup;
import app.config6.AbTestResult;
import app.config6.DeviceReportMessage;
import app.config6.EmptyMessage2;
import app.config6.GroupKeys;
import app.config6.PopupInterval;
import app.config6.PopupSceneMessage;
import app.config6.TargetUser;
import app.config6.TranslationStatus;
import app.crypto.AesDecrypter;
import app.events7.YunxinEvent;
import app.game.DeeplinkNotice;
import app.game.EmptyMessage5;
import app.gift2.Gift2;
import app.json.GsonHelper;
import app.live.proto2.GetGiftActionRequest;
import app.live.proto2.GiftRuleResponse;
import app.live.proto2.LiveActivityRewards;
import app.live.proto2.LiveSidebarRequest;
import app.live.tabs.ChatUrlConfig;
import app.meldelor.popup.GuidePopup;
import app.meldelor.popup.LivePopup;
import app.model5.PayloadType;
import app.prefs2.JsonUtil;
import app.util3.AppUtils;
import app.currency2.UserGender;
import app.currency2.UserInfo3;
import app.live.proto.PriceRule;
import app.live.proto.PriceSlot;
import app.live.proto.PrivateRoomAction;
import app.live.proto.PrivateRoomCall;
import app.live.proto.PrivateRoomCallEvent;
import app.live.proto.PrivateRoomCallInfoMessage;
import app.live.proto.PrivateRoomCallRequest;
import app.live.proto.PrivateRoomCallStatus;
import app.live.proto.PrivateRoomEndReason;
import app.live.proto.PrivateRoomState;
import app.live.proto.PrivateRoomStatus;
import app.live.proto.PublishService;
import app.live.proto.RoomCallHeartbeat;
import app.live.proto.RoomCallState;
import app.live.proto.TargetUidMessage;
import app.live.proto.UserPackageInfo2;
import model.CallRole;
import com.google.gson.JsonObject;
import com.normetra.lib.scommon.CompressType;
import com.normetra.lib.scommon.NotifyScene;
import com.normetra.lib.scommon.ReqControl;
import com.normetra.lib.scommon.Result;
import com.normetra.lib.scommon.RspNotifyControl;
import com.normetra.lib.scommon.RspNotifyType;
import com.squareup.wire.ProtoAdapter;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import kotlin.jvm.JvmClassMappingKt;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.ByteString;
import risk.keyword.KeywordOptions;
import risk.keyword.KeywordQuery;

final class RpcRoutes implements BackendServer.Routes {
    /** One method: its request's and answer's messages, and the answer to a request. */
    interface Method<Q, R> {
        R answer(RpcCall call, Q request) throws BackendServer.ApiError;
    }

    /** What a method reads besides its request: the call's control and its user. */
    static final class RpcCall {
        final ReqControl control;
        final String uid;

        RpcCall(ReqControl control, String uid) {
            this.control = control;
            this.uid = uid;
        }
    }

    private static final class Handler<Q, R> {
        final ProtoAdapter<Q> in;
        final ProtoAdapter<R> out;
        final Method<Q, R> method;

        Handler(ProtoAdapter<Q> in, ProtoAdapter<R> out, Method<Q, R> method) {
            this.in = in;
            this.out = out;
            this.method = method;
        }
    }

    /** The server's key pair, made once for this process. */
    private static final KeyPair KEYS = makeKeys();
    private final Map<String, Handler<?, ?>> methods = new ConcurrentHashMap<>();

    private static KeyPair makeKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(AppUtils.unscramble("RAS"));
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The public key in the form the app reads it (KeyExchange): base64 of a DER sequence of modulus and exponent. */
    static String publicKey() {
        RSAPublicKey key = (RSAPublicKey) KEYS.getPublic();
        ByteArrayOutputStream both = new ByteArrayOutputStream();
        both.writeBytes(der(0x02, key.getModulus().toByteArray()));
        both.writeBytes(der(0x02, key.getPublicExponent().toByteArray()));
        return Base64.getEncoder().encodeToString(der(0x30, both.toByteArray()));
    }

    /** A DER element: its tag, its length (short or long form), its content. */
    private static byte[] der(int tag, byte[] content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        if (content.length < 0x80) {
            out.write(content.length);
        } else {
            byte[] size = BigInteger.valueOf(content.length).toByteArray();
            int skip = size[0] == 0 ? 1 : 0;
            out.write(0x80 | (size.length - skip));
            out.write(size, skip, size.length - skip);
        }
        out.writeBytes(content);
        return out.toByteArray();
    }

    /** The gateway's side of the server (the one in its areas), where each area adds its methods. */
    static RpcRoutes gateway(BackendServer server) {
        return server.area(RpcRoutes.class);
    }

    <Q, R> void method(String name, ProtoAdapter<Q> in, ProtoAdapter<R> out, Method<Q, R> method) {
        methods.put(name, new Handler<>(in, out, method));
    }

    @Override
    public void register(BackendServer server) {
        Store store = server.store;
        String path = new ChatUrlConfig().getFooter();
        server.route(path.startsWith("/") ? path.substring(1) : path, call -> answer(store, call));
        String socket = new ChatUrlConfig().getDescription();
        server.socket(socket.startsWith("/") ? socket.substring(1) : socket, call -> new GatewaySocket(store));
        // the splash's report of the scene a device reached (Home): kept with the device's other reports
        method("SceneService.watchLiveScene", DeviceReportMessage.ADAPTER, EmptyMessage2.ADAPTER, (call, report) -> {
            store.report(report.getDeviceId(), report.getScene().name());
            return new EmptyMessage2();
        });
        // the resource packages newer than the version the app holds: this server publishes none, so its version is
        // the app's
        method("ChatService.StreamMessages", VersionMessage.ADAPTER, ResourceItemList.ADAPTER,
                (call, have) -> new ResourceItemList(List.of(), have.getVersion(), ByteString.EMPTY));
        // the live rooms' configuration (lucky-gift kinds and banners, private-room themes, game icons) of the user:
        // nothing on this server sets any
        method("ChatService.StreamContacts", EmptyMessage.ADAPTER, GiftMessage.ADAPTER, (call, none) -> {
            user(store, call);
            return new GiftMessage();
        });
        // the popup of the type asked for: this server runs no campaign, so none is due
        method("SceneService.watchSceneNotice", PopupSceneMessage.ADAPTER, PopupInterval.ADAPTER,
                (call, popup) -> new PopupInterval());
        // the A/B test group of each key asked for: this server runs no tests, so every key is in the control group
        method("SceneService.watchSceneTrigger", GroupKeys.ADAPTER, AbTestResult.ADAPTER, (call, keys) -> {
            Map<String, AbTestGroup> groups = new LinkedHashMap<>();
            for (String key : keys.getGroup_keys()) groups.put(key, AbTestGroup.AB_TEST_GROUP_CONTROL);
            return new AbTestResult(groups, Map.of(), ByteString.EMPTY);
        });
        // whether the user has the translation function (toward the user given): this server sells no translation
        method("SceneService.watchSceneSwitch", TargetUser.ADAPTER, TranslationStatus.ADAPTER, (call, target) -> {
            user(store, call);
            return new TranslationStatus();
        });
        // the keyword check of a text that a user sends (chat): a match when it holds a word that the server bans
        method(AppUtils.unscramble("ReecedrCmrvewSki.ohkyKscIi"), KeywordQuery.ADAPTER, KeywordOptions.ADAPTER,
                (call, query) -> new KeywordOptions(store.hasBannedWord(query.getText()), ByteString.EMPTY));
        // the live status of each anchor asked for (UserInfo's userStatus): 4 live, 5 live in a party room (type 2), else
        // 1 online or 2 offline as the user's record says; an unknown uid is left out
        method(AppUtils.unscramble("ArcAruohcahGontS.nchastBtte"), BatchGetAnchorStatusRequest.ADAPTER,
                AnchorStatusMap.ADAPTER, (call, asked) -> {
            Map<String, Integer> statuses = new LinkedHashMap<>();
            for (String uid : asked.getAnchorUids()) {
                JsonObject user = store.user(uid);
                if (user == null) continue;
                int status = "1".equals(HomeRoutes.text(user, "isOnline")) ? 1 : 2;
                try {
                    status = LiveRoutes.liveStatus(LiveRoutes.room(store, null, uid));
                } catch (BackendServer.ApiError noRoom) {
                    // not live: online or offline
                }
                statuses.put(uid, status);
            }
            return new AnchorStatusMap(statuses, ByteString.EMPTY);
        });
        // the gift actions of a live room and their rule page: this server sets none; a room that isn't live is refused
        method(AppUtils.unscramble("LoetoCtcvGtrfeA.ineiiG"), GetGiftActionRequest.ADAPTER, GiftRuleResponse.ADAPTER,
                (call, asked) -> {
            liveRoom(store, asked.getLive_id(), null);
            return new GiftRuleResponse();
        });
        // the side bar of a live room (super win, new users' party tasks, host bonus, invite gifts): this server runs
        // none of them; a room that isn't live is refused
        method(AppUtils.unscramble("LoeeberLdsevrCSitUieaevGi."), LiveSidebarRequest.ADAPTER, LiveActivityRewards.ADAPTER,
                (call, asked) -> {
            liveRoom(store, asked.getLive_id(), null);
            return new LiveActivityRewards();
        });
        // the guide to the super lucky rank: shown with its link when the user's record holds one
        // ("super_lucky_rank_guide"), else not shown
        method(AppUtils.unscramble("GGuuaieSckaekuaLdpnmGr.meRey"), EmptyMessage5.ADAPTER, DeeplinkNotice.ADAPTER,
                (call, none) -> {
            JsonObject user = user(store, call);
            String link = user.has("super_lucky_rank_guide") ? user.get("super_lucky_rank_guide").getAsString() : "";
            return new DeeplinkNotice(!link.isEmpty(), link, ByteString.EMPTY);
        });
        // the guide to send the activation gift bag in a live room: the user's "giftbag_guide" (its gift, text and wait in
        // seconds), shown while the user's bag holds that gift; a room that isn't live is refused
        method(AppUtils.unscramble("AaGainiottobdAtfiiGdiai.cGvgtbfeguntiSnteacv"), LivePopup.ADAPTER, GuidePopup.ADAPTER,
                (call, popup) -> {
            liveRoom(store, popup.getLive_id(), popup.getOwner_uid());
            JsonObject user = user(store, call);
            JsonObject guide = heldGuide(user);
            String giftId = guide == null ? "" : guide.get("gift_id").getAsString();
            JsonObject gift = store.gift(giftId);
            if (gift == null || guide == null) return new GuidePopup();
            int held = GiftRoutes.held(user, giftId);
            Gift2 offered = new Gift2(Long.parseLong(giftId), gift.get("gift_name").getAsString(),
                    gift.get("icon_url").getAsString(), "", gift.get("display_coins").getAsLong(), 0, "", "", 0, held,
                    ByteString.EMPTY);
            return new GuidePopup(1, offered, guide.get("wait_seconds").getAsInt(), guide.get("text").getAsString(),
                    ByteString.EMPTY);
        });
        // the call info of a user (the call dialog's rank line, CallDialogHelper): the place of the user in the anchors'
        // rank by the coins of the gifts received (PeopleRoutes' anchor rank), 0 when not ranked; an unknown uid is refused
        method(AppUtils.unscramble("ArCnhtf.loIecnGloa"), app.anchor.ChannelRef.ADAPTER, app.anchor.ChannelCallInfo.ADAPTER,
                (call, asked) -> {
            if (store.user(asked.getUid()) == null) throw new BackendServer.ApiError(404, "no such user");
            long rank = 0;
            for (com.google.gson.JsonElement row : PeopleRoutes.coinRank(store, false)) {
                JsonObject entry = row.getAsJsonObject();
                if (asked.getUid().equals(entry.getAsJsonObject("user_info").get("uid").getAsString())) rank = entry.get("rank").getAsLong();
            }
            return new app.anchor.ChannelCallInfo("", "", rank, ByteString.EMPTY);
        });
        // the guide tip to send the activation gift bag (a call's, GuideTipCoroutine): the user's "giftbag_guide" (its
        // text, wait and show time in seconds), shown while the user's bag holds its gift
        method(AppUtils.unscramble("AaGaeodcithwTvfcutikeoCibGni.tighpS"), app.meldelor.popup.GuideTip.ADAPTER,
                app.meldelor.popup.GuideConfig.ADAPTER, (call, tip) -> {
            JsonObject user = user(store, call);
            JsonObject guide = heldGuide(user);
            if (guide == null) return new app.meldelor.popup.GuideConfig();
            return new app.meldelor.popup.GuideConfig(true, guide.get("text").getAsString(), guide.get("wait_seconds").getAsLong(),
                    guide.has("show_seconds") ? guide.get("show_seconds").getAsLong() : 0, ByteString.EMPTY);
        });
        // the intimacy reward of a chat with a user: this server runs no intimacy rewards, so none is due
        method(AppUtils.unscramble("RieiIaal.tMdsnmetoaranSGRtwIeutytc"), app.relation.TargetUidQuery.ADAPTER,
                app.relation.IntimacyStatusInfo.ADAPTER, (call, target) -> {
            user(store, call);
            return new app.relation.IntimacyStatusInfo();
        });
        // the gems of the user's monthly cards: none, as no card is bought here (nothing marks an order paid)
        method(AppUtils.unscramble("VetaafGhdI.llinitrpCoonMCmy"), app.profile.EmptyMessage.ADAPTER,
                app.profile.GemBalance.ADAPTER, (call, none) -> {
            user(store, call);
            return new app.profile.GemBalance();
        });
        // the activity links of a scene: this server runs no activities, so none
        method(AppUtils.unscramble("Aiityrt.cRctAecstiiettiLyvivd"), activity.redirect.ActivityRedirectSceneMessage.ADAPTER,
                activity.redirect.ActivityRedirectItemList.ADAPTER, (call, scene) -> new activity.redirect.ActivityRedirectItemList());
        // an IM event that the app reports (its login): kept in the Store with the user's other reports
        method(AppUtils.unscramble("YnnitExn.euv"), YunxinEvent.ADAPTER, app.events7.EmptyMessage.ADAPTER, (call, event) -> {
            store.report(call.uid, event.getEventType().name());
            return new app.events7.EmptyMessage();
        });
        // the private room of a user (the chat's entry): its price and minutes, open while its owner's record has a
        // "private_room" and is online
        method(AppUtils.unscramble("Ptmra.royovtniREe"), TargetUidMessage.ADAPTER, PriceSlot.ADAPTER, (call, target) -> {
            JsonObject owner = store.user(String.valueOf(target.getTargetUid()));
            JsonObject room = owner == null || !owner.has("private_room") ? null : owner.getAsJsonObject("private_room");
            if (room == null) return new PriceSlot();
            return new PriceSlot(room.get("price").getAsInt(), room.get("minute").getAsInt(),
                    "1".equals(owner.get("isOnline").getAsString()), ByteString.EMPTY);
        });
        // a private room call to the room's owner: refused without a session, for a closed room, and with 20101 (the
        // app's recharge) when the caller's coins don't buy its first minutes; else a new call in a new RTC channel,
        // where the owner is at once
        method(AppUtils.unscramble("PtmtrRneoiaietI.avoi"), PrivateRoomCallRequest.ADAPTER, PrivateRoomCallStatus.ADAPTER,
                (call, asked) -> {
            JsonObject caller = user(store, call);
            String callee = String.valueOf(asked.getCallee_uid());
            JsonObject owner = store.user(callee);
            if (owner == null || !owner.has("private_room") || !"1".equals(owner.get("isOnline").getAsString())) {
                throw new BackendServer.ApiError(404, "no open private room");
            }
            JsonObject room = owner.getAsJsonObject("private_room");
            int coins = caller.has("coins") ? caller.get("coins").getAsInt() : 0;
            if (coins < room.get("price").getAsInt()) throw new BackendServer.ApiError(20101, "not enough coins");
            JsonObject open = new JsonObject();
            String id = UUID.randomUUID().toString();
            open.addProperty("id", id);
            open.addProperty("caller", call.uid);
            open.addProperty("callee", callee);
            open.addProperty("channel", call.uid + "_" + callee + "_" + id.substring(0, 8));
            open.add("room", room);
            open.addProperty("created", System.currentTimeMillis());
            synchronized (store) {
                store.privateCalls.put(id, open);
                store.channels.computeIfAbsent(open.get("channel").getAsString(), k -> new LinkedHashSet<>())
                        .add(Integer.parseInt(callee));
            }
            return new PrivateRoomCallStatus(privateCall(store, open, call.uid), ByteString.EMPTY);
        });
        // an action on a private room call by one of its sides: kept as its last action; the begin starts its time,
        // the hang-up (or a cancel, reject, miss or busy) ends it, and its owner leaves the channel
        method(PublishService.METHOD_CALL_EVENT, PrivateRoomCallEvent.ADAPTER, PrivateRoomCallInfoMessage.ADAPTER,
                (call, event) -> {
            JsonObject open = privateCall(store, call, event.roomCallId());
            synchronized (store) {
                PrivateRoomAction action = event.getAction();
                open.addProperty("action", action.name());
                if (action == PrivateRoomAction.PRIVATE_ROOM_ACTION_BEGIN && !open.has("begun")) {
                    open.addProperty("begun", System.currentTimeMillis());
                }
                boolean ends = action == PrivateRoomAction.PRIVATE_ROOM_ACTION_HANGUP
                        || action == PrivateRoomAction.PRIVATE_ROOM_ACTION_CANCEL
                        || action == PrivateRoomAction.PRIVATE_ROOM_ACTION_REJECT
                        || action == PrivateRoomAction.PRIVATE_ROOM_ACTION_MISS
                        || action == PrivateRoomAction.PRIVATE_ROOM_ACTION_BUSY;
                if (ends && !open.has("ended")) {
                    long ended = System.currentTimeMillis();
                    open.addProperty("ended", ended);
                    open.addProperty("end_reason", event.endReason().name());
                    open.addProperty("end_by", call.uid);
                    // a begun call's seconds, and its room's price for each of the room's minutes begun, from the caller's coins
                    long seconds = open.has("begun") ? (ended - open.get("begun").getAsLong() + 999) / 1000 : 0;
                    JsonObject room = open.getAsJsonObject("room");
                    long block = Math.max(1, room.get("minute").getAsInt()) * 60L;
                    long cost = (seconds + block - 1) / block * room.get("price").getAsInt();
                    open.addProperty("duration", seconds);
                    open.addProperty("cost", cost);
                    JsonObject caller = store.user(open.get("caller").getAsString());
                    caller.addProperty("coins", Math.max(0, (caller.has("coins") ? caller.get("coins").getAsLong() : 0) - cost));
                    Set<Integer> members = store.channels.get(open.get("channel").getAsString());
                    if (members != null) members.remove(Integer.parseInt(open.get("callee").getAsString()));
                }
            }
            return new PrivateRoomCallInfoMessage(privateCall(store, open, call.uid), ByteString.EMPTY);
        });
        // the settlement of a private room call for one of its sides (the settle screen, LiveSettleActivity; the request's id
        // is the call's): its seconds and the coins of its time, both 0 until it ends
        method(AppUtils.unscramble("ArSelo.etfGiIoSnpnchetctee"), app.anchor.SpecieSettleInfo.ADAPTER,
                app.anchor.SpecieSettleRecord.ADAPTER, (call, asked) -> {
            JsonObject open = privateCall(store, call, asked.getId());
            synchronized (store) {
                int seconds = open.has("duration") ? open.get("duration").getAsInt() : 0;
                long coins = open.has("cost") ? open.get("cost").getAsLong() : 0;
                return new app.anchor.SpecieSettleRecord(seconds, coins, 0L, 0L, coins, 0L, 0L, 0L, null, null, null,
                        ByteString.EMPTY);
            }
        });
        // the intimacy of the caller with a user (the private call's and the call's StatusUpdateJob): the user, and the coins
        // that the caller spent on the user, in gifts, calls and private room calls; this server has no intimacy levels
        method(AppUtils.unscramble("RieiDloIcintttmetanaeylGa."), app.relation.IntimacyRequest.ADAPTER,
                app.relation.RelationIntimacy.ADAPTER, (call, asked) -> {
            user(store, call);
            String target = String.valueOf(asked.getTargetUid());
            if (store.user(target) == null) throw new BackendServer.ApiError(404, "no such user");
            long coins = 0;
            List<JsonObject> calls = CallRoutes.allCalls(server);
            synchronized (store) {
                for (JsonObject receipt : GiftRoutes.received(store, target)) {
                    if (call.uid.equals(receipt.get("from").getAsString())) coins += receipt.get("coins").getAsLong();
                }
                for (JsonObject spent : calls) {
                    if (call.uid.equals(spent.get("caller").getAsString()) && target.equals(spent.get("callee").getAsString())
                            && spent.has("cost")) coins += spent.get("cost").getAsLong();
                }
            }
            return new app.relation.RelationIntimacy(new app.relation.IntimacyDetail(
                    new app.currency2.SceneUserInfo(userInfo(store, target), app.currency2.UserSceneStatus.USER_SCENE_STATUS_NONE,
                            false, ByteString.EMPTY), coins, 0L, app.relation.IntimacyBonus.INTIMACY_BONUS_NONE, 0L, 0L, "", null, "",
                    "", ByteString.EMPTY), ByteString.EMPTY);
        });
        // the heartbeat of a private room call: the call as it stands (an ended one hangs the room up), and the next
        // heartbeat in 5 s
        method(AppUtils.unscramble("PtmrteHeaeroa.vbtioaR"), RoomCallState.ADAPTER, RoomCallHeartbeat.ADAPTER,
                (call, state) -> {
            JsonObject open = privateCall(store, call, state.getRoom_call_id());
            synchronized (store) {
                open.addProperty("heartbeat", System.currentTimeMillis());
            }
            return new RoomCallHeartbeat(privateCall(store, open, call.uid), 5L, ByteString.EMPTY);
        });
    }

    /** The live room (LiveRoutes.room), or the refusal of a call about a room that isn't live (result 0 is a success). */
    private static JsonObject liveRoom(Store store, String liveId, String anchorUid) throws BackendServer.ApiError {
        try {
            return LiveRoutes.room(store, liveId, anchorUid);
        } catch (BackendServer.ApiError e) {
            throw new BackendServer.ApiError(404, e.getMessage());
        }
    }

    /** The private room call of that id that the caller is a side of, or the refusal (no session, an unknown call). */
    private static JsonObject privateCall(Store store, RpcCall call, String id) throws BackendServer.ApiError {
        user(store, call);
        synchronized (store) {
            JsonObject open = store.privateCalls.get(id);
            if (open == null || !call.uid.equals(open.get("caller").getAsString())
                    && !call.uid.equals(open.get("callee").getAsString())) {
                throw new BackendServer.ApiError(404, "no such private call");
            }
            return open;
        }
    }

    /** A private room call as the protocol gives it to one of its sides (uid): its role, status and price. */
    private static PrivateRoomCall privateCall(Store store, JsonObject open, String uid) {
        synchronized (store) {
            long now = System.currentTimeMillis();
            boolean ended = open.has("ended");
            long begun = open.has("begun") ? open.get("begun").getAsLong() : 0L;
            PrivateRoomState state = new PrivateRoomState(
                    ended ? PrivateRoomStatus.PRIVATE_ROOM_STATUS_END : PrivateRoomStatus.PRIVATE_ROOM_STATUS_NONE,
                    ended ? open.get("ended").getAsLong() : open.get("created").getAsLong(), 0L,
                    open.has("action") ? PrivateRoomAction.valueOf(open.get("action").getAsString())
                            : PrivateRoomAction.PRIVATE_ROOM_ACTION_NONE,
                    ended ? PrivateRoomEndReason.valueOf(open.get("end_reason").getAsString())
                            : PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE,
                    0, ended ? Long.parseLong(open.get("end_by").getAsString()) : 0L, ByteString.EMPTY);
            JsonObject room = open.getAsJsonObject("room");
            String caller = open.get("caller").getAsString();
            String callee = open.get("callee").getAsString();
            return new PrivateRoomCall(open.get("id").getAsString(), open.get("channel").getAsString(),
                    open.get("channel").getAsString(), 0L,
                    uid.equals(caller) ? CallRole.PRIVATE_ROOM_CALL_ROLE_CALLER : CallRole.PRIVATE_ROOM_CALL_ROLE_CALLEE,
                    Long.parseLong(caller), Long.parseLong(callee), 0L, sideOf(store, caller), sideOf(store, callee),
                    null, null, state, begun, begun == 0 ? 0L : ((ended ? open.get("ended").getAsLong() : now) - begun) / 1000,
                    new PriceRule(room.get("minute").getAsInt(), ByteString.EMPTY, room.get("price").getAsInt(),
                            room.get("price").getAsInt() / Math.max(1, room.get("minute").getAsInt())),
                    null, ByteString.EMPTY);
        }
    }

    /** A side of a private room call: its uid, nickname and avatar from its record. */
    private static UserPackageInfo2 sideOf(Store store, String uid) {
        return new UserPackageInfo2(userInfo(store, uid), null, ByteString.EMPTY);
    }

    /** A user's uid, nickname and avatar from the user's record. */
    private static UserInfo3 userInfo(Store store, String uid) {
        JsonObject user = store.user(uid);
        return new UserInfo3(Long.parseLong(uid), HomeRoutes.text(user, "nickName"), UserGender.GENDER_NONE,
                HomeRoutes.text(user, "avatarUrl"), "", 0L, null, "", 0L, false, ByteString.EMPTY);
    }

    /** The user's gift bag guide ("giftbag_guide") while the user's bag holds its gift, else null. */
    private static JsonObject heldGuide(JsonObject user) {
        JsonObject guide = user.has("giftbag_guide") ? user.getAsJsonObject("giftbag_guide") : null;
        return guide != null && GiftRoutes.held(user, guide.get("gift_id").getAsString()) > 0 ? guide : null;
    }

    /** The caller's user record, or the refusal of a call made without a session. */
    private static JsonObject user(Store store, RpcCall call) throws BackendServer.ApiError {
        JsonObject user = store.user(call.uid);
        if (user == null) throw new BackendServer.ApiError(110001, "not logged in");
        return user;
    }

    private MockResponse answer(Store store, Call call) throws BackendServer.ApiError {
        String contentType = String.valueOf(call.request.getHeader("Content-Type"));
        PayloadType type = contentType.contains(PayloadType.PROTOBUF.toString()) ? PayloadType.PROTOBUF : PayloadType.JSON;
        ReqControl control = read(type, call.request.getHeader(AppUtils.decode("Xcono-elqirtBRn-")), ReqControl.ADAPTER);
        String token = call.request.getHeader(AppUtils.decode("XennTiB-k-o"));
        // the session's user, else this device's last login's (as Call.uid)
        String uid = token == null ? null : store.uidOfToken(token);
        if (uid == null) uid = store.currentUid();
        if (control == null) throw new BackendServer.ApiError(400, "no call control");
        byte[] key = sessionKey(control.getEncrypt());
        byte[][] answer = key == null ? reply(type, control, null, 401, "unknown session key")
                : call(type, control, uid, key, call.request.getBody().readByteArray());
        return new MockResponse().setHeader("Content-Type", type.toString())
                .setHeader(AppUtils.decode("Xcono-slpirtBRn-"), Base64.getEncoder().encodeToString(answer[0]))
                .setBody(new okio.Buffer().write(answer[1]));
    }

    /** One call, over HTTP or the socket: its method's answer to the body (decrypted with the call's key, unzipped). */
    private byte[][] call(PayloadType type, ReqControl control, String uid, byte[] key, byte[] body) {
        Handler<?, ?> handler = methods.get(control.getMethod());
        if (Boolean.getBoolean("backend.log")) System.out.println("backend: rpc " + control.getService() + " " + control.getMethod() + " uid=" + uid);
        if (handler == null) {
            System.out.println("backend: no rpc method " + control.getMethod());
            return reply(type, control, key, 404, "no such method: " + control.getMethod());
        }
        try {
            byte[] plain = body.length == 0 ? new byte[0] : AesDecrypter.decrypt(body, key);
            if (control.getCompress() == CompressType.COMPRESS_TYPE_GZIP) plain = ByteDecoder.decompress(plain);
            byte[] answer = handle(handler, type, new RpcCall(control, uid), plain);
            return reply(type, control, key, 0, "", answer);
        } catch (BackendServer.ApiError e) {
            return reply(type, control, key, e.status, e.getMessage());
        } catch (Exception e) {
            // a body that the key doesn't open (the cipher's checked exceptions); any other fault goes on as before
            if (!(e instanceof GeneralSecurityException)) throw e;
            return reply(type, control, null, 401, "not encrypted with the session key");
        }
    }

    /**
     * One client's persistent socket. A frame is the payload type (0 protobuf, 1 JSON), the length of its first part
     * (4 bytes, little-endian), that part, then the rest. The client announces the socket's session key first
     * (RpcService.postWs: the public parameters, then a control without a method that carries the key's reference); each
     * call is its control, then its body encrypted with that key. An answer is the same frame: the answer's control,
     * then the answer message, as over HTTP.
     */
    private final class GatewaySocket extends WebSocketListener {
        private final Store store;
        private byte[] key;
        /** Calls that came before the announcement (the client sends both as the socket opens): answered once it comes. */
        private final List<byte[]> early = new ArrayList<>();

        GatewaySocket(Store store) {
            this.store = store;
        }

        @Override
        public synchronized void onMessage(WebSocket socket, ByteString bytes) {
            byte[] frame = bytes.toByteArray();
            if (frame.length < 5) return;
            PayloadType type = frame[0] == 0 ? PayloadType.PROTOBUF : PayloadType.JSON;
            int size = ByteBuffer.wrap(frame, 1, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
            if (size < 0 || size > frame.length - 5) return;
            byte[] tail = Arrays.copyOfRange(frame, 5 + size, frame.length);
            ReqControl control = control(type, Arrays.copyOfRange(frame, 5, 5 + size));
            if (control == null || control.getMethod() == null || control.getMethod().isEmpty()) {
                ReqControl announced = control(type, tail);
                key = announced == null ? null : sessionKey(announced.getEncrypt());
                List<byte[]> held = new ArrayList<>(early);
                early.clear();
                for (byte[] call : held) onMessage(socket, ByteString.of(call));
                return;
            }
            if (key == null) {
                early.add(frame);
                return;
            }
            byte[][] answer = call(type, control, store.currentUid(), key, tail);
            ByteBuffer out = ByteBuffer.allocate(5 + answer[0].length + answer[1].length).order(ByteOrder.LITTLE_ENDIAN);
            out.put(frame[0]).putInt(answer[0].length).put(answer[0]).put(answer[1]);
            socket.send(ByteString.of(out.array()));
        }
    }

    /** A control as the socket carries it: protobuf or JSON, not base64. */
    private static ReqControl control(PayloadType type, byte[] bytes) {
        try {
            return type == PayloadType.PROTOBUF ? ReqControl.ADAPTER.decode(bytes)
                    : GsonHelper.gsonLazy.getValue().fromJson(new String(bytes, StandardCharsets.UTF_8), ReqControl.class);
        } catch (java.io.IOException | RuntimeException e) {
            return null;
        }
    }

    /** The session key that the control's reference ("name,text") holds in its RSA-encrypted text. */
    private static byte[] sessionKey(String reference) {
        int comma = reference.indexOf(',');
        if (comma < 0) return null;
        try {
            Cipher rsa = Cipher.getInstance(AppUtils.unscramble("ROKagNSiN1SPnC/ddA/PE"));
            rsa.init(Cipher.DECRYPT_MODE, KEYS.getPrivate());
            return rsa.doFinal(Base64.getMimeDecoder().decode(reference.substring(comma + 1)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <Q, R> byte[] handle(Handler<Q, R> handler, PayloadType type, RpcCall call, byte[] body)
            throws BackendServer.ApiError {
        Q request;
        if (type == PayloadType.PROTOBUF) {
            try {
                request = handler.in.decode(body);
            } catch (java.io.IOException e) {
                throw new BackendServer.ApiError(400, "bad request: " + e.getMessage());
            }
        } else {
            Class<Q> cls = (Class<Q>) JvmClassMappingKt.getJavaClass(handler.in.getType());
            request = GsonHelper.gsonLazy.getValue().fromJson(new String(body, StandardCharsets.UTF_8), cls);
        }
        R answer = handler.method.answer(call, request);
        return type == PayloadType.PROTOBUF ? handler.out.encode(answer)
                : GsonHelper.gsonLazy.getValue().toJson(answer).getBytes(StandardCharsets.UTF_8);
    }

    private static <T> T read(PayloadType type, String header, ProtoAdapter<T> adapter) {
        if (header == null) return null;
        try {
            if (type == PayloadType.PROTOBUF) {
                // the client base64-encodes the protobuf bytes, and its transport the text again
                return adapter.decode(Base64.getDecoder().decode(Base64.getDecoder().decode(header)));
            }
            Class<T> cls = (Class<T>) JvmClassMappingKt.getJavaClass(adapter.getType());
            return GsonHelper.gsonLazy.getValue().fromJson(header, cls);
        } catch (java.io.IOException | RuntimeException e) {
            return null;
        }
    }

    private static byte[][] reply(PayloadType type, ReqControl control, byte[] key, int code, String message) {
        return reply(type, control, key, code, message, null);
    }

    /** The answer: its control, and its message (gzipped when over 1 KB, then encrypted). */
    private static byte[][] reply(PayloadType type, ReqControl control, byte[] key, int code, String message,
            byte[] answer) {
        CompressType compress = CompressType.COMPRESS_TYPE_NONE;
        byte[] body = answer == null ? new byte[0] : answer;
        if (body.length > 1024) {
            body = ByteDecoder.compress(body);
            compress = CompressType.COMPRESS_TYPE_GZIP;
        }
        if (key != null) body = encrypt(body, key);
        long now = System.currentTimeMillis();
        // type, service, method, notify package, sequence id, time (s), broadcast group, time (ms), key token (none:
        // the app draws a key for each call), compression, result, toast, scene, room, call, filters, route, unknown
        RspNotifyControl rsp = new RspNotifyControl(RspNotifyType.MSG_TYPE_RESPONSE, control.getService(), control.getMethod(),
                "", control.getSeqid(), now / 1000, "", now, "", compress,
                new Result(code, message, ByteString.EMPTY), null, NotifyScene.NOTIFY_SCENE_NONE, null, null, null, null,
                null, false, "", "", ByteString.EMPTY);
        byte[] head = type == PayloadType.PROTOBUF ? RspNotifyControl.ADAPTER.encode(rsp)
                : JsonUtil.gson.getAdapter(RspNotifyControl.class).toJson(rsp).getBytes(StandardCharsets.UTF_8);
        return new byte[][] {head, body};
    }

    private static byte[] encrypt(byte[] data, byte[] key) {
        try {
            Cipher aes = Cipher.getInstance(AppUtils.unscramble("ABCdE/PgPdCaCn5Si/KS"));
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, AppUtils.unscramble("ASE")), new IvParameterSpec(key));
            return aes.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
