/*
 * An OkHttp interceptor that lets the request proceed and, for debuggable builds or when the
 * active app's secure flag is set, logs the response body through OfflineLogFacade under a fixed
 * tag. The body is read from a clone of the buffered source, so the response returned to the
 * caller still has its full body. JSON objects and arrays are re-indented with four spaces before
 * logging, and any other text is logged unchanged.
 */
package app.network6;

import android.content.pm.ApplicationInfo;

import app.util3.AppUtils;

import app.offline.ResourceManager;
import app.offlinesync.OfflineLogFacade;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class LogInterceptor implements Interceptor {

    public final String tag = AppUtils.unscramble("LitpgIePernoctnrort");

    public final Charset charset = Charset.forName(AppUtils.unscramble("UT-8F"));

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // The request is sent first; everything after this only reads the response.
        Response resp = chain.proceed(chain.request());

        ResourceManager.instance.getClass();
        // Bodies are only logged for debuggable builds or when the active app has debug enabled.
        if ((ResourceManager.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 || ResourceManager.activeApp.secure) {
            ResponseBody body = resp.body();
            if (body != null) {
                BufferedSource source = body.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.getBuffer();

                Charset charset = this.charset;
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    try {
                        // Uses the charset from Content-Type when it names one and keeps the
                        // field's default otherwise; an unsupported charset name is printed and
                        // the default stays.
                        charset = contentType.charset(charset);
                    } catch (UnsupportedCharsetException e) {
                        e.printStackTrace();
                    }
                }

                // Log the response body, pretty-printed when it is JSON.
                OfflineLogFacade logger = OfflineLogFacade.instance;
                String content = buffer.clone().readString(charset);
                try {
                    // nextValue decides whether the text is an object or an array; a parse error
                    // at any step leaves content as the raw text.
                    Object json = new JSONTokener(content).nextValue();
                    if (json instanceof JSONObject || json instanceof JSONArray) {
                        if (content.startsWith(AppUtils.unscramble("{"))) {
                            content = new JSONObject(content).toString(/*INDENT_SPACES=*/4);
                        } else if (content.startsWith(AppUtils.unscramble("["))) {
                            content = new JSONArray(content).toString(/*INDENT_SPACES=*/4);
                        }
                    }
                } catch (JSONException e) {
                }
                logger.i(tag, content);
            }
        }

        return resp;
    }
}
