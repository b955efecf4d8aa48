/*
 * Hosts an H5 game in an H5GameView and links it to native services. The constructor wires things
 * in a fixed order: background colour, listeners, the view's urls, ten bridge command handlers, a
 * service binding, an offline project load, then the page load and a network callback. setCallback
 * starts the teardown by handing this host to CloseGameCoroutine, which later unregisters
 * networkCallback, detaches the view and clears context. The other members forward listeners and
 * events to the same view.
 */
package app.bridge5;

import app.bridge2.JsBridgeHandler;
import app.bridge6.ClipboardHandler;
import app.bridge6.CopyToClipboardCommand;
import app.bridge6.DeviceInfoHandler;
import app.bridge6.FileDownloadHandler;
import app.bridge6.GameConfigHandler;
import app.bridge6.NetworkTypeHandler;
import app.bridge6.ServerTimeHandler;
import app.bridge6.UserInfoHandler;
import app.cache.loader.MainServiceConnection;
import app.chatroom2.NativeCallHandler;
import app.device.AppUtils;
import app.jsbridge.MapLoader;
import app.game.callback.EventListener2;
import app.game.callback.SoundListener;
import app.game.loader.GameSession;
import app.game.loader.GameTag;
import app.game.loader.GameView;
import app.game.loader.ReportingDownloadListener;
import app.ipc.ProgressEventSender;
import app.ipc.UserInfoReporter;
import app.offline.ProjectLoadCoroutine;
import app.offline.ResourceManager;
import app.offline.support.OfflineResourceUtils;
import app.tracking.EventTracker;
import app.util3.StringDecoder;

import com.normetra.lib.game.engine.web.H5GameView;
import com.normetra.lib.game.model.GameViewConfig;
import com.normetra.lib.game.model.NetworkCallback;
import com.normetra.lib.game.model.bridge.CallBackEntity;
import com.normetra.lib.game.model.bridge.JsParam;
import com.normetra.lib.js_bridge.web.BridgeWebView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import bridge.ProgressTaskHandler;
import bridge.SaveFileHandler;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

/**
 * 承载 H5 游戏的容器：创建 H5GameView，注册桥接命令并管理网络回调
 */
public final class GameHost implements GameView {
    /**
     * gameSession.view must be non-null, since its key feeds audioUrl here and the close url in
     * setCallback.
     */
    public GameHost(Context context, GameSession gameSession, long sessionId, ReportingDownloadListener reportingDownloadListener) {
        this.gameSession = gameSession;
        this.sessionId = sessionId;
        this.context = context;
        H5GameView h5GameView = new H5GameView(context, null, 0, 0);
        h5GameView.loaded = false;
        this.h5GameView = h5GameView;
        this.dataProvider = new DefaultTag();

        GameViewConfig viewConfig = gameSession.viewConfig;
        // Without a view config the background becomes colour 0, which on Android is fully
        // transparent.
        if (viewConfig != null) {
            this.h5GameView.setBackgroundColor(viewConfig.getBackgroundColor());
            if (Unit.INSTANCE == null) {
                this.h5GameView.setBackgroundColor(0);
            }
        } else {
            this.h5GameView.setBackgroundColor(0);
        }
        ViewPostCallback urlDecoder = new ViewPostCallback(this);
        this.h5GameView.setBackgroundAlphaEventListener(urlDecoder);
        ResponseHandler responseHandler = new ResponseHandler(this, reportingDownloadListener);
        // Both urls are set before the handlers below, which receive audioUrl by value when they
        // are built.
        this.h5GameView.loadingUrl = gameSession.gameId;
        this.h5GameView.audioUrl = gameSession.view.getKey();
        this.h5GameView.attached = true;
        this.h5GameView.errorListener = responseHandler;

        DeviceInfoHandler sessionInfoCommand = new DeviceInfoHandler(gameSession);
        // Each handler is registered with the view's dispatcher so the page's JS calls can reach
        // it; the file download handler sends its progress through this same view.
        MapLoader bridgeDispatcher = this.h5GameView.bridgeDispatcher;
        bridgeDispatcher.register(sessionInfoCommand);
        bridgeDispatcher.register(new UserInfoHandler(gameSession));
        bridgeDispatcher.register(new GameConfigHandler(gameSession));
        bridgeDispatcher.register(new ProgressTaskHandler(false, this.h5GameView.audioUrl));
        bridgeDispatcher.register(new FileDownloadHandler(this.h5GameView.audioUrl, new ProgressEventSender(this.h5GameView), false));
        bridgeDispatcher.register(new CopyToClipboardCommand(this.h5GameView.getContext()));
        bridgeDispatcher.register(new ClipboardHandler(this.h5GameView.getContext()));
        bridgeDispatcher.register(new SaveFileHandler(this.h5GameView.getContext()));
        bridgeDispatcher.register(new ServerTimeHandler());
        bridgeDispatcher.register(new NetworkTypeHandler(this.h5GameView.getContext()));

        MainServiceConnection value = MainServiceConnection.Companion.getInstance();
        Context context2 = this.h5GameView.getContext();
        value.bind(context2, new UserInfoReporter(this.h5GameView, gameSession));

        String url6 = this.h5GameView.audioUrl;
        if (url6 == null) url6 = null;
        OfflineResourceUtils.ensureInitialized();
        // The offline project for audioUrl loads on ResourceManager's IO scope after
        // ensureInitialized, and the page load below does not wait for it.
        BuildersKt.launch(ResourceManager.ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProjectLoadCoroutine(url6, null));

        boolean z = this.h5GameView.loaded;
        BridgeWebView webView = this.h5GameView.getWebView();
        // Universal file-URL access is changed only when loaded is true at this point, and is then
        // set to true.
        if (z) {
            webView.getWebView().getSettings().setAllowUniversalAccessFromFileURLs(this.h5GameView.loaded);
        }
        String loadingUrl = this.h5GameView.loadingUrl;
        if (loadingUrl == null) loadingUrl = null;
        webView.loadPage(loadingUrl);

        // Registered with the constructor's context and kept in networkCallback so
        // CloseGameCoroutine can unregister it on close.
        NetworkCallback networkCallback = new NetworkCallback(context, new JsStateSender(this));
        AppUtils.registerNetworkCallback2(context, networkCallback);
        this.networkCallback = networkCallback;
        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }

