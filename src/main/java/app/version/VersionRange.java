package app.version;

import static app.util3.AppUtils.unscramble;

import app.camera.dispatch.FieldAppender;

import collections.MapAppender;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Read from JSON through the serialized names. A non-empty version list overrides both bounds.
 */
public final class VersionRange {
    @SerializedName("max_verc")
    private long maxVersion;
    @SerializedName("min_verc")
    private long minVersion;
    @SerializedName("vercs")
    private final ArrayList<Long> versions = new ArrayList<>();

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(unscramble("Ttitrseo(dgneasCVarvr=eeaoD"));
        builder.append(versions);
        builder.append(unscramble(",Vdaox=Creme "));
        FieldAppender.appendLong(builder, maxVersion, ",Vdion=Creme ");
        return MapAppender.appendLongAndBuild(builder, minVersion, ')');
    }

    /**
     * Whether a version is supported by this version range.
     * @param version version.
     * @return <code>true</code> if a version is supported.
     */
    public final boolean supports(long version) {
        // With no list, a 0 bound leaves that side open. For example, min 100 and max 0 accept 100
        // and up. Both bounds at 0 accept only 0.
        if (versions.isEmpty()) {
            // if maxVersion is 0 but minVersion is not,
            // means that all versions equal to or above minVersion are supported.
            if (maxVersion == 0 && minVersion > 0) return version >= minVersion;

            // if maxVersion is not 0 but minVersion is 0,
            // means that all version equal or lower than maxVersion are supported.
            if (maxVersion > 0 && minVersion == 0) return version <= maxVersion;

            // if both maxVersion and minVersion are set,
            // it means that all version equal or above minVersion and equal or lower than maxVersion are supported.
            return version <= maxVersion && minVersion <= version;
        }

        // Exact match only; the bounds are ignored here.
        return versions.contains(version);
    }
}
