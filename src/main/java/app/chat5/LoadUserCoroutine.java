/*
 * Kotlin coroutine state machine that loads the avatar activity's user and then fills in the name.
 * On its first run it calls UserInfoRepository.fetchUserInfo with the activity's userId. When that
 * call suspends, it resumes later with the result. It stores the UserInfo on the activity, then
 * runs NicknameTextCoroutine under the IO dispatcher through withContext and finishes with Unit.
 * The step field tells each resume where to continue.
 */
package app.chat5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.data.UserInfoRepository;
import app.util3.AppUtils;
import kotlin.jvm.functions.Function2;
import app.home.live.ui.media.avatar.AvatarActivity;
import kotlin.ResultKt;
import kotlin.Unit;

import com.normetra.app.live.lib_commons.model.UserInfo;

/**
 * 加载用户协程
 */
public final class LoadUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AvatarActivity ivAvatar;
    /**
     * Resume label: 0 before the fetch, 1 after the fetch suspended, 2 after withContext
     * suspended.
     */
    public int step;
    /**
     * Holds the activity across the fetch suspension so the case-1 resume can write the user info
     * to it.
     */
    public AvatarActivity pendingUser;

    public LoadUserCoroutine(AvatarActivity ivAvatar, Continuation<? super LoadUserCoroutine> completion) {
        super(2, (Continuation) completion);
        this.ivAvatar = ivAvatar;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets a new instance, so step and pendingUser are never shared between runs.
        return (Continuation<Unit>) (Continuation) new LoadUserCoroutine(ivAvatar, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LoadUserCoroutine) (Object) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AvatarActivity instance;
        switch (step) {
            case 0:
                // Throws here if the coroutine was started with a failed result.
                ResultKt.throwOnFailure(result);
                UserInfoRepository userInfoRepository = UserInfoRepository.instance;
                AvatarActivity avatarActivity = ivAvatar;
                String id = avatarActivity.userId;
                pendingUser = avatarActivity;
                // step is set before the call, so if the fetch suspends the next invokeSuspend
                // goes to case 1.
                step = 1;
                result = userInfoRepository.fetchUserInfo(id, AppUtils.unscramble(""), false, this);
                if (result == coroutineSingletons) {
                    return coroutineSingletons;
                }
                // The fetch finished without suspending, so control goes straight on to the shared
                // code with the result in hand.
                instance = avatarActivity;
                break;
            case 1:
                instance = pendingUser;
                // Throws the fetch's exception if it failed, so userInfo is assigned only on
                // success.
                ResultKt.throwOnFailure(result);
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            // Any other label is an invalid resume and throws.
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        UserInfo userInfo = (UserInfo) result;
        // The fetched info is stored before the nickname step runs, because NicknameTextCoroutine
        // reads it from the activity.
        instance.userInfo = userInfo;
        Dispatchers mainCoroutineContext = Dispatchers.INSTANCE;
        CoroutineContext ioCoroutineContext = Dispatchers.getIO();
        NicknameTextCoroutine nicknameTextCoroutine = new NicknameTextCoroutine(ivAvatar, null);
        // The reference is cleared before the next suspension; case 2 no longer needs it.
        pendingUser = null;
        step = 2;
        // If withContext suspends, the later resume runs case 2, which only checks for failure and
        // returns Unit.
        if (kotlinx.coroutines.BuildersKt.withContext(ioCoroutineContext, nicknameTextCoroutine, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }
}
