package app.gift.attachment;

import com.normetra.app.live.R;

import app.util3.AppResources;
import app.util3.AppUtils;

/**
 * Message of type 10 that holds one DetailRecord. parseData and toPayload use the same sixteen
 * keys, so a key changed in one method must also be changed in the other.
 */
public final class CallSessionMessage extends BaseAttachment {
  private DetailRecord data;

  public CallSessionMessage() {
    super(10);
  }

  /**
   * The localized string is wrapped in square brackets. For example, text T gives "[T]".
   */
  @Override public String getSummary() {
    return "[" + AppResources.getAppString(R.string.nwe) + "]";
  }

  public final DetailRecord getData() {
    return this.data;
  }

  /**
   * A null payload keeps the earlier data. The values are passed positionally, so the key order
   * must match the DetailRecord constructor's parameter order.
   */
  @Override public void parseData(ParamMap.ParamBundle payload) {
    if (payload == null) return;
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

  /**
   * When there is no data, this returns an empty bundle rather than null, so callers always get a
   * bundle.
   */
  @Override public ParamMap.ParamBundle toPayload() {
    if (this.data != null) {
      ParamMap.ParamBundle bundle = new ParamMap.ParamBundle();
      bundle.putValue(this.data.id, AppUtils.unscramble("sreued_dni"));
      bundle.putValue(this.data.title, AppUtils.unscramble("o_ndiwrue"));
      bundle.putValue(this.data.createdAt, AppUtils.unscramble("sttnees_pmdmai"));
      bundle.putValue(this.data.author, AppUtils.unscramble("o_nncwkremeian"));
      bundle.putValue(this.data.category, AppUtils.unscramble("li_dvei"));
      bundle.putValue(this.data.tag, AppUtils.unscramble("c_vlrorue"));
      bundle.putValue(this.data.summary, AppUtils.unscramble("tilet"));
      bundle.putValue(this.data.pageCount, AppUtils.unscramble("rtoepo_ym"));
      bundle.putValue(this.data.publisher, AppUtils.unscramble("glue__logrmoa"));
      bundle.putValue(this.data.language, AppUtils.unscramble("blt__gsotrcrao"));
      bundle.putValue(this.data.coverUrl, AppUtils.unscramble("blnodrc_oeg_"));
      bundle.putValue(this.data.isbn, AppUtils.unscramble("bgoa_lr_sbtontc_tr"));
      bundle.putValue(this.data.editor, AppUtils.unscramble("bgod___rbnloenct"));
      bundle.putValue(this.data.format, AppUtils.unscramble("beon_tctro_tlx"));
      bundle.putValue(this.data.genre, AppUtils.unscramble("scnee"));
      bundle.putValue(this.data.review, AppUtils.unscramble("rgi_dmmoa_oe"));
      return bundle;
    }
    return new ParamMap.ParamBundle();
  }
}
