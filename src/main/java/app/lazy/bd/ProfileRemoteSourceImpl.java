/*
 * Turns a ChatSession and room coordinates into the wire ChatMessage and LiveChatroomInfo request.
 * It sends the request through EventService.watchEvent and hands the returned flow to
 * SaveProfileJob, which yields the reply's message id. Nested model objects are converted field by
 * field. An absent part becomes null on the wire rather than a default object. Numeric codes for
 * content type and strategy are decoded into enums, and unknown codes are replaced by a fallback
 * constant.
 */
package app.lazy.bd;

import com.normetra.app.live.data.model.user.Country;
import com.normetra.app.live.data.model.user.DressUpData;
import com.normetra.app.live.data.model.user.PackageItem;
import com.normetra.app.live.data.model.user.UserInfo;
import com.normetra.lib.scommon.RPCReason;

import app.model.ChatSession;
import app.model.ProfileDetails;
import app.model.RoomInfo2;
import app.model.UserPackage;

import app.util3.AppUtils;

import okio.ByteString;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.live.proto.ChatMessage;
import app.live.proto.EventService;
import app.live.proto.MessageContentType;
import app.live.proto.LiveChatroomInfo;
import app.live.proto.MediaLink;
import app.live.proto.MessageStyle;
import app.live.proto.MessageIdMessage;
import app.live.proto.MessageStrategyType;
import app.live.proto.UserPackageInfo;
import app.live.proto2.RoomType;
import app.currency2.ShopItem;
import app.currency2.CountryInfo;
import app.currency2.UserDecorations;
import app.currency2.UserInfo3;
import app.currency2.UserGender;
import app.mapper.packages.PackageMappers;
import session.Gender;
import app.model5.RequestOptions;
import app.model6.MessageEnvelope;
import app.live.model.Result2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;

public final class ProfileRemoteSourceImpl implements ProfileRemoteSource {
    /**
     * Reason code sent with every request, read once in the constructor from
     * RPC_REASON_USER_ACTION.
     */
    public final int method;
    public final EventService profileApi;

    public ProfileRemoteSourceImpl(EventService eventService) {
        this.profileApi = eventService;
        this.method = RPCReason.RPC_REASON_USER_ACTION.getValue();
    }

