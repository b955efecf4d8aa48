/*
 * Coroutine body that reads the current playback position of the PreviewFragment's player, stores
 * it in whole seconds as the load start time, and shows it in the caption view.
 * PlaybackTickCoroutine runs it on the main dispatcher, where player and view access belong. It
 * never suspends.
 */
package app.live.feature;

import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.events.CommonUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlaybackPositionUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final PreviewFragment fragment;

  public PlaybackPositionUpdateCoroutine(final PreviewFragment previewFragment, final Continuation<? super PlaybackPositionUpdateCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.fragment = previewFragment;
  }

  @Override
  public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new PlaybackPositionUpdateCoroutine(this.fragment, (Continuation) continuation);
  }

  @Override
  public final Object invoke(final Object obj, final Object obj2) {
    return ((PlaybackPositionUpdateCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object obj) {
    final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    final PreviewFragment previewFragment = this.fragment;
    final StyledPlayerView styledPlayerView = previewFragment.getPlayerView();
    // Falls back to 0 when the player view or its player is missing, so the stored time and
    // caption then reflect 0 seconds.
    long n = 0;
    if (styledPlayerView != null) {
      final Player player = styledPlayerView.getPlayer();
      if (player != null) {
        n = player.getCurrentPosition();
      }
    }
    // getCurrentPosition is in milliseconds, and integer division truncates; for example, 75900 ms
    // is stored as 75 seconds.
    previewFragment.setLoadStartTime(n / 1000);
    final TextView captionView = previewFragment.getCaptionView();
    if (captionView != null) {
      // The caption is formatted from the value just stored, narrowed to int, so it always matches
      // the stored start time.
      captionView.setText(CommonUtils.formatTimeSeconds((int) previewFragment.getLoadStartTime()));
    }
    return Unit.INSTANCE;
  }
}
