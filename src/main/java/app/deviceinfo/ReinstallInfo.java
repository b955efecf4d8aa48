/*
 * Extends DeviceInfo with a reinstall count and a country read from the JSON keys reinstall and
 * country. Its protected constructor passes nulls and zeros to the parent, leaving the real values
 * to deserialization.
 */
package app.deviceinfo;

import com.google.gson.annotations.SerializedName;

public final class ReinstallInfo extends DeviceInfo {
    @SerializedName("reinstall")
    private int reinstallCount;

    @SerializedName("country")
    private String country;

    public final String getCountry() {
        return country;
    }

    public final int getReinstallCount() {
        return this.reinstallCount;
    }

    protected ReinstallInfo() {
        super(null, 0L, 0L, null);
    }
}
