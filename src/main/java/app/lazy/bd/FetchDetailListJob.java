/*
 * Waits for the first envelope a flow emits, turns its list of top copywriter entries into
 * Participant objects, and wraps them in a Success that carries the envelope's receivedAt and
 * headers. StoreRemoteSourceImpl.fetchDetail builds the flow and runs this body through
 * withContext. The label field records where execution resumes: 0 on the first call, 1 after
 * FlowKt.first has suspended. Exceptions while collecting or mapping go to
 * DiagnosticsInitializer.logAndReturnError, and its return value becomes the result.
 */
package app.lazy.bd;

import app.live.dispatch.DiagnosticsInitializer;

import app.model.Participant;

import app.util3.AppUtils;

import java.util.ArrayList;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.live.model.Result2;
import app.live.model.Success;
import app.model6.MessageEnvelope;
import app.banner.TopCopywriter;
import app.banner.TopCopywriterList;
import app.model.ParticipantRole;
import app.model.ItemList2;

public final class FetchDetailListJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Result2<ItemList2>>, Object> {
    /**
     * Captured at construction; create passes the same flow to each new instance, so a fresh
     * continuation collects this flow instead of issuing a new request.
     */
    public final Flow<MessageEnvelope<TopCopywriterList>> $flow;
    /**
     * Resume point of the state machine. It is set to 1 just before FlowKt.first, so a resumed
     * call goes straight to reading that call's result.
     */
    public int label;

    public FetchDetailListJob(Flow<MessageEnvelope<TopCopywriterList>> flow, Continuation continuation) {
        super(2, continuation);
        this.$flow = flow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The coroutine machinery calls this to bind a new instance to the given continuation. The
        // incoming scope object is not used.
        return (Continuation<Unit>) (Continuation) new FetchDetailListJob(this.$flow, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Result2<ItemList2>> continuation) {
        // Each invocation builds a fresh instance at label 0 and starts it with Unit as the
        // incoming result.
        return ((FetchDetailListJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // Labels 0 and 1 are the only states this body sets, so any other value means it
                // was resumed wrongly, and it throws.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // Resumed after FlowKt.first suspended
            try {
                // On resumption obj is the outcome of FlowKt.first. A failure is rethrown here and
                // turned into an error result, for example the NoSuchElementException that first
                // raises when the flow completes without emitting.
                ResultKt.throwOnFailure(obj);
            } catch (Exception e) {
                return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
            }
        } else {
            // On first entry this only throws if a failure was passed in. It sits outside the try
            // block, so such a failure propagates instead of becoming an error result.
            ResultKt.throwOnFailure(obj);
            try {
                Flow<MessageEnvelope<TopCopywriterList>> flow = this.$flow;
                // The label must be set before the call. If first suspends, the later
                // invokeSuspend needs label 1 to take the resume branch.
                this.label = 1;
                obj = FlowKt.first(flow, this);
                // Returning COROUTINE_SUSPENDED makes the caller suspend. Any other value means
                // first produced the element at once, and execution falls through to the mapping.
                if (obj == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } catch (Exception e) {
                return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e, AppUtils.unscramble("zudslneysp-"), e);
            }
        }
        try {
            MessageEnvelope messageEnvelope = (MessageEnvelope) obj;
            TopCopywriterList topCopywriterList = (TopCopywriterList) messageEnvelope.payload;
            Iterable<TopCopywriter> texts = (Iterable) topCopywriterList.getTexts();
            // The capacity comes from collectionSizeOrDefault: a Collection's own size, otherwise
            // 10. For example, a list of 3 texts gives capacity 3.
            ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(texts, 10));
            for (TopCopywriter topCopywriter : texts) {
                String copywriter = topCopywriter.getCopywriter();
                String deeplink = topCopywriter.getDeeplink();
                int value = topCopywriter.getPoint().getValue();
                // Unknown codes fall back to ParticipantRole.None
                ParticipantRole role = null;
                // Linear scan over the role constants; the first one whose getValue equals the
                // code wins. With a code that no constant carries, role stays null.
                for (ParticipantRole candidate : ParticipantRole.values()) {
                    if (candidate.getValue() == value) {
                        role = candidate;
                        break;
                    }
                }
                if (role == null) {
                    role = ParticipantRole.None;
                }
                // One Participant per text, in source order; an empty texts list gives an empty
                // ItemList2.
                arrayList.add(new Participant(copywriter, deeplink, role));
            }
            return new Success<>(new ItemList2(arrayList), messageEnvelope.receivedAt, messageEnvelope.headers);
        } catch (Exception e2) {
            // Failures in casting or mapping the payload are handled the same way as collection
            // failures.
            return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), e2, AppUtils.unscramble("zudslneysp-"), e2);
        }
    }
}
