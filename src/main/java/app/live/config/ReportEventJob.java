package app.live.config;

import android.content.Context;

import com.normetra.app.live.diagnostics.ErrorLogger;

import app.monitor.Analytics;
import app.live2.LiveApi;
import core.AppHolder;
import app.network3.RemoteServiceFactory;
import app.api.ApiResult;
import util.AppUtils;
import app.util3.Logger2;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rFr.aB;

import rHG.kO;

import rQa.pw_2;

import rYo.Ge_2;

/**
 * Coroutine body that sends one pauseLive request and logs the result. Failures are logged and
 * reported, never rethrown.
 */
public final class ReportEventJob extends kO implements pw_2 {
   public int label;
   public final String type;
   public final String code;

   public ReportEventJob(String type, String code, aZ_2<? super ReportEventJob> continuation) {
      super(2, (aZ_2) continuation);
      this.type = type;
      this.code = code;
   }

   @Override
   public final aZ_2<qI> create(Object scope, aZ_2<?> continuation) {
      return (aZ_2<qI>) (aZ_2) new ReportEventJob(this.type, this.code, (aZ_2) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each invocation runs a fresh copy built by create, so the label state of this instance is
      // never reused.
      return ((ReportEventJob) (Object) this.create((Ge_2) scope, (aZ_2) continuation)).invokeSuspend(qI.y);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      aB suspended = aB.COROUTINE_SUSPENDED;
      int label = this.label;
      done: {
         Exception error;
         failed: {
            // Label 0 is the first entry and 1 is re-entry after pauseLive suspended. Any other
            // value is an invalid state.
            if (label != 0) {
               if (label != 1) {
                  throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
               }
               try {
                  jp.y(result);
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            } else {
               jp.y(result);
               try {
                  Context context = AppHolder.instance;
                  String packageName = context.getPackageName();
                  LiveApi api = RemoteServiceFactory.getService(LiveApi.class, true, true);
                  String type = this.type;
                  String code = this.code;
                  // The timestamp is taken when the request is built, not when it completes.
                  long currentTimeMillis = System.currentTimeMillis();
                  // Set before the call so that re-entry after suspension skips the request and
                  // goes straight to result handling.
                  this.label = 1;
                  result = api.pauseLive(type, code, packageName, currentTimeMillis, this);
                  if (result == suspended) {
                     return suspended;
                  }
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            }
            try {
               ApiResult apiResult = (ApiResult) result;
               Logger2.instance.d(AppUtils.unscramble("dsmMqReloouwheiVdPo-"), AppUtils.unscramble("pLrteeae= sluuvsi") + apiResult);
               break done;
            } catch (Exception e) {
               error = e;
            }
         }
         // Reached the same way for an exception from setup, the request or result handling.
         ErrorLogger.logError("pLe=irsrer eouva", new StringBuilder(), error, Logger2.instance, AppUtils.unscramble("dsmMqReloouwheiVdPo-"));
         Analytics.instance.reportSlide(AppUtils.unscramble("p_aiesleuv"), AppUtils.unscramble("etcnoxpie"), AppUtils.unscramble("e=rorr") + error + "}");
      }
      return qI.y;
   }
}
