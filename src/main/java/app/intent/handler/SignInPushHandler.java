/*
 * Handles sign-in messages. canHandle accepts only SIGN_IN types, stores the message's Source
 * value under one extra, and stores a constant under a second extra. intercept passes the Bundle
 * through unchanged.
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

public final class SignInPushHandler implements IntentHandler {
    @Override
    public Bundle intercept(Bundle bundle, PushPayload pushPayload) {
        return bundle;
    }

    @Override
    public boolean canHandle(Intent intent, NimMessageInfo2 nimMessageInfo) {
        if (nimMessageInfo.getType() != MessageType.SIGN_IN) {
            return false;
        }
        // The first extra's key comes from KeyLogger.logKey, which also receives the logger and
        // tag.
        String key = KeyLogger.logKey("psesocr", Logger2.INSTANCE, AppUtils.unscramble("SnfitgtteIcnNoianIiinton"), "e_edt_rtaigrutax");
        Source source = nimMessageInfo.getSource();
        String value = source != null ? source.value : null;
        // A missing Source or a null value falls back to the unscrambled constant, so this extra
        // is written on every accepted message.
        if (value == null) {
            value = AppUtils.unscramble("");
        }
        intent.putExtra(key, value);
        intent.putExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn"), AppUtils.unscramble("c_ohncienkc_iet"));
        return true;
    }
}
