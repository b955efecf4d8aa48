/*
 * Wraps one DetailRecord as an attachment: parseData builds it from sixteen payload values read
 * under unscrambled keys, and toPayload writes the record's getters back under those same keys.
 * The summary is a fixed localized string placed between square brackets.
 */
package app.gift.attachment;

import com.alibaba.fastjson.JSONObject;
import com.normetra.app.live.R;

import app.util3.AppResources;
import app.util3.AppUtils;

public final class CallSessionMessage extends BaseAttachment {
  /**
   * Null until parseData gets a non-null payload; getData and toPayload both see that null.
   */
  private DetailRecord data;

  public CallSessionMessage() {
    super(10);
  }

  @Override public String getSummary() {
    return "[" + AppResources.getAppString(R.string.nwe) + "]";
  }

  public final DetailRecord getData() {
    return this.data;
  }

  @Override public void parseData(JSONObject payload) {
    // A null payload leaves data unchanged rather than clearing it.
    if (payload == null) return;
    // The constructor arguments are positional, so each key must sit in the slot whose getter
    // toPayload pairs with that same key, or values come back under the wrong keys. getLongValue
    // gives 0 for a missing third value, while missing string values become null.
    Integer pageCount;
    // a missing page count is stored as -1
    this.data = new DetailRecord(payload.getString(AppUtils.unscramble("sreued_dni")),
        payload.getString(AppUtils.unscramble("o_ndiwrue")), payload.getLongValue(AppUtils.unscramble("sttnees_pmdmai")),
        payload.getString(AppUtils.unscramble("o_nncwkremeian")), payload.getString(AppUtils.unscramble("li_dvei")),
        payload.getString(AppUtils.unscramble("c_vlrorue")), payload.getString(AppUtils.unscramble("tilet")),
        (pageCount = payload.getInteger(AppUtils.unscramble("rtoepo_ym"))) == null ? -1 : pageCount.intValue(),
        payload.getString(AppUtils.unscramble("glue__logrmoa")),
        payload.getString(AppUtils.unscramble("blt__gsotrcrao")), payload.getString(AppUtils.unscramble("blnodrc_oeg_")),
        payload.getString(AppUtils.unscramble("bgoa_lr_sbtontc_tr")), payload.getString(AppUtils.unscramble("bgod___rbnloenct")),
        payload.getString(AppUtils.unscramble("beon_tctro_tlx")), payload.getString(AppUtils.unscramble("scnee")),
        payload.getString(AppUtils.unscramble("rgi_dmmoa_oe")));
  }

  @Override public JSONObject toPayload() {
    // Without a record, an empty JSONObject is returned instead of null.
    if (this.data != null) {
      JSONObject bundle = new JSONObject();
      bundle.put(AppUtils.unscramble("sreued_dni"), this.data.getId());
      bundle.put(AppUtils.unscramble("o_ndiwrue"), this.data.getTitle());
      bundle.put(AppUtils.unscramble("sttnees_pmdmai"), this.data.getCreatedAt());
      bundle.put(AppUtils.unscramble("o_nncwkremeian"), this.data.getAuthor());
      bundle.put(AppUtils.unscramble("li_dvei"), this.data.getCategory());
      bundle.put(AppUtils.unscramble("c_vlrorue"), this.data.getTag());
      bundle.put(AppUtils.unscramble("tilet"), this.data.getSummary());
      bundle.put(AppUtils.unscramble("rtoepo_ym"), this.data.getPageCount());
      bundle.put(AppUtils.unscramble("glue__logrmoa"), this.data.getPublisher());
      bundle.put(AppUtils.unscramble("blt__gsotrcrao"), this.data.getLanguage());
      bundle.put(AppUtils.unscramble("blnodrc_oeg_"), this.data.getCoverUrl());
      bundle.put(AppUtils.unscramble("bgoa_lr_sbtontc_tr"), this.data.getIsbn());
      bundle.put(AppUtils.unscramble("bgod___rbnloenct"), this.data.getEditor());
      bundle.put(AppUtils.unscramble("beon_tctro_tlx"), this.data.getFormat());
      bundle.put(AppUtils.unscramble("scnee"), this.data.getGenre());
      bundle.put(AppUtils.unscramble("rgi_dmmoa_oe"), this.data.getReview());
      return bundle;
    }
    return new JSONObject();
  }
}
