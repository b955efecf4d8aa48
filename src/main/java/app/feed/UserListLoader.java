/*
 * Loads the first or next page of users for a room and anchor, then publishes and enriches them,
 * as a state machine driven by state. Step 0 sets the view model's page counter, logs it, reads
 * purpose and interests from the session user, and calls UserApi.fetchUsers. Step 1 checks the
 * ApiResult and runs UserListLoaderApply through withContext. Step 2 reads the page list, and step
 * 3 resumes after each UserInfoRepository.enrichUserInfo. An unsuccessful result posts its own
 * message to loadError, while a caught Exception is logged and a fixed message is posted instead.
 */
package app.feed;

import com.normetra.app.live.lib_commons.model.RefreshInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.diagnostics.LiveEventHandler;

import app.api.ApiResult;
import app.clock.UniqueClock;
import app.data.UserInfoRepository;
import app.data.UserSession;
import app.live.api.UserApi;
import app.network3.RemoteServiceFactory;
import app.support.CommonHelpers;
import app.util3.AppUtils;
import app.util3.Logger2;
import pay.LongFieldAppender;


import java.util.Iterator;
import java.util.List;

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

public final class UserListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the ApiResult across the apply suspension and the user iterator across each enrichment
     * suspension; the resume branches cast it back.
     */
    public Object pendingResult;
    /**
     * Resume label 0 to 3, with any other value throwing IllegalStateException. It is separate
     * from viewModel.state, which is the page number.
     */
    public int state;
    /**
     * Unique id of this load. It is passed to fetchUsers and stamped on every returned user.
     */
    public long reqId;
    /**
     * True reloads from page 1 and makes the apply step clear cachedUsers; false asks for the
     * following page.
     */
    public final boolean refresh;
    public final LiveUserViewModel viewModel;
    /**
     * roomId and anchorId are passed unchanged to fetchUsers.
     */
    public final String roomId;
    public final String anchorId;
    public final Function1<RefreshInfo<UserInfo>, Unit> callback;

    public UserListLoader(boolean z, LiveUserViewModel liveUserViewModel, String str, String str2, Function1<? super RefreshInfo<UserInfo>, Unit> function1, Continuation<? super UserListLoader> continuation2) {
        super(2, (Continuation) continuation2);
        this.refresh = z;
        this.viewModel = liveUserViewModel;
        this.roomId = str;
        this.anchorId = str2;
        this.callback = (Function1<RefreshInfo<UserInfo>, Unit>) (Function1) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Only the constructor arguments are copied, so the label and pendingResult start fresh.
        return (Continuation<Unit>) (Continuation) new UserListLoader(this.refresh, this.viewModel, this.roomId, this.anchorId, this.callback, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserListLoader) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        // Read once before the dispatch; every branch works on this same view model.
        LiveUserViewModel liveUserViewModel = this.viewModel;
        finish:
        {
            Exception error;
            failed:
            {
                long nextUniqueTime;
                Iterator it;
                enrichUsers:
                {
                    ApiResult apiResult;
                    afterApply:
                    {
                        Object result;
                        // Resume at the step saved in state before the last suspension
                        if (i != 0) {
                            // Label 3 re-enters the enrichment loop, label 2 goes on to read the
                            // list, and label 1 goes to the check of the fetch result.
                            if (i != 1) {
                                if (i != 2) {
                                    if (i != 3) {
                                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                                    }
                                    nextUniqueTime = this.reqId;
                                    it = (Iterator) this.pendingResult;
                                    try {
                                        // A failure delivered to the resumed enrichUserInfo call
                                        // is rethrown here and handled by the failed block.
                                        ResultKt.throwOnFailure(obj);
                                        break enrichUsers;
                                    } catch (Exception e) {
                                        error = e;
                                        break failed;
                                    }
                                }
                                nextUniqueTime = this.reqId;
                                apiResult = (ApiResult) this.pendingResult;
                                try {
                                    ResultKt.throwOnFailure(obj);
                                    break afterApply;
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                            }
                            nextUniqueTime = this.reqId;
                            try {
                                // After the fetch, obj is the ApiResult, or a failure that is
                                // turned into an exception here.
                                ResultKt.throwOnFailure(obj);
                                result = obj;
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        } else {
                            ResultKt.throwOnFailure(obj);
                            // The page counter is reset to 1 on refresh and otherwise advanced by
                            // one before the request; it is not restored if the request fails. For
                            // example, state 3 with refresh false requests page 4.
                            if (this.refresh) {
                                liveUserViewModel.state = 1;
                            } else {
                                liveUserViewModel.state++;
                            }
                            Logger2 logger2 = Logger2.INSTANCE;
                            String str = liveUserViewModel.logTag;
                            StringBuilder builder = new StringBuilder().append(AppUtils.unscramble("pig=eaSze"));
                            // Logs the new page number under the view model's log tag.
                            LongFieldAppender.appendAndLog(builder, liveUserViewModel.state, logger2, str);
                            UserSession.INSTANCE.getClass();
                            UserInfo userInfo = UserSession.getUserInfo2();
                            String purpose;
                            // A missing session user or a null field falls back to the
                            // empty-string result for purpose, and the same applies to interests
                            // below.
                            if (userInfo == null || (purpose = userInfo.getPurpose()) == null) {
                                purpose = AppUtils.unscramble("");
                            }
                            String interests;
                            if (userInfo == null || (interests = userInfo.getInterests()) == null) {
                                interests = AppUtils.unscramble("");
                            }
                            // str2 is chosen by CommonHelpers.isInterviewee and passed to
                            // fetchUsers right after interests.
                            String str2 = CommonHelpers.isInterviewee() ? AppUtils.unscramble("user") : AppUtils.unscramble("");
                            nextUniqueTime = UniqueClock.INSTANCE.nextUniqueTime();
                            try {
                                UserApi userApi = RemoteServiceFactory.getService(UserApi.class, true, true);
                                int i2 = liveUserViewModel.state;
                                int i3 = liveUserViewModel.pageLimit;
                                String unscramble = AppUtils.unscramble("");
                                String str3 = this.roomId;
                                String str4 = this.anchorId;
                                // The id and label are stored before the call, because the method
                                // returns on suspension.
                                this.reqId = nextUniqueTime;
                                this.state = 1;
                                // Arguments in order: page number, pageLimit, an extra string,
                                // purpose, interests, str2, roomId, anchorId and the request id.
                                result = userApi.fetchUsers(i2, i3, unscramble, purpose, interests, str2, str3, str4, nextUniqueTime, this);
                                if (result == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                        }
                        try {
                            apiResult = (ApiResult) result;
                            // An unsuccessful result posts its message to loadError and jumps
                            // straight to the end, skipping apply, enrichment and the error log.
                            if (!apiResult.isSuccess()) {
                                liveUserViewModel.loadError.postValue(apiResult.getMsg());
                                break finish;
                            }
                            CoroutineDispatcher scheduler = Dispatchers.getDefault();
                            CoroutineContext mainContext = Dispatchers.getMain();
                            // The apply step runs to completion on the main dispatcher before
                            // enrichment starts.
                            UserListLoaderApply userListApplyHandler = new UserListLoaderApply(this.refresh, this.viewModel, apiResult, this.callback, null);
                            // The ApiResult is stored so that label 2 can read its page list after
                            // resuming.
                            this.pendingResult = apiResult;
                            this.reqId = nextUniqueTime;
                            this.state = 2;
                            if (BuildersKt.withContext(mainContext, userListApplyHandler, this) == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                        } catch (Exception e) {
                            error = e;
                            break failed;
                        }
                    }
                    try {
                        // Reached only after isSuccess was true. If getData is null, the exception
                        // is caught below and reported as a load failure.
                        List list = ((RefreshInfo) apiResult.getData()).getList();
                        if (list == null) {
                            break finish;
                        }
                        it = list.iterator();
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                }
                try {
                    // Users are enriched one at a time in list order. The iterator in
                    // pendingResult lets state 3 continue with the next user.
                    while (it.hasNext()) {
                        UserInfo userInfo = (UserInfo) it.next();
                        userInfo.setReqId(nextUniqueTime);
                        UserInfoRepository userInfoRepository = UserInfoRepository.instance;
                        this.pendingResult = it;
                        this.reqId = nextUniqueTime;
                        this.state = 3;
                        if (userInfoRepository.enrichUserInfo(userInfo, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                    // Every user is enriched, so the run ends without posting anything.
                    break finish;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Only Exception is caught, so an Error thrown above leaves invokeSuspend. A caught
            // one is logged with its stack, then a fixed message is posted to loadError.
            Logger2 logger22 = Logger2.INSTANCE;
            LiveUserViewModel model = this.viewModel;
            String logTag2 = model.logTag;
            LiveEventHandler.appendAndLogError("litroee DoLrv: ardaa", new StringBuilder(), error, logger22, logTag2);
            model.loadError.postValue(AppUtils.unscramble("lldfditl ao eadiaae v"));
        }
        return Unit.INSTANCE;
    }
}
