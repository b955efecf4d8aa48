package app.upload2;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.media.listener.MediaListener;
import app.media.player.MediaExportJob;
import app.media.player.MediaPlayer2;
import state.StateSnapshot;
import app.util3.Logger2;
import app.util3.StringDecoder2;
import hot.DownloadManager2;

/**
 * Controller that bridges [MediaListener] callbacks with coroutines
 * and a [MutableSharedFlow] event bus.
 */
public final class MediaPickerController extends hot.LogListener implements MediaListener {
    /**
     * Set by the error path and cleared by onItem. While it is true, onProgress schedules nothing
     * and a waiting DelayedShowEmitter does not emit.
     */
    public volatile boolean paused;
    public LocalMedia selectedMedia;
    /**
     * Job from the latest onProgress call above 0.9. It is cancelled before being replaced, and it
     * is cancelled on selection.
     */
    public kotlinx.coroutines.Job pendingJob;
    public final MutableSharedFlow<UploadResult> events;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final DownloadManager2 pictureSelector;
    /**
     * Set true at construction and cleared by the task onItem starts.
     */
    public volatile boolean active;

    public MediaPickerController(Context context, MutableSharedFlow mutableSharedFlow, androidx.lifecycle.LifecycleCoroutineScope lifecycleScope) {
        this.events = mutableSharedFlow;
        this.scope = lifecycleScope;
        this.pictureSelector = new DownloadManager2(context);
        this.active = true;
        // The controller registers itself with the export job and with downloadManager, each only
        // when present.
        MediaExportJob exportJob = this.pictureSelector.session;
        if (exportJob != null) {
            MediaExportJob.requireNonNull(this);
            exportJob.pending.offer(this);
        }
        MediaPlayer2 downloadManager = this.pictureSelector.session;
        if (downloadManager != null) {
            MediaExportJob.requireNonNull(this);
            Object listenerLock;
            listenerLock = downloadManager.progressLock;
            // listeners is changed only under downloadManager.listenerLock, so the add cannot race
            // other changes made under that lock.
            synchronized (listenerLock) {
                downloadManager.listeners.add(this);
            }
        }
        DownloadManager2.reportAndReset();
    }

