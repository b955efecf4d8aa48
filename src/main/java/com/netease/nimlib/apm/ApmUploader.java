/*
 * Asks the configured APM servers for an upload record for a file. It builds a JSON body
 * describing the app, device and file, and signs it with SHA-1 over the body, a nonce, a timestamp
 * and a constant key. Content type, signature, nonce and timestamp are sent in a parameter map.
 * RetryCallback resends the identical request to backup hosts after exceptions, then turns the
 * final reply into a TaskRecord or a failure on the caller's RequestCallback.
 */
package com.netease.nimlib.apm;

import static app.util3.AppUtils.unscramble;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.http.request.HttpDispatcher;
import com.netease.nimlib.net.task.model.TaskRecord;
import com.netease.nimlib.push.DeviceInfo;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.support.CollectionUtils;
import com.netease.nimlib.support.TimeUtil2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * Apm 上传器
 */
public class ApmUploader {

    /**
     * 构造 API 的完整地址
     */
    public static String apiUrl(String base) {
        // Public form of appendPath. The retries in RetryCallback use it to build each backup URL.
        return appendPath(base);
    }

    private static String appendPath(final String base) {
        if (base == null) {
            return null;
        }
        if (base.endsWith(unscramble("/"))) {
            return base.concat(unscramble("sgTdge/ntolekko"));
        } else {
            return base.concat(unscramble("/otngokTleegkd/s"));
        }
    }

    // 单例
    public static class UploaderHolder {
        private static final ApmUploader INSTANCE = new ApmUploader();

        public static ApmUploader getInstance() {
            return INSTANCE;
        }
    }

    public static ApmUploader getInstance() {
        return UploaderHolder.getInstance();
    }

    /**
     * recordId and filePath go into the JSON body, and callback may be null. traffic applies only
     * to this first attempt, because retries pass false.
     */
    public void request(final String recordId, final String filePath, final boolean traffic, RequestCallback<TaskRecord> callback){
        // 初始化 HTTP Dispatcher
        HttpDispatcher.getInstance().init(NimClient.getContext());
        final String body = buildBody(recordId, filePath);
        final String nonce = new Random().toString();
        final String timestamp = String.valueOf(TimeUtil2.currentTimeMillis());
        // The nonce and timestamp that are signed are the same strings placed in the parameter
        // map, so the signature and its inputs travel together.
        final String sign = DigestUtil.sha1Sign(body, nonce, timestamp, unscramble("0081153c274b3a877bccc84251802d80"));
        Map<String, String> params = new HashMap<>();
        params.put(unscramble("cnpee-tntyot"), unscramble("acnnajl/iooisptp"));
        params.put(unscramble("CScekmhu"), sign);
        params.put(unscramble("Nocen"), nonce);
        params.put(unscramble("CmierTu"), timestamp);
        // Host selection comes from ApmConfigManager. getActiveServer runs first, so the backup
        // list excludes the active host.
        String url = ApmConfigManager.getInstance().getActiveServer();
        List<String> backups = ApmConfigManager.getInstance().getBackupServers();

        HttpDispatcher.getInstance().requestAsync(appendPath(url), params, body, traffic, new RetryCallback(url, backups, params, body, callback));
    }

    /**
     * Keeps params and body, so every retry resends the same signed request with the original
     * timestamp. Only an exception moves on to the next host.
     */
    public static class RetryCallback implements HttpDispatcher.ResponseCallback {

        private String           url;
        private List<String>     hosts;
        private Map<String, String> params;
        private String           body;
        private RequestCallback<TaskRecord> callback;

        public RetryCallback(String url, List<String> hosts, Map<String, String> params, String body,
                             RequestCallback<TaskRecord> callback) {
            this.url = url;
            this.hosts = hosts;
            this.params = params;
            this.body = body;
            this.callback = callback;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public void onResponse(String response, int code, Throwable exception) {
            try {
                Logger.debug(unscramble("Netpetael sep Eteulkbnns=neqoCkooipRdleemlUapsHsa vecnrneps roHtTR o") + response + unscramble("  doe c=") + code + unscramble(" e=  ") + exception);

                // Example: active host A with backups [B]. A throws, so B is tried. If B also
                // throws, the list is empty and handleResult reports the exception.
                if (exception != null && CollectionUtils.isNotEmpty(this.hosts)) {
                    String h = this.hosts.remove(0);
                    setUrl(h);
                    Logger.debug(unscramble("Netpetael serq u Eteulkbnnauarmp Uoaesec=trpCo epvlolorUHeastiqctlRksHnbste Tn dpkR") + h);
                    HttpDispatcher.getInstance().requestAsync(apiUrl(h), params, body, false, this);
                } else {
                    Logger.debug(unscramble("Netpetael se elmHlqpoloonr vHRlncpdtipudbecrt Tk Utsas=ekn ennUeeRrraCunoE") + url);
                    handleResult(response, code, exception);
                }
            } catch (Throwable e) {
                Logger.info(unscramble("Netpetael selevpreonaRseiHesTln ,nlUkkn tqooaERCp= afHdiueeoltmpcdb") + e);
            }
        }

        /**
         * Final outcome handling. An exception calls onException. An HTTP code other than 200
         * calls onFailed with it. With HTTP 200, a body code of 200 builds a TaskRecord from the
         * data fields for onSuccess, and any other body code calls onFailed with that code. JSON
         * errors call onException.
         */
        private void handleResult(String response, int code, Throwable exception) {
            if (exception != null) {
                if (callback != null) {
                    callback.onException(exception);
                }
            } else {
                try {
                    if (code != 200) {
                        if (callback != null) {
                            callback.onFailed(code);
                        }
                    } else {
                        JSONObject json = new JSONObject(response);
                        int resCode = json.getInt(unscramble("code"));
                        if (resCode == 200) {
                            JSONObject data = json.getJSONObject(unscramble("data"));
                            TaskRecord taskRecord = new TaskRecord();
                            taskRecord.setFileUrl(data.getString(unscramble("faelNeim")));
                            taskRecord.setFileName(data.getString(unscramble("xooneNTks")));
                            taskRecord.setUploadId(data.getString(unscramble("btukec")));
                            if (callback != null) {
                                callback.onSuccess(taskRecord);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailed(resCode);
                            }
                        }
                    }
                } catch (Throwable e) {
                    Logger.info(unscramble("Netpetael selevpreonaRseiHesTln ,nlUkkn tqooaERCp= afHdiueeoltmpcdb") + e);
                    if (callback != null) {
                        callback.onException(e);
                    }
                }
            }
        }
    }

    /**
     * A failed put is only logged, so the returned JSON then lacks that key and every key after
     * it.
     */
    private String buildBody(String recordId, String filePath) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(unscramble("aypkep"), NimClient.getAppKey());
            jsonObject.put(unscramble("spyektd"), unscramble("im"));
            jsonObject.put(unscramble("srdvek"), unscramble("9961.2.0"));
            jsonObject.put(unscramble("m5d"), filePath);
            jsonObject.put(unscramble("potafmlr"), unscramble("ASO"));
            jsonObject.put(unscramble("deenciIovf"), DeviceInfo.toDeviceInfoJson());
            jsonObject.put(unscramble("uekyers"), recordId);
            jsonObject.put(unscramble("etx"), unscramble("zpi"));
        } catch (Throwable e) {
            LogFacade.logTrace(unscramble("NetpEtenevlHmitHrp"), unscramble("gloet e=oeeydtTuf aqaendUs,ReokdBlpi") + e);
        }
        return jsonObject.toString();
    }
}
