/*
 * Carries an expiry value and a reference id, parsed from and written back to the data object
 * under matching keys, with a string resource as the summary.
 */
package app.gift.attachment;

import com.alibaba.fastjson.JSONObject;
import androidx.annotation.Nullable;

import com.normetra.app.live.R;

import app.util3.AppResources;
import app.util3.AppUtils;
import app.share.util.ShareUtil;

public final class ExpiringRefAttachment extends BaseAttachment
{
    /**
     * Null until parseData sets it, and written as-is by toPayload.
     */
    private Long expireTime = null;

    private String refId = null;

    public ExpiringRefAttachment()
    {
        super(3);
    }

    public Long getExpireTime()
    {
        return expireTime;
    }

    /**
     * Expects a non-null object, which AttachmentParser guarantees because it calls parseData only
     * when data is present.
     */
    @Override
    public void parseData(@Nullable JSONObject jsonObject)
    {
        // The expiry is read untyped and handed to ShareUtil.parseLongSafe, so its stored form is
        // not fixed to one type.
        this.expireTime = ShareUtil.parseLongSafe(jsonObject.get(AppUtils.unscramble("eee_pmixrti")));
        // An absent key sets refId to null.
        this.refId = jsonObject.getString(AppUtils.unscramble("rde_if"));
    }

    /**
     * The summary is a string resource and shows neither the expiry nor the reference id.
     */
    @Override
    public String getSummary()
    {
        return AppResources.getAppString(R.string.tfb);
    }

    public String getRefId()
    {
        return refId;
    }

    @Nullable
    @Override
    public JSONObject toPayload()
    {
        JSONObject data = new JSONObject();
        data.put(AppUtils.unscramble("eee_pmixrti"), expireTime);
        data.put(AppUtils.unscramble("rde_if"), refId);
        return data;
    }

    public static final Companion Companion = new Companion();

    @SuppressWarnings("WeakerAccess")
    public static final class Companion
    {
    }

    private static final String KEY_EXPIRE_TIME = "expire_time";

    private static final String KEY_REF_ID = "ref_id";
}