    @Override
    public final void dispatch(StateSnapshot state, String tag, Object obj) {
        // The flag change, release and emit happen inside ErrorEmitTask, which is handed to scope
        // with mainDispatcher.
        super.dispatch(state, tag, obj);
        Logger2.INSTANCE.d(StringDecoder2.unscramble("VCeldpeesrriHmoseop"), StringDecoder2.unscramble("V roooeEdprc enmirosrs"));
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        // Marks the controller as paused, releases it and emits an error result.
        final class ErrorEmitTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            public int label;

            public ErrorEmitTask(kotlin.coroutines.Continuation<? super ErrorEmitTask> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ErrorEmitTask((kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invoke(Object coroutineScope, Object continuation) {
                return ((ErrorEmitTask) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                int label = this.label;
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    kotlin.ResultKt.throwOnFailure($result);
                } else {
                    kotlin.ResultKt.throwOnFailure($result);
                    // paused is set before release and emit, so a DelayedShowEmitter that finishes
                    // its wait afterwards does not emit a second error.
                    MediaPickerController.this.paused = true;
                    MediaPickerController.this.release();
                    MutableSharedFlow<UploadResult> events = MediaPickerController.this.events;
                    UploadResult.UploadError uploadError = UploadResult.UploadError.INSTANCE;
                    this.label = 1;
                    if (events.emit(uploadError, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        ErrorEmitTask errorTask = new ErrorEmitTask(null);
        kotlinx.coroutines.BuildersKt.launch(this.scope, mainDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, errorTask);
    }

    @Override
    public final void onStop() {
        Logger2.INSTANCE.d(StringDecoder2.unscramble("VCeldpeesrriHmoseop"), StringDecoder2.unscramble("V ronedm sncscieaenEsdrpoTdoo"));
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        SessionStopper stopHandlerTask = new SessionStopper(this, null);
        kotlinx.coroutines.BuildersKt.launch(this.scope, mainDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, stopHandlerTask);
    }

    @Override
    public final void onItem(Object item) {
        Logger2 logger = Logger2.INSTANCE;
        String message = StringDecoder2.unscramble("opPernear");
        Logger2.log(getTag(), message);
        // DownloadManager2.pendingCount is static and shared. onItem sets it to 1 and onUpdate sets it to
        // 6.
        DownloadManager2.pendingCount = 1;
        Logger2 logger1 = Logger2.INSTANCE;
        Logger2.log(StringDecoder2.unscramble("VCeldpeesrriHmoseop"), StringDecoder2.unscramble("V ropdm aosecniserepPeor"));
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher immediateDispatcher = kotlinx.coroutines.Dispatchers.getMain().getImmediate();
        // Clears the paused and active flags and stops the export job.
        final class ResetTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
            public ResetTask(kotlin.coroutines.Continuation<? super ResetTask> continuation) {
                super(2, (kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
                return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ResetTask((kotlin.coroutines.Continuation) continuation);
            }

            @Override
            public final Object invoke(Object coroutineScope, Object continuation) {
                return ((ResetTask) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object $result) {
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure($result);
                // Both flags are cleared and the export job is stopped. This task gets
                // immediateDispatcher, while the other tasks here get mainDispatcher.
                MediaPickerController.this.paused = false;
                MediaPickerController.this.active = false;
                MediaExportJob exportJob = MediaPickerController.this.pictureSelector.session;
                if (exportJob != null) {
                    exportJob.stop();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        ResetTask resetTask = new ResetTask(null);
        kotlinx.coroutines.BuildersKt.launch(this.scope, immediateDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, resetTask);
    }

    @Override
    public final void onProgress(float progress) {
        Logger2.INSTANCE.d(StringDecoder2.unscramble("VCeldpeesrriHmoseop"), StringDecoder2.unscramble("V roneriosaPsossodecemrs rpgTcend o") + progress);
        // Only progress strictly above 0.9 schedules the delayed error, so 0.95 does and 0.9 does
        // not. Each such call replaces the previous job and restarts the five-second wait.
        if (progress > 0.9F && !paused) {
            kotlinx.coroutines.Job pendingJob = this.pendingJob;
            if (pendingJob != null) {
                pendingJob.cancel(null);
            }
            this.pendingJob = kotlinx.coroutines.BuildersKt.launch(this.scope, kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedShowEmitter(this, null));
        }
    }

    @Override
    public final void onUpdate(Object update) {
        DownloadManager2.pendingCount = 6;
        Logger2 logger = Logger2.INSTANCE;
        String message = StringDecoder2.unscramble("opntoS");
        Logger2.log(getTag(), message);
        Logger2.INSTANCE.d(StringDecoder2.unscramble("VCeldpeesrriHmoseop"), StringDecoder2.unscramble("V ropcstosipoeeSndm o"));
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        SessionCloser updateHandlerTask = new SessionCloser(this, null);
        kotlinx.coroutines.BuildersKt.launch(this.scope, mainDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, updateHandlerTask);
    }

    @Override
    public final void onError(String errorText) {
        Logger2.INSTANCE.d(StringDecoder2.unscramble("VCeldpeesrriHmoseop"), StringDecoder2.unscramble("V roneliosaCtossmdecemre oppTcenddo"));
        kotlinx.coroutines.CoroutineDispatcher defaultScheduler = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = kotlinx.coroutines.Dispatchers.getMain();
        // The error text becomes the path of UploadSuccess. MediaSelectionEmitter releases the
        // controller and cancels the delayed error before emitting.
        MediaSelectionEmitter selectionEmitter = new MediaSelectionEmitter(this, errorText, null);
        kotlinx.coroutines.BuildersKt.launch(this.scope, mainDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, selectionEmitter);
    }

    /**
     * Called from the error path and from MediaSelectionEmitter. When downloadManager is null,
     * only reportAndReset runs.
     */
    public final void release() {
        DownloadManager2 pictureSelector = this.pictureSelector;
        MediaPlayer2 downloadManager = pictureSelector.session;
        if (downloadManager != null) {
            downloadManager.removeListener(this);
        }
        MediaPlayer2 downloadManager1 = pictureSelector.session;
        if (downloadManager1 != null) {
            downloadManager1.removeListener(this);
        }
        DownloadManager2.reportAndReset();
    }
}
