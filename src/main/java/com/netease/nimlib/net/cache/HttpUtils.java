/*
 * Static helpers around HttpURLConnection with no shared state. openConnection2 creates the
 * connection. setupConnection, addHeader(s) and setStreamingLength then configure it, and they
 * must run before it connects. writeBody sends the request body, choosing compression from a
 * header set earlier, and readString drains and closes a response stream. applyHostVerifier
 * replaces certificate hostname matching with a check against a given host list, which
 * getConfiguredHosts can build from configured addresses. resolveHostAddress and isIpLiteral
 * inspect hosts through InetAddress.
 */
package com.netease.nimlib.net.cache;

import android.text.TextUtils;

import com.netease.nimlib.config.LinkAddresses;
import com.netease.nimlib.support.CommonUtil;
import com.netease.nimlib.log.facade.LogFacade;

import app.util3.AppUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HttpUtils {

    /**
     * Adds a separator after url, then for each entry in map iteration order its key, a joiner,
     * the value and a delimiter. The last character, the trailing delimiter, is then cut off. Keys
     * and values are appended without URL encoding, and null or empty params return url unchanged.
     */
    public static String appendParams(String url, Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            try {
                StringBuilder sb = new StringBuilder(url);
                sb.append(AppUtils.unscramble("?"));
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    sb.append(entry.getKey());
                    sb.append(AppUtils.unscramble("="));
                    sb.append(entry.getValue());
                    sb.append(AppUtils.unscramble("&"));
                }
                url = sb.toString();
                url = url.substring(0, url.length() - 1);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return url;
    }

    public static void closeStream(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefers IPv6: the first Inet6Address is returned at once, otherwise the first other address
     * seen. For example, [v4 A, v6 B] gives B and [v4 A, v4 C] gives A. An unknown host gives null
     * after a debug log.
     */
    public static String resolveHostAddress(String domainName) {
        try {
            InetAddress[] addresses = InetAddress.getAllByName(domainName);
            if (addresses == null || addresses.length == 0) {
                return null;
            }
            String ipv4Address = null;
            for (InetAddress address : addresses) {
                if (address instanceof Inet6Address) {
                    return ((Inet6Address) address).getHostAddress();
                }
                // The emptiness check keeps only the first non-IPv6 address.
                if (CommonUtil.isEmpty(ipv4Address)) {
                    ipv4Address = address.getHostAddress();
                }
            }
            return ipv4Address;
        } catch (UnknownHostException e) {
            LogFacade.logDebug(AppUtils.unscramble("HttsltUip"), AppUtils.unscramble("fdrvT6 snvtlIeeaepolosi Do"));
            return null;
        }
    }

    public static boolean isHttps(HttpURLConnection conn) {
        return conn != null && conn instanceof HttpsURLConnection;
    }

    /**
     * No network traffic happens here; the connection is only created. The cast throws
     * ClassCastException for URL schemes whose connection is not an HttpURLConnection.
     */
    public static HttpURLConnection openConnection2(String url, String method) throws IOException {
        URL u = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) u.openConnection();
        connection.setRequestMethod(method);
        return connection;
    }

    /**
     * An empty host leaves the connection's default verification untouched; otherwise the host is
     * passed on as a one-element list.
     */
    public static void applyHostVerifier(HttpURLConnection client, String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        ArrayList<String> hosts = new ArrayList<>(1);
        hosts.add(host);
        applyHostVerifier(client, hosts);
    }

    /**
     * 使用给定的主机名列表校验SSL证书，而不是请求的主机名
     */
    public static void applyHostVerifier(HttpURLConnection client, List<String> hosts) {
        try {
            // Null or empty hosts install nothing. For a plain HTTP connection the cast throws,
            // and the outer catch only logs it, so the call has no effect.
            if (hosts != null && !hosts.isEmpty()) {
                ((HttpsURLConnection) client).setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession sslSession) {
                        boolean ret = false;
                        try {
                            for (String host : hosts) {
                                // 只要有一个主机名跟证书中的域名一致，即判定为真
                                ret = HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSession);
                                if (ret) {
                                    break;
                                }
                            }
                            if (ret) {
                                LogFacade.logInfo(AppUtils.unscramble("HttsltUip"), AppUtils.unscramble("HIViosmrssserhaictL tvupi  cSneer  fepnSyosftes"));
                            } else {
                                LogFacade.logVerbose(AppUtils.unscramble("HttsltUip"), AppUtils.unscramble("HIViosmrftSfs v pe teiSrnfseaarolniiyhLp  te"));
                            }
                        } catch (Throwable ignored) {
                        }
                        // If checking throws, the result reached so far is returned, which is
                        // false unless a host already matched.
                        return ret;
                    }
                });
            }
            LogFacade.logInfo(AppUtils.unscramble("HttsltUip"), AppUtils.unscramble("stSrrltSfuHLeep,pitiI=rse V") + client.getURL() + AppUtils.unscramble(",tseaoseanmHw dn=t") + hosts);
        } catch (Throwable throwable) {
            LogFacade.logTrace(AppUtils.unscramble("HttsltUip"), AppUtils.unscramble("stSrrotIe :pVeeSeHirL ipsfrtr") + throwable.getMessage());
        }
    }

    public static void setupConnection(HttpURLConnection connection, int connectTimeout, int readTimeout, String userAgent) {
        setupConnection(connection, connectTimeout, readTimeout, userAgent, AppUtils.unscramble(""));
    }

    /**
     * Must run before the connection connects, since HttpURLConnection rejects timeout and
     * request-property changes after that. Timeouts are in milliseconds, and 0 means wait
     * indefinitely.
     */
    public static void setupConnection(HttpURLConnection connection, int connectTimeout, int readTimeout, String userAgent, String hostValue) {
        connection.setRequestProperty(AppUtils.unscramble("UAse-rgten"), CommonUtil.getUserAgent());
        if (!TextUtils.isEmpty(hostValue)) {
            connection.setRequestProperty(AppUtils.unscramble("Host"), hostValue);
        }
        connection.setReadTimeout(readTimeout);
        connection.setConnectTimeout(connectTimeout);
        connection.setUseCaches(false);
        // Output is enabled only for the method matching this constant, so writeBody can obtain an
        // output stream for it.
        if (AppUtils.unscramble("POST").equals(connection.getRequestMethod())) {
            connection.setDoOutput(true);
            connection.setDoInput(true);
        }
    }

    /**
     * Acts only for the method matching the constant, and must run before connecting. A positive
     * totalSize fixes the body length, so exactly that many bytes must be written, after any
     * compression in writeBody. Zero or less selects chunked mode with the library's default chunk
     * size.
     */
    public static void setStreamingLength(HttpURLConnection connection, int totalSize) {
        if (!AppUtils.unscramble("POST").equals(connection.getRequestMethod())) {
            return;
        }
        if (totalSize <= 0) {
            connection.setChunkedStreamingMode(0);
        } else {
            connection.setFixedLengthStreamingMode(totalSize);
        }
    }

    /**
     * Empty keys or values are skipped silently. addRequestProperty keeps earlier values for the
     * same key instead of replacing them.
     */
    public static void addHeader(HttpURLConnection connection, String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        connection.addRequestProperty(key, value);
    }

    public static void addHeaders(HttpURLConnection connection, Map<String, String> headers) {
        if ((headers == null) || headers.isEmpty()) {
            return;
        }
        for (String key : headers.keySet()) {
            HttpUtils.addHeader(connection, key, headers.get(key));
        }
    }

    /**
     * The compression branch depends on a request property, so headers must be added before this
     * call. Closing the wrapper in finally also closes the connection's output stream and, for
     * GZIPOutputStream, writes the trailer. Errors from that close are swallowed by closeStream.
     */
    public static void writeBody(HttpURLConnection connection, byte[] body) throws IOException {
        OutputStream out = connection.getOutputStream();
        OutputStream body_ostream = null;
        try {
            if (AppUtils.unscramble("gzip").equals(connection.getRequestProperty(AppUtils.unscramble("CncgtdtoennEin-o")))) {
                body_ostream = new GZIPOutputStream(new BufferedOutputStream(out));
            } else {
                body_ostream = new DataOutputStream(out);
            }
            body_ostream.write(body);
            body_ostream.flush();
        } finally {
            closeStream(body_ostream);
        }
    }

    /**
     * Reads to end of stream and always closes it, so the caller gives up the stream. The bytes
     * are decoded once at the end, so a multi-byte character split across 1024-byte reads stays
     * intact. A null stream returns null.
     */
    public static String readString(InputStream stream) throws IOException {
        if (stream == null) {
            return null;
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = stream.read(buffer)) != -1) {
                byteStream.write(buffer, 0, len);
            }
            return new String(byteStream.toByteArray(), AppUtils.unscramble("UT-8F"));
        } finally {
            closeStream(stream);
            closeStream(byteStream);
        }
    }

    public static void closeStream(OutputStream stream) {
        if (stream == null) {
            return;
        }

        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isIpLiteral(String url) {
        URL u;
        try {
            u = new URL(url);
        } catch (MalformedURLException e) {
            return false;
        }

        String host = u.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }

        InetAddress address;
        try {
            address = InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            return false;
        }

        if (address == null) {
            return false;
        }

        String ipLiteral = address.getHostAddress();
        if (TextUtils.isEmpty(ipLiteral)) {
            return false;
        }
        // URL.getHost keeps the brackets around an IPv6 literal, so the host never equals
        // getHostAddress. The second clause covers that case through the prefix check and the
        // Inet6Address type.
        return host.equals(ipLiteral) || (host.startsWith(AppUtils.unscramble("[")) && address instanceof Inet6Address);
    }

    /**
     * Splits the configured upload address list on a separator and collects the host of each
     * entry. Any failure ends the loop silently but keeps hosts already gathered: with three
     * entries and the second malformed, only the first host is returned.
     */
    public static List<String> getConfiguredHosts() {
        List<String> hosts = new ArrayList<>();
        try {
            String[] lbs = LinkAddresses.getNosUploadLbs().split(AppUtils.unscramble(";"));
            for (String lb : lbs) {
                URL u = new URL(lb);
                hosts.add(u.getHost());
            }
        } catch (Throwable ignored) {
        }
        return hosts;
    }
}
