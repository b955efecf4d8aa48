/*
 * Base for FCS transfer backends: it decides whether a request can go straight to the backend or
 * must wait for an availability check, and adapts FCS upload callbacks to the SDK's
 * UploadListener. Each public upload or download builds its task first and returns it, so callers
 * hold a handle even while the check is pending. When isAvailable is false, checkAvailable is
 * called and the start is issued from its callback; otherwise the abstract startUpload or
 * startDownload runs directly. Subclasses supply availability, caching and the actual transfer.
 */
package com.netease.nimlib.biz.fcs;

import textformat.FlagFormatter;

import textjoin.TextAppender;

import com.netease.nim.highavailable.FCSUploadCallback;
import com.netease.nim.highavailable.enums.HAvailableFCSDownloadType;
import com.netease.nim.highavailable.enums.HAvailableFCSErrorCode;
import com.netease.nim.highavailable.enums.HAvailableFCSUploadPluginTag;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.biz.SessionStatsSource;
import com.netease.nimlib.callback.ResultCallback;
import com.netease.nimlib.log.helper.LogHelper;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.download.DownloadListener;
import com.netease.nimlib.net.download.DownloadRequest;
import com.netease.nimlib.net.store.NosUploadManager;
import com.netease.nimlib.net.transfer.upload.UploadListener;
import com.netease.nimlib.net.task.executor.TaskRunnable;
import com.netease.nimlib.report.ApmEventRecorder;
import com.netease.nimlib.report.constant.ReportTag;
import com.netease.nimlib.report.constant.SendPriority;

import app.util3.AppUtils;

/**
 * FCS服务传输相关功能
 */
public abstract class FcsTransfer {

    /**
     * Ready only when both the session and the client report ready. Both flags are logged on every
     * call, and neither is stored.
     */
    public boolean isReady() {
        boolean sessionReady = SessionStatsSource.isSessionReady();
        boolean clientReady = NimClient.isClientReady();
        boolean result = sessionReady && clientReady;
        LogFacade.logDebug(AppUtils.unscramble("HvbnIfglancaMtilrhaaeeeaigrAe"), FlagFormatter.formatFlags("cnxra=e  ersnuibterem   olt", new StringBuilder(),
                sessionReady, ",l oeFt cnbie=po asn", clientReady));
        return result;
    }

    public abstract boolean isAvailable();

    public abstract void prepare();

    public abstract void reset();

    public abstract HAvailableFCSUploadPluginTag getPluginTag();

    public abstract void checkAvailable(ResultCallback<Boolean> resultCallback);

    /**
     * 上传文件
     */
    public TaskRunnable uploadFile(final String token, String orgAccid, final String fileName, final String storageLabel, final Object ext, final boolean isImage, final UploadListener<Object> uploadListener) {
        // Created before the availability branch so that the same object is returned whether the
        // upload starts now or later, and it can be passed to cancel.
        UploadTask uploadTask = new UploadTask(ext, uploadListener);
        if (!isAvailable()) {
            LogFacade.logDebug(AppUtils.unscramble("HvbnIfglancaMtilrhaaeeeaigrAe"), AppUtils.unscramble("FP aial iCOlhi t Adae _phiiDgsS bUvn taouloLn"));
            // Once the check answers, the callback starts the upload through uploadLater. The
            // callback may run before or after this method has returned the task.
            checkAvailable(new ResultCallback<Boolean>() {
                @Override
                public void onCallback(Boolean available) {
                    uploadLater(token, orgAccid, fileName, storageLabel, ext, isImage, uploadListener, uploadTask, available);
                }
            });
        } else {
            return uploadFile(token, orgAccid, fileName, storageLabel, ext, isImage, uploadListener, uploadTask);
        }
        return uploadTask;
    }

    private void uploadLater(String token, String orgAccid, String fileName, String storageLabel, Object ext, boolean isImage, UploadListener<Object> uploadListener, UploadTask uploadTask, Boolean available) {
        uploadFile(token, orgAccid, fileName, storageLabel, ext, isImage, uploadListener, uploadTask);
    }

