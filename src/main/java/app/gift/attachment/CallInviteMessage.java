/*
 * Holds one call-invite attachment as user, room and call fields, filled either from an incoming
 * JSONObject by parseData or from live call objects by updateFromCall, and turned back into a new
 * JSONObject by toPayload. parseData and toPayload pass the same scrambled literals to
 * AppUtils.unscramble, so every field parseData reads is also written by toPayload. parseData
 * URL-decodes the avatar, while toPayload writes mUserAvatar exactly as it is stored. Missing
 * integer keys fall back to fixed defaults: 0 for user type, 10 for action and the VIDEO value for
 * call type.
 */
package app.gift.attachment;

import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.lib_commons.model.CallExtraInfo;
import com.normetra.app.live.lib_commons.model.CallUser;
import com.normetra.app.live.lib_commons.model.RoomInfo;

import app.config2.CallMediaType;
import app.util3.AppUtils;

import output.StringFieldPrinter;
import app.share.util.ShareUtil;
import com.alibaba.fastjson.JSONObject;

import kotlin.text.StringsKt;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

/**
 * Call-invite attachment. parseData fills the fields from a JSONObject and toPayload builds a new
 * bundle from them; updateFromCall fills them from live call objects instead.
 */
public final class CallInviteMessage extends BaseAttachment
{

    /**
     * Plain key names; parseData and toPayload do not use these constants and build their keys
     * through AppUtils.unscramble instead.
     */
    private static final String USER_UID = "user_uid";
    private static final String USER_NICKNAME = "user_nickname";
    private static final String USER_AVATAR = "user_avatar";
    private static final String ROOM_CHANNEL_ID = "room_channel_id";
    private static final String USER_TYPE = "user_type";
    private static final String ACTION = "action";
    private static final String CALL_TYPE = "call_type";
    private static final String TIME = "time";
    private static final String MSG = "chat_msg";
    private static final String USER_GENDER = "user_gender";
    private static final String VIP_EXPIRE_TIME = "vip_expire";
    private static final String VIP_LEVEL = "vip_level";
    private static final String AGE = "age";
    private static final String ADDRESS = "address";
    public static final Companion Companion = new Companion();


    private String mUserUid;
    private String mUserNickname;
    private String mUserAvatar;
    /**
     * Stays null until parseData or updateFromCall sets it, and toRoomInfo returns null while it
     * is null.
     */
    private String mRoomChannelId = null;
    private int mUserType;
    /**
     * Starts at 10, the same value parseData falls back to when the action key is absent.
     */
    private int mAction = 10;
    private Integer mCallType;
    private Long mTime;
    private String mMsg;
    private String mUserGender;
    private long mVipExpire;
    private int mVipLevel;
    private int mAge;
    private String mAddress;
    /**
     * Set and read only through setRemoteExtension and getRemoteExtension; neither parseData nor
     * toPayload touches it.
     */
    private Map<String, ? extends Object> remoteExtension;

    public CallInviteMessage()
    {
        // Passes 6 to BaseAttachment; the other attachment classes here pass 4, 20, 8 and 18.
        super(6);
    }

    public final int getAction() { return this.mAction; }

    @Override
    public final void parseData(JSONObject data) throws UnsupportedEncodingException
    {
        // A null bundle returns early and leaves every field as it was.
        if (data == null) return;

        // The avatar is read first so that a missing value can be swapped for unscramble("")
        // before it reaches URLDecoder.decode.
        String u_avatar = data.getString(AppUtils.unscramble("uarveats_ar"));

        if (u_avatar == null)
        {
            u_avatar = AppUtils.unscramble("");
        }
        mUserUid = data.getString(AppUtils.unscramble("uure_dsi"));
        mUserNickname = data.getString(AppUtils.unscramble("unarn_ekcmeis"));
        // Decodes with the charset name returned by AppUtils.unscramble; if that name is
        // unsupported, UnsupportedEncodingException leaves parseData with the fields above already
        // overwritten.
        mUserAvatar = URLDecoder.decode(u_avatar, AppUtils.unscramble("UT-8F"));
        mRoomChannelId = data.getString(AppUtils.unscramble("rceoaihdn_mn_ol"));
        // fastjson's getInteger returns null for an absent key, so this branch maps a missing user
        // type to 0.
        Integer tempType = data.getInteger(AppUtils.unscramble("uteeps_yr"));
        if (tempType == null)
        {
            tempType = 0;
        }
        mUserType = tempType;
        Integer tempAction = data.getInteger(AppUtils.unscramble("anciot"));
        if (tempAction == null)
        {
            tempAction = 10;
        }
        mAction = tempAction;
        // A missing call type becomes CallMediaType.VIDEO's value here, whereas CallRecordMessage
        // falls back to UNKNOWN.
        Integer tempMediaType = data.getInteger(AppUtils.unscramble("ctlepa_yl"));

        if (tempMediaType == null)
        {
            tempMediaType = CallMediaType.VIDEO.getValue();
        }
        mCallType = tempMediaType;
        // The raw value is read with get rather than a typed getter, so whatever form the sender
        // used is handed to ShareUtil.parseLongSafe.
        mTime = ShareUtil.parseLongSafe(data.get(AppUtils.unscramble("time")));
        mMsg = data.getString(AppUtils.unscramble("cmta_ghs"));
        mUserGender = data.getString(AppUtils.unscramble("ugreeeds_nr"));
        // getLongValue and getIntValue return primitives and give 0 for absent keys, so the VIP
        // fields and age never stay null.
        mVipExpire = data.getLongValue(AppUtils.unscramble("vxiie_pepr"));
        mVipLevel = data.getIntValue(AppUtils.unscramble("vepleilv_"));
        mAge = data.getIntValue(AppUtils.unscramble("aeg"));
        mAddress = data.getString(AppUtils.unscramble("asesdrd"));
    }

