/*
 * Runs as a coroutine body that waits for the first envelope from a request flow, reads the
 * RewardStatus held in its IntimacyStatusInfo payload, and packs five of its fields into a
 * ConnectionConfig inside a SessionWrapper, returned as a Success with the envelope's receivedAt
 * and headers. RelationRepository.fetchSessionWrapper builds it with the flow from
 * requestIntimacyStatus and runs it on Dispatchers.IO. label is 0 before first and 1 after a
 * suspended call resumes. Any Exception from the wait, a failed resume or reading the payload goes
 * to DiagnosticsInitializer.logAndReturnError, whose return value completes the coroutine.
 */
package repository;

import app.live.dispatch.DiagnosticsInitializer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.live.model.Success;

import app.relation.IntimacyStatusInfo;
import app.relation.RewardStatus;

import app.live.model3.ConnectionConfig;
import app.live.model3.SessionWrapper;

import app.model6.MessageEnvelope;

import app.util3.AppUtils;

public final class FetchUserInfoSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Flow of status envelopes; create passes the same reference to each new instance.
     */
    public final Flow<? extends MessageEnvelope<IntimacyStatusInfo>> $flow;
    public int label;

    public FetchUserInfoSuspend(Flow<? extends MessageEnvelope<IntimacyStatusInfo>> flow, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    /**
     * New instance at label 0 sharing the flow; the first argument is unused.
     */
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object p, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchUserInfoSuspend(this.$flow, completion);
    }

    /**
     * Entry used by withContext; the fresh instance is started with Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchUserInfoSuspend) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object p) {
        Object suspendCoroutineUninterceptedOrReturn = CoroutineSingletons.COROUTINE_SUSPENDED;
        Exception e;
        failed:
        {
            switch (this.label) {
                case 0:
                    // Outside the try, so a failure here is thrown to the caller instead of being
                    // logged.
                    ResultKt.throwOnFailure(p);
                    try {
                        Flow<? extends MessageEnvelope<IntimacyStatusInfo>> flow = this.$flow;
                        // Recorded before first so a resume after suspension enters case 1 and
                        // skips the request.
                        this.label = 1;
                        p = FlowKt.first(flow, this);
                        // A non-suspended return leaves the envelope in p, and control falls
                        // through to the mapping.
                        if (p == suspendCoroutineUninterceptedOrReturn) {
                            return suspendCoroutineUninterceptedOrReturn;
                        }
                    } catch (Exception e2) {
                        e = e2;
                        break failed;
                    }
                    break;
                case 1:
                    try {
                        // A failure passed in on resume is rethrown here and caught into the error
                        // path.
                        ResultKt.throwOnFailure(p);
                    } catch (Exception e2) {
                        e = e2;
                        break failed;
                    }
                    break;
                default:
                    // Only labels 0 and 1 are assigned, so any other value is an invalid resume.
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            try {
                MessageEnvelope envelope2 = (MessageEnvelope) p;
                // A null payload makes the getStatus call below throw NullPointerException, which
                // is logged; a null status is handled field by field instead.
                IntimacyStatusInfo intimacyStatusInfo = (IntimacyStatusInfo) envelope2.payload;
                // getStatus is called once per field, and each field falls back to a default when
                // it returns null: false for available, 0 for leftTime and reward, null for desc
                // and icon.
                RewardStatus status = intimacyStatusInfo.getStatus();
                boolean z = false;
                if (status != null && status.getAvailable()) {
                    z = true;
                }
                RewardStatus status2 = intimacyStatusInfo.getStatus();
                long j = 0;
                long leftTime = status2 != null ? status2.getLeftTime() : 0;
                RewardStatus status3 = intimacyStatusInfo.getStatus();
                if (status3 != null) {
                    j = status3.getReward();
                }
                RewardStatus status4 = intimacyStatusInfo.getStatus();
                String str = null;
                String desc = status4 == null ? null : status4.getDesc();
                RewardStatus status5 = intimacyStatusInfo.getStatus();
                if (status5 != null) {
                    str = status5.getIcon();
                }
                // Argument order is desc, icon, leftTime, available, reward; for example a status
                // with desc "a", icon "b", leftTime 30, available true and reward 5 gives
                // ConnectionConfig("a", "b", 30, true, 5), and a null status gives
                // ConnectionConfig(null, null, 0, false, 0).
                return new Success(new SessionWrapper(new ConnectionConfig(desc, str, leftTime, z, j)), envelope2.receivedAt, envelope2.headers);
            } catch (Exception e3) {
                e = e3;
            }
        }
        // Any failure while fetching or reading the response becomes an error result.
        return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
    }
}
