/*
 * send builds a report in four steps: collectParams gathers an event's fields into a flat string
 * list, logParams logs it, toJson turns it into a one-element JSON array, and buildHeaders wraps
 * that array in request pairs. It then issues a LogReportRequest, and the LogReportCallback
 * attached to it resends on failure. The flat list holds three fixed values first (event, network
 * type, time in seconds) and then alternates keys and values, a layout that logParams and toJson
 * both rely on. One shared instance comes from getInstance, and send holds that instance's lock
 * while it builds and issues the request.
 */
package app.report4;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.util3.AppUtils;

import app.core3.DeviceInfo;
import app.core3.LogUtils;

import app.device.AppUtils2;
import app.http2.PayUtils;

import app.pay7.Constants2;

import app.payment.TranRouter;

import payment2.LogReportRequest;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds an event report from device and app details and sends it as a JSON array, with the
 * payload passed through AppUtils2.encryptString.
 */
public final class ReportClient {

    public static final LogUtils.TruncatedTag TAG = new LogUtils.TruncatedTag(AppUtils.unscramble("Atascnyil"));

    /**
     * Set to zero on each send; resends are counted separately inside LogReportCallback.
     */
    public int retryCount;

    public static ReportClient instance;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static ReportClient getInstance() {
        if (null == instance) {
            instance = new ReportClient();
            instance.retryCount = 0;
        }
        return instance;
    }

