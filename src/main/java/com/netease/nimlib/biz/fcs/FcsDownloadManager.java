/*
 * Runs file uploads and downloads through a native high-availability file service, and lets that
 * service send its own control requests to the server over the app's existing request channel.
 * Callers first call checkAvailable. If the service is not ready yet, it is set up on a background
 * thread under a static semaphore. When native init finishes, the service is configured by prepare
 * and the caller is told the result on the main thread. Each started download is kept in a shared
 * list until its result arrives or it is stopped, so reset can stop all of them at once. Progress
 * and results are posted to the main thread before the task's listener sees them.
 */
package com.netease.nimlib.biz.fcs;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.netease.nim.highavailable.FCSChannelResponseCallback;
import com.netease.nim.highavailable.FCSCustomAuthTokenCallback;
import com.netease.nim.highavailable.FCSDownloadCallback;
import com.netease.nim.highavailable.FCSUploadCallback;
import com.netease.nim.highavailable.HighAvailableFCSCallback;
import com.netease.nim.highavailable.HighAvailableFCSService;
import com.netease.nim.highavailable.HighAvailableObject;
import com.netease.nim.highavailable.enums.HAvailableDownloadAuthType;
import com.netease.nim.highavailable.enums.HAvailableFCSChannelFunID;
import com.netease.nim.highavailable.enums.HAvailableFCSDownloadType;
import com.netease.nim.highavailable.enums.HAvailableFCSErrorCode;
import com.netease.nim.highavailable.enums.HAvailableFCSUploadPluginTag;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.biz.BizConfig;
import com.netease.nimlib.biz.event.Response;
import com.netease.nimlib.biz.event.handlers.AuthorizationResponse;
import com.netease.nimlib.biz.event.handlers.BackSourceTokenResponse;
import com.netease.nimlib.biz.event.handlers.BinaryPacketHandler;
import com.netease.nimlib.biz.event.handlers.QuickTransferResponse;
import com.netease.nimlib.biz.event.handlers.SafeUrlResponse;
import com.netease.nimlib.biz.request.fcs.BackSourceTokenRequest;
import com.netease.nimlib.biz.request.fcs.FcsAuthorizationRequest;
import com.netease.nimlib.biz.request.fcs.FcsPolicyRequest;
import com.netease.nimlib.biz.request.fcs.QuickTransferRequest;
import com.netease.nimlib.biz.request.fcs.SafeUrlRequest;
import com.netease.nimlib.biz.timeout.RequestTask;
import com.netease.nimlib.biz.timeout.TimeoutConfig;
import com.netease.nimlib.framework.ResultCallback;
import com.netease.nimlib.thread.HandlerManager;
import com.netease.nimlib.highavailable.HighAvailableManager;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.log.helper.LogHelper;
import com.netease.nimlib.net.download.DownloadListener;
import com.netease.nimlib.push.packet.pack.ByteWriter;
import com.netease.nimlib.report.ApmEventTimer;
import com.netease.nimlib.report.constant.ApmEventType;
import com.netease.nimlib.report.constant.SendPriority;
import com.netease.nimlib.sdk.FcsDownloadAuthStrategy;
import com.netease.nimlib.timesync.SyncCallback;

import app.util3.AppUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Singleton-style FcsTransfer backed by the native service. Every listener and availability
 * callback that is not answered synchronously is delivered on the main looper.
 */
public class FcsDownloadManager extends FcsTransfer {

    public static final TimeoutConfig defaultConfig = new TimeoutConfig(2, 30);

    /**
     * Lazily created in getInstance and kept for the life of the process.
     */
    private static FcsDownloadManager instance;

    /**
     * Alternate transfer that getInstance returns instead of this class whenever the plugin flag
     * in AbTestConfig is on. It is created once and then reused.
     */
    private static DefaultFcsTransfer mockManager;

    // Serializes initialization of the FCS service
    private static Semaphore loadLock = new Semaphore(1);

    /**
     * Every asynchronous result that reaches callers or download listeners is posted here, so
     * their code runs on the main thread.
     */
    private final Handler mainHandler;

    /**
     * Named background thread obtained from HandlerManager. initFcsService runs here because it
     * can block on the semaphore and can load a native library.
     */
    private final Handler workHandler;

