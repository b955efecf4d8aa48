/*
 * Runs after a follow request and reports its outcome to the user. Every result is passed to
 * AssetOpener.consume, and on Success a short toast is shown and the callback is invoked with the
 * subscribe flag. There is no suspension point, so invokeSuspend runs straight through and returns
 * Unit.
 */
package com.normetra.app.live.internal.dialog;

import com.normetra.app.live.R;
import app.assets.AssetOpener;
import app.live.model.Result2;
import app.live.model.Success;
import app.live.seat.Sentinel;
import app.util3.ToastUtils;

public final class SubscribeResultToastJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   /**
    * The same flag that was sent in the request; it picks the toast text and is the value passed
    * to callback.
    */
   public final boolean subscribe;
   /**
    * Called only on Success, with the subscribe flag rather than anything read from the response.
    */
   public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> callback;
   public final Result2<Sentinel> result;

   public SubscribeResultToastJob(Result2<Sentinel> result, boolean subscribe, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback, kotlin.coroutines.Continuation<? super SubscribeResultToastJob> completion) {
      super(2, (kotlin.coroutines.Continuation)completion);
      this.result = result;
      this.subscribe = subscribe;
      this.callback = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>)callback;
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      // Copies result, subscribe and callback into a new instance; the completion is the only new
      // input.
      return (kotlin.coroutines.Continuation<kotlin.Unit>)(kotlin.coroutines.Continuation)(new SubscribeResultToastJob(this.result, this.subscribe, this.callback, (kotlin.coroutines.Continuation)completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SubscribeResultToastJob)(Object)this.create((kotlinx.coroutines.CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // throwOnFailure rethrows when the job is resumed with a failure, before any consume, toast
      // or callback.
      kotlin.ResultKt.throwOnFailure($result);
      Result2<Sentinel> result = this.result;
      // consume is applied to every result, whether it succeeded or not.
      AssetOpener.consume(result);
      // A non-Success result shows no toast and leaves the callback uncalled.
      if(result instanceof Success) {
         Sentinel response = (Sentinel)((Success)result).value;
         kotlin.Lazy toastLazy = ToastUtils.mainLooperLazy;
         boolean subscribe = this.subscribe;
         int messageRes;
         // subscribe true gives t5o, and false gives t5x.
         if(subscribe) {
            messageRes = R.string.t5o;
         } else {
            messageRes = R.string.t5x;
         }

         ToastUtils.showShortRes(messageRes);
         // Boxed to Boolean because callback takes a Boolean.
         Boolean subscribed = subscribe;
         this.callback.invoke(subscribed);
      }

      return kotlin.Unit.INSTANCE;
   }
}