    /**
     * Shared by the immediate and deferred paths. It wraps the listener with createUploadListener,
     * asks the backend to start with a timeout of 30, and returns the task it was given.
     */
    private TaskRunnable uploadFile(String token, String orgAccid, final String fileName, String storageLabel, Object ext,
                                    boolean isImage, UploadListener<Object> uploadListener, UploadTask uploadTask) {
        StringBuilder builder = new StringBuilder();
        TextAppender.appendPair("FP alhSAoe=LlPCui_d p fDO tUa", builder, token, ",e=n eecK sy", fileName);
        LogFacade.logInfo(AppUtils.unscramble("HvbnIfglancaMtilrhaaeeeaigrAe"), builder.append(AppUtils.unscramble(",eafp=U ocrl od")).append(isImage)
                .append(AppUtils.unscramble(",T=e pmiy me")).append(orgAccid).toString());
        FCSUploadCallback fcsListener = createUploadListener(storageLabel, fileName, ext, uploadListener);
        startUpload(token, orgAccid, fileName, 30, storageLabel, isImage, fcsListener, uploadTask);
        LogFacade.logInfo(AppUtils.unscramble("HvbnIfglancaMtilrhaaeeeaigrAe"), AppUtils.unscramble("FP akCOlsSDT u LaA do=Up_") + uploadTask);
        return uploadTask;
    }

    /**
     * Stops the upload only when isAvailable is true. Otherwise it just logs, and neither the task
     * nor its listener is told anything.
     */
    public void cancel(UploadTask uploadTask) {
        if (!isAvailable()) {
            LogFacade.logDebug(AppUtils.unscramble("HvbnIfglancaMtilrhaaeeeaigrAe"), AppUtils.unscramble("FP eohvbs  Lap aeotOcda i_n lnSlgiCUincaUiihDt Aall"));
        } else {
            LogFacade.logDebug(AppUtils.unscramble("HvbnIfglancaMtilrhaaeeeaigrAe"), AppUtils.unscramble("FP eotlSAcapdOl oLUo_nUDdUsaCaclpp"));
            stopUpload(uploadTask);
        }
    }

    public abstract void stopUpload(UploadTask uploadTask);

    /**
     * 下载源图
     */
    public DownloadRequest downloadSource(String orgUrl, String name, DownloadListener fileCallback) {
        DownloadTask downloadTask = new DownloadTask(orgUrl, name, fileCallback);
        // Source downloads pass 0 for both thumbnail sizes, on the immediate path and on the
        // deferred one.
        HAvailableFCSDownloadType type = HAvailableFCSDownloadType.kSource;
        LogFacade.logDebug(AppUtils.unscramble("HvbnIfglancaMtilrhaaeeeaigrAe"), AppUtils.unscramble("FOAwdcDDlu_ aCOSWnSoLerNood"));
        if (!isAvailable()) {
            LogFacade.logDebug(AppUtils.unscramble("HvbnIfglancaMtilrhaaeeeaigrAe"), AppUtils.unscramble("FOAwdcgiennSLoS vlotWdoia  Oohb DlhiCnatDeia  srN_ulia"));
            // The deferred path starts the download through downloadSourceLater after the check
            // answers.
            checkAvailable(new ResultCallback<Boolean>() {
                @Override
                public void onCallback(Boolean available) {
                    downloadSourceLater(type, downloadTask, available);
                }
            });
        } else {
            startDownload(type, 0, 0, downloadTask);
        }
        return downloadTask;
    }

    private void downloadSourceLater(HAvailableFCSDownloadType type, DownloadTask downloadTask, Boolean available) {
        startDownload(type, 0, 0, downloadTask);
    }

