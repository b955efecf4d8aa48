/*
 * Holds a call-record attachment covering the user, agent transfer ids, room, reason, media type,
 * scene, duration, direction, account, time and a from-service flag. parseData fills it from a
 * JSONObject, defaulting action to 1, call type to UNKNOWN, scene to Normal, and duration and
 * from-service to 0. updateFromCall fills it from live call objects. toPayload writes all twenty
 * fields back under the same scrambled keys that parseData reads. toCallExtraInfo rebuilds a
 * CallExtraInfo with a Transfer from the stored ids, and getSummary picks a bracketed resource
 * string by media type.
 */
package app.gift.attachment;

import app.camera.dispatch.FieldAppender;

import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;
import com.normetra.app.live.lib_commons.model.CallExtraInfo;
import com.normetra.app.live.lib_commons.model.CallUser;
import com.normetra.app.live.lib_commons.model.RoomInfo;
import com.normetra.app.live.lib_commons.model.Transfer;

import app.config2.CallMediaType;
import app.config2.CallScene;
import app.util3.AppResources;
import app.util3.AppUtils;

import kotlin.collections.CollectionsKt;
import app.util3.HashHelper;
import kotlin.collections.ArraysKt;
import output.StringFieldPrinter;
import app.share.util.ShareUtil;
import com.alibaba.fastjson.JSONObject;


public final class CallRecordMessage extends BaseAttachment
{

    /**
     * Plain key names; parseData and toPayload build their keys through AppUtils.unscramble rather
     * than from these constants.
     */
    private static final String USER_UID = "user_uid";
    private static final String USER_NICKNAME = "user_nickname";
    private static final String USER_AVATAR = "user_avatar";
    private static final String AGENT_ID = "agent_id";
    private static final String AGENT_AVATAR = "agent_avatar";
    private static final String AGENT_NAME = "agent_name";
    private static final String CALLER_ID = "caller_id";
    private static final String ANCHOR_ID = "anchor_id";
    private static final String ROOM_CHANNEL_ID = "room_channel_id";
    private static final String REASON = "reason";
    private static final String CALL_TYPE = "call_type";
    private static final String CALL_SCENE = "call_scene";
    private static final String CALL_EXT = "call_ext";
    private static final String DURATION = "duration";
    private static final String ACCOUNT = "account";
    private static final String DIRECT = "direct";
    private static final String TIME = "time";
    private static final String FROM_SERVICE = "from_service";
    private static final String USER_TYPE = "user_type";
    private static final String ACTION = "action";
    public static final Companion Companion = new Companion();


    private String mUserUid;
    private String mUserNickname;
    private String mUserAvatar;
    private String mRoomChannelId;
    private int mUserType;
    private String mAgentId;
    private String mAgentName;
    private String mAgentAvatar;
    private String mAnchorId;
    private String mCallerId;
    private String mReason;
    /**
     * Starts at 1, matching the fallback in parseData when the action key is absent.
     */
    private int mAction = 1;
    private Integer mCallType;
    private String mCallScene;
    private String mCallExt;
    private int mDuration;
    private String mAccount;
    /**
     * Boxed with no default, so it stays null when the direct key is absent, unless setDirect
     * assigns it.
     */
    private Integer mDirect;
    private Long mTime;
    /**
     * isFromService treats only the exact value 1 as true; 0 and every other number read as false.
     */
    private int mFromService;


    public CallRecordMessage()
    {
        // Passes 4 to BaseAttachment.
        super(4);
    }

    public final String getAccount()
    {
        return this.mAccount;
    }

    public final Integer getDirect()
    {
        return this.mDirect;
    }

    public final String getReason()
    {
        return this.mReason;
    }

    public final void setAccount(String account)
    {
        this.mAccount = account;
    }

    public final int getAction()
    {
        return this.mAction;
    }

