package app.gift.attachment;

import com.alibaba.fastjson.JSONObject;
import androidx.annotation.Nullable;

import app.util3.AppUtils;

/**
 * Type 12 custom message: a group member notice. The message filter drops these, so nothing is
 * shown; the data received is kept and sent back as it came.
 */
public final class GroupMemberInfo extends BaseAttachment
{
    private JSONObject data;

    public GroupMemberInfo()
    {
        super(12);
    }

    @Override
    public void parseData(@Nullable JSONObject jsonObject)
    {
        data = jsonObject;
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
        return data != null ? data : new JSONObject();
    }
}
