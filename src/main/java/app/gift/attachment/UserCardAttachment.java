/*
 * Represents a shared user card made of a user id, a nickname, message text and an optional
 * NimChatUserInfo built from a nested object. parseData reads the three strings and, if the nested
 * object is present, builds the user info from six of its keys. The constructor arguments those
 * keys don't cover get fixed defaults. update replaces all four fields, and toPayload writes them
 * back with the NimChatUserInfo object itself under the nested key.
 */
package app.gift.attachment;

import com.alibaba.fastjson.JSONObject;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normetra.app.live.lib_commons.model.NimChatUserInfo;

import app.util3.AppUtils;
import output.StringFieldPrinter;

@SuppressWarnings("CanBeFinal")
public final class UserCardAttachment extends BaseAttachment
{
    private String userId;

    private String nickName;

    private String msgContent;

    /**
     * Null when the data had no nested object, or after update is called with null.
     */
    private NimChatUserInfo userInfo;

    public UserCardAttachment()
    {
        super(11);
    }

    public String getMsgContent()
    {
        return msgContent;
    }

    /**
     * A null object keeps all current values. Otherwise userInfo is rebuilt or cleared on each
     * call.
     */
    @Override
    public void parseData(@Nullable JSONObject jsonObject)
    {
        if (jsonObject != null)
        {
            userId = jsonObject.getString(AppUtils.unscramble("ui_ders"));
            nickName = jsonObject.getString(AppUtils.unscramble("unarn_ekcmeis"));
            msgContent = jsonObject.getString(AppUtils.unscramble("motngnesct_"));

            JSONObject bundle = jsonObject.getJSONObject(AppUtils.unscramble("pnetelrs_ioaanocosdr"));

            NimChatUserInfo userInfo =null;
            if(bundle!=null)
            {
                // Values are named after their position in the NimChatUserInfo constructor
                String firstValue=bundle.getString(AppUtils.unscramble("udi"));
                // A missing first value is replaced with AppUtils.unscramble output instead of
                // passing null to the constructor.
                if(firstValue==null)
                {
                    firstValue=AppUtils.unscramble("");
                }
                String secondValue=bundle.getString(AppUtils.unscramble("nakcNeim"));

                String thirdValue=bundle.getString(AppUtils.unscramble("utpey"));

                // fifthValue is read before fourthValue; only the order of constructor arguments
                // decides which field each one fills.
                String fifthValue=bundle.getString(AppUtils.unscramble("cesleaLvh"));

                String fourthValue=bundle.getString(AppUtils.unscramble("selLeevpiec"));

                String ninthValue=bundle.getString(AppUtils.unscramble("greden"));

                // Arguments six to eight are always null and the tenth is always false. Only six
                // keys of the nested object are used, and any others are ignored.
                userInfo=new NimChatUserInfo(firstValue,secondValue,thirdValue,fourthValue,fifthValue,null,null,null,ninthValue,false);
            }
            this.userInfo=userInfo;
        }
    }

    /**
     * Fixed text for every card, independent of the fields.
     */
    @Override
    public String getSummary()
    {
        return AppUtils.unscramble("asMgtou");
    }

    public String getNickName()
    {
        return nickName;
    }

    public NimChatUserInfo getUserInfo()
    {
        return userInfo;
    }

    public String getUserId()
    {
        return userId;
    }

    /**
     * Sets all four fields, including userInfo, which can then be null or a caller-built object
     * not derived from any data.
     */
    public void update(String userId, String nickName, String msgContent, NimChatUserInfo userInfo)
    {
        this.userId = userId;
        this.nickName = nickName;
        this.msgContent = msgContent;
        this.userInfo = userInfo;
    }

    /**
     * Builds a debug string from a fixed prefix and the user id, nickname and message text;
     * userInfo is left out.
     */
    @NonNull
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("AsaneuAmstt(=crgutdteIMho"));
        StringFieldPrinter.appendString(builder, userId, ",k=Nnem cai");
        StringFieldPrinter.appendString(builder, nickName, ",Cnseg=tntmo ");
        return StringFieldPrinter.appendLast(builder, msgContent, ')');
    }

    private static final String USER_ID = "user_id";

    private static final String USER_NICKNAME = "user_nickname";

    private static final String MSG_CONTENT = "msg_content";

    private static final String USER_INFO = "personal_decorations";

    public static final Companion Companion = new Companion();

    /**
     * userInfo is put in as a Java object, so its JSON form depends on fastjson's serialization of
     * NimChatUserInfo rather than on the keys parseData reads.
     */
    @Nullable
    @Override
    public JSONObject toPayload()
    {
        JSONObject bundle = new JSONObject();
        bundle.put(AppUtils.unscramble("ui_ders"),userId);
        bundle.put(AppUtils.unscramble("unarn_ekcmeis"),nickName);
        bundle.put(AppUtils.unscramble("motngnesct_"),msgContent);
        bundle.put(AppUtils.unscramble("pnetelrs_ioaanocosdr"),userInfo);
        return bundle;
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Companion
    {
    }
}
