/*
 * Suspend lambda that folds one finished call into the GroupMemberInfo.Stats counters, kept
 * separately for PERSISTENT and INCONSTANT call types. It runs without suspending, and any other
 * call type leaves the counters unchanged.
 */
package app.chat4;

import app.model5.Address;
import app.model5.RpcFrame;
import app.model5.RpcResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class RecordSampleLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RpcFrame data;
    public final GroupMemberInfo.Stats counters;
    public final long startTime;
    public final RpcResponse response;

    public RecordSampleLambda(RpcFrame rpcFrame, GroupMemberInfo.Stats stats, long startTime, RpcResponse rpcResponse, Continuation<? super RecordSampleLambda> continuation) {
        super(2, (Continuation) continuation);
        this.data = rpcFrame;
        this.counters = stats;
        this.startTime = startTime;
        this.response = rpcResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy carries the same frame, counters, time value and response, so only the
        // continuation differs.
        return (Continuation<Unit>) (Continuation) new RecordSampleLambda(this.data, this.counters, this.startTime, this.response, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecordSampleLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Keeps the last five samples per call type, their average and the streak of 100002 responses.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        if (this.data.callType == Address.PERSISTENT) {
            // Dropping the oldest entry first keeps the list at most five long. With 10, 20, 30,
            // 40 and 50 held, adding 60 removes 10, and the new average is 200 / 5 = 40.
            if (this.counters.persistentTimes.size() >= 5) {
                this.counters.persistentTimes.remove(0);
            }
            this.counters.persistentTimes.add(new Long(this.startTime));
            // No average is written until five samples exist. After that the size stays at five,
            // so every later sample refreshes the average.
            if (this.counters.persistentTimes.size() == 5) {
                this.counters.persistentAverage.set(CollectionsKt.sumOfLong(this.counters.persistentTimes) / 5);
            }
            // Status 100002 extends the streak. Any other status resets it to zero, and the check
            // for a value above zero skips the write when the streak is already zero.
            if (this.response.statusCode == 100002) {
                this.counters.persistentStreak.getAndIncrement();
            } else if (this.counters.persistentStreak.get() > 0) {
                this.counters.persistentStreak.set(0);
            }
            // This balances the increment from IncrementCounterLambda; the INCONSTANT branch has
            // no in-flight counter to update.
            this.counters.persistentInFlight.getAndDecrement();
        } else if (this.data.callType == Address.INCONSTANT) {
            if (this.counters.inconstantTimes.size() >= 5) {
                this.counters.inconstantTimes.remove(0);
            }
            this.counters.inconstantTimes.add(new Long(this.startTime));
            if (this.counters.inconstantTimes.size() == 5) {
                this.counters.inconstantAverage.set(CollectionsKt.sumOfLong(this.counters.inconstantTimes) / 5);
            }
            if (this.response.statusCode == 100002) {
                this.counters.inconstantStreak.getAndIncrement();
            } else if (this.counters.inconstantStreak.get() > 0) {
                this.counters.inconstantStreak.set(0);
            }
        }
        return Unit.INSTANCE;
    }
}
