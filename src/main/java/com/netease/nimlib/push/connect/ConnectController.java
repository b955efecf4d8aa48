/*
 * Drives connection attempts to addresses taken from an LBS address cache, gated by the HA
 * configuration, and reports each outcome back to that cache. connect starts a chain. tryConnect
 * picks an address, resolves it if needed and checks it; it then either hands it to the listener
 * or reports it and calls itself again, until the keep-alive budget measured from the first
 * attempt runs out. The connectPending flag is set when the listener is asked to connect, and
 * consumePending, onSuccess and onReconnect clear it. Success, degradation and timeout blocking
 * are keyed by resolved IP for IP-type requests and by host otherwise. Every public method except
 * the constructor and the static helpers is synchronized on the instance.
 */
package com.netease.nimlib.push.connect;

import com.netease.nim.highavailable.NativeHighAvailableGetLbsResponseCallback;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.net.ConnectListener;
import com.netease.nimlib.push.net.lbs.LbsManager;
import com.netease.nimlib.push.net.lbs.LbsRequest;
import com.netease.nimlib.support.NetworkUtils;
import com.netease.nimlib.support.TimeUtil2;

import app.util3.AppUtils;

import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

public class ConnectController {

    private final ConnectListener listener;
    private final LbsAddressManager lbsCache = LbsAddressManager.getInstance();
    private final HaConfig haConfig = HaConfig.getInstance();
    /**
     * True from the moment a request is handed to listener.onConnect until the next
     * consumePending; guarded by this instance's lock.
     */
    private boolean connectPending = false;
    /**
     * Time of the first attempt in the current chain. Retries keep it, so the keep-alive budget
     * covers the whole chain.
     */
    private long lastConnectTime;

    public ConnectController(ConnectListener listener) {
        LogFacade.logDebug(AppUtils.unscramble("QCcainnctreuanoMekg"),
                String.format(AppUtils.unscramble("crroc%usotst n:"), listener));
        this.listener = listener;
        // Registered once per controller. The callback updates the cache from the response body
        // without taking this controller's lock.
        LbsManager.getInstance().registerCallback(new NativeHighAvailableGetLbsResponseCallback() {
            @Override
            public void onGetLbsResponse(int i, String s) {
                LogFacade.logDebug(AppUtils.unscramble("QCcainnctreuanoMekg"), String.format(AppUtils.unscramble("oLse ee:sssnpsR%nbto%G "), i, s));
                // Only codes 200 and 0 count as usable; any other code leaves the cache unchanged.
                if (i == 200 || i == 0) {
                    getCache(ConnectController.this).updateFromJson(s);
                }
            }
        });
    }

    /**
     * Static accessor the anonymous callback uses to reach this instance's cache.
     */
    public static LbsAddressManager getCache(ConnectController connectController) {
        return connectController.lbsCache;
    }

