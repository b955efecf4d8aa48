/*
 * Writes an already-loaded AnchorQualityInfo into three text views under a given root view, as a
 * coroutine body that finishes without suspending. AnchorQualityLoader launches it on the main
 * dispatcher only after a successful request with non-null data, so the view work runs on the UI
 * thread.
 */
package com.normetra.app.live.internal.dialog;

import android.view.View;
import android.widget.TextView;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.AnchorQualityInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AnchorQualityBinder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Root under which the three result text views are looked up by id; each lookup must find a
     * view, or the setText call on it throws.
     */
    public final View view;
    public final AnchorQualityInfo data;

    public AnchorQualityBinder(View view, AnchorQualityInfo data, Continuation<? super AnchorQualityBinder> continuation) {
        // Arity 2 matches the (scope, continuation) shape that launch invokes through Function2.
        super(2, (Continuation) continuation);
        this.view = view;
        this.data = data;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AnchorQualityBinder(this.view, this.data, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AnchorQualityBinder) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; otherwise the body runs once
        // straight through.
        ResultKt.throwOnFailure(obj);

        TextView callRateView = (TextView) this.view.findViewById(R.id.j78);
        AnchorQualityInfo anchorQualityInfo = this.data;
        // The rate gets a percent sign appended, so a value of 12 shows as "12%".
        callRateView.setText(anchorQualityInfo.getShortCallRate() + "%");

        TextView callCountView = (TextView) this.view.findViewById(R.id.j7e);
        callCountView.setText(anchorQualityInfo.getTodayCallCnt());

        TextView avgDurationView = (TextView) this.view.findViewById(R.id.j9m);
        avgDurationView.setText(anchorQualityInfo.getLatestAverageCallDuration());

        return Unit.INSTANCE;
    }
}
