package app.live.dispatch;

import android.app.Application;
import android.os.IBinder;
import android.os.IInterface;
import android.widget.ImageView;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.camera.dispatch.CaptureTask;
import capture.PreviewSurfaceRequest;
import capture.SaveCallback;
import app.events.CommonUtils;
import app.dispatch3.EventDispatcher;
import engine.ImageCallback;
import files.PathUtils;
import flows.UpdateProducer;
import futures.FutureHelper;
import app.backoff.ProcessState;
import app.feedback.Logger;
import media.MediaStoreSupport;
import observers.ObservableProcess;
import observers.ProcessObserver;
import preview.SurfaceReleaseListener;
import app.supervisor.SupervisorReceiver;
import sync.SyncScope;
import text.StringCodec;
import threads.Worker;

import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;
import com.normetra.lib.goldeneye.lifecycle.supervisor.Callback2;
import com.normetra.lib.goldeneye.lifecycle.supervisor.ConnectionState;
import com.normetra.lib.goldeneye.lifecycle.supervisor.EntryObserver;
import com.normetra.lib.goldeneye.lifecycle.supervisor.ProcessRegistry;
import com.normetra.lib.goldeneye.lifecycle.supervisor.ProcessSync;
import com.normetra.lib.goldeneye.lifecycle.supervisor.ProcessToken;
import com.normetra.lib.goldeneye.lifecycle.supervisor.SupervisorClient;
import com.normetra.lib.goldeneye.lifecycle.supervisor.SupervisorService;
import com.luck.picture.lib.camera.CustomCameraView;
import com.luck.picture.lib.camera.view.CaptureLayout;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.netease.nimlib.report.u;

