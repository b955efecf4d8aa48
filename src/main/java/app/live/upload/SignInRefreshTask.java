/*
 * Coroutine body that applies a SignRewardData reply to a SignInViewModel; SignInDialogTask runs
 * it on the main dispatcher after a successful check-in. It dismisses the dialog, stores the next
 * check-in day and the countdown seconds, shows SignRewardDialog, and waits 500 ms. It then sets
 * status 2 on each item that canSignIn, republishes the list, waits another 500 ms and posts a
 * SignInStatus on EventBus. Labels 1 and 2 are the resume points after the two delays.
 */
package app.live.upload;

import android.app.Dialog;

import com.normetra.app.live.lib_commons.model.signin.SignInItem;
import com.normetra.app.live.lib_commons.model.signin.SignInStatus;
import com.normetra.app.live.lib_commons.model.signin.SignRewardData;

import app.api.ApiResult;
import app.events5.EventBus;
import app.game.lobby.SignRewardDialog;
import androidx.lifecycle.MutableLiveData;
import app.util3.StringDecoder2;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

public final class SignInRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final Dialog dialog;
   public final SignInViewModel viewModel;
   /**
    * The check-in reply; getData() is dereferenced at label 0 without a null check, so a reply
    * without data throws there.
    */
   public final ApiResult<SignRewardData> apiResult;
   public final androidx.fragment.app.FragmentActivity fragment;
   public final String sourceTag;

   public SignInRefreshTask(Dialog dialog, SignInViewModel viewModel, ApiResult<SignRewardData> apiResult,
         androidx.fragment.app.FragmentActivity fragment, String sourceTag, Continuation<? super SignInRefreshTask> completion) {
      super(2, (Continuation) completion);
      this.dialog = dialog;
      this.viewModel = viewModel;
      this.apiResult = apiResult;
      this.fragment = fragment;
      this.sourceTag = sourceTag;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new SignInRefreshTask(this.dialog, this.viewModel, this.apiResult, this.fragment, this.sourceTag, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SignInRefreshTask) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   // Shows the reward, then marks the signable items as signed and broadcasts the new sign-in status.
   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      SignInViewModel model = this.viewModel;
      delayed: {
         // Label 2 jumps straight to posting the status, label 1 goes to the item update, and
         // label 0 starts from the dismissal.
         if (label != 0) {
            if (label != 1) {
               if (label != 2) {
                  throw new IllegalStateException(StringDecoder2.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
               }
               ResultKt.throwOnFailure(result);
               break delayed;
            }
            ResultKt.throwOnFailure(result);
         } else {
            ResultKt.throwOnFailure(result);
            Dialog dialog = this.dialog;
            // A null dialog is skipped; the rest of the update runs anyway.
            if (dialog != null) {
               dialog.dismiss();
            }
            // MutableLiveData.setValue must run on the main thread, which holds because
            // SignInDialogTask runs this task through Dispatchers.getMain.
            androidx.lifecycle.MutableLiveData nextCheckInDay = model.nextCheckInDay;
            int day = this.apiResult.getData().getNextCheckInDay();
            nextCheckInDay.setValue(Integer.valueOf(day));
            // The sec value is saved on the model (countdownSeconds) because the status built at the end reads it
            // from there.
            model.setCountdownSeconds(this.apiResult.getData().getSec());
            SignRewardData data = this.apiResult.getData();
            SignRewardDialog.Launcher.show(this.fragment, data, this.sourceTag, StringDecoder2.unscramble("si_ngni"));
            // The label is set before the delay so that the resume goes to the item update instead
            // of repeating the dismissal and the reward dialog.
            this.label = 1;
            if (DelayKt.delay(500L, this) == suspended) {
               return suspended;
            }
         }
         MutableLiveData<List<SignInItem>> items = model.getSignInItems();
         List<SignInItem> list = items.getValue();
         // A null list skips both the loop and the republish; an empty list runs the loop zero
         // times and is not republished.
         if (list != null) {
            for (SignInItem item : list) {
               if (item.canSignIn()) {
                  // Items are changed in place, so the same list object is handed back to setValue
                  // to notify observers.
                  item.setStatus(2);
               }
            }
         }
         if (list != null && !list.isEmpty()) {
            items.setValue(list);
         }
         // After the second delay, the resume at label 2 skips the item update and only builds and
         // posts the status.
         this.label = 2;
         if (DelayKt.delay(500L, this) == suspended) {
            return suspended;
         }
      }

      // The status is built from model.countdownSeconds, so it carries the value saved at label 0.
      SignInStatus status = new SignInStatus(2, model.getCountdownSeconds(), 1);
      status.setCheckIn(true);
      EventBus.post(status);
      return Unit.INSTANCE;
   }
}
