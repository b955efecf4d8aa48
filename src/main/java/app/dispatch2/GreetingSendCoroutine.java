/*
 * Coroutine body that, when run, opens the VIP-or-pay flow for the profiled user with the greeting
 * scene and a fixed type argument. It never suspends, so invokeSuspend runs once, rethrows any
 * failure carried in the incoming result, and returns Unit. For each launch, create builds a fresh
 * instance bound to the same activity, and invoke chains create with invokeSuspend as a
 * two-argument function.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.UserProfileActivity;
import app.torraren.reward.PayLauncher;

import kotlin.ResultKt;
import kotlin.Unit;

import com.normetra.app.live.lib_commons.model.pay.EventScene;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util3.AppUtils;

public final class GreetingSendCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final UserProfileActivity viewModel;

   public GreetingSendCoroutine(UserProfileActivity viewModel, Continuation<? super GreetingSendCoroutine> completion) {
      super(2, (Continuation) completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new GreetingSendCoroutine(this.viewModel, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((GreetingSendCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion))
              .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before the pay launcher is reached, so nothing opens on
      // failure.
      ResultKt.throwOnFailure(result);
      PayLauncher.launchVipOrPay(this.viewModel, AppUtils.unscramble("2"), EventScene.InfoGreeting,
              this.viewModel.targetUserId);
      return Unit.INSTANCE;
   }
}
