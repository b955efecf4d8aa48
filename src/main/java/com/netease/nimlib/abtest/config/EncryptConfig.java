/*
 * Holds an encryption setting made of an enabled flag, two integer algorithm codes and two long
 * time values. An instance can be filled by setters, by parsing a combined string in the
 * four-argument constructor, from a Parcel, or from a JSON object. The Parcel pair and the JSON
 * pair each move the same five fields in a matching order or key set, so a round trip gives an
 * object that equals the first. equals and hashCode cover all five fields. toKey renders the two
 * codes only while isValid passes.
 */
package com.netease.nimlib.abtest.config;

import dispatch.FieldAppender;

import app.imageload.GlideOptionsFactory;

import collections.MapAppender;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.packet.asymmetric.AsymmetricType;
import com.netease.nimlib.push.packet.symmetry.SymmetryType;

import com.netease.nimlib.support.TimeUtil2;

import app.util3.AppUtils;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONObject;

public class EncryptConfig implements Parcelable, Serializable {

    /**
     * Starts false; the four-argument constructor also forces it false when the code string is
     * empty or fails to parse.
     */
    private boolean enabled = false;
    private int asymmetricType = 0;  // 非对称加密算法
    private int symmetricType = 0;   // 对称加密算法
    private long timestamp = 0;
    /**
     * Compared against TimeUtil2.currentTimeMillis() in isValid; stays 0 unless set.
     */
    private long expireTime = 0;

    public EncryptConfig() {
    }

