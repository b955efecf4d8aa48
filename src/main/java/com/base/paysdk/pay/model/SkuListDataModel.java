/*
 * Holds tagged SkuInfo entries, a string map and a list of PayInfo values, and moves them through
 * Android parcels. Each SkuInfo and PayInfo is encoded to bytes with its ADAPTER. writeToParcel
 * emits three count-prefixed sections in a fixed order (entries, map, pay infos), and the Parcel
 * constructor reads them back in that order before assigning the final fields. The creator wraps
 * the constructor because decoding can throw IOException.
 */
package com.base.paysdk.pay.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.paysdk.pay.util.GroupMemberInfo;
import com.normetra.lib.pbspay.PayInfo;
import com.normetra.lib.pbspay.SkuInfo;

import app.identity.Logger;

import app.util3.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SkuListDataModel implements Parcelable {
    /**
     * Creator instance that the framework uses to read SkuListDataModel from a parcel.
     */
    public static final SkuListCreator CREATOR = new SkuListCreator();
    private static SkuBase skuCacheMMkv;
    private static final Logger.LogTag TAG = new Logger.LogTag(AppUtils.unscramble("SsaltoLMietaduDk"));
    /**
     * Filled as a LinkedHashMap when read from a parcel, so entries keep the order in which they
     * were written.
     */
    private final Map<String, String> ext;
    private final List<SkuEntry> list;
    private final List<PayInfo> payInfos;

    public static final class SkuListCreator implements Parcelable.Creator<SkuListDataModel> {
        @Override // android.os.Parcelable.Creator
        public SkuListDataModel createFromParcel(Parcel parcel) {
            // Parcelable.Creator cannot declare the IOException thrown by the constructor, so any
            // throwable is passed to sneakyThrow and rethrown unchanged.
            try {
                return new SkuListDataModel(parcel);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override // android.os.Parcelable.Creator
        public SkuListDataModel[] newArray(int size) {
            return new SkuListDataModel[size];
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // For each entry the parcel gets the byte length, then the byte array, then the tag.
        // writeByteArray adds its own length as well, and readByteArray on the reading side needs
        // the two lengths to agree.
        parcel.writeInt(this.list.size());
        for (SkuEntry skuEntry : this.list) {
            byte[] encoded = SkuInfo.ADAPTER.encode(skuEntry.sku);
            parcel.writeInt(encoded.length);
            parcel.writeByteArray(encoded);
            parcel.writeString(skuEntry.tag);
        }
        // Map entries are written as a count followed by alternating keys and values.
        parcel.writeInt(this.ext.size());
        for (Map.Entry<String, String> entry : this.ext.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
        // Pay infos use the same length-plus-bytes layout as the SKUs, but with no tag.
        parcel.writeInt(this.payInfos.size());
        for (PayInfo payInfo : this.payInfos) {
            byte[] encodedPayInfo = PayInfo.ADAPTER.encode(payInfo);
            parcel.writeInt(encodedPayInfo.length);
            parcel.writeByteArray(encodedPayInfo);
        }
    }

    /**
     * Reads the three sections in write order into local collections, and only then assigns the
     * final fields. A decode failure throws before any field is set.
     */
    public SkuListDataModel(Parcel parcel) throws IOException {
        ArrayList arrayList = new ArrayList();
        int skuCount = parcel.readInt();
        for (int i = 0; i < skuCount; i++) {
            // The buffer is sized from the explicit length int, which must match the length stored
            // by writeByteArray.
            byte[] skuBytes = new byte[parcel.readInt()];
            parcel.readByteArray(skuBytes);
            String tag = parcel.readString();
            arrayList.add(new SkuEntry(SkuInfo.ADAPTER.decode(skuBytes), tag));
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int extCount = parcel.readInt();
        for (int i = 0; i < extCount; i++) {
            String key = parcel.readString();
            String value = parcel.readString();
            // Pairs with a null key or a null value are skipped, so the map can end up smaller
            // than the count that was written.
            if (key != null && value != null) {
                linkedHashMap.put(key, value);
            }
        }
        ArrayList payInfoList = new ArrayList();
        int payInfoCount = parcel.readInt();
        for (int i = 0; i < payInfoCount; i++) {
            byte[] payInfoBytes = new byte[parcel.readInt()];
            parcel.readByteArray(payInfoBytes);
            payInfoList.add(PayInfo.ADAPTER.decode(payInfoBytes));
        }
        this.list = arrayList;
        this.ext = linkedHashMap;
        this.payInfos = payInfoList;
    }

    public static final class SkuBase extends GroupMemberInfo {
    }
}
