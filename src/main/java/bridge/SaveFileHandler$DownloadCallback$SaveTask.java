/*
 * Finishes a file save as a coroutine body. It asks ImageStore for a destination Uri for the
 * cached file, launches CopyToUriTask on the IO dispatcher to write into it, and suspends until
 * that task reports a Boolean. After the copy reports, the cached file is deleted. The bridge call
 * held in continuation is then resumed with either a code-1 map carrying the file name or a 20002
 * map. label records whether the copy is still pending, and resumeTarget keeps the bridge
 * continuation across the suspension.
 */
package bridge;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import app.jsbridge.handlers.ImageStore;

import java.io.File;
import java.util.Map;

import strings.Decoder;

/**
 * Saves the downloaded file through the content resolver, deletes the cached copy and answers the bridge call.
 */
public final class SaveFileHandler$DownloadCallback$SaveTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds 0 before the copy is launched and 1 once this body is waiting for its Boolean.
     */
    public int label;
    /**
     * Saved before suspending and read back on resumption as the continuation to answer.
     */
    public kotlinx.coroutines.CancellableContinuation resumeTarget;
    public final kotlinx.coroutines.CancellableContinuation<Map<?, ?>> continuation;
    public final SaveFileHandler handler;
    public final File file;

    public SaveFileHandler$DownloadCallback$SaveTask(kotlinx.coroutines.CancellableContinuation<? super Map<?, ?>> continuation, SaveFileHandler handler,
            File file, kotlin.coroutines.Continuation<? super SaveFileHandler$DownloadCallback$SaveTask> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.continuation = (kotlinx.coroutines.CancellableContinuation<Map<?, ?>>) (kotlinx.coroutines.CancellableContinuation) continuation;
        this.handler = handler;
        this.file = file;
    }

    /**
     * Builds a fresh task with the same continuation, handler and file for each start, so label
     * begins at 0.
     */
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object o, kotlin.coroutines.Continuation<?> completion) {
        SaveFileHandler saveHandler = handler;
        File target = file;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SaveFileHandler$DownloadCallback$SaveTask(continuation, saveHandler,
                target, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Creates a new instance and runs it until it first suspends or completes.
        return ((SaveFileHandler$DownloadCallback$SaveTask) (Object) create(o, (kotlin.coroutines.Continuation) o1))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        File file = this.file;
        kotlin.coroutines.Continuation target;
        if (label != 0) {
            // Only labels 0 and 1 are ever set; any other value fails fast.
            if (label != 1) {
                String s = Decoder.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e");
                throw new IllegalStateException(s);
            }
            target = this.resumeTarget;
            // On resumption, o holds the copy task's outcome; a failure is rethrown here.
            kotlin.ResultKt.throwOnFailure(o);
        } else {
            kotlin.ResultKt.throwOnFailure(o);
            kotlinx.coroutines.CancellableContinuation pending = this.resumeTarget = continuation;
            // Set before launching the copy, so that a later resumption continues at the label-1
            // branch.
            this.label = 1;
            SaveFileHandler saveHandler = handler;
            Context context = saveHandler.context;
            ContentResolver contentResolver = context.getContentResolver();
            // ImageStore supplies the destination Uri from the context, the file's name and the
            // file; the actual write happens in CopyToUriTask.
            Uri uri = ImageStore.saveImageFile(context, file.getName(), file);
            kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(this), 1);
            cancellable.initCancellability();
            // The copy runs in its own scope on the IO dispatcher and completes cancellable with
            // its Boolean, which resumes this body.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new CopyToUriTask(uri, contentResolver, saveHandler, file, cancellable, null));
            // If the copy already finished, its value is used directly. Otherwise the marker is
            // returned, and invokeSuspend runs again later with label 1.
            Object result = cancellable.getResult();
            if (result == suspended) {
                return suspended;
            }
            target = pending;
            o = result;
        }
        Map map;
        // o is unboxed as a Boolean; true gives the code-1 reply and false gives the 20002 reply.
        if ((Boolean) o) {
            // The cached file is removed in both branches. Its name is still read after deletion,
            // which only needs the File's path.
            file.delete();
            kotlin.Pair[] pairs = new kotlin.Pair[4];
            String codeKey = Decoder.decode("code");
            Integer integer = new Integer(1);
            pairs[0] = new kotlin.Pair<>(codeKey, integer);
            String timeKey = Decoder.decode("ttmpmisae");
            long currentTimeMillis = System.currentTimeMillis();
            Long l = new Long(currentTimeMillis);
            pairs[1] = new kotlin.Pair<>(timeKey, l);
            String messageKey = Decoder.decode("mgs");
            String messageValue = Decoder.decode("Ss  ayesoecaguolstc t.r elv");
            pairs[2] = new kotlin.Pair<>(messageKey, messageValue);
            String dataKey = Decoder.decode("data");
            String nameKey = Decoder.decode("ileegmamiNF");
            String name = file.getName();
            // data carries a one-entry map with the saved file's name.
            Map data = kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>(nameKey, name));
            pairs[3] = new kotlin.Pair<>(dataKey, data);
            map = kotlin.collections.MapsKt.mapOf(pairs);
        } else {
            file.delete();
            kotlin.Pair[] pairs = new kotlin.Pair[4];
            String codeKey = Decoder.decode("code");
            Integer integer = new Integer(20002);
            pairs[0] = new kotlin.Pair<>(codeKey, integer);
            String timeKey = Decoder.decode("ttmpmisae");
            long currentTimeMillis = System.currentTimeMillis();
            Long l = new Long(currentTimeMillis);
            pairs[1] = new kotlin.Pair<>(timeKey, l);
            String messageKey = Decoder.decode("mgs");
            String messageValue = Decoder.decode("Fdstl. vgyt eeoaarellai  o");
            pairs[2] = new kotlin.Pair<>(messageKey, messageValue);
            String dataKey = Decoder.decode("data");
            java.util.Map empty = kotlin.collections.MapsKt.emptyMap();
            pairs[3] = new kotlin.Pair<>(dataKey, empty);
            map = kotlin.collections.MapsKt.mapOf(pairs);
        }
        // Answers the bridge call; the task itself completes with Unit.
        target.resumeWith(map);
        return kotlin.Unit.INSTANCE;
    }
}
