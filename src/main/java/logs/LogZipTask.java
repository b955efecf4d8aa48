package logs;

import app.debug.LogZipper;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body of the Me page's log entry (ConfigHolder launches it in the app scope): it
 * runs LogZipper.exportLogs once, which fetches the zipped logs and copies them under the external
 * files directory. Label 0 starts the export, label 1 resumes after it.
 */
public final class LogZipTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final LogZipper zipper;

    public LogZipTask(LogZipper zipper, Continuation<? super LogZipTask> continuation) {
        super(2, (Continuation) continuation);
        this.zipper = zipper;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LogZipTask(zipper, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LogZipTask) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The label moves first, so a suspended export resumes in case 1.
                this.label = 1;
                if (LogZipper.exportLogs(zipper, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return Unit.INSTANCE;
    }
}
