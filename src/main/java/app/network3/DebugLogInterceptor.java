/*
 * Logs HTTP traffic for debugging when either the verbose flag given at construction or the
 * PrefStore.isHlsEnabled preference is on; otherwise intercept just proceeds. After the call
 * returns, intercept builds one text block from the request carried by the response. The block
 * holds the method, the URL, the raw body from appendBody and the headers from appendHeaders, plus
 * a second, form-split pass of the body when the preference is on. It hands the block to
 * Logger2.log under tag, then logs the response body through logResponseBody, which reads a copy
 * of the buffered body. Any non-I/O failure, or any failure once a response exists, is turned into
 * a synthetic 400 response.
 */
package app.network3;

import app.analytics6.DeviceInfo;

import app.codec.StringCodec;

import app.textformat.FieldFormatter;

import app.settings2.PrefStore;


import app.util3.AppUtils;

import app.util3.Logger2;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class DebugLogInterceptor implements Interceptor {

    /**
     * Turns logging on for every call, whatever the preference read in intercept says.
     */
    public final boolean verbose;
    /**
     * Log tag for every Logger2.log call; its length also reduces the chunk size used when long
     * text is split.
     */
    public final String tag;
    /**
     * Fallback charset for bodies whose content type names none.
     */
    public final Charset charset;

    public DebugLogInterceptor(boolean verbose) {
        this.verbose = verbose;
        this.tag = AppUtils.unscramble("LitpgIePernoctnrort");
        this.charset = Charset.forName(AppUtils.unscramble("UT-8F"));
    }

    /**
     * Appends one line per distinct header name, holding only the first value; a second value
     * under the same name, such as a repeated cookie header, is left out. Null headers add
     * nothing.
     */
    public static void appendHeaders(StringBuilder builder, Headers headers) {

        Map.Entry entry;
        if (headers != null) {
            Map<String, List<String>> headerMap = headers.toMultimap();

            if (headerMap != null) {
                Set<Map.Entry<String, List<String>>> headerEntrys = headerMap.entrySet();
                if (headerEntrys != null) {
                    Iterator<Map.Entry<String, List<String>>> iterator = headerEntrys.iterator();

                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        entry = iterator.next();
                        builder.append("\n" + (String) entry.getKey() + AppUtils.unscramble("  =") + (String) ((List) entry.getValue()).get(0));
                    }

                }
            }
        }
    }

    /**
     * Writes the request body into a fresh buffer and decodes it in the content type's charset,
     * falling back to the instance charset. With clearHeaders true the text goes in as it is. With
     * false it is split on '&' and written one parameter per line, and parameters with one
     * scrambled prefix are URL-decoded and passed through the configured codec. A null body adds
     * nothing.
     */
    public final void appendBody(StringBuilder builder, RequestBody requestBody, boolean clearHeaders) throws IOException {

        if (requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            MediaType contentType = requestBody.contentType();
            Charset charset = this.charset;
            if (contentType != null) {

                // If the named charset is unsupported, the exception is printed and the fallback
                // charset stays in use.
                try {
                    charset = contentType.charset(charset);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }

            String requestBodyString = buffer.readString(charset);
            StringBuilder logMessage = new StringBuilder();
            // Logs a line built by FieldFormatter from the clearHeaders flag, followed by the
            // verbose flag, before the body is formatted.
            FieldFormatter.appendBetween("igUOasli=lrnri", logMessage, clearHeaders, ",bs=gieuD");
            Logger2.log(tag, logMessage.append(verbose).toString());

            if (clearHeaders) {
                builder.append(requestBodyString);
            } else {

                for (String param : kotlin.text.StringsKt.split(requestBodyString, new String[] {AppUtils.unscramble("&")}, false, 0)) {

                    if (kotlin.text.StringsKt.startsWith(param, AppUtils.unscramble("rstea_uqtaed"), false)) {

                        // Splitting on '=' keeps every piece, but only the piece at index 1 is
                        // used, so any text after a second '=' in the value is dropped. A matching
                        // parameter without '=' adds nothing at all.
                        List keyValue = kotlin.text.StringsKt.split(param, new String[] {AppUtils.unscramble("=")}, false, 0);
                        if (keyValue.size() > 1) {
                            String encodedValue = (String) keyValue.get(1);
                            String decodedValueString = URLDecoder.decode(encodedValue, AppUtils.unscramble("UT-8F"));
                            StringCodec codecImpl = DeviceInfo.getConfig().codec;
                            // With no codec configured the value becomes null, and the
                            // concatenation below then writes the word null.
                            String dencodedValueString = codecImpl != null ? codecImpl.decode(decodedValueString) : null;

                            // Example: a 20-character tag gives chunks of 1981 characters.
                            int chunkSize = 2001 - this.tag.length();

                            builder.append(keyValue.get(0) + "=");
                            // The chunks are appended back to back into the same builder with no
                            // separator, so the whole value ends up in the text, followed by one
                            // newline.
                            while ((dencodedValueString != null ? dencodedValueString.length() : 0) > chunkSize) {

                                if (dencodedValueString != null && dencodedValueString.length() != 0) {
                                    builder.append(dencodedValueString.substring(0, chunkSize));
                                    dencodedValueString = dencodedValueString.substring(chunkSize);
                                }

                            }

                            builder.append(dencodedValueString + "\n");
                        }
                    } else {
                        // Parameters without the prefix are copied as they are, one per line.
                        builder.append(param + "\n");

                    }

                }

            }
        }
    }

    /**
     * Buffers the whole response body and reads a clone of the buffer, so the body stays unread
     * for whoever consumes the response afterwards. JSON objects and arrays are re-indented by
     * four spaces; anything else is logged as received.
     */
    public final void logResponseBody(ResponseBody responseBody) throws IOException {
        if (responseBody != null) {
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.getBuffer();
            Charset charset = this.charset;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {

                try {
                    charset = contentType.charset(charset);
                } catch (UnsupportedCharsetException e) {
                    e.printStackTrace();
                }
            }
            String response = buffer.clone().readString(charset);

            Object formatted;
            try {
                formatted = new JSONTokener(response).nextValue();
                // A top-level string, number or literal parses but is not a container, so the raw
                // text is kept. Leading whitespace before '{' or '[' also leads to the raw text,
                // because the prefix checks below look only at the very first character.
                if (!(formatted instanceof JSONObject) && !(formatted instanceof JSONArray)) {
                    formatted = response;
                } else if (response.startsWith(AppUtils.unscramble("{"))) {
                    formatted = new JSONObject(response);
                    formatted = ((JSONObject) formatted).toString(4);

                } else if (response.startsWith(AppUtils.unscramble("["))) {
                    formatted = new JSONArray(response);
                    formatted = ((JSONArray) formatted).toString(4);
                } else {

                    formatted = response;
                }
            } catch (JSONException e) {
                formatted = response;
            }

            // Each full chunk is logged on its own, and only the remainder gets the surrounding
            // labels. Example: 5000 characters with a chunk size of 1981 log 1981, then 1981, then
            // 1038 characters.
            for (int chunkSize = 2001 - this.tag.length(); ((String) formatted).length() > chunkSize; formatted = ((String) formatted).substring(chunkSize)) {

                Logger2.log(tag, ((String) formatted).substring(0, chunkSize));
            }

            Logger2.log(tag, AppUtils.unscramble(" oo pdre\nBs: esyn") + formatted + AppUtils.unscramble(" \n"));
        }
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        Response responseSo;
        Response response = null;
        try {

            // Read on every call, so a change to the preference applies from the next request
            // without rebuilding the client.
            boolean clearHeaders = PrefStore.isHlsEnabled();
            if (!this.verbose && !clearHeaders) {
                responseSo = chain.proceed(request);
            } else {
                response = chain.proceed(request);
                // Logging uses the request carried by the response, which can differ from the one
                // passed in, for example after a redirect.
                Request responseRequest = response.request();

                HttpUrl url = responseRequest.url();
                StringBuilder builderb = new StringBuilder();
                builderb.append(AppUtils.unscramble("\nq rte se:\nu{") + responseRequest.method() + " ");
                builderb.append(AppUtils.unscramble("\n=  rlu") + url + '?');

                // The raw body text is always written first; the per-parameter form follows only
                // when the preference is on.
                appendBody(builderb, responseRequest.body(), true);

                builderb.append(AppUtils.unscramble("\neh dar e:"));
                appendHeaders(builderb, responseRequest.headers());

                if (clearHeaders) {
                    builderb.append(AppUtils.unscramble("\n o\n by:d"));
                    appendBody(builderb, responseRequest.body(), false);
                }

                StringBuilder builder = builderb.append(AppUtils.unscramble("\n }"));
                Logger2.log(tag, AppUtils.unscramble(" er:uarP aq setms") + builder + AppUtils.unscramble(" \n"));
                ResponseBody responseBody = response.body();

                // The response body stays readable after this, since logResponseBody works on a
                // buffered copy.
                logResponseBody(responseBody);
                responseSo = response;
            }
        } catch (Exception e) {
            // A failure of the call itself (no response yet) reaches the caller as it is; only a
            // failure while logging a response becomes the 400 below.
            if (response == null && e instanceof IOException) {
                throw (IOException) e;
            }
            // Non-I/O exceptions thrown by proceed also arrive here with no response, so they
            // become the 400 as well. An existing response is discarded, and its body is closed so
            // its connection is released.
            if (response != null && response.body() != null) {
                response.body().close();
            }

            MediaType mediaType = MediaType.Companion.get(AppUtils.unscramble("acnnruptsatl/hfa;=ispcitoje8o-"));
            // getMessage may return null, which the concatenation renders as the word null.
            String bodyText = AppUtils.unscramble("") + e.getMessage();
            ResponseBody errorBody = ResponseBody.Companion.create(mediaType, bodyText);

            // The synthetic response keeps the original request and a message formatted from the
            // host and the exception message, so callers see a failed status instead of an
            // exception.
            responseSo = new Response.Builder()
                    .code(400)
                    .message(String.format(AppUtils.unscramble("%Et%>isesp=:n=cox"), chain.request().url().host(), (e.getMessage())))
                    .request(request)
                    .body(errorBody)
                    .protocol(Protocol.HTTP_1_1)
                    .build();
        }

        return responseSo;
    }

}
