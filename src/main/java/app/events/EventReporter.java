/*
 * Collects an analytics event with device and app details and posts it to a server in the
 * background. submit captures the context, debug flag and a timestamp in seconds, then queues a
 * LogSendTask on the shared single-thread executor. That task calls collectParams, logRequest,
 * buildJson and buildParams in turn, then send. send builds the request headers from the named
 * pairs and runs a DecryptRequest whose SendCallback queues a RetryTask on the same executor after
 * an error, until the retry count reaches three.
 */
package app.events;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.device.AppUtils2;
import app.identity.AppInfo;
import app.identity.Logger;
import app.network.HttpRequest;
import app.network.RequestParams;
import pay.request.DecryptRequest;
import app.info.PayRouter;
import util.AppUtils;
import app.live.dispatch.ConfigHolderKt;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 设备信息及日志上报
 */
public final class EventReporter {

    public static final Logger.LogTag logger = new Logger.LogTag(AppUtils.unscramble("Atascnyil"));

    /**
     * Expects the layout from collectParams: index 0 event name, 1 network type, 2 timestamp, then
     * alternating key and value from index 3, which go into a nested object; an odd number of
     * trailing entries makes get(i + 1) throw, and the catch then returns null, which LogSendTask
     * treats as "send nothing".
     */
    public static String buildJson(final ArrayList<String> params) {

        try {

            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();

            jsonObject.put(AppUtils.unscramble("ane_tdococi"), params.get(0));
            jsonObject.put(AppUtils.unscramble("nrpoe_wtkyet"), params.get(1));
            jsonObject.put(AppUtils.unscramble("li_gteom"), params.get(2));

            if (params.size() > 3) {

                JSONObject extras = new JSONObject();

                for (int i = 3; i < params.size(); i += 2) {
                    extras.put(params.get(i), params.get(i + 1));
                }

                jsonObject.put(AppUtils.unscramble("lotngneoct_"), extras);
            }

            jsonArray.put(jsonObject);

            // The body is always a one-element array wrapping the single event object, for example
            // [{...}].
            return jsonArray.toString();

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes one header line with the first three entries, one line per key/value pair from index
     * 3 and a closing separator; it reads the same layout as buildJson and also needs an even
     * count after index 3.
     */
    public static void logRequest(final ArrayList<String> params) {

        Logger.warn(
                logger,
                AppUtils.unscramble("-t-ocai[-n") + params.get(0) +
                        AppUtils.unscramble("][") + params.get(1) + AppUtils.unscramble("][") +
                        params.get(2) + "]"
        );

        for (int i = 3; i < params.size(); i += 2) {
            Logger.warn(logger, AppUtils.unscramble("-dd:-a-") + params.get(i) + AppUtils.unscramble("=") + params.get(i + 1));
        }

        Logger.warn(logger, AppUtils.unscramble("--------"));
    }

    /**
     * Builds three named pairs: the current time in seconds, a random UUID and the encrypted body;
     * send later looks these up by the same names, so the names here and there must match.
     */
    public static NameValueList buildParams(final String body) {

        NameValueList params = new NameValueList();

        final String k1 = AppUtils.unscramble("rsmee_uqtiet");
        final String v1 = String.valueOf(System.currentTimeMillis() / 1000L);

        NameValuePair p1 = new NameValuePair();
        p1.name = k1;
        p1.value = v1;

        params.add(p1);

        final String k2 = AppUtils.unscramble("ldo_ig");
        final String v2;

        synchronized (CommonUtils.class) {
            v2 = UUID.randomUUID().toString();
        }

        NameValuePair p2 = new NameValuePair();
        p2.name = k2;
        p2.value = v2;

        params.add(p2);

        final String k3 = AppUtils.unscramble("la_gdaot");
        String v3 = null;

        // If the body is empty or encryption throws, the third pair is still added with a null
        // value, so send will put a null header value.
        try {

            if (!TextUtils.isEmpty(body)) {

                try {
                    v3 = AppUtils2.encryptString(body);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            NameValuePair p3 = new NameValuePair();
            p3.name = k3;
            p3.value = v3;

            params.add(p3);

        } catch (Exception e2) {
            e2.printStackTrace();
        }

        return params;
    }

    /**
     * Returns a flat list of strings where each key is directly followed by its value. The first
     * three entries are fixed, then come the caller's pairs, then fixed and optional device
     * details. params must have even length, or params[i + 1] throws; each key must be a String,
     * or the cast throws. For example {"price", 5} adds "price" and "5" through toString.
     */
    public static ArrayList<String> collectParams(final Context context,
                                                  final String eventName,
                                                  final long timestamp,
                                                  final Object[] params) {

        ArrayList<String> result = new ArrayList<>();

        result.add(eventName);
        result.add(AppInfo.getNetworkType(context));
        result.add(String.valueOf(timestamp));

        for (int i = 0; i < params.length; i += 2) {

            Object key = params[i];
            Object val = params[i + 1];

            // A null value is replaced by a fixed string, so toString below is never called on
            // null.
            if (val == null) {
                val = AppUtils.unscramble("null");
            }

            result.add((String) key);

            if (val instanceof String) {
                result.add((String) val);
            } else {
                result.add(val.toString());
            }
        }

        result.add(AppUtils.unscramble("pdrekn__smevay_a"));
        result.add(AppUtils.unscramble("48..13"));

        result.add(AppUtils.unscramble("pdrekc__sdevoy_a"));
        result.add(ConfigHolderKt.formatVersion(AppUtils.unscramble("48..13")));

        String appLabel = AppInfo.getAppLabel(context);

        // Optional details are added only when non-empty, so each key appears together with its
        // value or not at all.
        if (!TextUtils.isEmpty(appLabel)) {
            result.add(AppUtils.unscramble("gnmema_ae"));
            result.add(appLabel);
        }

        String packageName = AppInfo.getPackageName(context);

        if (!TextUtils.isEmpty(packageName)) {
            result.add(AppUtils.unscramble("gpem_gak"));
            result.add(packageName);
        }

        String versionName = AppInfo.getVersionName(context);

        if (!TextUtils.isEmpty(versionName)) {
            result.add(AppUtils.unscramble("gvaen_e_rmmea"));
            result.add(versionName);
        }

        String versionCode = String.valueOf(AppInfo.getVersionCode(context));

        // String.valueOf of a number is never empty, so this pair and the SDK version pair below
        // are always added.
        if (!TextUtils.isEmpty(versionCode)) {
            result.add(AppUtils.unscramble("gvoec_e_rdmea"));
            result.add(versionCode);
        }

        String adId = AppInfo.advertisingId;

        if (!TextUtils.isEmpty(adId)) {
            result.add(AppUtils.unscramble("gaid"));
            result.add(adId);
        }

        String model = Build.MODEL;

        if (!TextUtils.isEmpty(model)) {
            result.add(AppUtils.unscramble("moeld"));
            result.add(model);
        }

        String brand = Build.BRAND;

        if (!TextUtils.isEmpty(brand)) {
            result.add(AppUtils.unscramble("brnda"));
            result.add(brand);
        }

        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);

        if (!TextUtils.isEmpty(sdkVersion)) {
            result.add(AppUtils.unscramble("orsve_"));
            result.add(sdkVersion);
        }

        String installId = AppInfo.getInstallId();

        if (!TextUtils.isEmpty(installId)) {
            result.add(AppUtils.unscramble("sdi"));
            result.add(installId);
        }

        result.add(AppUtils.unscramble("sy_bteup"));
        result.add(AppUtils.unscramble("pdtrtkoosnacri_peya__"));

        return result;
    }

    /**
     * Prepares an event on the caller's thread and hands the rest to the background executor;
     * params holds alternating keys and values.
     */
    public final void submit(final Context context,
                             final String eventName,
                             final String channel,
                             final Object... params) {

        Context ctx = null;

        if (context != null) {
            // The application context is kept instead of the given one, which may be an Activity;
            // if that call returns null the given context is used, and a null context stays null.
            ctx = context.getApplicationContext();
        }

        if (ctx == null) {
            ctx = context;
        }

        boolean debugMode = PayRouter.INSTANCE.showToast;

        // The timestamp is taken now, so time spent waiting in the queue does not change it.
        long timestamp = System.currentTimeMillis() / 1000L;
        // A copy is queued so changes the caller makes to its array after submit do not reach the
        // task.
        Object[] copyParams = params.clone();

        LogSendTask task = new LogSendTask(this, ctx, debugMode, eventName, channel, timestamp, copyParams);

        ExecutorHolder.executor.submit(task);
    }

    /**
     * Posts the prepared pairs once and passes retryCount to the callback, which decides on
     * another attempt; nothing happens when context or params is null.
     */
    public final void send(final Context context,
                           final boolean debug,
                           final String channel,
                           final NameValueList params,
                           final int retryCount) {

        if (context != null && params != null) {

            SendCallback callback = new SendCallback(retryCount, context, this, params, channel, debug);

            int type = DecryptRequest.DEFAULT_TYPE;

            String apiPath = HttpRequest.pathNoAuth;
            RequestParams request = new RequestParams();

            // The debug flag only chooses which base URL value is used; the path is the same in
            // both cases.
            if (debug) {
                request.baseUrl = HttpRequest.keyUserId;
                request.path = apiPath;
            } else {
                request.baseUrl = HttpRequest.keyChannel;
                request.path = apiPath;
            }

            request.userToken = channel;
            request.callback = callback;

            TreeMap<String, String> headers = new TreeMap<>();

            // Headers are copied from the pairs made by buildParams, looked up by the same names;
            // a missing name yields a null value.
            headers.put(AppUtils.unscramble("la_gdaot"), params.getValue(AppUtils.unscramble("la_gdaot")));
            headers.put(AppUtils.unscramble("ldo_ig"), params.getValue(AppUtils.unscramble("ldo_ig")));
            headers.put(AppUtils.unscramble("rsmee_uqtiet"), params.getValue(AppUtils.unscramble("rsmee_uqtiet")));

            request.headers = headers;

            DecryptRequest req = new DecryptRequest(context, request, apiPath);
            req.execute();
        }
    }

    /**
     * One worker thread runs queued events and retries one at a time in the order they were
     * submitted; the executor is created on first use of this holder.
     */
    public static final class ExecutorHolder {
        public static final ExecutorService executor =
                Executors.newSingleThreadExecutor(new PoolThreadFactory(0));
    }

    // 单例
    public static final class InstanceHolder {
        /**
         * Created on first access to this holder class, giving one shared reporter.
         */
        public static final EventReporter instance = new EventReporter();
    }
}
