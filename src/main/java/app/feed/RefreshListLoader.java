/*
 * Fetches the refresh page of users for LiveUserViewModel and publishes it, as a resumable state
 * machine driven by the state field. Step 0 calls UserApi.fetchRefreshUsers with refreshPage and a
 * fresh UniqueClock id. Step 1 checks the ApiResult and runs RefreshListApply through withContext.
 * Step 2 reads the page's users, and step 3 resumes after each UserInfoRepository.enrichUserInfo
 * call. Everything needed after a suspension is parked in savedState, callback2, refresh and reqId
 * before the suspending call. Thrown failures reach refreshError, while unsuccessful API results
 * only show a toast.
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
import app.util3.ToastUtils;


import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine that loads the refresh list page at refreshPage, applies it on the main dispatcher, then
 * enriches each user. Any Throwable is wrapped in a Result.Failure and its message goes to
 * refreshError.
 */
public final class RefreshListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds a different object in each phase: the CoroutineScope after create, the view model
     * during the fetch, the RefreshInfo during the apply step and the user iterator during
     * enrichment. Each resume branch casts it back to the type stored before that suspension.
     */
    private Object savedState;
    /**
     * Copy of refresh2 kept across the fetch suspension and read back when the fetch result
     * arrives.
     */
    public boolean refresh;
    /**
     * Id of this load from UniqueClock. It is saved before every suspension so that all users of
     * one page are stamped with the same value.
     */
    public long reqId;
    /**
     * Resume label: 0 on the first run, then 1, 2 or 3 after the fetch, the apply step and each
     * enrichment. Any other value throws IllegalStateException.
     */
    public int state;
    /**
     * Callback kept across the fetch suspension. It is nulled before the apply step suspends,
     * because RefreshListApply already holds it by then.
     */
    public Function1 callback2;
    /**
     * Shared target: refreshPage is read and refreshError is written here, while RefreshListApply
     * writes filteredUsers and refreshResult.
     */
    public final LiveUserViewModel viewModel;
    public final boolean refresh2;
    public final Function1<RefreshInfo<UserInfo>, Unit> callback;

    public RefreshListLoader(LiveUserViewModel liveUserViewModel, boolean z, Function1<? super RefreshInfo<UserInfo>, Unit> function1, Continuation<? super RefreshListLoader> continuation2) {
        super(2, (Continuation) continuation2);
        this.viewModel = liveUserViewModel;
        this.refresh2 = z;
        this.callback = (Function1<RefreshInfo<UserInfo>, Unit>) (Function1) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        RefreshListLoader refreshListLoader = new RefreshListLoader(this.viewModel, this.refresh2, this.callback, (Continuation) continuation2);
        // The scope is kept in savedState. Step 0 reads it before savedState is overwritten with
        // the view model.
        refreshListLoader.savedState = obj;
        return (Continuation<Unit>) (Continuation) refreshListLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every invoke starts a new instance through create with Unit as the first resume value.
        return ((RefreshListLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        Object outcome;
        finish:
        {
            Throwable error;
            failed:
            {
                success:
                {
                    long nextUniqueTime;
                    Iterator it;
                    enrichUsers:
                    {
                        RefreshInfo refreshInfo;
                        afterApply:
                        {
                            boolean z;
                            Function1 function1;
                            LiveUserViewModel liveUserViewModel;
                            // Resume at the step saved in state before the last suspension
                            if (i != 0) {
                                // Label 3 continues the enrichment loop, label 2 goes on to read
                                // the list, and label 1 falls through to check the fetch result.
                                if (i != 1) {
                                    if (i != 2) {
                                        if (i != 3) {
                                            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                                        }
                                        nextUniqueTime = this.reqId;
                                        it = (Iterator) this.savedState;
                                        try {
                                            // throwOnFailure rethrows an exception delivered to
                                            // the resumed enrichUserInfo call, sending it to the
                                            // failed block.
                                            ResultKt.throwOnFailure(obj);
                                            break enrichUsers;
                                        } catch (Throwable e) {
                                            error = e;
                                            break failed;
                                        }
                                    }
                                    nextUniqueTime = this.reqId;
                                    // Resuming after the apply step: savedState holds the page
                                    // whose list is read next.
                                    refreshInfo = (RefreshInfo) this.savedState;
                                    try {
                                        ResultKt.throwOnFailure(obj);
                                        break afterApply;
                                    } catch (Throwable e) {
                                        error = e;
                                        break failed;
                                    }
                                }
                                nextUniqueTime = this.reqId;
                                z = this.refresh;
                                function1 = this.callback2;
                                // Resuming after the fetch: obj is the ApiResult, or a failure
                                // that throwOnFailure turns into an exception.
                                liveUserViewModel = (LiveUserViewModel) this.savedState;
                                try {
                                    ResultKt.throwOnFailure(obj);
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                            } else {
                                // On the first run the initial argument is checked before any work
                                // is done.
                                ResultKt.throwOnFailure(obj);
                                CoroutineScope coroutineScope = (CoroutineScope) this.savedState;
                                liveUserViewModel = this.viewModel;
                                z = this.refresh2;
                                function1 = this.callback;
                                try {
                                    UniqueClock uniqueClock = UniqueClock.INSTANCE;
                                    // A new unique id is taken for every load; it is sent to the
                                    // API and later stamped on each user.
                                    nextUniqueTime = uniqueClock.nextUniqueTime();
                                    UserApi userApi = RemoteServiceFactory.getService(UserApi.class, true, true);
                                    int i2 = liveUserViewModel.refreshPage;
                                    // Locals are copied into fields before the call, because a
                                    // suspension returns out of this method and loses them.
                                    this.savedState = liveUserViewModel;
                                    this.callback2 = function1;
                                    this.refresh = z;
                                    this.reqId = nextUniqueTime;
                                    this.state = 1;
                                    obj = userApi.fetchRefreshUsers(i2, nextUniqueTime, this);
                                    // Returning the marker suspends this run; the fetch result
                                    // arrives later as obj with state 1.
                                    if (obj == coroutineSingletons) {
                                        return coroutineSingletons;
                                    }
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                            }
                            try {
                                ApiResult apiResult = (ApiResult) obj;
                                // An unsuccessful result is not treated as an error: a non-empty
                                // message is toasted, then the run ends as success and
                                // refreshError is untouched. For example, an empty msg shows no
                                // toast.
                                if (!apiResult.isSuccess()) {
                                    if (apiResult.getMsg().length() > 0) {
                                        ToastUtils.showShort(apiResult.getMsg());
                                    }
                                    break success;
                                }
                                refreshInfo = (RefreshInfo) apiResult.getData();
                                // Successful data that is null also ends as success, with nothing
                                // applied.
                                if (refreshInfo == null) {
                                    break success;
                                }
                                CoroutineDispatcher scheduler = Dispatchers.getDefault();
                                CoroutineContext mainContext = Dispatchers.getMain();
                                // The continuation is null here; withContext builds the running
                                // instance through create.
                                RefreshListApply userInfoListLoader = new RefreshListApply(liveUserViewModel, refreshInfo, null, function1, z);
                                this.savedState = refreshInfo;
                                this.callback2 = null;
                                this.reqId = nextUniqueTime;
                                this.state = 2;
                                // withContext waits until RefreshListApply has finished, so
                                // enrichment starts only after the page is in filteredUsers.
                                if (BuildersKt.withContext(mainContext, userInfoListLoader, this) == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                        }
                        try {
                            List<UserInfo> list = refreshInfo.getList();
                            // A null list skips enrichment and ends as success.
                            if (list == null) {
                                break success;
                            }
                            it = list.iterator();
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        // Users are enriched one at a time in list order. The iterator is saved so
                        // that resuming at state 3 continues with the next user; three users mean
                        // up to three suspensions.
                        while (it.hasNext()) {
                            UserInfo userInfo = (UserInfo) it.next();
                            userInfo.setReqId(nextUniqueTime);
                            UserInfoRepository userInfoRepository = UserInfoRepository.instance;
                            this.savedState = it;
                            this.reqId = nextUniqueTime;
                            this.state = 3;
                            if (userInfoRepository.enrichUserInfo(userInfo, this) == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                        }
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    // Reached on every path that ends as success, including the early exits above.
                    outcome = Unit.INSTANCE;
                    break finish;
                } catch (Throwable e) {
                    error = e;
                }
            }
            // Any caught Throwable is wrapped as a Result failure so the check below can report
            // it.
            outcome = ResultKt.createFailure(error);
        }
        Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (failure != null) {
            MutableLiveData<String> flVal = this.viewModel.refreshError;
            String message = failure.getMessage();
            // postValue is used because this may run off the main thread. A null message falls
            // back to the fixed string.
            flVal.postValue(message == null ? AppUtils.unscramble("") : message);
        }
        // Unit is returned after a failure too, so the exception does not propagate to the caller.
        return Unit.INSTANCE;
    }
}
