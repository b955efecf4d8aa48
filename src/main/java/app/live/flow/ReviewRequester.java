/*
 * Coroutine body that starts an in-app review request through the Play Core ReviewManager for the
 * captured activity. It logs whether Play services are available and builds an EventBuilder
 * carrying that flag plus one fixed parameter. It stores the created manager in
 * ReviewHolder.manager and attaches a ReviewCompleteListener holding the event to the
 * requestReviewFlow task. It never suspends: the task finishes later on its own, and this
 * coroutine returns Unit straight after wiring the listener.
 */
package app.live.flow;

import app.analytics2.EventBuilder;
import app.home.HomeActivity;
import app.upload2.ReviewCompleteListener;
import app.upload2.ReviewHolder;
import app.upload2.StoreLauncher;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReviewRequester extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;

    public ReviewRequester(HomeActivity activity, Continuation<? super ReviewRequester> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReviewRequester(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ReviewRequester) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        HomeActivity homeActivity = activity;
        try {
            // The availability check only feeds the log line and the event parameter; the review
            // request below is made either way.
            boolean playServicesAvailable = StoreLauncher.isPlayServicesAvailable();
            Logger2.info(AppUtils.unscramble("GeRweleeoynPegCaorlitv"), AppUtils.unscramble("geiellov aglboaa ") + playServicesAvailable);
            EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("anrg_tiaon_pitgc"));
            eventBuilder.putParam(AppUtils.unscramble("scuia_tnbo"), AppUtils.unscramble("init"));
            eventBuilder.putParam(AppUtils.unscramble("galvela_ibpa"), String.valueOf(playServicesAvailable));
            // ReviewHolder.manager is overwritten on every run, so it always holds the manager
            // from the latest request.
            ReviewManager manager = ReviewManagerFactory.create(homeActivity);
            ReviewHolder.manager = manager;
            Task task;
            // When the manager or the task is null, no listener is attached and the EventBuilder
            // is dropped without being handed on.
            if (manager != null) {
                task = manager.requestReviewFlow();
            } else {
                task = null;
            }
            if (task != null) {
                task.addOnCompleteListener(new ReviewCompleteListener(eventBuilder));
            }
        } catch (Exception e) {
            // The catch covers everything from the availability check to attaching the listener,
            // so a failure only logs an error and the coroutine still returns Unit.
            Logger2.INSTANCE.e(AppUtils.unscramble("GeRweleeoynPegCaorlitv"), AppUtils.unscramble("rwoereiv rer"));
        }
        return Unit.INSTANCE;
    }
}
