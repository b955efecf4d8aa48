/*
 * Follows a user, then brings local caches, the IM recent-contact list and listeners up to date,
 * as one resumable suspend lambda. invokeSuspend sends the follow request, looks the user up,
 * enriches it and syncs it into a cached follow list, and it can suspend at each of those four
 * calls. The state, index and user fields carry progress across suspensions, and the labeled
 * blocks send each resume to the step after it. A failed response or a missing user is reported to
 * CacheStore's error callbacks and ends the run. Any exception after the request starts is
 * reported there with its message.
 */
package app.chat.msg;

import static app.util3.AppUtils.unscramble;

import app.api.ApiResponse;
import app.call.state.ChatMessage;
import app.data.UserInfoRepository;
import app.data.UserSession;
import app.events4.EventReporter;
import app.events5.EventBus;
import app.followapi.FollowApi;
import app.network3.RemoteServiceFactory;
import app.support.Analytics;
import app.upload2.StatusViewUtils;
import app.util3.Logger2;

import kotlin.ResultKt;
import kotlin.Unit;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.netease.nim.base.common.NimHelper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;
import java.util.Iterator;

public final class FollowUserCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Target user for the follow request, the lookup, the posted ChatMessage and the final report.
     */
    public final String userId;
    public final String token;
    /**
     * Passed to the follow request and reused as the first field of the statistics report.
     */
    public final String sourceTag;
    /**
     * Called only with true, once the follow response succeeds; it is not called on a failed
     * response or an exception.
     */
    public final Function1<Boolean, Unit> onResult;
    /**
     * statPage and statRef are used only in the statistics report at the end.
     */
    public final String statPage;
    public final String statRef;
    public int state;
    /**
     * Set to 1 before the request and carried unchanged through every suspension; it selects the
     * list passed to syncFollow and the first callback group notified at the end.
     */
    public int index;
    /**
     * Saved before the enrichment and sync calls so that states 3 and 4 continue with the same
     * object.
     */
    public UserInfo user;

    public FollowUserCoroutine(String userId, String token, String sourceTag, Function1<? super Boolean, Unit> onResult, String statPage, String statRef, Continuation<? super FollowUserCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.userId = userId;
        this.token = token;
        this.sourceTag = sourceTag;
        this.onResult = (Function1<Boolean, Unit>) onResult;
        this.statPage = statPage;
        this.statRef = statRef;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies every captured value into a new instance whose state starts at 0; the scope
        // argument is not used.
        return (Continuation<Unit>) (Continuation) new FollowUserCoroutine(this.userId, this.token, this.sourceTag, this.onResult, this.statPage, this.statRef, (Continuation) continuation);
    }


    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FollowUserCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);

    }

    // state 1: follow request, 2: user lookup, 3: user enrichment, 4: follow sync
    @Override
    public final Object invokeSuspend(Object obj) {
        final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        final String targetId = this.userId;
        // Breaking out of loaded, enriched or synced continues with the step after the matching
        // suspension, breaking out of failed leads to the error report, and breaking out of done
        // skips that report.
        done: {
            Throwable failure;
            failed: {
                int index;
                UserInfo userInfo;
                synced: {
                    enriched: {
                        Object fetched;
                        loaded: {
                            Object response;
                            // A nonzero state is a resumption: each branch restores the saved
                            // locals and rethrows any failure carried in obj, so a failure in a
                            // suspended call reaches the same error report as a direct throw.
                            if (state != 0) {
                                if (state != 1) {
                                    if (state != 2) {
                                        if (state != 3) {
                                            if (state != 4) {
                                                throw new IllegalStateException(unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                                            }
                                            // State 4: the sync has finished, so only the final
                                            // notifications remain.
                                            index = this.index;
                                            userInfo = this.user;
                                            try {
                                                ResultKt.throwOnFailure(obj);
                                                break synced;
                                            } catch (Exception e) {
                                                failure = e;
                                                break failed;
                                            }
                                        }
                                        // State 3: the enrichment result in obj is not used; work
                                        // continues with the saved user.
                                        index = this.index;
                                        userInfo = this.user;
                                        try {
                                            ResultKt.throwOnFailure(obj);
                                            break enriched;
                                        } catch (Exception e) {
                                            failure = e;
                                            break failed;
                                        }
                                    }
                                    index = this.index;
                                    try {
                                        ResultKt.throwOnFailure(obj);
                                        fetched = obj;
                                        break loaded;
                                    } catch (Exception e) {
                                        failure = e;
                                        break failed;
                                    }
                                }
                                // State 1: obj holds the follow response.
                                index = this.index;
                                try {
                                    ResultKt.throwOnFailure(obj);
                                    response = obj;
                                } catch (Exception e) {
                                    failure = e;
                                    break failed;
                                }
                            } else {
                                // This check sits outside the try, so a failure passed in on the
                                // first start is thrown to the caller rather than reported.
                                ResultKt.throwOnFailure(obj);
                                try {
                                    final FollowApi followApi = RemoteServiceFactory.create(FollowApi.class, true, true);
                                    final String token = this.token;
                                    final String sourceTag = this.sourceTag;
                                    // index and state are stored before the call so that, if it
                                    // suspends, the resume enters the state-1 branch with index 1.
                                    // Example: follow suspends, the coroutine returns
                                    // COROUTINE_SUSPENDED, and a later resume with the response
                                    // continues below through state 1.
                                    this.index = 1;
                                    this.state = 1;
                                    response = followApi.follow(this.userId, unscramble("0"), token, sourceTag, this);
                                    if (response == COROUTINE_SUSPENDED) {
                                        return COROUTINE_SUSPENDED;
                                    }
                                    index = 1;
                                } catch (Exception e) {
                                    failure = e;
                                    break failed;
                                }
                            }
                            try {
                                final ApiResponse apiResult = (ApiResponse) response;
                                // An unsuccessful response reports its message, or an empty
                                // fallback when null, and ends the run without calling onResult or
                                // touching any cache.
                                if (!apiResult.isSuccess()) {
                                    final CacheStore cacheStore = CacheStore.INSTANCE;
                                    ArrayList arrayList = CacheStore.errorCallbacks;
                                    String msg = apiResult.getMsg();
                                    if (msg == null) {
                                        msg = unscramble("");
                                    }
                                    CacheStore.notifyError(cacheStore, arrayList, msg);
                                    break done;
                                }
                                // Success is reported to the caller before the lookup, so later
                                // failures do not change what onResult saw.
                                this.onResult.invoke(Boolean.TRUE);

                                final UserInfoRepository userInfoRepository = UserInfoRepository.INSTANCE;
                                this.index = index;
                                this.state = 2;
                                fetched = userInfoRepository.findUserInfo(targetId, this);
                                if (fetched == COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED;
                                }
                            } catch (Exception e) {
                                failure = e;
                                break failed;
                            }
                        }
                        try {
                            userInfo = (UserInfo) fetched;
                            // No user found: after logging and an error report, a ChatMessage with
                            // null user and status is posted and the run ends. This skips
                            // enrichment, sync, badge, callbacks and the statistics report.
                            if (userInfo == null) {
                                final Logger2 z3 = Logger2.INSTANCE;
                                z3.e(unscramble("FwRionoyftosIrpeolol"), unscramble("dlu=qorlwno=llesuf -"));
                                CacheStore.notifyError(CacheStore.INSTANCE, CacheStore.errorCallbacks, unscramble("uiii nsod rlaefvn"));
                                EventBus.post(new ChatMessage(targetId, true, null, null));


                                return Unit.INSTANCE;
                            }
                            // The mapped status replaces the user's own, so the log, the cached
                            // entry and the posted ChatMessage all carry the mapped value.
                            final String followStatus = Analytics.mapFollowStatus(userInfo.getFollowStatus());
                            userInfo.setFollowStatus(followStatus);

                            Logger2.info(unscramble("FwRionoyftosIrpeolol"), unscramble("dlfwuf S=ooqotwsllola-t").concat(followStatus));
                            // pendingUsers is shared static state; the user stays in it after this
                            // run, and the whole list goes to the list callback below.
                            CacheStore.pendingUsers.add(userInfo);

                            final UserInfoRepository target2 = UserInfoRepository.INSTANCE;
                            this.user = userInfo;
                            this.index = index;
                            this.state = 3;
                            if (target2.enrichUserInfo(userInfo, this) == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED;

                            }
                        } catch (Exception e) {
                            failure = e;
                            break failed;
                        }
                    }
                    try {
                        // The list callback is optional; when none is set, this step is skipped.
                        final UserListCallback listCallback = CacheStore.userListCallback;
                        if (listCallback != null) {
                            listCallback.onUsers(CacheStore.pendingUsers);
                        }
                        final CacheStore cacheStore = CacheStore.INSTANCE;
                        String uid = userInfo.getUid();
                        // A null uid becomes a fallback string, so the account passed to the IM
                        // calls is never null.
                        if (uid == null) {
                            uid = unscramble("");
                        }
                        String account = uid;
                        // If no message service is available, both recent-contact calls are
                        // skipped, but the rest of the run continues.
                        MsgService service = NimHelper.msgService();
                        if (service != null) {
                            service.createEmptyRecentContact(account, SessionTypeEnum.P2P, 0L, System.currentTimeMillis(), false);
                        }

                        // The text message is built from a string resource and used only to update
                        // the recent-contact entry; this method does not send it.
                        final IMMessage createTextMessage = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, StatusViewUtils.getString2(com.normetra.app.live.R.string.tmk));
                        if (service != null) {
                            service.updateRecentByMessage(createTextMessage, true);
                        }

                        EventBus.post(new ChatMessage(targetId, true, userInfo, userInfo.getFollowStatus()));

                        // With index 1, this is the cached list for key 1; syncFollow receives the
                        // user and that list.
                        final ArrayList arrayList3 = CacheStore.dataListFor(index);
                        this.user = userInfo;
                        this.index = index;
                        this.state = 4;
                        if (CacheStore.syncFollow(cacheStore, userInfo, arrayList3, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED;
                        }
                    } catch (Exception e) {
                        failure = e;
                        break failed;
                    }
                }
                try {
                    UserSession.adjustBadgeCount(true);

                    final CacheStore cacheStore = CacheStore.INSTANCE;
                    // Listeners for the index group and for group 3 both get onFollowsCleared.
                    // After that, the primary and secondary lists are both re-announced with both
                    // flags false.
                    final Iterator it = CacheStore.callbacksFor(cacheStore, index).iterator();
                    while (it.hasNext()) {
                        ((FollowCallback) it.next()).onFollowsCleared();
                    }
                    final Iterator it2 = CacheStore.callbacksFor(cacheStore, 3).iterator();
                    while (it2.hasNext()) {
                        ((FollowCallback) it2.next()).onFollowsCleared();
                    }
                    CacheStore.notifyListChanged(cacheStore, CacheStore.primaryList, CacheStore.primaryCallbacks, false, false);
                    CacheStore.notifyListChanged(cacheStore, CacheStore.secondaryList, CacheStore.secondaryCallbacks, false, false);
                    // The report takes six fields: source tag, current user type, the followed
                    // user's role, page, referrer and target id.
                    EventReporter.reportSixFields(this.sourceTag, UserSession.INSTANCE.getUserType(), userInfo.getStatUserRole(), this.statPage, this.statRef, this.userId);
                    break done;
                } catch (Exception e) {
                    failure = e;
                }
            }
            final CacheStore cacheStore2 = CacheStore.INSTANCE;
            final ArrayList arrayList4 = CacheStore.errorCallbacks;
            // Any exception from the request onward ends here; its message, or an empty fallback,
            // goes to the error callbacks, and the coroutine still completes with Unit.
            String message3 = failure.getMessage();
            if (message3 == null) {
                message3 = unscramble("");
            }
            CacheStore.notifyError(cacheStore2, arrayList4, message3);
        }
        return Unit.INSTANCE;
    }
}
