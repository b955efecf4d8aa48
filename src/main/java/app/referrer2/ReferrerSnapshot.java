/*
 * Immutable referrer record holding a lookup timestamp, a count, an elapsed time in milliseconds
 * and a JSON extras object. fromBundle reads the same four keys that toBundle writes, and
 * toPartialBundle writes all of them except the timestamp. isValid needs a positive timestamp, and
 * isComplete also needs non-empty extras.
 */
package app.referrer2;

import app.util3.AppUtils;

import json.JsonObjectAccess;
import json.JsonObjectWrapper;

/**
 * Snapshot of referrer data with its lookup time and extra fields.
 *
 * @see ReferrerEntry for interface contract
 */
public final class ReferrerSnapshot implements ReferrerEntry {

    public final long timestamp;
    public final int count;
    public final long elapsedMillis;
    public final JsonObjectAccess extras;

    public ReferrerSnapshot(long timestamp, int count, long elapsedMillis, JsonObjectAccess extras) {
        this.timestamp = timestamp;
        this.count = count;
        this.elapsedMillis = elapsedMillis;
        this.extras = extras;
    }

    public static ReferrerSnapshot fromBundle(JsonObjectAccess payload) {
        // Missing numeric keys default to 0, so a bundle without a timestamp yields an entry that
        // isValid rejects.
        return new ReferrerSnapshot(
                payload.getLong(AppUtils.unscramble("grelhmi_ielitatms_"), 0L),
                payload.getInt(AppUtils.unscramble("isct_"), 0),
                payload.getLong(AppUtils.unscramble("alep_tusammiattc"), 0L),
                payload.getObject(AppUtils.unscramble("ilfrlrteaeerrs_n"), true)
        );
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public JsonObjectWrapper toBundle() {
        final JsonObjectWrapper x = JsonObjectWrapper.empty();
        x.putLong(timestamp, AppUtils.unscramble("grelhmi_ielitatms_"));
        x.putInt(count, AppUtils.unscramble("isct_"));
        x.putLong(elapsedMillis, AppUtils.unscramble("alep_tusammiattc"));
        x.putObject(extras, AppUtils.unscramble("ilfrlrteaeerrs_n"));
        return x;
    }

    /**
     * Serialize the snapshot without its timestamp.
     *
     * @return JSON bundle with elapsedMillis but no timestamp
     */
    @Override
    public JsonObjectWrapper toPartialBundle() {
        JsonObjectWrapper bundle = JsonObjectWrapper.empty();
        bundle.putInt(count, AppUtils.unscramble("isct_"));
        bundle.putLong(elapsedMillis, AppUtils.unscramble("alep_tusammiattc"));
        bundle.putObject(extras, AppUtils.unscramble("ilfrlrteaeerrs_n"));
        return bundle;
    }

    @Override
    public boolean isValid() {
        return timestamp > 0L;
    }

    @Override
    public boolean isComplete() {
        // For example, timestamp 1000 with two extras fields is complete, while timestamp 1000
        // with empty extras is only valid.
        return isValid() && extras.length() > 0;
    }

}
