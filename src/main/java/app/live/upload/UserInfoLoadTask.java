/*
 * Loads the user for $userId in two steps and posts each result to the view model's userInfo, so
 * observers can receive up to two values. The first step calls findUserInfo and posts its result
 * when it is non-null. The second step calls getUserInfo, fills in liveId from the live channel
 * info, and posts again. Each lookup may suspend. label 1 resumes after the first lookup and label
 * 2 after the second, and the labeled block routes each resume to the right place.
 */
package app.live.upload;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo;
import app.data.UserInfoRepository;
import app.util3.AppUtils;

public final class UserInfoLoadTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final String $userId;
    public final ContentViewModel contentViewModel;

    public UserInfoLoadTask(String str, ContentViewModel contentViewModel, kotlin.coroutines.Continuation<? super UserInfoLoadTask> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$userId = str;
        this.contentViewModel = contentViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object doneCallback, kotlin.coroutines.Continuation<?> object) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UserInfoLoadTask(this.$userId, this.contentViewModel, (kotlin.coroutines.Continuation) object);
    }

    @Override
    public final Object invoke(Object receipt, Object doOnUser) {
        return ((UserInfoLoadTask) (Object) create(receipt, (kotlin.coroutines.Continuation) doOnUser)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineScope = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        String userId = this.$userId;
        ContentViewModel viewModel = this.contentViewModel;
        // The block holds the first lookup's result handling and the second request. Case 2 breaks
        // out of it to reach only the second result's handling. Case 1 and a first pass that
        // finishes without suspending fall out of the switch into the first result's handling.
        secondLookup:
        {
            switch (this.label) {
                case 0:
                    kotlin.ResultKt.throwOnFailure($result);
                    UserInfoRepository userInfoRepository = UserInfoRepository.INSTANCE;
                    this.label = 1;
                    $result = userInfoRepository.findUserInfo(userId, this);
                    if ($result == coroutineScope) {
                        return coroutineScope;
                    }
                    break;
                case 1:
                    kotlin.ResultKt.throwOnFailure($result);
                    break;
                case 2:
                    // Resumed with the result of the second lookup.
                    kotlin.ResultKt.throwOnFailure($result);
                    break secondLookup;
                default:
                    throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            UserInfo userInfo = (UserInfo) $result;
            // A null from the first lookup skips the post, but the second lookup still runs.
            if (userInfo != null) {
                viewModel.getUserInfo().postValue(userInfo);
            }
            UserInfoRepository userInfoRepository2 = UserInfoRepository.INSTANCE;
            // Set before the second request so a resume arrives at case 2 and skips straight past
            // this block.
            this.label = 2;
            $result = userInfoRepository2.getUserInfo(userId, AppUtils.unscramble(""), this);
            if ($result == coroutineScope) {
                return coroutineScope;
            }
        }
        UserInfo userInfo2 = (UserInfo) $result;
        if (userInfo2 != null) {
            LiveChannelInfo liveChannelInfo = userInfo2.getLiveChannelInfo();
            String liveId;
            // Falls back to a default string when there is no channel info or it has no live id,
            // so setLiveId never receives null. The value from channel info overwrites whatever
            // liveId the object held.
            if (liveChannelInfo == null || (liveId = liveChannelInfo.getLiveId()) == null) {
                liveId = AppUtils.unscramble("");
            }
            userInfo2.setLiveId(liveId);
            viewModel.getUserInfo().postValue(userInfo2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
