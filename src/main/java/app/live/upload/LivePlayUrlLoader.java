/*
 * Runs as a coroutine that loads a user's info from UserInfoRepository, builds a UserStatus
 * snapshot from it, posts that snapshot to repository.onlineStatus, and then awaits
 * repository.fetchLiveStatus for the same user. Label 0 starts the lookup, label 1 resumes with
 * the user info, and label 2 resumes after fetchLiveStatus and only checks for failure. A null
 * user info still produces a status, with null online and busy flags, status 0, and a null play
 * URL and channel info. Exceptions after the start go to MapAppender.append with the shared logger
 * and are not rethrown.
 */
package app.live.upload;

import app.data.UserInfoRepository;
import collections.MapAppender;
import app.util3.AppUtils;
import app.util3.Logger2;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.UserStatus;
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo;
import com.normetra.app.live.lib_commons.model.live.LivePlayUrlEntity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LivePlayUrlLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public int label;
  public final UserStatusViewModel repository;
  public final String userId;

  @Override
  public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
    final String userId = this.userId;
    return (Continuation<Unit>) (Continuation) (new LivePlayUrlLoader(this.repository, userId, (Continuation) completion));
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    return ((LivePlayUrlLoader) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    final UserStatusViewModel repository = this.repository;
    final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    final int label = this.label;
    final String userId = this.userId;
    done: {
      Exception error;
      failed: {
        Object found;
        if (label != 0) {
          if (label != 1) {
            if (label != 2) {
              throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            try {
              ResultKt.throwOnFailure(result);
              // Once fetchLiveStatus has resumed there is no work left, so a non-failed result
              // ends the coroutine at once.
              break done;
            } catch (Exception ex) {
              error = ex;
              break failed;
            }
          }
          try {
            ResultKt.throwOnFailure(result);
            // On resume, the user info arrives as the result, so it takes the place of the value
            // that the label 0 branch would have returned.
            found = result;
          } catch (Exception ex) {
            error = ex;
            break failed;
          }
        } else {
          ResultKt.throwOnFailure(result);
          Logger2.instance.d(AppUtils.unscramble("UnsoIrfMeV"), AppUtils.unscramble("lsaaSotUsudrte"));
          try {
            final UserInfoRepository instance4 = UserInfoRepository.INSTANCE;
            this.label = 1;
            // The label is set to 1 first, so a suspended lookup resumes into the branch above
            // instead of repeating the request.
            found = instance4.findUserInfo(userId, this);
            if (found == coroutine_SUSPENDED) {
              return coroutine_SUSPENDED;
            }
          } catch (Exception ex) {
            error = ex;
            break failed;
          }
        }
        try {
          final UserInfo userInfo = (UserInfo) found;
          // The typed null serves only as the play-URL fallback when no user info was found.
          final LivePlayUrlEntity playUrl = null;
          LiveChannelInfo liveChannelInfo;
          if (userInfo != null) {
            liveChannelInfo = userInfo.getLiveChannelInfo();
          } else {
            liveChannelInfo = null;
          }
          // This call runs even when no user info or channel info exists, in which case it
          // receives a null channel info.
          UserStatusViewModel.fillAnchorUid(userId, liveChannelInfo);
          UserStatus onlineStatus;
          // Each nullable field falls back separately when userInfo is null, for example to online
          // null, busy null and status 0. The fourth and last constructor arguments are fixed at 0
          // and false.
          onlineStatus = new UserStatus(this.userId, (userInfo != null) ? userInfo.isOnline() : null, (userInfo != null) ? userInfo.isBusy() : null,
              0, (userInfo != null) ? userInfo.getUserStatus() : 0, (userInfo != null) ? userInfo.getLivePlayUrl() : playUrl, liveChannelInfo, false);
          // postValue may be called from a background thread, because LiveData delivers the value
          // on the main thread.
          repository.onlineStatus.postValue(onlineStatus);
          // The label is set before the call, so a suspension resumes in the label 2 branch. The
          // return value of fetchLiveStatus is used only to detect suspension.
          this.label = 2;
          if (repository.fetchLiveStatus(userId, this) == coroutine_SUSPENDED) {
            return coroutine_SUSPENDED;
          }
          break done;
        } catch (Exception ex) {
          error = ex;
        }
      }
      final Logger2 instance = Logger2.instance;
      final String unscramble = AppUtils.unscramble("UnsoIrfMeV");
      MapAppender.append("lsafors:SaU elutidta", new StringBuilder(), error, instance, unscramble);
    }
    return Unit.INSTANCE;
  }

  public LivePlayUrlLoader(final UserStatusViewModel repository, final String userId, final Continuation<? super LivePlayUrlLoader> $completion) {
    super(2, (Continuation) $completion);
    this.repository = repository;
    this.userId = userId;
  }
}
