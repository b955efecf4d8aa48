/*
 * Coroutine body that posts a check-in request to LiveApi and reacts to the reply on the main
 * dispatcher. When the ApiResult reports success, a SignInRefreshTask is run through withContext
 * with the dialog, view model, reply, activity and tag. When the request or the refresh throws,
 * the failure is wrapped in Result.Failure, a DismissDialogTask closes the dialog on the main
 * dispatcher, and the exception is logged through MapAppender.logFailure. Labels 1, 2 and 3 are
 * the resume points after the check-in call, the refresh and the dismissal.
 */
package app.live.upload;

import android.app.Dialog;

import app.api.ApiResult;
import app.api.FormBodyHolder;
import app.live.api2.LiveApi;
import collections.MapAppender;
import app.util3.Logger2;
import app.util3.StringDecoder2;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class SignInDialogTask extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the scope value stored by create, then the dialog while the check-in call is pending,
    * then the Result.Failure while the dismissal runs.
    */
   private Object spilled;
   /**
    * fragment and sourceTag keep copies of hostActivity and tag across the check-in suspension;
    * they are cleared before the later suspensions.
    */
   public androidx.fragment.app.FragmentActivity fragment;
   public String sourceTag;
   public int label;
   /**
    * Holds the view model during the check-in call and the thrown exception during the dismissal,
    * so labels 1 and 3 can read them back.
    */
   public Object cachedModel;
   public final Dialog dialog;
   public final SignInViewModel viewModel;
   public final androidx.fragment.app.FragmentActivity hostActivity;
   public final String tag;

   public SignInDialogTask(Dialog dialog, SignInViewModel viewModel, androidx.fragment.app.FragmentActivity hostActivity, String tag,
         Continuation<? super SignInDialogTask> completion) {
      super(2, (Continuation) completion);
      this.dialog = dialog;
      this.viewModel = viewModel;
      this.hostActivity = hostActivity;
      this.tag = tag;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      SignInDialogTask task = new SignInDialogTask(this.dialog, this.viewModel, this.hostActivity, this.tag, (Continuation) completion);
      // The scope passed to invoke is kept in spilled; label 0 replaces it with the dialog before
      // anything reads it.
      task.spilled = value;
      return (Continuation<Unit>) (Continuation) task;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SignInDialogTask) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   // Requests the sign-in reward; on success refreshes the sign-in state, on failure dismisses the dialog and logs.
   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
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
                  // Label 3 means the dismissal finished and goes straight to logging, label 2
                  // means the refresh finished and counts as success unless its result failed,
                  // label 1 restores the saved values and checks the reply, and label 0 starts the
                  // request.
                  if (label != 0) {
                     if (label != 1) {
                        if (label != 2) {
                           if (label != 3) {
                              throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                           }
                           // The exception saved before the dismissal is restored; if the
                           // dismissal itself failed, throwOnFailure rethrows that exception
                           // instead and nothing is logged.
                           error = (Throwable) this.cachedModel;
                           ResultKt.throwOnFailure(result);
                           break finished;
                        }
                        try {
                           ResultKt.throwOnFailure(result);
                           break succeeded;
                        } catch (Throwable e) {
                           failure = e;
                           break failed;
                        }
                     }
                     sourceTag = this.sourceTag;
                     fragment = this.fragment;
                     userModel = (SignInViewModel) this.cachedModel;
                     // spilled holds the dialog here because label 0 stored it there before
                     // suspending.
                     savedDialog = (Dialog) this.spilled;
                     try {
                        ResultKt.throwOnFailure(result);
                     } catch (Throwable e) {
                        failure = e;
                        break failed;
                     }
                  } else {
                     ResultKt.throwOnFailure(result);
                     userModel = this.viewModel;
                     fragment = this.hostActivity;
                     sourceTag = this.tag;
                     try {
                        // These four values are stored before the suspending call so that label 1
                        // can restore them after a resume, since local variables do not survive
                        // suspension.
                        this.spilled = dialog;
                        this.cachedModel = userModel;
                        this.fragment = fragment;
                        this.sourceTag = sourceTag;
                        this.label = 1;
                        Object response = LiveApi.INSTANCE.getService().checkIn(FormBodyHolder.getEmptyFormBody(), this);
                        if (response == suspended) {
                           return suspended;
                        }
                        // When the call returns without suspending, the same values that label 1
                        // restores are used directly.
                        savedDialog = dialog;
                        result = response;
                     } catch (Throwable e) {
                        failure = e;
                        break failed;
                     }
                  }
                  try {
                     ApiResult apiResult = (ApiResult) result;
                     // A reply that is not a success falls through to a Unit outcome, so the
                     // dialog is neither refreshed nor dismissed and nothing is logged.
                     if (apiResult.isSuccess()) {
                        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
                        SignInRefreshTask refreshTask = new SignInRefreshTask(savedDialog, userModel, apiResult, fragment, sourceTag, null);
                        // The stored references are cleared before the refresh so they are not
                        // held while it runs; the refresh task already has its own copies.
                        this.spilled = null;
                        this.cachedModel = null;
                        this.fragment = null;
                        this.sourceTag = null;
                        this.label = 2;
                        if (BuildersKt.withContext(dispatcher, refreshTask, this) == suspended) {
                           return suspended;
                        }
                     }
                  } catch (Throwable e) {
                     failure = e;
                     break failed;
                  }
               }
               try {
                  outcome = Unit.INSTANCE;
                  break completed;
               } catch (Throwable e) {
                  failure = e;
               }
            }
            // Every failure path ends here, so the check below has one place to take the exception
            // from.
            outcome = new Result.Failure(failure);
         }
         // A Unit outcome gives null and returns at once; only failures go on to the dismissal.
         error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
         if (error == null) {
            return Unit.INSTANCE;
         }
         MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
         DismissDialogTask dismissTask = new DismissDialogTask(dialog, null);
         // The outcome and the exception are stored so that label 3 can recover the exception
         // after withContext resumes.
         this.spilled = outcome;
         this.cachedModel = error;
         this.fragment = null;
         this.sourceTag = null;
         this.label = 3;
         if (BuildersKt.withContext(dispatcher, dismissTask, this) == suspended) {
            return suspended;
         }
      }

      Logger2 logger = Logger2.INSTANCE;
      String logTag = StringDecoder2.unscramble("SnMiieVlwInedgo");
      // Logging runs only after the dialog has been dismissed on the main dispatcher, on both the
      // direct path and the label-3 resume.
      MapAppender.logFailure("e:", new StringBuilder(), error, logger, logTag);
      return Unit.INSTANCE;
   }
}
