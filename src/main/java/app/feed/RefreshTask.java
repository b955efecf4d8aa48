/*
 * Loads one page of users for LiveUserViewModel as a resumable coroutine body. It fetches the page
 * at the view model's loadMorePage with a fresh unique request id. It then switches to the IO
 * dispatcher to publish the result through RefreshUpdateContinuation. Finally it stamps that id on
 * each returned user and enriches the users one by one through UserInfoRepository. Locals that
 * must survive a suspension are parked in fields and restored by label. Any failure after startup
 * is caught and posted as text to the view model's refreshError.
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
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class RefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * callback, hasMore, reqId and L$0 carry state across suspensions. hasMore stores the
     * refreshing flag passed to the constructor.
     */
    public Function1 callback;
    public boolean hasMore;
    public final boolean refreshing;
    public final Function1<RefreshInfo<UserInfo>, Unit> onRefreshed;
    public long reqId;
    public int label;
    public final LiveUserViewModel presenter;
    /**
     * Reused slot: it holds the coroutine scope on entry, then the view model (label 1), the
     * RefreshInfo (label 2) or the user iterator (label 3).
     */
    private Object L$0;

    public RefreshTask(LiveUserViewModel presenter, boolean z, Function1<? super RefreshInfo<UserInfo>, Unit> function1, Continuation<? super RefreshTask> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = presenter;
        this.refreshing = z;
        this.onRefreshed = (Function1<RefreshInfo<UserInfo>, Unit>) (Function1) function1;
    }

    /**
     * Copies the constructor values into a new instance and stores the scope in L$0. invoke runs
     * that copy, so each launch starts at label 0.
     */
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RefreshTask task = new RefreshTask(presenter, refreshing, onRefreshed, (Continuation) continuation);
        task.L$0 = obj;
        return (Continuation<Unit>) (Continuation) task;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        Object obj2 = null;

        L1:
        {
            Throwable error;
            L2:
            {
                long reqId2;
                Iterator it;
                L3:
                {
                    RefreshInfo info;
                    L4:
                    {
                        boolean z2;
                        Function1 function1;
                        LiveUserViewModel viewModel;
                        Object obj3;
                        // Branches on the resume point; any label other than 0 to 3 throws below.
                        if (i != 0) {
                            if (i != 1) {
                                if (i != 2) {
                                    if (i != 3) {
                                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                                    }
                                    // Label 3 resumes after one user was enriched; the saved
                                    // iterator goes on with the next user.
                                    reqId2 = reqId;
                                    it = (Iterator) L$0;
                                    try {
                                        ResultKt.throwOnFailure(obj);
                                        break L3;
                                    } catch (Throwable th) {
                                        error = th;
                                        break L2;
                                    }
                                }
                                // Label 2 resumes after the IO publish finished; execution goes on
                                // to the user list.
                                reqId2 = reqId;
                                info = (RefreshInfo) L$0;
                                try {
                                    ResultKt.throwOnFailure(obj);
                                    break L4;
                                } catch (Throwable th) {
                                    error = th;
                                    break L2;
                                }
                            }
                            // Label 1 restores what was saved before fetchUsers and takes the
                            // response from obj.
                            reqId2 = reqId;
                            z2 = hasMore;
                            function1 = callback;
                            viewModel = (LiveUserViewModel) L$0;
                            try {
                                ResultKt.throwOnFailure(obj);
                                obj3 = obj;
                            } catch (Throwable th) {
                                error = th;
                                break L2;
                            }
                        } else {
                            // This check sits outside the try, so a failure passed in at the start
                            // propagates instead of reaching refreshError.
                            ResultKt.throwOnFailure(obj);
                            CoroutineScope coroutineScope = (CoroutineScope) L$0;
                            viewModel = presenter;
                            z2 = refreshing;
                            function1 = onRefreshed;

                            try {
                                // One id per call, shared by the request and by every user in its
                                // result.
                                reqId2 = UniqueClock.INSTANCE.nextUniqueTime();
                                UserApi userApi = RemoteServiceFactory.getService(UserApi.class, true, true);
                                int loadMorePage = viewModel.loadMorePage;
                                // Saved before the call because locals are lost if fetchUsers
                                // suspends.
                                L$0 = viewModel;
                                callback = function1;
                                hasMore = z2;
                                this.reqId = reqId2;
                                label = 1;
                                obj3 = userApi.fetchUsers(loadMorePage, reqId2, (Continuation) this);
                                if (obj3 == singletons) {
                                    return singletons;
                                }
                            } catch (Throwable th) {
                                error = th;
                                break L2;
                            }
                        }
                        try {
                            ApiResult apiResult = (ApiResult) obj3;
                            // A failed result ends quietly: its message is toasted only when
                            // non-empty, and refreshError is not touched.
                            if (!apiResult.isSuccess()) {
                                if (apiResult.getMsg().length() > 0) {
                                    ToastUtils.showShort(apiResult.getMsg());
                                }
                                obj2 = Unit.INSTANCE;
                                break L1;
                            }
                            info = (RefreshInfo) apiResult.getData();
                            // Null data also ends without an error post or a list update.
                            if (info == null) {
                                break L1;
                            }
                            CoroutineContext mainCoroutine = Dispatchers.getMain();
                            CoroutineContext ioCoroutine = Dispatchers.getIO();
                            // Publishing runs through withContext on IO. The callback field is
                            // cleared because nothing after label 2 reads it.
                            RefreshUpdateContinuation continuation = new RefreshUpdateContinuation(viewModel, info, null, function1, z2);
                            L$0 = info;
                            callback = null;
                            this.reqId = reqId2;
                            label = 2;
                            if (BuildersKt.withContext(ioCoroutine, continuation, this) == singletons) {
                                return singletons;
                            }
                        } catch (Throwable th) {
                            error = th;
                            break L2;
                        }
                    }

                    try {
                        List<UserInfo> list = info.getList();
                        // A null list skips enrichment and ends without an error.
                        if (list == null) {
                            break L1;
                        }
                        it = ((Iterable) list).iterator();
                    } catch (Throwable th) {
                        error = th;
                        break L2;
                    }
                }
                try {
                    // Each user can suspend once. With three users the body may resume at label 3
                    // up to three times, each time with the same iterator.
                    while (it.hasNext()) {
                        UserInfo userInfo = (UserInfo) it.next();
                        userInfo.setReqId(reqId2);
                        UserInfoRepository repository = UserInfoRepository.instance;

                        L$0 = it;
                        reqId = reqId2;
                        label = 3;
                        if (repository.enrichUserInfo(userInfo, this) == singletons) {
                            return singletons;
                        }
                    }
                    obj2 = Unit.INSTANCE;
                    break L1;
                } catch (Throwable th) {
                    error = th;
                }
            }
            // Any Throwable caught after startup ends up here as a Result failure.
            obj2 = ResultKt.createFailure(error);
        }

        // Only the failure path yields an exception; the other exits leave obj2 as Unit or null
        // and skip the error post.
        Throwable exceptionOrNull = obj2 instanceof Result.Failure ? ((Result.Failure) obj2).exception : null;
        if (exceptionOrNull != null) {
            MutableLiveData<String> errorMessage = presenter.refreshError;
            String message = exceptionOrNull.getMessage();
            // A null message is replaced with a fixed default so postValue always gets a string;
            // postValue allows posting from the IO thread.
            if (message == null) {
                message = AppUtils.unscramble("");
            }
            errorMessage.postValue(message);
        }
        // Always completes with Unit; errors are reported through LiveData, not thrown.
        return Unit.INSTANCE;
    }
}
