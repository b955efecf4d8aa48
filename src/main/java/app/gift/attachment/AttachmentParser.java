/*
 * Turns the JSON text of a custom message attachment into a concrete attachment object. parse
 * reads an integer type code and an optional nested data object from the top level. It picks the
 * attachment class for that code and then lets the new object fill itself through parseData. Codes
 * with no case become an UnsupportedAttachment, which keeps a tip string and is logged. Malformed
 * input leads to a null or a partly filled result rather than a thrown exception.
 */
package app.gift.attachment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import app.util3.AppUtils;
import app.util3.Logger2;

public final class AttachmentParser implements MsgAttachmentParser
{
    private static final String KEY_TYPE="type";

    private static final String KEY_DATA="data";
    private static final String TAG="CustomAttachParser";

    /**
     * Returns null when the text cannot be turned into an object: getIntValue on a null result
     * throws, and the outer catch leaves attachment null. A missing type key reads as 0, which has
     * no case and falls to default.
     */
    @Override
    public MsgAttachment parse(String json)
    {
        BaseAttachment attachment=null;
        try
        {
            JSONObject obj = JSON.parseObject(json);

            int type=obj.getIntValue(AppUtils.unscramble("type"));
            JSONObject data;
            // A data value that cannot be read as an object ends the parse with null. An absent
            // data key gives null here and only skips parseData below.
            try
            {
                data=obj.getJSONObject(AppUtils.unscramble("data"));
            }
            catch (Exception e)
            {
                return null;
            }

            switch (type)
            {
                case 1:
                    attachment=new CallBillMessage();
                    break;

                case 2:
                    attachment=new TextMessage();
                    break;
                case 4:
                    attachment=new CallRecordMessage();
                    break;
                case 5:
                    attachment=new CallRecord();
                    break;
                case 11:
                    attachment=new UserCardAttachment();
                    break;
                // Codes 7 and 17 both map to GiftMsgAttachment, which is given the received code
                // itself rather than a fixed one.
                case 7:
                    attachment=new GiftMsgAttachment(type);
                    break;
                case 17:
                    attachment=new GiftMsgAttachment(type);
                    break;
                case 6:
                    attachment=new CallInviteMessage();
                    break;
                // Message status attachments start as Done with 0 and null, and parseData then
                // fills them from data.
                case 15:
                    attachment=new MessageStatusAttachment(MessageStatus.Done,0L,null);
                    break;
                case 16:
                    attachment=new CallAttachment();
                    break;

                case 8:
                    attachment=new FollowMessage();
                    break;
                // Codes 14 and 19 get placeholder classes that ignore their data and store the
                // received code as their type.
                case 14:
                    attachment=new NoopAttachment(type);
                    break;

                case 19:
                    attachment=new EmptyAttachment(type);
                    break;

                case 23:
                    attachment=new GroupInviteAttachment();
                    break;

                case 9:
                    attachment=new CallRole();
                    break;

                case 2001:
                    attachment=new SpecialMsgAttachment();
                    break;

                case 10:
                    attachment=new CallSessionMessage();
                    break;

                case 12:
                    attachment=new GroupMemberInfo();
                    break;

                case 13:
                    attachment=new LiveStreamFragment();
                    break;

                case 18:
                    attachment=new HintMessage();
                    break;

                case 20:
                    attachment=new ContentMessage();
                    break;
                case 21:
                    attachment=new GiftAttachment();
                    break;
                case 3:
                    attachment=new ExpiringRefAttachment();
                    break;
                case 22:
                    attachment=new DeeplinkMessage();
                    break;
                // Any other code, including 0 from a missing type key, becomes an
                // UnsupportedAttachment. Its own type field is 0, not the received code, and its
                // tip text is read from the top-level object, not from data.
                default:
                    UnsupportedAttachment attachment1=new UnsupportedAttachment();
                    attachment1.setUnsupportedTips(obj.getString(AppUtils.unscramble("uptstn_pspurio")));
                    attachment=attachment1;
                    Logger2.log(AppUtils.unscramble("CmcstaeAaortsutPrh"), AppUtils.unscramble("fano at cuesylutgekreapsldpp:es" +
                            " m b,") + type + AppUtils.unscramble(" :n soj") + json);
            }



            // With no data object the attachment keeps its constructor defaults.
            if(data!=null)
            {
                // If parseData throws, the catch below only logs, and the attachment is still
                // returned with whatever fields were set before the failure.
                attachment.parseData(data);
            }
        }
        catch (Exception e)
        {
            Logger2.instance.e(AppUtils.unscramble("CmcstaeAaortsutPrh"),
                    AppUtils.unscramble("jsn=o") + json + AppUtils.unscramble(",ro=rre") + e);
        }

        return attachment;
    }
}
