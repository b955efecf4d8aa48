/*
 * Keeps the storage service's server address list and upload policy, loading them lazily and
 * refreshing them when stale. Server addresses live in a ServerAddresses cache rebuilt from
 * LbsConfigStore; fetchPolicy either runs a ConfigTask on the calling thread or posts it to the
 * default handler, with the fetching flag allowing only one posted task at a time. Address
 * candidates are tried in order: the stored config URL first, then each entry of the local list.
 * Each is queried over HTTP by requestPolicy and, on a 200 reply, saved and reloaded, which clears
 * dirty. The upload policy is separate: refreshPolicy stores the returned policy JSON and its TTL
 * in DeferredReporter, and getUploadInfo reads it back, using the default upload link as a
 * fallback.
 */
package com.netease.nimlib.net.policy;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Pair;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.biz.BizConfig;
import com.netease.nimlib.biz.DeferredReporter;
import com.netease.nimlib.biz.request.nos.NosPolicyRequest;
import com.netease.nimlib.biz.response.Response;
import com.netease.nimlib.biz.event.handlers.BinaryPacketHandler;
import com.netease.nimlib.biz.timeout.RequestTask;
import com.netease.nimlib.config.LinkAddresses;
import com.netease.nimlib.fusionstorage.crossplatform.defines.Policy;
import com.netease.nimlib.fusionstorage.crossplatform.defines.StorageProvider;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.cache.HttpUtils;
import com.netease.nimlib.net.store.NosUploadManager;
import com.netease.nimlib.net.transfer.nos.config.NosDefaults;
import com.netease.nimlib.net.task.model.HttpResponseWrapper;
import com.netease.nimlib.push.packet.property.PropertyMap;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.model.ReportConstants;
import com.netease.nimlib.report.model.ReportLevel;
import com.netease.nimlib.report.util.ReportTimeUtil;
import com.netease.nimlib.support.CollectionUtils;
import com.netease.nimlib.support.CommonUtil;
import com.netease.nimlib.thread.HandlerManager;

import app.util3.AppUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置管理器
 */
public class PolicyManager {

    /**
     * Eager singleton, built in the static initializer before any getInstance call.
     */
    private static PolicyManager instance;

    /**
     * Replaced as a whole by persistPolicy, which the constructor already calls, so it is non-null
     * once construction ends.
     */
    private ServerAddresses serverCache;
    /**
     * While true, fetchPolicy ignores its one-hour throttle. Only a successful applyPolicyUrl sets
     * it false; reset and refreshIfStale set it back to true.
     */
    private boolean dirty = true;

    /**
     * Wall-clock time of the last refreshIfStale fetch. It starts at 0, so the first call always
     * fetches.
     */
    private long lastCheckTime;
    /**
     * Set in onConfigUpdated only while dirty is false. Non-immediate fetches within one hour of
     * it are skipped.
     */
    private long lastFetchTime;
    private Handler handler;
    /**
     * Set by compareAndSet in fetchPolicy before posting a task. In the code shown it is cleared
     * only when onConfigUpdated reports a failure.
     */
    private AtomicBoolean fetching;
    /**
     * elapsedRealtime value captured when the last successful policy request was sent, not when
     * its reply arrived.
     */
    private long lastRequestTime = 0L;

    /**
     * Passed to LbsConfigStore.saveFromJson when address config is stored.
     */
    private boolean cleartextPermitted = true;

    static {
        instance = new PolicyManager();
    }

    public static PolicyManager getInstance() {
        return instance;
    }

    private PolicyManager() {
        handler = HandlerManager.getInstance().getDefaultHandler();
        fetching = new AtomicBoolean(false);
        // NetworkSecurityPolicy.isCleartextTrafficPermitted exists only from API 28 on; older
        // devices are treated as allowing cleartext.
        if (Build.VERSION.SDK_INT >= 28) {
            NetworkSecurityPolicy policy = NetworkSecurityPolicy.getInstance();
            cleartextPermitted = policy.isCleartextTrafficPermitted();
            LogFacade.logDebug(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("iptStsHp:purto") + cleartextPermitted);
        } else {
            cleartextPermitted = true;
            LogFacade.logDebug(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("iptsepttSHroiu ts!r up"));
        }
        // 初始化serverCache
        persistPolicy(true);
    }