    /**
     * Null until the service has been obtained from HighAvailableManager. It is read again in
     * checkAvailable, initFcsService and onInitCallback. The upload and download methods call it
     * without a null check, so they rely on availability having been established first.
     */
    private HighAvailableFCSService fcsService;

    /**
     * Downloads that have a native task id and no result yet. A copy-on-write list lets reset
     * iterate over it while native callback threads remove entries at the same moment.
     */
    private final List<DownloadTask> downloadTasks;

    /**
     * Starts with no service. It stays null until checkAvailable or initFcsService fetches it.
     */
    public FcsDownloadManager() {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.workHandler = HandlerManager.getInstance().obtainThread(AppUtils.unscramble("farnselchd_"));
        this.fcsService = null;
        this.downloadTasks = new CopyOnWriteArrayList<>();
    }

    /**
     * Synchronized, so concurrent first calls create only one object of each kind. The plugin flag
     * is checked on every call, so a change to that flag switches which of the two kept objects
     * later calls receive.
     */
    public static synchronized FcsTransfer getInstance() {
        if (AbTestConfig.isEnabledWithPlugin()) {
            if (mockManager == null) {
                mockManager = new DefaultFcsTransfer();
            }
            return mockManager;
        }
        if (instance == null) {
            instance = new FcsDownloadManager();
        }
        return instance;
    }

