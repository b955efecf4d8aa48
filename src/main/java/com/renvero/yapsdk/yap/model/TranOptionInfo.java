package com.renvero.yapsdk.yap.model;

/**
 * A transaction option for one key (a country, a channel code or "all"); the order's maps of extra
 * transaction types and merchant id groups are keyed by it, so equal option and key mean equal keys.
 */
public final class TranOptionInfo {
    public final TranOption option;
    public final String key;

    public TranOptionInfo(TranOption option, String key) {
        this.option = option;
        this.key = key;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TranOptionInfo)) {
            return false;
        }
        TranOptionInfo other = (TranOptionInfo) obj;
        return option == other.option && (key == null ? other.key == null : key.equals(other.key));
    }

    @Override
    public int hashCode() {
        return 31 * (option == null ? 0 : option.hashCode()) + (key == null ? 0 : key.hashCode());
    }
}
