package app.live.dispatch;

import android.content.Context;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.common.util.concurrent.ListenableFuture;
import com.normetra.app.live.live.view.GiftWonFloatAnimView;
import com.netease.nimlib.report.n;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.HashMap;

/**
 * Runs one deferred action chosen by `type`. There is no case 2, so type 2, like any unknown type,
 * falls to the default and casts `target` to n.
 */
public final class ActionDispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object first;

    public ActionDispatchRunnable(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.first = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CameraController cameraController = (CameraController) this.target;
                app.camera.CameraUseCase useCase = (app.camera.CameraUseCase) this.first;
                app.camera.state.AttachStateTracker attachState = cameraController.attachState;
                cameraController.debugLog("Use case " + useCase + " ACTIVE", null);
                try {
                    // The key is name plus hashCode. The update below builds it the same way, so
                    // both must stay identical or the settings land under a different entry.
                    String str = useCase.getName() + useCase.hashCode();
                    app.camera.state.SessionSettings sessionSettings = useCase.sessionSettings;
                    HashMap attachInfoMap = attachState.attachInfoMap;
                    app.camera.state.AttachStateTracker.AttachInfo attachInfo = (app.camera.state.AttachStateTracker.AttachInfo) attachInfoMap.get(str);
                    // An entry is created on demand, so marking a use case active also registers
                    // it.
                    if (attachInfo == null) {
                        attachInfo = new app.camera.state.AttachStateTracker.AttachInfo(sessionSettings);
                        attachInfoMap.put(str, attachInfo);
                    }
                    attachInfo.active = true;
                    attachState.updateSessionSettings(useCase.getName() + useCase.hashCode(), useCase.sessionSettings);
                    cameraController.updateSession();
                    return;
                } catch (NullPointerException unused) {
                    cameraController.debugLog("Failed to set already detached use case active", null);
                    return;
                }
            case 1:
                LaunchedJob launchedJob = (LaunchedJob) this.target;
                CoroutineJob coroutineJob = (CoroutineJob) this.first;
                CameraDeviceTracker cameraDeviceTracker = launchedJob.tracker;
                // Both listener maps are changed under the tracker lock. The closed notice is sent
                // only after the lock is released.
                synchronized (cameraDeviceTracker.lock) {
                    cameraDeviceTracker.openListeners.remove(launchedJob);
                    cameraDeviceTracker.sessionCallbacks.remove(launchedJob);
                }
                launchedJob.listener.notifyClosed(coroutineJob);
                return;
            case 3:
                app.future.FutureChain futureChain = (app.future.FutureChain) this.target;
                ListenableFuture listenableFuture = (ListenableFuture) this.first;
                // Propagate cancellation of the chained future to the source future
                if (futureChain.delegate.value instanceof app.future.state.FutureState.Cancelled) {
                    listenableFuture.cancel(true);
                    return;
                }
                return;
            case 4:
                String str3 = (String) this.target;
                app.events.model.AppEvent appEvent = (app.events.model.AppEvent) this.first;
                app.events.EventRecorder eventRecorder = app.events.EventRecorder.INSTANCE;
                // Once EventRecorder is listed in crashedClasses, recording is skipped entirely. A
                // new throw is reported against that class instead of propagating.
                if (!shield.CrashGuard.crashingObjects.contains(app.events.EventRecorder.class)) {
                    try {
                        app.events.EventRecorder.INSTANCE.record(str3, appEvent);
                        return;
                    } catch (Throwable th) {
                        shield.CrashGuard.handleThrowable(app.events.EventRecorder.class, th);
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                app.install.InstallInfo.Entry entry = (app.install.InstallInfo.Entry) this.target;
                Context context = (Context) this.first;
                app.install.PackageEventLogger packageEventLogger = app.install.PackageEventLogger.INSTANCE;
                // Same guard as for recording: a crashed logger is skipped, and its failures are
                // reported rather than thrown.
                if (!shield.CrashGuard.crashingObjects.contains(app.install.PackageEventLogger.class)) {
                    try {
                        app.install.PackageEventLogger.INSTANCE.log(entry, context.getPackageName());
                        return;
                    } catch (Throwable th2) {
                        shield.CrashGuard.handleThrowable(app.install.PackageEventLogger.class, th2);
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                DrmSessionEventListener.EventDispatcher.aZ((DrmSessionEventListener.EventDispatcher) this.target, (DrmSessionEventListener) this.first);
                return;
            case 7:
                SVGAVideoEntity sVGAVideoEntity = (SVGAVideoEntity) this.target;
                GiftWonFloatAnimView.ParserCallback parserCallback = (GiftWonFloatAnimView.ParserCallback) this.first;
                com.opensource.svgaplayer.SVGADrawable drawable = new com.opensource.svgaplayer.SVGADrawable(sVGAVideoEntity);
                SVGAImageView sVGAImageView = parserCallback.svgaRef.get();
                // The view is held through a reference that can come back null. If it is gone, the
                // drawable is dropped and nothing starts.
                if (sVGAImageView != null) {
                    sVGAImageView.setImageDrawable(drawable);
                    sVGAImageView.gK();
                    return;
                }
                return;
            case 8:
                app.gamesession.ApiWebBridge apiWebBridge = (app.gamesession.ApiWebBridge) this.target;
                app.gamesession.LiveRoomEventArgs liveRoomEventArgs = (app.gamesession.LiveRoomEventArgs) this.first;
                // The script text wraps the session id and the event payload. appendDecoded adds
                // the two closing braces before loadUrl runs it.
                apiWebBridge.webView.loadUrl(app.logging.AppLogger.appendDecoded("}}", new StringBuilder().append(app.util3.StringDecoder.unscramble("jc:e0aa:rt0rpvt2mIi:sayaa1ppdp{p,{s:")).append(apiWebBridge.sessionId).append(app.util3.StringDecoder.unscramble(",Tcpniy:oe")).append(liveRoomEventArgs.payload())));
                app.util3.Logger2.INSTANCE.d(apiWebBridge.name, app.util3.StringDecoder.unscramble("shTimwscepteyG"));
                return;
            default:
                n.ab((n) this.target, (String) this.first);
                return;
        }
    }
}
