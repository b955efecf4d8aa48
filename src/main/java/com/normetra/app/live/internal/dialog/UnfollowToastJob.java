/*
 * The final, non-suspending step after UnfollowJob's request: it takes the ApiResult as a
 * Result2<Void_> and turns it into user feedback. It carries no callback, so the toast is the only
 * signal of the outcome.
 */
package com.normetra.app.live.internal.dialog;

import com.normetra.app.live.R;
import app.assets.AssetOpener;
import app.live.model.Result2;
import app.live.model.Success;
import app.live.seat.Void_;
import app.util3.ToastUtils;

public final class UnfollowToastJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final Result2<Void_> result;

   public UnfollowToastJob(Result2<Void_> result, kotlin.coroutines.Continuation<? super UnfollowToastJob> completion) {
      super(2, (kotlin.coroutines.Continuation)completion);
      this.result = result;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // Copies only the result; the completion is the single new input.
      return (kotlin.coroutines.Continuation<kotlin.Unit>)(kotlin.coroutines.Continuation)(new UnfollowToastJob(this.result, (kotlin.coroutines.Continuation)completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((UnfollowToastJob)(Object)this.create((kotlinx.coroutines.CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // throwOnFailure rethrows if the job is resumed with a failure, before consume or any toast.
      kotlin.ResultKt.throwOnFailure($result);
      Result2<Void_> result = this.result;
      // consume runs on every result; only a Success shows t5r, and other results show nothing
      // here.
      AssetOpener.consume(result);
      if(result instanceof Success) {
         Void_ response = (Void_)((Success)result).value;
         kotlin.Lazy toastLazy = ToastUtils.mainLooperLazy;
         ToastUtils.showShortRes(R.string.t5r);
      }

      return kotlin.Unit.INSTANCE;
   }
}
