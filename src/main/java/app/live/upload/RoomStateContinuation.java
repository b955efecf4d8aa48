/*
 * Serves as the suspension frame of UserStatusViewModel.fetchLiveStatus and keeps the user id and
 * the view model across suspension. On resume it stores the result, sets the sign bit of label and
 * re-enters fetchLiveStatus with a null id, so the id must be restored from this frame.
 */
package app.live.upload;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RoomStateContinuation extends ContinuationImpl {
  public int label;
  public Object result;
  public String userId;
  public UserStatusViewModel repository2;
  public final UserStatusViewModel repository;

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.repository.fetchLiveStatus(null, this);
  }

  public RoomStateContinuation(final UserStatusViewModel repository, final Continuation<? super RoomStateContinuation> $completion) {
    super((Continuation) $completion);
    this.repository = repository;
  }
}
