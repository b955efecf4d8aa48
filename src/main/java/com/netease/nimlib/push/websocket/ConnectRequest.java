/*
 * Captures its creation time and network type when built. start takes an address from the shared
 * address cache, probes it with a WebSocket connection and reports the outcome. The connect call
 * blocks the calling thread until the connector delivers a result or its own wait limit passes. In
 * the result callback, a success records an attempt for the host and port in the cache, and a
 * failure marks the address as failed. In both cases the event batch and the connector's message
 * are combined into a JSON string and sent as a connect-result report.
 */
package com.netease.nimlib.push.websocket;

import com.netease.nimlib.NimClient;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.cache.BaseAddressCache;
import com.netease.nimlib.push.cache.DefaultAddressCache;
import com.netease.nimlib.push.net.lbs.LbsRequest;
import com.netease.nimlib.report.ReportHelper;
import com.netease.nimlib.report.event.ReportConstants;
import com.netease.nimlib.report.event.ReportSession;
import com.netease.nimlib.report.model.NetworkEventBatch;
import com.netease.nimlib.support.NetworkUtils;

import appenders.IntFieldAppender;
import builders.LongFieldAppender;
import deobf.StringDecoder;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

public class ConnectRequest {

    /**
     * Set during field initialisation with the same elapsedRealtime clock that ConnectExecutor
     * uses to judge staleness.
     */
    private final long createTime = SystemClock.elapsedRealtime();

    /**
     * Captured once at construction, so ConnectExecutor can skip the request if the network type
     * changes before it runs.
     */
    private final int networkType;

    private final NetworkEventBatch eventBatch;

    public ConnectRequest(NetworkEventBatch networkEventBatch) {
        this.networkType = NetworkUtils.getNetworkTypeCode(NimClient.getContext());
        this.eventBatch = networkEventBatch;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void start() {
        final LbsRequest address = DefaultAddressCache.getInstance().getAddress();
        // With no cached address there is nothing to probe, so no start or result report is sent.
        if (address == null) {
            Log.i(StringDecoder.decode("WcclsohdbSTkuSetekedae"), String.format(StringDecoder.decode("swnosldse   diieiebbnkpoparrsnkl A k")));
            return;
        }
        Log.i(StringDecoder.decode("WcclsohdbSTkuSetekedae"), String.format(StringDecoder.decode("%edasussttx c%%  ee "), this, address, Long.valueOf(SystemClock.elapsedRealtime())));
        ReportHelper.sendDeferred(address, ReportConstants.CONNECT_START);
        // onResult may run on an OkHttp listener thread or, on timeout, on the thread that called
        // start, because the connector delivers from both places.
        new WebSocketConnector().connect(address, new WebSocketConnector.ResponseCallback() {
            @Override
            public void onResult(int code, boolean success, String message) {
                LogFacade.logDebug(StringDecoder.decode("WcclsohdbSTkuSetekedae"), String.format(StringDecoder.decode("ous%ntss ss l%%  e%R"), address, Integer.valueOf(code), Boolean.valueOf(success), message));
                if (success) {
                    // A successful result records an attempt against the host and port in the
                    // cache, while a failure marks the whole address as failed.
                    BaseAddressCache addressCache = DefaultAddressCache.getInstance();
                    LbsRequest lbsRequest = address;
                    addressCache.recordAttempt(lbsRequest.host, lbsRequest.port);
                } else {
                    DefaultAddressCache.getInstance().onAddressFailed(address);
                }
                Map<String, Object> map = ConnectRequest.this.eventBatch.toMap();
                String report;
                // If building the JSON throws for any reason, the fallback string still carries
                // the message and the map, so a report is always sent.
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put(StringDecoder.decode("tpc"), new JSONObject(map));
                    jSONObject.put(StringDecoder.decode("wcbteeoks"), message);
                    report = jSONObject.toString();
                } catch (Throwable t) {
                    report = String.format(StringDecoder.decode("ou%nt%ls se: Rs"), message, map);
                }
                if (success) {
                    if (code == 200) {
                        code = -code;
                    }
                    success = false;
                }
                ReportHelper.sendSession(address, ReportSession.CONNECT_RESULT, code, report, success);
            }
        });
    }

    @Override
    public String toString() {
        // Combines the creation time, network type and event batch so the queue and connect log
        // lines identify which request they describe.
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("SuaclmeThdcdeilseseeT{dhku=d"));
        LongFieldAppender.append(builder, this.createTime, ",wynk Tt=eerpo");
        IntFieldAppender.append(builder, this.networkType, ",ineoelnogdvl EM=t");
        return builder.append(this.eventBatch).append('}').toString();
    }

    public int getNetworkType() {
        return this.networkType;
    }
}
