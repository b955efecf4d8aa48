/*
 * Fetches one user list for the room callback and reports back on the main dispatcher.
 * invokeSuspend is a resumable state machine that calls fetchUserList with the source type, query
 * and both filters. On a success with data it runs NotifySuccess and then passes each returned
 * user to UserInfoRepository.enrichUserInfo. On an unsuccessful result it runs NotifyFailure, and
 * on any caught exception it runs NotifyError. step says where to resume, while savedState and
 * pageData keep the values each step needs. Unlike RefreshUsers, this task never touches
 * LiveUserViewModel.
 */
package app.feed;

import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;

import app.api.ApiResult;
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
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;


public final class RequestUserList extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the coroutine scope from create, then the callback during step 1, the RefreshInfo
     * during steps 2 and 3, and the failure result during step 5.
     */
    private Object savedState;
    /**
     * 0 is the first run; 1 waits on fetchUserList, 2 on NotifySuccess, 3 on enrichUserInfo, 4 on
     * NotifyFailure and 5 on NotifyError. Any other value throws IllegalStateException.
     */
    public int step;
    /**
     * Holds the RefreshInfo during step 2 and then the list iterator during step 3.
     */
    public Object pageData;
    public final int sourceType;
    public final String query;
    public final String filter;
    public final String filter1;
    /**
     * Passed unchanged to the Notify blocks, which check it for null, so with a null callback the
     * reports do nothing.
     */
    public final Function2<Boolean, RefreshInfo<UserInfo>, Unit> callback;

    public RequestUserList(int sourceType, String query, String filter, String filter1,
            Function2<? super Boolean, ? super RefreshInfo<UserInfo>, Unit> roomCallback,
            Continuation<? super RequestUserList> continuation) {
        super(2, (Continuation) continuation);
        this.sourceType = sourceType;
        this.query = query;
        this.filter = filter;
        this.filter1 = filter1;
        this.callback = (Function2<Boolean, RefreshInfo<UserInfo>, Unit>) (Function2) roomCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RequestUserList requestUserList = new RequestUserList(sourceType, query, filter, filter1, callback, (Continuation) continuation);
        requestUserList.savedState = obj;
        return (Continuation<Unit>) (Continuation) requestUserList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestUserList) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int step = this.step;
        Object outcome;
        done: {
            Throwable error;
            failed: {
                Iterator iterator;
                iterate: {
                    RefreshInfo refreshInfo;
                    loaded: {
                        notified: {
                            Function2 function2;
                            Object response;
                            // A resumed step restores its saved values, rethrows a failed result
                            // into the matching catch, and breaks to the label after the call that
                            // suspended.
                            if (step != 0) {
                                if (step != 1) {
                                    if (step != 2) {
                                        if (step != 3) {
                                            if (step != 4) {
                                                if (step != 5) {
                                                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                                                }
                                                // After the error report nothing is left to do. This
                                                // check is outside any try, so a failure here leaves
                                                // invokeSuspend.
                                                ResultKt.throwOnFailure(result);
                                                return Unit.INSTANCE;
                                            }
                                            try {
                                                ResultKt.throwOnFailure(result);
                                                // NotifyFailure's return value becomes the outcome.
                                                // It is Unit or null, never a Result failure, so the
                                                // error path is not taken.
                                                outcome = result;
                                                break notified;
                                            } catch (Throwable th) {
                                                error = th;
                                                break failed;
                                            }
                                        }
                                        iterator = (Iterator) this.pageData;
                                        // outcome keeps the RefreshInfo across the loop, so the
                                        // final Result.Failure test sees a normal value.
                                        outcome = (RefreshInfo) this.savedState;
                                        try {
                                            ResultKt.throwOnFailure(result);
                                            break iterate;
                                        } catch (Throwable th) {
                                            error = th;
                                            break failed;
                                        }
                                    }
                                    refreshInfo = (RefreshInfo) this.pageData;
                                    outcome = (RefreshInfo) this.savedState;
                                    try {
                                        ResultKt.throwOnFailure(result);
                                        break loaded;
                                    } catch (Throwable th) {
                                        error = th;
                                        break failed;
                                    }
                                }
                                function2 = (Function2) this.savedState;
                                try {
                                    ResultKt.throwOnFailure(result);
                                    response = result;
                                } catch (Throwable th) {
                                    error = th;
                                    break failed;
                                }
                            } else {
                                ResultKt.throwOnFailure(result);
                                CoroutineScope coroutineScope = (CoroutineScope) this.savedState;
                                int sourceType = this.sourceType;
                                String query = this.query;
                                String filter = this.filter;
                                String filter1 = this.filter1;
                                function2 = this.callback;
                                try {
                                    UserApi userApi = RemoteServiceFactory.getService(UserApi.class, true, true);
                                    // The callback is the only local needed after the fetch, so it
                                    // is the only value saved before the call.
                                    this.savedState = function2;
                                    this.step = 1;
                                    response = userApi.fetchUserList(sourceType, query, filter, filter1, this);
                                    if (response == coroutineSingletons) {
                                        return coroutineSingletons;
                                    }
                                } catch (Throwable th) {
                                    error = th;
                                    break failed;
                                }
                            }
                            try {
                                ApiResult apiResult = (ApiResult) response;
                                // isSuccess picks the branch. A success with data leads to
                                // NotifySuccess and enrichment, a success without data ends with
                                // no callback at all, and anything else leads to NotifyFailure.
                                if (apiResult.isSuccess()) {
                                    refreshInfo = (RefreshInfo) apiResult.getData();
                                    outcome = refreshInfo;
                                    if (outcome != null) {
                                        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                                        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                                        NotifySuccess notifySuccess = new NotifySuccess(function2, refreshInfo, null);
                                        this.savedState = outcome;
                                        this.pageData = outcome;
                                        this.step = 2;
                                        // Runs the success report on the main thread. If the
                                        // callback throws, withContext rethrows here and the catch
                                        // turns the exception into a failure, so the callback is
                                        // then called again through NotifyError with false.
                                        if (BuildersKt.withContext(mainDispatcher, notifySuccess, this) == coroutineSingletons) {
                                            return coroutineSingletons;
                                        }
                                        // When there was no suspension, the run goes straight on
                                        // to enrichment with refreshInfo already set.
                                        break loaded;
                                    }
                                    // With a null outcome the run ends at done without any report,
                                    // and the Failure test below is false.
                                    outcome = null;
                                    break done;
                                }
                                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                                MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                                NotifyFailure notifyFailure = new NotifyFailure(function2, null);
                                this.savedState = null;
                                this.step = 4;
                                // loadRoom launches this task on the IO dispatcher, so withContext
                                // is what moves the callback onto the main thread.
                                outcome = BuildersKt.withContext(mainDispatcher, notifyFailure, this);
                                if (outcome == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                            } catch (Throwable th) {
                                error = th;
                                break failed;
                            }
                        }
                        // Both the NotifyFailure path and the step 4 resume arrive here with an
                        // outcome that is not a failure.
                        break done;
                    }
                    try {
                        List list = refreshInfo.getList();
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
                        UserInfoRepository userInfoRepository = UserInfoRepository.instance;
                        // Saved before each call so that step 3 can restore both the RefreshInfo
                        // and the iterator's position. With four users, a suspension on the first
                        // resumes at hasNext and goes on with the second.
                        this.savedState = outcome;
                        this.pageData = iterator;
                        this.step = 3;
                        if (userInfoRepository.enrichUserInfo(userInfo, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                    break done;
                } catch (Throwable th) {
                    error = th;
                }
            }
            // Any caught exception, whether from the fetch, the success report or an enrichment
            // call, becomes a Result failure here.
            outcome = ResultKt.createFailure(error);
        }
        // Only this branch reports exceptions. The callback gets false and null, the same
        // arguments NotifyFailure passes.
        if (outcome instanceof Result.Failure) {
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            NotifyError notifyError = new NotifyError(this.callback, null);
            this.savedState = outcome;
            this.pageData = null;
            // Step 5 is the last step: on resume it only checks the result and returns Unit.
            this.step = 5;
            if (BuildersKt.withContext(mainDispatcher, notifyError, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
