/*
 * Continuation for a suspending call to bindProfileAvatar on the profile activity. When resumed,
 * it stores the incoming result, flags itself as resumed and calls that method again with itself
 * as the continuation. result keeps the value handed in on resume.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.UserProfileActivity;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public Object result;
   public int labelBits;
   public UserProfileActivity target;
   public final UserProfileActivity viewModel;

   public SuspendContinuation(UserProfileActivity viewModel, Continuation<? super SuspendContinuation> completion) {
      super((Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks a resumed call
      this.labelBits |= Integer.MIN_VALUE;
      return UserProfileActivity.bindProfileAvatar(this.viewModel, null, this);
   }
}
