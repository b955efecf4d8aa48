/*
 * Suspending block that loads saved purchase check records into the repository's in-memory list
 * while holding the repository's mutex. State 0 locks the mutex, saving it and the repository in
 * fields in case the lock suspends; state 1 is the resume after the lock. Under the lock it reads
 * a Base64 string stored under a fixed name, decodes it with PurchaseRecordList.ADAPTER and
 * appends the entries to purchaseCheckRecords. Loading errors are captured as a failure result,
 * logged only in debug, and not rethrown; the load and logging paths each release the mutex before
 * returning or throwing.
 */
package app.purchase;

import android.util.Base64;

import app.continuation.Continuation2;
import app.coroutines.SuspendLambda;
import app.functions.Function2;
import app.identity.Logger;
import app.identity.RemedyFieldLocator;
import app.info.PayRouter;
import app.intrinsics.CoroutineSingletons;
import app.runtime.Result2;
import app.runtime.ResultKt;
import app.runtime.Unit;
import app.scope.CoroutineScope;
import app.sync.SuspendMutex;
import app.text.StringUtils;
import app.util3.AppUtils;

import com.normetra.lib.pay.maintainer.PurchaseRecordList;

import java.util.Collection;

/**
 * 持锁读取并解码已保存的购买校验记录
 */
public final class InitDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ContactResult store;
    public SuspendMutex mutex;
    public int stateLabel;
    public final ContactResult repository;

    public InitDataCoroutine(ContactResult repository,
                             Continuation2<? super InitDataCoroutine> completion) {
        super(2, (Continuation2) completion);
        this.repository = repository;
    }

    @Override
    public final Continuation2<Unit> create(Object obj,
                                            Continuation2<?> completion) {
        return (Continuation2<Unit>) (Continuation2) new InitDataCoroutine(repository, (Continuation2) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitDataCoroutine) (Object) create((CoroutineScope) obj, (Continuation2) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingleton = CoroutineSingletons.COROUTINE_SUSPENDED;
            int stateLabel = this.stateLabel;
            ContactResult store;
            SuspendMutex mutex;
            if (stateLabel != 0) {
                if (stateLabel != 1) {
                    // Any label other than 0 or 1 means the block was resumed in an invalid state.
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                store = this.store;
                mutex = this.mutex;
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                store = repository;
                mutex = store.mutex;
                this.mutex = mutex;
                this.store = store;
                this.stateLabel = 1;
                // mutex and store are saved in fields first because a suspended lock returns here
                // and the resumed call reads them back.
                if (mutex.lock(null, this) == coroutineSingleton) {
                    return coroutineSingleton;
                }
            }
            Object result;
            Throwable error;
            try {
                String string = store.getString(AppUtils.unscramble("paecichoteeucLCsRshkdrr"), AppUtils.unscramble(""));
                // Only a non-null, non-blank stored string is decoded; anything else leaves the
                // list untouched.
                if (string != null && !StringUtils.isBlank(string)) {
                    // Decoded records are appended to what the list already holds rather than
                    // replacing it, so each successful run adds its entries again.
                    store.purchaseCheckRecords.addAll((Collection) PurchaseRecordList.ADAPTER
                            .decode(Base64.decode(string, RemedyFieldLocator.mode)).getList());
                    Logger.debug(store.getLogTag(), "init purchaseCheckRecord: size=" + store.purchaseCheckRecords.size());
                }
                result = Unit.INSTANCE;
            } catch (Throwable throwable) {
                try {
                    result = new Result2.Failure(throwable);
                } catch (Throwable e2) {
                    error = e2;
                    // If even wrapping fails, the lock is released before rethrowing so other
                    // users of the mutex are not blocked.
                    mutex.unlock(null);
                    throw error;
                }
            }
            try {
                Throwable e = Result2.exceptionOrNull(result);
                if (e != null) {
                    boolean debug = Logger.DEBUG;
                    // The error is printed and logged only when PayRouter.Config.debugEnabled is
                    // set; otherwise it is dropped without output.
                    if (PayRouter.Config.debugEnabled) {
                        e.printStackTrace();
                        Logger.error(store.getLogTag(), "initData error: " + e.getMessage());
                    }
                }
            } catch (Throwable e1) {
                error = e1;
                // Releases the lock before rethrowing a failure raised while inspecting or logging
                // the result.
                mutex.unlock(null);
                throw error;
            }
            mutex.unlock(null);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable without wrapping it or declaring it as
            // checked.
            throw sneakyThrow(thrown);
        }
    }

    // 不声明地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With T erased the cast is not checked at runtime, so the throwable passes through
        // unchanged; the RuntimeException return type only lets a caller write throw before the
        // call.
        throw (T) thrown;
    }
}
