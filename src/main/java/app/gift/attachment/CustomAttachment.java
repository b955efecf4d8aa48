/*
 * Serializes any attachment into an envelope of its type code and, when present, the subclass
 * payload under a data key, which is the shape AttachmentParser.parse reads back.
 */
package app.gift.attachment;

import com.alibaba.fastjson.JSONObject;
import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import app.util3.AppUtils;

import java.io.UnsupportedEncodingException;

public abstract class CustomAttachment implements MsgAttachment
{
    public int type;

    public CustomAttachment()
    {
    }

    /**
     * The send flag is not used. A null toPayload omits the data key entirely, so parsing the text
     * back skips parseData.
     */
    @Override
    public final String toJson(boolean send)
    {
        JSONObject object = toPayload();
        JSONObject json = new JSONObject();
        json.put(AppUtils.unscramble("type"), type);
        if (object != null)
        {
            json.put(AppUtils.unscramble("data"), object);
        }
        String jsonString=json.toJSONString();
        return jsonString;
    }

    public abstract void parseData(@Nullable JSONObject jsonObject) throws UnsupportedEncodingException;

    @Nullable
    public abstract JSONObject toPayload();

}
