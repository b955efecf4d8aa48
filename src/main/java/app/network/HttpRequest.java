/*
 * Sends a form-encoded HTTP request built from a RequestParams and delivers the result on the main
 * thread. execute() calls buildParams(), which merges device and locale fields with an encrypted
 * JSON of the caller's header map in a sorted map and adds a digest signature. The OkHttp callback
 * runs parseResponse(), which decodes the body with the charset from a response header and hands
 * the text to parseBody(). parseBody() stores the status field in resultCode and maps either the
 * data field or its decrypted string to T with Gson. Each constructor call replaces the static
 * cacheTag and cache logger that all instances share.
 */
package app.network;

import app.device.AppUtils2;
import app.live.dispatch.ErrorCodes;
import app.live.dispatch.TaskRunner2;
import app.live.dispatch.ConfigHolderKt;
import app.identity.AppInfo;
import app.identity.AsyncHelper;
import app.identity.Logger;
import app.info.Flags;
import app.info.PayRouter;
import app.offline.resource.OfflineResourceWorker;
import app.splash.DispatchRunnable2;
import Hashing.ListAppender;
import util.AppUtils;

import android.content.Context;
import android.os.Debug;
import android.text.TextUtils;
import android.util.Log;

import com.base.paysdk.pay.util.UrlBuilder;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * T must be fixed by a subclass that names a concrete type argument, because getEntityClass()
 * reads T from the generic superclass.
 */
public class HttpRequest<T> {

    /**
     * Static and reassigned by every constructor, so logging in parseResponse and onResponse uses
     * the tag of whichever instance was created last.
     */
    public static Logger.LogTag cache;
    public final RequestParams<T> params;
    public final ResultCallback<T> callback;
    public final Gson gson;
    public static final String keyAppId = OfflineResourceWorker.logSink.apiHost;
    public static final String keySecret = OfflineResourceWorker.logSink.payHost;
    public static final String keyDeviceId = OfflineResourceWorker.logSink.payUrl;
    public static final String keyToken = OfflineResourceWorker.logSink.queryUrl;
    public static final String keyUserId = OfflineResourceWorker.logSink.reportUrl;
    public static final String keyChannel = OfflineResourceWorker.logSink.webHost;
    public static final String keyPlatform = OfflineResourceWorker.logSink.sessionToken;
    public static final String keyLanguage = OfflineResourceWorker.logSink.extraToken;
    public static final String keyTimestamp = OfflineResourceWorker.logSink.payPath;
    public static final String keyNonce = OfflineResourceWorker.logSink.orderPath;
    public static final String keySign = OfflineResourceWorker.logSink.orderHost;
    public static final String keyVersion = OfflineResourceWorker.logSink.notifyPath;
    public static final String keyAuthToken = OfflineResourceWorker.logSink.configPath;
    /**
     * buildParams compares the request path with this value to choose between the app-info header
     * set and the user-token header.
     */
    public static final String pathNoAuth = OfflineResourceWorker.logSink.logPath;
    // The wallet/order-list path (payment2.WaltsListRequest, CheckoutPresenter).
    public static final String keyAppName = OfflineResourceWorker.logSink.cdnHost;
    public static String cacheTag;
    public final Context appContext;
    /**
     * Written only when the response has the status field; parseBody goes on to the data field
     * only while this is 1.
     */
    public int resultCode;

    /**
     * The tag is a fixed prefix joined with str. Keeping the application context means a pending
     * request does not retain an Activity. A null context leaves appContext null, and buildParams
     * then adds no device fields.
     */
    public HttpRequest(Context context, RequestParams<T> params, String str) {
        cacheTag = ListAppender.append("htp_t", new StringBuilder(), str);
        cache = new Logger.LogTag(cacheTag);
        this.params = params;
        this.gson = new Gson();
        this.callback = params.callback;
        this.appContext = context != null ? context.getApplicationContext() : null;
    }

