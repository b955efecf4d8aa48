/*
 * Runs as a coroutine body that forwards its token to PushManager.registerToken. It does nothing
 * when the push flag is off, and it logs an error and stops when the user profile's id is empty.
 * State 0 runs these checks and makes the call. State 1 is reached only when registerToken
 * suspended and later resumes this continuation; it just rethrows a failure or finishes with Unit.
 */
package app.core2;

import app.chat.compose.ChatUtils;

import app.util3.Logger2;
import app.util3.AppUtils;

import app.bridge4.UserProfile;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

/** Coroutine that sends the token to the server if push is enabled and a user id is set. */
public final class PushTokenSender extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Suspension label: 0 before the upload call and 1 after it. Any other value makes invokeSuspend
   * throw.
   */
  public int state;

  public final String token;

  public PushTokenSender(String token, Continuation<? super PushTokenSender> continuation) {
    super(2, (Continuation) continuation);
    this.token = token;
  }

  @Override
  public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    // Builds a fresh instance carrying the same token, so each launch has its own state starting
    // at 0.
    return (Continuation<Unit>) (Continuation) new PushTokenSender(token, (Continuation) continuation);
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    return ((PushTokenSender) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    int i = this.state;
    if (i == 0) {
      ResultKt.throwOnFailure(obj);
      PushManager manager = PushManager.INSTANCE;
      if (!PushManager.enabled) {
        return Unit.INSTANCE;
      }
      if (ChatUtils.getJointService(UserProfile.class).getUserId().length() == 0) {
        String tag = AppUtils.unscramble("dmHr-lfeceMCp-Fq");
        String message = AppUtils.unscramble("deeeit y cidpvm");
        Logger2.Logger.error(tag, message);
        return Unit.INSTANCE;
      }
      Logger2 logger = Logger2.Logger;
      String tag2 = AppUtils.unscramble("dmHr-lfeceMCp-Fq");
      Logger2.debug(tag2, AppUtils.unscramble("foudtpcn=  aomelk") + this.token);
      // Set before this object is passed as the continuation, so resumption enters the i == 1
      // branch.
      this.state = 1;
      if (PushManager.registerToken(manager, this.token, this) == coroutineSingletons) {
          return coroutineSingletons;
      }
      return Unit.INSTANCE;
    } else if (i == 1) {
      ResultKt.throwOnFailure(obj);
      return Unit.INSTANCE;
    } else {
      throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
    }
  }
}
