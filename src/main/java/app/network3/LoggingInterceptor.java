/*
 * Builds a text trace of each call in a local StringBuilder. The request part holds a line with
 * method, URL, protocol and body size, the request headers with redaction, and the request body if
 * it looks like text. The response part holds the status line with elapsed milliseconds, the
 * response headers and the response body. The response body is buffered in full and read only from
 * clones or a decompressed copy, so the returned response can still be consumed. intercept
 * delegates to logAndProceed and turns any non-I/O exception into an IOException.
 */
package app.network3;


import app.logging.AppLogger;

import app.util3.AppUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public final class LoggingInterceptor implements Interceptor {
    /**
     * Resolved once in the static block and used as the default charset for both request and
     * response bodies.
     */
    public static final Charset UTF8;
    /**
     * Header names whose values logHeader replaces with a mask; the field is read for each header
     * without locking, so a new set can be swapped in while calls run.
     */
    public volatile Set<String> redactedHeaders;

    /**
     * True when the scrambled header is present with a value that matches neither accepted value,
     * ignoring case; a missing header means the body is treated as loggable. Used for both request
     * and response headers.
     */
    public static boolean skipsBody(Headers headers) {
        String headerValue = headers.get(AppUtils.unscramble("CncgtdtoennEin-o"));
        return ((headerValue != null) && !headerValue.equalsIgnoreCase(AppUtils.unscramble("iinetydt")) && !headerValue.equalsIgnoreCase(AppUtils.unscramble("gzip")));
    }

    /**
     * Appends the name and value of the header at index i, swapping the value for a mask when the
     * name is in redactedHeaders.
     */
    public final void logHeader(StringBuilder log, Headers headers, int i) {
        String value;
        if (redactedHeaders.contains(headers.name(i))) {
            value = AppUtils.unscramble("\u2588\u2588");
        } else {
            value = headers.value(i);
        }
        log.append(headers.name(i));
        log.append(AppUtils.unscramble(": "));
        log.append(value);
    }

    /**
     * Only IOException leaves this method, so a runtime failure while logging reaches the call as
     * an ordinary I/O failure.
     */
    @Override
    public final Response intercept(final Chain chain) throws IOException {
        try {
            return logAndProceed(chain);
        } catch (Exception e) {

            if (e instanceof IOException) {
                throw e;
            } else {

                throw new IOException(e);
            }
        }
    }

    public final Response logAndProceed(Chain chain) throws IOException {
        StringBuilder st = new StringBuilder();
        Request request = chain.request();
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        // The connection is null unless this runs as a network interceptor; the protocol is then
        // left off the request line.
        Connection connection = chain.connection();
        String requestStartMessage = AppUtils.unscramble("--> ") + request.method() + ' ' + request.url() + ((connection != null) ? (AppUtils.unscramble(" ") + connection.protocol()) : AppUtils.unscramble(""));

        // contentLength is -1 when unknown, and that value is written as it is.
        if (hasRequestBody) {
            requestStartMessage = new StringBuilder(requestStartMessage).append(AppUtils.unscramble(" (")).append(requestBody.contentLength()).append(AppUtils.unscramble("- )byydbeot")).toString();
        }

        st.append(requestStartMessage);

        if (hasRequestBody) {
            if (requestBody.contentType() != null) {
                st.append(AppUtils.unscramble("CnpnToye :t-et")).append(requestBody.contentType());
            }
            // A length of -1 means unknown, so that line is skipped.
            if (requestBody.contentLength() != -1L) {
                st.append(AppUtils.unscramble("Cnn tttge:eLhn-o")).append(requestBody.contentLength());
            }
        }

        Headers headers = request.headers();
        for (int i = 0, count = headers.size(); i < count; i++) {
            String name = headers.name(i);
            // Two header names are skipped here, compared ignoring case; every other request
            // header goes through logHeader.
            if (!AppUtils.unscramble("Cnpee-tntyoT").equalsIgnoreCase(name) && !AppUtils.unscramble("CnnnLoeehtt-gt").equalsIgnoreCase(name)) {
                logHeader(st, headers, i);
            }
        }

        Charset charset = UTF8;

        // The body is read only when there is one and skipsBody allows it; otherwise a closing
        // line with the method is written.
        if (!hasRequestBody) {
            st.append(AppUtils.unscramble("-N >E -D")).append(request.method());

        } else if (skipsBody(request.headers())) {
            st.append(AppUtils.unscramble("-N >E -D")).append(request.method()).append(AppUtils.unscramble(" oboen m)e (otddydcdtei"));

        } else {

            // Writing into a separate buffer leaves the request body itself to be sent later by
            // proceed.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);

            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }

            st.append(AppUtils.unscramble(""));

            // Bodies that isPlainText judges binary contribute only their byte count.
            if (isPlainText(buffer)) {
                st.append(buffer.readString(charset));
                st.append(AppUtils.unscramble("-N >E -D")).append(request.method()).append(AppUtils.unscramble(" (")).append(requestBody.contentLength()).append(AppUtils.unscramble("- )byydbeot"));

            } else {
                st.append(AppUtils.unscramble("-N >E -D")).append(request.method()).append(AppUtils.unscramble(" ab y(nri")).append(requestBody.contentLength()).append(AppUtils.unscramble("-  tydtto)ybiobmdee"));

            }
        }

        // The timing covers only proceed, which is everything further down the chain, including
        // the network exchange.
        long startNs = System.nanoTime();
        Response response = null;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // The failure is noted in the trace and rethrown unchanged; intercept wraps it if it
            // is not an IOException.
            st.append(AppUtils.unscramble("<TA:HI-  F DE-PLT")).append(e);
            throw e;
        }

        long tookMs = TimeUnit.NANOSECONDS.toMillis((System.nanoTime() - startNs));

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        // Example: a length of 512 yields a size text built from 512 by AppLogger.appendDecoded,
        // while -1 yields a fixed text.
        String bodySize = contentLength != -1L ? AppLogger.appendDecoded("-btey", new StringBuilder().append(contentLength)) : AppUtils.unscramble("uwnklneohtn-gn");

        st.append(AppUtils.unscramble("<-- ")).append(response.code());

        st.append(response.message().isEmpty() ? AppUtils.unscramble("") : (" " + response.message()));

        st.append(' ').append(response.request().url()).append(AppUtils.unscramble(" (")).append(tookMs).append(AppUtils.unscramble("ms")).append(AppUtils.unscramble(", ")).append(bodySize).append(AppUtils.unscramble(" bdyo")).append(')');

        Headers headers2 = response.headers();
        for (int i = 0, count = headers2.size(); i < count; i++) {
            logHeader(st, headers2, i);
        }

        // hasBody follows HTTP rules, so for example a HEAD response, or a 204 without length
        // headers, gets only an end marker.
        if (!HttpHeaders.hasBody(response)) {
            st.append(AppUtils.unscramble("<NTEP  -DT-H"));
        } else if (skipsBody(response.headers())) {
            st.append(AppUtils.unscramble("<NTndyt- (e eE  m-PbtHddeoTioD cd)o"));
        } else {

            // The whole body is pulled into the source's own buffer, which the caller reads from
            // later, so nothing below consumes that buffer directly.
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            Object gzippedLength = null;

            String headerValue = headers2.get(AppUtils.unscramble("CncgtdtoennEin-o"));
            // For gzip, the compressed size is kept and a clone is inflated into a new buffer;
            // that new buffer then stands for the body in every size and text check below.
            if (AppUtils.unscramble("gzip").equalsIgnoreCase(headerValue)) {

                Long compressedSize = buffer.size();

                GzipSource gzippedResponseBody = new GzipSource(buffer.clone());
                try {
                    buffer = new Buffer();
                    buffer.writeAll(gzippedResponseBody);
                } finally {
                    // Closing in finally releases the GzipSource even when the data is corrupt and
                    // writeAll throws.
                    gzippedResponseBody.close();
                }

                // A non-null gzippedLength is what later selects the size line that reports both
                // sizes.
                gzippedLength = compressedSize;
            }

            MediaType contentType = responseBody.contentType();
            // Falls back to UTF8 both when there is no content type and when charset returns null.
            Charset charset1 = contentType != null ? contentType.charset(UTF8) : null;
            if (charset1 == null) {
                charset1 = UTF8;
            }

            if (!isPlainText(buffer)) {
                st.append(AppUtils.unscramble(""));

                st.append(AppUtils.unscramble("<NTi D rE(-TyP an-Hb ")).append(buffer.size()).append(AppUtils.unscramble("-  tydtto)ybiobmdee"));

                // A binary body ends the trace here with its size, and the response is returned
                // without the final size lines.
                return response;

            } else {

                // Only a declared length of exactly 0 skips the text; an unknown length of -1
                // still reads the body.
                if (contentLength != 0L) {

                    st.append(AppUtils.unscramble(""));

                    // Reading from a clone leaves buffer intact for the size reported below.
                    Buffer buffer2 = buffer.clone();
                    String bodyString = buffer2.readString(charset1);

                    try {
                        // Non-200 bodies are appended in full. A 200 body that parses as a JSON
                        // object is appended only when it has the status field and that field is
                        // neither 1 nor 200; one that does not parse is appended in full too.
                        if (response.code() != 200) {
                            st.append(bodyString);
                        } else {
                            JsonParser parser = new JsonParser();
                            JsonElement element = parser.parse(bodyString);
                            // getAsJsonObject throws for an array or a primitive, and getAsInt
                            // throws for a non-numeric status; both land in the catch and append
                            // the body in full. Example: status 500 appends the body, while status
                            // 1 or a missing field appends nothing.
                            JsonObject responseJson = element.getAsJsonObject();
                            if (responseJson.has(AppUtils.unscramble("ssttua"))) {
                                int status = responseJson.get(AppUtils.unscramble("ssttua")).getAsInt();
                                if (status != 1 && status != 200) {
                                    st.append(bodyString);
                                }
                            }
                        }
                    } catch (Exception e) {
                        st.append(bodyString);
                    }
                }

                if (gzippedLength != null) {
                    // Example: 300 compressed bytes that inflate to 1200 are reported as 1200
                    // bytes with 300 gzipped.
                    st.append(AppUtils.unscramble("<NT-H-TE(   PD")).append(buffer.size()).append(AppUtils.unscramble("-,e ytb")).append(gzippedLength)
                            .append(AppUtils.unscramble("-pyoz-bit)bg deeypd"));
                } else {

                    st.append(AppUtils.unscramble("<NT-H-TE(   PD")).append(buffer.size()).append(AppUtils.unscramble("- )byydbeot"));
                }

            }
        }

        return response;

    }

    /**
     * Samples at most the first 64 bytes into a separate buffer, leaving the original untouched,
     * and checks up to 16 code points from them. Any control character that is not whitespace
     * marks the data as binary; an empty buffer counts as text.
     */
    public static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();

            long byteCount = buffer.size() < (long) 64 ? buffer.size() : (long) 64;
            buffer.copyTo(prefix, 0L, byteCount);
            int i = 0;

            while (i < 16 && !prefix.exhausted()) {
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }

                ++i;
            }

            return true;
        } catch (EOFException e) {

            // A multi-byte sequence cut off by the end of the sampled bytes raises EOFException,
            // which also counts as binary.
            return false;
        }
    }

    static {

        // Charset.forName throws at class load if the name is not supported, so the class would
        // fail to initialize.
        Charset utf8 = Charset.forName(AppUtils.unscramble("UT-8F"));
        UTF8 = utf8;
    }
}
