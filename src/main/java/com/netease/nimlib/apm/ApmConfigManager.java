/*
 * Fetches the event-reporting configuration from a server and applies it through ApmFacade.
 * fetchConfig returns early when APM is off, a fetch is already running or a config has already
 * been parsed. It also clears the saved server when the app key has changed, then sends one
 * asynchronous request. ConfigRetryCallback moves through the backup hosts while attempts end in
 * exceptions. When a host answers with HTTP 200 and a body, that host is remembered and
 * parseConfig builds an EventStrategy, then starts or stops reporting and may schedule a log file
 * upload. The enabled and requesting flags are shared between fetchConfig and the callback.
 */
package com.netease.nimlib.apm;

import static app.util3.AppUtils.unscramble;

import android.content.Context;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.apm.event.strategy.EventStrategy;
import com.netease.nimlib.biz.DeferredReporter;
import com.netease.nimlib.thread.HandlerManager;
import com.netease.nimlib.log.LogFileHelper;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.http.request.HttpDispatcher;
import com.netease.nimlib.net.store.NosUploadManager;
import com.netease.nimlib.net.store.UploadCallback;
import com.netease.nimlib.push.DeviceIdFile;
import com.netease.nimlib.report.TimingReporter;
import com.netease.nimlib.support.CollectionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 配置管理器，获取配置
 */
public class ApmConfigManager {

    /**
     * Set to false by parseConfig as soon as a response's code field is read, after which
     * fetchConfig returns early. It is set back to true only when the last attempt fails at the
     * HTTP level, which cannot happen once fetching has stopped.
     */
    private boolean enabled = true;

    /**
     * Guards against overlapping fetches. Being volatile, a value written by whichever thread runs
     * the response callback is seen by later fetchConfig calls.
     */
    private volatile boolean requesting = false;

    /**
     * Cached active server. It stays null until getActiveServer fills it from the saved value or
     * the default, and setServerUrl replaces it with the host that answered.
     */
    private String serverUrl = null;

    /**
     * Static rather than per instance. The code here only reads it, so the app-key check in
     * fetchConfig runs on every call that gets that far.
     */
    private static boolean initialized = false;

    public String getServerUrl() {
        return serverUrl;
    }

    public void fetchConfig() {
        if (!NimClient.isApmEnabled()) {
            Logger.info(unscramble("Nerygosnniteami eSM  eEtrsbte masvcanlagaptno"));
            return;
        }

        // A call made while an earlier request chain is still in flight is dropped without
        // logging.
        if (requesting) {
            return;
        }

        if (!enabled) {
            Logger.info(unscramble("Nerygonrsryntndeqsgtgr uaEe d mM'eiaeta vnettttSeea"));
            return;
        }

        if (!initialized) {
            // 初始化检查配置是否有变化。
            String savedAppKey = DeferredReporter.getSavedAppKey();
            String curAppKey = NimClient.getCurrentAppKey();
            // A saved server stored under another app key is discarded, so getActiveServer falls
            // back to the default server for the new key.
            if (!Objects.equals(savedAppKey, curAppKey)) {
                Logger.info(unscramble("NerygosEihdeamSgeptoa  itacangaeaaspecnnD lvrn,E tcMctahderctanm"));
                DeferredReporter.saveServer(null);
            }
            DeferredReporter.saveAppKey(curAppKey);
        }

        // requesting is cleared in handleFailure, once all hosts have been tried or one
        // attempt has finished without an exception, and also whenever a request cannot be sent.
        requesting = true;
        Logger.info(unscramble("NerygetaiteaqsgngrseSauttetv yMrnE emtra"));

        Context context = NimClient.getContext();
        // requesting was already set, so it must be cleared here or every later fetch would return
        // early.
        if (context == null) {
            requesting = false;
            return;
        }

        try {
            // 初始化 HTTP Dispatcher
            HttpDispatcher.getInstance().init(context);
            // getActiveServer must run before getBackupServers, because the backup list is built
            // by removing the cached serverUrl.
            String url = getActiveServer();
            Logger.debug(unscramble("Nerygeta upriteaqsgao vteetfr tnsyR=a rtmM lErdlregeaUettSun") + url);
            List<String> backups = getBackupServers();
            Logger.debug(unscramble("Nerygeta uprk ntnr efelpEaaureoaitesyRcvMedt=gslUetrtqUaaSt m rgBt") + backups);
            // The one callback instance carries the remaining hosts and is reused for each retry.
            HttpDispatcher.getInstance().requestAsync(
                    appendPath(url),
                    buildConfigParams(), false, 15 * 1000, new ConfigRetryCallback(url, backups));
        } catch (Throwable e) {
            // Any failure while preparing or sending the request clears the flag, so a later call
            // can try again.
            requesting = false;
            Logger.info(unscramble("Nerygeta e=ntnr eietgrsgdEe tamMuyias,arvq etlfSeta") + e);
        }
    }

    /**
     * Inner (non-static) class, so it can clear the outer requesting and enabled flags. Only an
     * exception triggers a retry; any reply with a code, including an error code, ends the chain.
     * This gives at most one attempt plus one per backup host.
     */
    public class ConfigRetryCallback implements HttpDispatcher.ResponseCallback {

