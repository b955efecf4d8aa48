/*
 * Immutable record of one install referrer attempt: when it was made, the attempt number, elapsed
 * seconds, a status and the optional referrer fields. It converts to and from a JSON wrapper using
 * the same keys in both directions, leaving out null optional fields on write and reading absent
 * ones back as null. The status is written as its key and matched back against BaseMessage values,
 * and three predicates classify it.
 */
package install.referrer;

import app.util3.AppUtils;

import json.JsonObjectAccess;
import json.JsonObjectWrapper;

public final class ReferrerInfo implements ReferrerResult {
    @SuppressWarnings("all")
    public final long timestamp;
    @SuppressWarnings("all")
    public final int attemptCount;
    @SuppressWarnings("all")
    public final double duration;
    @SuppressWarnings("all")
    public final BaseMessage status;
    @SuppressWarnings("all")
    public final String referrer;
    /**
     * The optional referrer fields are boxed so that null can mean not provided, and null fields
     * are skipped when serialized.
     */
    @SuppressWarnings("all")
    public final Long installBeginTimestampSeconds;
    @SuppressWarnings("all")
    public final Long installBeginTimestampServerSeconds;
    @SuppressWarnings("all")
    public final Long referrerClickTimestampSeconds;
    @SuppressWarnings("all")
    public final Long referrerClickTimestampServerSeconds;
    @SuppressWarnings("all")
    public final Boolean googlePlayInstantParam;
    @SuppressWarnings("all")
    public final String installVersion;

    public ReferrerInfo(final long timestamp, final int attemptCount, final double duration, final BaseMessage status, final String referrer, final Long installBeginTimestampSeconds, final Long installBeginTimestampServerSeconds, final Long referrerClickTimestampSeconds, final Long referrerClickTimestampServerSeconds, final Boolean googlePlayInstantParam, final String installVersion) {
        this.timestamp = timestamp;
        this.attemptCount = attemptCount;
        this.duration = duration;
        this.status = status;
        this.referrer = referrer;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
        this.installBeginTimestampServerSeconds = installBeginTimestampServerSeconds;
        this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
        this.referrerClickTimestampServerSeconds = referrerClickTimestampServerSeconds;
        this.googlePlayInstantParam = googlePlayInstantParam;
        this.installVersion = installVersion;
    }

    /**
     * Status-only result for failures. Every optional field is null, so toBundle writes just the
     * four required keys.
     */
    public static ReferrerInfo createWithStatus(final int attemptCount, final double duration, final BaseMessage status) {
        return new ReferrerInfo(System.currentTimeMillis(), attemptCount, duration, status, null, null, null, null, null, null, null);
    }

