/*
 * Fetches user info for the peer of the fragment's current call and returns it as the coroutine's
 * result. It reads the peer id from getContent(), substitutes a decoded default when there is no
 * call state or peer id, and suspends on UserInfoRepository.fetchUserInfo with a false flag.
 * UserInfoLoader runs it through withContext on the IO dispatcher and casts the returned value to
 * UserInfo.
 */
package app.call.privatecall;

import app.callstate.CallState;
import app.data.UserInfoRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.util3.AppUtils;

public final class UserInfoFetchTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the fetch and 1 after it suspended; other values are rejected on resume.
     */
    public int label;
    public final CallChatFragment fragment;

    public UserInfoFetchTask(CallChatFragment voiceChatFragment, Continuation<? super UserInfoFetchTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = voiceChatFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserInfoFetchTask(this.fragment, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((UserInfoFetchTask) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            UserInfoRepository companion = UserInfoRepository.INSTANCE;
            CallState callState = this.fragment.getContent();
            String peerId;
            if (callState != null) {
                peerId = callState.peerId;
            } else {
                peerId = null;
            }
            // fetchUserInfo is given the decoded default instead of null when the peer id is
            // missing.
            String userId = peerId == null ? AppUtils.decode("") : peerId;
            // Set before the fetch so that a suspended call resumes into the label 1 branch, where
            // obj already holds the fetched value.
            this.label = 1;
            obj = UserInfoRepository.fetchUserInfo(userId, AppUtils.unscramble(""), false, this);
            if (obj == obj2) {
                return obj2;
            }
        }
        // Unlike the other tasks here, this returns the fetched value rather than Unit, on both
        // the direct path and the resumed path.
        return obj;
    }
}
