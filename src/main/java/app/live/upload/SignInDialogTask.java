package app.live.upload;

import android.app.Dialog;

import app.api.ApiResult;
import app.api.FormBodyHolder;
import app.live.api2.LiveApi;
import app.logging.ErrorLogger;
import app.util3.Logger2;
import app.util3.StringDecoder2;

/**
 * Two-argument coroutine body. The cachedModel field holds the view model before the refresh and
 * the caught Throwable before the dismiss.
 */
public final class SignInDialogTask extends rHG.kO implements rQa.pw_2 {
   private Object spilled;
   public androidx.fragment.app.FragmentActivity fragment;
   public String sourceTag;
   public int label;
   public Object cachedModel;
   public final Dialog dialog;
   public final SignInViewModel viewModel;
   public final androidx.fragment.app.FragmentActivity hostActivity;
   public final String tag;

   public SignInDialogTask(Dialog dialog, SignInViewModel viewModel, androidx.fragment.app.FragmentActivity hostActivity, String tag,
         rEv.aZ_2<? super SignInDialogTask> completion) {
      super(2, (rEv.aZ_2) completion);
      this.dialog = dialog;
      this.viewModel = viewModel;
      this.hostActivity = hostActivity;
      this.tag = tag;
   }

   @Override
   public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
      SignInDialogTask task = new SignInDialogTask(this.dialog, this.viewModel, this.hostActivity, this.tag, (rEv.aZ_2) completion);
      // The spilled field keeps the scope value only until label 0 replaces it with the dialog.
      task.spilled = value;
      return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) task;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SignInDialogTask) (Object) this.create(scope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
   }

   // Requests the sign-in reward; on success refreshes the sign-in state, on failure dismisses the dialog and logs.
   @Override
   public final Object invokeSuspend(Object result) {
      rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
      int label = this.label;
      Dialog dialog = this.dialog;
      Throwable error;
      finished: {
         Object outcome;
         completed: {
            Throwable failure;
            failed: {
               succeeded: {
                  Dialog savedDialog;
                  String sourceTag;
                  androidx.fragment.app.FragmentActivity fragment;
                  SignInViewModel userModel;
                  // Label 0 sends the request, 1 resumes after it, and 2 resumes after the refresh
                  // task. Label 3 resumes after the dismiss task and goes straight to logging.
                  if (label != 0) {
                     if (label != 1) {
                        if (label != 2) {
                           if (label != 3) {
                              throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                           }
                           error = (Throwable) this.cachedModel;
                           rCY.jp.y(result);
                           break finished;
                        }
                        try {
                           rCY.jp.y(result);
                           break succeeded;
                        } catch (Throwable e) {
                           failure = e;
                           break failed;
                        }
                     }
                     sourceTag = this.sourceTag;
                     fragment = this.fragment;
                     userModel = (SignInViewModel) this.cachedModel;
                     savedDialog = (Dialog) this.spilled;
                     try {
                        rCY.jp.y(result);
                     } catch (Throwable e) {
                        failure = e;
                        break failed;
                     }
                  } else {
                     rCY.jp.y(result);
                     userModel = this.viewModel;
                     fragment = this.hostActivity;
                     sourceTag = this.tag;
                     try {
                        // Locals are saved into fields before suspending so that label 1 can
                        // restore them.
                        this.spilled = dialog;
                        this.cachedModel = userModel;
                        this.fragment = fragment;
                        this.sourceTag = sourceTag;
                        this.label = 1;
                        Object response = LiveApi.getService().send(FormBodyHolder.getEmptyFormBody(), this);
                        if (response == suspended) {
                           return suspended;
                        }
                        savedDialog = dialog;
                        result = response;
                     } catch (Throwable e) {
                        failure = e;
                        break failed;
                     }
                  }
                  try {
                     ApiResult apiResult = (ApiResult) result;
                     // A result that is not a success is not a failure. It ends with the unit
                     // value, without dismissing the dialog or logging.
                     if (apiResult.isSuccess()) {
                        rYo.asE dispatcher = r1C.qI.y;
                        SignInRefreshTask refreshTask = new SignInRefreshTask(savedDialog, userModel, apiResult, fragment, sourceTag, null);
                        // Fields are cleared before label 2 because nothing after the refresh
                        // reads them.
                        this.spilled = null;
                        this.cachedModel = null;
                        this.fragment = null;
                        this.sourceTag = null;
                        this.label = 2;
                        if (rYo.dR_2.eI(dispatcher, refreshTask, this) == suspended) {
                           return suspended;
                        }
                     }
                  } catch (Throwable e) {
                     failure = e;
                     break failed;
                  }
               }
               try {
                  outcome = rCY.qI.y;
                  break completed;
               } catch (Throwable e) {
                  failure = e;
               }
            }
            // Any throwable from the request, the cast or the refresh ends up here as a failed
            // outcome.
            outcome = new rCY.kg_2.de(failure);
         }
         // A null error means the outcome succeeded, so the method returns without touching the
         // dialog.
         error = rCY.kg_2.y(outcome);
         if (error == null) {
            return rCY.qI.y;
         }
         rYo.asE dispatcher = r1C.qI.y;
         DismissDialogTask dismissTask = new DismissDialogTask(dialog, null);
         // The error is kept in cachedModel so that label 3 can log it after the dismiss task
         // resumes.
         this.spilled = outcome;
         this.cachedModel = error;
         this.fragment = null;
         this.sourceTag = null;
         this.label = 3;
         if (rYo.dR_2.eI(dispatcher, dismissTask, this) == suspended) {
            return suspended;
         }
      }

      // Reached only with a non-null error, either straight from the failure path or after label
      // 3.
      Logger2 logger = Logger2.INSTANCE;
      String logTag = StringDecoder2.unscramble("SnMiieVlwInedgo");
      ErrorLogger.log("e:", new StringBuilder(), error, logger, logTag);
      return rCY.qI.y;
   }
}
