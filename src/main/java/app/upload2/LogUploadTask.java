/*
 * Coroutine body built with a list of names. It suspends once, on the delay, and resumes through
 * label 1. It then overwrites FolderCatalog's shared folder list before passing the built tasks to
 * ResourceLogger.
 */
package app.upload2;

import java.util.ArrayList;
import java.util.List;

import app.catalog.FolderCatalog;
import app.download2.DownloadTask;
import app.util3.AppUtils;
import app.util3.Logger2;
import app.util3.ResourceLogger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * After a fixed 3000 ms wait, records the file names and queues one DownloadTask per name for
 * upload.
 */
public final class LogUploadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Names captured at construction; create copies this same list into each new instance.
     */
    public final List<String> files;
    public int label;

    public LogUploadTask(List<String> list, Continuation<? super LogUploadTask> continuation2) {
        super(2, (Continuation) continuation2);
        this.files = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new LogUploadTask(this.files, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        return ((LogUploadTask) (Object) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // A cancellation during this wait ends the coroutine before any shared state is
            // touched.
            if (DelayKt.delay(3000L, this) == coroutine_suspended) {
                return coroutine_suspended;
            }
        } else if (i == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // The list is replaced, not merged: afterwards it holds exactly this run's names in order,
        // and it is emptied when the list is empty.
        FolderCatalog.folders.clear();
        FolderCatalog.folders.addAll(this.files);
        ArrayList arrayList = new ArrayList<>();
        for (String fileName : this.files) {
            Logger2.instance.debug(AppUtils.unscramble("FitkoaUVsleeid"), AppUtils.unscramble("b erniu=gl") + fileName);
            // Every task gets the same fixed second argument; only the name varies.
            arrayList.add(new DownloadTask(fileName, AppUtils.unscramble("fvad_eioke")));
        }
        // Example: for names a and b, folders becomes [a, b] and two tasks are enqueued. For an
        // empty list, folders is cleared but enqueueLogs and resetState are both skipped.
        if (!arrayList.isEmpty()) {
            Logger2 logger2 = Logger2.instance;
            Logger2.info(AppUtils.unscramble("FitkoaUVsleeid"), AppUtils.unscramble("cFib lce daaooadnheoediVkgnew"));
            // The tasks are enqueued before resetState runs, so they are already queued when the
            // state is reset.
            ResourceLogger.enqueueLogs(arrayList);
            ResourceLogger.resetState();
        }
        return Unit.INSTANCE;
    }
}
