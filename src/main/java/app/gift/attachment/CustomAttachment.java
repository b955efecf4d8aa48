package app.gift.attachment;

import androidx.annotation.Nullable;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import app.util3.AppUtils;

import java.io.UnsupportedEncodingException;

/**
 * Root of custom messages: toJson wraps the subclass payload under a type number and a data
 * object.
 */
public abstract class CustomAttachment implements MsgAttachment
{
    public int type;

    public CustomAttachment()
    {
    }

    /**
     * The send flag does not change the output. type is always written; data only when toPayload
     * returns non-null.
     */
    @Override
    public final String toJson(boolean send)
    {
        ParamMap.ParamBundle object = toPayload();
        ParamMap.ParamBundle json = new ParamMap.ParamBundle();
        json.putField(type,AppUtils.unscramble("type"));
        if (object != null)
        {
            json.putField(object, AppUtils.unscramble("data"));
        }
        String jsonString=json.toJsonString();
        return jsonString;
    }

    public abstract void parseData(@Nullable ParamMap.ParamBundle jsonObject) throws UnsupportedEncodingException;

    @Nullable
    public abstract ParamMap.ParamBundle toPayload();

}