import java.io.File;
import java.lang.ref.Reference;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs one of several jobs chosen by kind. first and second are cast per case, so they must match
 * the kind.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CameraHolder holder = (CameraHolder) first;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) second;
                // Completion of the completer is left to updateQueue.
                holder.updateQueue.enqueue(completer);
                break;
            }
            case 1: {
                CameraController controller = (CameraController) first;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) second;
                // The release future is created once and reused, so repeated release calls share
                // one future. If the state is already RELEASED, it completes immediately with
                // null.
                if (controller.releaseFuture == null) {
                    if (controller.state != CameraController.CameraState.RELEASED) {
                        controller.releaseFuture = CallbackToFutureAdapter.getFuture(new ReleaseResolver(controller, 0));
                    }
                    else{controller.releaseFuture=FutureHelper.immediateFuture(null);}
                }
                ListenableFuture<Void> future = controller.releaseFuture;
                // INITIALIZED and PENDING_OPEN have no device, which the check asserts, so the
                // release completes at once.
                switch (controller.state) {
                    case INITIALIZED:
                    case PENDING_OPEN:
                        CommonUtils.checkStateMsg(controller.device == null,
                                null);
                        controller.setState(CameraController.CameraState.RELEASING);
                        CommonUtils.checkStateMsg(controller.canRelease(),
                                null);
                        controller.completeRelease();
                        break;
                    case CLOSING:
                    case OPENING:
                    case REOPENING:
                    case RELEASING: {
                        // completeRelease runs here only when a scheduled reopen was actually
                        // cancelled. Otherwise the state simply becomes RELEASING.
                        boolean cancelled = controller.reopenScheduler.cancel();
                        controller.setState(CameraController.CameraState.RELEASING);
                        if (cancelled) {
                            CommonUtils.checkStateMsg(controller.canRelease(),
                                    null);
                            controller.completeRelease();
                        }
                        break;
                    }
                    case OPENED:
                        // The state becomes RELEASING before closeCamera, so code running during
                        // the close sees a release in progress.
                        controller.setState(CameraController.CameraState.RELEASING);
                        controller.closeCamera();
                        break;
                    default:
                        // Any other state, such as RELEASED, only logs. The completer still
                        // follows the shared future.
                        controller.debugLog("release() ignored due to being in " + "state: "
                                + controller.state, null);
                        break;
                }

                // The completer follows the shared release future whichever branch ran above.
                FutureHelper.propagate(true, future, completer,
                        AppUtils.getShared());
                break;
            }
            case 2: {
                CustomCameraView.de listener = (CustomCameraView.de) ((SaveCallback) ((CaptureTask) first).callback).val$y;
                // Every target is held by a Reference and may already be cleared, so each one is
                // checked before use.
                Reference configRef = listener.ab;
                // The worker is started only when the config is present, MediaStore support is
                // available and cameraPath is a media URI.
                if (configRef.get() != null && MediaStoreSupport.isAvailable()
                        && PathUtils.isMediaUri(((PictureSelectionConfig) configRef.get()).cameraPath)) {
                    Worker.execute(new com.luck.picture.lib.camera.fg(listener));
                }
                Reference callbackRef = listener.eI;
                Object callback = callbackRef.get();
                Reference imageRef = listener.aZ;
                // onLoad needs the callback, the file and the image view all still present.
                if (callback != null) {
                    Reference fileRef = listener.bD;
                    if (fileRef.get() != null && imageRef.get() != null) {
                        ((ImageCallback) callbackRef.get()).onLoad((File) fileRef.get(), (ImageView) imageRef.get());
                    }
                }
                // 0 is View.VISIBLE.
                if (imageRef.get() != null) {
                    ((ImageView) imageRef.get()).setVisibility(0);
                }
                Reference layoutRef = listener.ct;
                if (layoutRef.get() != null) {
                    ((CaptureLayout) layoutRef.get()).sc();
                }
                break;
            }
            case 3: {
                androidx.camera.view.iu implementation = (androidx.camera.view.iu) first;
                PreviewSurfaceRequest request = (PreviewSurfaceRequest) second;
                PreviewSurfaceRequest current = implementation.gK;
                // Cleared only when the released request is the current one by identity. Releasing
                // a stale request does not drop a newer one.
                if (current != null && current == request) {
                    implementation.gK = null;
                    implementation.eI = null;
                }
                androidx.camera.view.aZ_2.aB listener = implementation.fl;
                // The listener is notified at most once and then cleared.
                if (listener != null) {
                    ((SurfaceReleaseListener) listener).y();
                    implementation.fl = null;
                }
                break;
            }
            case 4: {
                androidx.fragment.app.EP_2 fragmentHost = (androidx.fragment.app.EP_2) first;
                androidx.fragment.app.EP_2.fg operation = (androidx.fragment.app.EP_2.fg) second;
                androidx.fragment.app.EP_2.y(fragmentHost, operation);
                break;
            }
            case 5: {
                NetworkTypeObserver observer = (NetworkTypeObserver) first;
                NetworkTypeObserver.Listener networkListener = (NetworkTypeObserver.Listener) second;
                NetworkTypeObserver.y(observer, networkListener);
                break;
            }
            case 6: {
                FirebaseMessaging messaging = (FirebaseMessaging) first;
                TaskCompletionSource source = (TaskCompletionSource) second;
                FirebaseMessaging.fl(messaging, source);
                break;
            }
            case 7: {
                UpdateProducer producer = (UpdateProducer) first;
                RemoteConfigKt$configUpdates$1$registration$1.y(producer,
                        (ConfigUpdate) second);
                break;
            }
            case 8: {
                Application application = (Application) first;
                IBinder binder = (IBinder) second;
                // A pending observer from an earlier attempt is unsubscribed before reconnecting.
                if (ConnectionState.pendingObserver != null) {
                    ProcessState.subscribers.remove(ConnectionState.pendingObserver);
                    ConnectionState.pendingObserver = null;
                    Logger logger = Logger.instance;
                    logger.i(SupervisorClient.tag(), "903d47");
                }
                SupervisorReceiver.INSTANCE.stop(application);
                SupervisorClient client = SupervisorClient.INSTANCE;
                int callCode = SupervisorService.Stub.callCode;
                SupervisorService service = null;
                // A null binder leaves service null, and registration below is skipped.
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface(
                            StringCodec.decode("cocloeicuiIrryba.nfer.vr.hgeyeSsolllsroji.ppx.esPtcuayebvloemod.il"));
                    // queryLocalInterface returns the object itself when it lives in this process.
                    // Otherwise calls go through a Proxy over the binder.
                    if (localInterface != null && localInterface instanceof SupervisorService) {
                        service = (SupervisorService) localInterface;
                    } else {
                        SupervisorService.Stub.Proxy proxy = new SupervisorService.Stub.Proxy();
                        service = proxy;
                        proxy.remote = binder;
                    }
                }
                SupervisorClient.service = service;
                Logger.instance.d(SupervisorClient.tag(),
                        "on Supervisor Connected " + SupervisorClient.service);
                Callback2 callback = new Callback2();
                ProcessState.subscribe(callback);
                SupervisorService connected = SupervisorClient.service;
                if (connected != null) {
                    SupervisorClient.tag();
                    Objects.toString(SupervisorClient.service);
                    // Registration throwables are swallowed, so observer re-registration below
                    // always runs.
                    try {
                        ConcurrentHashMap<String, ProcessRegistry> registry = ProcessRegistry.registry;
                        ProcessToken[] tokens = ProcessRegistry.Companion.collectTokens(application);
                        SyncScope scope = ProcessSync.scope;
                        connected.registerProcesses(tokens, new ProcessSync.Callback(application));
                    } catch (Throwable e) {
                        // Registration failures are ignored.
                    }
                }
                ConcurrentHashMap<String, ProcessRegistry> processes = ProcessRegistry.registry;
                Application supervisedApplication = SupervisorClient.application;
                for (Map.Entry<String, ProcessRegistry> entry : ProcessRegistry.registry.entrySet()) {
                    ProcessRegistry value = entry.getValue();
                    ProcessObserver observer = value.observer;
                    ObservableProcess lifecycle = value.lifecycle;
                    // The old observer is removed before a new one is added, so each entry keeps
                    // exactly one EntryObserver.
                    if (observer != null) {
                        lifecycle.removeObserver(observer);
                    }
                    lifecycle.addObserver(value.observer = new EntryObserver(entry, supervisedApplication));
                }
                Logger.instance.d(SupervisorClient.tag(), "44f42a42826");
                break;
            }
            case 9: {
                EventDispatcher dispatcher = (EventDispatcher) first;
                Runnable task = (Runnable) second;
                // Throwables from the task go to the dispatcher with the current thread and are
                // not rethrown.
                try {
                    task.run();
                } catch (Throwable throwable) {
                    dispatcher.onUncaught(Thread.currentThread(), throwable);
                }
                break;
            }
            default: {
                u.aZ((u) first, (String) second);
                break;
            }
        }
    }
}
