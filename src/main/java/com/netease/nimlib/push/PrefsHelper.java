/*
 * Stores strings Base64-encoded with NO_WRAP, plus one int, in a SharedPreferences file named per
 * app key by getPrefs. Each typed getter and setter is bound to one fixed key constant. The static
 * initializer clears a separate per-app-key preferences file once, when the class first loads,
 * before any getter or setter runs.
 */
package com.netease.nimlib.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import app.util3.AppUtils;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.session.SessionSettings;

/**
 * 以Base64编码保存字符串的偏好设置。
 */
public class PrefsHelper {

    static {
        //清除之前的数据
        SharedPreferences perLocal = com.netease.nimlib.NimClient.getContext().getSharedPreferences(AppUtils.decode("NKfMoInD_gSCi_") + com.netease.nimlib.NimClient.getAppKey(), Context.MODE_PRIVATE);
        // commit writes synchronously, so the clearing has finished before class loading
        // completes. It targets a different name constant from getPrefs.
        perLocal.edit().clear().commit();
    }

    public static String getStoredString() {
        return readBase64String(AppUtils.decode("kriddinao__d"));
    }

    public static int getStoredInt() {
        // When the key is absent, the default comes from SessionSettings instead of zero.
        return readInt(AppUtils.decode("ki__bpaeelelyrt"), SessionSettings.getInstance().getDefaultValue());
    }

    public static String getThirdString() {
        return readBase64String(AppUtils.decode("kdslno_"));
    }

    public static String getSecondaryString() {
        return readBase64String(AppUtils.decode("kk_inl"));
    }

    public static String getFourthString() {
        return readBase64String(AppUtils.decode("kaldt__fkneliu"));
    }

    public static SharedPreferences getPrefs() {
        return com.netease.nimlib.NimClient.getContext().getSharedPreferences(AppUtils.decode("NKfESnW__DNoMICg_i") + com.netease.nimlib.NimClient.getAppKey(), Context.MODE_PRIVATE);
    }

    public static void setStoredInt(int value) {
        writeInt(AppUtils.decode("ki__bpaeelelyrt"), value);
    }

    public static void setSecondaryString(String value) {
        writeBase64String(AppUtils.decode("kk_inl"), value);
    }

    public static void setFourthString(String value) {
        writeBase64String(AppUtils.decode("kaldt__fkneliu"), value);
    }

    /**
     * Base64.decode(str, 2)表示对Base64的解析模式为：NO_WRAP，即Base64输出不进行换行。
     */
    private static String readBase64String(String key) {
        try {
            String value = getPrefs().getString(key, null);
            // A missing key and an empty stored value both give null.
            if (TextUtils.isEmpty(value)) {
                return null;
            } else {
                // Malformed Base64 throws IllegalArgumentException. The catch below logs it and
                // the method returns null.
                byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
                // Decoded with the platform default charset, mirroring getBytes in
                // writeBase64String.
                return new String(bytes);
            }
        } catch (Exception e) {
            LogFacade.logVerbose(AppUtils.decode("Per"), AppUtils.decode("e  oer4sa6rbr"), e);
        }
        return null;
    }

    public static void setThirdString(String value) {
        writeBase64String(AppUtils.decode("kdslno_"), value);
    }

    private static int readInt(String key, int defVal) {
        return getPrefs().getInt(key, defVal);
    }

    private static void writeBase64String(String key, String value) {
        try {
            SharedPreferences prefs = getPrefs();
            SharedPreferences.Editor editor = prefs.edit();
            // A null value is replaced by a fixed constant before encoding. apply updates the
            // in-memory prefs at once and writes to disk in the background.
            editor.putString(key, Base64.encodeToString((value == null ? AppUtils.decode("") : value).getBytes(), Base64.NO_WRAP));
            editor.apply();
        } catch (Exception e) {
            LogFacade.logVerbose(AppUtils.decode("Per"), AppUtils.decode("e  oer4sa6rbr"), e);
        }
    }

    private static void writeInt(String key, int value) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }
}