    /**
     * Chooses between the cached list and a fresh fetch. Example: preLoadServers is false and
     * loadedCount is 0, so needDefault is true; fetchPolicy(true) runs the task inline, and the
     * rebuilt cache's list is returned. With preLoadServers true, a non-empty list and loadedCount
     * 0, a background fetch is posted and the current list is returned at once.
     */
    private synchronized String[] getServers() {
        String[] servers = serverCache.getServers();
        boolean needDefault = false;
        if ((!NimClient.getOptions().preLoadServers && serverCache.getLoadedCount() <= 0) || servers == null || servers.length == 0) {
            needDefault = true;
        }
        if (serverCache.getLoadedCount() == 0) {
            fetchPolicy(needDefault);
        }
        return needDefault ? serverCache.getServers() : servers;
    }

    /**
     * Returns the NOS upload endpoints and upload host from the stored policy. Any missing piece
     * gives an empty endpoint list with the default upload link. isLocalUploadConfig stops a
     * second refreshPolicy call when the expiry check already made one.
     */
    private synchronized Pair<List<String>, String> getUploadInfo() {
        boolean isLocalUploadConfig = false;
        long now = ReportTimeUtil.currentTime(true);

        // refreshPolicy only sends an asynchronous request, so this call still reads the old
        // policy JSON below.
        if (now > DeferredReporter.getPolicyExpireTime()) {
            refreshPolicy();
            isLocalUploadConfig = true;
        }

        String policy = DeferredReporter.getPolicyJson();
        if (TextUtils.isEmpty(policy)) {
            LogFacade.logVerbose(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("gsarls oJitodmy:lomNIoiPnylPpcEpio UcieoyontsFpsPks "));
            if (!isLocalUploadConfig) {
                refreshPolicy();
            }
            return new Pair<>(new ArrayList<>(), LinkAddresses.getNosUpload());
        }

        // Parses the stored JSON for the NOS provider; null means it could not be used.
        Policy p = Policy.fromJson(policy, StorageProvider.STORAGE_PROVIDER_NOS.getValue());
        if (p == null) {
            LogFacade.logVerbose(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("gsarls o uNoocpP=lpFyncllPiieI ltmonoydsP :k=Uio"));
            if (!isLocalUploadConfig) {
                refreshPolicy();
            }
            return new Pair<>(new ArrayList<>(), LinkAddresses.getNosUpload());
        }
        if (p.getUploadConfig() == null) {
            LogFacade.logVerbose(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("gsarls pCgnepPokeaiuNdPiUn oFytflocl=Uiolog   m=:Ilpotd") + p);
            if (!isLocalUploadConfig) {
                refreshPolicy();
            }
            return new Pair<>(new ArrayList<>(), LinkAddresses.getNosUpload());
        }

        List<String> endpoints = p.getUploadConfig().getEndpoints();
        if (CollectionUtils.isEmpty(endpoints)) {
            LogFacade.logVerbose(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("gsarls pImcE UIP norimtomksPlpoFyUoiNopd pilyliPe:soocyFatPod") + p);
            if (!isLocalUploadConfig) {
                refreshPolicy();
            }
            return new Pair<>(new ArrayList<>(), LinkAddresses.getNosUpload());
        }

        // Endpoints are kept even when the host is empty; only the host falls back to the default
        // link.
        String uploadHost = p.getUploadConfig().getUploadHost();
        if (TextUtils.isEmpty(uploadHost)) {
            uploadHost = LinkAddresses.getNosUpload();
            LogFacade.logDebug(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("gsarlud bepPopol:loyHlNIcscoittmao aPkoFdlaUf") + uploadHost);
        }

        return new Pair<>(endpoints, uploadHost);
    }

