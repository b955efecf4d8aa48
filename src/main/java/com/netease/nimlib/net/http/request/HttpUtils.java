/*
 * Performs blocking HTTP requests over HttpURLConnection and reports their outcome.
 * requestWithTimeout sends headers only through openConnection; requestWithBody also writes a
 * String, byte array or JSON body through openPostConnection; post and postBody are thin wrappers.
 * Both request methods follow one sequence: log the masked URL, take a report key from resolveUrl,
 * send a start report, open the connection, read the status code, decode the body on HTTP 200,
 * send a success or failure report, and always disconnect. Failures are never thrown to the
 * caller; they travel in the returned HttpResponse.
 */
package com.netease.nimlib.net.http.request;

import android.text.TextUtils;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.apm.ApmConfigManager;
import com.netease.nimlib.apm.event.ApmEventConfig;
import com.netease.nimlib.log.helper.LogHelper;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.model.ReportConstants;
import com.netease.nimlib.report.model.ReportLevel;
import com.netease.nimlib.sdk.misc.model.LogDesensitizationConfig;

import app.util3.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpUtils {
    public static <T> HttpUtils.HttpResponse<String> postBody(String urlStr, Map<String, String> headers, T body) {
        return requestWithBody(urlStr, headers, body, null);
    }

    public static HttpUtils.HttpResponse<String> post(String urlStr, Map<String, String> headers, Object options) {
        return requestWithTimeout(urlStr, headers, null, options);
    }

    /**
     * Timeout, headers and content type are set before writeBody, since HttpURLConnection rejects
     * request properties once connected.
     */
    private static <T> HttpURLConnection openPostConnection(String urlStr, Map<String, String> headers, T body) throws IOException {
        HttpURLConnection conn = com.netease.nimlib.net.http.cache.HttpUtils.openConnection2(urlStr, AppUtils.decode("POST"));
        setTimeout(conn, null);
        setHeaders(conn, headers);
        setContentType(conn, body);
        // Bodies of any other type, null included, leave data null.
        byte[] data = null;
        if (body instanceof String) {
            data = ((String) body).getBytes(AppUtils.decode("UT-8F"));
        } else if (body instanceof byte[]) {
            data = (byte[]) body;
        } else if (body instanceof JSONObject || body instanceof JSONArray) {
            data = body.toString().getBytes(AppUtils.decode("UT-8F"));
        }
        com.netease.nimlib.net.http.cache.HttpUtils.writeBody(conn, data);
        return conn;
    }

    public static HttpUtils.HttpResponse<String> requestWithTimeout(String urlStr, Map<String, String> headers, Integer timeout, Object options) {
        final LogDesensitizationConfig desensitizationConfig = NimClient.networkMonitor().logDesensitizationConfig;
        LogFacade.logInfo(AppUtils.decode("nt_mhpit"), AppUtils.decode("hgrpu = tltet") + LogHelper.maskUrl(urlStr, desensitizationConfig));
        HttpUtils.HttpResponse<String> result = new HttpUtils.HttpResponse<>();
        HttpURLConnection conn = null;
        // The key is computed before connecting so the start report goes out even if opening the
        // connection fails.
        String host = resolveUrl(urlStr);
        ReportHelper.sendByKey(host, toReportInfo(options));
        String reqHeaderString = null;
        try {
            conn = openConnection(urlStr, headers, timeout);
            // Runs before getResponseCode, which connects; getRequestProperties throws
            // IllegalStateException on a connected HttpURLConnection. Its own try means a failure
            // here only loses the header string used in failure reports.
            try {//reqHeaderString
                Map<String, List<String>> requestProperties = conn.getRequestProperties();
                if (requestProperties != null) {
                    Set<String> keys = requestProperties.keySet();
                    JSONObject jsonObject = new JSONObject();
                    for (String key : keys) {
                        String property = conn.getRequestProperty(key);
                        // A null key is replaced because JSONObject.put rejects null names.
                        jsonObject.put(key == null ? AppUtils.decode("") : key, property);
                    }
                    reqHeaderString = jsonObject.toString();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Only exactly 200 counts as success; a 204 or 404, for example, takes the failure
            // branch with body left null and the code in statusCode.
            if ((result.statusCode = conn.getResponseCode()) == HttpURLConnection.HTTP_OK) {
                InputStream is;
                String encoding = conn.getContentEncoding();
                // The stream is unwrapped only when the server declares gzip content encoding;
                // otherwise bytes are read as sent.
                if (TextUtils.equals(AppUtils.decode("gzip"), encoding)) {
                    is = new GZIPInputStream(conn.getInputStream());
                } else {
                    is = conn.getInputStream();
                }
                result.body = com.netease.nimlib.net.http.cache.HttpUtils.readString(is);
                ReportHelper.sendSimple(host);
                LogFacade.logInfo(AppUtils.decode("nt_mhpit"), AppUtils.decode("hgusl c tsuesp, t=terc") + urlStr);
            } else {
                ReportHelper.sendTagged(host, ReportLevel.WITHOUT_BODY, urlStr, result.statusCode, reqHeaderString, null, AppUtils.decode("HlWetlptrftn#iiper eapCtaedg"));
                LogFacade.logTrace(AppUtils.decode("nt_mhpit"), AppUtils.decode("hga,e ictfoedp  t=tedl") + result.statusCode + AppUtils.decode(",= rlu") + LogHelper.maskUrl(urlStr, desensitizationConfig));
            }
        } catch (Throwable e) {
            // Catches anything thrown while connecting, reading or decompressing; statusCode keeps
            // whatever was set, 0 if getResponseCode was never reached, while the report always
            // sends 0.
            result.error = e;
            LogFacade.logTrace(AppUtils.decode("nt_mhpit"), AppUtils.decode("hgr peeer , ttto=r") + e.getMessage() + AppUtils.decode(",= rlu") + LogHelper.maskUrl(urlStr, desensitizationConfig));
            ReportHelper.sendTagged(host, ReportLevel.WITHOUT_BODY, urlStr, 0, reqHeaderString, null, AppUtils.decode("HlWetentnp t erx i#pppiteCcat=reog") + e);
        } finally {
            // conn is null when opening the connection threw, so there is nothing to disconnect.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    // Returns a fresh report key unless the url points to one of the excluded hosts
    private static String resolveUrl(String urlStr) {
        try {
            boolean hiddenHost;
            // A null URL takes the fresh-key branch because the null test is or-ed with the whole
            // conjunction. A URL starting with the APM event base URL, the APM server URL or
            // lastActiveTime value when set, or either literal prefix gets the same key as the
            // exception path.
            if (urlStr == null ||
                    ((!urlStr.startsWith(ApmEventConfig.getInstance().getBaseUrl())) && (ApmConfigManager.getInstance().getServerUrl() == null || !urlStr.startsWith(ApmConfigManager.getInstance().getServerUrl())))
                    && (NimClient.lastActiveTime() == null || !urlStr.startsWith(NimClient.lastActiveTime()))
                    && ((!urlStr.startsWith(AppUtils.decode("h:aiv6t/si.ptln/c2set.s1ti.tte"))))
                    && ((!urlStr.startsWith(AppUtils.decode("h:aiesx.tstryftt-anpisiscumowtnso.ec/v/"))))) {
                hiddenHost = false;
            } else {
                hiddenHost = true;
            }
            return hiddenHost ? AppUtils.decode("") : com.netease.nimlib.support.CommonUtil.randomUuidNoDash();
        } catch (Exception e) {
            // Any exception, such as startsWith receiving a null prefix, falls back to the same
            // key as the excluded hosts.
            LogFacade.logTrace(AppUtils.decode("nt_mhpit"), AppUtils.decode("gtdo=pe treie H,rturU") + e.getMessage());
            return AppUtils.decode("");
        }
    }

    /**
     * Unlike requestWithTimeout, always uses the default timeout, builds the failure-report header
     * string from the caller's map rather than the connection, records the Date header, and
     * reports at WITH_BODY level.
     */
    public static <T> HttpUtils.HttpResponse<String> requestWithBody(String urlStr, Map<String, String> headers, T body, Object options) {
        final LogDesensitizationConfig desensitizationConfig = NimClient.networkMonitor().logDesensitizationConfig;
        LogFacade.logInfo(AppUtils.decode("nt_mhpit"), AppUtils.decode("hputtt  =lpsro") + LogHelper.maskUrl(urlStr, desensitizationConfig));
        HttpUtils.HttpResponse<String> result = new HttpUtils.HttpResponse<>();
        HttpURLConnection conn = null;
        String host = resolveUrl(urlStr);
        ReportHelper.sendByKey(host, toReportInfo(options));
        String reqHeaderString = null;
        try {
            conn = openPostConnection(urlStr, headers, body);
            try {
                if (headers != null) {
                    // Only the caller's map is serialized, not the header added by setHeaders.
                    reqHeaderString = new JSONObject(headers).toString();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            result.statusCode = conn.getResponseCode();
            //date
            result.date = conn.getHeaderField(AppUtils.decode("Date"));
            if (result.statusCode == HttpURLConnection.HTTP_OK) {
                InputStream is;
                String encoding = conn.getContentEncoding();
                if (TextUtils.equals(AppUtils.decode("gzip"), encoding)) {
                    is = new GZIPInputStream(conn.getInputStream());
                } else {
                    is = conn.getInputStream();
                }
                result.body = com.netease.nimlib.net.http.cache.HttpUtils.readString(is);
                LogFacade.logInfo(AppUtils.decode("nt_mhpit"), AppUtils.decode("hpssrp s=setuutlco c t,") + LogHelper.maskUrl(urlStr, desensitizationConfig));
                ReportHelper.sendSimple(host);
            } else {
                LogFacade.logTrace(AppUtils.decode("nt_mhpit"), AppUtils.decode("hpfddp ,=setaotelo ict ") + result.statusCode + AppUtils.decode(",= rlu") + LogHelper.maskUrl(urlStr, desensitizationConfig));
                ReportHelper.sendTagged(host, ReportLevel.WITH_BODY, urlStr, result.statusCode, reqHeaderString, null, AppUtils.decode("HlWesitnpteip troprladpte#aCf"));
            }
        } catch (Throwable e) {
            result.error = e;
            LogFacade.logTrace(AppUtils.decode("nt_mhpit"), AppUtils.decode("hpe,ttrpr= tosore  ") + e.getMessage() + AppUtils.decode(",= rlu") + LogHelper.maskUrl(urlStr, desensitizationConfig));
            ReportHelper.sendTagged(host, ReportLevel.WITH_BODY, urlStr, 0, reqHeaderString, null, AppUtils.decode("HlWescotepoe Catttr nnp=ppti#iprx e") + e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }

    /**
     * Options that are not ReportConstants, null included, fall back to DEFAULT.
     */
    private static ReportConstants toReportInfo(Object obj) {
        ReportConstants reportInfo = ReportConstants.DEFAULT;
        return obj instanceof ReportConstants ? (ReportConstants) obj : reportInfo;
    }

    private static void setContentType(HttpURLConnection conn, Object obj) {
        // Only JSON bodies get a content type; String and byte array bodies keep the connection's
        // default.
        if (obj instanceof JSONObject || obj instanceof JSONArray) {
            conn.setRequestProperty(AppUtils.decode("Cnpee-tntyoT"), AppUtils.decode("acnnajl/iooisptp"));
        }
    }

    private static HttpURLConnection openConnection(String url, Map<String, String> headers, Integer timeout) throws IOException {
        HttpURLConnection conn = com.netease.nimlib.net.http.cache.HttpUtils.openConnection2(url, AppUtils.decode("GTE"));
        setTimeout(conn, timeout);
        setHeaders(conn, headers);
        return conn;
    }

    private static void setTimeout(HttpURLConnection conn, Integer timeout) {
        // A null timeout becomes 30000 ms, passed as both timeout arguments of setupConnection.
        if (timeout == null) {
            timeout = 30 * 1000;
        }
        com.netease.nimlib.net.http.cache.HttpUtils.setupConnection(conn, timeout, timeout, null);
    }

    private static void setHeaders(HttpURLConnection conn, Map<String, String> headers) {
        // This header is set before the caller's headers are added.
        conn.setRequestProperty(AppUtils.decode("cestarh"), AppUtils.decode("UT-8F"));
        com.netease.nimlib.net.http.cache.HttpUtils.addHeaders(conn, headers);
    }

    /**
     * statusCode 0 means no code was obtained; error is set only on an exception; body only on
     * HTTP 200; date only by requestWithBody.
     */
    public static class HttpResponse<T> {
        public int statusCode = 0;
        public Throwable error = null;
        public T body = null;
        public String date = AppUtils.decode("");
    }
}
