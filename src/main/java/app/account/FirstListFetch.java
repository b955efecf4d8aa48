/*
 * Waits for the first envelope of the inviteMembers flow from ChatRpcRepository.fetchGroupInfo and
 * converts its GroupMemberList payload into a MemberList, one GroupConverter.toMember call per
 * member. The Success carries that list with the envelope's endTime and headers. Any exception
 * from reading, casting or converting is logged through DiagnosticsInitializer.logAndReturnError,
 * and its return value becomes the result.
 */
package app.account;

import app.group3.GroupMember;
import app.group3.GroupMemberList;

import app.live.dispatch.DiagnosticsInitializer;
import app.live.model.Success;
import app.live.seat.MemberList;
import app.live.seat.SeatMember;
import app.model6.MessageEnvelope;
import app.util3.AppUtils;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class FirstListFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final Flow flow;

    public FirstListFetch(Flow flow, Continuation continuation) {
        super(2, continuation);
        this.flow = flow;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FirstListFetch(this.flow, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FirstListFetch) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Exception error;
        // Label 0 starts waiting for the first response; label 1 resumes with it.
        fetch: {
            if (i == 0) {
                ResultKt.throwOnFailure(obj);
                try {
                    this.label = 1;
                    // label moves to 1 before this call so that, if it suspends, the next
                    // invokeSuspend goes straight to checking the delivered envelope.
                    obj = FlowKt.first(this.flow, this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                } catch (Exception e) {
                    error = e;
                    break fetch;
                }
            } else if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            } else {
                try {
                    ResultKt.throwOnFailure(obj);
                } catch (Exception e) {
                    error = e;
                    break fetch;
                }
            }
            try {
                Iterable<GroupMember> members = (Iterable) ((GroupMemberList) ((MessageEnvelope) obj).payload).getMembers();
                // collectionSizeOrDefault presizes the list with the member count when members is
                // a Collection and with 10 otherwise. It affects only capacity, not content.
                ArrayList<SeatMember> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(members, 10));
                // Members are converted in reply order, so element i of the result comes from
                // member i. An empty member list yields a Success with an empty MemberList.
                for (GroupMember member : members) {
                    // One failing conversion abandons the whole list: the exception reaches the
                    // catch below and no partial result is returned.
                    arrayList.add(GroupConverter.toMember(member));
                }
                return new Success(new MemberList(arrayList), ((MessageEnvelope) obj).endTime, ((MessageEnvelope) obj).headers);
            } catch (Exception e) {
                error = e;
            }
        }
        return DiagnosticsInitializer.logAndReturnError("e=rorr", new StringBuilder(), error, AppUtils.unscramble("zudslneysp-"), error);
    }
}
