/*
 * Carries a deeplink and a message text as an attachment, reading both from a payload in parseData
 * and writing them under the same unscrambled keys in toPayload.
 */
package app.gift.attachment;

import com.alibaba.fastjson.JSONObject;
import app.util3.AppUtils;

public final class DeeplinkMessage extends BaseAttachment {
  public static final CompanionHolder Companion = new CompanionHolder();
  private String deeplink;
  private String msg;

  private static final String DEEPLINK = "deeplink";
  private static final String MSG = "msg";

  public DeeplinkMessage() {
    super(22);
  }

  @Override public String getSummary() {
    // The summary is a fixed unscrambled string, not the message or the link.
    return AppUtils.unscramble("smytes");
  }

  @Override public void parseData(JSONObject payload) {
    // A null payload leaves both fields as they were, while missing keys set them to null.
    if (payload != null) {
      this.setMsg(payload.getString(AppUtils.unscramble("mgs")));
      this.deeplink = payload.getString(AppUtils.unscramble("dipelken"));
    }
  }

  public final String getDeeplink() {
    return this.deeplink;
  }

  public final String getMsg() {
    return this.msg;
  }

  public final void setMsg(String msg) {
    this.msg = msg;
  }

  public static final class CompanionHolder {
    private CompanionHolder() {
    }
  }

  @Override public JSONObject toPayload() {
    JSONObject bundle = new JSONObject();
    bundle.put(AppUtils.unscramble("mgs"), this.getMsg());
    bundle.put(AppUtils.unscramble("dipelken"), this.deeplink);
    return bundle;
  }
}
