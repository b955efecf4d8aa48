/*
 * Immutable record of one referrer attempt: its status, attempt count and elapsed seconds, plus
 * the referrer string and two timestamps when they were read. toBundle and fromBundle write and
 * read the same keys, with null optional fields left out, and toBundleLite drops the record time.
 * The status predicates drive the retry decision in ReferrerJob.reportStatus and the canRun check.
 */
package app.referrer3;

import app.util3.AppUtils;

import json.JsonObjectAccess;
import json.JsonObjectWrapper;

/**
 * Immutable snapshot of the Huawei Referrer gathering outcome.
 */
public final class ReferrerState implements ReferrerData {
    public final long timestamp;
    public final int retryCount;
    /**
     * Despite the name, this is filled from TimeUtils.elapsedSeconds of the job start, so it holds
     * elapsed time rather than a configured limit.
     */
    public final double timeoutSeconds;
    public final BaseMessage status;
    public final String referrer;
    /**
     * Boxed so that absence is null; states built by ofStatus leave these two and referrer null.
     */
    public final Long installBeginSeconds;
    public final Long referrerClickSeconds;

    public ReferrerState(long timestamp, int retryCount, double timeoutSeconds, BaseMessage status, String referrer, Long installBeginSeconds, Long referrerClickSeconds) {
        this.timestamp = timestamp;
        this.retryCount = retryCount;
        this.timeoutSeconds = timeoutSeconds;
        this.status = status;
        this.referrer = referrer;
        this.installBeginSeconds = installBeginSeconds;
        this.referrerClickSeconds = referrerClickSeconds;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public JsonObjectWrapper toBundle() {
        JsonObjectWrapper bundle = JsonObjectWrapper.empty();
        bundle.putLong(this.timestamp, AppUtils.unscramble("grelhmi_ielitatms_"));
        bundle.putInt(this.retryCount, AppUtils.unscramble("apueomtc_nttt"));
        bundle.putDouble(this.timeoutSeconds, AppUtils.unscramble("diartnuo"));
        // Stores status.key, and fromBundle matches against the same key.
        bundle.putString(AppUtils.unscramble("ssttua"), this.status.key);
        if (this.referrer != null) {
            bundle.putString(AppUtils.unscramble("rrefrree"), this.referrer);
        }
        if (this.installBeginSeconds != null) {
            bundle.putLong(this.installBeginSeconds, AppUtils.unscramble("ilgiteml_atbsn_nei"));
        }
        if (this.referrerClickSeconds != null) {
            bundle.putLong(this.referrerClickSeconds, AppUtils.unscramble("rrltf__eiecekrecmri"));
        }
        return bundle;
    }

    @Override
    public JsonObjectWrapper toBundleLite() {
        JsonObjectWrapper bundle = JsonObjectWrapper.empty();
        bundle.putInt(this.retryCount, AppUtils.unscramble("apueomtc_nttt"));
        bundle.putDouble(this.timeoutSeconds, AppUtils.unscramble("diartnuo"));
        bundle.putString(AppUtils.unscramble("ssttua"), this.status.key);
        if (this.referrer != null) {
            bundle.putString(AppUtils.unscramble("rrefrree"), this.referrer);
        }
        if (this.installBeginSeconds != null) {
            bundle.putLong(this.installBeginSeconds, AppUtils.unscramble("ilgiteml_atbsn_nei"));
        }
        if (this.referrerClickSeconds != null) {
            bundle.putLong(this.referrerClickSeconds, AppUtils.unscramble("rrltf__eiecekrecmri"));
        }
        return bundle;
    }

    @Override
    public boolean isGathered() {
        // Only NotGathered counts as not gathered; failures such as TimedOut still count as
        // gathered.
        return this.status != BaseMessage.NotGathered;
    }

    @Override
    public boolean isSupported() {
        // ReferrerJob.reportStatus treats these two statuses as final and skips retries for them.
        return this.status != BaseMessage.FeatureNotSupported && this.status != BaseMessage.MissingDependency;
    }

    @Override
    public boolean isOk() {
        // NoData counts as ok even though it carries no referrer.
        return this.status == BaseMessage.Ok || this.status == BaseMessage.NoData;
    }

    public static ReferrerState ofStatus(int retryCount, double timeoutSeconds, BaseMessage status) {
        // Uses the current clock for timestamp and leaves every optional field null.
        return new ReferrerState(System.currentTimeMillis(), retryCount, timeoutSeconds, status, null, null, null);
    }

    public static ReferrerState fromBundle(JsonObjectAccess bundle) {
        long timestamp = bundle.getLong(AppUtils.unscramble("grelhmi_ielitatms_"), Long.valueOf(0L));
        int retryCount = bundle.getInt(AppUtils.unscramble("apueomtc_nttt"), Integer.valueOf(0));
        double timeoutSeconds = bundle.getDouble(0.0d, AppUtils.unscramble("diartnuo"));
        // A stored key that matches no BaseMessage key leaves the status as NotGathered.
        BaseMessage status = BaseMessage.NotGathered;
        String statusKey = bundle.getString(AppUtils.unscramble("ssttua"), AppUtils.unscramble(""));
        for (BaseMessage t : BaseMessage.values()) {
            if (t.key.equals(statusKey)) {
                status = t;
                break;
            }
        }
        String referrer = bundle.getString(AppUtils.unscramble("rrefrree"), null);
        // Optional values that are absent come back as null, matching what toBundle left out.
        Long installBeginSeconds = bundle.getLong(AppUtils.unscramble("ilgiteml_atbsn_nei"), null);
        Long referrerClickSeconds = bundle.getLong(AppUtils.unscramble("rrltf__eiecekrecmri"), null);
        return new ReferrerState(timestamp, retryCount, timeoutSeconds, status, referrer, installBeginSeconds, referrerClickSeconds);
    }
}
