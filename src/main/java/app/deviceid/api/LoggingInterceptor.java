/*
 * OkHttp interceptor that logs response bodies only in debuggable builds. It always proceeds with
 * the request first, and it returns that same response on every path. When the app's
 * ApplicationInfo has FLAG_DEBUGGABLE set and a body exists, it buffers the whole body and decodes
 * it with the content type's charset. JSON objects and arrays are pretty-printed with a four-space
 * indent, and the text is written through the shared logger at info level under its tag.
 */
package app.deviceid.api;

import android.content.pm.ApplicationInfo;

import app.core.AppContextHolder;
import app.identity2.LoggerHolder;
import app.util3.AppUtils;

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

public final class LoggingInterceptor
        implements Interceptor {

    public final String tag =
            AppUtils.unscramble("LtpgcoenroIrte");

    public final Charset UTF8 =
            Charset.forName(
                    AppUtils.unscramble("UT-8F")
            );

    @Override
    public Response intercept(Interceptor.Chain chain)
            throws IOException {

        Request request = chain.request();

        Response response = chain.proceed(request);

        int flags =
                AppContextHolder.getAppContext()
                        .getApplicationInfo()
                        .flags;

        // debug 才打印
        if ((flags & ApplicationInfo.FLAG_DEBUGGABLE)
                == 0) {
            return response;
        }

        ResponseBody responseBody =
                response.body();

        if (responseBody == null) {
            return response;
        }

        // 获取 source
        BufferedSource source =
                responseBody.source();

        // 缓冲全部内容
        source.request(Long.MAX_VALUE);

        Buffer buffer =
                source.getBuffer();

        String bodyString;

        // UTF8 stays in effect when the response has no content type or the content type names no
        // charset.
        Charset charset = UTF8;

        MediaType contentType =
                responseBody.contentType();

        if (contentType != null) {

            try {
                charset =
                        contentType.charset(UTF8);

            } catch (
                    UnsupportedCharsetException e) {

                e.printStackTrace();
            }
        }

        // Reading a clone consumes only the copy, so the full body stays in the source's buffer
        // for whoever reads the response afterwards.
        bodyString =
                buffer.clone()
                        .readString(charset);

        // 尝试格式化 json
        try {

            // nextValue parses only the first JSON value in the text. Invalid text raises
            // JSONException, which is swallowed below, so the raw body is logged instead.
            Object json =
                    new JSONTokener(bodyString)
                            .nextValue();

            if (json instanceof JSONObject
                    || json instanceof JSONArray) {

                // The prefix test decides whether bodyString is re-parsed as a JSONObject or as a
                // JSONArray; when neither prefix matches, the text is logged as it was read.
                if (bodyString.startsWith(
                        AppUtils.unscramble("{")
                )) {

                    bodyString =
                            new JSONObject(bodyString)
                                    .toString(4);

                } else if (
                        bodyString.startsWith(
                                AppUtils.unscramble("[")
                        )) {

                    bodyString =
                            new JSONArray(bodyString)
                                    .toString(4);
                }
            }
        } catch (JSONException ignored) {
        }

        LoggerHolder.getLogger()
                .i(tag, bodyString);

        return response;
    }
}
