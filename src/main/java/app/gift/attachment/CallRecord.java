/*
 * Holds the state of one call (the other user, the room channel, call type and scene, transfer ids
 * and bookkeeping values) as a chat attachment and converts it to and from a JSON payload. Fields
 * arrive either from parseData, which reads a received payload, or from applyCallInfo, which
 * copies them from CallUser, RoomInfo and CallExtraInfo objects. toPayload writes every field back
 * under the same unscrambled keys that parseData reads. The reverse direction goes through
 * toCallUser, toRoomInfo and toCallExtraInfo, which rebuild those model objects from the flat
 * fields, while the setters let callers adjust reason, time, account and direct before sending.
 */
package app.gift.attachment;

import com.alibaba.fastjson.JSONObject;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.CallExtraInfo;
import com.normetra.app.live.lib_commons.model.CallUser;
import com.normetra.app.live.lib_commons.model.RoomInfo;
import com.normetra.app.live.lib_commons.model.Transfer;

import app.config2.CallMediaType;
import app.config2.CallScene;
import app.share.util.ShareUtil;
import app.util3.AppResources;
import app.util3.AppUtils;

public final class CallRecord extends BaseAttachment {
  public static final CompanionHolder Companion = new CompanionHolder();

  private static final String USER_UID = "user_uid";
  private static final String USER_NICKNAME = "user_nickname";
  private static final String USER_AVATAR = "user_avatar";
  private static final String USER_TYPE = "user_type";
  private static final String GENDER = "user_gender";
  private static final String AGE = "age";
  private static final String ADDRESS = "address";

  private static final String AGENT_ID = "agent_id";
  private static final String AGENT_NAME = "agent_name";
  private static final String AGENT_AVATAR = "agent_avatar";
  private static final String ANCHOR_ID = "anchor_id";
  private static final String CALLER_ID = "caller_id";
  private static final String ROOM_CHANNEL_ID = "room_channel_id";
  private static final String REASON = "reason";
  private static final String ACTION = "action";
  private static final String CALL_TYPE = "call_type";
  private static final String CALL_SCENE = "call_scene";
  private static final String CALL_EXT = "call_ext";
  private static final String DURATION = "duration";
  private static final String DIRECT = "direct";
  private static final String ACCOUNT = "account";
  private static final String TIME = "time";
  private static final String OPP_TOKEN = "opp_token";
  private static final String PRIORITY = "priority";
  private static final String CALL_TAG_ID = "call_tag_id";
  private static final String CALL_RANDOM_MATCH = "call_random_match";
  private static final String CALL_SPECIE_PER_MIN = "call_specie_per_min";
  private static final String CALL_MATCH_ID = "match_id";
  private static final String ANCHOR_TYPE = "anchor_type";

  private String mUserUid;
  private String mUserNickname;
  private String mUserAvatar;
  private int mUserType;
  private String mGender;
  private int mAge;
  private String mAddress;
  private String mAgentId;
  private String mAgentName;
  private String mAgentAvatar;
  private String mAnchorId;
  private String mAnchorType;
  private String mCallerId;
  private String mRoomChannelId;
  private String mReason;
  /**
   * Starts at 1, but parseData overwrites it with 0 when the payload lacks the action key, since
   * getIntValue returns 0 for a missing value.
   */
  private int mAction = 1;
  /**
   * Kept boxed so null can stand for absent; parseData swaps a missing call type for
   * CallMediaType.UNKNOWN's value, so it stays null only until parseData runs or applyCallInfo
   * gets non-null extra info.
   */
  private Integer mCallType;
  private String mCallScene;
  private String mCallExt;
  private int mDuration;
  /**
   * Stays null when the payload lacks the key, since getInteger returns null rather than 0;
   * setDirect is the only other writer.
   */
  private Integer mDirect;
  private Long mTime;

  private String mOppToken;
  private int mPriority;
  private String mCallTagId;
  private boolean mRandomMatch;
  private Integer mSpeciePerMin;
  private String mCallMatchId;
  private String mAccount;

  public int getAction() {
    return this.mAction;
  }

  /**
   * Returns null when no user uid is set, so callers must check before use; the other user fields
   * may still be null or 0 inside the built CallUser.
   */
  public final CallUser toCallUser() {
    if (this.mUserUid != null) {
      return new CallUser(this.mUserUid, this.mUserNickname, this.mUserAvatar, this.mUserType, this.mGender, this.mAge, this.mAddress);
    }
    return null;
  }

  /**
   * Null when no room channel id has been parsed or applied.
   */
  public final RoomInfo toRoomInfo() {
    return this.mRoomChannelId != null ? new RoomInfo(this.mRoomChannelId) : null;
  }

