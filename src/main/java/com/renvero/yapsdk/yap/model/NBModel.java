package com.renvero.yapsdk.yap.model;

/**
 * A bank of the net banking list as the server gives it: its name (HeaderListData), its channel
 * code, its icon url and whether it can be picked (enable 1).
 */
public class NBModel extends HeaderListData {
    public String code;
    public String icon;
    public int enable;

    public NBModel() {
    }

    /** A new entry holding the same values as other. */
    public NBModel(NBModel other) {
        super(other.name);
        this.code = other.code;
        this.icon = other.icon;
        this.enable = other.enable;
    }

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isEnable() {
        return enable == 1;
    }
}
