/*
 * Handles VIP card messages. canHandle accepts only VIP_CARD types, writes a constant tag under a
 * key returned by KeyLogger.logKey, and stores the message's Source value under a second key.
 * intercept returns the Bundle untouched.
 */
package app.intent.handler;

import android.content.Intent;
import android.os.Bundle;

import app.im.message.NimMessageInfo2;
import app.im.model.Source;
import app.im.model.MessageType;
import app.log.KeyLogger;
import app.model4.PushPayload;
import app.util3.AppUtils;
import app.util3.Logger2;
import intent.IntentHandler;

public final class VipCardPushHandler implements IntentHandler {
    @Override
    public Bundle intercept(Bundle bundle, PushPayload pushPayload) {
        return bundle;
    }

    @Override
    public boolean canHandle(Intent intent, NimMessageInfo2 nimMessageInfo) {
        if (nimMessageInfo.getType() != MessageType.VIP_CARD) {
            return false;
        }
        intent.putExtra(KeyLogger.logKey("psesocr", Logger2.INSTANCE, AppUtils.unscramble("VritniNcIptotftdnoniaeaiC"), "e_fiyrioeotxittpanac_tn"), AppUtils.unscramble("mlrmncetddaor_y_nhi"));
        // The Source value uses the same extra key that ActivationRewardHandler and
        // SignInPushHandler use.
        String unscramble2 = AppUtils.unscramble("e_edt_rtaigrutax");
        Source source2 = nimMessageInfo.getSource();
        String value = source2 != null ? source2.value : null;
        // A missing Source or a null value falls back to the unscrambled constant, so every
        // accepted message writes this extra.
        if (value == null) {
            value = AppUtils.unscramble("");
        }
        intent.putExtra(unscramble2, value);
        return true;
    }
}
