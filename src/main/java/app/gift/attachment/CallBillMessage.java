/*
 * Maps a call-bill attachment to and from a JSON payload holding a call duration and an optional
 * extra message, and reports a fixed localized summary passed through wrapBrackets. parseData and
 * toPayload use the same unscrambled keys, so a payload written by one can be read back by the
 * other with both values kept.
 */
package app.gift.attachment;

import com.alibaba.fastjson.JSONObject;
import com.normetra.app.live.R;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import app.core.AppHolder;
import app.util3.AppUtils;

public final class CallBillMessage extends BaseAttachment {
  public static final CompanionHolder Companion = new CompanionHolder();
  public static final String KEY_DURATION = "duration";
  public static final String KEY_EXT = "ext";
  public static final String KEY_STATE = "state_local";
  private int callDuration;
  private String extMessage;

  public CallBillMessage() {
    super(1);
  }

  @Override public String getSummary() {
    return app.device.AppUtils.wrapBrackets(AppHolder.appContext.getString(R.string.tf_));
  }

  @Override public void parseData(JSONObject payload) {
    // A null payload or a missing key gives 0, because getIntValue returns 0 for an absent value.
    this.callDuration = payload != null ? payload.getIntValue(AppUtils.unscramble("diartnuo")) : 0;

    // the local state is read but not kept
    if (payload != null) {
      payload.getIntValue(AppUtils.unscramble("s_llaacteot"));
    } else {
      NotificationType.NetCallBill.getValue();
    }

    // Left null when the payload or the key is missing.
    this.extMessage = payload != null ? payload.getString(AppUtils.unscramble("etx")) : null;
  }

  @Override public JSONObject toPayload() {
    JSONObject bundle = new JSONObject();
    bundle.put(AppUtils.unscramble("diartnuo"), Integer.valueOf(this.callDuration));
    // A null or empty message is not written, so parsing that payload again yields null, not "".
    if (this.extMessage != null && this.extMessage.length() != 0) {
      bundle.put(AppUtils.unscramble("etx"), this.extMessage);
    }
    return bundle;
  }

  public static final class CompanionHolder {
    private CompanionHolder() {
    }
  }

}
