/*
 * Uploads one file in chunks to an upload service, resuming from a server-side offset when an
 * earlier upload context is known, and reports the outcome to a TaskCallback. upload() hashes the
 * file if no MD5 is set, checks any saved context through requestUploadUrl, then runs
 * uploadChunks, which walks the endpoint lists from PolicyManager and posts each chunk through
 * postWithRetry and postChunk; queryWithRetry and queryOnce do the same for the GET lookup. Each
 * outcome, cancellation included, goes through dispatchResult, which picks one listener callback
 * per call. cancel() may run on another thread and shares the volatile cancelled and finished
 * flags and the two live connections with the upload path.
 */
package com.netease.nimlib.net.policy;

import static app.util3.AppUtils.unscramble;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.cache.HttpUtils;
import com.netease.nimlib.net.store.NosUploadManager;
import com.netease.nimlib.net.transfer.task.error.UploadException;
import com.netease.nimlib.net.task.file.RandomFileReader;
import com.netease.nimlib.net.task.file.TaskFileHelper;
import com.netease.nimlib.net.task.model.HttpResponseWrapper;
import com.netease.nimlib.net.task.model.TaskCallback;
import com.netease.nimlib.net.task.model.TaskInfo2;
import com.netease.nimlib.net.task.model.UploadResult;
import com.netease.nimlib.net.task.url.UrlBuilder;
import com.netease.nimlib.report.ApmEventRecorder;
import com.netease.nimlib.report.EventReporter;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.model.ReportConstants;
import com.netease.nimlib.report.model.ReportLevel;
import com.netease.nimlib.report.model.TransferType;
import com.netease.nimlib.support.CollectionUtils;
import com.netease.nimlib.support.CommonUtil;
import com.netease.nimlib.support.Md5Utils;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ChunkedUploadTask {
    private static final String logTag = TaskFileHelper.getLogTag(ChunkedUploadTask.class);

    protected Context context;
    protected String accountId;
    protected String appKey;
    protected String host;
    protected File file;
    protected Object tag;
    protected String uploadUrl;
    /**
     * Resume position in bytes; it stays 0 unless the context lookup answers 200, and upload()
     * checks it against the file length before chunking.
     */
    protected long offset;
    protected TaskInfo2 requestConfig;

    /**
     * Checked by every loop and retry step, so cancel() from another thread stops the upload
     * between requests.
     */
    protected volatile boolean cancelled = false;
    /**
     * Set at the very start of upload(); cancel() dispatches its own cancel result only while this
     * is still false, so once an upload has started it reports the cancellation through its own
     * dispatchResult call instead.
     */
    protected volatile boolean finished = false;
    /**
     * Held only while postChunk or queryOnce is talking to the server, so cancel() can disconnect
     * the request in flight; both fields are cleared in those methods' finally blocks.
     */
    protected volatile HttpURLConnection uploadConnection;
    protected volatile HttpURLConnection queryConnection;
    private TaskCallback listener;
    /**
     * Key for the APM and event reports, built from the request MD5 and transferTag at
     * construction; an MD5 computed later in upload() does not change it.
     */
    private final String taskId;

    public ChunkedUploadTask(Context context, String appKey, String accountId, String host, File file, Object tag, String uploadUrl, TaskInfo2 requestConfig, String transferTag) {
        this.context = context;
        this.appKey = appKey;
        this.accountId = accountId;
        this.host = host;
        this.file = file;
        this.tag = tag;
        this.uploadUrl = uploadUrl;
        this.requestConfig = requestConfig;
        taskId = NosUploadManager.buildKey(requestConfig.getMd5(), transferTag);
    }

    /**
     * Must be set before upload() or cancel(), because dispatchResult calls the listener without a
     * null check.
     */
    public void setListener(TaskCallback listener) {
        this.listener = listener;
    }

    /**
     * Returns the same UploadResult that was handed to the listener, or null when the task was
     * cancelled before it started, in which case cancel() has already dispatched the cancel
     * result.
     */
    public UploadResult upload() {
        finished = true;
        if (cancelled) {
            return null;
        }
        try {
            // The computed MD5 is stored back into requestConfig so postChunk can send it as a
            // header.
            if (TextUtils.isEmpty(requestConfig.getMd5())) {
                String md5 = Md5Utils.hashFile(file.getPath());
                requestConfig.setMd5(md5);
            }
            // check upload url
            if (uploadUrl != null && !uploadUrl.equals(unscramble(""))) {
                // When an earlier upload context is held, the server is asked how far that upload
                // got. A 400 or 404 means the context is unknown, so it is dropped and the upload
                // restarts at offset 0 with no context. A 200 resumes from the reported offset.
                // Any other code ends the task as a failure carrying that code.
                HttpResponseWrapper response = requestUploadUrl(context, accountId, host, uploadUrl, appKey);
                // invalid
                if (response.getCode() == 404 || response.getCode() == 400) {
                    uploadUrl = null;
                } else if (response.getCode() == 200) {
                        // If the 200 body lacks this field, getInt throws and the outer catch
                        // reports code 799.
                        offset = response.getJson().getInt(unscramble("otfsef"));
                        LogFacade.logUi(unscramble("Nlrref e oqbossU rscsukuoef eepa= dsca ty") + offset);
                    } else {
                        return dispatchResult(new UploadResult(
                            tag,
                            uploadUrl,
                            response.getCode(),
                            TaskFileHelper.getHeader(response, unscramble("rsqDIeetu")),
                            TaskFileHelper.getHeader(response, unscramble("catlRaebgslkMc")),
                            response.getJson() == null ? unscramble("") : response.getJson().toString(),
                            null));
                    }
            }

            // start upload
            if (offset < file.length() || file.length() == 0) {
                // An empty file still makes one pass through uploadChunks. A non-empty file whose
                // offset has already reached its length, or a negative offset, skips straight to
                // the 699 result below.
                if (offset >= 0) {
                    HttpResponseWrapper response = uploadChunks(context, file, offset, NosUploadManager.getConfig().getChunkSize(), accountId, host, appKey, uploadUrl);
                    // uploadChunks returns null when nothing was posted, for example when
                    // cancelled before the first chunk or when the reader could not be created;
                    // that case is mapped to 500 here, though dispatchResult still turns it into a
                    // cancel when the flag is set.
                    if (response == null) {
                        response = new HttpResponseWrapper(500, new JSONObject(), null);
                    }
                    String content;
                    if (response.getJson() == null) {
                        content = unscramble("");
                    } else {
                        content = response.getJson().toString();
                    }
                    return dispatchResult(new UploadResult(
                        tag,
                        uploadUrl,
                        response.getCode(),
                        TaskFileHelper.getHeader(response, unscramble("rsqDIeetu")),
                        TaskFileHelper.getHeader(response, unscramble("catlRaebgslkMc")),
                        content,
                        null));
                }
            }

            // Reached when the resume offset is at or past the length of a non-empty file, or
            // negative; for example, a 1000-byte file whose server offset is 1000 ends here with
            // code 699.
            UploadResult result = new UploadResult(tag, uploadUrl, 699, unscramble(""), unscramble(""), null,
                    new UploadException(unscramble("otii edif:en ritsf ir fsae,einetv olw ss vshfd ") + offset
                            + unscramble(",eg l:  nliehft") + file.length()));
            return dispatchResult(result);
        } catch (Exception e) {
            LogFacade.logVerbose(logTag, unscramble("otuxisscnreflteo  etpfe"), e);
            UploadResult result = new UploadResult(tag, uploadUrl, 799, unscramble(""), unscramble(""), null, e);
            return dispatchResult(result);
        }
    }

    /**
     * Can be called from another thread while upload() runs; disconnecting the live connection
     * ends the blocked request, and the running loop then sees the flag and returns.
     */
    public void cancel() {
        LogFacade.logInfo(logTag, unscramble("udinnasel liaocgpgnci "));
        this.cancelled = true;
        disconnectConnections();
        // Before upload() has started nothing else would report, so the cancel result is
        // dispatched here; after that, upload()'s own dispatchResult reports it.
        if (!finished) {
            dispatchResult((UploadResult) null);
            finished = true;
        }
    }

    private void disconnectConnections() {
        // Each field is copied to a local first because the upload thread may set it to null in
        // its finally block between the check and disconnect().
        HttpURLConnection query = queryConnection;
        if (query != null) {
            query.disconnect();
        }
        HttpURLConnection upload = uploadConnection;
        if (upload != null) {
            upload.disconnect();
        }
    }

    /**
     * A null result or a set cancel flag always becomes a code 600 cancel result for onCancel,
     * whatever the real outcome, so a cancelled task never reports success or failure. A 200 with
     * no error goes to onSuccess; anything else goes to onFailure.
     */
    private UploadResult dispatchResult(UploadResult result) {
        if (cancelled || result == null) {
            result = new UploadResult(tag, uploadUrl, 600, unscramble(""), unscramble(""), unscramble("udineasel liaocgpdncl "), null);
            listener.onCancel(result);
        } else {
            if (result.getCode() == 200 && result.getError() == null) {
                listener.onSuccess(result);
            } else {
                listener.onFailure(result);
                int resultCode = result.getCode();
                // Only these three codes (799 local exception, 899 no response stream, 500) also
                // trigger PolicyManager.refreshIfStale(); other failure codes reach onFailure
                // alone.
                if (resultCode == 799 ||
                        resultCode == 899 || resultCode == 500) {
                    PolicyManager.getInstance().refreshIfStale();
                }
                LogFacade.logVerbose(logTag, unscramble("udotdlriea o hpwocrr  e:") + result.getCode());
            }
        }
        return result;
    }

    /**
     * 分块上传文件
     *
     * @param context   上下文
     * @param file      文件
     * @param offset    偏移量
     * @param chunkSize 分块大小
     * @param accountId 账户id
     * @param host      网关
     * @param appKey    appKey
     * @return 响应
     */
    private HttpResponseWrapper uploadChunks(Context context, File file, long offset, int chunkSize,
                                             String accountId, String host, String appKey, String uploadUrl) {
        // Returns the last HTTP response seen: the final chunk's 200, the first 403 or 520, the
        // last failure once every endpoint has failed for one chunk, a 10000 wrapper when no
        // endpoints are available, whatever was in hand when cancelled, or null if nothing was
        // posted. The offset parameter advances locally; the field keeps the value set by
        // upload().
        long fileSize = file.length();
        // 每块大小
        int shardSize = chunkSize;
        LogFacade.logDebug(logTag, unscramble("flh eie  :tgslni") + fileSize);
        ApmEventRecorder.getInstance().setEventTiming(taskId, TransferType.UPLOAD.getValue(), fileSize, offset);
        this.uploadUrl = uploadUrl;
        HttpResponseWrapper response = null;
        // Set when a disabled-list endpoint failed and no later disabled-list success cleared it;
        // the finally block then reports one failure to PolicyManager for the whole call.
        boolean failCountIncremented = false;
        RandomFileReader reader = null;
        try {
            int retryCount = 0;
            reader = TaskFileHelper.createFileReader(context, file, host);
            byte[] fileContent = null;
            // Once a failure has shrunk the shard, its size is frozen for the rest of this upload,
            // with no further doubling or halving.
            boolean sizeAdjusted = false;
            // Shadows the field. It ends the loop after an empty file's single successful post, or
            // after every endpoint has failed for one chunk.
            boolean finished = false;
            // The second clause lets a zero-byte file enter the loop once with a zero-length
            // buffer.
            while (!finished && (offset < fileSize || (offset == 0 && fileSize == 0))) {
                // check cancelled
                if (cancelled) {
                    break;
                }
                long chunkSize0 = fileSize - offset;
                // The last chunk is cut to what remains; for example, a shardSize of 262144 with
                // 100000 bytes left reads only 100000 bytes.
                int bufferSize = (int) Math.min(shardSize, chunkSize0);
                fileContent = reader.readBytes(offset, bufferSize);
                LogFacade.logDebug(logTag, unscramble("udcz:ak loi ioelp bss ") + bufferSize);
                // Endpoints are fetched again for every chunk, so changes in PolicyManager take
                // effect between chunks.
                Pair<Pair<List<String>, String>, Pair<List<String>, String>> endpoints = PolicyManager.getInstance().getEndpoints2();
                if (endpoints == null || endpoints.first == null || endpoints.second == null) {
                    LogFacade.logVerbose(logTag, unscramble("gsae rodgrNIdeoeUrtel:opMrP") + endpoints);
                    // 10000 is the code used when no usable endpoint pairs exist; dispatchResult
                    // sends it to onFailure.
                    response = new HttpResponseWrapper(10000, null, null);
                    break;
                }
                Pair<List<String>, String> ntAccEndpoints = endpoints.first;
                Pair<List<String>, String> ntAccDisableEndpoints = endpoints.second;
                // 先请求启用列表, 再请求禁用列表
                List<String> uploadRequestEndpoints = new ArrayList<>();
                // Indices below enableListSize are enabled endpoints and use the enabled list's
                // proxy host; indices at or past it use the disabled list's host.
                uploadRequestEndpoints.addAll(ntAccEndpoints.first);
                uploadRequestEndpoints.addAll(ntAccDisableEndpoints.first);
                int enableListSize = ntAccEndpoints.first.size();
                if (CollectionUtils.isEmpty(uploadRequestEndpoints)) {
                    LogFacade.logVerbose(logTag, unscramble("npet np usaugsan rlodloi puFul  !eip tdleool"));
                    response = new HttpResponseWrapper(10000, null, null);
                    break;
                }
                LogFacade.logDebug(logTag, unscramble("udhgr: mSswreaep reoveltdi") + CollectionUtils.join(uploadRequestEndpoints));
                boolean isTailChunk = false;
                int failCount = 0;
                for (int i = 0; i < uploadRequestEndpoints.size(); i++) {
                    String ipAddress = uploadRequestEndpoints.get(i);
                    // 最后一块
                    if (offset + bufferSize >= fileSize) {
                        LogFacade.logDebug(logTag, unscramble("udc lbpbi lokeo t lalhats skoc"));
                        isTailChunk = true;
                    }
                    // 构建请求url
                    String requestUrl = UrlBuilder.buildUrlWithParams(ipAddress, accountId, host, this.uploadUrl, offset, isTailChunk);
                    LogFacade.logDebug(logTag, unscramble("ude  to a:liolfp") + ipAddress + unscramble("/") + accountId);
                    String proxyUrl = i >= enableListSize ? ntAccDisableEndpoints.second : ntAccEndpoints.second;
                    // Each endpoint gets the full retry budget of postWithRetry before the loop
                    // moves on to the next one.
                    response = postWithRetry(requestUrl, proxyUrl, fileContent);
                    // check cancelled
                    if (cancelled) {
                        return response;
                    }
                    int retCode = response.getCode();
                    // The server's offset replaces the local one, so the next chunk starts
                    // wherever the server says, even if it accepted fewer bytes than were sent.
                    if (retCode == 200) {
                        offset = response.getJson().getInt(unscramble("otfsef"));
                        // apm timing
                        ApmEventRecorder.getInstance().setEventDuration(taskId, offset);
                        // The context from the response becomes uploadUrl for the next chunk; the
                        // listener hears of any change, with both the old and new values, before
                        // the field is updated.
                        String uploadContext = response.getJson().getString(unscramble("cxetnto"));
                        if (!uploadContext.equals(this.uploadUrl)) {
                            this.listener.onContextChanged(this.tag, this.uploadUrl, uploadContext);
                        }
                        this.uploadUrl = uploadContext;
                        listener.onProgress(tag, offset, fileSize);
                        // Counts successful chunk posts; it is used only in the log line.
                        retryCount += 1;
                        LogFacade.logDebug(logTag, unscramble("hpssf: u,epcot fost t tsesc") + offset
                                + unscramble(",:n le ") + fileSize + unscramble(",s iih  ts") + retryCount
                                + unscramble(" kobue dlcopdla"));
                        // For an empty file the server offset stays 0, so without this flag the
                        // while condition would keep posting.
                        if (offset == 0 && fileSize == 0) {
                            finished = true;
                        }
                        // 未被调整， 最多调整到1M
                        if (!sizeAdjusted) {
                            shardSize = Math.min(shardSize * 2, 1048576);
                        }
                        // 切换到禁用列表,重置禁用失败计数
                        if (i >= enableListSize) {
                            // A success through a disabled-list endpoint clears PolicyManager's
                            // failure count and cancels any failure report still pending from this
                            // call.
                            LogFacade.logDebug(logTag, String.format(unscramble("rSrmcltTUS eePFaHC evoirS%tra EsFsPss CeySoTr_is%le:f"),
                                    i, enableListSize));
                            PolicyManager.getInstance().resetFailCount();
                            failCountIncremented = false;
                        }
                        // Leaves the endpoint loop; the while loop then sends the next chunk,
                        // starting again from the first endpoint.
                        break;
                    } else {
                        // 403 and 520 end the whole upload at once without trying other endpoints;
                        // the finally block still closes the reader.
                        if (retCode == 403) {
                            LogFacade.logVerbose(logTag, unscramble("t xdkosroke  peit :,ennie") + appKey + unscramble(",s tffe o:") + offset);
                            return response;
                        }
                        if (retCode == 520) {
                            LogFacade.logVerbose(logTag, unscramble("carakrc.ebl olr"));
                            return response;
                        }
                        // failCount counts only this chunk's attempts. When it reaches the
                        // endpoint count, the outer loop ends and the last failing response is
                        // returned.
                        failCount++;
                        // 所有地址都失败, 结束上传
                        if (failCount >= uploadRequestEndpoints.size()) {
                            LogFacade.logVerbose(logTag, unscramble("udciwar ellailssokdl,:be faltt    offho tepi") + offset);
                            finished = true;
                        }
                        LogFacade.logVerbose(logTag, unscramble("hpfdp :ol etttsi a") + failCount);
                        if (i >= enableListSize) {
                            // 禁用列表失败, 需要上报失败
                            failCountIncremented = true;
                        }
                        // some case can adjust shard size
                        if (retCode != 1099 && !sizeAdjusted) {
                            // The first failure other than 1099 halves the shard, never below the
                            // configured chunkSize, and re-reads the buffer from the same offset
                            // so the next endpoint gets the smaller chunk; e.g. 524288 becomes
                            // 262144, while a shard already at chunkSize stays there. A 1099
                            // (unverified TLS peer) leaves the size unchanged.
                            shardSize = Math.max(shardSize / 2, chunkSize);
                            bufferSize = (int) Math.min(shardSize, chunkSize0);
                            fileContent = reader.readBytes(offset, bufferSize);
                        } else {
                            continue;
                        }
                        sizeAdjusted = true;
                        continue;
                    }
                }
            }
        } catch (Throwable e) {
            LogFacade.logVerbose(logTag, unscramble("udccoakplot xoelpnbei "), e);
            // A 200 followed by a thrown error, such as a missing field in its JSON, is turned
            // into 799 so callers never treat a half-processed chunk as a success.
            if (response != null && response.getCode() == 200) {
                response.setCode(799);
            }
        } finally {
            if (reader != null) {
                reader.close();
            }
            if (failCountIncremented) {
                PolicyManager.getInstance().onRequestFailed(unscramble("plietFu"));
            }
        }
        return response;
    }

    /**
     * Sends one chunk in a single POST. The result is the HTTP status with the parsed JSON body,
     * 899 when there is no input stream, 1099 for an unverified TLS peer, 999 when the status was
     * 200 but reading or parsing failed, or 799 when the call failed before any status arrived.
     * Each call is reported under a fresh trace id.
     */
    private HttpResponseWrapper postChunk(String url, String proxyHost, byte[] b) {
        InputStream in = null;
        HttpResponseWrapper response = null;
        int statusCode = 799;
        Exception pending = null;
        String responseHeader = null;
        LogFacade.logInfo(logTag, unscramble("hptien a tpsxt costetgis uk"));
        String traceId = CommonUtil.randomUuidNoDash();
        ReportHelper.sendByKey(traceId, ReportConstants.HTTP_EVENT);
        try {
            // Stored in the shared field before anything blocks, so cancel() can disconnect it.
            uploadConnection = HttpUtils.openConnection2(url, unscramble("POST"));
            // For an HTTPS URL with an IP literal, the host verifier and the Host header below use
            // proxyHost instead of the IP.
            if (HttpUtils.isIpLiteral(url) && HttpUtils.isHttps(uploadConnection)) {
                HttpUtils.applyHostVerifier(uploadConnection, proxyHost);
            }
            HttpUtils.setupConnection(uploadConnection, NosUploadManager.getConfig().getConnectTimeout(), NosUploadManager.getConfig().getReadTimeout(), proxyHost);

            HttpUtils.setStreamingLength(uploadConnection, b.length);

            if (HttpUtils.isIpLiteral(url) && HttpUtils.isHttps(uploadConnection)
                    && !TextUtils.isEmpty(proxyHost)) {
                HttpUtils.addHeader(uploadConnection, unscramble("Host"), proxyHost);
            }

            // add header
            HttpUtils.addHeader(uploadConnection, unscramble("x-ntnek-soo"), appKey);
            // Without a configured type, a default content type is sent. The MD5 header goes out
            // only when an MD5 is known, and each custom header is sent under a fixed name prefix
            // followed by its key.
            if (requestConfig != null) {
                if (!TextUtils.isEmpty(requestConfig.getType())) {
                    HttpUtils.addHeader(uploadConnection, unscramble("Cnpee-tntyoT"), requestConfig.getType());
                } else {
                    HttpUtils.addHeader(uploadConnection, unscramble("Cnpee-tntyoT"), unscramble("acnerpiteiotatpcls/o-mta"));
                }

                if (!TextUtils.isEmpty(requestConfig.getMd5())) {
                    HttpUtils.addHeader(uploadConnection, unscramble("Cn5tnDMoe-t"), requestConfig.getMd5());
                }

                if (requestConfig.getCustomHeaders() != null && requestConfig.getCustomHeaders().size() > 0) {
                    Map<String, String> ntCustomHeaders = requestConfig.getCustomHeaders();
                    Set<String> headerKeys = ntCustomHeaders.keySet();
                    for (String key : headerKeys) {
                        HttpUtils.addHeader(uploadConnection, unscramble("x--mnat-seo") + key, ntCustomHeaders.get(key));
                    }
                }
            }

            // collect request headers for report
            try {
                // Collects the request headers as JSON for the failure reports; despite its name,
                // responseHeader holds request headers. A failure here is only printed and does
                // not stop the upload.
                Map<String, List<String>> requestHeaders = uploadConnection.getRequestProperties();
                if (requestHeaders != null) {
                    Set<String> headerKeys = requestHeaders.keySet();
                    JSONObject jsonObject = new JSONObject();
                    for (String key : headerKeys) {
                        String headerValue = uploadConnection.getRequestProperty(key);
                        if (key == null) {
                            key = unscramble("");
                        }
                        jsonObject.put(key, headerValue);
                    }
                    responseHeader = jsonObject.toString();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            HttpUtils.writeBody(uploadConnection, b);

            // HttpURLConnection.getInputStream() throws for error statuses of 400 and above, so
            // those land in the generic catch with statusCode already holding the real code.
            statusCode = uploadConnection.getResponseCode();
            in = uploadConnection.getInputStream();

            if (in != null) {
                String responseStr = HttpUtils.readString(in);
                if (statusCode == 200) {
                    LogFacade.logInfo(logTag, unscramble("hprnsr o os rrspeicptpcetoee t  :otnsse,s") + responseStr);
                } else {
                    LogFacade.logInfo(logTag, unscramble("hprnslssep sf,u:op  ctsaa ei sioottt  tedde") + statusCode);
                }
                // This type check only logs; new JSONObject below still throws for a body that is
                // not an object, which the catch turns into 999 when the status was 200.
                Object jsonObj = new JSONTokener(responseStr).nextValue();
                if (!(jsonObj instanceof JSONObject)) {
                    LogFacade.logVerbose(logTag, unscramble("prtnnc OttlotoN:essfjsiaS  nbsie JuO  ot ce") + responseStr);
                }
                response = new HttpResponseWrapper(statusCode, new JSONObject(responseStr), pending);
                if (statusCode == 200) {
                    ReportHelper.sendSimple(traceId);
                } else {
                    ReportHelper.sendTagged(traceId, ReportLevel.UPLOAD, url, statusCode, responseHeader, null, unscramble("NlrtlUe daso#ideooppasf"));
                }
            } else {
                response = new HttpResponseWrapper(899, null, pending);
                ReportHelper.sendTagged(traceId, ReportLevel.UPLOAD, url, statusCode, responseHeader, null,
                        unscramble("NlrtprnUe nps#teop sdophetaosos o"));
            }
        } catch (SSLPeerUnverifiedException e) {
            // Gets its own code, 1099, which makes postWithRetry stop retrying and makes
            // uploadChunks skip the shard shrink.
            pending = e;
            ReportHelper.sendTagged(traceId, ReportLevel.UPLOAD, url, statusCode, responseHeader, null,
                    unscramble("Nlrtensdsp=ooto#cU  p xeaeopi") + e);
            LogFacade.logTrace(logTag, unscramble("hpet LREECOp i=EVDPttoSUIT eSNE,c_IIxP_oeXpRsF,tNn_EE") + e.getMessage());
            response = new HttpResponseWrapper(1099, new JSONObject(), pending);
        } catch (Exception e) {
            pending = e;
            ReportHelper.sendTagged(traceId, ReportLevel.UPLOAD, url, statusCode, responseHeader, null,
                    unscramble("Nlrtensdsp=ooto#cU  p xeaeopi") + e);
            LogFacade.logVerbose(logTag, unscramble("hpet udp itctxnstcseta o=,so opte") + statusCode, e);
            // A 200 whose body could not be read or parsed becomes 999, so it is not mistaken for
            // a success.
            if (statusCode == 200) {
                statusCode = 999;
            }
            response = new HttpResponseWrapper(statusCode, new JSONObject(), pending);
        } finally {
            // Clearing the shared field after disconnecting keeps cancel() from acting on a
            // connection that has already finished.
            HttpUtils.closeStream(in);
            if (uploadConnection != null) {
                uploadConnection.disconnect();
            }
            uploadConnection = null;
        }

        return response;
    }

    /**
     * The GET counterpart of postChunk, used to look up a saved upload context. It returns the
     * status with the JSON body, 899 when there is no input stream, or, on an exception, the
     * status reached so far (799 if none). A 404 for an unknown context arrives through the catch,
     * because getInputStream throws for it, and still carries code 404.
     */
    private HttpResponseWrapper queryOnce(String url, String proxyHost, Map<String, String> headers) {
        InputStream in = null;
        HttpResponseWrapper response;
        String responseStr;
        int statusCode = 799;
        Exception pending = null;
        String traceId = CommonUtil.randomUuidNoDash();
        ReportHelper.sendByKey(traceId, ReportConstants.HTTP_EVENT);
        String responseHeader = null;
        try {
            queryConnection = HttpUtils.openConnection2(url, unscramble("GTE"));
            if (HttpUtils.isIpLiteral(url) && HttpUtils.isHttps(queryConnection)) {
                HttpUtils.applyHostVerifier(queryConnection, proxyHost);
            }
            // Unlike postChunk, this passes null rather than proxyHost to connection setup; the
            // Host header below still uses proxyHost for IP-literal HTTPS URLs.
            HttpUtils.setupConnection(queryConnection, NosUploadManager.getConfig().getConnectTimeout(), NosUploadManager.getConfig().getReadTimeout(), null);
            HttpUtils.addHeaders(queryConnection, headers);

            if (HttpUtils.isIpLiteral(url) && HttpUtils.isHttps(queryConnection)
                    && !TextUtils.isEmpty(proxyHost)) {
                HttpUtils.addHeader(queryConnection, unscramble("Host"), proxyHost);
            }

            // collect request headers for report
            try {
                Map<String, List<String>> requestHeaders = queryConnection.getRequestProperties();
                if (requestHeaders != null) {
                    Set<String> headerKeys = requestHeaders.keySet();
                    JSONObject jsonObject = new JSONObject();
                    for (String key : headerKeys) {
                        String headerValue = queryConnection.getRequestProperty(key);
                        if (key == null) {
                            key = unscramble("");
                        }
                        jsonObject.put(key, headerValue);
                    }
                    responseHeader = jsonObject.toString();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            statusCode = queryConnection.getResponseCode();
            in = queryConnection.getInputStream();
            if (in != null) {
                responseStr = HttpUtils.readString(in);
                LogFacade.logInfo(logTag, unscramble("c oe:d") + statusCode + unscramble(",u tsel r:") + responseStr);
                JSONObject result = new JSONObject(responseStr);
                if (statusCode == 200) {
                    ReportHelper.sendSimple(traceId);
                } else {
                    ReportHelper.sendTagged(traceId, ReportLevel.QUERY, url, statusCode, responseHeader, null,
                            unscramble("NlrcuaaoaxQslpee s#rideeekeftoUuTdy"));
                }
                response = new HttpResponseWrapper(statusCode, result, null);
            } else {
                ReportHelper.sendTagged(traceId, ReportLevel.QUERY, url, statusCode, responseHeader, null,
                        unscramble("NlrcuatopoaxQspeeduytsUer neensthpToes e#kro "));
                response = new HttpResponseWrapper(899, new JSONObject(), null);
            }

        } catch (Exception e) {
            pending = e;
            LogFacade.logVerbose(logTag, unscramble("hgaxie =ekp ctterdtcrt ,ptoeens or o") + statusCode, e);
            ReportHelper.sendTagged(traceId, ReportLevel.QUERY, url, statusCode, responseHeader, null,
                    unscramble("Nlrcuaxi oeeTcnU#Qktsxreoes e pe=ydopateu") + e);
            response = new HttpResponseWrapper(statusCode, new JSONObject(), pending);
        } finally {
            HttpUtils.closeStream(in);
            if (queryConnection != null) {
                queryConnection.disconnect();
            }
            queryConnection = null;
        }
        return response;
    }

    /**
     * Tries each endpoint, the enabled list first, until one answers 200 or 404, both of which
     * count as a final answer; any other code moves on to the next endpoint, and the last response
     * is returned. The code 10000 means no endpoints were available.
     */
    private HttpResponseWrapper requestUploadUrl(Context context, String accountId, String host, String uploadedUrl, String appKey) {
        HttpResponseWrapper response = null;
        boolean failCountIncremented = false;
        Pair<Pair<List<String>, String>, Pair<List<String>, String>> endpoints = PolicyManager.getInstance().getEndpoints2();
        if (endpoints == null || endpoints.first == null || endpoints.second == null) {
            LogFacade.logVerbose(logTag, unscramble("gsae rodgrNIdeoeUrtel:opMrP") + endpoints);
            return new HttpResponseWrapper(10000, null, null);
        }
        Pair<List<String>, String> ntAccEndpoints = endpoints.first;
        Pair<List<String>, String> ntAccDisableEndpoints = endpoints.second;
        // 先请求启用列表, 再请求禁用列表
        List<String> uploadRequestEndpoints = new ArrayList<>();
        uploadRequestEndpoints.addAll(ntAccEndpoints.first);
        uploadRequestEndpoints.addAll(ntAccDisableEndpoints.first);
        int enableListSize = ntAccEndpoints.first.size();

        if (CollectionUtils.isEmpty(uploadRequestEndpoints)) {
            LogFacade.logTrace(logTag, unscramble("npetket a !l es piloefeln gfo sB oornursutlgdpdaOua"));
            return new HttpResponseWrapper(10000, null, null);
        }
        LogFacade.logInfo(logTag, unscramble("udv  roea:reslsp") + CollectionUtils.join(uploadRequestEndpoints));
        // Only the app key header is sent with the lookup.
        Map<String, String> headers = new HashMap<>();
        headers.put(unscramble("x-ntnek-soo"), appKey);
        try {
            for (int i = 0; i < uploadRequestEndpoints.size(); i++) {
                String eachEndPoint = uploadRequestEndpoints.get(i);
                String ntaEndpoint = i >= enableListSize ? ntAccDisableEndpoints.second : ntAccEndpoints.second;
                String requestUrl = UrlBuilder.buildUrl(eachEndPoint, accountId, host, uploadedUrl);
                LogFacade.logInfo(logTag, unscramble("b yoe  qu rreaee r:puuvrlsdrkla") + requestUrl);
                response = queryWithRetry(requestUrl, ntaEndpoint, context, headers);
                if (cancelled) {
                    break;
                }
                // A 404 ends the search too, and upload() then restarts from offset 0 without a
                // context.
                if (response.getCode() == 200 || response.getCode() == 404) {
                    // 禁用列表成功, 重置失败计数
                    if (i >= enableListSize) {
                        PolicyManager.getInstance().resetFailCount();
                        failCountIncremented = false;
                    }
                    break;
                } else {
                    // 禁用列表失败, 需要上报失败
                    if (i >= enableListSize) {
                        failCountIncremented = true;
                    }
                }
            }
        } catch (Exception e) {
            LogFacade.logVerbose(logTag, unscramble("grotenefxoaetb efis pct ek"), e);
            // Keeps the last real response if one was received; only when none was does the
            // failure become 500.
            if (response == null) {
                response = new HttpResponseWrapper(500, new JSONObject(), null);
            }
        } finally {
            // Reported once per call, however many disabled-list endpoints failed.
            if (failCountIncremented) {
                PolicyManager.getInstance().onRequestFailed(unscramble("geftOefrteBksa"));
            }
        }
        return response;
    }

    /**
     * Repeats queryOnce up to the configured query retry count, stopping early on 200, 404 or
     * cancellation. It returns the last response, or null if no attempt ran because the count is
     * zero or the task was already cancelled.
     */
    private HttpResponseWrapper queryWithRetry(String url, String proxyHost, Context context, Map<String, String> headers) throws JSONException {
        HttpResponseWrapper response = null;

        int maxCount = NosUploadManager.getConfig().getQueryRetryCount();
        for (int count = 0; count < maxCount; count++) {
            if (cancelled) {
                break;
            }
            LogFacade.logInfo(logTag, unscramble("q etlrsh fiutrf:woy ue ") + url + unscramble(",rm  :y itetsre") + (count + 1));
            response = queryOnce(url, proxyHost, headers);
            if (response.getCode() == 200) {
                JSONObject query = response.getJson();
                LogFacade.logInfo(logTag, unscramble("grotutkelbfse es ef r:at") + query.toString());
                break;
            } else if (response.getCode() == 404) {
                // 查询结果未找到，不需要重试
                LogFacade.logInfo(logTag, unscramble("udeee edolx riaireefps. issv ni dirl p"));
                break;
            }
        }

        return response;
    }

    /**
     * Repeats postChunk against one URL up to the configured upload retry count and returns the
     * last response. It stops at once on 403, 500, 520 or 1099, on cancellation and on any
     * exception. A 200 whose JSON has both the context and a positive offset also stops it. Other
     * codes, including 799 and 899, use up another attempt.
     */
    private HttpResponseWrapper postWithRetry(String url, String proxyHost, byte[] b) {
        int maxCount = NosUploadManager.getConfig().getUploadRetryCount();
        LogFacade.logDebug(logTag, unscramble("ushtiistrtsre  er  mey se e t:") + maxCount);
        HttpResponseWrapper response = null;
        // -1 means no offset has been seen yet, and -4 and -5 mark the last attempt as 799 or 899;
        // only a positive value ends the loop, so a 200 reporting offset 262144 stops after the
        // first attempt.
        int lastOffset = -1;
        for (int count = 0; count < maxCount; count++) {
            try {
                if (cancelled) {
                    break;
                }
                LogFacade.logDebug(logTag, unscramble("pltrswuucs ilb ihtodrkr:et  eo v  e")
                        + url + unscramble(",g hnet l:") + b.length
                        + unscramble(",reemt iT:ry ") + (count + 1));
                // Each attempt is recorded as a request start, and each non-200 code is added to
                // the task's report together with the URL.
                EventReporter.getInstance().recordRequestStart(taskId);
                response = postChunk(url, proxyHost, b);
                // check cancelled
                if (cancelled) {
                    break;
                }
                int retCode = response.getCode();
                if (retCode != 200) {
                    // 添加上报点
                    EventReporter.getInstance().addHttpExtension(taskId, url, retCode);
                }
                if (retCode == 200) {
                    LogFacade.logDebug(logTag, unscramble("hprtb lp  cstesrtsattk i: sueol,u") + response.toString() + unscramble(",reemt iT:ry ") + (count + 1));
                    JSONObject res = response.getJson();
                    if (res != null && res.has(unscramble("cxetnto")) && res.has(unscramble("otfsef"))) {
                        lastOffset = response.getJson().getInt(unscramble("otfsef"));
                        LogFacade.logInfo(logTag, unscramble("hprtcwcxttlettt s npsso  h uee u:istsco") + context + unscramble(",s tffe o:") + lastOffset);
                    }
                } else if (retCode == 403 || retCode == 500 || retCode == 520) {
                    break;
                } else if (retCode == 799) {
                    lastOffset = -4;
                } else if (retCode == 1099) {
                    break;
                } else if (retCode == 899) {
                    lastOffset = -5;
                }
                if (lastOffset > 0) {
                    LogFacade.logDebug(logTag, unscramble("rPltc ltFice thstu rrwsieys e:euus") + lastOffset);
                    break;
                }
            } catch (Exception e) {
                LogFacade.logVerbose(logTag, unscramble("pixi eolpft tueenc"), e);
                break;
            }
        }
        return response;
    }
}
