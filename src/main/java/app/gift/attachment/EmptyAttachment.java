/*
 * Placeholder attachment for a given type code. It ignores incoming data, has a constant summary
 * and always writes an empty data object.
 */
package app.gift.attachment;

import com.alibaba.fastjson.JSONObject;
import androidx.annotation.Nullable;

import app.util3.AppUtils;

public final class EmptyAttachment extends BaseAttachment
{
    public EmptyAttachment(int type)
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
