package com.renvero.yapsdk.yap.model;

/**
 * The kind of a transaction: card, net banking, wallet, IPU, a simple transfer or a web transaction
 * (WebTranChannel). PaymentUtils stores one
 * through PrefsHelper as its name, and get reads it back; NULL stands for none.
 */
public enum TranOption {
    NULL, CARD, NB, WALTS, IPU, SimpleTran, WebTran;

    /** The name that an option is stored under. */
    public String getName() {
        return name();
    }

    /** The option stored under this name, or NULL for a missing or unknown name. */
    public static TranOption get(String name) {
        if (name != null) {
            for (TranOption option : values()) {
                if (option.name().equals(name)) {
                    return option;
                }
            }
        }
        return NULL;
    }

    public static boolean isWalts(TranOption option) {
        return option == WALTS;
    }

    public static boolean isNB(TranOption option) {
        return option == NB;
    }
}
