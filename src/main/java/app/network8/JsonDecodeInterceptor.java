/*
 * For successful responses that have a body, reads the body as a JSON object and takes one string
 * field from it. A non-empty value is decoded through the StringCodec and put back under the same
 * key, parsed into a JSON value when the decoded text matches jsonPattern. The re-serialised
 * object is logged and becomes the new body, with three headers added when there was content. If
 * anything throws, the original text is put back as the body instead.
 */
package app.network8;

import app.util3.AppUtils;

import java.io.IOException;
import java.util.regex.Pattern;

import app.codec.StringCodec;
import app.service.ServiceLocator;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.json.JSONTokener;


public final class JsonDecodeInterceptor implements Interceptor {

    public final Pattern jsonPattern;
    public final StringCodec decoder;

    public JsonDecodeInterceptor(StringCodec decoder) {
        this.decoder = decoder;
        // The pattern is only used with matches(), so the whole decoded string must fit it, across
        // line breaks because of DOTALL.
        this.jsonPattern = Pattern.compile(AppUtils.unscramble("^{\\^[\\s\\|.*.$*\\s\\*\\s*$*}*s]\\\\"),
                Pattern.MULTILINE | Pattern.DOTALL);
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        String originContent = null;

        if (response.isSuccessful() && this.decoder != null && body != null) {
            // string() consumes the one-shot body, so every path below must build a fresh body
            // from the saved text. Otherwise the caller would receive a body that has already been
            // read.
            originContent = body.string();
            try {
                JSONObject object = new JSONObject(originContent);
                String content = object.optString(AppUtils.unscramble("data"), AppUtils.unscramble(""));
                // Both lengths start at the encoded length, and only decodeQuality is replaced
                // after decoding. For example, 120 encoded chars decoding to an 80-char string
                // give headers 120 and 80.
                int quality = content.length();
                int decodeQuality = content.length();

                if (!android.text.TextUtils.isEmpty(content)) {
                    String decoded = decoder.decode(content);
                    Object contentValue = decoded;

                    // 解码结果是 JSON 时解析为对象
                    if (contentValue != null && !android.text.TextUtils.isEmpty(decoded)) {
                        // JSONTokener.nextValue turns matching text into a JSONObject, JSONArray
                        // or other JSON value. Text that does not match is stored as a plain
                        // string.
                        if (decoded.length() != 0 && this.jsonPattern.matcher(decoded).matches()) {
                            contentValue = new JSONTokener(decoded).nextValue();
                        }
                    } else {
                        contentValue = AppUtils.unscramble("");
                    }

                    decodeQuality = contentValue.toString().length();
                    object.putOpt(AppUtils.unscramble("data"), contentValue);
                }

                // 网络内容解析结束
                String result = object.toString();
                ServiceLocator.getService().d(AppUtils.unscramble("DeoneeeeccpernpRrsotItdso"), AppUtils.unscramble("rvwaea:eaitrce d  ") + result);
                ResponseBody responseBody = ResponseBody.Companion.create(result, response.body() != null ? response.body().contentType() : null);
                okhttp3.Response.Builder newResponseBuilder = response.newBuilder();

                // An empty or missing field leaves both lengths at 0. In that case the response
                // keeps its original headers and only the body is replaced by the re-serialised
                // object.
                if (quality > 0 || decodeQuality > 0) {
                    newResponseBuilder.header(AppUtils.unscramble("rnieee_e_fobsrezopss"), String.valueOf(quality));
                    newResponseBuilder.header(AppUtils.unscramble("rnifs_apzrse_eseeot"), String.valueOf(decodeQuality));
                    newResponseBuilder.header(AppUtils.unscramble("rnn_toarseysepc_eoelpb"), AppUtils.unscramble("1"));
                }

                newResponseBuilder.body(responseBody);
                response = newResponseBuilder.build();
            } catch (Exception e) {
                ServiceLocator.getService().e(AppUtils.unscramble("DeoneeeeccpernpRrsotItdso"), AppUtils.unscramble("p d es f a:halwdaretiaa") + e.getMessage());
                // Rebuilding from originContent is required because the first body was consumed at
                // the read above. The caller still gets the undecoded text with its original
                // content type.
                ResponseBody responseBody = ResponseBody.Companion.create(originContent, response.body() != null ? response.body().contentType() : null);
                response = response.newBuilder().body(responseBody).build();
            }
        }

        return response;
    }
}
