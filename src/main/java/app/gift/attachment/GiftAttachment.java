/*
 * Holds four strings about a gift message: a user id, message content, a gift id and a gift group.
 * parseData reads them from the data object and toPayload writes them back under the same keys.
 */
package app.gift.attachment;

import com.alibaba.fastjson.JSONObject;
import androidx.annotation.Nullable;

import app.util3.AppUtils;

public final class GiftAttachment extends BaseAttachment
{
    private String userId;

    private String msgContent;

    private String giftId;

    private String giftGroup;

    public GiftAttachment()
    {
        super(21);
    }

    public String getGiftGroup()
    {
        return giftGroup;
    }

    /**
     * A null object keeps the current values; each absent key sets its field to null.
     */
    @Override
    public void parseData(@Nullable JSONObject jsonObject)
    {
        if (jsonObject != null)
        {
            userId = jsonObject.getString(AppUtils.unscramble("ui_ders"));
            msgContent = jsonObject.getString(AppUtils.unscramble("motngnesct_"));
            giftId = jsonObject.getString(AppUtils.unscramble("gi_dfti"));
            giftGroup=jsonObject.getString(AppUtils.unscramble("ggio_trpfu"));
        }
    }

    /**
     * Returns the same fixed text for every instance, whatever the fields hold.
     */
    @Override
    public String getSummary()
    {
        return AppUtils.unscramble("ieGvnndttfieiS");
    }

    public String getGiftId()
    {
        return giftId;
    }

    public String getUserId()
    {
        return userId;
    }

    public String getMsgContent()
    {
        return msgContent;
    }

    /**
     * Replaces all four fields at once, nulls included, so a later toJson sends exactly these
     * values.
     */
    public void update( String userId, String msgContent,String giftId,String giftGroup)
    {
        this.userId = userId;
        this.msgContent = msgContent;
        this.giftId=giftId;
        this.giftGroup=giftGroup;
    }


    private static final String USER_ID = "user_id";

    private static final String MSG_CONTENT = "msg_content";

    private static final String GIFT_ID= "gift_id";

    private static final String GIFT_GROUP="gift_group";

    public static final Companion Companion = new Companion();

    /**
     * Null fields are put as null values; whether they appear in the output text depends on how
     * fastjson serializes nulls.
     */
    @Nullable
    @Override
    public JSONObject toPayload()
    {
        JSONObject bundle = new JSONObject();
        bundle.put(AppUtils.unscramble("ui_ders"),userId);
        bundle.put(AppUtils.unscramble("motngnesct_"),msgContent);
        bundle.put(AppUtils.unscramble("gi_dfti"),giftId);
        bundle.put(AppUtils.unscramble("ggio_trpfu"),giftGroup);
        return bundle;
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Companion
    {
    }
}