    /**
     * 下载图片缩略图
     */
    public DownloadRequest downloadThumbnail(String orgUrl, String name, int thumbWidth, int thumbHeight, DownloadListener fileCallback) {
        // Same shape as downloadSource, but the caller's thumbnail width and height are forwarded
        // on both paths.
        DownloadTask downloadTask = new DownloadTask(orgUrl, name, fileCallback);
        HAvailableFCSDownloadType type = HAvailableFCSDownloadType.kThumbnail;
        LogFacade.logDebug(AppUtils.unscramble("HvbnIfglancaMtilrhaaeeeaigrAe"), AppUtils.unscramble("FOAwdbCNdan_DoaWnmLTSlDuo hlOi"));
        if (!isAvailable()) {
            LogFacade.logDebug(AppUtils.unscramble("HvbnIfglancaMtilrhaaeeeaigrAe"), AppUtils.unscramble("FOAwdb aaittDDlulvlniWdTia i_omgenLaisCnh NnbOh aSlhoi  o"));
            checkAvailable(new ResultCallback<Boolean>() {
                @Override
                public void onCallback(Boolean available) {
                    // The deferred thumbnail start goes through resumeDownload, which calls
                    // startDownload with the same arguments as the immediate branch.
                    resumeDownload(type, thumbWidth, thumbHeight, downloadTask, available);
                }
            });
        } else {
            startDownload(type, thumbWidth, thumbHeight, downloadTask);
        }
        return downloadTask;
    }

    private void downloadThumbnailLater(HAvailableFCSDownloadType type, int thumbWidth, int thumbHeight, DownloadTask downloadTask, Boolean available) {
        startDownload(type, thumbWidth, thumbHeight, downloadTask);
    }

    private void resumeDownload(HAvailableFCSDownloadType type, int thumbWidth, int thumbHeight, DownloadTask downloadTask, Boolean available) {
        startDownload(type, thumbWidth, thumbHeight, downloadTask);
    }

    /**
     * Passes an existing request to startDownloadTask only when the service is available and the
     * request is a DownloadTask. Any other request type, or an unavailable service, leaves the
     * request untouched apart from a log line.
     */
    public void handleTask(DownloadRequest task) {
        if (!isAvailable()) {
            LogFacade.logDebug(AppUtils.unscramble("HvbnIfglancaMtilrhaaeeeaigrAe"), AppUtils.unscramble("FOAnoagiennSLaw vlotWcnia  Olhb DehiCcatDdiD  soN_llia"));
        } else {
            if (task instanceof DownloadTask) {
                startDownloadTask((DownloadTask) task);
            }
        }
    }

    public DownloadRequest downloadVideoCover(String orgUrl, String name, int thumbWidth, int thumbHeight, DownloadListener fileCallback) {
        // Video covers use the thumbnail sizing arguments. The deferred start is routed through
        // downloadThumbnailLater, which calls startDownload with the same arguments as the
        // immediate branch.
        DownloadTask downloadTask = new DownloadTask(orgUrl, name, fileCallback);
        HAvailableFCSDownloadType type = HAvailableFCSDownloadType.kVideoCover;
        LogFacade.logDebug(AppUtils.unscramble("HvbnIfglancaMtilrhaaeeeaigrAe"), AppUtils.unscramble("FOAwdorW oeCLndSDVedCNiOvaloDo_"));
        if (!isAvailable()) {
            LogFacade.logDebug(AppUtils.unscramble("HvbnIfglancaMtilrhaaeeeaigrAe"), AppUtils.unscramble("FOAwdorhl oi_OnivgasiSDoCibn Laea CdevtWVa   ioiDhNeodltln"));
            checkAvailable(new ResultCallback<Boolean>() {
                @Override
                public void onCallback(Boolean available) {
                    downloadThumbnailLater(type, thumbWidth, thumbHeight, downloadTask, available);
                }
            });
        } else {
            startDownload(type, thumbWidth, thumbHeight, downloadTask);
        }
        return downloadTask;
    }

