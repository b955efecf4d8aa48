/*
 * Downloads a file named by a URL in the incoming map and saves it, answering the bridge call once
 * the whole chain finishes. handle suspends on a cancellable continuation and starts an
 * asynchronous OkHttp request. SaveFileHandler$DownloadCallback writes the body to the cache and
 * then launches the save task, which resumes the continuation. An empty URL, or an exception while
 * parsing it or queuing the request, resumes the continuation at once with an error map, so
 * getResult returns that map without suspending.
 */
package bridge;

import android.content.Context;

import com.normetra.lib.raynet.okhttp.connection.http.CustomHostnameVerifier;

import app.analytics6.DeviceInfo;

import errors.ParamErrors;

import java.net.URL;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import app.util3.Logger2;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.network10.SslUtils;

import strings.Decoder;

/**
 * Bridge handler that downloads a file from a URL into the cache and then saves it.
 */
public final class SaveFileHandler implements BridgeHandler {
    /**
     * Used by the download callback for its cache directory, and by the save task for the content
     * resolver and for ImageStore.
     */
    public final Context context;
    /**
     * Built once per handler and reused for every download.
     */
    public final OkHttpClient client;

    public SaveFileHandler(Context context) {
        this.context = context;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        DeviceInfo config = DeviceInfo.INSTANCE;
        // When the device config's useSystemSsl flag is false, the client gets a socket factory
        // from SslUtils with a PlatformTrustManager, plus a CustomHostnameVerifier. If building
        // the factory throws or returns null, the default socket factory stays, but the custom
        // verifier is still set.
        if (!DeviceInfo.getConfig().useSystemSsl) {
            try {
                SslUtils.PlatformTrustManager trustManager = new SslUtils.PlatformTrustManager();
                SSLSocketFactory factory = SslUtils.createSocketFactory(trustManager);
                if (factory != null) {
                    builder = builder.sslSocketFactory(factory, trustManager);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            builder.hostnameVerifier(new CustomHostnameVerifier());
        }
        client = builder.build();
    }

    @Override
    public final String name() {
        return Decoder.decode("smvegaIae");
    }

    @Override
    public final Object handle(Map<?, ?> map, kotlin.coroutines.Continuation<? super Map<?, ?>> continuation) {
        // Logs the raw incoming map under a fixed tag.
        Logger2.INSTANCE.d("508b525", "bf987" + map);
        // Created before any check, so every path, including the immediate error replies,
        // completes through this one continuation.
        kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        String url = null;
        Object outcome;
        try {
            Object o;
            if (map != null) {
                o = map.get(Decoder.decode("ulr"));
            } else {
                o = null;
            }
            // A non-String URL entry is treated like a missing one.
            if (o instanceof String) {
                url = (String) o;
            }
            if (url == null) {
                url = Decoder.decode("");
            }
            // A missing or empty URL is answered at once with code 20001 and a missing-parameter
            // message, without any network call.
            if (url.length() == 0) {
                kotlin.Pair[] pairs = new kotlin.Pair[4];
                String codeKey = Decoder.decode("code");
                Integer integer = new Integer(20001);
                pairs[0] = new kotlin.Pair<>(codeKey, integer);
                String timeKey = Decoder.decode("ttmpmisae");
                long currentTimeMillis = System.currentTimeMillis();
                Long l = new Long(currentTimeMillis);
                pairs[1] = new kotlin.Pair<>(timeKey, l);
                String messageKey = Decoder.decode("mgs");
                String messageValue = ParamErrors.missing(Decoder.decode("ulr"));
                pairs[2] = new kotlin.Pair<>(messageKey, messageValue);
                String dataKey = Decoder.decode("data");
                java.util.Map empty = kotlin.collections.MapsKt.emptyMap();
                pairs[3] = new kotlin.Pair<>(dataKey, empty);
                cancellable.resumeWith(kotlin.collections.MapsKt.mapOf(pairs));
            } else {
                // A malformed URL throws MalformedURLException here, before any request is built.
                // A scheme that Request.Builder rejects throws IllegalArgumentException. The catch
                // turns both into a 20002 reply.
                URL parsed = new URL(url);
                Request request = new Request.Builder().url(url).build();
                // enqueue returns at once; the callback later resumes cancellable from an OkHttp
                // thread.
                client.newCall(request).enqueue(new SaveFileHandler$DownloadCallback(cancellable, this, parsed));
            }
            outcome = kotlin.Unit.INSTANCE;
        } catch (Throwable e) {
            // Any Throwable is captured as a failed Result and then turned into a 20002 reply with
            // its message.
            outcome = new kotlin.Result.Failure(e);
        }
        Throwable e = (outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null);
        if (e != null) {
            kotlin.Pair[] pairs = new kotlin.Pair[4];
            String codeKey = Decoder.decode("code");
            Integer integer = new Integer(20002);
            pairs[0] = new kotlin.Pair<>(codeKey, integer);
            String timeKey = Decoder.decode("ttmpmisae");
            long currentTimeMillis = System.currentTimeMillis();
            Long l = new Long(currentTimeMillis);
            pairs[1] = new kotlin.Pair<>(timeKey, l);
            String messageKey = Decoder.decode("mgs");
            String message = e.getMessage();
            pairs[2] = new kotlin.Pair<>(messageKey, message);
            String dataKey = Decoder.decode("data");
            java.util.Map empty = kotlin.collections.MapsKt.emptyMap();
            pairs[3] = new kotlin.Pair<>(dataKey, empty);
            cancellable.resumeWith(kotlin.collections.MapsKt.mapOf(pairs));
        }
        // Returns the reply map if an early-error path already resumed cancellable; otherwise
        // returns the suspension marker until the download chain resumes it.
        Object result = cancellable.getResult();
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
