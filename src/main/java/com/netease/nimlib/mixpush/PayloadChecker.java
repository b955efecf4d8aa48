/*
 * Recognises a push payload map: it qualifies only when the key unscramble("nmi") maps to the
 * string unscramble("1").
 */
package com.netease.nimlib.mixpush;

import java.util.Map;

import static app.util3.AppUtils.unscramble;

public class PayloadChecker {

    public static boolean isPushPayload(Map<String, String> payload){
        if (payload == null){
            return false;
        }

        String value = payload.get(unscramble("nmi"));
        return unscramble("1").equals(value);
    }

}
