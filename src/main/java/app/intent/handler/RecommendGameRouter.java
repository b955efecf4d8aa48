/*
 * Routes recommend-game messages and pushes. canHandle accepts only RECOMMEND_GAME messages and,
 * as a side effect, writes a fixed extra into the intent, plus the payload's part5 when the
 * payload is FiveStringData; it returns true for every message of that type. intercept copies
 * part5, part3 and part1 of a FiveStringData push into the bundle under fixed keys and returns the
 * same bundle, unchanged for other payloads.
 */
package app.intent.handler;

import static app.util3.AppUtils.unscramble;

import android.content.Intent;
import android.os.Bundle;

import app.im.message.NimMessageInfo2;
import app.im.model.MessageType;
import app.model4.FiveStringData;
import app.model4.PushPayload;
import app.util3.Logger2;

import collections.MapAppender;

import intent.IntentHandler;

public final class RecommendGameRouter implements IntentHandler {
    @Override
    public final boolean canHandle(Intent intent, NimMessageInfo2 messageInfo) {
        if (messageInfo.getType() != MessageType.RECOMMEND_GAME) {
            return false;
        }
        final Object nimMessage = messageInfo.getPayload();
        intent.putExtra(MapAppender.resolveKey("psesocr", Logger2.INSTANCE, unscramble("RmataIteeinediocmtnNnniGecftmoo"), "e_fiyrioeotxittpanac_tn"), unscramble("rgceme_ao"));
        // Other payload types get no part5 extra, but the message is still accepted.
        if (nimMessage instanceof FiveStringData) {
            FiveStringData wsEvent = (FiveStringData) nimMessage;
            intent.putExtra(unscramble("gi_dmea"), wsEvent.part5);
        }
        return true;
    }

    @Override
    public final Bundle intercept(Bundle bundle, PushPayload pushPayload) {
        final FiveStringData obj = pushPayload instanceof FiveStringData ? (FiveStringData) pushPayload : null;
        if (obj != null) {
            final Logger2 z = Logger2.INSTANCE;
            String name = unscramble("RmataIteeinediocmtnNnniGecftmoo");
            String value = MapAppender.resolveKey("psrFecsmoc", z, name, "gi_dmea");
            bundle.putString(value, obj.part5);
            bundle.putString(unscramble("gdgtmlne_toaoaicn_e"), obj.part3);
            bundle.putString(unscramble("gc_mear_lrevuo"), obj.part1);

        }

        return bundle;
    }
}
