package com.renvero.yapsdk.yap.model;

/**
 * A wallet of the wallet list as the server gives it: the same fields as a bank of the net banking
 * list (name, channel code, icon url, enable).
 */
public class Walts extends NBModel {

    public Walts() {
    }

    /** A new entry holding the same values as other. */
    public Walts(Walts other) {
        super(other);
    }
}
