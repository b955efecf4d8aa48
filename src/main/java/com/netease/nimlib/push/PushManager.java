/*
 * A singleton that drives the push connection lifecycle. An AtomicInteger moves IDLE to STARTING
 * to STARTED in start, and STARTED to STOPPING to IDLE in stop. Compare-and-set lets only one
 * caller perform each transition; concurrent or out-of-state calls just return. Incoming results
 * get a receive timestamp and go to a ResponseDispatcher running on a serial TaskExecutor, with a
 * handler that reports responses. Connection errors reach the LoginController on the main thread.
 * Most session work is posted to the main handler obtained from the context that start stores.
 */
package com.netease.nimlib.push;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import app.util3.AppUtils;

import Hashing.ListAppender;

import com.netease.nimlib.ClientStatus;
import com.netease.nimlib.NimClient;
import com.netease.nimlib.abtest.AbTestConfig;
import com.netease.nimlib.abtest.config.EncryptConfig;
import com.netease.nimlib.biz.SerialIds;
import com.netease.nimlib.biz.SessionStats;
import com.netease.nimlib.biz.SessionStatsSource;
import com.netease.nimlib.biz.handler.MessageTracker;
import com.netease.nimlib.biz.handler.ResponseDispatcher;
import com.netease.nimlib.biz.request.PacketRequest;
import com.netease.nimlib.biz.response.Response2;
import com.netease.nimlib.ipc.IpcClient;
import com.netease.nimlib.ipc.session.IpcChannel;
import com.netease.nimlib.ipc.session.TransferPacket;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.push.net.PushConnection;
import com.netease.nimlib.push.net.lbs.LbsRequest;
import com.netease.nimlib.push.response.BatchResponse;
import com.netease.nimlib.push.websocket.PushAgent;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.thread.HandlerManager;
import com.netease.nimlib.thread.TaskExecutor;

import java.util.concurrent.atomic.AtomicInteger;

public class PushManager {

    /*****************************单例*********************************/

    private static PushManager INSTANCE = new PushManager();

    private PushManager(){ }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /*****************************状态管理*****************************/

    private AtomicInteger status = new AtomicInteger(Status.IDLE);

    private interface Status {
        int IDLE = 1;
        int STARTING = 2;
        int STARTED = 3;
        int STOPPING = 4;
    }

    /**
     * Set in start and null before the first start. onAppStart, loginAsync and onIpcReady pass it
     * to HandlerManager as is.
     */
    private Context context;

    /**
     * Loaded in start when null. setAbTestConfig never leaves it null.
     */
    private EncryptConfig abTestConfig;

    private final LoginController sessionTracker = new LoginController();

    /*****************************推送连接*****************************/

    private PushConnection connection = new PushConnection(new PushConnection.Callback() {

        @Override
        public void onOpen() {

        }


        @Override
        public void onClose() {

        }

        @Override
        public void onError(final int ncpCode, final Throwable e) {
            // On the main thread the error is handled directly. Otherwise it is posted to the main
            // handler, using the stored context or else NimClient's; if both are null, the error
            // is dropped.
            if (isMainLooper()) {
                notifyConnectError(ncpCode, e);
            } else {
                Context context = PushManager.this.context != null ? PushManager.this.context : NimClient.getContext();
                if (context == null) {
                    return;
                }
                HandlerManager.getMainHandler(context).post(new Runnable() {
                    @Override
                    public void run() {
                        notifyConnectError(ncpCode, e);
                    }
                });
            }

        }

        @Override
        public void onReceive(Response2.Result2 result) {

            // The receive time uses elapsedRealtime, so it is unaffected by wall-clock changes. A
            // null result or packet is still dispatched, just unstamped.
            if (result != null && result.packet != null) {
                result.packet.setReceiveTime(SystemClock.elapsedRealtime());    //记录收到的时间
            }
            bizDispatcher.dispatch(result);

        }

        private void notifyConnectError(int ncpCode, Throwable e) {
            try {
                // Failures in the login controller are logged here so they do not propagate back
                // into the connection callback.
                sessionTracker.onConnectError(ncpCode, e);
            } catch (Throwable e1) {
                LogFacade.logDebug(AppUtils.decode("core"), AppUtils.decode("henoaeacthrdecr n onn leicgrno"), e1);
            }
        }
    }, null);

