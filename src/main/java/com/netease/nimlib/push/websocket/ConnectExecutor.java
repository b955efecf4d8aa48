/*
 * Runs connection probe requests one at a time on a single background thread and drops any request
 * that has gone stale or was built for a different network type. submit queues a request, and
 * runIfValid checks its age and network type before calling start. The age is measured against the
 * request's creation time on the same elapsedRealtime clock, and the network type is compared with
 * the value captured when the request was built. Any throwable from the checks or from start is
 * logged and not rethrown.
 */
package com.netease.nimlib.push.websocket;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.support.NetworkUtils;

import deobf.StringDecoder;

import android.os.SystemClock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConnectExecutor {

    /**
     * A single worker runs tasks in submission order, and start blocks while its connector waits
     * for a result, so a slow probe delays every request queued behind it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private static void runIfValid(ConnectRequest connectRequest) {
        try {
            // The age compares elapsedRealtime against the request's createTime on the same clock,
            // so it still holds across deep sleep. For example, a request created at 10,000 ms and
            // run at 13,500 ms with a 3,000 ms limit has an age of 3,500, so it is dropped; an age
            // exactly equal to the limit still runs.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long firstDelayMs = AbTestConfig.getFirstDelayMs();
            // Skip requests that are older than the configured limit
            if (elapsedRealtime - connectRequest.getCreateTime() > firstDelayMs) {
                LogFacade.logVerbose(StringDecoder.decode("WcanlSTtreoeslteCkokobr"), String.format(StringDecoder.decode("Sis xie   p%te :%sgesl %  eskds%ioa>e- yu dvsncp"), connectRequest, Long.valueOf(elapsedRealtime), Long.valueOf(connectRequest.getCreateTime()), Long.valueOf(firstDelayMs)));
                return;
            }
            // The network type can change while a request waits in the queue, and a probe made on
            // the old network would report the wrong conditions.
            int networkTypeCode = NetworkUtils.getNetworkTypeCode(NimClient.getContext());
            // Skip requests created under a different network type
            if (networkTypeCode != connectRequest.getNetworkType()) {
                LogFacade.logVerbose(StringDecoder.decode("WcanlSTtreoeslteCkokobr"), String.format(StringDecoder.decode("Sis eken >i etth: pdnyg puocsnop%gwekr-td sa %  %"), connectRequest, Integer.valueOf(connectRequest.getNetworkType()), Integer.valueOf(networkTypeCode)));
            } else {
                connectRequest.start();
            }
        } catch (Throwable t) {
            LogFacade.logVerbose(StringDecoder.decode("WcanlSTtreoeslteCkokobr"), StringDecoder.decode("Etihexoslc dknTiunsecap e"), t);
        }
    }

    public void shutdown() {
        try {
            // Already queued tasks still run after this. A later submit is rejected by the
            // executor, and that rejection is not caught in submit.
            this.executor.shutdown();
        } catch (Throwable t) {
            LogFacade.logVerbose(StringDecoder.decode("WcanlSTtreoeslteCkokobr"), StringDecoder.decode("Etiuni opsx wnedtcnho"), t);
        }
    }

    public void submit(ConnectRequest connectRequest) {
        this.executor.submit(() -> runIfValid(connectRequest));
    }
}
