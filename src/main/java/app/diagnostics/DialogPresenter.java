/*
 * Suspend lambda that shows a ConfirmDialogFragment under the "vv" tag on the given activity,
 * reusing a hidden instance when one exists. Each time it shows or adds the dialog, it logs the
 * step and reports an analytics event. It then commits the transaction, allowing state loss.
 */
package app.diagnostics;

import android.app.Activity;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ui.dialog2.ConfirmDialogFragment;
import app.analytics2.EventBuilder;
import app.log.Reporter;
import app.util3.AppUtils;
import app.util3.Logger2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DialogPresenter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;

    public DialogPresenter(Activity activity, Continuation<? super DialogPresenter> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DialogPresenter(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DialogPresenter) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int defaultStyle = ConfirmDialogFragment.defaultStyle;
        // The activity must be a FragmentActivity or null; any other Activity makes this cast
        // throw ClassCastException.
        FragmentActivity activity = (FragmentActivity) this.activity;
        // A null, finishing or destroyed activity gets no transaction, and the lambda just returns
        // Unit.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            Fragment myfragment = supportFragmentManager.findFragmentByTag("vv");
            DialogFragment dialogFragment;
            // Anything under the tag that is not a DialogFragment is handled as if no fragment
            // were found.
            if (myfragment instanceof DialogFragment) {
                dialogFragment = (DialogFragment) myfragment;
            } else {
                dialogFragment = null;
            }
            // A dialog that is already showing needs no change; the empty transaction is still
            // committed below.
            if (dialogFragment != null && dialogFragment.getDialog() != null) {
                if (!dialogFragment.getDialog().isShowing()) {
                    Logger2.logger.d("vv", AppUtils.unscramble("Rilhoaon gsiLeDgwo"));
                    transaction.show(dialogFragment);
                    // Both branches send the same event name and parameter, so the reports do not
                    // tell reuse apart from creation.
                    EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("anramlrgiatoeoo_inih_intflb__fe__netec"));
                    eventBuilder.putParam(AppUtils.unscramble("ext0"), AppUtils.unscramble("show"));
                    Reporter.Defaults.flush(eventBuilder, false, 3);
                }
            } else {
                // Reached when no fragment has the tag, when it is not a DialogFragment, or when
                // its dialog is null; a new ConfirmDialogFragment is added under "vv".
                Logger2.logger.d("vv", AppUtils.unscramble("Rildgoeidaoa LDgn"));
                transaction.add(new ConfirmDialogFragment(), "vv");
                EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("anramlrgiatoeoo_inih_intflb__fe__netec"));
                eventBuilder.putParam(AppUtils.unscramble("ext0"), AppUtils.unscramble("show"));
                Reporter.Defaults.flush(eventBuilder, false, 3);
            }
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state, where a plain commit would throw.
            transaction.commitAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
