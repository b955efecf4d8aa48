/*
 * Immutable map key that pairs a PayMethod with a code string for PayOrder's override maps. equals
 * compares the option by reference and the code by value, and hashCode combines the same two
 * parts, so equal keys hash alike. Being Serializable lets the maps that hold these keys go
 * through a parcel.
 */
package com.base.paysdk.pay.model;

import java.io.Serializable;
import java.util.Objects;

public final class PayTypeKey implements Serializable {
    private final PayMethod mOption;
    private final String mCode;

    public PayTypeKey(PayMethod option, String code) {
        this.mOption = option;
        this.mCode = code;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PayTypeKey)) {
            return false;
        }
        PayTypeKey payTypeKey = (PayTypeKey) other;
        if (this.mOption != payTypeKey.mOption) {
            return false;
        }
        return Objects.equals(this.mCode, payTypeKey.mCode);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        PayMethod option = this.mOption;
        // Null parts count as 0; a key of (null, null) hashes to 0, and one with a null code
        // hashes to 31 times the option's hash.
        return ((option != null ? option.hashCode() : 0) * 31) + (this.mCode != null ? this.mCode.hashCode() : 0);
    }
}