    @Override
    public final void parseData(JSONObject data)
    {
        // A null bundle leaves every field unchanged.
        if (data == null) return;

        this.mUserUid = data.getString(AppUtils.unscramble("uure_dsi"));

        this.mUserNickname = data.getString(AppUtils.unscramble("unarn_ekcmeis"));

        // Unlike CallInviteMessage, the avatar is stored without URL decoding.
        this.mUserAvatar = data.getString(AppUtils.unscramble("uarveats_ar"));

        this.mRoomChannelId = data.getString(AppUtils.unscramble("rceoaihdn_mn_ol"));

        Integer tempUserType = data.getInteger(AppUtils.unscramble("uteeps_yr"));

        if (tempUserType == null)
        {
            tempUserType = 0;
        }
        mUserType = tempUserType;

        mAgentId = data.getString(AppUtils.unscramble("a_netdgi"));

        mAgentName = data.getString(AppUtils.unscramble("a_gatnneem"));

        mAgentAvatar = data.getString(AppUtils.unscramble("a_atrvneatga"));

        mAnchorId = data.getString(AppUtils.unscramble("arcdino_h"));

        mCallerId = data.getString(AppUtils.unscramble("crldiae_l"));

        mReason = data.getString(AppUtils.unscramble("rnesoa"));

        Integer tempInt = data.getInteger(AppUtils.unscramble("anciot"));

        if (tempInt == null)
        {
            tempInt = 1;
        }

        mAction = tempInt;
        Integer tempType = data.getInteger(AppUtils.unscramble("ctlepa_yl"));

        if (tempType == null)
        {

            // A missing call type defaults to UNKNOWN's value, so getSummary then falls through to
            // the generic text.
            tempType = CallMediaType.UNKNOWN.getValue();
        }
        mCallType = tempType;

        String tempScene = data.getString(AppUtils.unscramble("csae_lceln"));

        if (tempScene == null)
        {
            // The scene is kept as a string; toCallExtraInfo turns it into a CallScene later
            // through fromValue.
            tempScene = CallScene.Normal.getValue();
        }

        mCallScene = tempScene;

        // No default, so the extension stays null when the key is absent.
        String temp_ext = data.getString(AppUtils.unscramble("cell_tax"));
        mCallExt = temp_ext;

        Integer tempDuration = data.getInteger(AppUtils.unscramble("diartnuo"));

        if (tempDuration == null)
        {
            tempDuration = 0;
        }
        mDuration = tempDuration;

        // Kept boxed and null when absent, unlike the int fields around it.
        mDirect = data.getInteger(AppUtils.unscramble("dtiecr"));
        mAccount = data.getString(AppUtils.unscramble("anutcoc"));

        mTime = ShareUtil.parseLongSafe(data.get(AppUtils.unscramble("time")));

        // A missing from-service key becomes 0, which isFromService reports as false.
        Integer temp_from_service = data.getInteger(AppUtils.unscramble("fsc_ermoeirv"));
        if (temp_from_service == null)
        {
            temp_from_service = 0;
        }

        mFromService = temp_from_service;
    }

    @Override
    public final String getSummary()
    {
        // The null check comes before the comparison because mCallType is unboxed there. For
        // example, a null mCallType skips both branches and returns the bracketed R.string.tf_
        // text.
        if (mCallType != null && mCallType == CallMediaType.VIDEO.getValue())
        {
            return app.device.AppUtils.wrapBrackets(AppResources.getAppString(R.string.tf9));
        }
        if (mCallType != null && mCallType == CallMediaType.AUDIO.getValue())
        {
            return app.device.AppUtils.wrapBrackets(AppResources.getAppString(R.string.tf8));
        }
        return app.device.AppUtils.wrapBrackets(AppResources.getAppString(R.string.tf_));
    }

    /**
     * Picks the media type by using mCallType as a position in CallMediaType.values(), not by
     * matching getValue. A null value, a negative one, or one at or past the number of constants
     * leaves UNKNOWN.
     */
    public final CallExtraInfo toCallExtraInfo()
    {
        CallMediaType mediaType = CallMediaType.UNKNOWN;
        CallScene callScene = CallScene.Normal;

        Number mobCallType = mCallType;
        if (mobCallType != null)
        {
            CallMediaType[] mediaTypes = CallMediaType.values();
            int index = mobCallType.intValue();
            if (index >= 0 && index < mediaTypes.length)
            {
                mediaType = mediaTypes[index];
            }
        }

        if (mCallScene != null)
        {
            // A null mCallScene keeps CallScene.Normal; otherwise the stored string is resolved
            // through CallScene.Companion.fromValue.
            callScene = CallScene.Companion.fromValue(mCallScene);
        }

        // A Transfer is always built, even when every id is null.
        Transfer transfer = new Transfer(mCallerId, mAnchorId, mAgentId, mAgentName, mAgentAvatar);
        // Only media type, scene, extension and transfer come from this record; every other
        // constructor argument is a fixed null, 0 or false.
        return new CallExtraInfo(mediaType, callScene, mCallExt, null, 0, transfer,null,null, false, false, null, 0,  null, null);
    }

    public final int getDuration()
    {
        return mDuration;
    }


    public final boolean hasAgent()
    {
        CharSequence data = this.mAgentId;
        // True only for a non-null, non-empty agent id; for example, "" gives false.
        if(data != null && data != null && (data.length() != 0)) return true;
        return false;
    }



    public final void setReason(String p)
    {
        this.mReason = p;
    }

    public final RoomInfo toRoomInfo()
    {
        return mRoomChannelId == null ? null : new RoomInfo(mRoomChannelId);
    }

