package app.gift.attachment;

import com.alibaba.fastjson.JSONObject;
import androidx.annotation.Nullable;

import app.util3.AppUtils;

/**
 * Carries only its type: incoming data is ignored, and an empty data object is always sent.
 */
public final class NoopAttachment extends BaseAttachment
{
    public NoopAttachment(int type)
    {
        super(type);
    }

    @Override
    public void parseData(@Nullable JSONObject jsonObject)
    {
    }

    @Override
    public String getSummary()
    {
        return AppUtils.unscramble("");
    }

    @Nullable
    @Override
    public JSONObject toPayload()
    {
        return new JSONObject();
    }
}
