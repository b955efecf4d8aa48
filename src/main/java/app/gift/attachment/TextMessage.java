/*
 * Holds a text and its translation as an attachment, mapped to and from a payload under two
 * unscrambled keys.
 */
package app.gift.attachment;

import com.alibaba.fastjson.JSONObject;
import app.util3.AppUtils;

public final class TextMessage extends BaseAttachment {
  public static final CompanionHolder Companion = new CompanionHolder();

  private static final String KEY_MESSAGE = "content";
  private String content = null;

  private static final String KEY_TRANSLATE_MESSAGE = "translate";
  private String translate = null;

  public TextMessage() {
    super(2);
  }

  /**
   * Prefers non-empty content, then any non-null translation even if empty; for example content ""
   * with translation "hola" gives "hola", while both null falls back to AppUtils.unscramble("").
   */
  @Override public String getSummary() {
    return this.content != null && this.content.length() != 0 ? this.content
        : (this.translate != null ? this.translate : AppUtils.unscramble(""));
  }

  public final String getTranslate() {
    return this.translate;
  }

  public static final class CompanionHolder {
    private CompanionHolder() {
    }
  }

  @Override public void parseData(JSONObject payload) {
    // The payload must be non-null, since it is dereferenced with no check.
    this.content = payload.getString(AppUtils.unscramble("cnetnto"));
    this.translate = payload.getString(AppUtils.unscramble("tlaetrsan"));
  }

  @Override public JSONObject toPayload() {
    JSONObject bundle = new JSONObject();
    bundle.put(AppUtils.unscramble("cnetnto"), this.content);
    bundle.put(AppUtils.unscramble("tlaetrsan"), this.translate);
    return bundle;
  }
}
