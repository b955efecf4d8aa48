/*
 * Holds call data with content, duration and call status. These are read from and written back to
 * the data object under the same three keys. The summary is a fixed resource string wrapped by
 * wrapBrackets.
 */
package app.gift.attachment;

import com.alibaba.fastjson.JSONObject;
import androidx.annotation.Nullable;

import com.normetra.app.live.R;

import app.util3.AppResources;
import app.util3.AppUtils;

public final class CallAttachment extends BaseAttachment
{
    private String content;

    private int duration;

    private int callStatus;

    public CallAttachment()
    {
        super(16);
    }

    /**
     * True only for a positive duration; 0, which is also the value when the key is absent, gives
     * false, as does a negative value.
     */
    public final boolean hasDuration()
    {
        return duration > 0;
    }

    /**
     * A null object leaves all three fields unchanged. Absent keys give null content and 0 for the
     * two integers.
     */
    @Override
    public void parseData(@Nullable JSONObject jsonObject)
    {
        if(jsonObject!=null)
        {
            this.content = jsonObject.getString(AppUtils.unscramble("cnetnto"));
            this.duration = jsonObject.getIntValue(AppUtils.unscramble("diartnuo"));
            this.callStatus = jsonObject.getIntValue(AppUtils.unscramble("csstluta_al"));
        }
    }

    @Override
    public String getSummary()
    {
        return app.device.AppUtils.wrapBrackets(AppResources.getAppString(R.string.tm1));
    }

    public String getContent()
    {
        return content;
    }

    @Nullable
    @Override
    public JSONObject toPayload()
    {
        JSONObject data=new JSONObject();
        data.put(AppUtils.unscramble("cnetnto"), content);
        data.put(AppUtils.unscramble("diartnuo"), duration);
        data.put(AppUtils.unscramble("csstluta_al"), callStatus);
        return data;
    }

    public static final Companion Companion = new Companion();

    @SuppressWarnings("WeakerAccess")
    public static final class Companion
    {
    }

    private static final String CONTENT = "content";

    private static final String DURATION = "duration";

    private static final String CALL_STATUS = "call_status";
}