    public boolean isValid() {
        // True only when enabled is set and the clock value is strictly greater than expireTime;
        // with the default expireTime of 0, any positive clock value passes.
        return enabled && TimeUtil2.currentTimeMillis() > expireTime;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAsymmetricType(int asymmetricType) {
        this.asymmetricType = asymmetricType;
    }

    public void setSymmetricType(int symmetricType) {
        this.symmetricType = symmetricType;
    }

    public AsymmetricType getAsymmetricType() {
        // The field keeps the raw int, which is what the Parcel and JSON forms carry; the enum is
        // produced only on read.
        return AsymmetricType.value(this.asymmetricType);
    }

    public SymmetryType getSymmetricType() {
        return SymmetryType.value(this.symmetricType);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * Splits val with the separator from AppUtils.unscramble, and only when exactly two parts come
     * out does it parse them as the asymmetric and symmetric codes; any other part count leaves
     * both codes at 0 while enabled keeps the passed value.
     */
    public EncryptConfig(boolean encrypt, String val, long timestamp, long expireTime) {
        this.enabled = encrypt;
        if (!TextUtils.isEmpty(val)) {
            try {
                String[] items = val.split(AppUtils.unscramble("_"));
                if (items.length == 2) {
                    this.asymmetricType = Integer.parseInt(items[0]);
                    this.symmetricType = Integer.parseInt(items[1]);
                }
            } catch (Exception e) {
                // A non-numeric part makes Integer.parseInt throw; the error is logged and the
                // config disabled, though an asymmetric code already parsed stays set.
                LogFacade.logVerbose(AppUtils.unscramble("Ae51TtBs"), AppUtils.unscramble("AesmoTye1arsy5  BrtSrm"), e);
                this.enabled = false;
            }
        } else {
            // A null or empty val disables the config outright.
            this.enabled = false;
        }
        // Both time values are stored whatever happened to the codes.
        this.timestamp = timestamp;
        this.expireTime = expireTime;
    }

    public String toKey() {
        if (!isValid()) {
            return AppUtils.unscramble("");
        }

        // The key is asymmetricType passed to GlideOptionsFactory.appendInt with the "_" argument,
        // followed directly by symmetricType.
        StringBuilder builder = new StringBuilder();
        GlideOptionsFactory.appendInt(builder, asymmetricType, "_");
        return builder.append(symmetricType).toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here, byte, int, int, long, long, must match readFromParcel exactly or
        // every later field is misread; the boolean travels as 1 or 0.
        dest.writeByte(enabled ? (byte) 1 : (byte) 0);
        dest.writeInt(asymmetricType);
        dest.writeInt(symmetricType);
        dest.writeLong(timestamp);
        dest.writeLong(expireTime);
    }

    public void readFromParcel(Parcel source) {
        // Any nonzero byte reads back as true.
        enabled = source.readByte() != 0;
        asymmetricType = source.readInt();
        symmetricType = source.readInt();
        timestamp = source.readLong();
        expireTime = source.readLong();
    }

    public EncryptConfig(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Android rebuilds instances through this creator, which goes via the Parcel constructor;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<EncryptConfig> CREATOR = new Creator<EncryptConfig>() {
        @Override
        public EncryptConfig createFromParcel(Parcel source) {
            return new EncryptConfig(source);
        }

        @Override
        public EncryptConfig[] newArray(int size) {
            return new EncryptConfig[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public JSONObject toJson() {
        // A failure from put is logged and the partly filled object is still returned.
        JSONObject object = new JSONObject();
        try {
            object.put(AppUtils.unscramble("eeldabn"), enabled);
            object.put(AppUtils.unscramble("aeTyiscmepmryt"), asymmetricType);
            object.put(AppUtils.unscramble("stpeeymmryyT"), symmetricType);
            object.put(AppUtils.unscramble("rIvrryletatne"), timestamp);
            object.put(AppUtils.unscramble("rTrtyLeT"), expireTime);
        } catch (Throwable e) {
            LogFacade.logVerbose(AppUtils.unscramble("Ae51TtBs"), AppUtils.unscramble("Aeo rssrToBtoJ5re1 nt"), e);
        }
        return object;
    }

    public static EncryptConfig fromJson(String json) {
        // Each key is read with an opt call, so a missing key yields false or 0 rather than an
        // error; malformed or null json throws, which is logged, and the default config (disabled,
        // all numbers 0) comes back.
        EncryptConfig config = new EncryptConfig();
        try {
            JSONObject jsonObject = new JSONObject(json);
            config.setEnabled(jsonObject.optBoolean(AppUtils.unscramble("eeldabn")));
            config.setAsymmetricType(jsonObject.optInt(AppUtils.unscramble("aeTyiscmepmryt")));
            config.setSymmetricType(jsonObject.optInt(AppUtils.unscramble("stpeeymmryyT")));
            config.setTimestamp(jsonObject.optLong(AppUtils.unscramble("rIvrryletatne")));
            config.setExpireTime(jsonObject.optLong(AppUtils.unscramble("rTrtyLeT")));
        } catch (Throwable e) {
            LogFacade.logVerbose(AppUtils.unscramble("Ae51TtBs"), AppUtils.unscramble("Aerors smejB n,1oo=Jotrf r nTs5") + json, e);
        }
        return config;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EncryptConfig)) return false;
        EncryptConfig config = (EncryptConfig) obj;

        // All five fields must match, and hashCode hashes the same five, so equal configs hash
        // equally.
        if ((enabled != config.enabled) || (asymmetricType != config.asymmetricType)
                || (symmetricType != config.symmetricType) || (timestamp != config.timestamp)
                || (expireTime != config.expireTime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled, asymmetricType, symmetricType, timestamp, expireTime);
    }

    @Override
    public String toString() {
        // Each helper receives one field value plus a string argument; the last call closes the
        // text with '}' and returns the finished string.
        StringBuilder sb = new StringBuilder(AppUtils.unscramble("Ae1{tBTs5"));
        sb.append(AppUtils.unscramble("eebal=nd"));
        FieldAppender.appendBoolean(sb, enabled, ",mieyc t=rspyaeTm");
        GlideOptionsFactory.appendInt(sb, asymmetricType, ",mT tee=ymyrpsy");
        GlideOptionsFactory.appendInt(sb, symmetricType, ",re=yvertltnarI ");
        FieldAppender.appendLong(sb, timestamp, ",r=yrLT tTe");
        return MapAppender.appendLongAndBuild(sb, expireTime, '}');
    }
}
