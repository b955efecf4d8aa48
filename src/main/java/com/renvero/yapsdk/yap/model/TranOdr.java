/*
 * Holds one payment order's fields, maps them to JSON keys through Gson's @SerializedName, and
 * carries them between components as an Android Parcelable. Three maps hold extra data.
 * getTranType and getPMidGroup look up a TranOptionInfo for the given country, then for a fallback
 * key from AppUtils.unscramble, then fall back to the plain field. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. printString builds a one-line text
 * dump of the fields.
 */
package com.renvero.yapsdk.yap.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import output.StringFieldPrinter;

import java.util.HashMap;

import app.pay7.Constants2;

import app.text.StringFieldAppender;

import app.util3.AppUtils;

public class TranOdr implements Parcelable {
    /**
     * Free-form extras keyed by name. The map is parceled with writeSerializable, so a value that
     * is not Serializable makes parceling throw at runtime.
     */
    public HashMap<String,Object> mExtMap=new HashMap<>();
    /**
     * Payment type overrides per TranOptionInfo, read by getTranType. Lookup depends on
     * TranOptionInfo's equals and hashCode.
     */
    public HashMap<TranOptionInfo,String> mExtTranType=new HashMap<>();
    /**
     * p_mid_group overrides per TranOptionInfo, read by getPMidGroup in the same way.
     */
    public HashMap<TranOptionInfo,String> mExtPMidGroup=new HashMap<>();

    @SerializedName("channel_id")
    public String channelId;
    @SerializedName("pay_channel")
    public String tranChannel;
    @SerializedName("unit")
    public String unit;

    @SerializedName("pay_amount")
    public String tranAmt;
    /**
     * 商户订单id
     */
    @SerializedName("m_order_id")
    public String mOdrId;
    @SerializedName("checksum")
    public String checksum;
    @SerializedName("mid")
    public String mid;
    @SerializedName("uid")
    public String uid;
    @SerializedName("pay_type")
    public String tranType;
    @SerializedName("email")
    public String email;
    @SerializedName("order_name")
    public String odrName;
    @SerializedName("return_url")
    public String returnUrl;
    @SerializedName("callback_url")
    public String callbackUrl;
    @SerializedName("phone_number")
    public String phoneNumber;
    /**
     * 是否需要验证phoneNumber的真实性
     */
    public boolean isRealPhone;
    @SerializedName("country")
    public String country;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("p_mid_group")
    public  String pMidGroup;
    /**
     * 客户端类型
     */
    @SerializedName("client_type")
    @Deprecated
    public String clientType;

    /**
     * createFromParcel rebuilds an order through the Parcel constructor; newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Creator<TranOdr> CREATOR=new Creator<TranOdr>() {

        @Override
        public TranOdr createFromParcel(Parcel source) {
            return new TranOdr(source);
        }

        @Override
        public TranOdr[] newArray(int size) {
            return new TranOdr[size];
        }
    };

    public String getReturnUrl(){
        return  returnUrl;
    }
    public String getCallbackUrl(){
        return callbackUrl;
    }
    public String getmOdrId(){
        return mOdrId;
    }
    public String getMid(){
        return  mid;
    }
    public String getChecksum(){
        return  checksum;
    }
    public String getTranAmt(){
        return  tranAmt;
    }
    public String getUid(){
        return  uid;
    }
    /**
     * Returns the plain tranType field, which getTranType uses as its last fallback.
     */
    public String getSelectTranType(){
        return tranType;
    }
    public String getPhoneNumber() {
        return phoneNumber;
    }
    public String getCountry() {
        return country;
    }
    public boolean isRealPhone() {
        return isRealPhone;
    }

    public String getProductId() {
        return productId;
    }

