/*
 * Static helpers that build AIProxyPacket key-value requests for entering a chat room, and parse
 * response packets into ChatRoomCdnInfo, ChatRoomInfo and ChatRoomMember.
 * buildEnterRoomLoginPacket and buildEnterRoomTokenPacket start from buildBasePacket and add app
 * key, account and an auth token. That token comes from applyAuthToken, falling back to a plain
 * token. buildEnterRoomRequest starts from buildEnterRoomBasePacket and adds identity, tags, login
 * extension, location and an encryption flag. Whether ChatRoomCache marks a room affects both
 * field 8 of the base request and isRetryableError. The file also logs message send results and
 * decrypts byte arrays with javax.crypto.
 */
package com.netease.nimlib.chatroom;

import android.text.TextUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.biz.BizCore;
import com.netease.nimlib.chatroom.model.ChatRoomMessageImpl;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.DeviceIdFile;
import com.netease.nimlib.push.packet.property.AIProxyPacket;
import com.netease.nimlib.sdk.antispam.model.AntiSpamConfig;
import com.netease.nimlib.sdk.auth.ChatRoomAuthProvider;
import com.netease.nimlib.sdk.auth.ChatRoomLoginExtProvider;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomCdnInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomSpatialLocation;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.session.JsonUtil;
import com.netease.nimlib.support.CommonUtil;
import com.netease.nimlib.support.DeviceInfo;
import com.netease.nimlib.support.StringCodec;

import app.util3.AppUtils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * 聊天室包工厂
 */
public class ChatRoomPacketFactory {

    /**
     * Only the six listed codes can be retried, and only while the room is not marked in
     * ChatRoomCache. For example, 408 on an unmarked room gives true, 408 on a marked room gives
     * false, and 404 always gives false.
     */
    public static boolean isRetryableError(String roomId, int resCode) {
        switch (resCode) {
            case 398:
            case 399:
            case 408:
            case 415:
            case 500:
            case 1001:
                return !ChatRoomCache.getInstance().isMarked(roomId);
        }
        return false;
    }

    /**
     * 构造登录聊天室Login包
     */
    public static AIProxyPacket buildEnterRoomLoginPacket(EnterChatRoomData requestData) {
        AIProxyPacket loginPacket = buildBasePacket();

        if (NimClient.getSdkAppId() != null) {
            loginPacket.put(1, NimClient.getSdkAppId().intValue());
        }

        String appKey = NimClient.getAppKey();
        loginPacket.put(18, appKey);

        LoginInfo info = NimClient.getLoginInfo();

        if (info != null) {
            String accid = info.getAccount();
            loginPacket.put(19, accid);
            boolean hasToken = applyAuthToken(requestData, loginPacket, appKey, accid, requestData.getRoomId());
            // A provider token from applyAuthToken takes precedence. The LoginInfo token is used
            // only when no provider gave one, and nothing is written if that is empty too.
            if (!hasToken) {
                String token = info.getToken();
                if (!CommonUtil.isEmpty(token)) {
                    addAuthToken(loginPacket, token, AppUtils.unscramble("fLIgkmneng rnoieoo fTot"));
                }
            }

        }

        loginPacket.put(26, NimClient.getClientType());

        return loginPacket;
    }

    /**
     * Identity comes from the request data, with NimClient's app key used when the request's is
     * empty. Unlike the login packet, no app id or client type is written.
     */
    public static AIProxyPacket buildEnterRoomTokenPacket(EnterChatRoomData requestData) {
        AIProxyPacket loginPacket = buildBasePacket();

        String appKey = requestData.getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            appKey = NimClient.getAppKey();
        }
        String accid = requestData.getAccount();
        String roomId = requestData.getRoomId();

        loginPacket.put(18, appKey);
        loginPacket.put(19, accid);
        // Same precedence as the login packet: provider token first, then the request's own token,
        // else no token field.
        boolean hasToken = applyAuthToken(requestData, loginPacket, appKey, accid, roomId);
        if (!hasToken) {
            String token = requestData.getToken();
            if (!CommonUtil.isEmpty(token)) {
                addAuthToken(loginPacket, token, AppUtils.unscramble("fECottnnaDereogohaetTt rkamo Rm"));
            }
        }

