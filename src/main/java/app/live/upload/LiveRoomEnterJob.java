/*
 * Runs as a coroutine that loads a user's info for liveId into host.liveData in up to three
 * suspending steps. When autoPlay is set, it first posts the result of findUserInfo if that result
 * is not null. It always calls fetchUserInfo next, passing forceRefresh. If checkTags is set and
 * the fetched user has interest tags, it then runs PopupCounterCoroutine with those tags on the IO
 * dispatcher. The labels mark the resume points: 1 after the lookup, 2 after the fetch and 3 after
 * the tag job. Observers can receive two postings in one run. No exception is caught here.
 */
package app.live.upload;

import app.base.BaseViewModel;
import app.dranotix.PopupCounterCoroutine;
import app.data.UserInfoRepository;
import logging.LogAppender;
import app.util3.Logger2;
import app.util3.AppUtils;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class LiveRoomEnterJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public int label;
  public final UserStatusViewModel host;
  public final String liveId;
  public final boolean autoPlay;
  public final boolean forceRefresh;
  public final boolean checkTags;

  @Override
  public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) (new LiveRoomEnterJob(this.autoPlay, this.liveId, this.forceRefresh,
        this.host, this.checkTags, (Continuation) completion));
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    return ((LiveRoomEnterJob) (Object) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    final Object coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    final int label = this.label;
    final BaseViewModel host = this.host;
    final String liveId = this.liveId;
    fetched: {
      cached: {
        if (label != 0) {
          if (label != 1) {
            if (label != 2) {
              if (label != 3) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
              }
              ResultKt.throwOnFailure(result);
              // The tag job is the last step, so resuming at label 3 only checks for failure and
              // ends.
              return Unit.INSTANCE;
            }
            ResultKt.throwOnFailure(result);
            // Resuming at label 2 skips the lookup handling and goes straight to the fetched
            // result.
            break fetched;
          }
          // Resuming at label 1 falls through with the lookup result, to post it before the fetch
          // starts.
          ResultKt.throwOnFailure(result);
        } else {
          ResultKt.throwOnFailure(result);
          // Without autoPlay the cached lookup is skipped
          if (!this.autoPlay) {
            break cached;
          }
          final UserInfoRepository instance = UserInfoRepository.INSTANCE;
          this.label = 1;
          result = instance.findUserInfo(liveId, this);
          if (result == coroutine_SUSPENDED) {
            return coroutine_SUSPENDED;
          }
        }
        final UserInfo data = (UserInfo) result;
        if (data != null) {
          // A null lookup result posts nothing, so observers keep whatever value they held before
          // until the fetch completes.
          host.liveData.postValue(data);
        }
      }
      final String unscramble2 = AppUtils.unscramble("UnsoIrfMeV");
      // This point is reached both after the lookup and when autoPlay is off, so the fetch and its
      // log line happen on every run.
      LogAppender.logAppended("gtU WeNse1krrtoe", new StringBuilder(), liveId, Logger2.INSTANCE, unscramble2);
      final UserInfoRepository instance3 = UserInfoRepository.INSTANCE;
      final String unscramble3 = AppUtils.unscramble("hahespw_eomgo");
      this.label = 2;
      // forceRefresh is passed through, so the repository call decides whether to reuse data it
      // already holds.
      result = instance3.fetchUserInfo(liveId, unscramble3, this.forceRefresh, this);
      if (result == coroutine_SUSPENDED) {
        return coroutine_SUSPENDED;
      }
    }
    final UserInfo userInfo = (UserInfo) result;
    if (userInfo != null) {
      final LiveChannelInfo liveChannelInfo = userInfo.getLiveChannelInfo();
      String liveId2;
      // The liveId falls back to a fixed default when either the channel info or its liveId is
      // null, so setLiveId never receives null.
      if (liveChannelInfo == null || (liveId2 = liveChannelInfo.getLiveId()) == null) {
        liveId2 = AppUtils.unscramble("");
      }
      userInfo.setLiveId(liveId2);
      host.liveData.postValue(userInfo);
      if (this.checkTags) {
        final List<String> interestTags = userInfo.getInterestTags();
        if (interestTags != null) {
          this.label = 3;
          // withContext moves the tag work onto Dispatchers.IO and suspends this coroutine until
          // that work finishes.
          final Object tagsResult = BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new PopupCounterCoroutine(interestTags, null), this);
          // Any result other than the suspension marker counts as Unit, so the coroutine returns
          // early only on a real suspension and otherwise ends normally.
          if ((tagsResult != coroutine_SUSPENDED ? Unit.INSTANCE : tagsResult) == coroutine_SUSPENDED) {
            return coroutine_SUSPENDED;
          }
        }
      }
    }
    return Unit.INSTANCE;
  }

  public LiveRoomEnterJob(final boolean autoPlay, final String liveId, final boolean forceRefresh, final UserStatusViewModel host, final boolean checkTags, final Continuation<? super LiveRoomEnterJob> $completion) {
    super(2, (Continuation) $completion);
    this.autoPlay = autoPlay;
    this.liveId = liveId;
    this.forceRefresh = forceRefresh;
    this.host = host;
    this.checkTags = checkTags;
  }
}
