package com.normetra.app.live.internal.dialog;

import com.normetra.app.live.R;
import helper.AssetOpener;
import net.ApiResult;
import app.live.model.Success;
import seat.EmptyBody;
import app.util3.ToastUtils;

public final class UnfollowToastJob extends rHG.kO implements rQa.pw_2 {
   public final ApiResult<EmptyBody> result;

   public UnfollowToastJob(ApiResult<EmptyBody> result, rEv.aZ_2<? super UnfollowToastJob> completion) {
      super(2, (rEv.aZ_2)completion);
      this.result = result;
   }

   @Override
   public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
      return (rEv.aZ_2<rCY.qI>)(rEv.aZ_2)(new UnfollowToastJob(this.result, (rEv.aZ_2)completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((UnfollowToastJob)(Object)this.create((rYo.Ge_2)p1, (rEv.aZ_2)p2)).invokeSuspend(rCY.qI.y);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
      rCY.jp.y($result);
      ApiResult<EmptyBody> result = this.result;
      // checkResult runs on every result; only a Success shows t5r, and other results show nothing
      // here.
      AssetOpener.checkResult(result);
      if(result instanceof Success) {
         EmptyBody response = (EmptyBody)((Success)result).value;
         rCY.nu_2 toastLazy = ToastUtils.mainLooperLazy;
         ToastUtils.showShortRes(R.string.t5r);
      }

      return rCY.qI.y;
   }
}
