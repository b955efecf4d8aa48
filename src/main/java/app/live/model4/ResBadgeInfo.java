/*
 * Gson-mapped chat list entry with a name, a resource id, red-dot and new flags, and a btn_type
 * value that getItemType returns. Only the flags and the resource id have setters; name and button
 * type are fixed at construction or by deserialization.
 */
package app.live.model4;

import com.google.gson.annotations.SerializedName;

import adapter.ChatMessage;
import app.util3.AppUtils;

public final class ResBadgeInfo implements ChatMessage {
    @Override
    public int getItemType() {
        return buttonType;
    }

    public String getName() {
        return this.name;
    }

    public boolean isShowRedDot() {
        return this.showRedDot;
    }

    public boolean isNew() {
        return this.isNew;
    }

    public int getResId() {
        return this.resId;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setShowRedDot(boolean showRedDot) {
        this.showRedDot = showRedDot;
    }


    @SerializedName("is_new")
    private boolean isNew;
    @SerializedName("show_red_dot")
    private boolean showRedDot;

    @SerializedName("name")
    private String name;

    @SerializedName("res_id")
    private int resId;

    @SerializedName("btn_type")
    private final int buttonType;

    public ResBadgeInfo() {
        this(null, 3);

    }

    // Bit 0 of defaults selects the empty default name instead of the given one.
    public ResBadgeInfo(String s, int defaults) {
        // Only bit 0 is tested: defaults 2 keeps s, while 1 and 3 behave alike.
        String name = (defaults & 1) != 0 ? AppUtils.unscramble("") : s;
        this.name = name;
        // Constructed objects start with button type 0, and getItemType returns this value.
        buttonType = 0;
    }
}
