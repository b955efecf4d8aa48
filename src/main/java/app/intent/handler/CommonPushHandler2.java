/*
 * Handles common-push messages. intercept copies a CommonPush payload's extra string into the
 * Bundle. canHandle accepts only COMMON_PUSH messages, writes a constant tag, and adds the same
 * extra string when the payload matches. Any other payload class leaves the Bundle or Intent
 * without the payload field.
 */
package app.intent.handler;

import android.content.Intent;
import android.os.Bundle;

import app.im.message.NimMessageInfo2;
import app.im.model.MessageType;
import app.log.KeyLogger;
import app.model4.CommonPush;
import app.model4.PushPayload;
import app.util3.AppUtils;
import app.util3.Logger2;
import intent.IntentHandler;

public final class CommonPushHandler2 implements IntentHandler {
    @Override
    public Bundle intercept(Bundle bundle, PushPayload pushPayload) {
        // A payload of any other class, or null, leaves data null, and the bundle is returned as
        // it came.
        CommonPush data = null;
        if (pushPayload instanceof CommonPush) {
            data = (CommonPush) pushPayload;
        }
        if (data != null) {
            Logger2.INSTANCE.d(AppUtils.unscramble("CnNioemhcIosatPfnonuniomtitt"), AppUtils.unscramble("ps somcreFc") + pushPayload);
            bundle.putString(AppUtils.unscramble("e_gdirieka_xalvnenatpte"), data.getExtra());
        }
        return bundle;
    }

    @Override
    public boolean canHandle(Intent intent, NimMessageInfo2 nimMessageInfo) {
        if (nimMessageInfo.getType() != MessageType.COMMON_PUSH) {
            return false;
        }
        // The key for this extra is the value returned by KeyLogger.logKey, which also receives
        // the logger and tag, and not the result of a direct unscramble call. The value stored
        // under it is the unscrambled constant.
        intent.putExtra(KeyLogger.logKey("psesocr", Logger2.INSTANCE, AppUtils.unscramble("CnNioemhcIosatPfnonuniomtitt"), "e_fiyrioeotxittpanac_tn"), AppUtils.unscramble("cnh_msuoopm"));
        PushPayload payload = nimMessageInfo.getPayload();
        CommonPush commonPush = payload instanceof CommonPush ? (CommonPush) payload : null;
        if (commonPush != null) {
            intent.putExtra(AppUtils.unscramble("e_gdirieka_xalvnenatpte"), commonPush.getExtra());
        }
        return true;
    }
}