    @Override
    public final String getSummary()
    {
        // The summary is a fixed literal and does not depend on any field.
        return AppUtils.unscramble("ChgalsMaCtl");
    }

    public final String getMsg() {  return this.mMsg; }

    public final RoomInfo toRoomInfo()
    {
        return mRoomChannelId == null ? null : new RoomInfo(mRoomChannelId);
    }


    public final void setTime(Long p)
    {
        this.mTime = p;
    }

    public final String getUserUid()
    {
        return this.mUserUid;
    }


    public final Map<String, Object> getRemoteExtension()
    {
        // Unchecked cast of the stored reference; the caller gets the same map that was passed to
        // setRemoteExtension.
        return (Map<String, Object>) this.remoteExtension;
    }

    public final boolean isFemale()
    {
        // Case-sensitive comparison through Kotlin's null-tolerant equals, so a null mUserGender
        // gives false instead of throwing.
        return StringsKt.equals(this.mUserGender, AppUtils.unscramble("F"),  false);
    }

    /**
     * callUser and roomInfo are dereferenced without checks and must be non-null. Call type
     * changes only when callExtraInfo is non-null, otherwise it keeps its previous value. VIP
     * fields, time and the remote extension are left untouched.
     */
    public final void updateFromCall(int action, String msg, CallUser callUser, RoomInfo roomInfo, CallExtraInfo callExtraInfo)
    {
        this.mAction = action;
        this.mMsg = msg;
        this.mUserUid = callUser.getUid();
        this.mUserNickname = callUser.getNickname();
        // Stored as given, with no URL encoding or decoding.
        this.mUserAvatar = callUser.getAvatarUrl();
        this.mUserType = callUser.getUserType();
        this.mUserGender = callUser.getUserGender();
        this.mAge = callUser.getAge();
        this.mAddress = callUser.getAddress();

        this.mRoomChannelId = roomInfo.getChannelId();
        if (callExtraInfo != null)
        {
            this.mCallType = callExtraInfo.getCallType().getValue();
        }
    }

    public final void setRemoteExtension(Map<String, ? extends Object> p)
    {
        this.remoteExtension = p;
    }

    @Override
    public final String toString()
    {

        StringBuilder obj = new StringBuilder();
        // Starts with a scrambled prefix, then the StringFieldPrinter and LiveEventHandler helpers
        // append each field along with a scrambled label literal. The chain ends with the raw
        // mTime and a closing parenthesis.
        obj.append(AppUtils.unscramble("UhgcttsttnirAeoahcM(emCAatm=sn"));
        StringFieldPrinter.appendString(obj, this.mAction, ",e=rmdi sUU");
        StringFieldPrinter.appendString(obj, mUserUid, ",ek=raUnsecimmN ");
        StringFieldPrinter.appendString(obj, mUserNickname,",etmv as=rUAar");
        StringFieldPrinter.appendString(obj, mUserAvatar,",ees=TUmrp y");
        StringFieldPrinter.appendString(obj, this.mUserType, ",ondon h=aRIlmCem");
        StringFieldPrinter.appendString(obj,mRoomChannelId,",lea=TCmlp y");
        LiveEventHandler.appendInteger(obj, this.mCallType ,",mTmi= e");
        obj.append(this.mTime);
        obj.append(')');

        return obj.toString();
    }

    @Override
    public final JSONObject toPayload()
    {
        // A new object is built on each call. Boxed fields such as mCallType and mTime go in as
        // null values when they are unset.
        JSONObject map = new JSONObject();


        map.put(AppUtils.unscramble("uure_dsi"), mUserUid);
        map.put(AppUtils.unscramble("unarn_ekcmeis"), mUserNickname);
        // Written as stored, so after parseData this holds the decoded form, and after
        // updateFromCall the value taken from CallUser.
        map.put(AppUtils.unscramble("uarveats_ar"), mUserAvatar);
        map.put(AppUtils.unscramble("uteeps_yr"), mUserType);
        map.put(AppUtils.unscramble("rceoaihdn_mn_ol"), mRoomChannelId);

        map.put(AppUtils.unscramble("anciot"), mAction);
        map.put(AppUtils.unscramble("ctlepa_yl"), mCallType);
        map.put(AppUtils.unscramble("time"), mTime);
        map.put(AppUtils.unscramble("cmta_ghs"), mMsg);
        map.put(AppUtils.unscramble("ugreeeds_nr"), mUserGender);

        map.put(AppUtils.unscramble("vxiie_pepr"), mVipExpire);
        map.put(AppUtils.unscramble("vepleilv_"), mVipLevel);

        map.put(AppUtils.unscramble("aeg"), mAge);
        map.put(AppUtils.unscramble("asesdrd"), mAddress);

        return map;
    }

    public static final class Companion {
    }
}
