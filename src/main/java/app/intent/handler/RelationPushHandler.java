/*
 * Maps relation-message pushes. intercept stores a RelationMessage's content in the Bundle.
 * canHandle accepts only RELATION_MESSAGE types, writes a constant tag, and adds the same content
 * when the payload matches. The content goes under the same extra key CommonPushHandler2 uses for
 * its extra string.
 */
package app.intent.handler;

import android.content.Intent;
import android.os.Bundle;

import app.im.message.NimMessageInfo2;
import app.im.model.MessageType;
import app.log.KeyLogger;
import app.model4.PushPayload;
import app.model4.RelationMessage;
import app.util3.AppUtils;
import app.util3.Logger2;
import intent.IntentHandler;

public final class RelationPushHandler implements IntentHandler {
    @Override
    public Bundle intercept(Bundle bundle, PushPayload pushPayload) {
        // Any payload that is not a RelationMessage, or is null, leaves data null, and the bundle
        // is returned untouched.
        RelationMessage data = null;
        if (pushPayload instanceof RelationMessage) {
            data = (RelationMessage) pushPayload;
        }
        if (data != null) {
            Logger2.INSTANCE.d(AppUtils.unscramble("RisNioeaeoanlsineacnMttttfntIoeig"), AppUtils.unscramble("ps somcreFc") + pushPayload);
            bundle.putString(AppUtils.unscramble("e_gdirieka_xalvnenatpte"), data.getContent());
        }
        return bundle;
    }

    @Override
    public boolean canHandle(Intent intent, NimMessageInfo2 nimMessageInfo) {
        if (nimMessageInfo.getType() != MessageType.RELATION_MESSAGE) {
            return false;
        }
        // The extra key is the value returned by KeyLogger.logKey, called with the logger and tag,
        // and the unscrambled constant is stored under it.
        intent.putExtra(KeyLogger.logKey("psesocr", Logger2.INSTANCE, AppUtils.unscramble("RisNioeaeoanlsineacnMttttfntIoeig"), "e_fiyrioeotxittpanac_tn"), AppUtils.unscramble("rieeosastgm_alne"));
        PushPayload payload = nimMessageInfo.getPayload();
        RelationMessage relationMessage = payload instanceof RelationMessage ? (RelationMessage) payload : null;
        // The tag is already written, so a matching type with a mismatched payload still returns
        // true with only that tag.
        if (relationMessage != null) {
            intent.putExtra(AppUtils.unscramble("e_gdirieka_xalvnenatpte"), relationMessage.getContent());
        }
        return true;
    }
}