    public String getOdrName() {
        return odrName;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns the plain pMidGroup field, which getPMidGroup uses as its last fallback.
     */
    public String getSelectPMidGroup(){
        return pMidGroup;
    }
    public String getEmail(){
        return  email;
    }
    public String getTranChannel() {
        return tranChannel;
    }
    public String getUnit() {
        return unit;
    }
    public String getChannelId() {
        return channelId;
    }
    public String getClientType() {
        return clientType;
    }
    /**
     * 根据优先级获取交易类型
     */
    public String getTranType(TranOption option,String country){
        // A null or empty country is first replaced by the fallback key. Example: with country
        // "vn" and no entry for (option, vn), the entry under the fallback key is tried next. If
        // that is also empty, the tranType field is returned, which may be null.
        if(TextUtils.isEmpty(country)){
            country= AppUtils.unscramble("all");
        }
        String type= getExtTranType(new TranOptionInfo(option,country));
        // The second lookup is skipped when country already equals the fallback key, because it
        // would repeat the first lookup.
        if(TextUtils.isEmpty(type) && !AppUtils.unscramble("all").equals(country)){
            type= getExtTranType(new TranOptionInfo(option,AppUtils.unscramble("all")));
        }
        if(TextUtils.isEmpty(type)){
            type= getSelectTranType();
        }
        return type;
    }
    /**
     * 根据优先级获取代收中间商
     */
    public String getPMidGroup(TranOption option,String country){
        // Follows the same three steps as getTranType, but over mExtPMidGroup and then the
        // pMidGroup field.
        if(TextUtils.isEmpty(country)){
            country= AppUtils.unscramble("all");
        }
        String type= getExtPMidGroup(new TranOptionInfo(option,country));
        if(TextUtils.isEmpty(type) && !AppUtils.unscramble("all").equals(country)){
            type= getExtPMidGroup(new TranOptionInfo(option,AppUtils.unscramble("all")));
        }
        if(TextUtils.isEmpty(type)){
            type= getSelectPMidGroup();
        }
        return type;
    }
    public Object getExtInfo(String key) {
        // These lookups return null when the map is null, which can happen after the Parcel
        // constructor reads a null map.
        return mExtMap!=null?mExtMap.get(key):null;
    }
    public String getExtTranType(TranOptionInfo optionInfo){
        return mExtTranType!=null?mExtTranType.get(optionInfo):null;
    }
    public String getExtPMidGroup(TranOptionInfo optionInfo){
        return mExtPMidGroup!=null?mExtPMidGroup.get(optionInfo):null;
    }
    public void setmOdrId(String mOdrId) {
        this.mOdrId = mOdrId;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public void setTranAmt(String tranAmt) {
        this.tranAmt = tranAmt;
    }
    public void setMid(String mid) {
        this.mid = mid;
    }
    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }
    public void setTranType(String tranType) {
        this.tranType = tranType;
    }
    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }
    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
    public void setCountry(String country) {
        this.country = country;
    }
    public void setRealPhone(boolean b){
        this.isRealPhone=b;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setOdrName(String odrName) {
        this.odrName = odrName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPMidGroup(String pMidGroup) {
        this.pMidGroup = pMidGroup;
    }
    public void setEmail(String email) {
        this.email = email;
    }

    public void setTranChannel(String tranChannel) {
        this.tranChannel = tranChannel;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
    @Deprecated
    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    /**
     * 额外添加中间商参数；
     */
    public void putExtPMidGroup(TranOptionInfo optionInfo,String value){
        // A put is silently dropped when the map is null. A later put with an equal TranOptionInfo
        // replaces the earlier value.
        if(mExtPMidGroup!=null){
            mExtPMidGroup.put(optionInfo,value);
        }
    }
    /**
     * 额外添加交易类型；
     */
    public void putExtTranType(TranOptionInfo optionInfo,String value){
        if(mExtTranType!=null){
            mExtTranType.put(optionInfo,value);
        }
    }
    public void putExtInfo(String key, Object obj) {
        // As with the other put methods, nothing is stored while mExtMap is null.
        if(mExtMap!=null) {
            mExtMap.put(key, obj);
        }
    }
    /**
     * Payment type constants taken from Constants2.
     */
    public static final class TRAN_TYPE {
        public static final String PMAX = Constants2.PMAX;
        public static final String YAPU = Constants2.YAPU;
        public static final String WEBTRAN = Constants2.WEBTRAN;
        public static final String FC = Constants2.FC;
        public static final String GPLAY = Constants2.GPLAY;
        public static final String HWTRAN = Constants2.HWTRAN;
        public static final String PYSION = Constants2.PYSION;
        public static final String MTP = Constants2.MTP;
        public static final String IPU = Constants2.IPU;
        public static final String FC_WEB = Constants2.FC_WEB;
    }
    /**
     * ALL is a plain literal; getTranType and getPMidGroup build their fallback key through
     * AppUtils.unscramble instead.
     */
    public static final class TRAN_COUNTRY {
        public static final String ALL = "all";
        public static final String VN = "vn";
        public static final String ID = "id";
        public static final String IN = "in";
    }
    public String printString(){
        // Each field is passed with a label string to StringFieldAppender.appendString, except
        // isRealPhone, which goes to StringFieldPrinter.appendString. tranChannel is appended last
        // and directly, so a null tranChannel prints as "null".
        StringBuilder stringBuilder = new StringBuilder();
        String unicode=AppUtils.unscramble("mi :d");
        stringBuilder.append(unicode);
        StringFieldAppender.appendString(stringBuilder, mid, ",r ddOI:m ");
        StringFieldAppender.appendString(stringBuilder, mOdrId, ", d:ui ");
        StringFieldAppender.appendString(stringBuilder, uid, ",n:At t amr");
        StringFieldAppender.appendString(stringBuilder, tranAmt, ",tnui:  ");
        StringFieldAppender.appendString(stringBuilder, unit, ",nb N e:mohurpe");
        StringFieldAppender.appendString(stringBuilder, phoneNumber, ",lU a b:klaclcr");
        StringFieldAppender.appendString(stringBuilder, callbackUrl, ",ulert:Un rr ");
        StringFieldAppender.appendString(stringBuilder, returnUrl, ",n a:yrtTe p");
        StringFieldAppender.appendString(stringBuilder, tranType, ",n:tc y uro");
        StringFieldAppender.appendString(stringBuilder, country, ",ddrIo:tc pu ");
        StringFieldAppender.appendString(stringBuilder, productId, ",ndhIa:le cn ");
        StringFieldAppender.appendString(stringBuilder, channelId, ",N:ao e rmd");
        StringFieldAppender.appendString(stringBuilder, odrName, ",epcT yi: lten");
        StringFieldAppender.appendString(stringBuilder, clientType, ",c e:shckm u");
        StringFieldAppender.appendString(stringBuilder, checksum, ",eo l a:hRsPein");
        StringFieldPrinter.appendString(stringBuilder, isRealPhone, ",r e:asuNe m");
        StringFieldAppender.appendString(stringBuilder, userName, ",ie:  alm");
        StringFieldAppender.appendString(stringBuilder, email, ",dpMui:or pG ");
        StringFieldAppender.appendString(stringBuilder, pMidGroup, ",nn h C:naralte");
        return stringBuilder.append(tranChannel).toString();
    }
    /**
     * Gson uses a no-argument constructor when one exists, so fields missing from the JSON keep
     * their initializers, including the three empty maps.
     */
    public TranOdr() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or moving a field on
     * only one side shifts every later read. Example: clientType is tenth on both sides, after
     * tranType and before channelId.
     */
    public TranOdr(Parcel in) {
        this.mid=in.readString();
        this.mOdrId=in.readString();
        this.uid=in.readString();
        this.tranAmt = in.readString();
        this.unit = in.readString();
        this.phoneNumber = in.readString();
        this.callbackUrl = in.readString();
        this.returnUrl = in.readString();
        this.tranType = in.readString();
        this.clientType=in.readString();
        this.channelId=in.readString();
        this.odrName=in.readString();
        this.checksum=in.readString();
        // The boolean is parceled as an int, 1 for true and 0 for false.
        this.isRealPhone = in.readInt()==1;
        this.country = in.readString();
        this.productId = in.readString();
        this.userName=in.readString();
        this.email=in.readString();
        this.pMidGroup=in.readString();
        this.tranChannel=in.readString();
        // These are unchecked casts. If a null map was written, the field becomes null, and the
        // get and put methods check for that.
        mExtMap = (HashMap<String, Object>) in.readSerializable();
        mExtTranType=(HashMap<TranOptionInfo,String>) in.readSerializable();
        mExtPMidGroup=(HashMap<TranOptionInfo,String>) in.readSerializable();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field by field, and the three maps must
        // come last through writeSerializable.
        dest.writeString(this.mid);
        dest.writeString(this.mOdrId);
        dest.writeString(this.uid);
        dest.writeString(this.tranAmt);
        dest.writeString(this.unit);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.callbackUrl);
        dest.writeString(this.returnUrl);
        dest.writeString(this.tranType);
        dest.writeString(this.clientType);
        dest.writeString(this.channelId);
        dest.writeString(this.odrName);
        dest.writeString(this.checksum);
        dest.writeInt(this.isRealPhone?1:0);
        dest.writeString(this.country);
        dest.writeString(this.productId);
        dest.writeString(this.userName);
        dest.writeString(this.email);
        dest.writeString(this.pMidGroup);
        dest.writeString(this.tranChannel);
        dest.writeSerializable(mExtMap);
        dest.writeSerializable(mExtTranType);
        dest.writeSerializable(mExtPMidGroup);
    }

}