    /**
     * 加载新配置
     */
    private boolean loadCachedServers() {
        // Returns true once one candidate has been fetched and applied. Any exception is logged
        // and gives false.
        Context context = NimClient.getContext();
        LbsConfigStore.isRecentlyFetched(context);
        try {
            String backupConfig = LbsConfigStore.getStoredLbs(context);
            boolean applied = false;
            if (!TextUtils.isEmpty(backupConfig)) {
                applied = tryConfigUrl(backupConfig);
            }
            if (!TextUtils.isEmpty(backupConfig) && applied) {
                return true;
            }

            String fileLocalConfig = LinkAddresses.getNosUploadLbs();
            if (TextUtils.isEmpty(fileLocalConfig)) {
                return false;
            }

            // Candidates are tried in list order, and the first one that applies wins; later ones
            // are not requested.
            String[] candidates = fileLocalConfig.split(AppUtils.unscramble(";"));
            for (String candidate : candidates) {
                if (applyPolicyUrl(candidate)) {
                    return true;
                }
            }
        } catch (Exception e) {
            LogFacade.logTrace(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("f lr c r=oeeb,se nhsrto") + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Static entry point that forwards a finished config attempt to the private onConfigUpdated.
     */
    public static void updateConfigState(PolicyManager manager, boolean succeed) {
        manager.onConfigUpdated(succeed);
    }

    /**
     * Drops the stored config and marks the cache dirty, so the fetch below skips the hour
     * throttle. It is still posted only if no fetch is already in flight.
     */
    public synchronized void reset() {
        Context context = NimClient.getContext();

        LogFacade.logDebug(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("f Ln .h c  n,dhSK.=OS. Bia tNtSeiDrtoe") + Thread.currentThread());
        dirty = true;
        LbsConfigStore.clearLbs(context);
        fetchPolicy(false);
        LbsConfigStore.recordFetchTime(context);
    }

    /**
     * The first pair is the server list with the default upload link; the second comes from
     * getUploadInfo. It may block while getServers fetches inline.
     */
    public synchronized Pair<Pair<List<String>, String>, Pair<List<String>, String>> getEndpoints2() {
        Pair<List<String>, String> endpoints = new Pair<>(Arrays.asList(getServers()), LinkAddresses.getNosUpload());
        Pair<List<String>, String> uploadInfo = getUploadInfo();
        return new Pair<>(endpoints, uploadInfo);
    }

    /**
     * Throttled to one successful request per 300000 ms (five minutes) of elapsedRealtime, so
     * wall-clock changes do not affect it. Example: last at 1,000,000 and now 1,200,000 gives
     * 200,000 < 300,000, so nothing is sent.
     */
    public void refreshPolicy() {
        final long elapsed = SystemClock.elapsedRealtime();
        if ((elapsed - lastRequestTime) < 300000L) {
            LogFacade.logVerbose(AppUtils.unscramble("NBLSS_O"), String.format(AppUtils.unscramble("srsPy   kqoc- %es s ul <e:% %sosip=%iNst"),
                    elapsed, lastRequestTime, (elapsed - lastRequestTime), 300000));
            return;
        }

        NosPolicyRequest request = new NosPolicyRequest(1);
        LogFacade.logDebug(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("rsPyus:tiecoqeNl o") + request);
        BizConfig.getInstance().sendRequest(new RequestTask(request) {

            @Override
            public void onResponse(Response response) {
                super.onResponse(response);
                LogFacade.logDebug(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("rsPye:eoolulResst qno tNcui") + response);
                // lastRequestTime is updated only on success, so a failed request does not block a
                // retry within the five minutes.
                if (response instanceof BinaryPacketHandler && response.isSuccess()) {
                    lastRequestTime = elapsed;
                    PropertyMap header = ((BinaryPacketHandler) response).getHeader();
                    // Header key 1 is the period in seconds, stored as a TTL in ms (3600 becomes
                    // 3,600,000). Key 3 is parsed as policy JSON and stored as such.
                    int fetchPeriod = header.getInteger(1);
                    String policyUrl = header.getString(3);
                    if (TextUtils.isEmpty(policyUrl)) {
                        return;
                    }
                    Policy policy = Policy.fromJson(policyUrl, StorageProvider.STORAGE_PROVIDER_NOS.getValue());

                    // JSON that fails to parse is not stored, and failCount keeps its value.
                    if (policy != null) {
                        DeferredReporter.setPolicyJson(policyUrl);
                        DeferredReporter.setPolicyTtl(fetchPeriod * 1000L);
                        failCount = 0;
                    }
                }
            }
        });
    }

    /**
     * Counts request failures reported through onRequestFailed. It is reset by a stored policy or
     * by resetFailCount.
     */
    private int failCount = 0;

    public void resetFailCount() {
        failCount = 0;
    }

    /**
     * The counter is not reset here, so from the second failure on, every failure calls
     * refreshPolicy, whose five-minute throttle limits the requests actually sent.
     */
    public void onRequestFailed(String urlKey) {
        // after two failed requests, ask for a new policy
        ++failCount;
        LogFacade.logDebug(AppUtils.unscramble("NBLSS_O"), String.format(AppUtils.unscramble("rsPy stls%Ncse eo iu%:qs%o"), urlKey, failCount, 2));
        if (failCount >= 2) {
            PolicyManager.getInstance().refreshPolicy();
        }
    }

    /**
     * Uses wall-clock time, unlike refreshPolicy. After five minutes it forces dirty, so
     * fetchPolicy bypasses the hour limit.
     */
    public synchronized void refreshIfStale() {
        long now = System.currentTimeMillis();
        if (now - lastCheckTime >= 300000L) {
            dirty = true;
            LogFacade.logDebug(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("nbslh h .le,lclorldn.  ebss saoef t .stuso"));
            fetchPolicy(false);
            lastCheckTime = System.currentTimeMillis();
        }
    }

    /**
     * URLs with the given prefix are first tried with that prefix replaced. If that fails, or the
     * prefix is absent, the URL is tried as given. Throwables are swallowed and give false.
     */
    private boolean tryConfigUrl(String url) {
        boolean result = false;
        try {
            if (url.startsWith(AppUtils.unscramble("h/:/tpt"))) {
                result = applyPolicyUrl(url.replace(AppUtils.unscramble("h/:/tpt"), AppUtils.unscramble("h:pts/t/")));
            }
            if (!result) {
                result = applyPolicyUrl(url);
            }
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * Rebuilds serverCache from the stored hosts (DEFAULT_LBS as the fallback argument) plus the
     * default link as a one-element backup, or null when that link is empty. initialize only
     * selects the log text.
     */
    private void persistPolicy(boolean initialize) {
        Context context = NimClient.getContext();
        String[] servers = LbsConfigStore.getServerHosts(context, NosDefaults.DEFAULT_LBS);
        String defServer = LinkAddresses.getNosUploadDefaultLink();
        String[] defServers = null;
        if(!TextUtils.isEmpty(defServer)) {
            defServers = new String[]{defServer};
        }
        serverCache = new ServerAddresses(servers, defServers);

        StringBuilder sb = new StringBuilder();
        StringFieldHelper.StringFieldAppender.appendBooleanAndText(sb, AppUtils.unscramble(initialize ? "lcd arasfS  ps soaelvrrdo dmcod ne searhsedeouP" : "ue arasflasder b lveodpresu rnemososstp d d"), ",c=oitn  up");
        FieldPrinter.IntFieldAppender.appendIntAndText(sb, serverCache.getLoadedCount(), ",aiudtoep=  clu tfn");
        sb.append(serverCache.getSummary());

        LogFacade.logDebug(AppUtils.unscramble("NBLSS_O"), sb.toString());
    }

    /**
     * Reloads the cached candidates first, so dirty reflects whether one was applied before
     * lastFetchTime is stamped.
     */
    private void onConfigUpdated(boolean succeed) {
        LogFacade.logDebug(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("f udvdsrbc  refsnoesmtl s paoor aes ehesrld") + (succeed ? AppUtils.unscramble("nwo") : AppUtils.unscramble("ocuboadrgn kn")));

        loadCachedServers();

        if (!dirty) {
            lastFetchTime = System.currentTimeMillis();
        }

        // On success fetching stays set here, which keeps later non-immediate fetches from posting
        // another task.
        if (!succeed) {
            fetching.set(false);
        }
    }

    /**
     * Inserts the base URL and two fixed values into the query template.
     */
    private String buildQueryUrl(String url) {
        return String.format(AppUtils.unscramble("%r=un%e%kevstsnasc?eos=ibm&"),
                url, AppUtils.unscramble("10."), AppUtils.unscramble("nmi"));
    }

    /**
     * Immediate fetches run on the caller's thread, skip both throttles and leave the fetching
     * flag alone. Others are skipped when not dirty and under 3,600,000 ms (one hour) have passed
     * since lastFetchTime.
     */
    private void fetchPolicy(boolean immediately) {
        if (!immediately) {
            if (!dirty && System.currentTimeMillis() - lastFetchTime < 3600000L) {
                return;
            }
        }

        ConfigTask runnable = new ConfigTask(this, immediately);
        if (immediately) {
            runnable.run();
        } else {
            // Only the caller that flips the flag from false to true posts the task.
            if (fetching.compareAndSet(false, true)) {
                handler.post(runnable);
            }
        }
    }

    private HttpResponseWrapper requestPolicy(String request) {
        // 799 is reported when the request fails before any status is read, and is returned when a
        // 200 body cannot be read. 899 is reported when the stream is null.
        int responseCode = 799;
        Exception error = null;
        InputStream in = null;
        // One id links startTrack to the trackSuccess or trackFailure report for this request.
        String requestId = CommonUtil.randomUuidNoDash();
        ReportHelper.startTrack(requestId, ReportConstants.LBS_REQUEST);

        HttpURLConnection conn = null;
        String requestHeader = null;
        try {
            conn = HttpUtils.openConnection2(request, AppUtils.unscramble("GTE"));

            // For an HTTPS URL whose host is an IP literal, a host verifier using the configured
            // host list is installed before connecting.
            if (HttpUtils.isIpLiteral(request) && HttpUtils.isHttps(conn)) {
                HttpUtils.applyHostVerifier(conn, HttpUtils.getConfiguredHosts());
            }
            HttpUtils.setupConnection(conn, NosUploadManager.getInstance().getConnectTimeout(), NosUploadManager.getInstance().getReadTimeout(), null);
            // Headers are captured in their own try so that a failure here does not abort the
            // request; they appear only in failure reports.
            try {
                JSONObject jsonObject = null;
                Map<String, List<String>> properties = conn.getRequestProperties();
                if (properties != null) {
                    Set<String> keys = properties.keySet();
                    jsonObject = new JSONObject();
                    for (String key : keys) {
                        String value = conn.getRequestProperty(key);
                        // A null key is replaced by a fixed key, since the JSON object needs a
                        // name.
                        jsonObject.put(key == null ? AppUtils.unscramble("") : key, value);
                    }
                }
                requestHeader = jsonObject != null ? jsonObject.toString() : null;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            responseCode = conn.getResponseCode();
            in = conn.getInputStream();

            if (in != null) {
                if (responseCode == 200) {
                    ReportHelper.trackSuccess(requestId);
                } else {
                    ReportHelper.trackFailure(requestId, ReportLevel.ERROR, request, responseCode, requestHeader, null, AppUtils.unscramble("Nn#trisbtyekH odeLplodusLQaif"));
                }
                // Non-200 bodies are parsed too and returned with their real code. A body that is
                // not JSON throws into the catch below.
                JSONObject content = new JSONObject(HttpUtils.readString(in));
                return new HttpResponseWrapper(responseCode, content, null);
            } else {
                LogFacade.logTrace(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("f lr topeo ,trsnesnnsopo aeh ersrc  tshb"));
                ReportHelper.trackFailure(requestId, ReportLevel.ERROR, request, 899, requestHeader, null, AppUtils.unscramble("Nn#trtososprnLsp  brhooioeh   pktela oHcrteQs sueedrsns bntLf,y"));
                return new HttpResponseWrapper(899, new JSONObject(), null);
            }
        } catch (Exception ex) {
            LogFacade.logVerbose(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("f lr rehbordn eoor cr=scetore ,s") + responseCode, ex);
            error = ex;
            ReportHelper.trackFailure(requestId, ReportLevel.ERROR, request, responseCode, requestHeader, null, AppUtils.unscramble("Nn#trcooLHee ioytsd nbu=tpsiQkLpx e") + error);
        } finally {
            // Runs on every path, including the early returns, so the stream and connection are
            // always released.
            HttpUtils.closeStream(in);
            if (conn != null) {
                conn.disconnect();
            }
        }
        // A 200 that ended in an exception is mapped to 799, so applyPolicyUrl never treats it as
        // success.
        return new HttpResponseWrapper(responseCode == 200 ? 799 : responseCode, new JSONObject(), error);
    }

    /**
     * Only a 200 reply counts. Its JSON body is stored through LbsConfigStore, serverCache is
     * rebuilt from it, and dirty is cleared. Any other code returns false and changes nothing.
     */
    private boolean applyPolicyUrl(String s) throws JSONException {
        String resolved = buildQueryUrl(s);
        LogFacade.logDebug(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("f luts cb= e,onslhr") + resolved);
        HttpResponseWrapper wrapper = requestPolicy(resolved);
        if (wrapper.getCode() == 200) {
            JSONObject dataBlock = wrapper.getContent();
            String configData = dataBlock.toString();
            LogFacade.logDebug(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("f le:hbut lnrcsse o ts") + configData);
            Context context = NimClient.getContext();

            LbsConfigStore.saveFromJson(context, dataBlock, cleartextPermitted);
            persistPolicy(false);
            dirty = false;
            return true;
        }
        LogFacade.logTrace(AppUtils.unscramble("NBLSS_O"), AppUtils.unscramble("f la,ehblocsde  nites=dofc ") + wrapper.getCode());
        return false;
    }
}
