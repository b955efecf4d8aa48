/*
 * Runs a full refresh for LiveUserViewModel as a resumable state machine. It takes a unique
 * request id and calls fetchRefreshList with it. A successful response is applied through
 * ApplyRefreshResult on the main dispatcher, and then each returned user is stamped with the
 * request id and passed to UserInfoRepository.enrichUserInfo, one at a time. step records where to
 * resume after a suspension, and savedState, savedCallback and reqId hold the locals each
 * resumption needs. An unsuccessful response posts its message to loadError, and any exception
 * caught along the way becomes a Result failure whose message is posted there too.
 */
package app.feed;

import androidx.lifecycle.MutableLiveData;

import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;

import app.api.ApiResult;
import app.clock.UniqueClock;
import app.data.UserInfoRepository;
import app.live.api.UserApi;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;


public final class RefreshUsers extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds a different object at each point: the coroutine scope from create, then the view model
     * during step 1, the RefreshInfo during step 2 and the list iterator during step 3.
     */
    private Object savedState;
    /**
     * The id sent with the request. It is saved before each suspension so that resumed steps can
     * still stamp users with it.
     */
    public long reqId;
    /**
     * 0 before the first run; 1 waits on fetchRefreshList, 2 on ApplyRefreshResult and 3 on
     * enrichUserInfo. Any other value throws IllegalStateException.
     */
    public int step;
    /**
     * Carries the callback only across the fetch. It is cleared when step 2 begins because nothing
     * after ApplyRefreshResult reads it.
     */
    public Function1 savedCallback;
    public final LiveUserViewModel viewModel;
    public final Function1<RefreshInfo<UserInfo>, Unit> callback;

    public RefreshUsers(LiveUserViewModel viewModel, Function1<? super RefreshInfo<UserInfo>, Unit> callback,
            Continuation<? super RefreshUsers> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.callback = (Function1<RefreshInfo<UserInfo>, Unit>) (Function1) callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RefreshUsers refreshUsers = new RefreshUsers(viewModel, callback, (Continuation) continuation);
        refreshUsers.savedState = obj;
        return (Continuation<Unit>) (Continuation) refreshUsers;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshUsers) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = this.step;
        Object outcome = null;
        done: {
            Throwable error;
            failed: {
                long reqId;
                Iterator iterator;
                iterate: {
                    RefreshInfo refreshInfo;
                    applied: {
                        Function1 callback;
                        LiveUserViewModel viewModel;
                        // A resumed step restores the saved locals for that step, rethrows a
                        // failed result into the matching catch, and jumps to the code after the
                        // call that suspended.
                        if (step != 0) {
                            if (step != 1) {
                                if (step != 2) {
                                    if (step != 3) {
                                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                                    }
                                    reqId = this.reqId;
                                    iterator = (Iterator) savedState;
                                    try {
                                        ResultKt.throwOnFailure(obj);
                                        break iterate;
                                    } catch (Throwable th) {
                                        error = th;
                                        break failed;
                                    }
                                }
                                reqId = this.reqId;
                                refreshInfo = (RefreshInfo) savedState;
                                try {
                                    ResultKt.throwOnFailure(obj);
                                    break applied;
                                } catch (Throwable th) {
                                    error = th;
                                    break failed;
                                }
                            }
                            reqId = this.reqId;
                            callback = this.savedCallback;
                            viewModel = (LiveUserViewModel) savedState;
                            try {
                                ResultKt.throwOnFailure(obj);
                            } catch (Throwable th) {
                                error = th;
                                break failed;
                            }
                        } else {
                            // This check sits outside any try, so a failure passed on the first
                            // run would propagate out of invokeSuspend instead of reaching
                            // loadError.
                            ResultKt.throwOnFailure(obj);
                            CoroutineScope coroutineScope = (CoroutineScope) savedState;
                            viewModel = this.viewModel;
                            callback = this.callback;
                            try {
                                // A fresh id for each run; every user in this response is stamped
                                // with this same value below.
                                reqId = UniqueClock.INSTANCE.nextUniqueTime();
                                UserApi userApi = RemoteServiceFactory.getService(UserApi.class, true, true);
                                // Everything needed after the fetch is stored in fields before the
                                // call, because a suspension returns from this method and locals
                                // are lost.
                                savedState = viewModel;
                                this.savedCallback = callback;
                                this.reqId = reqId;
                                this.step = 1;
                                obj = userApi.fetchRefreshList(reqId, this);
                                if (obj == suspended) {
                                    return suspended;
                                }
                            } catch (Throwable th) {
                                error = th;
                                break failed;
                            }
                        }
                        try {
                            ApiResult apiResult = (ApiResult) obj;
                            // An unsuccessful result ends the task normally after posting its
                            // message. ApplyRefreshResult does not run, so users and loadResult
                            // keep their old contents.
                            if (!apiResult.isSuccess()) {
                                MutableLiveData<String> yJVar = viewModel.loadError;
                                String msg = apiResult.getMsg();
                                // postValue can be called from any thread, and this coroutine runs
                                // on whatever dispatcher the scope has. A null message is replaced
                                // by AppUtils.unscramble's result.
                                yJVar.postValue(msg == null ? AppUtils.unscramble("") : msg);
                                outcome = Unit.INSTANCE;
                                break done;
                            }
                            refreshInfo = (RefreshInfo) apiResult.getData();
                            // A success without data ends the run silently: nothing is posted and
                            // users keeps its old contents.
                            if (refreshInfo == null) {
                                break done;
                            }
                            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                            ApplyRefreshResult applyRefreshResult = new ApplyRefreshResult(viewModel, refreshInfo, callback, null);
                            savedState = refreshInfo;
                            this.savedCallback = null;
                            this.reqId = reqId;
                            this.step = 2;
                            // Runs ApplyRefreshResult on the main thread and resumes at step 2
                            // once it finishes; an exception from it is caught below like any
                            // other.
                            if (BuildersKt.withContext(mainDispatcher, applyRefreshResult, this) == suspended) {
                                return suspended;
                            }
                        } catch (Throwable th) {
                            error = th;
                            break failed;
                        }
                    }
                    try {
                        List list = refreshInfo.getList();
                        // A null list stops the run here, after ApplyRefreshResult has already
                        // cleared users.
                        if (list == null) {
                            break done;
                        }
                        iterator = ((Iterable) list).iterator();
                    } catch (Throwable th) {
                        error = th;
                        break failed;
                    }
                }
                try {
                    while (iterator.hasNext()) {
                        UserInfo userInfo = (UserInfo) iterator.next();
                        userInfo.setReqId(reqId);
                        UserInfoRepository userInfoRepository = UserInfoRepository.instance;
                        // Saving the iterator rather than an index lets step 3 continue from the
                        // next element. With three users, a suspension on the second resumes at
                        // hasNext and then handles only the third.
                        savedState = iterator;
                        this.reqId = reqId;
                        this.step = 3;
                        if (userInfoRepository.enrichUserInfo(userInfo, this) == suspended) {
                            return suspended;
                        }
                    }
                    outcome = Unit.INSTANCE;
                    break done;
                } catch (Throwable th) {
                    error = th;
                }
            }
            // Every caught exception ends up here, so after the first failure the remaining users
            // are not enriched.
            outcome = ResultKt.createFailure(error);
        }
        // Only a Result failure carries an exception; the Unit and null outcomes of the normal
        // paths skip the error post.
        Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (failure != null) {
            MutableLiveData<String> yJVar = this.viewModel.loadError;
            String message = failure.getMessage();
            yJVar.postValue(message == null ? AppUtils.unscramble("") : message);
        }
        return Unit.INSTANCE;
    }
}
