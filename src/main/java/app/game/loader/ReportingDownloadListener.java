/*
 * Wraps a ResultCallback so that each success or failure of a game load first sends one tracking
 * event, then reaches the wrapped callback if it is non-null. The connection type fixed at
 * construction picks the event category and how the resource record is found: WEB builds it
 * through ListenerRegistry from a prefixed game key, and any other type asks OfflineResourceUtils
 * for the network resource. Both methods read the game key from session.view, so the session and
 * its view must be set before either callback fires.
 */
package app.game.loader;

import app.chatroom2.GameWebHost;
import app.game.callback.ResultCallback;
import app.offline.ListenerRegistry;
import app.offline.ResourceManager;
import app.offline.support.OfflineResourceUtils;
import app.tracking.EventTracker;
import app.util3.AppUtils;

import com.normetra.lib.offline_resource.model.ResourceInfo;

import java.io.File;

import kotlin.Pair;

import org.cocos2dx.lib.Cocos2dxLib;

public final class ReportingDownloadListener implements ResultCallback {
    public final ResultCallback delegate;
    public final GameSession session;
    public final long startTime;
    public final ConnectionRegistry.ConnectionType type;

    /**
     * The GameWebHost.ResourceRequest is kept as the ResultCallback delegate; null is allowed.
     */
    public ReportingDownloadListener(ConnectionRegistry.ConnectionType type, GameSession gameSession, long startTime, GameWebHost.ResourceRequest delegate) {
        this.type = type;
        this.session = gameSession;
        this.startTime = startTime;
        this.delegate = delegate;
    }

    @Override // app.game.callback.ResultCallback
    public final void onFailure(int reason, String msg) {
        ConnectionRegistry.ConnectionType webType = ConnectionRegistry.ConnectionType.WEB;
        ConnectionRegistry.ConnectionType connectionType = this.type;
        GameSession gameSession = this.session;
        String category;
        ResourceInfo offlineResource;
        if (connectionType == webType) {
            category = AppUtils.unscramble("wbe");
            String gameKey = gameSession.view.getKey();
            String version = AppUtils.unscramble("");
            // Initialization must happen before the registry and store are touched below.
            OfflineResourceUtils.ensureInitialized();
            // getClass() here only forces a NullPointerException if listenerRegistry is null; its
            // result is discarded.
            ResourceManager.listenerRegistry.getClass();
            // The lookup key is a fixed prefix joined in front of the game key, unlike the other
            // branch, which passes the bare key.
            String resourceKey = AppUtils.unscramble("w_").concat(gameKey);
            ResourceManager.resourceStore.getClass();
            offlineResource = ListenerRegistry.buildResourceInfo(resourceKey, version);
        } else {
            category = AppUtils.unscramble("coosc");
            offlineResource = OfflineResourceUtils.getNetworkResource(gameSession.view.getKey(), AppUtils.unscramble(""));
        }
        // A missing record or path falls back to a default path, so the File check below still
        // runs instead of failing on null.
        String filePath = offlineResource == null ? null : offlineResource.getFilePath();
        if (filePath == null) {
            filePath = AppUtils.unscramble("");
        }
        File file = new File(filePath);
        // The flag is set only when the path exists and is a directory; a plain file at that path
        // counts as absent.
        String dirExists = AppUtils.unscramble(file.exists() && file.isDirectory() ? "1" : "0");
        String eventName = AppUtils.unscramble("fmiat_g_enli");
        String key = gameSession.view.getKey();
        Pair[] pairArr = new Pair[6];
        pairArr[0] = new Pair(AppUtils.unscramble("rteuls"), String.valueOf(reason));
        String url = offlineResource == null ? null : offlineResource.getUrl();
        if (url == null) {
            url = AppUtils.unscramble("");
        }
        pairArr[1] = new Pair(AppUtils.unscramble("seh_utaocpr"), url);
        pairArr[2] = new Pair(AppUtils.unscramble("cahec"), dirExists);
        // String.valueOf turns a null msg into the text "null" instead of failing.
        pairArr[3] = new Pair(AppUtils.unscramble("e_aosresegrmr"), String.valueOf(msg));
        long startTime = this.startTime;
        pairArr[4] = new Pair(AppUtils.unscramble("piyatelm"), String.valueOf(startTime));
        // Elapsed milliseconds, e.g. a start of 2000 and a clock of 2750 give "750".
        pairArr[5] = new Pair(AppUtils.unscramble("tm"), String.valueOf(System.currentTimeMillis() - startTime));
        EventTracker.sendEvent(eventName, category, key, pairArr);
        ResultCallback resultCallback = this.delegate;
        if (resultCallback == null) {
            return;
        }
        resultCallback.onFailure(reason, msg);
    }

    @Override // app.game.callback.ResultCallback
    public final void onSuccess() {
        ConnectionRegistry.ConnectionType webType = ConnectionRegistry.ConnectionType.WEB;
        ConnectionRegistry.ConnectionType connectionType = this.type;
        GameSession gameSession = this.session;
        String category;
        String statusMessage;
        ResourceInfo offlineResource;
        if (connectionType == webType) {
            category = AppUtils.unscramble("wbe");
            // The web branch reports a fixed status string, while the other branch asks the native
            // library for its status with code 0.
            statusMessage = AppUtils.unscramble("nSSINOeCDRA:SEDUNLCEtT:__ETDEE");
            String gameKey = gameSession.view.getKey();
            String version = AppUtils.unscramble("");
            OfflineResourceUtils.ensureInitialized();
            ResourceManager.listenerRegistry.getClass();
            String resourceKey = AppUtils.unscramble("w_").concat(gameKey);
            ResourceManager.resourceStore.getClass();
            offlineResource = ListenerRegistry.buildResourceInfo(resourceKey, version);
        } else {
            category = AppUtils.unscramble("coosc");
            statusMessage = Cocos2dxLib.getStatusMsg(0);
            offlineResource = OfflineResourceUtils.getNetworkResource(gameSession.view.getKey(), AppUtils.unscramble(""));
        }
        String filePath = offlineResource == null ? null : offlineResource.getFilePath();
        if (filePath == null) {
            filePath = AppUtils.unscramble("");
        }
        File file = new File(filePath);
        String dirExists = file.exists() && file.isDirectory() ? AppUtils.unscramble("1") : AppUtils.unscramble("0");
        String eventName = AppUtils.unscramble("fmiat_g_enli");
        String key = gameSession.view.getKey();
        Pair[] pairArr = new Pair[6];
        // Success reports a fixed result entry instead of a reason, with the same six-entry layout
        // as onFailure, so both events carry the same keys in the same order.
        pairArr[0] = new Pair(AppUtils.unscramble("rteuls"), AppUtils.unscramble("0"));
        String url = offlineResource == null ? null : offlineResource.getUrl();
        if (url == null) {
            url = AppUtils.unscramble("");
        }
        pairArr[1] = new Pair(AppUtils.unscramble("seh_utaocpr"), url);
        pairArr[2] = new Pair(AppUtils.unscramble("cahec"), dirExists);
        pairArr[3] = new Pair(AppUtils.unscramble("e_aosresegrmr"), statusMessage);
        long startTime = this.startTime;
        pairArr[4] = new Pair(AppUtils.unscramble("piyatelm"), String.valueOf(startTime));
        pairArr[5] = new Pair(AppUtils.unscramble("tm"), String.valueOf(System.currentTimeMillis() - startTime));
        EventTracker.sendEvent(eventName, category, key, pairArr);
        ResultCallback resultCallback = this.delegate;
        if (resultCallback == null) {
            return;
        }
        resultCallback.onSuccess();
    }
}