  /**
   * Rebuilds the extra info from the flat fields, falling back to CallMediaType.UNKNOWN and
   * CallScene.Normal when the stored values are null; the Transfer is always created, even if all
   * of its ids are null.
   */
  public final CallExtraInfo toCallExtraInfo() {
    CallMediaType callType;
    CallScene callScene;

    callType = CallMediaType.UNKNOWN;
    callScene = CallScene.Normal;
    if (this.mCallType != null) {
      // The stored call type is used as an index into values(), not looked up by value; for
      // example -1, or any index at or past values().length, keeps UNKNOWN.
      CallMediaType[] mediaTypes = CallMediaType.values();
      int index = this.mCallType.intValue();
      if (index >= 0 && index < mediaTypes.length) {
        callType = mediaTypes[index];
      }
    }
    if (this.mCallScene != null) {
      // The scene text is resolved by CallScene.Companion.fromValue, so the result for an
      // unrecognized string depends on that method.
      callScene = CallScene.Companion.fromValue(this.mCallScene);
    }
    Transfer transfer = new Transfer(this.mCallerId, this.mAnchorId, this.mAgentId, this.mAgentName, this.mAgentAvatar);

    // The null, false and 0 arguments are constants rather than fields of this record, so those
    // parts of a CallExtraInfo are not carried through a payload; the argument order must match
    // the CallExtraInfo constructor.
    return new CallExtraInfo(callType, callScene, this.mCallExt, this.mOppToken, this.mPriority, transfer, this.mCallTagId, null, false,
        this.mRandomMatch, this.mSpeciePerMin, 0, this.mCallMatchId, this.mAnchorType);
  }

  public CallRecord() {
    super(5);
  }

  /**
   * Does nothing for a null payload, keeping earlier values. Missing keys give null for getString
   * and getInteger, 0 for getIntValue and false for getBooleanValue, except that call type and
   * scene get the UNKNOWN and Normal defaults so toCallExtraInfo sees non-null values.
   */
  @Override public void parseData(JSONObject payload) {
    if (payload != null) {
      this.mUserUid = payload.getString(AppUtils.unscramble("uure_dsi"));
      this.mUserNickname = payload.getString(AppUtils.unscramble("unarn_ekcmeis"));
      this.mUserAvatar = payload.getString(AppUtils.unscramble("uarveats_ar"));
      this.mRoomChannelId = payload.getString(AppUtils.unscramble("rceoaihdn_mn_ol"));
      this.mUserType = payload.getIntValue(AppUtils.unscramble("uteeps_yr"));
      this.mAgentId = payload.getString(AppUtils.unscramble("a_netdgi"));
      this.mAgentName = payload.getString(AppUtils.unscramble("a_gatnneem"));
      this.mAgentAvatar = payload.getString(AppUtils.unscramble("a_atrvneatga"));
      this.mAnchorId = payload.getString(AppUtils.unscramble("arcdino_h"));
      this.mCallerId = payload.getString(AppUtils.unscramble("crldiae_l"));
      this.mReason = payload.getString(AppUtils.unscramble("rnesoa"));
      this.mAction = payload.getIntValue(AppUtils.unscramble("anciot"));
      Integer callType = payload.getInteger(AppUtils.unscramble("ctlepa_yl"));
      this.mCallType = (callType != null) ? callType : CallMediaType.UNKNOWN.getValue();
      String callScene = payload.getString(AppUtils.unscramble("csae_lceln"));
      this.mCallScene = (callScene != null) ? callScene : CallScene.Normal.getValue();
      this.mCallExt = payload.getString(AppUtils.unscramble("cell_tax"));
      this.mDuration = payload.getIntValue(AppUtils.unscramble("diartnuo"));
      this.mDirect = payload.getInteger(AppUtils.unscramble("dtiecr"));
      this.mAccount = payload.getString(AppUtils.unscramble("anutcoc"));
      // The raw value goes through ShareUtil.parseLongSafe instead of a typed getter.
      this.mTime = ShareUtil.parseLongSafe(payload.get(AppUtils.unscramble("time")));
      this.mOppToken = payload.getString(AppUtils.unscramble("oopneptk_"));
      this.mPriority = payload.getIntValue(AppUtils.unscramble("pioiryrt"));
      this.mCallTagId = payload.getString(AppUtils.unscramble("ctdali_a_gl"));
      this.mRandomMatch = payload.getBooleanValue(AppUtils.unscramble("crmc__adholtalnma"));
      this.mSpeciePerMin = payload.getInteger(AppUtils.unscramble("cse_lcrl_niaeeppi_m"));
      this.mCallMatchId = payload.getString(AppUtils.unscramble("m_cthdai"));
      this.mAnchorType = payload.getString(AppUtils.unscramble("are_cpynoth"));
      this.mGender = payload.getString(AppUtils.unscramble("ugreeeds_nr"));
      this.mAge = payload.getIntValue(AppUtils.unscramble("aeg"));
      this.mAddress = payload.getString(AppUtils.unscramble("asesdrd"));
    }
  }

