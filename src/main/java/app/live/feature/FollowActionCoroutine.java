/*
 * Coroutine body, run for a FollowListFragment, that opens a chat with a listed user and then logs
 * a click event. The chat screen type comes from the fragment's relation, but only when
 * trackOnResume is set; otherwise FollowList is used. After the chat starts, an event carrying the
 * user's uid is flushed, for the Following and Follower relations only. The body never suspends,
 * so it finishes in a single invokeSuspend call.
 */
package app.live.feature;

import androidx.fragment.app.FragmentActivity;

import app.analytics2.EventBuilder;
import app.log.Logs;
import app.chatentry.ChatLauncher;
import chat.ChatScreenType2;
import app.diagnostics.RankType;
import util.StringDecoder2;

import com.normetra.app.live.lib_commons.model.FollowInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class FollowActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final FollowListFragment fragment;

  public final FragmentActivity activity;

  public final FollowInfo followInfo;

  public FollowActionCoroutine(final FollowListFragment followListFragment, final FragmentActivity fragmentActivity, final FollowInfo followInfo, final Continuation<? super FollowActionCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.fragment = followListFragment;
    this.activity = fragmentActivity;
    this.followInfo = followInfo;
  }

  @Override
  public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new FollowActionCoroutine(this.fragment, this.activity, this.followInfo, (Continuation) continuation);
  }

  @Override
  public final Object invoke(final Object obj, final Object obj2) {
    return ((FollowActionCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object obj) {
    final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    ChatScreenType2 screenType = ChatScreenType2.FollowList;
    final FollowListFragment followListFragment = this.fragment;
    // If trackOnResume is false, or the relation is none of the three listed, the type stays
    // FollowList. For example, relation Follower with trackOnResume true gives LIKE_ME, and
    // Follower with it false gives FollowList.
    if (followListFragment.trackOnResume) {
      final RankType rankType = followListFragment.relation;
      switch (rankType) {
        case Following:
          screenType = ChatScreenType2.I_LIKE;
          break;
        case Follower:
          screenType = ChatScreenType2.LIKE_ME;
          break;
        case Friend:
          screenType = ChatScreenType2.FRIEND;
          break;
        default:
          break;
      }
    }
    final FragmentActivity fragmentActivity = this.activity;
    final FollowInfo followInfo = this.followInfo;
    // The chat opens with the uid from FollowInfo and the relation from resolveRelation, before
    // any event is logged.
    ChatLauncher.startChat(fragmentActivity, followInfo.getUid(), screenType, followListFragment.resolveRelation(), null);
    final RankType rankType2 = followListFragment.relation;
    String string = null;
    // The event name depends only on relation, not on trackOnResume. Friend and any other relation
    // leave it null, so they open a chat but send no event.
    switch (rankType2) {
      case Following:
        string = StringDecoder2.scrambledString("lcciachk__etikl");
        break;
      case Follower:
        string = StringDecoder2.scrambledString("lmaiehcec_lcki__kt");
        break;
      default:
        break;
    }
    if (string != null) {
      final String uid = followInfo.getUid();
      final EventBuilder eventBuilder = new EventBuilder(string);
      eventBuilder.putParam(StringDecoder2.scrambledString("ttaueg_dri"), uid);
      Logs.Defaults.flush(eventBuilder, false, 3);
    }
    return Unit.INSTANCE;
  }
}
