/*
 * Maps super-win pushes. intercept copies a SuperWin payload's content and title into the Bundle.
 * canHandle accepts only SUPER_WIN types, logs the payload, writes a constant tag, then adds
 * content and title to the Intent when the payload matches. Any other payload class adds no
 * payload fields.
 */
package app.intent.handler;

import android.content.Intent;
import android.os.Bundle;

import app.im.message.NimMessageInfo2;
import app.im.model.MessageType;
import app.model4.PushPayload;
import app.model4.SuperWin;
import app.util3.AppUtils;
import app.util3.Logger2;
import intent.IntentHandler;

public final class SuperWinPushHandler implements IntentHandler {
    @Override
    public Bundle intercept(Bundle bundle, PushPayload pushPayload) {
        // A payload of any other class, or null, leaves data null, and the bundle is returned
        // unchanged.
        SuperWin data = null;
        if (pushPayload instanceof SuperWin) {
            data = (SuperWin) pushPayload;
        }
        if (data != null) {
            Logger2.INSTANCE.d(AppUtils.unscramble("SWtaItifonnctrtuieiennpoiN"), AppUtils.unscramble("ps somcreFc") + data);
            // Content and title use the same two Bundle keys as ChatroomRecommendHandler, which
            // fills them from a title and a live id.
            bundle.putString(AppUtils.unscramble("li_dvei"), data.getContent());
            bundle.putString(AppUtils.unscramble("arcdino_h"), data.getTitle());
        }
        return bundle;
    }

    @Override
    public boolean canHandle(Intent intent, NimMessageInfo2 nimMessageInfo) {
        if (nimMessageInfo.getType() != MessageType.SUPER_WIN) {
            return false;
        }
        // The payload is logged before its type is checked, so mismatched payloads also appear in
        // the log.
        Logger2.INSTANCE.d(AppUtils.unscramble("SWtaItifonnctrtuieiennpoiN"), AppUtils.unscramble("pscoe rs") + nimMessageInfo.getPayload());
        intent.putExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn"), AppUtils.unscramble("s_cdpnteon_uniwuwro"));
        PushPayload payload = nimMessageInfo.getPayload();
        SuperWin superWin = payload instanceof SuperWin ? (SuperWin) payload : null;
        // The tag is already set, so a SUPER_WIN message with another payload class returns true
        // with only that tag.
        if (superWin != null) {
            intent.putExtra(AppUtils.unscramble("e__readviitlx"), superWin.getContent());
            intent.putExtra(AppUtils.unscramble("e__rxindv_aeliwouret"), superWin.getTitle());
        }
        return true;
    }
}
