/*
 * Gson model for a device identity response that maps the JSON keys did, gen_time, abslot and
 * install_time onto private fields read through final getters. The constructor takes installTime
 * before abSlot, unlike the field order, so positional callers must follow the parameter order.
 */
package app.deviceinfo;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    @SerializedName("did")
    private String deviceId;

    @SerializedName("gen_time")
    private long genTime;

    @SerializedName("abslot")
    private String abSlot;

    @SerializedName("install_time")
    private long installTime;

    public DeviceInfo(String deviceId, long genTime, long installTime, String abSlot) {
        this.deviceId = deviceId;
        this.genTime = genTime;
        this.abSlot = abSlot;
        this.installTime = installTime;
    }

    public final long getInstallTime() {
        return installTime;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final long getGenTime() {
        return genTime;
    }

    public final String getAbSlot() {
        return abSlot;
    }
}
