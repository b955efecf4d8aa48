/*
 * Runs to completion in one pass with no suspension point. It inflates the layout and builds a
 * centered dialog that ignores back presses and outside touches. The button is routed to the kind
 * 0 branch of DispatchClickListener, which opens WebPayActivity and then dismisses the dialog. It
 * then shows the dialog and records a flag in KvStore. invoke creates a fresh instance for each
 * launch through create.
 */
package com.normetra.app.live.internal.dialog;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.base.LayoutDirDialog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.storage.KvStore;
import app.util3.AppUtils;
import app.util3.DialogFactory;

import com.normetra.app.live.R;
import com.normetra.lib.images.InflaterProvider;

/**
 * Shows a non-cancelable dialog inflated from R.layout.p3v whose R.id.jfj button is
 * handled by DispatchClickListener, then stores a boolean flag set to true.
 */
public final class ShowDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must be a FragmentActivity: invokeSuspend casts it and throws ClassCastException otherwise.
     */
    public final Activity activity;

    public ShowDialogCoroutine(Activity activity, Continuation<? super ShowDialogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShowDialogCoroutine(activity, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowDialogCoroutine)
                (Object)
                        create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(
                        Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was started with a failed result.
        ResultKt.throwOnFailure($result);
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        View view =
                InflaterProvider.from(fragmentActivity).inflate(R.layout.p3v, null);
        LayoutDirDialog dialog = DialogFactory.createCenteredDialog(fragmentActivity, view, false, false, false, false,
                false, false, 0.0f, 508);
        // With these two calls, neither a back press nor a touch outside closes the dialog; the
        // button's listener dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        view.findViewById(R.id.jfj).setOnClickListener(new DispatchClickListener(0, fragmentActivity, dialog));
        dialog.show();
        // getClass only checks that the store instance is non-null.
        KvStore.instance.getClass();
        // The flag is stored as soon as the dialog appears, not when the button is pressed, so it
        // is set even if the button is never tapped.
        KvStore.putValue(
                Boolean.TRUE,
                AppUtils.unscramble("sbcgDgeodo__a_uhhlrwieonia"));
        return Unit.INSTANCE;
    }
}
