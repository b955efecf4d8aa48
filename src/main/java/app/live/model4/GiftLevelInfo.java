/*
 * Gson-filled record for one level: its number, whether it can be used, its emoji list and an
 * etype value, all read through getters.
 */
package app.live.model4;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Data class holding the emoji list of one level.
 */
public final class GiftLevelInfo {
    @SerializedName("level")
    private int level;

    @SerializedName("can_use")
    private boolean canUse;

    /**
     * Nothing here initialises this field, so it stays null when the JSON has no list key.
     */
    @SerializedName("list")
    private List<EmojiItem> list;

    @SerializedName("etype")
    private int etype;

    public final int getLevel() { return level; }
    public final int getEtype() { return etype; }
    public final List<EmojiItem> getList() { return list; }
    public final boolean getCanUse() { return canUse; }
}
