/*
 * Holds the push type, token, token name and extra content-type string that result from a push
 * registration, and turns them into a string for local storage. A token counts as valid only when
 * the type is non-zero and both token and name are non-empty. Invalid tokens hash to -1 and
 * serialize to the same fallback string that reset uses. The public three-argument constructor
 * takes extra from MixPushManager.getCustomContentType(), and saveToken serializes through
 * toJsonString before passing the text to SessionStatsSource.saveToken. The fields are volatile,
 * so a write on one thread is seen by later reads on another.
 */
package com.netease.nimlib.mixpush.model;

import app.imageload.GlideOptionsFactory;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.nimlib.biz.SessionStatsSource;
import com.netease.nimlib.mixpush.MixPushManager;
import com.netease.nimlib.support.CommonUtil;
import com.netease.nimlib.sdk.mixpush.model.MixPushToken;
import com.netease.nimlib.sdk.mixpush.model.MixPushTypeEnum;

import app.util3.AppUtils;

import StringFieldHelper.StringFieldAppender;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进行push注册以后，保存到本地的push注册的信息，以供处理注册（查询等）
 */

public class PushTokenInfo implements MixPushToken {

    private volatile int pushType;  // 注册的类型
    private volatile String token;    // 反馈的token
    private volatile String tokenName; // 反馈的token名字
    private volatile String extra;

    /**
     * Sets the type back to 0, which by itself makes isValid false, and refills each string with
     * the fallback value; the no-argument constructor relies on this to start in the invalid
     * state.
     */
    public void reset() {
        this.pushType = 0;
        this.token = AppUtils.unscramble("");
        this.tokenName = AppUtils.unscramble("");
        this.extra = AppUtils.unscramble("");
    }

    public PushTokenInfo() {
        reset();
    }

    /**
     * The extra value is read from MixPushManager once, at construction, so later changes to the
     * custom content type leave an existing instance unchanged.
     */
    public PushTokenInfo(int pushType, String tokenName, String token) {
        this(pushType, tokenName, token, MixPushManager.getCustomContentType());
    }

    private PushTokenInfo(int pushType, String tokenName, String token, String extra) {
        this.pushType = pushType;
        this.token = token;
        this.tokenName = tokenName;
        this.extra = extra;
    }

    /**
     * token是否有效
     *
     * @return 状态
     */
    public boolean isValid() {
        // All three conditions must hold; for example, type 5 with token "abc" and an empty name
        // is invalid.
        return pushType != 0 && CommonUtil.isNotEmpty((CharSequence) token) && CommonUtil.isNotEmpty((CharSequence) tokenName);
    }

    public boolean isInvalid() {
        return !isValid();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PushTokenInfo other = (PushTokenInfo) obj;
        // Extra takes part in the comparison, so two tokens with the same type, token and name but
        // different extra values are not equal.
        return this.pushType == other.pushType && this.token.equals(other.token) &&
                this.tokenName.equals(other.tokenName) && this.extra.equals(other.extra);
    }

    @Override
    public int hashCode() {
        // Every invalid instance returns -1 without touching its strings. A valid one adds the
        // hashes of token, name and extra to the type value, so the order of the parts does not
        // change the sum.
        if (isInvalid()) {
            return -1;
        }
        int hashCode = 0;
        hashCode += this.token.hashCode();
        return hashCode + this.tokenName.hashCode() + this.extra.hashCode() + this.pushType;
    }

    @Override
    public MixPushTypeEnum getPushType() {
        return MixPushTypeEnum.typeOfValue(this.pushType);
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getTokenName() {
        return tokenName;
    }

    public int getTypeValue() {
        return pushType;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Fixed at 0; toJsonString writes it into the JSON.
     */
    private int getVersion() {
        return 0;
    }

    public static void saveToken(PushTokenInfo tokenInfo) {
        saveToken(tokenInfo, null);
    }

    /**
     * 保存到本地
     *
     * @param info  注册时的信息
     * @param newSp 保存用的SharedPreferences
     */
    public static void saveToken(PushTokenInfo info, SharedPreferences newSp) {
        // A null or invalid info serializes to the fallback string, and that string is still
        // passed on to be saved.
        String serializeString = PushTokenInfo.toJsonString(info);
        SessionStatsSource.saveToken(serializeString, newSp);
    }

    /**
     * 转成JSON字符串
     *
     * @param pushTokenInfo 注册时的信息
     * @return 字符串
     */
    public static String toJsonString(PushTokenInfo pushTokenInfo) {
        // Null and invalid infos return the fallback before any JSON is built.
        if (pushTokenInfo == null || pushTokenInfo.isInvalid()) {
            return AppUtils.unscramble("");
        }
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(AppUtils.unscramble("name"), pushTokenInfo.tokenName);
            jsonObject.put(AppUtils.unscramble("toenk"), pushTokenInfo.token);
            jsonObject.put(AppUtils.unscramble("piktshu"), pushTokenInfo.getVersion());
            // Extra is written only when it is non-empty, so an absent key means there was no
            // custom content type.
            if (!TextUtils.isEmpty(pushTokenInfo.extra)) {
                jsonObject.put(AppUtils.unscramble("cmCnePnyotuhpotTtsseu"), pushTokenInfo.extra);
            }
        } catch (JSONException e) {
            return AppUtils.unscramble("");
        }

        // The stored form is the numeric type, then the unscrambled separator, then the JSON text;
        // for example, type 6 produces "6" followed by the separator and the object.
        return pushTokenInfo.pushType + AppUtils.unscramble("+") + jsonObject.toString();

    }

    /**
     * 打印信息
     *
     * @return 信息
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.unscramble("tye p"));
        GlideOptionsFactory.appendIntAndText(sb, pushType, " n Noemteak");
        StringFieldAppender.appendStringAndText(sb, tokenName, " ne okt");
        return sb.append(token).toString();
    }
}
