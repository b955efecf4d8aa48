/*
 * Maps six status codes to message strings and keeps one default message.
 */
package com.netease.nimlib.report.errors;

import app.util3.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class ErrorMessages {
    public static String defaultMessage = AppUtils.unscramble("uwrnrore oknn");
    public static Map<Integer, String> statusMessages = new HashMap<Integer, String>() {
        {
            put(302, AppUtils.unscramble("iieepoas snuowdmrra salvn dr"));
            put(403, AppUtils.unscramble("ps eideodnminries"));
            put(404, AppUtils.unscramble("nxttsoei "));
            put(414, AppUtils.unscramble("peeaeotr marrrr"));
            put(415, AppUtils.unscramble("cc rtrneeonornio"));
            // defaultMessage is declared above, so it is already set when this initializer runs;
            // moving that field below would store null for 500.
            put(500, defaultMessage);
        }
    };
}
