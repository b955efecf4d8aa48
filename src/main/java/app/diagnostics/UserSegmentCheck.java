/*
 * Decides whether to open the room for a user and, if so, runs SegmentActionCoroutine on the IO
 * dispatcher. invokeSuspend looks the user up through UserInfoRepository and stops at the first
 * result that marks an official, campaign, interactive or game user, checked in that order. After
 * those checks it also stops when CallStateHolder reports the user in a room, or when
 * OfflineResourceWorker.lastRunMillis is less than one second old. Each lookup may suspend, and
 * labels 1 to 5 record where to resume. The nested labeled blocks let a resumed call jump straight
 * to the check that uses its result.
 */
package app.diagnostics;

import android.content.Context;

import com.normetra.app.live.lib_commons.model.UserInfo;

import app.data.UserInfoRepository;
import app.offline.resource.OfflineResourceWorker;
import app.util3.AppUtils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;


import kotlin.ResultKt;
import kotlin.Unit;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UserSegmentCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means not started, 1 to 4 each mark one pending lookup, and 5 marks the pending
     * withContext call; any other value throws.
     */
    public int label;
    public final String userId;
    public final Context context;
    public final RankType repository;
    public final String channel;
    public final String campaignCode;
    public final CommonReportValue listener;

    public UserSegmentCheck(Context context2, RankType repository, CommonReportValue listener, String userId, String channel,
                            String campaignCode, Continuation continuation) {
        super(2, continuation);
        this.userId = userId;
        this.context = context2;
        this.repository = repository;
        this.channel = channel;
        this.campaignCode = campaignCode;
        this.listener = listener;
    }

    @Override
    public final Continuation<Unit> create(Object arg1, Continuation<?> completion) {
        String userId = this.userId;
        Context context = this.context;
        RankType repository = this.repository;
        String channel = this.channel;
        String campaignCode = this.campaignCode;
        return (Continuation<Unit>) (Continuation) new UserSegmentCheck(context, repository, this.listener, userId,
                channel, campaignCode, completion);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((UserSegmentCheck) (Object) create((CoroutineScope) arg1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons fr = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        String userId = this.userId;
        // A resumed label leaves the block right before the check that waits on its lookup result
        resumeGame:
        {
            resumeInteractive:
            {
                resumeCampaign:
                {
                    // Label 1 falls through to the official check. Labels 2, 3 and 4 break out of
                    // the block that ends just before the campaign, interactive and game checks.
                    switch (label) {
                        case 0: {
                            ResultKt.throwOnFailure(obj);
                            UserInfoRepository userInfoRepository = UserInfoRepository.instance;
                            // Set before the call so that a suspension resumes in case 1 with the
                            // lookup result in obj.
                            this.label = 1;
                            obj = userInfoRepository.findUserInfo(userId, this);
                            if (obj == fr) {
                                return fr;
                            }
                            break;
                        }
                        case 1:
                            ResultKt.throwOnFailure(obj);
                            break;
                        case 2:
                            ResultKt.throwOnFailure(obj);
                            break resumeCampaign;
                        case 3:
                            ResultKt.throwOnFailure(obj);
                            break resumeInteractive;
                        case 4:
                            ResultKt.throwOnFailure(obj);
                            break resumeGame;
                        // The withContext call has already finished, so nothing remains to do.
                        case 5:
                            ResultKt.throwOnFailure(obj);
                            return Unit.INSTANCE;
                        default:
                            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    UserInfo official = (UserInfo) obj;
                    // A null result does not stop the chain; only a non-null user with the flag
                    // set ends it.
                    if (official != null && official.isOfficialUser()) {
                        return Unit.INSTANCE;
                    }
                    // Each check makes its own findUserInfo call for the same userId, so each one
                    // can suspend and resume on its own.
                    UserInfoRepository campaignRepository = UserInfoRepository.instance;
                    this.label = 2;
                    obj = campaignRepository.findUserInfo(userId, this);
                    if (obj == fr) {
                        return fr;
                    }
                }
                UserInfo campaign = (UserInfo) obj;
                if (campaign != null && campaign.isCampaignUser()) {
                    return Unit.INSTANCE;
                }
                UserInfoRepository interactiveRepository = UserInfoRepository.instance;
                this.label = 3;
                obj = interactiveRepository.findUserInfo(userId, this);
                if (obj == fr) {
                    return fr;
                }
            }
            UserInfo interactive = (UserInfo) obj;
            if (interactive != null && interactive.isInteractiveUser()) {
                return Unit.INSTANCE;
            }
            UserInfoRepository gameRepository = UserInfoRepository.instance;
            this.label = 4;
            obj = gameRepository.findUserInfo(userId, this);
            if (obj == fr) {
                return fr;
            }
        }
        UserInfo game = (UserInfo) obj;
        if (game != null && game.isGameUser()) {
            return Unit.INSTANCE;
        }
        CallStateHolder holder = CallStateHolder.instance;
        AtomicBoolean inRoom = CallStateHolder.getInstance().inRoom;
        // Being in a room ends the check with no action.
        if (inRoom.get()) {
            return Unit.INSTANCE;
        }
        // Example: a run at 10,000 ms after a previous run at 9,400 ms sees a 600 ms gap and
        // returns; a run at 10,400 ms sees a 1,000 ms gap and continues.
        if (System.currentTimeMillis() - OfflineResourceWorker.lastRunMillis < 1000L) {
            return Unit.INSTANCE;
        }
        // The timestamp is written before the action starts, so calls in the following second
        // return early.
        OfflineResourceWorker.lastRunMillis = System.currentTimeMillis();
        CoroutineContext coroutineContext = Dispatchers.getIO();
        // The six values held here are passed on, reordered to match the SegmentActionCoroutine
        // constructor.
        SegmentActionCoroutine segmentActionCoroutine = new SegmentActionCoroutine(this.context, this.repository,
                this.listener, this.userId, this.channel, this.campaignCode, null);
        // Label 5 makes the resume after withContext end at case 5 with Unit.
        this.label = 5;
        // Returns COROUTINE_SUSPENDED while the IO work is still pending, otherwise Unit.
        return BuildersKt.withContext(coroutineContext, segmentActionCoroutine, this) == fr ? fr : Unit.INSTANCE;
    }
}
