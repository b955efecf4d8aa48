/*
 * Top-level Gson wrapper for the per-level GiftLevelInfo list, which is null when the key is
 * absent.
 */
package app.live.model4;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GiftRankResponse {
    @SerializedName("list")
    private List<GiftLevelInfo> list;

    public final List<GiftLevelInfo> getList() { return list; }
}
