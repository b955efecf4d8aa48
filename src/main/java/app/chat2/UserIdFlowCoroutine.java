/*
 * Loads the user record for the view model's user id from the user repository, requesting the IM
 * account type. It writes the result's value into the view model's user state flow. It stops
 * without fetching when the id is missing or does not parse as a long.
 */
package app.chat2;

import app.live.model.Result2;

import app.live.model3.LiveType;

import app.util3.AppUtils;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import repository.RepositoryHolder;

import repository.UserRepository;

public final class UserIdFlowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured at step 0 and read back at step 1, so the write after resuming goes to the flow
     * that was current before the fetch.
     */
    public MutableStateFlow flow;
    public int step;
    public final ChatViewModel viewModel;

    public UserIdFlowCoroutine(ChatViewModel viewModel, Continuation<? super UserIdFlowCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UserIdFlowCoroutine(this.viewModel, (Continuation) completion);
    }

    public final Object invoke(Object p1, Object p2) {
        return ((UserIdFlowCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = this.step;
        MutableStateFlow mutableStateFlow;
        if (step == 0) {
            ResultKt.throwOnFailure(result);
            ChatViewModel viewModel = this.viewModel;
            String userId = viewModel.getUserId();
            if (userId == null) {
                return Unit.INSTANCE;
            }
            // toLongOrNull gives null for text such as "abc" or a number beyond the long range, so
            // such ids end quietly without a fetch.
            Long uidValue = StringsKt.toLongOrNull(userId);
            if (uidValue == null) {
                return Unit.INSTANCE;
            }
            long uid = uidValue;
            UserRepository repository = RepositoryHolder.getInstance();
            LiveType accountType = LiveType.IM;
            mutableStateFlow = this.flow = viewModel.userFlow;
            this.step = 1;
            Object fetched = repository.fetchUser(uid, accountType, this);
            if (fetched == suspended) {
                return suspended;
            }
            result = fetched;
        } else {
            if (step != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            mutableStateFlow = this.flow;
            ResultKt.throwOnFailure(result);
        }
        // Reached on both paths: directly after a fetch that did not suspend, or after resuming at
        // step 1 with a non-failed result.
        mutableStateFlow.setValue(((Result2) result).value());
        return Unit.INSTANCE;
    }
}