    /**
     * Pushes the app key and version into the service, then the download auth strategy if one is
     * set. It runs after native init and does nothing but log when the service is unavailable.
     */
    @Override
    public void prepare() {
        LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("FNehiIfoSrnIs_C CgTefr"));
        if (!isAvailable()) {
            LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("FNehisislIrnccn_ffeiSe eCsSurrIglf   TovC"));
        } else {
            this.fcsService.setAppInfo(NimClient.getAppKey(), NimClient.getAppVersion());
            // A null strategy leaves the service's auth type and UA settings untouched. A strategy
            // whose auth type is null still passes that null on to setAuthType.
            FcsDownloadAuthStrategy downloadAuth = NimClient.getFcsDownloadAuthStrategy();
            if (downloadAuth != null) {
                HAvailableDownloadAuthType downloadAuthType = downloadAuth.getDownloadAuthType();
                if (downloadAuthType != null) {
                    LogFacade.logInfo(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("FNehiwdheS sglup_fnnt=TootICa ro f eydrI aC ") + downloadAuthType.getValue());
                } else {
                    LogFacade.logInfo(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("FNehiwdheu_rC ot lTsd yl nltCro Soanfpfue an=IgI"));
                }
                this.fcsService.setAuthType(downloadAuthType);
                // The pair's first and second values go to setUA in that order. If the strategy
                // returns no pair, the UA settings are left alone.
                Pair<String, String> pair = downloadAuth.getAuthRefer();
                if (pair != null) {
                    LogFacade.logInfo(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("FNehif IrneC CrSfg=eeT r forIs_") + ((String) pair.first) + AppUtils.unscramble(" =  ua,") + ((String) pair.second));
                    this.fcsService.setUA((String) pair.first, (String) pair.second);
                } else {
                    LogFacade.logInfo(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("FNehif  =lIfor=,nSrnel _e uuTfnlrr slI  aeguCC "));
                }
            }
        }
    }

    /**
     * Stops every tracked download, both in the native service and on the task object. Afterwards
     * the list is empty, so later results for those tasks find nothing to remove.
     */
    @Override
    public void reset() {
        if (!isAvailable()) {
            LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("FOAnln aaittDDeodvlniWclaa i_awgenLAisCch NlbOh oSlDli  o"));
            return;
        }
        if (downloadTasks.isEmpty()) {
            LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("FOAnln lns yW lwdaLsCLcooI tOAadi_aofmDloSloDdeDpnecwtNi"));
            return;
        }
        // Each task is stopped by its native id and then marked canceled. A canceled task is
        // refused by startDownload, so it cannot be restarted through this class.
        for (DownloadTask task : downloadTasks) {
            long taskId = task.getTaskId();
            LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("FOAnln Dooak W lwsw oISOeloaldDaopda_calTNlodLowCdsAnD=dn ctD") + taskId);
            this.fcsService.stopDownload(taskId);
            task.cancel();
        }
        // Clearing after the loop also drops entries that a native result callback did not get to
        // remove during the loop.
        downloadTasks.clear();
    }

    @Override
    public HAvailableFCSUploadPluginTag getPluginTag() {
        return HAvailableFCSUploadPluginTag.kUploadPluginTagAWSS3;
    }

    /**
     * Runs on workHandler. The semaphore makes concurrent init attempts wait their turn. On the
     * fast path, when the service is already initialized, the permit is released at once and true
     * is posted to the main thread. On the slow path the permit is held until onInitCallback
     * releases it. For example, if two checkAvailable calls arrive before native init ends, the
     * second waits on the worker thread and then takes the fast path.
     */
    private void initFcsService(final ResultCallback<Boolean> callback) {
        LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("s Prttiinrait"));
        try {
            // If the wait is interrupted, the trace is printed and initialization goes on without
            // holding a permit.
            loadLock.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The service is read again, because another thread's init may have finished while this
        // one waited for the permit.
        this.fcsService = HighAvailableManager.getInstance().getFcsService();
        if (HighAvailableManager.getInstance().isInitialized() && this.fcsService != null) {
            LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("irr n dtaiPyiiaentli"));
            loadLock.release();
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("adioacattbe,clnlysr ika pl "));
                    if (callback != null) {
                        callback.onCallback(Boolean.TRUE);
                    }
                }
            });
            return;
        }
        // The native library is loaded only if an earlier load did not succeed.
        if (!HighAvailableObject.isLoadLibSuccess()) {
            LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("illa,yoberafe init trdi ld"));
            HighAvailableObject.loadLibrary();
        }
        LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("s FrtnSeivteicSCirta"));
        // Starts native init. The callback passed in serves native control requests, custom token
        // lookups and the init result.
        HighAvailableManager.getInstance().init(new HighAvailableFCSCallback() {
            @Override
            public void fcsChannelRequest(final HAvailableFCSChannelFunID funID, int version, final long traceID, byte[] data, final FCSChannelResponseCallback callback) {
                LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("faRsu Clt_ce:dne=enniuhsqf  ") + funID.getValue() + AppUtils.unscramble(",ec = d o") + version + AppUtils.unscramble(",=  sn ") + traceID);
                switch (funID) {
                    case kFILE_QUICK_TRANSFER:
                        if (data == null) {
                            LogFacade.logInfo(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("[6 rsd ,re1 1qb=ec D8e lo4Iu=r=Ctud, rSeoDnIl 4 ]y o"));
                            callback.fcsChannelResponse(funID.getValue(), 414, traceID, null);
                            return;
                        }

                        // The native payload goes into the request as given. The RequestTask
                        // answers asynchronously on whichever thread delivers server responses.
                        final QuickTransferRequest request = new QuickTransferRequest(data);
                        BizConfig.getInstance().send(new RequestTask(request) {
                            @Override
                            public void onResponse(Response response) {
                                if (response.isSuccess()) {
                                    byte[] resp = ((QuickTransferResponse) response).getData();
                                    LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("[6 rnfdII sn Ce: ,suD]_De  8S=1oip") + (int) funID.getValue() + AppUtils.unscramble(",ec = d o") + (int) response.getResCode() + AppUtils.unscramble(",=  sn ") + traceID + AppUtils.unscramble(",yg .hotd=ne bl ") + (resp == null ? null : Integer.valueOf(resp.length)));
                                    callback.fcsChannelResponse(funID.getValue(), 200, traceID, resp);
                                } else {
                                    LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("[6 rnfdII sn Ce: ,suD]_De  8S=1oip") + (int) funID.getValue() + AppUtils.unscramble(",ec = d o") + (int) response.getResCode() + AppUtils.unscramble(",=  sn ") + traceID + AppUtils.unscramble(",yuondl =lb  "));
                                    callback.fcsChannelResponse(funID.getValue(), response.getResCode(), traceID, null);
                                }
                            }
                        });
                        break;
                    // Policy responses are read through the generic binary packet handler rather
                    // than a dedicated response type.
                    case kFCS_POLICY:
                        if (data == null) {
                            LogFacade.logInfo(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("[6 rsd ,re1 2qb=ec D8e lo4Iu=r=Ctud, rSeoDnIl 4 ]y o"));
                            callback.fcsChannelResponse(funID.getValue(), 414, traceID, null);
                            return;
                        }

                        final FcsPolicyRequest request_1 = new FcsPolicyRequest(data);
                        BizConfig.getInstance().send(new RequestTask(request_1) {
                            @Override
                            public void onResponse(Response response) {
                                if (response.isSuccess()) {
                                    byte[] resp = ((BinaryPacketHandler) response).getData();
                                    LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("[6 rnfdII sn Ce: ,suD]_De  8S=2oip") + (int) funID.getValue() + AppUtils.unscramble(",ec = d o") + (int) response.getResCode() + AppUtils.unscramble(",=  sn ") + traceID + AppUtils.unscramble(",yg .hotd=ne bl ") + (resp == null ? null : Integer.valueOf(resp.length)));
                                    callback.fcsChannelResponse(funID.getValue(), 200, traceID, resp);
                                } else {
                                    LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("[6 rnfdII sn Ce: ,suD]_De  8S=2oip") + (int) funID.getValue() + AppUtils.unscramble(",ec = d o") + (int) response.getResCode() + AppUtils.unscramble(",=  sn ") + traceID + AppUtils.unscramble(",yuondl =lb  "));
                                    callback.fcsChannelResponse(funID.getValue(), response.getResCode(), traceID, null);
                                }
                            }
                        });
                        break;
                    // Same pattern as the other cases, but using the authorization request and
                    // response types.
                    case kFCS_AUTHORIZATION:
                        if (data == null) {
                            LogFacade.logInfo(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("[6 rsd ,re1 2qb=ec D9e lo4Iu=r=Ctud, rSeoDnIl 4 ]y o"));
                            callback.fcsChannelResponse(funID.getValue(), 414, traceID, null);
                            return;
                        }

                        final FcsAuthorizationRequest request_2 = new FcsAuthorizationRequest(data);
                        BizConfig.getInstance().send(new RequestTask(request_2) {
                            @Override
                            public void onResponse(Response response) {
                                if (response.isSuccess()) {
                                    byte[] resp = ((AuthorizationResponse) response).getData();
                                    LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("[6 rnfdII sn Ce: ,suD]_De  9S=2oip") + (int) funID.getValue() + AppUtils.unscramble(",ec = d o") + (int) response.getResCode() + AppUtils.unscramble(",=  sn ") + traceID + AppUtils.unscramble(",yg .hotd=ne bl ") + (resp == null ? null : Integer.valueOf(resp.length)));
                                    callback.fcsChannelResponse(funID.getValue(), 200, traceID, resp);
                                } else {
                                    LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("[6 rnfdII sn Ce: ,suD]_De  9S=2oip") + (int) funID.getValue() + AppUtils.unscramble(",ec = d o") + (int) response.getResCode() + AppUtils.unscramble(",=  sn ") + traceID + AppUtils.unscramble(",yuondl =lb  "));
                                    callback.fcsChannelResponse(funID.getValue(), response.getResCode(), traceID, null);
                                }
                            }
                        });
                        break;
                    // 获取安全url
                    case kGET_SAFE_URL:
                        if (data == null) {
                            LogFacade.logInfo(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("[6 rsd ,re1 2qb=ec D2e lo4Iu=r=Ctud, rSeoDnIl 4 ]y o"));
                            callback.fcsChannelResponse(funID.getValue(), 414, traceID, null);
                            return;
                        }

                        final SafeUrlRequest request_3 = new SafeUrlRequest(data);
                        BizConfig.getInstance().send(new RequestTask(request_3) {
                            @Override
                            public void onResponse(Response response) {
                                if (response.isSuccess()) {
                                    byte[] resp = ((SafeUrlResponse) response).getData();
                                    LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("[6 rnfdII sn Ce: ,suD]_De  2S=2oip") + (int) funID.getValue() + AppUtils.unscramble(",ec = d o") + (int) response.getResCode() + AppUtils.unscramble(",=  sn ") + traceID + AppUtils.unscramble(",yg .hotd=ne bl ") + (resp == null ? null : Integer.valueOf(resp.length)));
                                    callback.fcsChannelResponse(funID.getValue(), 200, traceID, resp);
                                } else {
                                    LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("[6 rnfdII sn Ce: ,suD]_De  2S=2oip") + (int) funID.getValue() + AppUtils.unscramble(",ec = d o") + (int) response.getResCode() + AppUtils.unscramble(",=  sn ") + traceID + AppUtils.unscramble(",yuondl =lb  "));
                                    callback.fcsChannelResponse(funID.getValue(), response.getResCode(), traceID, null);
                                }
                            }
                        });
                        break;
                    // Same pattern as the other cases, but using the back-source token request and
                    // response types.
                    case kFCS_BACK_SOURCE_TOKEN:
                        if (data == null) {
                            LogFacade.logInfo(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("[6 rsd ,re1 3qb=ec D0e lo4Iu=r=Ctud, rSeoDnIl 4 ]y o"));
                            callback.fcsChannelResponse(funID.getValue(), 414, traceID, null);
                            return;
                        }

                        final BackSourceTokenRequest request_4 = new BackSourceTokenRequest(data);
                        BizConfig.getInstance().send(new RequestTask(request_4) {
                            @Override
                            public void onResponse(Response response) {
                                if (response.isSuccess()) {
                                    byte[] resp = ((BackSourceTokenResponse) response).getData();
                                    LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("[6 rnfdII sn Ce: ,suD]_De  0S=3oip") + (int) funID.getValue() + AppUtils.unscramble(",ec = d o") + (int) response.getResCode() + AppUtils.unscramble(",=  sn ") + traceID + AppUtils.unscramble(",yg .hotd=ne bl ") + (resp == null ? null : Integer.valueOf(resp.length)));
                                    callback.fcsChannelResponse(funID.getValue(), 200, traceID, resp);
                                } else {
                                    LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("[6 rnfdII sn Ce: ,suD]_De  0S=3oip") + (int) funID.getValue() + AppUtils.unscramble(",ec = d o") + (int) response.getResCode() + AppUtils.unscramble(",=  sn ") + traceID + AppUtils.unscramble(",yuondl =lb  "));
                                    callback.fcsChannelResponse(funID.getValue(), response.getResCode(), traceID, null);
                                }
                            }
                        });
                        break;
                    // Needs no payload, so data is never checked here. The synced server timestamp
                    // is written as a long and returned with code 200. A sync failure passes its
                    // own code and null data.
                    case kGET_SERVER_TIME:
                        LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("[6I]ukSRE  e ETDDqEEI2sRS3GICT eMt _V,r_ "));
                        BizConfig.getInstance().getTimeSyncManager().syncServerTime(new SyncCallback() {
                            @Override
                            public void onSuccess(long timestamp) {
                                LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), String.format(AppUtils.unscramble("[6I]TVInes  GRMu  2__S% kRcI3Ec,SoCTSED E EsDs"), new Object[]{Long.valueOf(timestamp)}));
                                ByteWriter out = new ByteWriter();
                                out.putLong(timestamp);
                                byte[] outBytes = out.getBuffer().array();
                                // A copy of the writer's backing array is handed to the native
                                // side, so the native side holds its own array.
                                byte[] resultBytes = Arrays.copyOf(outBytes, outBytes.length);
                                callback.fcsChannelResponse(funID.getValue(), 200, traceID, resultBytes);
                            }

                            @Override
                            public void onFailure(int code, String desc) {
                                LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), String.format(AppUtils.unscramble("[6I]TVIne DC S_ods,3EMi% GRaS RFIkEsElD 2%TE  _ "), new Object[]{Integer.valueOf(code), desc}));
                                callback.fcsChannelResponse(funID.getValue(), code, traceID, null);
                            }
                        }, false);
                        return;
                }
            }

            @Override
            public void getCustomAuthToken(String authType, FCSCustomAuthTokenCallback callback) {
                LogFacade.logInfo(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("gsuku th:=oolueet TCr tAnm") + authType);
                FcsDownloadAuthStrategy downloadAuth = NimClient.getFcsDownloadAuthStrategy();
                if (downloadAuth == null) {
                    callback.onToken(null);
                } else {
                    callback.onToken(downloadAuth.getCustomAuthToken(authType));
                }
            }

            @Override
            public void onInitCallback(final boolean available) {
                LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("otb lnakuIle atCsl=r: icn") + available);
                FcsDownloadManager.this.fcsService = HighAvailableManager.getInstance().getFcsService();
                FcsDownloadManager.this.prepare();
                FcsDownloadManager.getLoadLock().release();
                FcsDownloadManager.this.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("otbpcanlolnlsbC caaalkiIc kt"));
                        if (callback != null) {
                            callback.onCallback(available);
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts to the main looper and catches any Throwable. An exception thrown by a listener is
     * logged by its message instead of propagating out of the main looper.
     */
    private void runSafely(final Runnable r) {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    r.run();
                } catch (Throwable error) {
                    LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("rUexiuT tnre aoIph:cenndO") + error.getMessage());
                }
            }
        });
    }

    @Override
    public void checkAvailable(final ResultCallback<Boolean> callback) {
        LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("s tntritai"));
        if (!NimClient.isFcsEnabled()) {
            LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("eenpb eF losanctno"));
            if (callback != null) {
                callback.onCallback(Boolean.FALSE);
            }
        } else {
            this.fcsService = HighAvailableManager.getInstance().getFcsService();
            if (HighAvailableManager.getInstance().isInitialized() && this.fcsService != null) {
                LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("adiat erynli"));
                if (callback != null) {
                    callback.onCallback(Boolean.TRUE);
                }
            } else {
                this.workHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        FcsDownloadManager.this.initFcsService(callback);
                    }
                });
            }
        }
    }

    @Override
    public boolean isAvailable() {
        boolean state = HighAvailableManager.getInstance().isInitialized() && this.fcsService != null;
        LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("FNs IIC  i_tiSTnI") + state);
        return state;
    }

    @Override
    public void startUpload(String bucketName, String objectName, String filePath, int fileType, String pluginName, boolean uploadLock, FCSUploadCallback callback, UploadTask uploadTask) {
        long taskId = this.fcsService.upload(bucketName, objectName, filePath, fileType, pluginName, uploadLock, callback);
        uploadTask.setTaskId(taskId);
    }

    @Override
    public void stopUpload(UploadTask uploadTask) {
        this.fcsService.stopUpload(uploadTask.getTaskId());
    }

    @Override
    public void startDownload(HAvailableFCSDownloadType downloadType, int start, int end, final DownloadTask downloadTask) {
        // A task that was already canceled, for example by reset or startDownloadTask, is ignored
        // without notifying its listener.
        if (downloadTask.isCanceled()) {
            LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("FOAwdcCNdae_DolWnnL SlDao cdOe"));
            return;
        }
        final String url = downloadTask.getUrl();
        String savePath = downloadTask.getSavePath();
        LogFacade.logInfo(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("FOAwd _OnuCLllWo=D NrdDS a o") + LogHelper.maskUrl(url, NimClient.getOptions().logDesensitizationConfig) + AppUtils.unscramble(",P=e tlia fh") + savePath + AppUtils.unscramble(", pye t=") + downloadType + AppUtils.unscramble(",bSi=mithlhnWudit ae z") + start + AppUtils.unscramble(",bSe uli aHtiti=enmzhhg") + end);
        final DownloadListener downloadListener = downloadTask.getListener();
        // The timing event is keyed by URL, so two downloads of the same URL that run at once
        // share one event.
        ApmEventTimer.getInstance().startEvent(url, ApmEventType.DOWNLOAD.getValue());
        // Set by the result callback, which can run on a native thread before download() has
        // returned and the task has been added to the list.
        final AtomicBoolean resultReceived = new AtomicBoolean(false);
        long taskId = this.fcsService.download(url, savePath, 30, downloadType, start, end, new FCSDownloadCallback() {
            @Override
            public void onDownloadProgress(final long progress, long total) {
                LogFacade.logInfo(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("FOADoosnS=DDwPslzSOngoi_oddeNl   rdnwWeLaraoCo ") + progress + AppUtils.unscramble(",S=e zlii fe") + total);
                final long j = total;
                FcsDownloadManager.this.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first progress report carries the total length
                        if (downloadTask.getTotalSize() == 0) {
                            downloadTask.setTotalSize(j);
                            // Example: the first report is progress 200 of total 1000. Total size
                            // becomes 1000, and the listener gets onGetLength(1000), onStart and
                            // onProgress(200). A later report of 500 gives only onProgress(500).
                            // If the total is 0, nothing is reported and the next report tries
                            // this branch again.
                            if (downloadListener != null && j > 0) {
                                downloadListener.onGetLength(downloadTask, j);
                                downloadListener.onStart(downloadTask);
                                downloadListener.onProgress(downloadTask, progress);
                            }
                        } else if (downloadListener != null) {
                            downloadListener.onProgress(downloadTask, progress);
                        }
                    }
                });
                ApmEventTimer.getInstance().updateEventTimes(url, progress, total);
            }

            @Override
            public void onDownloadResult(final HAvailableFCSErrorCode errorCode, final int httpCode, final String errorMessage, HashMap<String, String> header) {
                LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("FOADosrt _Oodtl=Woa oS Rs DeCNldneLunDCwleu") + errorCode.getValue() + AppUtils.unscramble(",C=p dtto he") + httpCode + AppUtils.unscramble(",P=e tlia fh") + errorMessage + AppUtils.unscramble(",e re= hdsa") + header);
                resultReceived.set(true);
                FcsDownloadManager.this.downloadTasks.remove(downloadTask);
                FcsDownloadManager.this.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only kOK and the two listed error codes reach the listener and close the
                        // timing event. Any other code only removes the task.
                        if (errorCode == HAvailableFCSErrorCode.kOK) {
                            if (downloadListener != null) {
                                downloadListener.onOK(downloadTask);
                            }
                            ApmEventTimer.getInstance().finishEvent(url, SendPriority.SUCCESS.getValue());
                        } else if (errorCode == HAvailableFCSErrorCode.kError || errorCode == HAvailableFCSErrorCode.kErrorMoveFile) {
                            if (downloadListener != null) {
                                // The failure reason passed to the listener is built from the HTTP
                                // status code, not from errorMessage.
                                downloadListener.onFail(downloadTask, AppUtils.unscramble("") + httpCode);
                            }
                            ApmEventTimer.getInstance().finishEvent(url, SendPriority.FAILURE.getValue());
                        }
                    }
                });
            }

            @Override
            public void onDownloadSpeed(long speed) {
                LogFacade.logInfo(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("FOADoep=DDwSs NndeS aeWn LpCl_dooe Od") + speed);
            }
        });
        LogFacade.logInfo(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("FOAwdI W okCLnsSDT ddNaO=al Do_") + taskId);
        // The task id is known only after download() returns. From then on, the task is tracked until
        // its result arrives, so reset and startDownloadTask can stop it by id.
        downloadTask.setTaskId(taskId);
        this.downloadTasks.add(downloadTask);
        // Covers the case where the result arrived during download(). In that case its remove()
        // ran before the add, so the entry would otherwise stay in the list forever.
        if (resultReceived.get()) {
            this.downloadTasks.remove(downloadTask);
        }
    }

    @Override
    public void startDownloadTask(DownloadTask downloadTask) {
        long taskId = downloadTask.getTaskId();
        LogFacade.logDebug(AppUtils.unscramble("HvbniiMrlaAaaeelghag"), AppUtils.unscramble("FOAnoaon la _OcnswdaISDldooT LDtadCcoosWwlk poadDDNn lw=ed") + taskId);
        this.fcsService.stopDownload(taskId);
        downloadTask.cancel();
        this.downloadTasks.remove(downloadTask);
    }

    /**
     * All listener delivery goes through runSafely, so a listener exception does not escape the
     * main looper.
     */
    private void postToMainThread(Runnable r) {
        runSafely(r);
    }

    /**
     * Gives the anonymous init callback access to the static semaphore, so the permit taken in
     * initFcsService is released once init completes.
     */
    private static Semaphore getLoadLock() {
        return loadLock;
    }
}