    /**
     * Missing numeric keys fall back to 0. A missing or unknown status key falls back to
     * NotGathered, so an empty input gives isGathered false.
     */
    public static ReferrerInfo fromBundle(final JsonObjectAccess input) {
        final long timestamp = input.getLong(AppUtils.unscramble("grelhmi_ielitatms_"), 0L);
        final int attemptCount = input.getInt(AppUtils.unscramble("apueomtc_nttt"), 0);
        final double duration = input.getDouble(0.0, AppUtils.unscramble("diartnuo"));
        final String statusKey = input.getString(AppUtils.unscramble("ssttua"), AppUtils.unscramble(""));
        BaseMessage status = BaseMessage.NotGathered;
        // Linear scan over the BaseMessage values; the first matching key wins and the loop stops.
        for (final BaseMessage baseMessage : BaseMessage.values()) {
            if (baseMessage.key.equals(statusKey)) {
                status = baseMessage;
                break;
            }
        }
        // Optional fields default to null, matching toBundle, which leaves null fields out.
        final String referrer = input.getString(AppUtils.unscramble("rrefrree"), null);
        final Long installBeginTimestampSeconds = input.getLong(AppUtils.unscramble("ilgiteml_atbsn_nei"), null);
        final Long installBeginTimestampServerSeconds = input.getLong(AppUtils.unscramble("ilge_n__rseveitlebmrsiant"), null);
        final Long referrerClickTimestampSeconds = input.getLong(AppUtils.unscramble("rrltf__eiecekrecmri"), null);
        final Long referrerClickTimestampServerSeconds = input.getLong(AppUtils.unscramble("rrlsreecvmr_treeiike_efcr_"), null);
        final Boolean googlePlayInstantParam = input.getBoolean(AppUtils.unscramble("geytolsg_taonp_inla"), null);
        final String installVersion = input.getString(AppUtils.unscramble("ilrn_olneatviss"), null);
        return new ReferrerInfo(timestamp, attemptCount, duration, status, referrer, installBeginTimestampSeconds, installBeginTimestampServerSeconds, referrerClickTimestampSeconds, referrerClickTimestampServerSeconds, googlePlayInstantParam, installVersion);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Always writes timestamp, attempt count, duration and status key, and writes each optional
     * key only when its field is non-null.
     */
    public final JsonObjectWrapper toBundle() {
        final JsonObjectWrapper data = JsonObjectWrapper.empty();
        data.putLong(this.timestamp, AppUtils.unscramble("grelhmi_ielitatms_"));
        data.putInt(this.attemptCount, AppUtils.unscramble("apueomtc_nttt"));
        data.putDouble(this.duration, AppUtils.unscramble("diartnuo"));
        data.putString(AppUtils.unscramble("ssttua"), this.status.key);
        if (this.referrer != null) {
            data.putString(AppUtils.unscramble("rrefrree"), this.referrer);
        }
        if (this.installBeginTimestampSeconds != null) {
            data.putLong(this.installBeginTimestampSeconds, AppUtils.unscramble("ilgiteml_atbsn_nei"));
        }
        if (this.installBeginTimestampServerSeconds != null) {
            data.putLong(this.installBeginTimestampServerSeconds, AppUtils.unscramble("ilge_n__rseveitlebmrsiant"));
        }
        if (this.referrerClickTimestampSeconds != null) {
            data.putLong(this.referrerClickTimestampSeconds, AppUtils.unscramble("rrltf__eiecekrecmri"));
        }
        if (this.referrerClickTimestampServerSeconds != null) {
            data.putLong(this.referrerClickTimestampServerSeconds, AppUtils.unscramble("rrlsreecvmr_treeiike_efcr_"));
        }
        if (this.googlePlayInstantParam != null) {
            data.putBoolean(AppUtils.unscramble("geytolsg_taonp_inla"), this.googlePlayInstantParam);
        }
        if (this.installVersion != null) {
            data.putString(AppUtils.unscramble("ilrn_olneatviss"), this.installVersion);
        }
        return data;
    }

    /**
     * Same output as toBundle without the timestamp key. fromBundle on this output would yield a
     * timestamp of 0.
     */
    public final JsonObjectWrapper toBundleWithoutTimestamp() {
        final JsonObjectWrapper data = JsonObjectWrapper.empty();
        data.putInt(this.attemptCount, AppUtils.unscramble("apueomtc_nttt"));
        data.putDouble(this.duration, AppUtils.unscramble("diartnuo"));
        data.putString(AppUtils.unscramble("ssttua"), this.status.key);
        if (this.referrer != null) {
            data.putString(AppUtils.unscramble("rrefrree"), this.referrer);
        }
        if (this.installBeginTimestampSeconds != null) {
            data.putLong(this.installBeginTimestampSeconds, AppUtils.unscramble("ilgiteml_atbsn_nei"));
        }
        if (this.installBeginTimestampServerSeconds != null) {
            data.putLong(this.installBeginTimestampServerSeconds, AppUtils.unscramble("ilge_n__rseveitlebmrsiant"));
        }
        if (this.referrerClickTimestampSeconds != null) {
            data.putLong(this.referrerClickTimestampSeconds, AppUtils.unscramble("rrltf__eiecekrecmri"));
        }
        if (this.referrerClickTimestampServerSeconds != null) {
            data.putLong(this.referrerClickTimestampServerSeconds, AppUtils.unscramble("rrlsreecvmr_treeiike_efcr_"));
        }
        if (this.googlePlayInstantParam != null) {
            data.putBoolean(AppUtils.unscramble("geytolsg_taonp_inla"), this.googlePlayInstantParam);
        }
        if (this.installVersion != null) {
            data.putString(AppUtils.unscramble("ilrn_olneatviss"), this.installVersion);
        }
        return data;
    }

    public final boolean isGathered() {
        // False only for NotGathered, which is also the status fromBundle falls back to.
        return this.status != BaseMessage.NotGathered;
    }

    public final boolean isSupported() {
        // False for FeatureNotSupported, MissingDependency and PermissionError. finish uses this
        // to decide that retrying is pointless.
        return this.status != BaseMessage.FeatureNotSupported && this.status != BaseMessage.MissingDependency && this.status != BaseMessage.PermissionError;
    }

    public final boolean isOk() {
        return this.status == BaseMessage.Ok;
    }
}
