/*
 * Quick-pay settings that Gson fills from JSON and that travel between Android components as a
 * Parcelable. The parcel layout is one int followed by two strings and a string list.
 * writeToParcel and the Parcel constructor must keep that same order, because the values are read
 * back by position and not by name.
 */
package com.base.paysdk.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickConfig implements Parcelable {
    /**
     * Typed creator, so the framework gets QuickConfig instances and arrays directly, with no raw
     * casts.
     */
    public static final Parcelable.Creator<QuickConfig> CREATOR = new Parcelable.Creator<QuickConfig>() {
        @Override // android.os.Parcelable.Creator
        public QuickConfig createFromParcel(Parcel parcel) {
            return new QuickConfig(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public QuickConfig[] newArray(int size) {
            return new QuickConfig[size];
        }
    };
    @SerializedName("enable")
    private int enable;
    @SerializedName("quick_pay_channel")
    private String quickPayChannel;
    @SerializedName("quick_pay_channel_detail")
    private String quickPayChannelDetail;
    @SerializedName("recommend_upi_list")
    private List<String> recommendUpiList;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public final int getEnable() {
        return this.enable;
    }

    public final List<String> getRecommendUpiList() {
        return this.recommendUpiList;
    }

    public final String getQuickPayChannel() {
        return this.quickPayChannel;
    }

    public final String getQuickPayChannelDetail() {
        return this.quickPayChannelDetail;
    }

    public QuickConfig(Parcel parcel) {
        this.enable = parcel.readInt();
        this.quickPayChannel = parcel.readString();
        this.quickPayChannelDetail = parcel.readString();
        // A list written as null comes back as null rather than as an empty list, so callers of
        // getRecommendUpiList must handle null.
        this.recommendUpiList = parcel.createStringArrayList();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.enable);
        parcel.writeString(this.quickPayChannel);
        parcel.writeString(this.quickPayChannelDetail);
        parcel.writeStringList(this.recommendUpiList);
    }
}