        /**
         * url is the host of the latest attempt. hosts is the remaining backup list, consumed from
         * the front.
         */
        private String       url;
        private List<String> hosts;

        public ConfigRetryCallback(String url, List<String> hosts) {
            this.url = url;
            this.hosts = hosts;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public void onResponse(String response, int code, Throwable exception) {
            try {
                Logger.debug(unscramble("NerygettacRnesiteaqtyaeeo SM SC opmaeslnr=tReosvnasegrpEukngne bral ts") + response + unscramble("  doe c=") + code + unscramble(" e=  ") + exception);

                // Example: active host A with backups [B, C]. A throws, so B is tried. B throws,
                // so C is tried. C throws with the list now empty, so handleFailure runs with url
                // C.
                if (exception != null && CollectionUtils.isNotEmpty(this.hosts)) {
                    String h = this.hosts.remove(0);
                    setUrl(h);
                    Logger.debug(unscramble("NerygettacRntrscriteaqtyaeetek vteeebssqa=Saug seumgRCnrbEnro UaSptnsoprklau  lMtla  ") + h);
                    HttpDispatcher.getInstance().requestAsync(
                            appendPath(h),
                            buildConfigParams(), false, 15 * 1000, this);
                } else {
                    Logger.debug(unscramble("NerygettacRnnrU ntnRSgbns n=tgrsykpdtmaetleervaelorEaaouSqactreiee  u s lMCe") + url);
                    handleFailure(url, response, code, exception);
                }
            } catch (Throwable e) {
                // Clearing the flag here keeps an unexpected error in the callback from blocking
                // all future fetches.
                requesting = false;
                Logger.info(unscramble("NerygettacRna,mSgeurCks dEanqalne nMReaoetaSbs=es iteoerlitf lyatgpve") + e);
            }
        }

        /**
         * Handles the final outcome of the chain, whether it succeeded or failed. requesting is
         * cleared first on both paths. A non-200 code or a null body counts as a failure.
         */
        private void handleFailure(String url, String response, int code, Throwable exception) {
            requesting = false;
            if (code != 200 || response == null) {
                // 拉取配置失败，允许之后再次拉取
                enabled = true;
                Logger.info(unscramble("Nerygeta eomSgeutydenersel=tneg va aiMs,aqcaftirtE tdr") + code + ", e=" + (exception == null ? null : exception.getMessage()));
            } else {
                // Saving the answering host makes the next fetch, and ApmUploader.request, start
                // from it.
                setServerUrl(url);
                Logger.debug(unscramble("Nerygeta ern ntnr ec,smtaqts!evg rcpEMeysteteSusisoasr=ug esa") + response);
                parseConfig(response);
            }
        }
    }

    /**
     * Query parameters sent with each config request: the device id from DeviceIdFile, the current
     * app key and three constant values.
     */
    private Map<String, String> buildConfigParams() {
        String deviceId = DeviceIdFile.getOrCreateId();
        Map<String, String> params = new HashMap<>(5);
        params.put(unscramble("deivcdeI"), deviceId);
        params.put(unscramble("spyektd"), unscramble("IM"));
        params.put(unscramble("srdVek"), unscramble("9961.2.0"));
        params.put(unscramble("potafmlr"), unscramble("ASO"));
        params.put(unscramble("aypkep"), NimClient.getAppKey());
        return params;
    }

    /**
     * Updates the cache and saves the value through DeferredReporter, which getActiveServer reads
     * whenever the cache is empty.
     */
    public void setServerUrl(String url) {
        this.serverUrl = url;
        DeferredReporter.saveServer(url);
    }

    /**
     * Resolves lazily in this order: cached value, then saved value, then NimClient's default.
     * Once a value is set, the saved one is not read again.
     */
    public String getActiveServer() {
        if (serverUrl == null) {
            serverUrl = DeferredReporter.getSavedServer();
            if (serverUrl == null) {
                serverUrl = NimClient.getDefaultServer();
            }
        }
        return serverUrl;
    }

    /**
     * Works on a copy, so removing from it leaves NimClient's list untouched. Only the first entry
     * equal to serverUrl is removed. Example: [A, B, C] with serverUrl B gives [A, C].
     */
    public List<String> getBackupServers() {
        List<String> servers = new ArrayList<>(NimClient.getServerList());
        servers.remove(serverUrl);
        return servers;
    }