    /**
     * callUser may be null, in which case the user fields keep their values. roomInfo and
     * callExtraInfo are dereferenced without checks and must be non-null. Reason, duration,
     * direction, account, time and from-service are not touched.
     */
    public final void updateFromCall(int action, CallUser callUser, RoomInfo roomInfo, CallExtraInfo callExtraInfo)
    {
        this.mAction = action;
        if(callUser != null)
        {
            this.mUserUid = callUser.getUid();
            this.mUserNickname = callUser.getNickname();
            this.mUserAvatar = callUser.getAvatarUrl();
            this.mUserType = callUser.getUserType();
        }
        this.mRoomChannelId = roomInfo.getChannelId();
        this.mCallType = callExtraInfo.getCallType().getValue();
        this.mCallScene = callExtraInfo.getCallScene().getValue();
        this.mCallExt = callExtraInfo.getExt();
        Transfer transfer = callExtraInfo.getTransfer();
        // Agent, anchor and caller ids change only when the call carries a Transfer; otherwise the
        // earlier values remain.
        if (transfer != null)
        {
            mAgentId = transfer.getAgentId();
            mAgentName = transfer.getAgentName();
            mAgentAvatar = transfer.getAgentAvatar();
            mAnchorId = transfer.getAnchorId();
            mCallerId = transfer.getCallerId();
        }

    }

    public final boolean isListedReason()
    {
        // Checks for an exact, case-sensitive equals match of mReason against two scrambled
        // literals; a null reason matches neither.
        return CollectionsKt.contains(ArraysKt.asList(new String[]{AppUtils.unscramble("hpagun"), AppUtils.unscramble("p_haenclol")}), mReason);
    }

    public final void setTime(Long p)
    {
        this.mTime = p;
    }

    public final boolean isFromService()
    {
        // Exact match on 1, so a value of 2 also reads as false.
        return mFromService == 1;
    }

    public final void setDirect(Integer p)
    {
        this.mDirect = p;
    }

    @Override
    public final String toString()
    {
        StringBuilder stringBuilder = new StringBuilder();
        // Starts with a scrambled prefix and appends each field with a scrambled label through the
        // shared helpers. HashHelper.appendAndClose adds mAgentId and the closing parenthesis
        // last.
        stringBuilder.append(AppUtils.unscramble("UateAnCatircmstclne(A=olmth"));
        StringFieldPrinter.appendString(stringBuilder, this.mAction, ",e=rmdi sUU");
        StringFieldPrinter.appendString(stringBuilder, mUserUid, ",ek=raUnsecimmN ");
        StringFieldPrinter.appendString(stringBuilder, mUserNickname, ",etmv as=rUAar");
        StringFieldPrinter.appendString(stringBuilder, mUserAvatar, ",ees=TUmrp y");
        StringFieldPrinter.appendString(stringBuilder, mUserType, ",ondon h=aRIlmCem");
        StringFieldPrinter.appendString(stringBuilder,mRoomChannelId,",a oeRs=mn");
        StringFieldPrinter.appendString(stringBuilder,mReason,",lea=TCmlp y");
        LiveEventHandler.appendInteger(stringBuilder, mCallType,",rnu=tDmao i");
        StringFieldPrinter.appendString(stringBuilder, mDuration, ",r ciDe=mt");
        LiveEventHandler.appendInteger(stringBuilder, mDirect,",c=omtn cuA");
        StringFieldPrinter.appendString(stringBuilder, mAccount,",mTmi= e");
        FieldAppender.appendLong(stringBuilder, mTime,",e=nmdI gtA");
        return HashHelper.appendAndClose(stringBuilder,mAgentId,')');
    }

    @Override
    public final JSONObject toPayload()
    {
        // A new object is built on each call. Boxed fields such as mDirect, mCallType and mTime
        // are put in as null values when unset.
        JSONObject map = new JSONObject();

        map.put(AppUtils.unscramble("uure_dsi"), mUserUid);
        map.put(AppUtils.unscramble("unarn_ekcmeis"), mUserNickname);
        map.put(AppUtils.unscramble("uarveats_ar"), mUserAvatar);
        map.put(AppUtils.unscramble("uteeps_yr"), mUserType);

        map.put(AppUtils.unscramble("a_netdgi"), mAgentId);
        map.put(AppUtils.unscramble("a_gatnneem"), mAgentName);
        map.put(AppUtils.unscramble("a_atrvneatga"), mAgentAvatar);

        map.put(AppUtils.unscramble("crldiae_l"), mCallerId);
        map.put(AppUtils.unscramble("arcdino_h"), mAnchorId);
        map.put(AppUtils.unscramble("rceoaihdn_mn_ol"), mRoomChannelId);
        map.put(AppUtils.unscramble("rnesoa"), mReason);

        map.put(AppUtils.unscramble("anciot"), mAction);
        map.put(AppUtils.unscramble("ctlepa_yl"), mCallType);
        map.put(AppUtils.unscramble("csae_lceln"), mCallScene);
        map.put(AppUtils.unscramble("cell_tax"), mCallExt);

        map.put(AppUtils.unscramble("diartnuo"), mDuration);
        map.put(AppUtils.unscramble("dtiecr"), mDirect);
        map.put(AppUtils.unscramble("anutcoc"), mAccount);

        map.put(AppUtils.unscramble("time"), mTime);

        map.put(AppUtils.unscramble("fsc_ermoeirv"), mFromService);

        return map;
    }

    public static final class Companion
    {
    }
}
