package com.renvero.yapsdk.yap.model;

import android.graphics.drawable.Drawable;

/**
 * One row of the payment method list as the config response gives it: its view type, the text shown
 * (data), the channel code, whether it is enabled (1), its sort priority, its icon (a drawable or a
 * url) the transaction type of the SDK that handles it
 * and its merchant id group. The natural order is ascending priority, as its twin
 * com.base.paysdk.pay.model.PayChannel has it.
 */
public class NativeListData implements Comparable<NativeListData> {
    public int viewType;
    public String data;
    public String code;
    public int enable;
    public int priority;
    public String iconUri;
    public transient Drawable iconDrawable;
    public String sdkTranType;
    public String pMidGroup;

    public boolean isEnable() {
        return enable == 1;
    }

    @Override
    public int compareTo(NativeListData other) {
        return Integer.compare(priority, other.priority);
    }

    /** A new row holding the same values as item. */
    public static NativeListData copy(NativeListData item) {
        NativeListData copy = new NativeListData();
        copy.viewType = item.viewType;
        copy.data = item.data;
        copy.code = item.code;
        copy.enable = item.enable;
        copy.priority = item.priority;
        copy.iconUri = item.iconUri;
        copy.iconDrawable = item.iconDrawable;
        copy.sdkTranType = item.sdkTranType;
        copy.pMidGroup = item.pMidGroup;
        return copy;
    }

    public static final class Builder {
        private final NativeListData item = new NativeListData();

        public Builder(int viewType, String data) {
            item.viewType = viewType;
            item.data = data;
        }

        public Builder code(String code) {
            item.code = code;
            return this;
        }

        public Builder enable(int enable) {
            item.enable = enable;
            return this;
        }

        public Builder icon(Drawable icon) {
            item.iconDrawable = icon;
            return this;
        }

        /** The icon's url, as a saved row keeps it. */
        public Builder icon(String iconUri) {
            item.iconUri = iconUri;
            return this;
        }

        public Builder priority(int priority) {
            item.priority = priority;
            return this;
        }

        public NativeListData build() {
            return item;
        }
    }
}
