/*
 * Maps recommended-chatroom pushes onto Android extras. intercept fills a Bundle from a LiveNotice
 * payload. canHandle accepts only RECOMMEND_CHATROOM messages and writes a constant tag plus the
 * notice's title and live id into the Intent. Both methods check the payload type first, so any
 * other payload class adds nothing.
 */
package app.intent.handler;

import android.content.Intent;
import android.os.Bundle;

import app.im.message.NimMessageInfo2;
import app.im.model.MessageType;
import app.model4.LiveNotice;
import app.model4.PushPayload;
import app.util3.AppUtils;
import app.util3.Logger2;
import intent.IntentHandler;

public final class ChatroomRecommendHandler implements IntentHandler {
    @Override
    public Bundle intercept(Bundle bundle, PushPayload pushPayload) {
        // data stays null for any payload that is not a LiveNotice, including a null payload, and
        // in that case the bundle comes back untouched.
        LiveNotice data = null;
        if (pushPayload instanceof LiveNotice) {
            data = (LiveNotice) pushPayload;
        }
        if (data != null) {
            Logger2.INSTANCE.d(AppUtils.unscramble("LocnnNanvittoeIfitiiet"), AppUtils.unscramble("ps somcreFc") + pushPayload);
            bundle.putString(AppUtils.unscramble("li_dvei"), data.getTitle());
            bundle.putString(AppUtils.unscramble("arcdino_h"), data.getLiveId());
        }
        return bundle;
    }

    @Override
    public boolean canHandle(Intent intent, NimMessageInfo2 nimMessageInfo) {
        if (nimMessageInfo.getType() != MessageType.RECOMMEND_CHATROOM) {
            return false;
        }
        // The log reads the payload before its type is checked, so a non-LiveNotice payload is
        // still logged.
        Logger2.INSTANCE.d(AppUtils.unscramble("LocnnNanvittoeIfitiiet"), AppUtils.unscramble("pscoe rs") + nimMessageInfo.getPayload());
        intent.putExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn"), AppUtils.unscramble("crmat_ko__tmahocei"));
        PushPayload payload = nimMessageInfo.getPayload();
        // The tag extra has already been written above, so a message of this type without a
        // LiveNotice payload still returns true, carrying only that tag.
        LiveNotice liveRecommend = payload instanceof LiveNotice ? (LiveNotice) payload : null;
        if (liveRecommend != null) {
            intent.putExtra(AppUtils.unscramble("e__readviitlx"), liveRecommend.getTitle());
            intent.putExtra(AppUtils.unscramble("e__rxindv_aeliwouret"), liveRecommend.getLiveId());
        }
        return true;
    }
}
