/*
 * Carries a text message made of a user id, a user nickname, an owner nickname and the content.
 * parseData fills these from a JSONObject, update fills them directly, and toPayload writes them
 * back under the same four scrambled keys parseData reads. No field has a default, so absent keys
 * leave nulls.
 */
package app.gift.attachment;

import app.util3.AppUtils;

import com.alibaba.fastjson.JSONObject;

public final class ContentMessage extends BaseAttachment
{

    private String msgContent;
    private String ownerNickName;
    private static final String OWNER_NICKNAME = "owner_nickname";
    private static final String USER_ID = "user_id";
    private static final String USER_NICKNAME = "user_nickname";
    private static final String MSG_CONTENT = "msg_content";
    public static final Companion Companion = new Companion();
    private String userId;
    private String userNickName;

    public final String getMsgContent()
    {
        return this.msgContent;
    }

    @Override
    public final void parseData(JSONObject data)
    {
        // A null bundle keeps the old values; each absent key sets its field to null, because
        // getString returns null.
        if (data == null) return;
        this.userId = data.getString(AppUtils.unscramble("ui_ders"));
        this.userNickName = data.getString(AppUtils.unscramble("unarn_ekcmeis"));
        this.ownerNickName = data.getString(AppUtils.unscramble("o_nncwkremeian"));
        this.msgContent = data.getString(AppUtils.unscramble("motngnesct_"));
    }

    @Override
    public final String getSummary()
    {
        // The summary is a fixed literal, whatever the content.
        return AppUtils.unscramble("ciMtergtusnbo");
    }

    public final String getOwnerNickName()
    {
        return this.ownerNickName;
    }

    public final String getUserNickName()
    {
        return this.userNickName;
    }

    public final String getUserId()
    {
        return this.userId;
    }

    /**
     * Overwrites all four fields without checks, so null arguments are stored as null.
     */
    public final void update(String userId, String userNickName, String ownerNickName, String content)
    {
        this.userId = userId;
        this.userNickName = userNickName;
        this.ownerNickName = ownerNickName;
        this.msgContent = content;
    }

    public ContentMessage()
    {
        // Passes 20 to BaseAttachment.
        super(20);
    }

    @Override
    public final JSONObject toPayload()
    {
        JSONObject bundle = new JSONObject();
        bundle.put(AppUtils.unscramble("ui_ders"), userId);
        bundle.put(AppUtils.unscramble("unarn_ekcmeis"),userNickName);
        bundle.put(AppUtils.unscramble("o_nncwkremeian"), ownerNickName);
        bundle.put(AppUtils.unscramble("motngnesct_"), msgContent);
        return bundle;
    }

    public static final class Companion
    {

        public Companion()
        {


        }
    }
}
