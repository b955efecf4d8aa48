/*
 * Immutable values for one session event: its type, a RequestMethod, several millisecond values, a
 * first-session flag and a count. buildPayload writes all eight into a new JSON object under fixed
 * keys. The two non-numeric fields are written as the enum's value or key string.
 */
package app.payload;

import app.util3.AppUtils;

import json.JsonObjectWrapper;

public final class SessionSnapshot {
    public final EventType session;
    public final long beginMillis;
    public final RequestMethod credentials;
    public final long endMillis;
    public final long uptimeMillis;
    public final boolean isFirst;
    public final long totalMillis;
    public final int sessionCount;

    /**
     * Argument order differs from field order: the RequestMethod comes second, before the four
     * long values.
     */
    public SessionSnapshot(EventType session, RequestMethod credentials, long beginMillis, long endMillis, long uptimeMillis, long totalMillis, boolean isFirst, int sessionCount) {
        this.session = session;
        this.credentials = credentials;
        this.beginMillis = beginMillis;
        this.endMillis = endMillis;
        this.uptimeMillis = uptimeMillis;
        this.totalMillis = totalMillis;
        this.isFirst = isFirst;
        this.sessionCount = sessionCount;
    }

    public final JsonObjectWrapper buildPayload() {
        JsonObjectWrapper payload = JsonObjectWrapper.empty();

        String sessionValue = session.getValue();
        payload.putString(AppUtils.unscramble("papoe_lydyat"), sessionValue);

        String credentialsKey = credentials.key;
        payload.putString(AppUtils.unscramble("patymaeodol_hd"), credentialsKey);

        String beginKey = AppUtils.unscramble("cittmsorein_ltiraltai_esm_");
        // putLong and putInt take the value before the key, unlike putString and putBoolean.
        payload.putLong(beginMillis, beginKey);

        String endKey = AppUtils.unscramble("citcrntt_ot_onrauase");
        payload.putLong(endMillis, endKey);

        String uptimeKey = AppUtils.unscramble("ciiirn_s_ltmoiemlate");
        payload.putLong(uptimeMillis, uptimeKey);

        String totalKey = AppUtils.unscramble("uelilmsimit_p");
        payload.putLong(totalMillis, totalKey);

        payload.putBoolean(AppUtils.unscramble("s_veectaaitt"), isFirst);

        String countKey = AppUtils.unscramble("s_vutinaceotatc_te");
        payload.putInt(sessionCount, countKey);

        return payload;
    }
}
