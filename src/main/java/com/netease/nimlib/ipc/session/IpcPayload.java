/*
 * Carries an id, an on/off flag and a text body between processes, either as an Android Parcel or
 * through Java serialization; the flag is stored as one byte.
 */
package com.netease.nimlib.ipc.session;

import android.os.Parcel;
import android.os.Parcelable;

import app.imageload.GlideOptionsFactory;
import unnamed.ExtractorHelper;
import app.util3.AppUtils;

import java.io.Serializable;

/**
 * 用于进程间传递数据的类
 */

public class IpcPayload implements Parcelable, Serializable {
    private int id;
    private byte enabled;
    private String text;

    public IpcPayload(int id, boolean enabled, String body) {
        this.id = id;
        // The flag is kept as 1 or 0 so it can be written with writeByte.
        this.enabled = enabled ? (byte)1 : (byte)0;
        this.text = body;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("MstseueTxayhuPhti=Spp{"));
        GlideOptionsFactory.appendIntAndText(sb, id, ",Pds=sahue h");
        GlideOptionsFactory.appendIntAndText(sb, enabled, ",tc'DIaes=ivdle ");
        return ExtractorHelper.appendAll(sb, text, "'}");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, flag byte, text. It must match the read order in the Parcel
        // constructor, or each field would be read from the wrong position.
        dest.writeInt(id);
        dest.writeByte(enabled);
        dest.writeString(text);
    }

    public static final Creator<IpcPayload> CREATOR = new Creator<IpcPayload>() {
        @Override
        public IpcPayload createFromParcel(Parcel source) {
            IpcPayload payload = new IpcPayload(source);
            return payload;
        }

        @Override
        public IpcPayload[] newArray(int size) {
            return new IpcPayload[size];
        }
    };

    public IpcPayload(Parcel source) {
        this.id = source.readInt();
        // Any byte other than 1 read here makes isEnabled return false.
        this.enabled = source.readByte();
        this.text = source.readString();
    }

    public int getId() {
        return id;
    }

    public boolean isEnabled(){
        return enabled == (byte)1;
    }

    public String getText() {
        return text;
    }
}