  /**
   * Chooses the bracketed label by call type: video first, then audio, otherwise, including a null
   * type, the tf_ string that CallBillMessage also uses.
   */
  @Override public String getSummary() {
    String summary;
    Integer type = this.mCallType;
    int callMediaTypeVideo = CallMediaType.VIDEO.getValue();
    // The null check has to come first, because comparing a null Integer with an int unboxes it
    // and throws NullPointerException.
    if (type != null && type == callMediaTypeVideo) {
      summary = app.device.AppUtils.wrapBrackets(AppResources.getAppString(R.string.tf9));
      return summary;
    }

    int callMediaTypeAudio = CallMediaType.AUDIO.getValue();
    if (type != null && type == callMediaTypeAudio) {
      summary = app.device.AppUtils.wrapBrackets(AppResources.getAppString(R.string.tf8));
    } else {
      summary = app.device.AppUtils.wrapBrackets(AppResources.getAppString(R.string.tf_));
    }
    return summary;
  }

  public static final class CompanionHolder {
    private CompanionHolder() {
    }
  }

  public final String getAgentId() {
    return this.mAgentId;
  }

  /**
   * Writes every field, null ones as null values, under the keys parseData reads, so a parsed copy
   * keeps the same values, except that a null call type or scene comes back as the UNKNOWN or
   * Normal default.
   */
  @Override public JSONObject toPayload() {
    JSONObject bundle = new JSONObject();
    bundle.put(AppUtils.unscramble("uure_dsi"), this.mUserUid);
    bundle.put(AppUtils.unscramble("unarn_ekcmeis"), this.mUserNickname);
    bundle.put(AppUtils.unscramble("uarveats_ar"), this.mUserAvatar);
    bundle.put(AppUtils.unscramble("uteeps_yr"), Integer.valueOf(this.mUserType));
    bundle.put(AppUtils.unscramble("a_netdgi"), this.mAgentId);
    bundle.put(AppUtils.unscramble("a_gatnneem"), this.mAgentName);
    bundle.put(AppUtils.unscramble("a_atrvneatga"), this.mAgentAvatar);
    bundle.put(AppUtils.unscramble("crldiae_l"), this.mCallerId);
    bundle.put(AppUtils.unscramble("arcdino_h"), this.mAnchorId);
    bundle.put(AppUtils.unscramble("rceoaihdn_mn_ol"), this.mRoomChannelId);
    bundle.put(AppUtils.unscramble("rnesoa"), this.mReason);
    bundle.put(AppUtils.unscramble("anciot"), Integer.valueOf(this.mAction));
    bundle.put(AppUtils.unscramble("ctlepa_yl"), this.mCallType);
    bundle.put(AppUtils.unscramble("csae_lceln"), this.mCallScene);
    bundle.put(AppUtils.unscramble("cell_tax"), this.mCallExt);
    bundle.put(AppUtils.unscramble("diartnuo"), Integer.valueOf(this.mDuration));
    bundle.put(AppUtils.unscramble("dtiecr"), this.mDirect);
    bundle.put(AppUtils.unscramble("anutcoc"), this.mAccount);
    bundle.put(AppUtils.unscramble("time"), this.mTime);
    bundle.put(AppUtils.unscramble("oopneptk_"), this.mOppToken);
    bundle.put(AppUtils.unscramble("pioiryrt"), Integer.valueOf(this.mPriority));
    bundle.put(AppUtils.unscramble("ctdali_a_gl"), this.mCallTagId);
    bundle.put(AppUtils.unscramble("crmc__adholtalnma"), this.mRandomMatch);
    bundle.put(AppUtils.unscramble("cse_lcrl_niaeeppi_m"), this.mSpeciePerMin);
    bundle.put(AppUtils.unscramble("m_cthdai"), this.mCallMatchId);
    bundle.put(AppUtils.unscramble("are_cpynoth"), this.mAnchorType);

    bundle.put(AppUtils.unscramble("ugreeeds_nr"), this.mGender);
    bundle.put(AppUtils.unscramble("aeg"), Integer.valueOf(this.mAge));
    bundle.put(AppUtils.unscramble("asesdrd"), this.mAddress);
    return bundle;
  }

