/*
 * Maps recommended-live pushes whose payload is SevenStringData. intercept stores field part6 in
 * the Bundle. canHandle accepts only RECOMMEND_LIVE messages, writes a constant tag, then adds
 * part7 and part6 under two keys. Any other payload class adds no payload fields.
 */
package app.intent.handler;

import android.content.Intent;
import android.os.Bundle;

import app.im.message.NimMessageInfo2;
import app.im.model.MessageType;
import app.log.KeyLogger;
import app.model4.PushPayload;
import app.model4.SevenStringData;
import app.util3.AppUtils;
import app.util3.Logger2;
import intent.IntentHandler;

public final class RecommendLiveHandler implements IntentHandler {
    @Override
    public Bundle intercept(Bundle bundle, PushPayload pushPayload) {
        // Only a SevenStringData payload contributes. Anything else, including null, returns the
        // bundle unchanged.
        SevenStringData data = null;
        if (pushPayload instanceof SevenStringData) {
            data = (SevenStringData) pushPayload;
        }
        if (data != null) {
            Logger2.INSTANCE.d(AppUtils.unscramble("RmitaIteeinediocvtnNnniLecftmoo"), AppUtils.unscramble("ps somcreFc") + pushPayload);
            // intercept copies only part6. part7 is forwarded to the Intent in canHandle but never
            // reaches the Bundle.
            bundle.putString(AppUtils.unscramble("arcdino_h"), data.part6);
        }
        return bundle;
    }

    @Override
    public boolean canHandle(Intent intent, NimMessageInfo2 nimMessageInfo) {
        if (nimMessageInfo.getType() != MessageType.RECOMMEND_LIVE) {
            return false;
        }
        // The extra key comes back from KeyLogger.logKey, which also gets the logger and tag, and
        // the unscrambled constant is stored under it.
        intent.putExtra(KeyLogger.logKey("psesocr", Logger2.INSTANCE, AppUtils.unscramble("RmitaIteeinediocvtnNnniLecftmoo"), "e_fiyrioeotxittpanac_tn"), AppUtils.unscramble("rlceve_io"));
        PushPayload payload = nimMessageInfo.getPayload();
        SevenStringData sevenStringData = payload instanceof SevenStringData ? (SevenStringData) payload : null;
        // With a RECOMMEND_LIVE type but another payload class, the Intent carries just the tag
        // and the method still returns true.
        if (sevenStringData != null) {
            intent.putExtra(AppUtils.unscramble("e__readviitlx"), sevenStringData.part7);
            intent.putExtra(AppUtils.unscramble("e__rxindv_aeliwouret"), sevenStringData.part6);
        }
        return true;
    }
}
