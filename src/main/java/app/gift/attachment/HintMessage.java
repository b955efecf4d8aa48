/*
 * Holds one hint text, read from and written to JSON under a single scrambled key, and uses that
 * text as its summary.
 */
package app.gift.attachment;

import app.util3.AppUtils;

import com.alibaba.fastjson.JSONObject;

public final class HintMessage extends BaseAttachment
{
    private String hintMsg;

    public final String getHintMsg()
    {

        return this.hintMsg;
    }

    @Override
    public final void parseData(JSONObject data)
    {
        if (data == null) return;
        this.hintMsg = data.getString(AppUtils.unscramble("hmtn_gis"));
    }

    @Override
    public final String getSummary()
    {
        // A null hint returns unscramble("") rather than null.
        return hintMsg == null ? AppUtils.unscramble("") : hintMsg;
    }

    public HintMessage()
    {
        // Passes 18 to BaseAttachment.
        super(18);
    }

    @Override
    public final JSONObject toPayload()
    {
        JSONObject bundle = new JSONObject();
        bundle.put(AppUtils.unscramble("hmtn_gis"),hintMsg);
        return bundle;
    }
}