    private void parseConfig(String config) {
        try {
            JSONObject jsonObject = new JSONObject(config);
            int code = jsonObject.getInt(unscramble("code"));
            // Cleared before the code is checked, so a body whose code is not 200 also stops
            // further fetches. If getInt throws first, the flag keeps its previous value.
            enabled = false;
            if (code == 200) {
                JSONObject data = jsonObject.getJSONObject(unscramble("data"));
                EventStrategy ec = new EventStrategy();
                ec.setUploadUrl(data.getString(unscramble("eipdotnn")));
                // The server values are in seconds. Multiplying by 1000L gives long milliseconds
                // without int overflow, so 30 becomes 30000.
                ec.setDelayMillis(data.getInt(unscramble("mlDxeyaa")) * 1000L);
                ec.setLongIntervalMillis(data.getInt(unscramble("mtlexavanrI")) * 1000L);
                ec.setShortIntervalMillis(data.getInt(unscramble("mtlenavinrI")) * 1000L);
                ec.setBatchSize(data.getInt(unscramble("mziexSa")));
                // optBoolean yields false when the key is absent, so no log upload is scheduled.
                boolean flushNow = data.optBoolean(unscramble("ltfgehoc"));
                Logger.debug(unscramble("Nerygociteag vteemarhSn=gFttanEMl  ") + flushNow);
                if (flushNow) {
                    scheduleLogUpload();
                }
                // The strategy is installed before start, so the reporter begins with the new
                // settings.
                ApmFacade.setEventConfig(ec);
                ApmFacade.start();
            } else {
                Logger.debug(unscramble("Nerygo  rvaa triSMdeotnnenanmget Eoetptrde"));
                // With a non-200 code the strategy is cleared, queued events are flushed, and
                // reporting stops in that order.
                ApmFacade.setEventConfig(null);
                ApmFacade.flush();
                ApmFacade.stop();
            }
        } catch (Throwable e) {
            // A malformed body or a missing field is only logged. In that case no strategy is
            // applied and reporting is neither started nor stopped.
            Logger.info(unscramble("Nerygatgp e=ntnprRsliSM asaetaeeiEgso,arnmeyvSdr eaetfte") + e);
        }
    }

    /**
     * 构造 API 的完整地址
     */
    private String appendPath(String base) {
        // A null base passes through as null. The branch on a trailing slash stops the joined path
        // from getting a doubled or missing separator.
        if (base == null) {
            return null;
        }
        if (base.endsWith(unscramble("/"))) {
            return base.concat(unscramble("dt/seiraqephrc"));
        } else {
            return base.concat(unscramble("/ardcetqepshri/"));
        }
    }

    // 单例
    public static class ConfigHolder {
        /**
         * Holder idiom: the JVM creates the instance once, when ConfigHolder is first used.
         */
        private static final ApmConfigManager INSTANCE = new ApmConfigManager();

        public static ApmConfigManager getInstance() {
            return INSTANCE;
        }
    }

    public static ApmConfigManager getInstance() {
        return ConfigHolder.getInstance();
    }

    private void scheduleLogUpload() {
        // The upload runs on the misc handler, not on the thread that parsed the response.
        HandlerManager.getInstance().getMiscHandler().post(new Runnable() {
            @Override
            public void run() {
                uploadLogFile();
            }
        });
    }

    private void uploadLogFile() {
        try {
            String path = LogFileHelper.getLogFilePath(false);
            // A missing path and a missing file both end the upload quietly after a debug log.
            if (path == null) {
                LogFacade.logDebug(unscramble("NerygEtMrtgiaaSeenvtnma"), unscramble("udzgslo FfpgiiLoei oaLalpedl"));
                return;
            }
            final File file = new File(path);
            if (!file.exists()) {
                LogFacade.logDebug(unscramble("NerygEtMrtgiaaSeenvtnma"), unscramble("udzgslo FfpgiiLoei oaLalpedl"));
                return;
            }
            NosUploadManager.getInstance().uploadFile(unscramble(""), NimClient.getUploadConfig(), path, unscramble(""), null, path, unscramble("ny_sitseecs_snone_mm"), false, new UploadCallback() {
                @Override
                public void onProgress(Object param, long progress, long total) {

                }

                @Override
                public void onSuccess(Object param, String value) {
                    LogFacade.logDebug(unscramble("NerygEtMrtgiaaSeenvtnma"), unscramble("udud sellgalcup s ,oloda c drpeo=ug okL") + value);
                    try {
                        // file.length() is read before file.delete(), since a deleted file would
                        // report length 0. A failure in either step is logged as a trace.
                        TimingReporter.getInstance().reportTiming(value, file.length());
                        file.delete();
                    } catch (Exception e) {
                        LogFacade.logTrace(unscramble("NerygEtMrtgiaaSeenvtnma"), unscramble("udud fd=apsge oao,lll Ldlg pkoi oa  e") + e);
                    }
                }

                @Override
                public void onFailure(Object param, int code, String msg) {
                    LogFacade.logDebug(unscramble("NerygEtMrtgiaaSeenvtnma"), unscramble("udud fdLld pg glpleoaoo lksiaao"));
                }

                @Override
                public void onCancel(Object param) {
                    LogFacade.logDebug(unscramble("NerygEtMrtgiaaSeenvtnma"), unscramble("udud clo  oclpdaplleggasdkoenLa o"));
                }
            });
        } catch (Exception e) {
            LogFacade.logTrace(unscramble("NerygEtMrtgiaaSeenvtnma"), unscramble("udud fd=apsge oao,lll Ldlg pkoi oa  e") + e);
        }
    }
}
