/*
 * Holds one install-referrer gathering result: an attempt count, a metric, a status, the referrer
 * string and two optional times, plus when it was captured. A result is built either fresh through
 * create or from saved JSON through fromStorage. toStorage writes the same keys that fromStorage
 * reads, so a saved record reads back unchanged. The three status checks classify the result by
 * its BaseMessage.
 */
package job.referrer;

import install.referrer.BaseMessage;
import app.util3.AppUtils;

import json.JsonObjectAccess;
import json.JsonObjectWrapper;

public final class ReferrerData implements ReferrerResult {
    public final int count;
    public final String referrer;
    public final BaseMessage status;
    public final long timestamp;
    public final double metric;
    /**
     * Null when unknown; toStorage then leaves its key out, and fromStorage reads a missing key
     * back as null.
     */
    public final Long installBeginTime;
    public final Long clickTime;

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    public ReferrerData(long timestamp, int count, double metric, BaseMessage status, String referrer, Long installBeginTime, Long clickTime) {
        this.timestamp = timestamp;
        this.count = count;
        this.metric = metric;
        this.status = status;
        this.referrer = referrer;
        this.installBeginTime = installBeginTime;
        this.clickTime = clickTime;
    }

    public static ReferrerData create(int count, double metric, BaseMessage gatherStatus) {
        // Stamps the current wall-clock time and leaves the referrer and both times null, as
        // runStep does for timed-out and failed attempts.
        return new ReferrerData(System.currentTimeMillis(), count, metric, gatherStatus, null, (Long) null, (Long) null);
    }

    public static ReferrerData fromStorage(JsonObjectAccess jsonObjectAccess) {
        // A missing numeric key falls back to zero, so an empty object yields timestamp 0, count 0
        // and metric 0.0.
        long timestamp = jsonObjectAccess.getLong(AppUtils.unscramble("grelhmi_ielitatms_"), 0L);
        int count = jsonObjectAccess.getInt(AppUtils.unscramble("apueomtc_nttt"), 0);

        // getDouble takes the default first and the key second, unlike getLong and getInt above.
        double metric = jsonObjectAccess.getDouble(0.0, AppUtils.unscramble("diartnuo"));
        String statusKey = jsonObjectAccess.getString(AppUtils.unscramble("ssttua"), AppUtils.unscramble(""));
        // A status key that matches no BaseMessage, including an absent one, leaves NotGathered,
        // so isGathered reports false for that record.
        BaseMessage status = BaseMessage.NotGathered;

        for (BaseMessage item : BaseMessage.values()) {
            if (item.key.equals(statusKey)) {
                status = item;
                break;
            }
        }

        String referrer = jsonObjectAccess.getString(AppUtils.unscramble("rrefrree"), null);
        Long bt = jsonObjectAccess.getLong(AppUtils.unscramble("ilgiteml_atbsn_nei"), null);
        Long cl = jsonObjectAccess.getLong(AppUtils.unscramble("rrltf__eiecekrecmri"), null);
        return new ReferrerData(timestamp, count, metric, status, referrer, bt, cl);
    }

    @Override
    public JsonObjectWrapper toStorage() {
        JsonObjectWrapper json = JsonObjectWrapper.empty();
        json.putLong(timestamp, AppUtils.unscramble("grelhmi_ielitatms_"));
        json.putInt(count, AppUtils.unscramble("apueomtc_nttt"));
        json.putDouble(metric, AppUtils.unscramble("diartnuo"));
        // putString takes the key first and the value second, the reverse of the numeric put
        // methods.
        json.putString(AppUtils.unscramble("ssttua"), status.key);

        if (referrer != null) {
            json.putString(AppUtils.unscramble("rrefrree"), referrer);
        }

        if (installBeginTime != null) {
            json.putLong(installBeginTime, AppUtils.unscramble("ilgiteml_atbsn_nei"));
        }

        if (clickTime != null) {
            json.putLong(clickTime, AppUtils.unscramble("rrltf__eiecekrecmri"));
        }

        return json;
    }

    @Override
    public JsonObjectWrapper toStorageWithoutTimestamp() {
        // Uses the same keys and null handling as toStorage but has no timestamp key, so
        // fromStorage would read this object with timestamp 0.
        JsonObjectWrapper json = JsonObjectWrapper.empty();
        json.putInt(count, AppUtils.unscramble("apueomtc_nttt"));
        json.putDouble(metric, AppUtils.unscramble("diartnuo"));
        json.putString(AppUtils.unscramble("ssttua"), status.key);

        if (referrer != null) {
            json.putString(AppUtils.unscramble("rrefrree"), referrer);
        }

        if (installBeginTime != null) {
            json.putLong(installBeginTime, AppUtils.unscramble("ilgiteml_atbsn_nei"));
        }

        if (clickTime != null) {
            json.putLong(clickTime, AppUtils.unscramble("rrltf__eiecekrecmri"));
        }

        return json;
    }

    @Override
    public boolean isGathered() {
        // Any status other than NotGathered counts, including TimedOut and MissingDependency.
        return status != BaseMessage.NotGathered;
    }

    @Override
    public boolean isSupported() {
        // MissingDependency is what runStep records when the client cannot be built or connected,
        // so that case reads as unsupported.
        return status != BaseMessage.FeatureNotSupported && status != BaseMessage.MissingDependency;
    }

    @Override
    public boolean isOk() {
        // NoData counts as success alongside Ok; TimedOut does not.
        return status == BaseMessage.Ok || status == BaseMessage.NoData;
    }


}
