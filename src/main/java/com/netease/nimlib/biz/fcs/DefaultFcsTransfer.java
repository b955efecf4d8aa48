/*
 * Routes FCS uploads and downloads to the core FcsService from PluginManager, and keeps a
 * per-account record of whether that service reported itself reachable. isAvailable answers only
 * from that record, and checkAvailable fills it by asking the service asynchronously. When no core
 * service is present, uploads fail at once, while stops and downloads do nothing. reset cancels
 * every DownloadManager2 download.
 */
package com.netease.nimlib.biz.fcs;

import com.netease.nim.highavailable.FCSUploadCallback;
import com.netease.nim.highavailable.enums.HAvailableFCSDownloadType;
import com.netease.nim.highavailable.enums.HAvailableFCSErrorCode;
import com.netease.nim.highavailable.enums.HAvailableFCSUploadPluginTag;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.callback.ResultCallback;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.download.DownloadManager2;
import com.netease.nimlib.plugin.PluginManager;

import app.util3.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认的FCS传输管理，功能包括：<li/>
 * 1、处理上传下载的分发<li/>
 * 2、判断联通性<li/>
 */
public class DefaultFcsTransfer extends FcsTransfer {

    /**
     * Maps each account to the last non-null answer from the service. It is guarded by this
     * object's monitor, including inside the asynchronous callback.
     */
    private final Map<String, Boolean> availabilityCache = new HashMap<>();

    @Override
    public synchronized boolean isAvailable() {
        String account = NimClient.getAccount();
        return isCachedAvailable(account);
    }

    @Override
    public synchronized void checkAvailable(final ResultCallback<Boolean> callback) {
        final String account = NimClient.getAccount();
        // A cached true answers at once. A cached false, or no entry at all, falls through to a
        // fresh check.
        if (isCachedAvailable(account)) {
            callback.onCallback(true);
            return;
        }
        FcsService fcsService = PluginManager.getInstance().getCoreService();
        if (fcsService == null) {
            callback.onCallback(false);
            return;
        }
        fcsService.checkAvailable(new ResultCallback<Boolean>() {
            @Override
            public void onCallback(Boolean result) {
                // A null answer counts as unavailable and is not cached, so the next call asks the
                // service again.
                if (result == null) {
                    callback.onCallback(false);
                    return;
                }
                // The answer may arrive after checkAvailable has returned and released the lock,
                // so the map write takes the lock again.
                synchronized (DefaultFcsTransfer.this) {
                    availabilityCache.put(account, result);
                }
                callback.onCallback(result);
            }
        }, account);
    }

    private synchronized boolean isCachedAvailable(String account) {
        Boolean available = availabilityCache.get(account);
        // Unboxes without risk of a null pointer: a missing entry and a stored false both give
        // false.
        return available != null && available;
    }

    @Override
    public void prepare() {
    }

    @Override
    public void reset() {
        DownloadManager2.getInstance().cancelAll();
    }

    @Override
    public HAvailableFCSUploadPluginTag getPluginTag() {
        return HAvailableFCSUploadPluginTag.kUploadPluginTagFCSNext;
    }

    @Override
    public void startUpload(String token, String orgAccid, String fileName, int timeout, String storageLabel, boolean isImage, FCSUploadCallback uploadCallback, UploadTask uploadTask) {
        FcsService fcsService = PluginManager.getInstance().getCoreService();
        // Without a service the upload ends immediately. The callback gets kError with HTTP code
        // 0, and bytesSent is set to -1.
        if (fcsService == null) {
            LogFacade.logVerbose(AppUtils.unscramble("FxaSaCnereNMgt"), String.format(AppUtils.unscramble("udhfu P%ip,n tu, fUd b%aosnese%e%m%5olslsw ia ecsOm ock cf ye s,alltim , c,pPt ydpcuhste gTe i,i%lKr: oetssm%ala"), token, orgAccid, fileName, timeout, storageLabel, isImage, uploadCallback));
            uploadCallback.onUploadResult(HAvailableFCSErrorCode.kError, 0, AppUtils.unscramble(""));
            uploadTask.setBytesSent(-1);
            return;
        }
        fcsService.startUpload(token, orgAccid, fileName, timeout, storageLabel, isImage, uploadCallback, uploadTask);
    }

    @Override
    public void stopUpload(UploadTask uploadTask) {
        FcsService fcsService = PluginManager.getInstance().getCoreService();
        if (fcsService != null) {
            fcsService.cancel(uploadTask);
        }
    }

    @Override
    public void startDownload(HAvailableFCSDownloadType type, int thumbWidth, int thumbHeight, DownloadTask downloadTask) {
        FcsService fcsService = PluginManager.getInstance().getCoreService();
        if (fcsService != null) {
            fcsService.startDownload(type, thumbWidth, thumbHeight, downloadTask);
        }
    }

    @Override
    public void startDownloadTask(DownloadTask downloadTask) {
        // Hands the task on only by removing it from DownloadManager2; FcsService takes no part.
        DownloadManager2.getInstance().remove(downloadTask);
    }

}
