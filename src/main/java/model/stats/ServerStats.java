/*
 * Serializable holder of integer counters plus a key string. Each field is bound by Gson's
 * SerializedName to a fixed JSON key, so renaming a Java field leaves the wire format unchanged,
 * but editing an annotation does not. The accessors only read and write fields. No range check or
 * consistency rule ties the counters together, and negative values are accepted.
 */
package model.stats;

import com.google.gson.annotations.SerializedName;

import app.util3.AppUtils;

import java.io.Serializable;

public final class ServerStats implements Serializable {

    public final int getSumError() {
        return sumError;
    }

    public final void setSumError(int param) {
        sumError = param;
    }

    public final int getSumRtmore() {
        return sumRtmore;
    }

    public final void setSumRtmore(int param) {
        sumRtmore = param;
    }

    public final int getSumRt2000() {
        return sumRt2000;
    }

    public final void setSumRt2000(int param) {
        sumRt2000 = param;
    }

    public final int getSumFail() {
        return sumFail;
    }

    public final void setSumFail(int param) {
        sumFail = param;
    }

    public final int getSumRt200() {
        return sumRt200;
    }

    public final void setSumRt200(int param) {
        sumRt200 = param;
    }

    public final String getApiKey() {
        return apiKey;
    }

    public final void setApiKey(String param) {
        apiKey = param;
    }

    public final int getSumRt5000() {
        return sumRt5000;
    }

    public final void setSumRt5000(int param) {
        sumRt5000 = param;
    }

    public final int getSumRt500() {
        return sumRt500;
    }

    public final void setSumRt500(int param) {
        sumRt500 = param;
    }

    public final int getSumSucc() {
        return sumSucc;
    }

    public final void setSumSucc(int param) {
        sumSucc = param;
    }

    public final int getSumRt1000() {
        return sumRt1000;
    }

    public final void setSumRt1000(int param) {
        sumRt1000 = param;
    }

    public final int getPv() {
        return pv;
    }

    public final void setPv(int param) {
        pv = param;
    }

    @SerializedName("sum_error")
    private int sumError;

    @SerializedName("sum_rtmore")
    private int sumRtmore;

    @SerializedName("sum_rt2000")
    private int sumRt2000;

    @SerializedName("sum_fail")
    private int sumFail;

    @SerializedName("sum_rt200")
    private int sumRt200;

    /**
     * Only this field has an initializer; the int counters start at zero. Because the class has a
     * no-argument constructor, Gson keeps these starting values for any key missing from the JSON.
     */
    @SerializedName("apikey")
    private String apiKey = AppUtils.unscramble("");

    @SerializedName("sum_rt5000")
    private int sumRt5000;

    @SerializedName("sum_rt500")
    private int sumRt500;

    @SerializedName("sum_succ")
    private int sumSucc;

    @SerializedName("sum_rt1000")
    private int sumRt1000;

    @SerializedName("pv")
    private int pv;
}