    public static final class DefaultTag implements GameTag {}

    public final GameSession gameSession;
    public final H5GameView h5GameView;
    public final long sessionId;
    /**
     * Not final because CloseGameCoroutine sets it to null during teardown, so code running after
     * setCallback may find it null.
     */
    public Context context;
    public final DefaultTag dataProvider;
    public final NetworkCallback networkCallback;
    /**
     * Sent as the status flag of the close tracking event in setCallback.
     */
    public boolean reportFlag = false;

    @Override
    public final void setLifecycleListener(SoundListener soundListener) {
        H5GameView h5GameView = this.h5GameView;
        h5GameView.setGameStatusChangeListener(soundListener);
        h5GameView.setGameAudioPlayEventListener(soundListener);
    }

    @Override
    public final View getView() {
        return this.h5GameView;
    }

    @Override
    public final void sendEvent(String eventName, HashMap params) {
        // A new CallBackForwarder is made for each event and passed as the reply handler for that
        // call.
        h5GameView.callNative(new JsParam(eventName, params), new CallBackForwarder());
    }

    @Override
    public final void setStateListener(EventListener2 listener) {
        h5GameView.setPlayerStatusChangeListener(listener);
    }

    @Override
    public final void setCallback(Function1<? super CallBackEntity, Unit> callback) {
        String url = this.gameSession.view.getKey();
        EventTracker.sendEvent(
            StringDecoder.unscramble("fmsl_oeyeagdr_t"),
            StringDecoder.unscramble("wbe"),
            url,
            new Pair[]{
                new Pair(StringDecoder.unscramble("rteuls"), StringDecoder.unscramble(reportFlag ? "1" : "0")),
                new Pair(StringDecoder.unscramble("piyatelm"), String.valueOf(sessionId))
            }
        );
        BuildersKt.launch(
            GlobalScope.INSTANCE,
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            new CloseGameCoroutine(this, url, callback, null)
        );
    }

    @Override
    public final void setErrorListener(JsBridgeHandler jSBridgeBizProvider) {
        h5GameView.setJSBridgeBizProvider(jSBridgeBizProvider);
    }

    @Override
    public final void setProgressListener(NativeCallHandler callNativeListener) {
        h5GameView.setCallNativeListener(callNativeListener);
    }

    /**
     * Returns the same DefaultTag made in the constructor on every call.
     */
    @Override
    public final GameTag getConfig() {
        return dataProvider;
    }
}