        return loginPacket;
    }

    /**
     * Field 8 is 1 when the room is not marked in ChatRoomCache and 0 when it is. Nick and avatar
     * are written only when non-empty. Extension maps are serialized to JSON only when non-null.
     */
    public static AIProxyPacket buildEnterRoomBasePacket(EnterChatRoomData requestData) {
        AIProxyPacket packet = new AIProxyPacket();
        packet.put(3, DeviceIdFile.getDeviceId());
        packet.put(5, requestData.getRoomId());
        packet.put(8, !ChatRoomCache.getInstance().isMarked(requestData.getRoomId()) ? 1 : 0);

        if (!TextUtils.isEmpty(requestData.getNick())) {
            packet.put(20, requestData.getNick());
        }
        if (!TextUtils.isEmpty(requestData.getAvatar())) {
            packet.put(21, requestData.getAvatar());
        }
        if (requestData.getExtension() != null) {
            packet.put(22, JsonUtil.toJson(requestData.getExtension()));
        }
        if (requestData.getNotifyExtension() != null) {
            packet.put(23, JsonUtil.toJson(requestData.getNotifyExtension()));
        }


        LogFacade.logDebug(AppUtils.unscramble("ColaHheRretmpo"), AppUtils.unscramble("onoahagCttep=cb,ielposLidn Ennnsoi") + packet.getInt(8));
        return packet;
    }

    /**
     * Field 1 greater than zero enables CDN. Field 4 is multiplied by 1000L, so 5 becomes 5000;
     * the product is long, so large values do not overflow int. When field 2 is empty, the URL
     * array is left unset.
     */
    public static ChatRoomCdnInfo parseCdnInfo(AIProxyPacket response) {
        ChatRoomCdnInfo cdnInfo = new ChatRoomCdnInfo();
        cdnInfo.setEnable(response.getInt(1) > 0);
        String urlStr = response.getString(2);
        if (!CommonUtil.isEmpty(urlStr)) {
            String[] urls = urlStr.split(AppUtils.unscramble("\\|"));
            cdnInfo.setCdnUrlArray(urls);
        }
        cdnInfo.setTimestamp(response.getLong(3));
        cdnInfo.setPollingInterval(response.getInt(4) * 1000L);
        cdnInfo.setDecryptKey(response.getString(6));
        cdnInfo.setTimeOut(response.getInt(7));
        return cdnInfo;
    }

    /**
     * Copies response fields onto a new ChatRoomInfo; the extension is parsed from the JSON string
     * in field 12.
     */
    public static ChatRoomInfo parseChatRoomInfo(AIProxyPacket response) {
        ChatRoomInfo roomInfo = new ChatRoomInfo();
        roomInfo.setRoomId(response.getString(1));
        roomInfo.setName(response.getString(3));
        roomInfo.setAnnouncement(response.getString(4));
        roomInfo.setBroadcastUrl(response.getString(5));
        roomInfo.setCreator(response.getString(100));
        roomInfo.setValidFlag(response.getInt(9));
        roomInfo.setExtension(JsonUtil.fromJson(response.getString(12)));
        roomInfo.setOnlineUserCount(response.getInt(101));
        roomInfo.setMute(response.getInt(102));
        roomInfo.setQueueLevel(response.getInt(16));
        return roomInfo;
    }

    /**
     * 构造登录聊天室Login包
     */
    public static AIProxyPacket buildEnterRoomRequest(EnterChatRoomData requestData, boolean isUseTokenLogin) {
        AIProxyPacket loginPacket = buildEnterRoomBasePacket(requestData);
        String accid = null;
        String appKey = null;
        if (isUseTokenLogin) {
            appKey = requestData.getAppKey();
            if (TextUtils.isEmpty(appKey)) {
                appKey = NimClient.getAppKey();
            }
            loginPacket.put(1, appKey);
            accid = requestData.getAccount();
            loginPacket.put(2, accid);
            if (requestData.isAnonymousMode()) {
                loginPacket.put(38, 1);
            }
        } else {
            appKey = NimClient.getAppKey();
            loginPacket.put(1, appKey);
            accid = NimClient.getAccount();
            loginPacket.put(2, accid);
            loginPacket.put(26, NimClient.getClientType());
        }

        if (!TextUtils.isEmpty(requestData.getTags())) {
            loginPacket.put(39, requestData.getTags());
        }

        if (!TextUtils.isEmpty(requestData.getNotifyTargetTags())) {
            loginPacket.put(40, requestData.getNotifyTargetTags());
        }

        AntiSpamConfig config = requestData.getAntiSpamConfig();
        if (config != null) {
            String businessId = config.getAntiSpamBusinessId();
            if (!TextUtils.isEmpty(businessId)) {
                loginPacket.put(47, businessId);
            }
        }

        Integer authType = requestData.getLoginAuthType();
        if (authType != null) {
            loginPacket.put(41, authType.intValue());
        }

        ChatRoomLoginExtProvider loginExtProvider = NimClient.getOptions().chatroomLoginExtProvider;

        String logTag = AppUtils.unscramble("");
        String loginExt = null;

        if (loginExtProvider != null) {
            loginExt = loginExtProvider.getLoginExt(accid, requestData.getRoomId(), appKey);
            // The global chatroomLoginExtProvider wins when it returns a non-empty string.
            if (loginExt != null && !loginExt.isEmpty()) {
                logTag = AppUtils.unscramble("fCogtiotoPehLrroxmidmrERanv o");
            }
        }

        // Otherwise the request's own loginExt is used. For example, a provider returning "" with
        // a request value "abc" sends "abc".
        if (loginExt == null || loginExt.isEmpty()) {
            loginExt = requestData.getLoginExt();
            if (loginExt != null && !loginExt.isEmpty()) {
                logTag = AppUtils.unscramble("fECot hmorDnRmoerattaa");
            }
        }

        if (loginExt != null && !loginExt.isEmpty()) {
            // Only the extension's length is logged, not its content.
            LogFacade.logDebug(AppUtils.unscramble("ColaHheRretmpo"), AppUtils.unscramble("lEg tonxi") + logTag + AppUtils.unscramble(" tneg:lh") + loginExt.length());
            loginPacket.put(42,
                    loginExt);
        }

        // Location fields are sent only when enableChatRoomLocation is on, and each coordinate
        // only when non-null.
        if (NimClient.getOptions().enableChatRoomLocation) {
            ChatRoomSpatialLocation location = requestData.getChatRoomSpatialLocation();
            if (location != null) {
                Double x = location.getX();
                Double y = location.getY();
                Double z = location.getZ();
                Double d = location.getDistance();
                if (x != null) {
                    loginPacket.put(43, x.doubleValue());
                }
                if (y != null) {
                    loginPacket.put(44, y.doubleValue());
                }
                if (z != null) {
                    loginPacket.put(45, z.doubleValue());
                }
                if (d != null) {
                    loginPacket.put(46, d.doubleValue());
                }
            }
        }

        String encryptFlag = BizCore.getEncryptFlag(NimClient.getContext());
        if (!TextUtils.isEmpty(encryptFlag)) {
            loginPacket.put(48, encryptFlag);
        }
        return loginPacket;
    }

    /**
     * Every call returns a new packet with the same constant fields plus the current serial id,
     * platform and device id. Callers add request-specific fields to it.
     */
    public static AIProxyPacket buildBasePacket() {
        AIProxyPacket packet = new AIProxyPacket();
        packet.put(3, 1);
        packet.put(6, 92502);
        packet.put(25, NimClient.getSerialId());
        packet.put(9, 1);
        packet.put(4, DeviceInfo.getPlatform());
        packet.put(13, DeviceIdFile.getDeviceId());
        return packet;
    }

    /**
     * Tries token sources in order and writes the first non-empty token to field 1000. A null
     * login auth type counts as 0. Returns false without touching the packet when no source yields
     * a token.
     */
    private static boolean applyAuthToken(EnterChatRoomData requestData, AIProxyPacket loginPacket, String appKey, String accid, String roomId) {
        int authType = 0;
        if (requestData.getLoginAuthType() != null) {
            authType = requestData.getLoginAuthType();
        }

        String authToken = null;
        String logTag = AppUtils.unscramble("");

        // do-while(false) lets a break skip the remaining sources once a token is found.
        do {
            // 优先使用全局配置中注册的鉴权提供者
            if (NimClient.isAuthProviderEnabled(authType)) {
                ChatRoomAuthProvider authProvider = NimClient.getOptions().chatroomAuthProvider;
                if (authProvider != null) {
                    authToken = authProvider.getToken(accid, roomId, appKey);
                    if (!CommonUtil.isEmpty(authToken)) {
                        logTag = AppUtils.unscramble("fCotv DiotuifprRPrOmmdK h srtoSAnoeoaoh");
                        break;
                    }
                }
            }

            // Second source: the request's own provider, only for auth type 1. It takes arguments
            // in the order (roomId, accid).
            if (CommonUtil.isEmpty(authToken) && authType == 1 && requestData.getChatRoomAuthProvider() != null) {
                authToken = requestData.getChatRoomAuthProvider().getToken(roomId, accid);
                if (!CommonUtil.isEmpty(authToken)) {
                    logTag = AppUtils.unscramble("fCotv nhoahmrrtta Ai attPfRouooadCREremroheDom");
                    break;
                }
            }
        } while (false);

        if (!CommonUtil.isEmpty(authToken)) {
            addAuthToken(loginPacket, authToken, logTag);
            return true;
        }

        return false;
    }

    /**
     * Logs only the token length, or 0 for null, never the token itself.
     */
    private static void addAuthToken(AIProxyPacket loginPacket, String authToken, String logTag) {
        LogFacade.logDebug(AppUtils.unscramble("ColaHheRretmpo"), String.format(AppUtils.unscramble("lT e:gel nshono it%ngsk%"), logTag, authToken != null ? authToken.length() : 0));
        loginPacket.put(1000, authToken);
    }

    public static ChatRoomMember parseChatRoomMember(AIProxyPacket response) {
        ChatRoomMember member = new ChatRoomMember();
        member.setRoomId(response.getString(1));
        member.setAccount(response.getString(2));
        int isTempVisitor = response.getInt(9); // 1：临时游客
        int memberTypeValue = response.getInt(3);
        // A temporary visitor (field 9 equal to 1) becomes GUEST unless field 3 says ANONYMOUS.
        // Otherwise field 3 sets the type only when present; when it is absent, the member type is
        // left unset.
        if (isTempVisitor == 1 && memberTypeValue != MemberType.ANONYMOUS.getValue()) {
            member.setMemberType(MemberType.GUEST);
        } else if (response.has(3)) {
            member.setMemberType(MemberType.typeOfValue(response.getInt(3)));
        }
        member.setMemberLevel(response.getInt(4));
        member.setNick(response.getString(5));
        member.setAvatar(response.getString(6));
        member.setExtension(JsonUtil.fromJson(response.getString(7)));
        member.setEnterTime(response.getLong(10));
        // Each flag is true only for the exact value 1.
        member.setOnline(response.getInt(8) == 1);
        member.setInBlackList(response.getInt(12) == 1);
        member.setMuted(response.getInt(13) == 1);
        member.setValid(response.getInt(14) == 1);
        member.setUpdateTime(response.getLong(15));
        member.setTempMuted(response.getInt(16) == 1);
        member.setTempMuteDuration(response.getLong(17));
        member.setTags(response.getString(113));
        member.setNotifyTargetTags(response.getString(114));
        return member;
    }

    /**
     * State 200 writes one fixed prefix. Any other state writes a different prefix plus the state
     * code in brackets. The session id and uuid are then appended in brackets.
     */
    public static void logMessageState(ChatRoomMessageImpl msg, int state) {
        StringBuilder builder = new StringBuilder();
        if (state == 200) {
            builder.append(AppUtils.unscramble("srmgkd e oaeecm:so san "));
        } else {
            builder.append(AppUtils.unscramble("srmgi osf:oae eeedsdlan  m"));
            builder.append(AppUtils.unscramble("["));
            builder.append(AppUtils.unscramble("rno sepdo=c  see"));
            builder.append(state);
            builder.append(AppUtils.unscramble("] "));
        }
        builder.append(AppUtils.unscramble("[")).append(msg.getSessionId()).append(AppUtils.unscramble(" ")).append(msg.getUuid()).append(AppUtils.unscramble("]"));
        Logger.logMessage(builder.toString());
    }

    /**
     * Returns the input unchanged when content or key is null or empty. Returns null when any
     * listed crypto exception occurs, so callers must handle both an unchanged array and null. The
     * transformation name is decoded at runtime via StringCodec.
     */
    public static byte[] decryptAes(byte[] content, byte[] keyBytes) {
        byte[] contentBack = content;
        if (content != null && keyBytes != null && content.length != 0 && keyBytes.length != 0) {
            try {
                String allowedCrypt = StringCodec.decode(AppUtils.unscramble("Q09TZmTiNRUQVbVNcQGDp0LVSh=B"));
                Logger.logCrypto(AppUtils.unscramble("ColdpEarohmrySst HeyniteBf etoacrRAnr=t#p aom") + allowedCrypt);
                Cipher cipher = Cipher.getInstance(allowedCrypt);
                SecretKeySpec key = new SecretKeySpec(keyBytes, AppUtils.unscramble("ASE"));
                // Initialized with the key alone and no parameter spec.
                cipher.init(Cipher.DECRYPT_MODE, key);
                contentBack = cipher.doFinal(content);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
                e.printStackTrace();
                contentBack = null;
            }
        }
        return contentBack;
    }
}
