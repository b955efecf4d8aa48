package app.lazy.bd;

import com.normetra.app.live.data.model.user.Country;
import com.normetra.app.live.data.model.user.DressUpData;
import com.normetra.app.live.data.model.user.PackageItem;
import com.normetra.app.live.data.model.user.UserInfo;
import com.normetra.lib.scommon.RPCReason;

import app.model.ChatSession;
import app.model.ProfileDetails;
import app.model.SenderProfile;
import app.model.SessionEntry;

import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.live.proto.ChatMessage;
import app.live.proto.EventService;
import app.live.proto.MessageContentType;
import app.live.proto.MessageDetails;
import app.live.proto.MessageEntry;
import app.live.proto.MessageIdMessage;
import app.live.proto.MessageStrategyType;
import app.live.proto.SendMessageRequest;
import app.live.proto.UserPackageInfo;
import app.live.proto2.RoomType;
import app.currency2.ShopItem;
import app.currency2.CountryInfo;
import app.currency2.UserDecorations;
import app.currency2.UserInfo3;
import app.currency2.UserGender;
import app.dressup.DressUpMapper;
import app.session.Gender;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.live.model.Result2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;

/**
 * Converts a ChatSession into a SendMessageRequest and resolves to the message id from the first
 * reply.
 */
public final class ProfileRemoteSourceImpl implements ProfileRemoteSource {
    public final int method;
    public final EventService profileApi;

    public ProfileRemoteSourceImpl(EventService eventService) {
        this.profileApi = eventService;
        // The RPC reason is read once at construction, so every send is tagged as a user action.
        this.method = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    @Override // app.lazy.bd.ProfileRemoteSource
    public final Object saveProfile(RoomType roomType, String str, long j, ChatSession chatSession, Continuation<? super Result2<String>> continuation) {
        // chatSession, its contentType, its strategy and its entries are dereferenced
        // unconditionally and must be non-null. sender and details may be null.
        String text = chatSession.text;
        SenderProfile sender = chatSession.sender;
        UserPackageInfo userPackageInfo;
        // With no sender, the request carries no package info. With a sender, a missing user or
        // package item is sent as null for that part only.
        if (sender != null) {
            UserInfo userInfo = sender.user;
            UserInfo3 userInfo3;
            if (userInfo != null) {
                long uid = userInfo.getUid();
                String nickname = userInfo.getNickname();
                Gender gender = userInfo.getGender();
                UserGender userGender;
                // Only Male and Female get their own wire gender. Every other constant is sent as
                // GENDER_NONE.
                switch (gender) {
                    case Male:
                        userGender = UserGender.GENDER_MALE;
                        break;
                    case Female:
                        userGender = UserGender.GENDER_FEMALE;
                        break;
                    default:
                        userGender = UserGender.GENDER_NONE;
                        break;
                }
                String avatar = userInfo.getAvatar();
                String signature = userInfo.getSignature();
                long birthday = userInfo.getBirthday();
                Country country = userInfo.getCountry();
                CountryInfo countryInfo;
                if (country != null) {
                    String code = country.getCode();
                    String name = country.getName();
                    // The numeric country id is sent as its decimal string; for example, id 86
                    // becomes "86".
                    String id = String.valueOf(country.getId());
                    // Arguments go in the order id, name, code, which is not the order they are
                    // read above.
                    countryInfo = new CountryInfo(id, name, code, 8);
                } else {
                    countryInfo = null;
                }
                String language = userInfo.getLanguage();
                // A null language is replaced by AppUtils.unscramble's result instead of being
                // passed on.
                String languageOrEmpty = language == null ? AppUtils.unscramble("") : language;
                long level = userInfo.getLevel();
                boolean vip = userInfo.isVip();
                userInfo3 = new UserInfo3(uid, nickname, userGender, avatar, signature, birthday, countryInfo, languageOrEmpty, level, vip, 129088);
            } else {
                userInfo3 = null;
            }
            PackageItem packageItem = sender.packageItem;
            UserDecorations userDecorations;
            if (packageItem != null) {
                DressUpData frame = packageItem.getFrame();
                // Frame and bubble are mapped independently, and either may be absent while the
                // other is sent.
                ShopItem frameItem = frame != null ? DressUpMapper.toShopItem(frame) : null;
                DressUpData bubble = packageItem.getBubble();
                ShopItem bubbleItem = bubble != null ? DressUpMapper.toShopItem(bubble) : null;
                userDecorations = new UserDecorations(frameItem, bubbleItem, 28);
            } else {
                userDecorations = null;
            }
            userPackageInfo = new UserPackageInfo(userInfo3, userDecorations, 4);
        } else {
            userPackageInfo = null;
        }
        // Unknown codes fall back to the first constant of each enum
        int contentValue = chatSession.contentType.getValue();
        // Content type is resolved with fromValue, while strategy is mapped inline below. Both
        // apply the same fallback.
        MessageContentType contentType = MessageContentType.Companion.fromValue(contentValue);
        MessageContentType resolvedContentType = contentType == null ? MessageContentType.values()[0] : contentType;
        int strategyValue = chatSession.strategy.getValue();
        MessageStrategyType strategyType;
        // Codes 0, 1 and 2 map to IGNORE_NONE, IGNORE_ALL and NOTICE_REPLACE_ALL. For example,
        // code 4 takes values()[0].
        if (strategyValue != 0) {
            if (strategyValue != 1) {
                if (strategyValue != 2) {
                    strategyType = null;
                } else {
                    strategyType = MessageStrategyType.MESSAGE_Strategy_TYPE_NOTICE_REPLACE_ALL;
                }
            } else {
                strategyType = MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_ALL;
            }
        } else {
            strategyType = MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_NONE;
        }
        MessageStrategyType resolvedStrategyType = strategyType == null ? MessageStrategyType.values()[0] : strategyType;
        ProfileDetails details = chatSession.details;
        MessageDetails messageDetails;
        // Missing details are sent as null. Otherwise all six fields are copied field for field.
        if (details != null) {
            String id = details.id;
            String title = details.title;
            String content = details.content;
            String link = details.link;
            long time = details.time;
            String extra = details.extra;
            messageDetails = new MessageDetails(id, title, content, link, time, extra, 64);
        } else {
            messageDetails = null;
        }
        Iterable<SessionEntry> entries = (Iterable) chatSession.entries;
        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
        // Entries map one-to-one in iteration order, so an empty entries list sends an empty list.
        for (SessionEntry entry : entries) {
            String key = entry.key;
            long start = entry.start;
            long end = entry.end;
            List<String> values = entry.values;
            String extra = entry.extra;
            list.add(new MessageEntry(key, start, end, values, extra, 32));
        }
        Map<String, String> extras = chatSession.extras;
        ChatMessage chatMessage = new ChatMessage(text, userPackageInfo, resolvedContentType, resolvedStrategyType, messageDetails, list, extras, 128);
        // roomType, str and j go straight into the request. Only the message is derived from the
        // session.
        SendMessageRequest request = new SendMessageRequest(roomType, str, j, chatMessage, 16);
        // The flow is created on the caller's thread, and SaveProfileJob collects it under
        // withContext.
        Flow<MessageEnvelope<MessageIdMessage>> flow = this.profileApi.sendMessage(request, this.method, null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new SaveProfileJob(flow, null), continuation);
    }
}
