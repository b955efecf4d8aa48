/*
 * An OkHttp interceptor that lets each call proceed and then, when the host app or plugin host is
 * debuggable, logs the response body. JSON bodies are logged pretty-printed with a four-space
 * indent. It reads a copy of the buffered body, so the caller still receives an unread body. When
 * the plugin host has no application, it returns the response without reading it.
 */
package app.network5;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.game.request.PluginHost;
import app.feedback.Logger;
import strings.AppUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class DebugLogInterceptor implements Interceptor {
    public final String logTag;
    public final Charset utf8Charset;

    public DebugLogInterceptor() {
        // This charset is the fallback used when the response has no content type or names an
        // unsupported charset.
        this.utf8Charset = Charset.forName(AppUtils.unscramble("UT-8F"));
        this.logTag = "GE#" + AppUtils.unscramble("LitpgIePernoctnrort");
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        String str;
        Request request = chain.request();
        // The request is sent unchanged; logging happens only after the response arrives.
        Response response = chain.proceed(request);
        PluginHost.PluginHostHolder holder = PluginHost.holder;
        if (PluginHost.application != null) {
            PluginHost instance = PluginHost.PluginHostHolder.getInstance();
            Context context;
            if (instance != null) {
                context = instance.context;
            } else {
                context = null;
            }
            // Logging needs at least one of two debug signals: the context's FLAG_DEBUGGABLE bit
            // or the host instance's debuggable field. If both are absent, the response goes back
            // untouched.
            if (context == null || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
                PluginHost instance2 = PluginHost.PluginHostHolder.getInstance();
                if (instance2 == null || !instance2.debuggable) {
                    return response;
                }
            }
            ResponseBody body = response.body();
            if (body != null) {
                BufferedSource source = body.source();
                // Requesting Long.MAX_VALUE bytes makes the source buffer the entire body, so the
                // buffer below holds all of it and not just the first chunk read.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();
                MediaType contentType = body.contentType();
                Charset charset = this.utf8Charset;
                if (contentType != null) {
                    try {
                        // This returns the content type's charset, or the fallback if it names
                        // none. An unsupported charset name throws, and the UTF-8 fallback is
                        // kept.
                        charset = contentType.charset(charset);
                    } catch (UnsupportedCharsetException e) {
                        e.printStackTrace();
                    }
                }
                // Reading from a clone consumes only the copy, so the original buffer still holds
                // every byte for whoever reads the body next.
                str = buffer.clone().readString(charset);
                Logger logger = Logger.instance;
                str = formatJsonResponse(str);
                logger.i(this.logTag, str);
            }
        }
        return response;
    }

    /**
     * JSONTokener first checks whether the text parses as an object or array. The prefix checks
     * then choose which type to re-parse and indent by four. Text that is not JSON, or that fails
     * either parse, is returned as it came. So is text whose prefix matches neither check, such as
     * JSON with leading whitespace.
     */
    private String formatJsonResponse(String str) {
        try {
            Object nextValue = new JSONTokener(str).nextValue();
            return (nextValue instanceof JSONObject || nextValue instanceof JSONArray) ?
                    (str.startsWith(AppUtils.unscramble("{"))) ?
                            new JSONObject(str).toString(4) :
                            str.startsWith(AppUtils.unscramble("[")) ?
                                    new JSONArray(str).toString(4) :
                                    str :
                    str;
        } catch (JSONException unused) {
            return str;
        }
    }
}