  public final String getReason() {
    return this.mReason;
  }

  public final Integer getDirect() {
    return this.mDirect;
  }

  public final Long getTime() {
    return this.mTime;
  }

  public final void setDirect(Integer mDirect) {
    this.mDirect = mDirect;
  }

  /**
   * True only for a non-null, non-empty agent id, so "" counts as absent.
   */
  public final boolean hasAgentId() {
    return this.mAgentId != null && this.mAgentId.length() != 0;
  }

  /**
   * Builds a debug string of most fields, each after a label from AppUtils.unscramble; gender,
   * age, address, agent name and avatar, anchor and caller ids, scene, ext, token, random match,
   * per-minute value and match id are not included.
   */
  @Override public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(AppUtils.unscramble("UateAnCatircmstclne(A=olmth"))
      .append(mAction)
      .append(AppUtils.unscramble(",e=rmdi sUU"))
      .append(mUserUid)
      .append(AppUtils.unscramble(",ek=raUnsecimmN "))
      .append(mUserNickname)
      .append(AppUtils.unscramble(",etmv as=rUAar"))
      .append(mUserAvatar)
      .append(AppUtils.unscramble(",ees=TUmrp y"))
      .append(mUserType)
      .append(AppUtils.unscramble(",ondon h=aRIlmCem"))
      .append(mRoomChannelId)
      .append(AppUtils.unscramble(",a oeRs=mn"))
      .append(mReason)
      .append(AppUtils.unscramble(",lea=TCmlp y"))
      .append(mCallType)
      .append(AppUtils.unscramble(",rnu=tDmao i"))
      .append(mDuration)
      .append(AppUtils.unscramble(",r ciDe=mt"))
      .append(mDirect)
      .append(AppUtils.unscramble(",c=omtn cuA"))
      .append(mAccount)
      .append(AppUtils.unscramble(",mTmi= e"))
      .append(mTime)
      .append(AppUtils.unscramble(",e=nmdI gtA"))
      .append(mAgentId)
      .append(AppUtils.unscramble(")rtmiP=roy i,"))
      .append(mPriority)
      .append(AppUtils.unscramble(" ag T,aC=dmlIl"))
      .append(mCallTagId)
      .append(AppUtils.unscramble(",cymr Tn=eAoph"))
      .append(mAnchorType);
    return sb.toString();
  }

  /**
   * Copies call state from the model objects; callUser and roomInfo are dereferenced without
   * checks, so both must be non-null. Duration, direct, reason, time, account and anchor type are
   * not touched here and keep their current values.
   */
  public final void applyCallInfo(int action, CallUser callUser, RoomInfo roomInfo, CallExtraInfo info) {

    this.mAction = action;

    this.mUserUid = callUser.getUid();
    this.mUserNickname = callUser.getNickname();
    this.mUserAvatar = callUser.getAvatarUrl();
    this.mUserType = callUser.getUserType();
    this.mGender = callUser.getUserGender();
    this.mAge = callUser.getAge();
    this.mAddress = callUser.getAddress();

    this.mRoomChannelId = roomInfo.getChannelId();

    CallExtraInfo extraInfo = info;

    // With null extra info the call-type, scene and other extra fields keep what they held before,
    // and the same holds for the agent, anchor and caller fields when getTransfer returns null.
    if (info != null) {
      // getCallType and getCallScene must return non-null here, or getValue throws.
      this.mCallType = extraInfo.getCallType().getValue();
      this.mCallScene = extraInfo.getCallScene().getValue();
      this.mCallExt = extraInfo.getExt();
      this.mOppToken = extraInfo.getOppToken();
      this.mPriority = extraInfo.getPriority();
      this.mCallTagId = extraInfo.getCallTagId();
      this.mRandomMatch = extraInfo.getRandomMatch();
      this.mSpeciePerMin = extraInfo.getSpeciePerMin();
      this.mCallMatchId = extraInfo.getMatchId();
    }

    // extraInfo is the same reference as info, so this test has the same outcome as the one above.
    if (extraInfo != null) {
      Transfer transfer = extraInfo.getTransfer();
      if (transfer != null) {
        this.mAgentId = transfer.getAgentId();
        this.mAgentName = transfer.getAgentName();
        this.mAgentAvatar = transfer.getAgentAvatar();
        this.mAnchorId = transfer.getAnchorId();
        this.mCallerId = transfer.getCallerId();
      }
    }
  }

  public final void setReason(String reason) {
    this.mReason = reason;
  }

  public final void setTime(Long time) {
    this.mTime = time;
  }

  public final void setAccount(String account) {
    this.mAccount = account;
  }
}
