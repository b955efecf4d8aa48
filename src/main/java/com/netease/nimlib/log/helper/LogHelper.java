/*
 * Static helpers for log output. maskUrl and encodeUrl turn a resource URL into a case-swapped
 * Base64 form when the desensitization config asks to hide download URLs. toText renders any
 * CharSequence as a String. The two console checks read the consoleLogEnabled flag from given or
 * global SDK options.
 */
package com.netease.nimlib.log.helper;

import android.util.Base64;

import app.util3.AppUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.support.CommonUtil;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.misc.model.LogDesensitizationConfig;

import java.nio.charset.StandardCharsets;

public class LogHelper {

    /**
     * 按脱敏配置加密URL
     *
     * @param url    下载资源地址
     * @param logCfg 日志配置
     */
    public static String maskUrl(String url, LogDesensitizationConfig logCfg) {
        // A null config leaves the URL unchanged; only isHideDownloadUrl() selects encoding.
        return logCfg != null && logCfg.isHideDownloadUrl() ? encodeUrl(url) : url;
    }


    public static String toText(CharSequence sequence) {
        return String.valueOf(sequence);
    }


    /**
     * 加密URL
     *
     * @param url 下载资源地址
     * @return 加密后的URL
     */
    public static String encodeUrl(String url) {
        if (CommonUtil.isEmpty((CharSequence) url)) {
            return url;
        }
        StringBuilder builder = new StringBuilder();
        try {
            // Example: "ab" encodes to "YWI=" plus the line break that Base64.DEFAULT adds, and
            // the loop below swaps letter case to give "ywi=". Digits, "+", "/", "=" and the line
            // break pass through unchanged.
            byte[] data = Base64.encode(url.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            char[] arr = new String(data, StandardCharsets.UTF_8).toCharArray();
            for (int ch : arr) {
                if (ch >= 'A' && ch <= 'Z') {
                    ch += 32;
                } else if (ch >= 'a' && ch <= 'z') {
                    ch -= 32;
                }
                builder.append((char) ch);
            }
        } catch (Throwable e) {
            // On failure the text built so far, possibly empty, is returned instead of the input.
            LogFacade.logVerbose(AppUtils.unscramble("LstineonaolDiCpeoHsfgnegtzirie"), AppUtils.unscramble("eencodgpcitSxoernntEi "), e);
        }
        return builder.toString();
    }

    /**
     * 判断SDK的日志打印开关是否打开
     */
    public static boolean isConsoleLogEnabled(SDKOptions sdkOption) {
        return sdkOption != null && sdkOption.consoleLogEnabled;
    }

    /**
     * 判断SDK的日志打印开关是否打开
     */
    public static boolean isConsoleLogOn() {
        // hasOptions is tested first so getOptions is only called once options exist.
        return NimClient.hasOptions() && NimClient.getOptions().consoleLogEnabled;
    }
}