    @Override // app.lazy.bd.ProfileRemoteSource
    public final Object saveProfile(RoomType roomType, String str, long j, ChatSession chatSession, Continuation<? super Result2<String>> continuation) {
        String text = chatSession.getName();
        UserPackage sender = chatSession.getItem();
        UserPackageInfo userPackageInfo;
        // A null sender gives a null UserPackageInfo. A sender with neither user nor package item
        // still gives one, with two null parts.
        if (sender != null) {
            UserInfo userInfo = sender.getUser();
            UserInfo3 userInfo3;
            if (userInfo != null) {
                long uid = userInfo.getUid();
                String nickname = userInfo.getNickname();
                Gender gender = userInfo.getGender();
                UserGender userGender;
                // Only Male and Female map to a specific gender; every other value becomes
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
                // The profile's intro is the wire's signature.
                String signature = userInfo.getIntro();
                // The model keeps the birthday as text; the wire wants a number (0 when the text is
                // not one).
                Long birthdayValue = kotlin.text.StringsKt.toLongOrNull(userInfo.getBirthday());
                // For example, "19900101" becomes 19900101, while "1990-01-01" cannot be parsed
                // and sends 0.
                long birthday = birthdayValue != null ? birthdayValue : 0L;
                Country country = userInfo.getCountry();
                CountryInfo countryInfo;
                if (country != null) {
                    // The flag image goes as flag_url.
                    String code = country.getImage();
                    String name = country.getName();
                    // The numeric country code is sent as text; a code of 7 goes as "7".
                    String id = String.valueOf(country.getCode());
                    // The arguments go in the order id, name and flag image.
                    countryInfo = new CountryInfo(id, name, code, ByteString.EMPTY);
                } else {
                    countryInfo = null;
                }
                String language = userInfo.getLan();
                // A null language is replaced by AppUtils.unscramble's result for an empty
                // argument instead of being passed as null.
                String languageOrEmpty = language == null ? AppUtils.unscramble("") : language;
                long level = userInfo.getLevel();
                boolean vip = userInfo.isVip();
                userInfo3 = new UserInfo3(uid, nickname, userGender, avatar, signature, birthday, countryInfo, languageOrEmpty, level, vip, ByteString.EMPTY);
            } else {
                userInfo3 = null;
            }
            PackageItem packageItem = sender.getPackageItem();
            UserDecorations userDecorations;
            if (packageItem != null) {
                DressUpData frame = packageItem.getAvatarFrame();
                // Each decoration is mapped only when present, and an absent frame or bubble goes
                // as null. The last two decoration slots are always null here.
                ShopItem frameItem = frame != null ? PackageMappers.toShopItem(frame) : null;
                DressUpData bubble = packageItem.getChatFrame();
                ShopItem bubbleItem = bubble != null ? PackageMappers.toShopItem(bubble) : null;
                userDecorations = new UserDecorations(frameItem, bubbleItem, null, null, ByteString.EMPTY);
            } else {
                userDecorations = null;
            }
            userPackageInfo = new UserPackageInfo(userInfo3, userDecorations, ByteString.EMPTY);
        } else {
            userPackageInfo = null;
        }
        // Unknown codes fall back to the first constant of each enum
        int contentValue = chatSession.getKind().getValue();
        MessageContentType contentType = MessageContentType.Companion.fromValue(contentValue);
        MessageContentType resolvedContentType = contentType == null ? MessageContentType.values()[0] : contentType;
        int strategyValue = chatSession.getStatus().getValue();
        MessageStrategyType strategyType;
        // Status 0, 1 and 2 map to IGNORE_NONE, IGNORE_ALL and NOTICE_REPLACE_ALL. For example, 5
        // leaves strategyType null, and it is then replaced by values()[0].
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
        ProfileDetails details = chatSession.getDetail();
        MessageStyle messageDetails;
        if (details != null) {
            // The mapping is: name goes to id, summary to title, note to content, link to link,
            // size to time, and code to extra.
            String id = details.getName();
            String title = details.getSummary();
            String content = details.getNote();
            String link = details.getLink();
            long time = details.getSize();
            String extra = details.getCode();
            messageDetails = new MessageStyle(id, title, content, link, time, extra, ByteString.EMPTY);
        } else {
            messageDetails = null;
        }
        Iterable<RoomInfo2> entries = (Iterable) chatSession.getEntries();
        // One MediaLink per entry in order; the capacity is the collection's size, or 10 when it
        // is not a Collection.
        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (RoomInfo2 entry : entries) {
            String key = entry.getTitle();
            long start = entry.getStartTime();
            long end = entry.getEndTime();
            List<String> values = entry.getTags();
            String extra = entry.getImageUrl();
            list.add(new MediaLink(key, start, end, values, extra, ByteString.EMPTY));
        }
        Map<String, String> extras = chatSession.getExtras();
        // The extras map is passed as received from the session.
        ChatMessage chatMessage = new ChatMessage(text, userPackageInfo, resolvedContentType, resolvedStrategyType, messageDetails, list, extras, ByteString.EMPTY);
        // The room type, the string and the long from the caller go into the request unchanged,
        // followed by the built message.
        LiveChatroomInfo request = new LiveChatroomInfo(roomType, str, j, chatMessage, ByteString.EMPTY);
        // The request goes out with the user-action reason, two null arguments and MIDDLE options.
        // The flow is only consumed when SaveProfileJob calls first on it.
        Flow<MessageEnvelope<MessageIdMessage>> flow = this.profileApi.watchEvent(request, this.method, null, null, RequestOptions.MIDDLE, AppUtils.unscramble(""));
        // With the Unconfined dispatcher, the job starts on the calling thread. The return value
        // is either COROUTINE_SUSPENDED or the Result2 the job produced.
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getUnconfined(), new SaveProfileJob(flow, null), continuation);
    }
}
