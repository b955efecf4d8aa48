/*
 * Stands in for attachments whose type code has no class. It keeps the raw data object as text and
 * a tip to show in its place. toPayload re-parses that text, so the received data is written back
 * when the attachment is serialized, and the tip serves as the summary.
 */
package app.gift.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.normetra.app.live.R;
import com.netease.nim.uikit.business.session.custom.UnknownMsgProvider;

import app.core.AppHolder;
import app.util3.AppUtils;

public final class UnsupportedAttachment extends BaseAttachment implements UnknownMsgProvider
{
    private String content;

    private String unsupportedTips;

    /**
     * A null tip is replaced by AppUtils.unscramble output before it is stored.
     */
    public void setUnsupportedTips(String unsupportedTips)
    {
        if (unsupportedTips == null)
        {
            unsupportedTips = AppUtils.unscramble("");
        }
        this.unsupportedTips = unsupportedTips;
    }
    public UnsupportedAttachment()
    {
        super(0);
    }

    /**
     * Expects a non-null object, which AttachmentParser guarantees because it calls parseData only
     * when data is present.
     */
    @Override
    public void parseData(@Nullable JSONObject jsonObject)
    {
        content=jsonObject.toJSONString();
    }

    @Override
    public String getSummary()
    {
        return getUnsupportedTips();
    }

    /**
     * Falls back to a string resource from AppHolder.instance when the stored tip is null or
     * empty, for example when the top-level object had no tip key.
     */
    @Override
    public String getUnsupportedTips()
    {
        String tips;
        if (TextUtils.isEmpty(unsupportedTips))
        {
            Context context = AppHolder.instance;
            tips = (context == null ? null : context).getString(R.string.thn);
        }
        else
        {
            tips = unsupportedTips;
        }
        return tips;
    }

    /**
     * Returns null, so toJson omits the data key, when content is null or is not valid JSON.
     */
    @Nullable
    @Override
    public JSONObject toPayload()
    {
        try
        {
            return JSON.parseObject(content);
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
