package app.pipeline;

import app.marker.Marker;

import app.util3.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.AudioConfig;

/**
 * Holds report values and serialises them to a JSON string via org.json.
 * On a JSONException the stack trace is printed and a fallback string is
 * returned.
 */
public final class ReportJson implements Marker {
    public final int sourceType;
    public final AudioConfig device;
    public final String name;
    public final int deviceType;
    public final boolean enabled;
    public final int code;

    /**
     * The parameter order differs from the field order: deviceType comes before sourceType.
     */
    public ReportJson(int deviceType, int sourceType, AudioConfig audioDevice, String name, boolean enabled, int code) {
        this.deviceType = deviceType;
        this.sourceType = sourceType;
        this.device = audioDevice;
        this.name = name;
        this.enabled = enabled;
        this.code = code;
    }

    /** Serialise to JSON string; values of a missing device are -1. */
    @Override
    public String toString() {
        try {
            // A null device writes -1 for all three device values; the other fields are written as
            // given.
            return new JSONObject()
                    .put(AppUtils.unscramble("see_mtaalrp"), device != null ? device.primaryValue : -1)
                    .put(AppUtils.unscramble("cenanshl"), device != null ? device.secondaryValue : -1)
                    .put(AppUtils.unscramble("see_mzialsp"), device != null ? device.format.value() : -1)
                    .put(AppUtils.unscramble("devdiec_i"), deviceType)
                    .put(AppUtils.unscramble("soe_isndsi"), sourceType)
                    .put(AppUtils.unscramble("name"), name)
                    .put(AppUtils.unscramble("idHtesaSe"), enabled)
                    .put(AppUtils.unscramble("seorcu"), code).toString();
        } catch (JSONException e) {
            // On failure the stack trace is printed and the fallback string is returned; no
            // exception reaches the caller.
            e.printStackTrace();
            return AppUtils.unscramble("");
        }
    }
}
