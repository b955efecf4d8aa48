/*
 * Opens one WebSocket to an address, sends a single proxy request packet when it opens, and turns
 * the first event that follows into one result for a ResponseCallback. That event can be a text or
 * binary message, a close, a failure or a timeout. connect builds an OkHttp client with configured
 * timeouts, starts the socket and then blocks the caller on a one-count latch for a configured
 * time. The listener callbacks run on OkHttp threads and count that latch down. A shared list
 * collects timestamped steps and is joined into the message passed to onResult. The callback's
 * atomic flag lets only the first deliver call through.
 */
package com.netease.nimlib.push.websocket;

import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.net.lbs.LbsRequest;
import com.netease.nimlib.push.packet.PushPacket;
import com.netease.nimlib.push.packet.codec.ByteWriter;
import com.netease.nimlib.push.packet.codec.PacketData;
import com.netease.nimlib.push.packet.proxy.AIProxyPacket;
import com.netease.nimlib.push.protocol.request.AIProxyRequest;
import com.netease.nimlib.report.timing.ReportTimeUtil;
import com.netease.nimlib.support.CollectionUtils;
import com.netease.nimlib.support.TimeUtil2;

import deobf.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketConnector {

    /**
     * Holds the socket and client of the latest connect call; each is set to null once it has been
     * closed or shut down.
     */
    private WebSocket webSocket;

    private OkHttpClient client;

    public static abstract class ResponseCallback {

        // Ensures the result is delivered only once
        private final AtomicBoolean delivered = new AtomicBoolean(false);

        /**
         * Appends the final step with two timestamps and joins all steps with newlines. The list
         * lock is needed because the calling thread and OkHttp threads can add to the same list.
         * onResult receives this joined text, not the raw message. Exceptions thrown by onResult
         * are logged so they never escape into listener threads.
         */
        private void deliver(int code, boolean success, String message, List<String> list) {
            if (this.delivered.compareAndSet(false, true)) {
                try {
                    String joined;
                    synchronized (list) {
                        list.add(String.format(StringDecoder.decode("nyl sR  f%ou%tis%tsse"), message, Long.valueOf(ReportTimeUtil.getTime(true)), Long.valueOf(TimeUtil2.getCurrentTime())));
                        joined = CollectionUtils.join(list, StringDecoder.decode("\n"));
                    }
                    onResult(code, success, joined);
                } catch (Throwable e) {
                    LogFacade.logVerbose(StringDecoder.decode("WcleenktCoStebi"), StringDecoder.decode("ouxieeolpst Rntenc"), e);
                }
            }
        }

        public abstract void onResult(int code, boolean success, String message);
    }

    /**
     * Stops the dispatcher's thread pool. Clearing the field makes a repeated call do nothing.
     */
    private void shutdownClient() {
        try {
            if (this.client != null) {
                this.client.dispatcher().executorService().shutdown();
                this.client = null;
            }
        } catch (Throwable e) {
            LogFacade.logVerbose(StringDecoder.decode("WcleenktCoStebi"), StringDecoder.decode("cuosenprxoRetn luicapcesee"), e);
        }
    }

    private void closeWebSocket() {
        try {
            if (this.webSocket != null) {
                // Code 1000 is the WebSocket normal-closure status. Clearing the field afterwards
                // makes later close calls from other callbacks do nothing.
                this.webSocket.close(1000, StringDecoder.decode("CnnisoogcitCol enn"));
                this.webSocket = null;
            }
        } catch (Throwable e) {
            LogFacade.logVerbose(StringDecoder.decode("WcleenktCoStebi"), StringDecoder.decode("cWcetoS ieepexltsekocnbo"), e);
        }
    }

    /**
     * Reads only the header into the PushPacket, and the rest stays unread in the PacketData. A
     * parse error propagates to the binary onMessage handler, which reports it as -3.
     */
    private Response2.Result2 parseResponse(byte[] bytes) {
        PacketData packetData = new PacketData(bytes);
        PushPacket pushPacket = new PushPacket();
        packetData.readHeader(pushPacket);
        LogFacade.logDebug(StringDecoder.decode("WcleenktCoStebi"), String.format(StringDecoder.decode("uko ap%Rec:spnessn"), pushPacket));
        Response2.Result2 result2 = new Response2.Result2();
        result2.packet = pushPacket;
        result2.response = packetData;
        return result2;
    }

    /**
     * Result codes are 200 with success for a text message, the packet header code with success
     * for a binary reply, and the close code for closing or closed. Failures are reported as -1
     * for a listener failure or setup error, -2 for a failed send, -3 for an empty or unparsable
     * binary reply, and -4 for a timeout or interrupt.
     */
    public void connect(final LbsRequest lbsRequest, final ResponseCallback responseCallback) {
        // Step log shared by the calling thread and the listener threads, and passed to every
        // deliver call.
        final ArrayList arrayList = new ArrayList();
        try {
            // A count of one is enough, because every listener path that ends the attempt releases
            // the waiting caller.
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            // The connect, read, write and whole-call limits all come from the test configuration
            // in milliseconds, separately from the latch wait below.
            this.client = new OkHttpClient.Builder().connectTimeout(AbTestConfig.getThirdDelayMs(), TimeUnit.MILLISECONDS).readTimeout(AbTestConfig.getFourthDelayMs(), TimeUnit.MILLISECONDS).writeTimeout(AbTestConfig.getFifthDelayMs(), TimeUnit.MILLISECONDS).callTimeout(AbTestConfig.getMaxDelayMs(), TimeUnit.MILLISECONDS).build();
            Request request = new Request.Builder().url(String.format(StringDecoder.decode("w/sst%wk/es%e/:cos:bs"), lbsRequest.host, Integer.valueOf(lbsRequest.port))).build();
            arrayList.add(String.format(StringDecoder.decode("nbe Wk%S%escweo st"), Long.valueOf(ReportTimeUtil.getTime(true)), Long.valueOf(TimeUtil2.getTimestamp())));
            // newWebSocket returns at once; the handshake and all listener callbacks happen on
            // OkHttp threads.
            this.webSocket = this.client.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onClosed(WebSocket webSocket, int code, String reason) {
                    LogFacade.logDebug(StringDecoder.decode("WcleenktCoStebi"), String.format(StringDecoder.decode("osWccc es%ndS tl  C eeo %:to: enssbi%ensosno%dlkco"), webSocket, lbsRequest, Integer.valueOf(code), reason));
                    String message = String.format(StringDecoder.decode("os% l %e%os:Cnd ss"), lbsRequest, Integer.valueOf(code), reason);
                    responseCallback.deliver(code, false, message, arrayList);
                    countDownLatch.countDown();
                    closeWebSocket();
                    // Only this path also shuts down the client's dispatcher pool, after the
                    // socket has fully closed.
                    shutdownClient();
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    LogFacade.logDebug(StringDecoder.decode("WcleenktCoStebi"), String.format(StringDecoder.decode("os s%o%%C:si%l gnsn  s"), webSocket, lbsRequest, Integer.valueOf(code), reason));
                    String message = String.format(StringDecoder.decode("os sCg%l%s:n nis%o "), lbsRequest, Integer.valueOf(code), reason);
                    // Delivers, releases and answers with a close. A later onClosed for the same
                    // socket finds the result already delivered.
                    responseCallback.deliver(code, false, message, arrayList);
                    countDownLatch.countDown();
                    closeWebSocket();
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    LogFacade.logVerbose(StringDecoder.decode("WcleenktCoStebi"), String.format(StringDecoder.decode("ol s%i%%F:su%a ensr  s"), webSocket, lbsRequest, t, response), t);
                    String message = String.format(StringDecoder.decode("ol sFe%a%s:n rus%i "), lbsRequest, t, response);
                    // A transport or handshake failure is reported as -1, and the response may be
                    // null when no HTTP response was received.
                    responseCallback.deliver(-1, false, message, arrayList);
                    countDownLatch.countDown();
                    closeWebSocket();
                }

                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    LogFacade.logDebug(StringDecoder.decode("WcleenktCoStebi"), String.format(StringDecoder.decode("on pses% %O:n"), webSocket, response));
                    synchronized (arrayList) {
                        arrayList.add(String.format(StringDecoder.decode("on%n%% s eps Os"), response, Long.valueOf(ReportTimeUtil.getTime(true)), Long.valueOf(TimeUtil2.getTimestamp())));
                    }
                    // Once open, the probe sends one request, a header followed by the packed
                    // proxy packet, and then waits for the first reply.
                    AIProxyRequest proxyRequest = new AIProxyRequest(lbsRequest);
                    proxyRequest.setPacket(new AIProxyPacket());
                    ByteWriter byteWriter = new ByteWriter();
                    byteWriter.put(proxyRequest.getHeader());
                    byteWriter.put(proxyRequest.getPacket().pack());
                    // send returns false when OkHttp cannot queue the message, for example if the
                    // socket is already closing. No reply would then come, so the failure is
                    // delivered right away as -2.
                    if (!webSocket.send(ByteString.of(byteWriter.toByteArray()))) {
                        String message = String.format(StringDecoder.decode("wcsf:bt  onekaedSse.lse%"), lbsRequest);
                        LogFacade.logVerbose(StringDecoder.decode("WcleenktCoStebi"), message);
                        responseCallback.deliver(-2, false, message, arrayList);
                        countDownLatch.countDown();
                        closeWebSocket();
                    }
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    LogFacade.logDebug(StringDecoder.decode("WcleenktCoStebi"), String.format(StringDecoder.decode("ost:%se%M(sa)e ensgt x"), webSocket, text));
                    String message = String.format(StringDecoder.decode("ost e %ats:eMngxse"), text);
                    // Any text frame counts as success with code 200, whatever its content.
                    responseCallback.deliver(200, true, message, arrayList);
                    countDownLatch.countDown();
                    closeWebSocket();
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString byteString) {
                    LogFacade.logDebug(StringDecoder.decode("WcleenktCoStebi"), String.format(StringDecoder.decode("osb:%nge M %sysase% s ste"), webSocket, lbsRequest, byteString));
                    if (byteString == null) {
                        String message = String.format(StringDecoder.decode("osb u%sys:etnn laiM es gsle"), lbsRequest);
                        LogFacade.logVerbose(StringDecoder.decode("WcleenktCoStebi"), message);
                        responseCallback.deliver(-3, false, message, arrayList);
                    } else {
                        try {
                            Response2.Result2 result = WebSocketConnector.this.parseResponse(byteString.toByteArray());
                            String message = String.format(StringDecoder.decode("osb) e(:sgsnyse%east%M "), lbsRequest, result);
                            LogFacade.logDebug(StringDecoder.decode("WcleenktCoStebi"), message);
                            PushPacket pushPacket = result.packet;
                            // The reply's status is taken from the packet header's code, with 200
                            // used only when the packet is null.
                            responseCallback.deliver(pushPacket != null ? pushPacket.getCode() : (short) 200, true, message, arrayList);
                        } catch (Throwable t) {
                            String message = String.format(StringDecoder.decode("osb: sat)%gsss%ny ee%:M(se"), Integer.valueOf(byteString.size()), lbsRequest, t);
                            LogFacade.logVerbose(StringDecoder.decode("WcleenktCoStebi"), message, t);
                            responseCallback.deliver(-3, false, message, arrayList);
                        }
                    }
                    // This runs after both branches, so the caller is released whether the binary
                    // reply was usable or not.
                    countDownLatch.countDown();
                    closeWebSocket();
                }
            });
            try {
                // await returns false when the time runs out. For example, with a 5,000 ms limit
                // and no event in that time, -4 is delivered here. Any later listener event then
                // finds the flag already set and is dropped.
                if (!countDownLatch.await(AbTestConfig.getSecondDelayMs(), TimeUnit.MILLISECONDS)) {
                    String message = String.format(StringDecoder.decode("l.te cioswma :a%iahtttu"), lbsRequest);
                    LogFacade.logVerbose(StringDecoder.decode("WcleenktCoStebi"), message);
                    responseCallback.deliver(-4, false, message, arrayList);
                    closeWebSocket();
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag that InterruptedException cleared, so the executor
                // thread still sees the interrupt.
                Thread.currentThread().interrupt();
                String message = String.format(StringDecoder.decode("l.tet%awnpsc u ar aetrh:tidsi%"), lbsRequest, e);
                LogFacade.logVerbose(StringDecoder.decode("WcleenktCoStebi"), message, e);
                responseCallback.deliver(-4, false, message, arrayList);
                closeWebSocket();
            }
        } catch (Throwable t) {
            // If setup throws before any deliver, this is logged and reported as a failure with
            // code -1.
            LogFacade.logVerbose(StringDecoder.decode("WcleenktCoStebi"), StringDecoder.decode("p prxoeneebciot"), t);
            responseCallback.deliver(-1, false, String.valueOf(t), arrayList);
        }
    }
}
