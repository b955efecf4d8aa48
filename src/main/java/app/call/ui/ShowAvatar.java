/*
 * Main-thread step started by DelayedReveal that makes the fragment's action button visible when
 * the button exists and then writes a debug log line. It has no suspension points, so it finishes
 * in one invokeSuspend call and keeps no label.
 */
package app.call.ui;

import android.view.View;
import android.widget.ImageView;

import app.util3.Logger2;
import app.util3.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowAvatar extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CallPreviewFragment fragment;

    public ShowAvatar(final CallPreviewFragment fragment, final Continuation<? super ShowAvatar> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(final Object obj, final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowAvatar(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((ShowAvatar) (Object) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed start result is rethrown before any view is touched.
        ResultKt.throwOnFailure(o);
        final CallPreviewFragment fragment = this.fragment;
        final ImageView actionButton = fragment.actionButton;
        // A null button is skipped, but the log line is still written.
        if (actionButton != null) {
            actionButton.setVisibility(View.VISIBLE);
        }
        final Logger2 logger = Logger2.Logger;
        final String message = AppUtils.unscramble("dtveI-,sBalSc qomICiVEhL");
        // Logged under the fragment's log tag.
        logger.d(fragment.logTag4, message);
        return Unit.INSTANCE;
    }
}
