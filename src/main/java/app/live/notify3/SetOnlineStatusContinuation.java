/*
 * Coroutine body that marks a stored user as online or offline and then notifies listeners. It
 * looks the user up by id in UserInfoRepository and stops with no effect when none is found.
 * Otherwise it sets the online field from "1" or "0" passed through AppUtils.unscramble, and
 * suspends while the repository enriches the user. It then hands that same user object to each
 * registered listener in turn until one throws.
 */
package app.live.notify3;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.diagnostics.LiveEventHandler;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.data.GameType;
import app.data.UserInfoRepository;

import app.util3.AppUtils;
import app.util3.Logger2;

public final class SetOnlineStatusContinuation
    extends SuspendLambda
    implements Function2<Object, Object, Object> {
    public final String userId;
    public final boolean online;
    /**
     * Holds the updated user across the enrich suspension, so case 2 notifies the same object.
     */
    public UserInfo userInfo;
    /**
     * 0 before the lookup, 1 after findUserInfo resumes, 2 after enrichUserInfo resumes; other
     * values throw IllegalStateException.
     */
    public int state;

    public SetOnlineStatusContinuation(String str, boolean z, Continuation<? super SetOnlineStatusContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.userId = str;
        this.online = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Rebuilds the lambda with the same user id and online flag for a new completion; the
        // scope argument is unused.
        return (Continuation<Unit>) (Continuation) new SetOnlineStatusContinuation(this.userId, this.online, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Launch entry: a fresh instance is created and run from state 0 with Unit.
        return ((SetOnlineStatusContinuation) (Object) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e";
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UserInfoRepository userInfoRepository;
        UserInfo userInfo;
        // Case 2 breaks out of this block, so a resumed run goes straight to the listener loop
        // without repeating the lookup or the update.
        updated:
        {
            switch (this.state) {
                case 0:
                    ResultKt.throwOnFailure(obj);
                    userInfoRepository = UserInfoRepository.instance;
                    this.state = 1;
                    // If the lookup suspends, the marker is returned and the method runs again in
                    // case 1, with the found user or null as obj.
                    obj = userInfoRepository.findUserInfo(this.userId, this);
                    if (obj == coroutineSuspended) return coroutineSuspended;
                    break;
                case 1:
                    ResultKt.throwOnFailure(obj);
                    break;
                case 2:
                    userInfo = this.userInfo;
                    ResultKt.throwOnFailure(obj);
                    break updated;
                default:
                    str = AppUtils.unscramble(str);
                    throw new IllegalStateException(str);
            }

            UserInfo userInfoM = (UserInfo) obj;
            // No user stored for this id: nothing is changed and no listener is called.
            if (userInfoM == null) {
                return Unit.INSTANCE;
            }

            String str2 = AppUtils.unscramble(this.online ? "1" : "0");

            userInfoM.setIsOnline(str2);
            userInfoRepository = UserInfoRepository.instance;

            // The user and the next state are saved before the suspending call, so case 2 can
            // resume with them.
            this.userInfo = userInfoM;
            this.state = 2;

            // The enrich call's return value is not used; listeners receive the object whose
            // online field was just set.
            if (userInfoRepository.enrichUserInfo(userInfoM, this) == coroutineSuspended) return coroutineSuspended;

            // Reached only when enrichUserInfo finished without suspending.
            userInfo = userInfoM;
        }

        UserInfoRepository.instance.getClass();

        // Notify the listeners of the updated user; stops at the first failing one
        Iterator iterator = UserInfoRepository.listeners.iterator();
        while (iterator.hasNext()) {
            try {
                ((GameType) iterator.next()).onUserInfoLoaded(userInfo);
            } catch (Exception e) {
                Logger2 rLog = Logger2.Logger;
                String rTag = "xolgs-h";
                String iTag = AppUtils.unscramble(rTag);
                String ex = "dcyarqrre-th Fru ircEoeos";
                StringBuilder promptTemplate = new StringBuilder();
                // The failure is logged through LiveEventHandler with a fresh StringBuilder. Only
                // Exception subclasses are caught, so an Error thrown by a listener still
                // propagates out of the coroutine.
                LiveEventHandler.appendAndLogError(ex, promptTemplate, e, rLog, iTag);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
