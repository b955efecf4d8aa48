/*
 * Drives reconnection of the long connection in response to network events and client status
 * changes. start() creates and registers a NetworkMonitor whose events reset the connection, reset
 * or refresh LBS and policy state, and stamp an event time; stop() unregisters it and cancels
 * timers, with the running counter making both one-shot. scheduleReconnect() keeps at most one of
 * three timers alive: a self-rescheduling primary timer paced by a ContentProvider value, a
 * self-rescheduling backoff timer when the link is up and encryption is enabled, or a periodic
 * 2-second timer otherwise. Foreground runs call prepareReconnect(), which stamps lastEventTime;
 * checkTimeout() measures stalls from that stamp.
 */
package com.netease.nimlib.push.network;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;

import text.StringHelper;
import app.util3.AppUtils;

import com.netease.nimlib.ClientStatus;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.ipc.session.SessionState;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.net.policy.PolicyManager;
import com.netease.nimlib.push.net.lbs.LbsManager;
import com.netease.nimlib.support.NetworkUtils;
import com.netease.nimlib.sdk.StatusCode;

import java.lang.ref.WeakReference;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ReconnectManager {

    /**
     * Dereferenced without a null check by event handling and prepareReconnect, so it must be
     * non-null.
     */
    private ReconnectCallback callback;

    private final int MODE_NORMAL = 0;

    private final int MODE_BACKOFF = 1;

    /**
     * Indexed by failureCount modulo 5, so delays cycle through 1 to 5 seconds; e.g. failureCount
     * 7 gives index 2, 3000 ms.
     */
    private final int[] backoffDelays = new int[]{1000, 2000, 3000, 4000, 5000};

    /**
     * Advanced by timer runs and reset to 0 on login, on link-state transitions and by
     * resetFailureCount(); drives shouldRetry and the backoff index.
     */
    private AtomicInteger failureCount = new AtomicInteger();

    /**
     * Periodic timer from the fallback branch of scheduleReconnect, firing every 2000 ms.
     */
    private Timer fixedTimer;

    /**
     * One-shot timer that scheduleBackoffDelay re-arms on each run.
     */
    private Timer randomTimer;

    /**
     * One-shot timer that scheduleWithDelay re-arms using the provider delay.
     */
    private Timer primaryTimer;

    private NetworkMonitor networkMonitor;

    /**
     * Set from SessionState.isActive() in onConnectionStateChanged; isConnected() and
     * isDisconnected() read only this flag.
     */
    private AtomicBoolean connectedFlag = new AtomicBoolean(false); //是否连接上长链

    /**
     * Previous WiFi reading, compared in refreshNetworkState to detect transitions.
     */
    private boolean wifiConnected = false;

    /**
     * 1 while started, 0 while stopped; compareAndSet in start() and stop() turns repeated calls
     * into no-ops.
     */
    private AtomicInteger running = new AtomicInteger(0);

    /**
     * Any live timer means a reconnect loop already exists, and scheduleReconnect returns early.
     */
    private boolean hasTimer() {
        return fixedTimer != null || randomTimer != null || primaryTimer != null;
    }

    /**
     * Monotonic time of the last accepted network event or prepareReconnect; the 900 ms check and
     * checkTimeout measure from it.
     */
    private long lastEventTime = SystemClock.elapsedRealtime();

    /**
     * 回调
     */
    public interface ReconnectCallback {
        void resetConnection();

        /**
         * 当前网络是否在线
         */
        boolean isOnline();
    }

    /**
     * 记录上一次事件的时间
     */
    private void updateLastEventTime() {
        if (callback.isOnline()) {
            LogFacade.logCore(AppUtils.unscramble("rntrdcceck o.nsonca tt,. n eneoue.r"));
        }
        lastEventTime = SystemClock.elapsedRealtime();
    }

    public ReconnectManager(ReconnectCallback callback) {
        this.callback = callback;
    }

    /**
     * 判断网是否在线，如果不在线的话开启定时器检测
     */
    private void scheduleReconnect() {
        // Checked before taking the lock so a stopped manager never creates timers.
        if (running.get() == 0) {
            return;
        }
        synchronized (this) {
            // Refuses a second loop; callers wanting a fresh schedule cancel first, as
            // tryReconnect does.
            if (hasTimer()) {
                return;
            }
            boolean connected = this.isConnected();
            if (connected || NimClient.isLoggedIn()) {
                failureCount.set(0);
            }
            boolean schedule = false;
            int delay = 0;
            Context context = NimClient.getAppContext();
            if (context != null) {
                // Only an exact -1 from the provider, or a null context, selects the fallback
                // branch; the method returns 0 for an empty cursor or failure, so those still use
                // the primary timer.
                delay = queryDelayFromProvider(context);
                if (delay != -1) {
                    schedule = true;
                }
            }
            int lbsReconnectTime = DEFAULT_LBS_RECONNECT_INTERVAL;
            if (schedule) {
                // E.g. 0 from an empty cursor becomes 10000 ms.
                if (delay <= 0) {
                    delay = lbsReconnectTime;
                }
                primaryTimer = new Timer();
                scheduleWithDelay(primaryTimer, delay);
            } else {
                // 重连时间增加抖动
                Random rand = new Random(System.currentTimeMillis() + UUID.randomUUID().hashCode());
                // Jitter of 100 to 599 ms before the first run.
                int delayTime = 100 + rand.nextInt(500);
                if (isConnected() && AbTestConfig.isEncryptionEnabled()) {
                    randomTimer = new Timer();
                    scheduleBackoffDelay(randomTimer, delayTime);
                } else {
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            LogFacade.logCore(AppUtils.unscramble("s n ticu nCerosgborenanrnret=caa ctc dorenueknt,tgeo ycrtt")
                                    + failureCount + AppUtils.unscramble(",poo Og=nuArpdernsFi") + isConnected());
                            // If tryReconnect finds a re-login status or timeout, it cancels this
                            // timer and reschedules, so this run stops here.
                            if (AbTestConfig.isEncryptionEnabled() && isConnected()) {
                                if (tryReconnect()) {
                                    return;
                                }
                            }
                            // shouldRetry gets the attempt number this run would be; a permitted
                            // attempt in the foreground bumps the count and prepares, a refused
                            // attempt only bumps it so the sequence advances, and a permitted
                            // attempt in the background changes nothing.
                            if (shouldRetry(failureCount.get() + 1)) {
                                if (!NimClient.isInBackground()) {
                                    failureCount.incrementAndGet();
                                    prepareReconnect();
                                }
                            } else {
                                failureCount.incrementAndGet();
                            }
                        }
                    };
                    Timer timer = new Timer();
                    // First run after the jitter, then every 2000 ms until cancelTimers.
                    timer.schedule(task, delayTime, 2000);
                    fixedTimer = timer;
                    LogFacade.logCore(AppUtils.unscramble("s n t,arosgeanr teeycytt=aeldrt c") + delayTime + AppUtils.unscramble(",ip=d roe") + 2000);
                }
            }
        }
    }

    /**
     * 取消定时器
     */
    private void cancelTimers() {

        // Same monitor the re-arming tasks use to compare their timer with these fields; nulling a
        // field makes a running task's check fail, so it stops re-arming.
        synchronized (this) {
            if (fixedTimer != null) {
                fixedTimer.cancel();
                fixedTimer = null;
                LogFacade.logCore(AppUtils.unscramble("srnbrRnioo octtncdcpcue aorkTenteenmcge"));
            }
            if (randomTimer != null) {
                randomTimer.cancel();
                randomTimer = null;
                LogFacade.logCore(AppUtils.unscramble("srnfrRnioo octtnrdcpcue ooreTenteenmcge"));
            }
            if (primaryTimer != null) {
                primaryTimer.cancel();
                primaryTimer = null;
                LogFacade.logCore(AppUtils.unscramble("srnonnTtctonm cRcoeeioie enttepporc"));
            }
        }

    }

    /**
     * 当收到网络变化事件后
     */

    private void refreshNetworkState() {
        // True once more than 900 ms have passed since lastEventTime.
        boolean moreFrequent = SystemClock.elapsedRealtime() - lastEventTime > 900;
        boolean wifi = wifiConnected;
        // The old reading is kept in wifi before the update so the check below can see a
        // transition.
        wifiConnected = NetworkUtils.isWifi(NimClient.getAppContext());
        LbsManager.getInstance().refresh();
        // Refreshes policy on any WiFi event or any WiFi/non-WiFi change; e.g. WiFi to cellular
        // gives false or true, which passes.
        if (wifiConnected || wifi != wifiConnected) {
            LogFacade.logCore(AppUtils.unscramble("nraltife ass olawtitia =b vi,kwe  e")
                    + wifiConnected + AppUtils.unscramble(", ew=d fotis lia  ts i") + wifi);
            PolicyManager.getInstance().refreshIfStale();
        }
        //如果定时器检查已经在运作，并且当前是断网状态，同时距上次事件不足900ms，那么就直接跳过
        if (hasTimer() && isDisconnected() && !moreFrequent) {
            LogFacade.logCore(AppUtils.unscramble("br ,t n rooarnikmietcdfeaermdcg eontcuwo "));
            return;
        }
        LogFacade.logCore(AppUtils.unscramble("nraloote.wverer.ka cttled.icc dlb ai oe,nyn"));
        // Reached only when the skip did not apply; restamping lastEventTime restarts the
        // checkTimeout window.
        updateLastEventTime();

    }

    private void resetLbs() {
        LbsManager.getInstance().reset();
    }

    /**
     * Does not connect by itself: with the network up it logs, stamps lastEventTime and returns
     * true; otherwise it returns false without touching the time.
     */
    private boolean prepareReconnect() {
        if (!isNetworkReady()) {
            LogFacade.logCore(AppUtils.unscramble("clotk os earesnkonncts ceeatntn icneo wd,naet c rc"));
            return false;
        }
        LogFacade.logCore(AppUtils.unscramble("c lcckdneunsecoohthre "));
        if (callback.isOnline()) {
            LogFacade.logCore(AppUtils.unscramble("rntrdcceck o.nsonca tt,. n eneoue.r"));
        } else {
            LogFacade.logCore(AppUtils.unscramble("sd nhnctonlo cereuto"));
        }
        lastEventTime = SystemClock.elapsedRealtime();
        return true;
    }

    private boolean isNetworkReady() {
        // False before start() and after stop(), because networkMonitor is null then.
        return networkMonitor != null && networkMonitor.isNetworkConnected();
    }

    /**
     * 尝试重连
     */
    public boolean tryReconnect() {
        // Cancelling first is required because scheduleReconnect refuses while any timer exists;
        // returns true only when a new schedule was requested.
        if (ClientStatus.getStatus().shouldReLogin() || checkTimeout()) {
            cancelTimers();
            scheduleReconnect();
            return true;
        }
        return false;
    }

    /**
     * 判断是否应该重试
     *
     * @param currentFails 当前的失败次数（从1开始）
     */
    private boolean shouldRetry(int currentFails) {
        // With backoff disabled every attempt is allowed.
        if (!NimClient.getSdkOptions().enableBackOffReconnectStrategy) {
            return true;
        }

        // Base of 16 while the link is flagged up, 32 otherwise.
        int baseFails = isConnected() ? 16 : 32;

        // Below twice the base only powers of two pass, then only multiples of the base; e.g. base
        // 16 allows 1, 2, 4, 8, 16, then 32, 48, 64, and refuses 24.
        if (currentFails <= 0) {
            return false;
        } else if (currentFails < baseFails * 2) {
            // 次数为2的幂时重试
            if ((currentFails & (currentFails - 1)) == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            if (currentFails % baseFails == 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void stop() {
        LogFacade.logCore(String.format(AppUtils.unscramble("soekpcnasu rersitteut%nkred e w seto ,nwr ht"), running));
        // Only a started manager proceeds; a second stop() returns here.
        if (!running.compareAndSet(1, 0)) {
            return;
        }
        if (networkMonitor != null) {
            networkMonitor.unregister();
            // Nulling lets a later start() build a fresh monitor and makes isNetworkReady false
            // meanwhile.
            networkMonitor = null;
        }
        cancelTimers();
    }

    public void resetFailureCount() {
        // Logs the previous count while setting it to 0.
        LogFacade.logCore(String.format(AppUtils.unscramble("rNrpu >eoet skC%eKn wetr0ot-seere"), failureCount.getAndSet(0)));
    }

    public void start(Context context) {
        if (!running.compareAndSet(0, 1)) {
            return;
        }
        if (networkMonitor == null) {
            networkMonitor = new NetworkMonitor(context, new NetworkMonitor.NetworkListener() {
                @Override
                public void onNetworkEvent(NetworkEvent.ConnectionState type) {
                    // DISCONNECTED drops the connection and LBS state without scheduling; SWITCHED
                    // drops the connection, then treats the new network like CONNECTED.
                    switch (type) {
                        case CONNECTED:
                            refreshNetworkState();
                            break;
                        case DISCONNECTED:
                            callback.resetConnection();
                            resetLbs();
                            break;
                        case SWITCHED:
                            LogFacade.logCore(AppUtils.unscramble("nratwhokeo cte g n") + NetworkUtils.getNetworkGenerationName(NimClient.getAppContext()));
                            callback.resetConnection();
                            refreshNetworkState();
                            break;
                    }
                }
            });
            // register() seeds the monitor's cached state from the current network, so only later
            // changes raise events.
            networkMonitor.register();
        }
    }

    /**
     * Holds its Timer weakly; tasks compare the referent with the current field to notice that
     * their timer was cancelled or replaced.
     */
    public abstract static class WeakTimerTask extends TimerTask {

        protected final WeakReference<Timer> timerRef;

        public WeakTimerTask(Timer timer) {
            super();
            this.timerRef = new WeakReference<>(timer);
        }
    }

    /**
     * 在delay之后一定的间隔去做重试
     */
    private void scheduleWithDelay(Timer timer, final int delay) {
        // Each run re-queries the provider and arms the next one-shot on the same timer before
        // attempting, so the chain continues until cancelTimers.
        TimerTask task = new WeakTimerTask(timer) {
            public void run() {
                Timer in = timerRef.get();
                // Fast exit without the lock; repeated under the lock because cancelTimers can run
                // in between.
                if (in != primaryTimer) {
                    return;
                }
                int delayTime = queryDelayFromProvider(NimClient.getAppContext());
                if (delayTime <= 0) {
                    // Unlike scheduleReconnect, -1 here does not switch branch; it becomes 10000
                    // ms like 0.
                    delayTime = DEFAULT_LBS_RECONNECT_INTERVAL;
                }
                synchronized (ReconnectManager.this) {
                    if (in == null || in != primaryTimer) {
                        return;
                    }
                    //使用delayTime的时间间隔后再次尝试激活连接
                    scheduleWithDelay(in, delayTime);
                }
                //后台的话，只是开启新的计时器，不会尝试prepareReconnect
                if (!NimClient.isInBackground()) {
                    prepareReconnect();
                } else {
                    LogFacade.logCore(AppUtils.unscramble("s n tfSt stmud=rer Do aLhatcemiinPlesrpUI rt ageoysbtanscKinsyOadogp,ts") + delayTime);
                }
                LogFacade.logCore(AppUtils.unscramble("s n tfSt lacteoOsateamidrcyK rt ,egot esnr=pDynro") + delayTime);
            }
        };
        // Scheduled on the primaryTimer field; both callers pass that same timer.
        primaryTimer.schedule(task, delay);
    }

    public void onStatusChanged(StatusCode statusCode) {
        // Ignored unless started.
        if (running.get() != 1) {
            return;
        }
        // LOGINED ends any loop; re-login statuses start one, which is a no-op if a timer already
        // exists.
        if (statusCode == StatusCode.LOGINED) {
            cancelTimers();
        } else if (statusCode.shouldReLogin()) {
            scheduleReconnect();
        }

    }

    private static final int DEFAULT_LBS_RECONNECT_INTERVAL = 10 * 1000;  // 未取到配置时的默认重连间隔

    /**
     * 从ContentProvider读取重连间隔
     */

    public int queryDelayFromProvider(Context context) {
        // Callers treat 0 like any non-positive value and fall back to the 10-second default.
        if (context == null) {
            return 0;
        }
        int delayTime = 0;
        try {
            String url = context.getPackageName() + AppUtils.unscramble(".pdrepvpn.rrrei.ceeifeoc");
            // The URI is built from the package name plus unscrambled fragments; only column 0 of
            // the first row is read.
            Uri uri = Uri.parse(String.format(AppUtils.unscramble("cn%t/st/e%:nseeos/it%rn/g/"), url, AppUtils.unscramble("PSAAMR"), AppUtils.unscramble("KEETGRCAYNTCS_RNEYO_ET")));
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    delayTime = cursor.getInt(0);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Throwable t) {
            // Any failure, such as a missing provider, leaves 0.
            t.printStackTrace();
        }
        return delayTime;
    }

    private void scheduleBackoffDelay(Timer timer, final int delay) {
        TimerTask task = new WeakTimerTask(timer) {
            public void run() {
                Timer in = timerRef.get();
                // Fast exit without the lock; repeated under the lock below.
                if (in != randomTimer) {
                    return;
                }
                // Only while the link is flagged down; a successful tryReconnect replaces this
                // timer, so the chain ends.
                if (isDisconnected()) {
                    if (tryReconnect()) {
                        return;
                    }
                }
                // Delay is picked before the increment; e.g. failureCount 0 gives 1000 ms, the
                // next run 2000 ms, wrapping after 5000.
                int delay = backoffDelays[failureCount.get() % backoffDelays.length];
                synchronized (ReconnectManager.this) {
                    if (in == null || in != randomTimer) {
                        return;
                    }
                    scheduleBackoffDelay(in, delay);
                }
                //后台的话，只是开启新的计时器，不会尝试prepareReconnect
                if (!NimClient.isInBackground()) {
                    // The count advances only in the foreground, so background runs repeat the
                    // same delay.
                    failureCount.incrementAndGet();
                    //尝试重连
                    prepareReconnect();
                } else {
                    StringBuilder builder1 = new StringBuilder();
                    StringHelper.appendTo("srnsenen dgs,apntyouitLhyetgr pm ketgsnsi  aIeoisP  Udrdlfbauoccri=a", builder1, delay,
                            ",ottreneC=c unnorce");
                    builder1.append(failureCount);
                    builder1.append(AppUtils.unscramble(",poo Og=nuArpdernsFi"));
                    builder1.append(isConnected());
                    LogFacade.logCore(builder1.toString());
                }
                StringBuilder builder1 = new StringBuilder();
                StringHelper.appendTo("s n tiru ytntyoneaornrdrcggleaeae ,torfc  edts=", builder1, delay, ",ottreneC=c unnorce");
                builder1.append(failureCount);
                builder1.append(AppUtils.unscramble(",poo Og=nuArpdernsFi"));
                builder1.append(isConnected());
                LogFacade.logCore(builder1.toString());
            }
        };
        // One-shot; the next run exists only because each run re-arms the timer.
        timer.schedule(task, delay);
    }

    /**
     * 收到长链状态改变的通知
     */
    public void onConnectionStateChanged(SessionState sessionState) {
        if (sessionState == null) {
            return;
        }
        boolean doReconnect = false;
        // getAndSet swaps in the new flag; a differing old value marks a transition in either
        // direction, which resets failures and reschedules.
        boolean oldConnected = connectedFlag.getAndSet(sessionState.isActive());
        if (oldConnected != connectedFlag.get()) {
            LogFacade.logCore(AppUtils.unscramble("asngdnppe eArcpFn rgoduOpoaih"));
            failureCount.set(0);
            doReconnect = true;
            tryReconnect(); // 重新判断网，自动重发定时器
        }

        if (sessionState.isActive()) {
            LogFacade.logCore(AppUtils.unscramble("anenogpodr uopfr "));
            if (!doReconnect) {
                // With the link steady and up, failures are cleared only when no loop runs, so an
                // active loop keeps its backoff position.
                if (!hasTimer()) {
                    failureCount.set(0);
                }
                tryReconnect();
            }
        } else {
            LogFacade.logCore(AppUtils.unscramble("anknigpadc uopbr "));
        }

    }


    /**
     * True when stuck CONNECTING for over 30 s or LOGINING for over 60 s since lastEventTime;
     * other statuses never time out, and e.g. LOGINING at 45 s gives false.
     */
    private boolean checkTimeout() {
        long checkTime = 30 * 1000;
        long delayMillis = SystemClock.elapsedRealtime() - lastEventTime;
        StatusCode globalStatus = ClientStatus.getStatus();
        boolean result = false;
        if (globalStatus == StatusCode.CONNECTING && delayMillis > checkTime || globalStatus == StatusCode.LOGINING && delayMillis > checkTime * 2) {
            LogFacade.logCore(AppUtils.unscramble("c eDah gSaerStul tkttliSc  eKc dDuenhstK,S=orenor") + globalStatus + AppUtils.unscramble(",a=Teemdtil") + delayMillis);
            result = true;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(AppUtils.unscramble("cLthRiekSe:ieLhadcont lSnugko"));
        builder.append(AppUtils.unscramble("SaK=eDttS"));
        builder.append(globalStatus);
        builder.append(AppUtils.unscramble(",nT=nmciortceeer"));
        builder.append(fixedTimer);
        builder.append(AppUtils.unscramble(",nC=nucoottcneer"));
        builder.append(failureCount.get());
        builder.append(AppUtils.unscramble(",a=Teemdtil"));
        builder.append(delayMillis);
        builder.append(AppUtils.unscramble(",uatt=ss"));
        builder.append(globalStatus);
        builder.append(AppUtils.unscramble(",losRnd=luoeihg"));
        builder.append(result);
        LogFacade.logInfo(AppUtils.unscramble("core"), builder.toString());
        return result;
    }

    /**
     * 长链是否是连接上的
     */
    private boolean isConnected() {
        // Reflects the long-connection flag only, not the device network.
        return connectedFlag.get();
    }

    /**
     * 长链是否断开
     */
    private boolean isDisconnected() {
        return !isConnected();
    }

}
