/*
 * Payment channel model that Gson can fill from JSON or that callers assemble with ChannelBuilder.
 * Channels order by ascending priority through compareTo. The drawable is transient, so Gson skips
 * it.
 */
package com.base.paysdk.pay.model;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

public class PayChannel implements Comparable<PayChannel> {
    @SerializedName("name")
    public String name;
    @SerializedName("icon")
    public String icon;
    @SerializedName("type")
    public int type;
    @SerializedName("code")
    public String code;
    @SerializedName("p_mid_group")
    public String pMidGroup;
    @SerializedName("sdk_pay_type")
    public String sdkPayType;
    @SerializedName("enable")
    public int enable;
    @SerializedName("priority")
    public int priority;
    public int level;
    public transient Drawable drawable;

    /**
     * The no-argument constructor defaults level to 2, while the int constructor below leaves
     * level at 0 for the builder to overwrite.
     */
    public PayChannel() {
        level = 2;
    }

    // Leaves every field at its default value; used by the builder.
    public PayChannel(int ignored) {
    }

    public static final class ChannelBuilder {
        public String icon;
        public int level = 2;
        public transient Drawable drawable;
        public int priority;
        public int enable;
        public final String name;
        public String code;
        public String sdkPayType;
        public String pMidGroup;
        public final int type;

        /**
         * Type and name are fixed when the builder is created; the public fields are then set
         * directly before build is called.
         */
        public ChannelBuilder(int type, String name) {
            this.type = type;
            this.name = name;
        }

        /**
         * Copies every builder field into a fresh PayChannel. The builder's own level default of 2
         * matches the no-argument constructor, so a builder with untouched fields still yields
         * level 2.
         */
        public final PayChannel build() {
            PayChannel payChannel = new PayChannel(0);
            payChannel.type = this.type;
            payChannel.name = this.name;
            payChannel.icon = this.icon;
            payChannel.level = this.level;
            payChannel.code = this.code;
            payChannel.drawable = this.drawable;
            payChannel.priority = this.priority;
            payChannel.enable = this.enable;
            payChannel.sdkPayType = this.sdkPayType;
            payChannel.pMidGroup = this.pMidGroup;
            return payChannel;
        }
    }

    @Override // java.lang.Comparable
    public final int compareTo(PayChannel payChannel) {
        // Subtraction yields ascending priority order; for example, priority 3 sorts before 7
        // because 3 - 7 is negative, and equal priorities compare as 0.
        return this.priority - payChannel.priority;
    }
}
