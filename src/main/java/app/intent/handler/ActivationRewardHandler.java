/*
 * Turns an IM message of the activation-reward type into extras on a launch Intent, as one
 * IntentHandler among several. intercept hands push bundles back unchanged. canHandle declines any
 * other message type; otherwise it logs, then copies the message's Source value and a constant
 * into the Intent.
 */
package app.intent.handler;

import android.content.Intent;
import android.os.Bundle;

import app.im.message.NimMessageInfo2;
import app.im.model.Source;
import app.im.model.MessageType;
import app.model4.PushPayload;
import app.util3.AppUtils;
import app.util3.Logger2;
import intent.IntentHandler;

public final class ActivationRewardHandler implements IntentHandler {
    @Override
    public Bundle intercept(Bundle bundle, PushPayload pushPayload) {
        // No payload fields are added for this handler, so the caller gets the same Bundle object
        // back.
        return bundle;
    }

    @Override
    public boolean canHandle(Intent intent, NimMessageInfo2 nimMessageInfo) {
        if (nimMessageInfo.getType() != MessageType.ACTIVATION_REWARD) {
            return false;
        }
        Logger2.INSTANCE.d(AppUtils.unscramble("AaRdfittorintiNaetooiaIncvtwcneint"), AppUtils.unscramble("psesocr"));
        Source source = nimMessageInfo.getSource();
        // Without a Source neither extra is written, but the method still returns true, so the
        // handler claims the message either way.
        if (source != null) {
            intent.putExtra(AppUtils.unscramble("e_edt_rtaigrutax"), source.value);
            intent.putExtra(AppUtils.unscramble("e_fiyrioeotxittpanac_tn"), AppUtils.unscramble("aa_rvrcodniawtiet"));
        }
        return true;
    }
}