    /**
     * A serial executor, so dispatched responses are processed one at a time in arrival order.
     * start starts it and stop stops it.
     */
    private TaskExecutor workScheduler = new TaskExecutor(AppUtils.decode("Rnpsoees"), TaskExecutor.SERIAL_CONFIG, false);

    private MessageTracker responseHandler = new MessageTracker() {
        @Override
        public boolean handleResponse(Response2 response) {
            // A response counts as handled only when it has a header, which is also when it is
            // reported. Report failures are printed and do not change the result.
            if (response != null && response.getHeader() != null) {
                try {
                    com.netease.nimlib.report.ReportHelper.reportResponse(response.getHeader(), response.getResultCode(),
                            com.netease.nimlib.report.model.ReportStage.RESPONSE);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                return true;
            }
            return false;
        }

        @Override
        public boolean shouldHandle(Response2 response) {
            // Every response is offered to handleResponse.
            return true;
        }
    };

    //Response分发器
    private ResponseDispatcher bizDispatcher = new ResponseDispatcher(workScheduler, responseHandler);

    /********************************多进程管理***************************/

    private IpcChannel ipcChannel;

    /**
     * Created in start, released and cleared in stop.
     */
    private PushAgent pushAgent;

    private boolean isMainLooper() {
        return Looper.myLooper() == Looper.getMainLooper();
    }


    /**
     * 获取ABTest配置
     */
    public EncryptConfig getAbTestConfig() {
        return abTestConfig;
    }

    public PushAgent getPushAgent() {
        return pushAgent;
    }

    /**
     * 停止连接管理
     */
    public void stop() {
        // Only a STARTED manager stops. Any other state, including a concurrent stop, returns at
        // once.
        if (!status.compareAndSet(Status.STARTED, Status.STOPPING))
            return;

        LogFacade.logCore(AppUtils.decode("pcttuihned ulws ohns"));
        // Teardown order is connection, login controller, agent, executor, then a log flush. The
        // agent is read into a local before being nulled, so release runs on the instance seen
        // here.
        connection.stop();

        sessionTracker.release();

        PushAgent pushAgent = this.pushAgent;

        if (pushAgent != null) {
            pushAgent.release();
            this.pushAgent = null;
        }

        this.workScheduler.stop();

        LogFacade.flush();
        // Only after this does a later start pass its IDLE check.
        status.compareAndSet(Status.STOPPING, Status.IDLE);
    }

    public void onAppStart() {
        // Both runnables go to the same main handler, so logout runs before the delayed check 100
        // ms later. The manager restarts only if no account is set and the status is UNLOGIN.
        HandlerManager.getMainHandler(context).post(new Runnable() {
            @Override
            public void run() {
                LogFacade.logCore(AppUtils.decode("dKo. tSuD.go. lo"));
                //注销账号
                sessionTracker.logout();
            }
        });
        HandlerManager.getMainHandler(context).postDelayed(new Runnable() {
            @Override
            public void run() {
                //未登录时重启连接
                if (TextUtils.isEmpty(NimClient.getAccount()) && ClientStatus.getStatus() == StatusCode.UNLOGIN) {
                    LogFacade.logCore(AppUtils.decode("dKorrol,a gs.ut to.e .DtS"));
                    restart();
                } else {
                    LogFacade.logCore(AppUtils.decode("dKoclt!nr entSgartirth Dterdn d  sftao,act n!soc guu !e ocalee ")
                            + ClientStatus.getStatus() + AppUtils.decode(",o nccu=at") + NimClient.getAccount());
                }
            }
        }, 100L);
    }

    /**
     * 重启链接管理
     */
    public void restart() {
        // When not started, stop returns and start proceeds from IDLE. While another thread is
        // mid-transition, start also returns, and the manager keeps its current state.
        this.stop();    //关闭
        this.start(context);    //开启
    }

    public void resumeConnection() {
        // Resuming is ignored unless the manager is STARTED.
        if (status.get() == Status.STARTED) {
            connection.resume();
        }
    }

    public boolean isConnectionAllowed() {
        IpcChannel channel = ipcChannel;
        // Before any IPC channel is bound, connections are allowed.
        return channel == null ? true : channel.isConnectionAllowed();
    }

    public void pauseSession() {
        LogFacade.flush();
        sessionTracker.pause();
    }


    public void reconnect() {
        connection.reconnect();
    }

    public void keepIpcAlive() {
        if (!ClientStatus.isIpcReady()) {
            IpcClient.keepAlive();
        }
    }

    public boolean isConnected() {
        return connection != null && connection.isConnected();
    }

    public String getSessionId() {
        return sessionTracker == null ? null : sessionTracker.getSessionId();
    }

    public void resetSession() {
        sessionTracker.reset();
    }

    public LbsRequest getLbsAddress() {
        return connection == null ? null : connection.getLbs();
    }

    public String getServerAddress() {
        return connection == null ? AppUtils.decode("") : connection.getServerAddress();
    }

    public LbsRequest.ErrorCode2 getLbsServerNode() {
        return connection == null || connection.getLbs() == null ? null :connection.getLbs().getErrorCode();
    }

    public String getAbTestId() {
        return abTestConfig == null ? AppUtils.decode("") : abTestConfig.getId();
    }

    public void setAbTestConfig(EncryptConfig abTestConfig) {
        LogFacade.logDebug(AppUtils.decode("PlueChitsn"), AppUtils.decode("s1t5=5asbbest AeTte1T") + abTestConfig);
        // A null argument is replaced by a fresh EncryptConfig, so later getters and
        // updateAbTestTime have an object to work with.
        if (abTestConfig == null) {
            this.abTestConfig = new EncryptConfig();
        } else {
            this.abTestConfig = abTestConfig;
        }
    }

    public void updateAbTestTime(long time) {
        String tag = AppUtils.decode("PlueChitsn");
        ListAppender.append("ueTeTltertasTp5LAtdy1=tbR t", new StringBuilder(), time, tag);
        // Without a config the time is only logged.
        if (this.abTestConfig == null) {
            return;
        }
        this.abTestConfig.setTime(time);
    }

    public void setSessionType(int sessionType) {
        sessionTracker.setSessionType(sessionType);
    }

    public boolean isSessionReady() {
        return sessionTracker.isReady();
    }

    public void enableSession() {
        sessionTracker.enable(true);
    }

    /**
     * 开启连接管理器，并设置状态
     * @param context
     */
    public void start(Context context) {
        // Only an IDLE manager starts. This returns while a start or stop is in progress, or when
        // already started.
        if (!status.compareAndSet(Status.IDLE, Status.STARTING))
            return;

        LogFacade.logCore(AppUtils.decode("pctrseah pnutilsu t"));
        LoginInfo info = NimClient.getLoginInfo();
        // With no valid login info, the outcome depends on state. If the status says it won't
        // auto-login, it only logs. Otherwise, stored session stats are checked: an active session
        // is only logged, and an inactive one is restored from its account info. Start continues
        // in every case.
        if (info == null || !info.valid()) {
            StatusCode statusCode = ClientStatus.getStatus();
            if (statusCode != null && statusCode.wontAutoLogin()) {
                Logger.e(AppUtils.decode("ssa =tu t") + statusCode + AppUtils.decode(",d vl anc idrynoen'onr ioegotf"));    //不会自动登录
            } else {
                SessionStats o = SessionStatsSource.getSessionStats();
                if (o != null) {
                    Logger.e(AppUtils.decode("pctrahUil  hntdklonueuc  f t ci seno cglnnaeit s=pIi ") + o.getAccountInfo());
                    if (o.isActive()) {
                        Logger.e(AppUtils.decode("pctrahUiinln  u  e liltnknaghaccmge  uutIaiesnlgcs dptos "));
                    } else {
                        Logger.e(AppUtils.decode("pctraergnhntdvofltnenss  o rii  ayelp uuoic"));
                        NimClient.restoreSession(o.getAccountInfo());
                    }
                }
            }
        }

        // The config is loaded only when none was set before, so one given through setAbTestConfig
        // survives a restart.
        if (this.abTestConfig == null) {
            this.abTestConfig = AbTestConfig.loadConfig();
            LogFacade.logDebug(AppUtils.decode("PlueChitsn"), AppUtils.decode("pctrae1soorssean trsc it 5fss tgecelpb   tm=uto rn sp a hdu") + this.abTestConfig);
        }

        // The context is stored and the executor started before the login controller is
        // initialised with the connection. STARTED is set last, after the agent exists.
        this.context = context;
        workScheduler.start();
        sessionTracker.init(context, connection);
        pushAgent = new PushAgent();
        status.compareAndSet(Status.STARTING, Status.STARTED);
    }

    public void login(LoginInfo info) {
        loginAsync(info, false);
    }

    /**
     * 在主线程登录
     * @param info                  登陆信息
     * @param tokenCorrectNotNeeded
     */
    public void loginAsync(final LoginInfo info, final boolean tokenCorrectNotNeeded) {
        // The login always runs on the main thread, with both middle flags false, through the
        // handler for the stored context.
        HandlerManager.getMainHandler(context).post(new Runnable() {
            @Override
            public void run() {
                sessionTracker.doLogin(info, false, false, tokenCorrectNotNeeded);
            }
        });
    }

    public void sendMessage(BatchResponse packet) {
        // IpcClient is notified before the packet is handed to the login controller.
        IpcClient.onSendMessage();
        sessionTracker.send(packet);
    }

    public void onConnectionChanged(int event, int elapse, String clientIp, int port) {

        LogFacade.logCore(AppUtils.decode("Snk. c. uotiKDko. "));
        // The event first goes to the login controller, then the whole manager is restarted.
        // Afterwards, a NET_BROKEN status is posted on the main thread only when the
        // enableLoseConnection option is set.
        sessionTracker.onConnectionChanged(event, elapse, clientIp, port);
        LogFacade.logCore(AppUtils.decode("Snk,t.o rt osDca  Kei..ktru"));

        //重启连接管理
        restart();

        // Falls back to NimClient's context. With neither available, the status update is skipped,
        // though the restart has already happened.
        Context ctx = context != null ? context : NimClient.getContext();

        if (ctx == null) return;

        HandlerManager.getMainHandler(ctx).post(new Runnable() {
            @Override
            public void run() {
                LogFacade.logCore(AppUtils.decode("Scei)bsnoDep(lCt .oneiCOeo g.nKnoaans=Ltteche") + NimClient.getOptions().enableLoseConnection);
                if (NimClient.getOptions().enableLoseConnection) {
                    sessionTracker.updateStatus(StatusCode.NET_BROKEN, true);    //网络中断
                }
            }
        });
    }


    /********************************数据发送、接收分发*******************/

    public void sendRequest(PacketRequest request) {
        if (connection == null) {
            LogFacade.logCore(AppUtils.decode("Ll uheqie wneCseRninun sndteliklst "));
            return;
        }
        // The serial id is assigned before reporting and sending, so the report and the wire
        // packet carry the same id.
        request.getPacket().setSerialId(SerialIds.next(true));
        com.netease.nimlib.report.ReportHelper.reportRequest(request);
        connection.send(request);

    }

    public void sendPacket(TransferPacket transferPacket) {
        if (connection == null) {
            LogFacade.logCore(AppUtils.decode("Ll uhecnnnedtel kilnk PtnCssieiwa "));
            return;
        }
        // The packet is reported before it is sent.
        com.netease.nimlib.report.MessageReporter2.getInstance().onSend(transferPacket);
        connection.send(transferPacket);
    }

    public void dispatchResult(Response2.Result2 result2) {
        bizDispatcher.dispatch(result2);
    }


    /**
     * IPC准备就绪：在主线程绑定IPC通道
     * @param channel
     */
    public void onIpcReady(final IpcChannel channel) {
        // Bound on the main thread in this order: store the channel, bind it to the login
        // controller, then copy its connection-allowed flag to the connection.
        HandlerManager.getMainHandler(context).post(new Runnable() {
            @Override
            public void run() {
                ipcChannel = channel;

                sessionTracker.bindIpc(channel);
                connection.setConnectionAllowed(channel.isConnectionAllowed());

                LogFacade.flush();
            }
        });
    }

}
