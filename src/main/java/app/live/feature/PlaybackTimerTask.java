/*
 * Timer task that launches a PlaybackTickCoroutine in the PreviewFragment's lifecycle scope on
 * each run. The timer thread only launches the work; the coroutine moves itself to the main
 * thread, and its job is cancelled with the fragment's lifecycle.
 */
package app.live.feature;

import java.util.TimerTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class PlaybackTimerTask extends TimerTask {

  public final PreviewFragment fragment;

  public PlaybackTimerTask(final PreviewFragment previewFragment) {
    super();
    this.fragment = previewFragment;
  }

  @Override
  public final void run() {
    final PreviewFragment previewFragment = this.fragment;
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(previewFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaybackTickCoroutine(previewFragment, null));
  }
}