    /**
     * 消费待处理的连接状态
     *
     * @return 是否真正处理了待处理状态
     */
    public synchronized boolean consumePending() {
        LogFacade.logDebug(AppUtils.unscramble("QCcainnctreuanoMekg"),
                AppUtils.unscramble("ocnieQoFdichknntuseni C:") + connectPending);
        // The flag is read and cleared under one lock, so for a single pending connect only the
        // first caller gets true.
        if (connectPending) {
            connectPending = false;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Always starts a new chain: isRetry false resets lastConnectTime once an address has been
     * selected.
     */
    public synchronized boolean connect() {
        LogFacade.logDebug(AppUtils.unscramble("QCcainnctreuanoMekg"),
                String.format(AppUtils.unscramble("qCcso:ctk%en inu"), connectPending));
        return tryConnect(false);
    }

    /**
     * Returns true only after the listener was asked to connect. False means HA is off, the
     * network is down, the cache gave no address, or the time budget ran out. Each rejected
     * address is reported to the cache and the method recurses. Other synchronized calls wait
     * while a resolution here blocks.
     */
    private synchronized boolean tryConnect(boolean isRetry) {
        boolean enabled = haConfig.isAnyEnabled();
        LogFacade.logDebug(AppUtils.unscramble("QCcainnctreuanoMekg"),
                String.format(AppUtils.unscramble("qCc) ce:snsutsn%%ok(%i "), isRetry,
                        enabled, connectPending));
        if (!enabled) {
            LogFacade.logDebug(AppUtils.unscramble("QCcainnctreuanoMekg"),
                    AppUtils.unscramble("qCci inEelcepsCtdenkQnbsnakau uni easltcsfoc oik"));
            return false;
        }

        if (!NetworkUtils.isNetworkAvailable(NimClient.getContext())) {
            LogFacade.logDebug(AppUtils.unscramble("QCcainnctreuanoMekg"),
                    AppUtils.unscramble("qCci tl eo aeaactsveissbukAleakisNnfln ip"));
            return false;
        }

        // A null selection from the cache ends the chain with false.
        LbsRequest lbsRequest = lbsCache.selectAddress();

        LogFacade.logDebug(AppUtils.unscramble("QCcainnctreuanoMekg"),
                String.format(AppUtils.unscramble("qCcrL cernune:ou%tinkcki tsn"),
                        LbsRequest.describe(lbsRequest)));
        if (lbsRequest == null) {
            return false;
        }

        if (!isRetry) {
            // 首次发起连接的时间
            lastConnectTime = TimeUtil2.currentDateMillis();
        }

        long now = TimeUtil2.currentDateMillis();
        long timeOnce = now - lastConnectTime;
        long timeTotal = haConfig.getKeepAliveMs();
        LogFacade.logDebug(AppUtils.unscramble("QCcainnctreuanoMekg"),
                String.format(AppUtils.unscramble("qCcssse ce =i:k:%t%n- st t mo%nu  oi%u"),
                        now, lastConnectTime, timeOnce, timeTotal));
        // With a 30000 ms keep-alive and a first attempt at 1000, a retry at 32000 gives timeOnce
        // 31000 > 30000 and stops. A first attempt has timeOnce near zero, so it passes unless the
        // budget is below the few milliseconds elapsed.
        if (timeOnce > timeTotal) {
            LogFacade.logDebug(AppUtils.unscramble("QCcainnctreuanoMekg"),
                    AppUtils.unscramble("qCci ocepiun eokuttnmski sta"));
            return false;
        }

        if (lbsRequest.getType() == LbsRequest.ErrorCode2.IP) {
            long perAttemptTimeoutMs;
            // With remote HA enabled, the resolution timeout is the configured retry interval;
            // otherwise the request's own timeout is used.
            if (HaConfig.getInstance().isRemoteEnabled()) {
                perAttemptTimeoutMs = HaConfig.getInstance().getRetryIntervalMs();
            } else {
                perAttemptTimeoutMs = lbsRequest.getTimeoutMs();
            }

            // The full DNS lookup with ip lists runs only when remote HA and the debug-log flag
            // are both on. Otherwise AddressResolver only builds an InetSocketAddress and the ip
            // lists stay null.
            boolean resolveIpv6 = HaConfig.getInstance().isRemoteEnabled() && AbTestConfig.isDebugLogEnabled();
            AddressResolver.ResolvedAddress resolved = AddressResolver.resolveWithTimeout(
                    lbsRequest.host,
                    lbsRequest.port, perAttemptTimeoutMs, TimeUnit.MILLISECONDS, resolveIpv6);
            LogFacade.logDebug(AppUtils.unscramble("QCcainnctreuanoMekg"),
                    String.format(AppUtils.unscramble("qCctnso  %nf:keut acsdiern"),
                            resolved));
            // A timed-out or failed resolution, an unresolved result and a rejected checkAddress
            // all take the same path: report the request through onAddressSucceeded and retry with
            // the next selection.
            if (resolved == null) {
                lbsCache.onAddressSucceeded(lbsRequest);
                return tryConnect(true);
            }

            InetSocketAddress address = resolved.getAddress();
            if (address == null || address.isUnresolved() || address.getAddress() == null) {
                lbsCache.onAddressSucceeded(lbsRequest);
                return tryConnect(true);
            }

            // The resolved address is stored on the request before the check, so markUnavailable,
            // onSuccess and onConnectError later key by the same numeric IP.
            lbsRequest.setSocketAddress(address);
            lbsRequest.setAddressPair(resolved.getIpLists());
            if (!lbsCache.checkAddress(lbsRequest, address.getAddress().getHostAddress(), address.getPort(), true, false)) {
                lbsCache.onAddressSucceeded(lbsRequest);
                return tryConnect(true);
            }

        } else {
            // Non-IP requests are checked by host name as given, without resolution.
            if (!lbsCache.checkAddress(lbsRequest, lbsRequest.host, lbsRequest.port, false, false)) {
                lbsCache.onAddressSucceeded(lbsRequest);
                return tryConnect(true);
            }
        }

        LogFacade.logDebug(AppUtils.unscramble("QCcainnctreuanoMekg"),
                String.format(AppUtils.unscramble("ccrqCcsns o:s un titnr eneeeo%vk%c"), lbsRequest, isRetry));
        listener.onConnect(lbsRequest);
        // Marking the attempt pending after handing it over lets the next onSuccess or onReconnect
        // know an attempt was outstanding.
        connectPending = true;
        return true;
    }

    public synchronized void markUnavailable(LbsRequest request) {
        LogFacade.logDebug(AppUtils.unscramble("QCcainnctreuanoMekg"),
                String.format(AppUtils.unscramble("rtec:%rcesotden Ccpens ou%S"), LbsRequest.describe(request),
                        connectPending));
        // A null request is ignored. For IP-type requests the key is the numeric address recorded
        // by tryConnect; without a usable one, nothing is degraded.
        if (request == null) {
            return;
        }
        if (request.getType() == LbsRequest.ErrorCode2.IP) {
            InetSocketAddress address = request.getSocketAddress();
            if (address == null || address.isUnresolved() || address.getAddress() == null) {
                LogFacade.logVerbose(AppUtils.unscramble("QCcainnctreuanoMekg"),
                        AppUtils.unscramble("rtec  ncdsapnussSA iCSkIesdne tnreerecticavddtepooiklo"));
                return;
            }

            lbsCache.degradeEndpoint(address.getAddress().getHostAddress(), address.getPort());
        } else {
            lbsCache.degradeEndpoint(request.host, request.port);
        }
    }

    public synchronized void onSuccess(LbsRequest lbsRequest) {
        LogFacade.logDebug(AppUtils.unscramble("QCcainnctreuanoMekg"),
                String.format(AppUtils.unscramble("ocnud unc nocskS%e:C%tiQcese"), LbsRequest.describe(lbsRequest),
                        connectPending));
        // Pending is cleared before the null check, so even a null request ends the outstanding
        // attempt.
        consumePending();
        if (lbsRequest == null) {
            return;
        }

        // The attempt is recorded under the same key the address was checked and degraded with.
        if (lbsRequest.getType() == LbsRequest.ErrorCode2.IP) {
            InetSocketAddress address = lbsRequest.getSocketAddress();
            if (address == null || address.isUnresolved() || address.getAddress() == null) {
                LogFacade.logVerbose(AppUtils.unscramble("QCcainnctreuanoMekg"),
                        AppUtils.unscramble("ocnudpIoAsvnCte eeeaueeaSdniSktrinsc k klcndisci cosdQt"));
                return;
            }

            lbsCache.recordAttempt(address.getAddress().getHostAddress(), address.getPort());
        } else {
            lbsCache.recordAttempt(lbsRequest.host, lbsRequest.port);
        }
    }


    public synchronized boolean onReconnect(LbsRequest lbsRequest, boolean needRetry) {
        LogFacade.logDebug(AppUtils.unscramble("QCcainnctreuanoMekg"),
                String.format(AppUtils.unscramble("ocna:%ielsucdnn kiQeos CF%t"), LbsRequest.describe(lbsRequest), connectPending));
        // Acts only if an attempt was pending. A reconnect report with nothing pending returns
        // false without touching the cache or retrying.
        if (consumePending()) {
            lbsCache.onAddressSucceeded(lbsRequest);
            if (needRetry) {
                // The retry continues the existing chain, so the original first-attempt time still
                // limits it.
                return tryConnect(true);
            } else {
                return true;
            }
        }
        return false;
    }

    public synchronized void onConnectError(LbsRequest request, Throwable throwable) {
        LogFacade.logDebug(AppUtils.unscramble("QCcainnctreuanoMekg"),
                String.format(AppUtils.unscramble("rtei spna%%CFsec:ol tsdnoe%r "), LbsRequest.describe(request), throwable,
                        connectPending));
        if (request == null) {
            return;
        }
        // Only timeouts block the endpoint; other errors leave the cache untouched here.
        if (isTimeout(throwable)) {
            if (request.getType() == LbsRequest.ErrorCode2.IP) {
                InetSocketAddress address = request.getSocketAddress();
                if (address == null || address.isUnresolved() || address.getAddress() == null) {
                    LogFacade.logVerbose(AppUtils.unscramble("QCcainnctreuanoMekg"),
                            AppUtils.unscramble("rteisaekd lonliIcrnene SdvrFposdtstac eCksaeoA pidtin"));
                    return;
                }
                lbsCache.blockEndpoint(address.getAddress().getHostAddress(), address.getPort());
            } else {
                lbsCache.blockEndpoint(request.host, request.port);
            }
        }
    }


    /**
     * Walks the cause chain from the outer throwable inward. A SocketTimeoutException at any level
     * counts, as does a message containing either marker string after lowercasing, so matching
     * ignores case. A null throwable gives false.
     */
    public static boolean isTimeout(Throwable throwable) {
        while (throwable != null) {
            if (throwable instanceof SocketTimeoutException) {
                return true;
            }
            final String m = throwable.getMessage();
            if (m != null) {
                final String lower = m.toLowerCase();
                if (lower.contains(AppUtils.unscramble("tuotmei")) || lower.contains(AppUtils.unscramble("t mtuidoe"))) {
                    return true;
                }
            }
            throwable = throwable.getCause();
        }
        return false;
    }
}
