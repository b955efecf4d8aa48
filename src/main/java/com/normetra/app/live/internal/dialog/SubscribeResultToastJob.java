package com.normetra.app.live.internal.dialog;

import com.normetra.app.live.R;
import helper.AssetOpener;
import net.ApiResult;
import app.live.model.Success;
import app.live.seat.Sentinel;
import app.util3.ToastUtils;

public final class SubscribeResultToastJob extends rHG.kO implements rQa.pw_2 {
   public final boolean subscribe;
   public final rQa.kg_2<Boolean, rCY.qI> callback;
   public final ApiResult<Sentinel> result;

   public SubscribeResultToastJob(ApiResult<Sentinel> result, boolean subscribe, rQa.kg_2<? super Boolean, rCY.qI> callback, rEv.aZ_2<? super SubscribeResultToastJob> completion) {
      super(2, (rEv.aZ_2)completion);
      this.result = result;
      this.subscribe = subscribe;
      this.callback = (rQa.kg_2<Boolean, rCY.qI>)callback;
   }

   @Override
   public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
      return (rEv.aZ_2<rCY.qI>)(rEv.aZ_2)(new SubscribeResultToastJob(this.result, this.subscribe, this.callback, (rEv.aZ_2)completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SubscribeResultToastJob)(Object)this.create((rYo.Ge_2)p1, (rEv.aZ_2)p2)).invokeSuspend(rCY.qI.y);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
      rCY.jp.y($result);
      ApiResult<Sentinel> result = this.result;
      // checkResult is applied to every result, whether it succeeded or not.
      AssetOpener.checkResult(result);
      // A non-Success result shows no toast and never invokes the callback.
      if(result instanceof Success) {
         Sentinel response = (Sentinel)((Success)result).value;
         rCY.nu_2 toastLazy = ToastUtils.mainLooperLazy;
         boolean subscribe = this.subscribe;
         int messageRes;
         // t5o when subscribing, t5x when not.
         if(subscribe) {
            messageRes = R.string.t5o;
         } else {
            messageRes = R.string.t5x;
         }

         ToastUtils.showShortRes(messageRes);
         Boolean subscribed = subscribe;
         // The callback receives the requested subscribe flag, not anything read from the
         // response.
         this.callback.invoke(subscribed);
      }

      return rCY.qI.y;
   }
}
