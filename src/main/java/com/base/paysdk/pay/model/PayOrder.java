/*
 * Payment order model that Gson maps from JSON keys and Android carries between components as a
 * Parcelable. Besides its plain fields, it keeps three extension maps: free-form extra values, and
 * per-method overrides of payType and pMidGroup keyed by PayTypeKey. resolvePayType and
 * resolvePMidGroup read those overrides with a fallback chain that ends at the plain field.
 * writeToParcel and the Parcel constructor share one field order, with the maps written last as
 * Serializable objects.
 */
package com.base.paysdk.pay.model;

import output.StringFieldPrinter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.util3.AppUtils;

import pay.flow2.PayHelper;

import app.text.StringFieldAppender;

import java.util.HashMap;

public class PayOrder implements Parcelable {
    /**
     * Creator the framework calls to rebuild a PayOrder from a parcel; it is declared raw, so
     * newArray returns PayOrder arrays typed as Object arrays.
     */
    public static final Parcelable.Creator<PayOrder> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new PayOrder(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new PayOrder[i];
        }
    };
    @SerializedName("callback_url")
    private String callbackUrl;
    @SerializedName("channel_id")
    private String channelId;
    @SerializedName("checksum")
    private String checksum;
    @SerializedName("country")
    private String country;
    @SerializedName("email")
    private String email;
    @SerializedName("m_order_id")
    private String mOrderId;
    /**
     * Extra values looked up by string key; putExtValue only stores Strings, though the map is
     * typed to hold any Object.
     */
    private HashMap<String, Object> mExtMap;
    /**
     * Overrides of payType, one per PayMethod and code pair; resolvePayType reads them before
     * falling back to payType.
     */
    private HashMap<PayTypeKey, String> mExtPayType;
    /**
     * Overrides of pMidGroup keyed the same way; resolvePMidGroup reads them before falling back
     * to pMidGroup.
     */
    private HashMap<PayTypeKey, String> mExtPMidGroup;
    @SerializedName("mid")
    private String mid;
    @SerializedName("order_name")
    private String orderName;
    @SerializedName("p_mid_group")
    private String pMidGroup;
    @SerializedName("pay_amount")
    private String payAmount;
    @SerializedName("pay_channel")
    private String payChannel;
    @SerializedName("pay_type")
    private String payType;
    @SerializedName("phone_number")
    private String phoneNumber;
    /**
     * Has no setter here; it only changes when the order is read back from a parcel, and a new
     * order starts with false.
     */
    private boolean isRealPhone;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("return_url")
    private String returnUrl;
    @SerializedName("sku_type")
    private String skuType;
    @SerializedName("unit")
    private String unit;
    @SerializedName("uid")
    private String uid;
    @SerializedName("user_name")
    private String userName;
    /**
     * Still written to and read from the parcel, so its position in the parcel order must be kept
     * even though it is deprecated.
     */
    @Deprecated
    @SerializedName("client_type")
    private String clientType;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public PayOrder() {
        int i = PayHelper.DEFAULT_CODE;
        // Country starts at a default code from AppUtils.unscramble; a JSON value or the parcel
        // value can replace it.
        this.country = AppUtils.unscramble("in");
        // All three maps start empty, so the put and get helpers work on a newly built order
        // without any setup.
        this.mExtMap = new HashMap<>();
        this.mExtPayType = new HashMap<>();
        this.mExtPMidGroup = new HashMap<>();
    }

    public final String getChecksum() {
        return this.checksum;
    }

    public final void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public final String getUnit() {
        return this.unit;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final String getOrderId() {
        return this.mOrderId;
    }

    public final void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    @Deprecated
    public final void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public final String getClientType() {
        return this.clientType;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final String getOrderName() {
        return this.orderName;
    }

    public final void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final String getSkuType() {
        return this.skuType;
    }

    public final void setSkuType(String skuType) {
        this.skuType = skuType;
    }

    public final String getPayAmount() {
        return this.payAmount;
    }

    public final void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final String getCallbackUrl() {
        return this.callbackUrl;
    }

    public final void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public final String getReturnUrl() {
        return this.returnUrl;
    }

    public final void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public final String getPayType() {
        return this.payType;
    }

    public final void setPayType(String payType) {
        this.payType = payType;
    }

    public final String getPMidGroup() {
        return this.pMidGroup;
    }

    public final void setPMidGroup(String pMidGroup) {
        this.pMidGroup = pMidGroup;
    }

    public final String getMid() {
        return this.mid;
    }

    public final void setMid(String mid) {
        this.mid = mid;
    }

    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * True only if a parcel carried a 1 in this position; a PayOrder built directly never sets it.
     */
    public final boolean isRealPhone() {
        return this.isRealPhone;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    /**
     * There is no setter for payChannel, so it is filled only by Gson or by the parcel; describe
     * appends it last.
     */
    public final String getPayChannel() {
        return this.payChannel;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.mid);
        parcel.writeString(this.mOrderId);
        parcel.writeString(this.uid);
        parcel.writeString(this.payAmount);
        parcel.writeString(this.unit);
        parcel.writeString(this.phoneNumber);
        parcel.writeString(this.callbackUrl);
        parcel.writeString(this.returnUrl);
        parcel.writeString(this.payType);
        parcel.writeString(this.clientType);
        parcel.writeString(this.channelId);
        parcel.writeString(this.orderName);
        parcel.writeString(this.checksum);
        parcel.writeInt(this.isRealPhone ? 1 : 0);
        parcel.writeString(this.country);
        parcel.writeString(this.productId);
        parcel.writeString(this.skuType);
        parcel.writeString(this.userName);
        parcel.writeString(this.email);
        parcel.writeString(this.pMidGroup);
        parcel.writeString(this.payChannel);
        parcel.writeSerializable(this.mExtMap);
        parcel.writeSerializable(this.mExtPayType);
        parcel.writeSerializable(this.mExtPMidGroup);
    }

    /**
     * Sets the same defaults as the no-argument constructor, then overwrites each one from the
     * parcel. A null country in the parcel therefore replaces the default code with null.
     */
    public PayOrder(Parcel parcel) {
        int i = PayHelper.DEFAULT_CODE;
        this.country = AppUtils.unscramble("in");
        this.mExtMap = new HashMap<>();
        this.mExtPayType = new HashMap<>();
        this.mExtPMidGroup = new HashMap<>();
        this.mid = parcel.readString();
        this.mOrderId = parcel.readString();
        this.uid = parcel.readString();
        this.payAmount = parcel.readString();
        this.unit = parcel.readString();
        this.phoneNumber = parcel.readString();
        this.callbackUrl = parcel.readString();
        this.returnUrl = parcel.readString();
        this.payType = parcel.readString();
        this.clientType = parcel.readString();
        this.channelId = parcel.readString();
        this.orderName = parcel.readString();
        this.checksum = parcel.readString();
        // Only an exact 1 reads as true; any other int gives false.
        this.isRealPhone = parcel.readInt() == 1;
        this.country = parcel.readString();
        this.productId = parcel.readString();
        this.skuType = parcel.readString();
        this.userName = parcel.readString();
        this.email = parcel.readString();
        this.pMidGroup = parcel.readString();
        this.payChannel = parcel.readString();
        // The maps are replaced by the deserialized copies. If the parcel held null for a map, the
        // field becomes null, which is why the get and put helpers check for null.
        this.mExtMap = (HashMap) parcel.readSerializable();
        this.mExtPayType = (HashMap) parcel.readSerializable();
        this.mExtPMidGroup = (HashMap) parcel.readSerializable();
    }

    /**
     * Returns null both when the key is absent and when the map is null.
     */
    public final Object getExtValue(String key) {
        HashMap<String, Object> map = this.mExtMap;
        if (map != null) {
            return map.get(key);
        }
        return null;
    }

    /**
     * If the map is null the value is dropped and no error is raised.
     */
    public final void putExtValue(String key, String value) {
        HashMap<String, Object> map = this.mExtMap;
        if (map != null) {
            map.put(key, value);
        }
    }

    public final String getExtPayType(PayTypeKey key) {
        HashMap<PayTypeKey, String> map = this.mExtPayType;
        if (map != null) {
            return map.get(key);
        }
        return null;
    }

    public final String getExtPMidGroup(PayTypeKey key) {
        HashMap<PayTypeKey, String> map = this.mExtPMidGroup;
        if (map != null) {
            return map.get(key);
        }
        return null;
    }

    public final void putExtPayType(PayTypeKey key, String value) {
        HashMap<PayTypeKey, String> map = this.mExtPayType;
        if (map != null) {
            map.put(key, value);
        }
    }

    public final void putExtPMidGroup(PayTypeKey key, String value) {
        HashMap<PayTypeKey, String> map = this.mExtPMidGroup;
        if (map != null) {
            map.put(key, value);
        }
    }

    /**
     * Three-step lookup. An empty or null code is first replaced by the fallback code from
     * AppUtils.unscramble. The method then tries the override for (option, code). If that is empty
     * and the code is not already the fallback, it tries (option, fallback). If that is also
     * empty, it returns payType. For example, with code "x" it checks (option, "x"), then (option,
     * fallback), then payType; with a null code only (option, fallback) is checked before payType.
     */
    public final String resolvePayType(PayMethod option, String code) {
        int i = PayHelper.DEFAULT_CODE;
        if (TextUtils.isEmpty(code)) {
            code = AppUtils.unscramble("all");
        }
        String extPayType = getExtPayType(new PayTypeKey(option, code));
        // The second lookup is skipped when the code already equals the fallback, so it never
        // repeats the same key.
        String resolved = (TextUtils.isEmpty(extPayType) && !AppUtils.unscramble("all").equals(code)) ? getExtPayType(new PayTypeKey(option, AppUtils.unscramble("all"))) : extPayType;
        return !TextUtils.isEmpty(resolved) ? resolved : this.payType;
    }

    /**
     * Uses the same fallback chain as resolvePayType, but reads the pMidGroup overrides and ends
     * at the plain pMidGroup field.
     */
    public final String resolvePMidGroup(PayMethod option, String code) {
        int i = PayHelper.DEFAULT_CODE;
        if (TextUtils.isEmpty(code)) {
            code = AppUtils.unscramble("all");
        }
        String extPMidGroup = getExtPMidGroup(new PayTypeKey(option, code));
        String resolved = (TextUtils.isEmpty(extPMidGroup) && !AppUtils.unscramble("all").equals(code)) ? getExtPMidGroup(new PayTypeKey(option, AppUtils.unscramble("all"))) : extPMidGroup;
        return !TextUtils.isEmpty(resolved) ? resolved : this.pMidGroup;
    }

    /**
     * Builds a single summary string. It starts with one unscrambled label, and each field is then
     * added by StringFieldAppender.appendField, which takes the builder, the field value and a
     * label string. The extension maps are not included.
     */
    public final String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("mi :d"));
        StringFieldAppender.appendField(sb, this.mid, ",d r:rOmed I");
        StringFieldAppender.appendField(sb, this.mOrderId, ", d:ui ");
        StringFieldAppender.appendField(sb, this.uid, ",Atany:uo pm ");
        StringFieldAppender.appendField(sb, this.payAmount, ",tnui:  ");
        StringFieldAppender.appendField(sb, this.unit, ",nb N e:mohurpe");
        StringFieldAppender.appendField(sb, this.phoneNumber, ",lU a b:klaclcr");
        StringFieldAppender.appendField(sb, this.callbackUrl, ",ulert:Un rr ");
        StringFieldAppender.appendField(sb, this.returnUrl, ",T:yp e ypa");
        StringFieldAppender.appendField(sb, this.payType, ",n:tc y uro");
        StringFieldAppender.appendField(sb, this.country, ",ddrIo:tc pu ");
        StringFieldAppender.appendField(sb, this.productId, ",T:ys e upk");
        StringFieldAppender.appendField(sb, this.skuType, ",ndhIa:le cn ");
        StringFieldAppender.appendField(sb, this.channelId, ",eermd:aN or ");
        StringFieldAppender.appendField(sb, this.orderName, ",epcT yi: lten");
        StringFieldAppender.appendField(sb, this.clientType, ",c e:shckm u");
        StringFieldAppender.appendField(sb, this.checksum, ",eo l a:hRsPein");
        // The boolean goes through StringFieldPrinter.appendString instead of the String appender
        // used for the other fields.
        StringFieldPrinter.appendString(sb, this.isRealPhone, ",r e:asuNe m");
        StringFieldAppender.appendField(sb, this.userName, ",ie:  alm");
        StringFieldAppender.appendField(sb, this.email, ",dpMui:or pG ");
        StringFieldAppender.appendField(sb, this.pMidGroup, ",Cepn ny: aalh");
        // payChannel is appended directly, with no label call after it, and closes the string.
        return sb.append(this.payChannel).toString();
    }
}
