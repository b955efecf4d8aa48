/*
 * Maps shared-live-room messages. Unlike the payload-based handlers, canHandle reads the raw
 * IMMessage: it writes a constant tag, the session id, and, when the attachment is a
 * CallSessionMessage, the category and title of its DetailRecord. intercept does no work for this
 * type.
 */
package app.intent.handler;

import android.content.Intent;
import android.os.Bundle;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.gift.attachment.CallSessionMessage;
import app.gift.attachment.DetailRecord;
import app.im.message.NimMessageInfo2;
import app.im.model.MessageType;
import app.log.KeyLogger;
import app.model4.PushPayload;
import app.util3.AppUtils;
import app.util3.Logger2;
import intent.IntentHandler;

public final class ShareLiveRoomHandler implements IntentHandler {
    @Override
    public Bundle intercept(Bundle bundle, PushPayload pushPayload) {
        return bundle;
    }

    @Override
    public boolean canHandle(Intent intent, NimMessageInfo2 nimMessageInfo) {
        if (nimMessageInfo.getType() != MessageType.SHARE_LIVE_ROOM) {
            return false;
        }
        intent.putExtra(KeyLogger.logKey("psesocr", Logger2.INSTANCE, AppUtils.unscramble("SLotaItiminheioaotnNnviRecfteor"), "e_fiyrioeotxittpanac_tn"), AppUtils.unscramble("s_sramoheor"));
        // The session id extra is skipped when there is no IMMessage. The attachment lookup below
        // is guarded for the same case.
        IMMessage message = nimMessageInfo.getMessage();
        if (message != null) {
            intent.putExtra(AppUtils.unscramble("e_edt_rtaigrutax"), message.getSessionId());
        }
        MsgAttachment attachment = message != null ? message.getAttachment() : null;
        // A missing message, a missing attachment, or another attachment class all leave
        // callSessionMessage null, so both detail extras are left out.
        CallSessionMessage callSessionMessage = attachment instanceof CallSessionMessage ? (CallSessionMessage) attachment : null;
        if (callSessionMessage != null) {
            String contentKey = AppUtils.unscramble("e__readviitlx");
            DetailRecord data = callSessionMessage.getData();
            // When the DetailRecord is null, each key is still written, with a null value. The
            // record is fetched again for the second key rather than reused.
            intent.putExtra(contentKey, data != null ? data.getCategory() : null);
            String titleKey = AppUtils.unscramble("e__rxindv_aeliwouret");
            DetailRecord data2 = callSessionMessage.getData();
            intent.putExtra(titleKey, data2 != null ? data2.getTitle() : null);
        }
        return true;
    }
}