    /**
     * Returns null when the response, its body or the bytes are missing. Otherwise it reads the
     * whole body into memory, decodes it and delegates to parseBody. The caller closes the body
     * afterwards.
     */
    public final T parseResponse(Response response) throws Exception {
        if (response == null) {
            return null;
        }

        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        byte[] bytes = body.bytes();
        if (bytes == null) {
            return null;
        }

        try {
            // Default charset name, replaced below when the header read on the next line carries a
            // charset parameter.
            String encoding = AppUtils.unscramble("UT-8F");
            String contentType = response.headers().get(AppUtils.unscramble("Cnpee-tntyoT"));
            // A header value that cannot be parsed only logs the exception, and the default
            // charset is kept.
            if (!TextUtils.isEmpty(contentType) && contentType != null) {
                try {
                    MediaType mediaType = MediaType.parse(contentType);
                    if (mediaType != null) {
                        Charset charset = mediaType.charset();
                        if (charset != null) {
                            encoding = charset.name();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String text = new String(bytes, encoding);
            Logger.debug(cache, text);
            return parseBody(text);
        } catch (Error e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null or empty input returns null without calling the cipher, and a cipher exception also
     * returns null.
     */
    public String encrypt(String origin) {
        try {
            return TextUtils.isEmpty(origin) ? null : AppUtils2.encryptString(origin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies only entries whose key and value are both non-empty, then returns the encrypted JSON
     * text. Any failure, including a null map, returns null.
     */
    public final String buildSignedJson(Map<String, String> params) {
        try {
            JSONObject jSONObject = new JSONObject();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    jSONObject.put(key, value);
                }
            }
            return encrypt(jSONObject.toString());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * If the status field is present and not 1, the whole text is mapped to T, so the caller still
     * receives the error payload. At status 1 the data field, or the whole object when that field
     * is absent, is mapped directly if it is an object. Otherwise its string form is decrypted and
     * the plaintext is mapped. Malformed or non-object JSON, a null data field, and empty or
     * failed decryption all give null.
     */
    public T parseBody(String text) {
        JsonObject jsonObject = null;
        boolean hasAppName = false;
        try {
            jsonObject = JsonParser.parseString(text).getAsJsonObject();
            hasAppName = jsonObject.has(AppUtils.unscramble("ssttua"));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        Gson gson = this.gson;

        try {
            // The assignment sits inside the condition. For example, status 0 makes the test true
            // and returns the full response as T, while status 1 falls through.
            if (hasAppName && (resultCode = jsonObject.get(AppUtils.unscramble("ssttua")).getAsInt()) != 1) {
                return gson.fromJson(text, getEntityClass());
            }
            // Matters only when the status field is absent. resultCode then keeps its value from
            // an earlier parse on this instance, or 0 at first, so a first response without status
            // returns null.
            if (resultCode != 1) {
                return null;
            }
            // Without a data field the whole object is used
            JsonElement dataElement = jsonObject;
            if (jsonObject.has(AppUtils.unscramble("data"))) {
                dataElement = jsonObject.get(AppUtils.unscramble("data"));
            }
            if (dataElement == null || dataElement.isJsonNull()) {
                return null;
            }
            if (dataElement.isJsonObject()) {
                return gson.fromJson(dataElement, getEntityClass());
            }
            // A primitive is taken as its raw string, and an array is serialized back to JSON text
            // before decryption.
            String dataStr = dataElement.isJsonPrimitive() ? dataElement.getAsString() : dataElement.toString();
            String decrypted = null;
            if (!TextUtils.isEmpty(dataStr)) {
                try {
                    decrypted = AppUtils2.decryptString(dataStr);
                } catch (Exception e) {
                    e.printStackTrace();
                    decrypted = null;
                }
            }
            if (!TextUtils.isEmpty(decrypted)) {
                return gson.fromJson(decrypted, getEntityClass());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works only when the runtime class extends HttpRequest with a concrete class argument. On a
     * plain HttpRequest the superclass is Object, so the cast throws ClassCastException, which
     * parseBody catches and turns into null.
     */
    public final Class<T> getEntityClass() {
        Type type = getClass().getGenericSuperclass();
        if (type == null) {
            return null;
        }
        return (Class<T>) ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    /**
     * Builds and enqueues the call, then returns at once. Outcomes are posted to the main-thread
     * handler: UiTask with the parsed value for a 2xx response, DispatchRunnable2 for any other
     * status, and TaskRunner2 with the exception on failure.
     */
    public final void execute() {
        final RequestParams<T> requestParams = this.params;

        boolean doBuild = Logger.DEBUG;
        doBuild = PayRouter.INSTANCE.showToast;
        // Terminate the process when a debugger is attached outside debug mode
        if (!doBuild && Debug.isDebuggerConnected()) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        try {
            // Parameters are built first, so an exception while building reaches the outer catch,
            // which reports failure with a null exception.
            TreeMap<String, Object> params = buildParams();
            Request.Builder builder = new Request.Builder()
                    .url(requestParams.baseUrl + requestParams.path)
                    .tag(this);


            boolean buildPostBody = !AppUtils.unscramble("GTE").equals(null);
            if (buildPostBody) {
                FormBody.Builder formBuilder = new FormBody.Builder();
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // Entries with a null key or value, such as a signature that could not be
                    // computed, are left out, and other values are sent through String.valueOf.
                    if (entry.getValue() != null && entry.getKey() != null) {
                        formBuilder.add(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                builder.post(formBuilder.build());
            } else {
                String url = UrlBuilder.buildSignedUrl(requestParams.baseUrl, requestParams.path, params);
                builder.url(url);
            }

            // Skips any HTTP cache, so every call reaches the server.
            builder.cacheControl(CacheControl.FORCE_NETWORK);

            Request request = builder.build();
            OkHttpClient client = HttpClients.okHttpClient.getValue();
            client.newCall(request).enqueue(new Callback() {

                @Override
                public final void onFailure(Call call, IOException e) {
                    // OkHttp runs this callback on a worker thread, so the error is handed to the
                    // main handler.
                    if (callback != null) {
                        AsyncHelper.mainHandler.post(new TaskRunner2(2, HttpRequest.this, e));
                    }
                }

                @Override
                public final void onResponse(Call call, Response response) {
                    ResultCallback<T> callback = HttpRequest.this.callback;
                    try {
                        try {
                            // isSuccessful covers status codes 200 to 299.
                            if (response.isSuccessful()) {
                                // A null parse result, for example from a status mismatch or
                                // unparseable JSON, is still delivered through UiTask.
                                T parsed = parseResponse(response);
                                if (callback != null) {
                                    AsyncHelper.mainHandler.post(new UiTask(HttpRequest.this, 0, parsed, response));
                                }
                            } else {
                                AsyncHelper.mainHandler.post(new DispatchRunnable2(HttpRequest.this, 7));
                            }
                        } catch (Exception e) {
                            Logger.error(cache, AppUtils.unscramble("nrseenopeiwoceepk txr=o stn") + e.getMessage());
                            if (callback != null) {
                                AsyncHelper.mainHandler.post(new TaskRunner2(2, HttpRequest.this, e));
                            }
                        }
                    } finally {
                        // Runs on every path, so the body is released even when parsing threw.
                        if (response != null) {
                            ResponseBody body = response.body();
                            if (body != null) {
                                body.close();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            if (callback != null) {
                AsyncHelper.mainHandler.post(new TaskRunner2(2, this, null));
            }
        }
    }

    /**
     * Writes into requestParams.headers in place, so that map must be non-null and mutable, and
     * repeated calls overwrite the same keys. A TreeMap keeps keys in ascending order, which fixes
     * the order of the signed string.
     */
    public final TreeMap<String, Object> buildParams() {
        final RequestParams<T> requestParams = this.params;
        Map<String, String> headerMap = requestParams.headers;

        TreeMap<String, Object> paramMap = new TreeMap<>();

        // An empty path, or any path other than pathNoAuth, gets two fixed values, a formatted
        // version string and, when a context exists, the app label, package name, version name and
        // version code. pathNoAuth gets only the user token.
        if (TextUtils.isEmpty(requestParams.path) || !requestParams.path.equals(pathNoAuth)) {
            headerMap.put(AppUtils.unscramble("pdmkynaas__"), AppUtils.unscramble("pdsky_a"));
            headerMap.put(AppUtils.unscramble("pdrekn__smevay_a"), AppUtils.unscramble("48..13"));
            headerMap.put(AppUtils.unscramble("pdrekc__sdevoy_a"), ConfigHolderKt.formatVersion(AppUtils.unscramble("48..13")));
            if (appContext != null) {
                String appName = AppInfo.getAppLabel(appContext);
                if (!TextUtils.isEmpty(appName)) {
                    headerMap.put(AppUtils.unscramble("gnmema_ae"), appName);
                }
                String packageName = AppInfo.getPackageName(appContext);
                if (!TextUtils.isEmpty(packageName)) {
                    headerMap.put(AppUtils.unscramble("gpem_gak"), packageName);
                }
                String versionName = AppInfo.getVersionName(appContext);
                if (!TextUtils.isEmpty(versionName)) {
                    headerMap.put(AppUtils.unscramble("gvaen_e_rmmea"), versionName);
                }
                String versionCode = String.valueOf(AppInfo.getVersionCode(appContext));
                if (!TextUtils.isEmpty(versionCode)) {
                    headerMap.put(AppUtils.unscramble("gvoec_e_rdmea"), versionCode);
                }
            }
        } else {
            if (!TextUtils.isEmpty(requestParams.userToken)) {
                headerMap.put(AppUtils.unscramble("udi"), requestParams.userToken);
            }
        }

        // Without a context no device or locale fields are added, and only the mode field, the
        // encrypted header JSON and the signature remain.
        if (appContext != null) {
            String osVersion = String.valueOf(android.os.Build.VERSION.SDK_INT);
            if (!TextUtils.isEmpty(osVersion)) {
                paramMap.put(AppUtils.unscramble("oserv"), osVersion);
            }
            // Falls back to a fixed placeholder only when the lookup throws. An empty language
            // that does not throw stays empty.
            String language = AppUtils.unscramble("uwonknn");
            try {
                language = appContext.getResources().getConfiguration().locale.getLanguage();
                if (!TextUtils.isEmpty(language)) {
                    language = language.toLowerCase();
                }
            } catch (Exception e) {
            }
            paramMap.put(AppUtils.unscramble("puaeglgan"), language);

            String networkType = AppInfo.getNetworkType(appContext);
            paramMap.put(AppUtils.unscramble("nrpoe_wtkyet"), networkType);

            String country = AppUtils.unscramble("uwonknn");
            try {
                country = appContext.getResources().getConfiguration().locale.getCountry();
                if (!TextUtils.isEmpty(country)) {
                    country = country.toLowerCase();
                }
            } catch (Exception e) {
            }
            paramMap.put(AppUtils.unscramble("crtyuno"), country);

            String deviceModel = android.os.Build.MODEL;
            paramMap.put(AppUtils.unscramble("mdo"), deviceModel);

            String deviceBrand = android.os.Build.BRAND;
            paramMap.put(AppUtils.unscramble("bdr"), deviceBrand);

            if (!TextUtils.isEmpty(requestParams.userToken)) {
                paramMap.put(AppUtils.unscramble("cteindli"), requestParams.userToken);
            }

            String gaid = AppInfo.advertisingId;
            if (!TextUtils.isEmpty(gaid)) {
                paramMap.put(AppUtils.unscramble("gaid"), gaid);
            }

            String installId = AppInfo.getInstallId();
            if (!TextUtils.isEmpty(installId)) {
                paramMap.put(AppUtils.unscramble("sdi"), installId);
                // Buckets the install id into 0..99. hashCode % 100 lies in -99..99 and Math.abs
                // folds the negatives, so a hash of -1234 gives -34 and then 34.
                paramMap.put(AppUtils.unscramble("btukec"), String.valueOf(Math.abs(installId.hashCode() % 100)));
            }
        }

        // Added after the branch so both header sets carry it, and before encryption so it ends up
        // inside the encrypted blob.
        headerMap.put(AppUtils.unscramble("ic_edsnoe"), AppUtils.unscramble("1"));

        // The blob is added only when encryption returns non-empty text. It is computed a second
        // time for the put.
        if (!TextUtils.isEmpty(buildSignedJson(headerMap))) {
            paramMap.put(AppUtils.unscramble("rstea_uqtaed"), buildSignedJson(headerMap));
        }

        TreeMap<String, Object> finalParams = new TreeMap<>();

        // The mode value chosen by Flags.production goes in first. paramMap is then merged into
        // the same sorted map and would override it on a key collision.
        boolean isProduction = Flags.production;
        if (isProduction) {
            finalParams.put(AppUtils.unscramble("amn"), AppUtils.unscramble("vgmea"));
        } else {
            finalParams.put(AppUtils.unscramble("amn"), AppUtils.unscramble("icm"));
        }

        finalParams.putAll(paramMap);

        StringBuilder paramStr = new StringBuilder();
        new JSONObject();

        // Each entry with a non-null key and value appends its key, a separator, its value and a
        // joiner. setLength then drops the last character, and Math.max keeps an empty builder at
        // length 0.
        for (Map.Entry<String, Object> entry : finalParams.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                paramStr.append(entry.getKey()).
                        append(AppUtils.unscramble("=")).
                        append(entry.getValue()).
                        append(AppUtils.unscramble("&"));
            }
        }
        paramStr.setLength(Math.max(paramStr.length() - 1, 0));
        String signInput = paramStr.toString();
        String signature = AppUtils.unscramble("sign");

        // MD5 signature over the sorted key=value string
        String md5Src = ErrorCodes.builderOf(signInput)
                .append(AppUtils.unscramble("&if6GyPEfR9iyMc2k"))
                .toString();
        byte[] mdBytes = md5Src == null ? null : md5Src.getBytes();

        String signResult;
        if (mdBytes == null) {
            signResult = null;
        } else {
            try {
                MessageDigest md = MessageDigest.getInstance(AppUtils.unscramble("M5D"));
                md.update(mdBytes);
                byte[] digest = md.digest();
                StringBuilder hexBuilder = new StringBuilder();
                // Each byte is masked to 0..255 and written as two lowercase hex digits, with a
                // zero added below 16. For example, byte -1 gives ff and byte 10 gives 0a.
                for (byte b : digest) {
                    String hexStr = Integer.toHexString(b & 255);
                    if (hexStr.length() == 1) {
                        hexBuilder.append('0');
                    }
                    hexBuilder.append(hexStr);
                }
                signResult = hexBuilder.toString();
            } catch (NoSuchAlgorithmException e) {
                signResult = null;
            }
        }

        // Added after the string is joined, so the signature is not part of its own input.
        finalParams.put(signature, signResult);

        boolean isDebug = Logger.DEBUG;
        isDebug = PayRouter.INSTANCE.showToast;
        // When the PayRouter flag is set, this logs the URL and every final parameter, signature
        // included.
        if (isDebug) {
            Log.w(cacheTag, requestParams.baseUrl + requestParams.path);
            Log.w(cacheTag, AppUtils.unscramble("p arm>a-") + Arrays.toString(finalParams.entrySet().toArray()));
        }

        return finalParams;
    }
}
