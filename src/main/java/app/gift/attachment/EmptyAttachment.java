package app.gift.attachment;

import androidx.annotation.Nullable;

import app.util3.AppUtils;

/**
 * Built for type 19; data is ignored and an empty object is returned, so toJson always writes a
 * data entry.
 */
public final class EmptyAttachment extends BaseAttachment
{
    public EmptyAttachment(int type)
    {
        super(type);
    }

    @Override
    public void parseData(@Nullable ParamMap.ParamBundle jsonObject)
    {
    }

    @Override
    public String getSummary()
    {
        return AppUtils.unscramble("");
    }

    @Nullable
    @Override
    public ParamMap.ParamBundle toPayload()
    {
        return new ParamMap.ParamBundle();
    }
}
