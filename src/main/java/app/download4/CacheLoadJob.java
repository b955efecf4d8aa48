/*
 * Coroutine body that rebuilds the in-memory cache index and then opens DownloadCache.ready. It
 * first scans the configured directory, recording each file CacheSpan can parse and deleting each
 * file it cannot. It then walks the stored FileMetadata rows and records those that convert to a
 * span. DownloadCache.config must be set before it runs, or it throws IllegalStateException.
 */
package app.download4;

import app.download.DownloadHelper2;
import app.download.db.FileMetadata;
import app.ralratia.RalraTiaBridge;
import app.util3.AppUtils;

import java.io.File;
import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CacheLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public CacheLoadJob(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        CacheLoadJob job = new CacheLoadJob(2, completion);
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body at once on a fresh instance with Unit as the resumed value. The body never
        // suspends, so the result is Unit or a thrown exception.
        CacheLoadJob job = (CacheLoadJob) (Object) this.create(p1, (Continuation) p2);
        return job.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object mode = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        CacheConfig cfg = DownloadCache.config;
        if (cfg != null) {
            SpanRecorder recorder = SpanRecorder.INSTANCE;
            File[] files = DownloadCache.config.directory.listFiles();
            // listFiles returns null when the directory is missing or unreadable. In that case the
            // database pass is also skipped, but ready is still opened.
            if (files != null) {
                for (File file : files) {
                    CacheSpan.FACTORY.getClass();
                    CacheSpan span = CacheSpan.CacheSpanFactory.fromFile(file);
                    if (span != null) {
                        recorder.invoke(span);
                        continue;
                    }
                    DownloadHelper2.deleteFile(RalraTiaBridge.getContext(), file);
                }

                try {
                    Iterable clazz = DownloadCache.database.getTaskDao().getAll();
                    if (clazz != null) {
                        Iterator it = clazz.iterator();
                        while (it.hasNext()) {
                            FileMetadata item = (FileMetadata) it.next();
                            CacheSpan.FACTORY.getClass();
                            CacheSpan restored = CacheSpan.CacheSpanFactory.fromMetadata(item);
                            if (restored != null) {
                                recorder.invoke(restored);
                                continue;
                            }
                            // A row that fromMetadata cannot turn into a span is passed to insert
                            // instead of being recorded.
                            DownloadCache.database.getTaskDao().insert(item);
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the database pass is printed and swallowed, so a failing
                    // read still lets ready open below.
                    e.printStackTrace();
                }
            }

            DownloadCache.ready.open();

            return Unit.INSTANCE;
        }

        String err = AppUtils.unscramble("Pefaarslc M !sgnieiatoe!Cfnrh ace!g");
        throw new IllegalStateException(err.toString());
    }
}