    /**
     * Produces three pairs in order: the current time in whole seconds, a random UUID, and the
     * encrypted log payload; e.g. a clock reading of 12345678 ms gives the value 12345.
     */
    public static ParamList buildHeaders(String logInfo) {
        ParamList nameValuePairs = new ParamList();
        StringBuilder sb = new StringBuilder();
        long now = System.currentTimeMillis();
        String timebase10 = String.valueOf(now / 1000);
        sb.append(timebase10);
        NameValuePair pair = new NameValuePair(AppUtils.unscramble("rsmee_uqtiet"), sb.toString());
        nameValuePairs.add(pair);

        String uuid;
        synchronized (PayUtils.class) {
            uuid = UUID.randomUUID().toString();
        }
        NameValuePair pair1 = new NameValuePair(AppUtils.unscramble("ldo_ig"), uuid);
        nameValuePairs.add(pair1);
        // An empty logInfo or a failed encryption leaves the payload null, but its pair is still
        // added, so the third entry is present either way.
        String logInfoBase64 = null;
        try {
            if (!TextUtils.isEmpty(logInfo)) {
                try {
                    logInfoBase64 = AppUtils2.encryptString(logInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            NameValuePair pair2 = new NameValuePair(AppUtils.unscramble("la_gdaot"), logInfoBase64);
            nameValuePairs.add(pair2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nameValuePairs;
    }

    public void send(Context context, String event, String tag, Object... params) {
        // Read once before the lock and passed to both the request and its callback, so resends
        // reuse the same flag as the first attempt.
        boolean report2Yap = TranRouter.instance.ready;
        synchronized (this) {
            // Any exception while building or sending is swallowed by the catch below, so a failed
            // report never reaches the caller.
            try {
                ArrayList<String> paramList = collectParams(context, event, params);
                logParams(paramList);
                String logInfo = toJson(paramList);
                // toJson returns null when building fails, and then nothing is sent.
                if (null != logInfo) {
                    ParamList nameValuePairs = buildHeaders(logInfo);
                    retryCount = 0;
                    if (null != context) {
                        LogReportRequest.createLogRequest(context, nameValuePairs, tag,
                                report2Yap, new LogReportCallback(this, context, report2Yap, tag, nameValuePairs)).execute();
                    }
                }

            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * params must alternate keys and values, with each key a String; e.g. ("k", 5) adds "k" then
     * "5", and an odd length fails on reading the missing value.
     */
    public static ArrayList<String> collectParams(Context context, String event, Object[] params) {
        ArrayList<String> paramList = new ArrayList<String>();
        paramList.add(event);
        paramList.add(DeviceInfo.getNetworkType(context));
        paramList.add(String.valueOf(System.currentTimeMillis() / 1000));
        for (int i = 0; i < params.length; i += 2) {
            Object key = params[i];
            Object value = params[i + 1];
            // A null value is replaced with a fixed string, so toString below is never called on
            // null.
            if (value == null) {
                value = AppUtils.unscramble("null");
            }
            paramList.add((String) key);
            if (value instanceof String) {
                paramList.add((String) value);
            } else {
                paramList.add(value.toString());
            }
        }
        // Two fixed pairs under Constants2 keys follow the caller's pairs.
        paramList.add(Constants2.sdkVersionKey);
        paramList.add(AppUtils.unscramble("3..20"));
        paramList.add(Constants2.sdkCodeKey);
        paramList.add(String.valueOf(302));
        String value;
        try {
            value = String.valueOf(context.
                    getApplicationContext().getPackageManager().getApplicationLabel(context.getApplicationInfo()));
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }
        // Each optional field adds its key and value together, and only when the value is
        // non-empty, which keeps keys and values alternating.
        if (!TextUtils.isEmpty(value)) {
            paramList.add(AppUtils.unscramble("gnmema_ae"));
            paramList.add(value);
        }
        value = DeviceInfo.getPackageName(context);
        if (!TextUtils.isEmpty(value)) {
            paramList.add(AppUtils.unscramble("gpem_gak"));
            paramList.add(value);
        }
        // versionCode stays 0 if the lookup fails, and String.valueOf never returns an empty
        // string, so the version-code pair is added on every call.
        int versionCode = 0;
        try {
            value = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            value = null;
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(value)) {
            paramList.add(AppUtils.unscramble("gvaen_e_rmmea"));
            paramList.add(value);
        }
        try {
            versionCode = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        value = String.valueOf(versionCode);
        if (!TextUtils.isEmpty(value)) {
            paramList.add(AppUtils.unscramble("gvoec_e_rdmea"));
            paramList.add(value);
        }
        value = DeviceInfo.advertisingId;
        if (!TextUtils.isEmpty(value)) {
            paramList.add(AppUtils.unscramble("gaid"));
            paramList.add(value);
        }
        value = Build.MODEL;
        if (!TextUtils.isEmpty(value)) {
            paramList.add(AppUtils.unscramble("moeld"));
            paramList.add(value);
        }
        value = Build.BRAND;
        if (!TextUtils.isEmpty(value)) {
            paramList.add(AppUtils.unscramble("brnda"));
            paramList.add(value);
        }
        value = String.valueOf(Build.VERSION.SDK_INT);
        if (!TextUtils.isEmpty(value)) {
            paramList.add(AppUtils.unscramble("orsve_"));
            paramList.add(value);
        }
        value = DeviceInfo.getDeviceId();
        if (!TextUtils.isEmpty(value)) {
            paramList.add(AppUtils.unscramble("sdi"));
            paramList.add(value);
        }

        // The list ends with a timestamp in milliseconds, unlike the seconds value at index 2.
        paramList.add(AppUtils.unscramble("cte_imilnte"));
        paramList.add(String.valueOf(System.currentTimeMillis()));

        return paramList;
    }

    /**
     * Strings are built on every call, but they are written to the log only when LogUtils.DEBUG is
     * set; the first line holds the three fixed values.
     */
    public static void logParams(ArrayList<String> paramList) {
        String summary = AppUtils.unscramble("-t-ocai[-n") + paramList.get(0) + AppUtils.unscramble("][") + paramList.get(1) +
                AppUtils.unscramble("][") + paramList.get(2) + "]";
        if (LogUtils.DEBUG) {
            Log.w(TAG.name, summary);
        }
        // Steps by two from index 3, matching collectParams's layout of a key followed by its
        // value.
        for (int i = 3; i < paramList.size(); i += 2) {
            String key = paramList.get(i);
            String value = paramList.get(i + 1);
            String paramLog = AppUtils.unscramble("-dd:-a-") + key + AppUtils.unscramble("=") + value;
            if (LogUtils.DEBUG) {
                Log.w(TAG.name, paramLog);
            }
        }
        String end = AppUtils.unscramble("--------");
        if (LogUtils.DEBUG) {
            Log.w(TAG.name, end);
        }
    }

    /**
     * Puts the three fixed values under their own keys in one object and nests the remaining pairs
     * in a child object; e.g. event, network, time, k, v gives three fields plus a child holding k
     * mapped to v.
     */
    public static String toJson(ArrayList<String> paramList) {
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject singleJson = new JSONObject();
            singleJson.put(AppUtils.unscramble("ane_tdococi"), paramList.get(0));
            singleJson.put(AppUtils.unscramble("nrpoe_wtkyet"), paramList.get(1));
            singleJson.put(AppUtils.unscramble("li_gteom"), paramList.get(2));
            // The child object is left out when the list holds only the three fixed values.
            if (paramList.size() > 3) {
                JSONObject paramsJson = new JSONObject();
                for (int i = 3; i < paramList.size(); i += 2) {
                    String key = paramList.get(i);
                    String value = paramList.get(i + 1);
                    // A repeated key overwrites the earlier value in the child object.
                    paramsJson.put(key, value);
                }
                singleJson.put(AppUtils.unscramble("lotngneoct_"), paramsJson);
            }
            jsonArray.put(singleJson);

            return jsonArray.toString();

        } catch (Exception e) {
            // ignore
        }
        // Reached only when building fails; send treats null as nothing to report.
        return null;
    }
}
