/*
 * State machine for a suspend chain with four main steps. It fetches a Specie from RoomApi, shows
 * a toast through SpecieIncrCoroutine on the main dispatcher, waits, then refreshes the user
 * through UserSession and posts money figures through AnchorMoneyCoroutine. The int field state
 * records which suspension is pending. Each switch case re-enters the chain at that point, using
 * the value the suspended call produced. A failed ApiResult, a null UserInfo or a caught exception
 * ends the chain quietly with Unit.
 */
package app.chatmsg;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.pay.Specie;

import app.api.ApiResult;
import app.data.UserSession;
import app.live.api.RoomApi;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.BuildersKt;

/**
 * Steps in order: fetch specie for userId and tag, run SpecieIncrCoroutine, call delay with 1500L,
 * refresh user info, then run AnchorMoneyCoroutine. Each case N continues from the step after the
 * suspension that set state N.
 */
public final class AnchorSpecieCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Second argument passed to fetchSpecie.
     */
    public final String tag;
    /**
     * First argument passed to fetchSpecie.
     */
    public final String userId;
    /**
     * Label of the pending suspension. 0 is a fresh start, and 1 to 5 follow each of the five
     * suspending calls. Any other value throws IllegalStateException.
     */
    public int state;

    public AnchorSpecieCoroutine(String userId, String tag, Continuation<? super AnchorSpecieCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.userId = userId;
        this.tag = tag;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create, so every run starts at state 0.
        return ((AnchorSpecieCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        // A suspending call returns this marker when it has not finished yet. Returning it from
        // here makes the caller suspend too.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (state) {
            case 0:
                // Sits outside the try, so a failure here propagates instead of being swallowed.
                ResultKt.throwOnFailure(result);
                try {
                    RoomApi roomApi = RemoteServiceFactory.getService(RoomApi.class, true, true);

                    // State is set before the call. If fetchSpecie suspends, the next
                    // invokeSuspend lands in case 1 with the ApiResult as its argument.
                    this.state = 1;
                    result = roomApi.fetchSpecie(this.userId, this.tag, this);
                    if (result == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    ApiResult apiResult = (ApiResult) result;

                    // A failed ApiResult leaves the switch and the coroutine ends with Unit,
                    // skipping the toast, the delay and the refresh.
                    if (!apiResult.isSuccess())
                        break;

                    Specie specie = (Specie) apiResult.getData();
                    Dispatchers dispatcher = Dispatchers.INSTANCE;
                    // MainDispatcherLoader.dispatcher is the main dispatcher, so
                    // SpecieIncrCoroutine runs on the main thread.
                    MainCoroutineDispatcher ioDispatcher = MainDispatcherLoader.dispatcher;
                    // The null continuation only serves as a template; withContext calls create to
                    // get a copy bound to its own continuation.
                    SpecieIncrCoroutine incrCoroutine = new SpecieIncrCoroutine(specie, null);

                    this.state = 2;
                    // When this suspends, resumption enters case 2, which continues with the delay
                    // step.
                    if (BuildersKt.withContext(ioDispatcher, incrCoroutine, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    this.state = 3;
                    // Waits 1500 ms (1.5 s) between the toast and the refresh, without blocking
                    // the thread.
                    if (DelayKt.delay(1500L, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    UserSession userSession = UserSession.INSTANCE;

                    this.state = 4;
                    // The result is the refreshed UserInfo, or null, in which case the money step
                    // is skipped.
                    result = UserSession.fetchUserInfoWith(userSession, this);
                    if (result == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    UserInfo userInfo = (UserInfo) result;

                    if (userInfo != null) {
                        Dispatchers dispatcher2 = Dispatchers.INSTANCE;
                        MainCoroutineDispatcher ioDispatcher2 = MainDispatcherLoader.dispatcher;
                        AnchorMoneyCoroutine moneyCoroutine = new AnchorMoneyCoroutine(userInfo, null);

                        // Nothing follows this step, so finishing now and resuming in case 5 both
                        // reach the final return of Unit.
                        this.state = 5;
                        if (BuildersKt.withContext(ioDispatcher2, moneyCoroutine, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                } catch (Exception e) {
                    // Any exception inside the chain is swallowed, and the coroutine still
                    // completes normally with Unit.
                    break;
                }
                break;
            // Resumed after fetchSpecie. Result holds the ApiResult, or a failure that
            // throwOnFailure rethrows into the catch. The rest repeats case 0 from the success
            // check onward.
            case 1:
                try {
                    ResultKt.throwOnFailure(result);
                    ApiResult apiResult = (ApiResult) result;
                    if (!apiResult.isSuccess())
                        break;
                    Specie specie = (Specie) apiResult.getData();
                    Dispatchers dispatcher = Dispatchers.INSTANCE;
                    MainCoroutineDispatcher ioDispatcher = MainDispatcherLoader.dispatcher;
                    SpecieIncrCoroutine incrCoroutine = new SpecieIncrCoroutine(specie, null);

                    state = 2;
                    if (BuildersKt.withContext(ioDispatcher, incrCoroutine, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    state = 3;
                    if (DelayKt.delay(1500L, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    UserSession userSession = UserSession.INSTANCE;

                    state = 4;
                    result = UserSession.fetchUserInfoWith(userSession, this);
                    if (result == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    UserInfo userInfo = (UserInfo) result;

                    if (userInfo != null) {
                        Dispatchers dispatcher2 = Dispatchers.INSTANCE;
                        MainCoroutineDispatcher ioDispatcher2 = MainDispatcherLoader.dispatcher;
                        AnchorMoneyCoroutine moneyCoroutine = new AnchorMoneyCoroutine(userInfo, null);

                        state = 5;
                        if (BuildersKt.withContext(ioDispatcher2, moneyCoroutine, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                } catch (Exception e) {
                    break;
                }
                break;
            // Case 2 resumes after SpecieIncrCoroutine and continues from the delay step.
            case 2:
                try {
                    // An exception raised inside SpecieIncrCoroutine is rethrown here. The catch
                    // then ends the chain before the delay.
                    ResultKt.throwOnFailure(result);

                    state = 3;
                    if (DelayKt.delay(1500L, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    UserSession userSession = UserSession.INSTANCE;

                    state = 4;
                    result = UserSession.fetchUserInfoWith(userSession, this);
                    if (result == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    UserInfo userInfo = (UserInfo) result;

                    if (userInfo != null) {
                        Dispatchers dispatcher2 = Dispatchers.INSTANCE;
                        MainCoroutineDispatcher ioDispatcher2 = MainDispatcherLoader.dispatcher;
                        AnchorMoneyCoroutine moneyCoroutine = new AnchorMoneyCoroutine(userInfo, null);

                        state = 5;
                        if (BuildersKt.withContext(ioDispatcher2, moneyCoroutine, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                } catch (Exception e) {
                    break;
                }
                break;
            // Case 3 resumes after the delay and continues from the user info refresh.
            case 3:
                try {
                    // Rethrows if the delay was cancelled, so the refresh is skipped.
                    ResultKt.throwOnFailure(result);

                    UserSession userSession = UserSession.INSTANCE;

                    state = 4;
                    result = UserSession.fetchUserInfoWith(userSession, this);
                    if (result == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    UserInfo userInfo = (UserInfo) result;

                    if (userInfo != null) {
                        Dispatchers dispatcher2 = Dispatchers.INSTANCE;
                        MainCoroutineDispatcher ioDispatcher2 = MainDispatcherLoader.dispatcher;
                        AnchorMoneyCoroutine moneyCoroutine = new AnchorMoneyCoroutine(userInfo, null);

                        state = 5;
                        if (BuildersKt.withContext(ioDispatcher2, moneyCoroutine, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                } catch (Exception e) {
                    break;
                }
                break;
            // Resumed after fetchUserInfoWith, with result being the UserInfo, which may be null.
            case 4:
                try {
                    ResultKt.throwOnFailure(result);
                    UserInfo userInfo = (UserInfo) result;
                    if (userInfo != null) {
                        Dispatchers dispatcher2 = Dispatchers.INSTANCE;
                        MainCoroutineDispatcher ioDispatcher2 = MainDispatcherLoader.dispatcher;
                        AnchorMoneyCoroutine moneyCoroutine = new AnchorMoneyCoroutine(userInfo, null);

                        state = 5;
                        if (BuildersKt.withContext(ioDispatcher2, moneyCoroutine, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                } catch (Exception e) {
                    break;
                }
                break;
            // Resumed after AnchorMoneyCoroutine. Only its outcome is checked, and a failure is
            // swallowed as in the other cases.
            case 5:
                try {
                    ResultKt.throwOnFailure(result);
                } catch (Exception e) {
                    break;
                }
                break;

            default:
                // Rejects any state outside 0 to 5.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        // Reached by each path that completes without suspending: success, a failed ApiResult, a
        // null user or a swallowed exception.
        return Unit.INSTANCE;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy takes userId and tag but not state, so it begins at state 0.
        return (Continuation<Unit>) (Continuation) new AnchorSpecieCoroutine(this.userId, this.tag, (Continuation) continuation);
    }
}