    public abstract void startUpload(String token, String orgAccid, String fileName, int timeout, String storageLabel, boolean isImage, com.netease.nim.highavailable.FCSUploadCallback fcsUploadCallback, UploadTask uploadTask);

    public abstract void startDownload(HAvailableFCSDownloadType type, int thumbWidth, int thumbHeight, DownloadTask downloadTask);

    public abstract void startDownloadTask(DownloadTask downloadTask);

    /**
     * Builds one FCS callback per upload, with an APM event key taken from
     * NosUploadManager.buildKey(storageLabel, fileName). Progress, resume and result all report
     * under that key. The listener may be null, in which case only APM recording and logging take
     * place.
     */
    public static com.netease.nim.highavailable.FCSUploadCallback createUploadListener(final String storageLabel, final String fileName, final Object ext, final UploadListener<Object> uploadListener) {
        return new com.netease.nim.highavailable.FCSUploadCallback() {
            final String key;
            {
                this.key = NosUploadManager.buildKey(storageLabel, fileName);
            }

            @Override
            public void onUploadProgress(long uploaded, long total) {
                // Uploaded bytes are recorded as the event duration on every progress call, even
                // when the listener is skipped.
                ApmEventRecorder.getInstance().setEventDuration(key, uploaded);
                // Progress reaches the listener only when total is positive. For example, (0, 0)
                // is dropped and (512, 2048) is forwarded.
                if (uploadListener != null && total > 0) {
                    uploadListener.onProgress(ext, uploaded, total);
                }
            }

            @Override
            public void onUploadSpeed(long speed) {
                // ignore this Callback
            }

            @Override
            public void onUploadResult(HAvailableFCSErrorCode errCode, int httpCode, String url) {
                // The result URL is masked with the client's desensitization config before it is
                // logged.
                LogFacade.logDebug(AppUtils.unscramble("HvbnIfglancaMtilrhaaeeeaigrAe"), String.format(AppUtils.unscramble("%Udlso td%lsperC%p=rsottso,%ae Cuouee=Rd  utn= l h s,sl "), AppUtils.unscramble("FPCOU_LDSA"), errCode.getValue(), httpCode, LogHelper.maskUrl(url, NimClient.getOptions().logDesensitizationConfig)));
                // The APM event is closed, with a priority derived from the error code and with
                // the raw URL, before any listener call. It is therefore finished even if the
                // listener throws.
                ApmEventRecorder.getInstance().finishEvent(key, SendPriority.from(errCode).getValue(), url);
                // kOK leads to onSuccess with the URL, kError to onFailure with the HTTP code, and
                // kCancel to onCancel. Any other code reaches no listener method.
                if (errCode == HAvailableFCSErrorCode.kOK) {
                    if (uploadListener != null) {
                        uploadListener.onSuccess(ext, url);
                    }
                } else if (errCode == HAvailableFCSErrorCode.kError) {
                    if (uploadListener != null) {
                        uploadListener.onFailure(ext, httpCode, AppUtils.unscramble(""));
                    }
                } else if (errCode == HAvailableFCSErrorCode.kCancel) {
                    if (uploadListener != null) {
                        uploadListener.onCancel(ext);
                    }
                }
            }

            @Override
            public void onUploadResume(long uploaded, long total, HAvailableFCSUploadPluginTag tag) {
                LogFacade.logDebug(AppUtils.unscramble("HvbnIfglancaMtilrhaaeeeaigrAe"), String.format(AppUtils.unscramble("%Udmar= S= aggspete ie,dn nsndf pu=ler, oao  il afePsrllo%uRz%s ses%Tui"), AppUtils.unscramble("HvbnIfglancaMtilrhaaeeeaigrAe"), uploaded, total,tag));
                // Resume timing is filed under the ReportTag mapped from the plugin tag, with
                // total and uploaded bytes.
                ApmEventRecorder.getInstance().setEventTiming(key, ReportTag.from(tag).getValue(), total, uploaded);
            }
        };
    }

}
