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

import rYo.Ge_2;
import rYo.O5_2;
import rYo.asE;

/**
 * Task behind loadRoom. It fetches a user list for sourceType, query and both filters, reports the
 * outcome to callback on the main dispatcher, then enriches each user. Steps: 0 is the start, 1
 * after the fetch, 2 after the success notice, 3 inside the enrichment loop, 4 after the failure
 * notice, and 5 after the error notice.
 */
public final class RequestUserList extends rHG.kO implements rQa.pw_2 {

    /**
     * Holds the callback across the fetch, then the fetched RefreshInfo.
     */
    private Object savedState;
    public int step;
    /**
     * Holds the RefreshInfo after the success notice, then the user iterator during enrichment.
     */
    public Object pageData;
    public final int sourceType;
    public final String query;
    public final String filter;
    public final String filter1;
    /**
     * The notice tasks check this for null and then call nothing.
     */
    public final rQa.pw_2<Boolean, RefreshInfo<UserInfo>, rCY.qI> callback;

    public RequestUserList(int sourceType, String query, String filter, String filter1,
            rQa.pw_2<? super Boolean, ? super RefreshInfo<UserInfo>, rCY.qI> roomCallback,
            rEv.aZ_2<? super RequestUserList> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.sourceType = sourceType;
        this.query = query;
        this.filter = filter;
        this.filter1 = filter1;
        this.callback = (rQa.pw_2<Boolean, RefreshInfo<UserInfo>, rCY.qI>) (rQa.pw_2) roomCallback;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        RequestUserList requestUserList = new RequestUserList(sourceType, query, filter, filter1, callback, (rEv.aZ_2) continuation);
        requestUserList.savedState = obj;
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) requestUserList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestUserList) (Object) create((Ge_2) obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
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
                            rQa.pw_2 function2;
                            Object response;
                            if (step != 0) {
                                if (step != 1) {
                                    if (step != 2) {
                                        if (step != 3) {
                                            if (step != 4) {
                                                if (step != 5) {
                                                    // Only steps 0 to 5 exist.
                                                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                                                }
                                                rCY.jp.y(result);
                                                // Resume after the error notice: the run is over.
                                                return rCY.qI.y;
                                            }
                                            // Resume after the failure notice: its return value
                                            // becomes the outcome.
                                            try {
                                                rCY.jp.y(result);
                                                outcome = result;
                                                break notified;
                                            } catch (Throwable th) {
                                                error = th;
                                                break failed;
                                            }
                                        }
                                        iterator = (Iterator) this.pageData;
                                        outcome = (RefreshInfo) this.savedState;
                                        try {
                                            rCY.jp.y(result);
                                            break iterate;
                                        } catch (Throwable th) {
                                            error = th;
                                            break failed;
                                        }
                                    }
                                    refreshInfo = (RefreshInfo) this.pageData;
                                    outcome = (RefreshInfo) this.savedState;
                                    try {
                                        rCY.jp.y(result);
                                        break loaded;
                                    } catch (Throwable th) {
                                        error = th;
                                        break failed;
                                    }
                                }
                                function2 = (rQa.pw_2) this.savedState;
                                try {
                                    rCY.jp.y(result);
                                    response = result;
                                } catch (Throwable th) {
                                    error = th;
                                    break failed;
                                }
                            } else {
                                rCY.jp.y(result);
                                Ge_2 coroutineScope = (Ge_2) this.savedState;
                                int sourceType = this.sourceType;
                                String query = this.query;
                                String filter = this.filter;
                                String filter1 = this.filter1;
                                function2 = this.callback;
                                try {
                                    UserApi userApi = RemoteServiceFactory.getService(UserApi.class, true, true);
                                    // Saved before the call, because a suspended call returns from
                                    // here and the method resumes with step 1.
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
                                // callback receives TRUE and the data before any user is enriched,
                                // so it sees the users as fetched.
                                if (apiResult.isSuccess()) {
                                    refreshInfo = (RefreshInfo) apiResult.getData();
                                    outcome = refreshInfo;
                                    if (outcome != null) {
                                        rY1.fg defaultDispatcher = O5_2.y;
                                        asE mainDispatcher = r1C.qI.y;
                                        NotifySuccess notifySuccess = new NotifySuccess(function2, refreshInfo, null);
                                        // Stored in both fields so the step-2 resume can restore
                                        // both outcome and refreshInfo.
                                        this.savedState = outcome;
                                        this.pageData = outcome;
                                        this.step = 2;
                                        if (rYo.dR_2.eI(mainDispatcher, notifySuccess, this) == coroutineSingletons) {
                                            return coroutineSingletons;
                                        }
                                        break loaded;
                                    }
                                    // A successful response with no data sends neither a success
                                    // nor a failure notice from here.
                                    outcome = null;
                                    break done;
                                }
                                // An unsuccessful response gives callback FALSE with no data. The
                                // response message is not passed on.
                                rY1.fg defaultDispatcher = O5_2.y;
                                asE mainDispatcher = r1C.qI.y;
                                NotifyFailure notifyFailure = new NotifyFailure(function2, null);
                                this.savedState = null;
                                this.step = 4;
                                outcome = rYo.dR_2.eI(mainDispatcher, notifyFailure, this);
                                if (outcome == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                            } catch (Throwable th) {
                                error = th;
                                break failed;
                            }
                        }
                        break done;
                    }
                    try {
                        // A null list stops here, and an empty one simply skips the loop.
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
                    // Unlike RefreshUsers, no request id is stamped here. Users are enriched one
                    // at a time, and the saved iterator lets a resume continue with the next one.
                    while (iterator.hasNext()) {
                        UserInfo userInfo = (UserInfo) iterator.next();
                        UserInfoRepository userInfoRepository = UserInfoRepository.instance;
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
            // Caught throwables become a failed outcome for the single check below.
            outcome = new rCY.kg_2.de(error);
        }
        if (rCY.kg_2.y(outcome) != null) {
            rY1.fg defaultDispatcher = O5_2.y;
            asE mainDispatcher = r1C.qI.y;
            // NotifyError gives callback the same FALSE and null as NotifyFailure, so the callback
            // cannot tell a thrown error from an unsuccessful response.
            NotifyError notifyError = new NotifyError(this.callback, null);
            this.savedState = outcome;
            // Cleared so the finished task keeps no iterator.
            this.pageData = null;
            this.step = 5;
            if (rYo.dR_2.eI(mainDispatcher, notifyError, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return rCY.qI.y;
    }
}
