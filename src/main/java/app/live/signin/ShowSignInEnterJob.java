package app.live.signin;

import app.storage.ActivityUtils;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.internal.widget.SignInEnterView;

import continuation.Continuation2;

import app.events4.EventReporter;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import kt.Lazy;
import kt.ResultKt;
import kt.Unit;

import lambdas.SuspendLambda;

import activity.redirect.ActivityRedirectItem;

import scope.CoroutineScope;

import text.StringUtils;

import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * Shows the sign-in enter popup for one redirect item, or does nothing if the item is unusable or
 * the activity is finishing.
 */
public final class ShowSignInEnterJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityRedirectItem item;
    public final SignInEnterHolder holder;

    public ShowSignInEnterJob(ActivityRedirectItem item, SignInEnterHolder holder, Continuation2 continuation) {
        super(2, continuation);
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return (Continuation2) new ShowSignInEnterJob(this.item, this.holder, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowSignInEnterJob) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // There is no suspension point here, so the body runs to completion in one call and needs
        // no label.
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ActivityRedirectItem activityRedirectItem = this.item;
        // A null item, or one without a deeplink or resource URL, shows nothing and leaves
        // currentItem unchanged.
        if (activityRedirectItem != null && !StringUtils.isEmpty(activityRedirectItem.getDeeplink()) && !StringUtils.isEmpty(activityRedirectItem.getResourceUrl())) {
            SignInEnterHolder holder = this.holder;
            Handler mainHandler = ActivityUtils.mainHandler;
            FragmentActivity activity = holder.activity;
            // No popup on an activity that is finishing.
            if (!ActivityUtils.isFinishing(activity)) {
                // currentItem and the animation are replaced even when the popup is already
                // showing, so an open popup switches to the new item.
                holder.currentItem = activityRedirectItem;
                Lazy signInEnterView = holder.signInEnterView;
                SignInEnterView view = (SignInEnterView) signInEnterView.getValue();
                String resourceUrl = activityRedirectItem.getResourceUrl();
                view.animationView.setAnimationFromUrl(resourceUrl);
                view.animationView.gK();
                ((SignInEnterView) signInEnterView.getValue()).setInCloseClick(new CloseClickListener(holder));
                // The show log and the event are sent only when the popup actually opens, not when
                // an open popup's content is replaced.
                if (!holder.getPopup().isShowing()) {
                    holder.getPopup().show();
                    Logger2 logger = Logger2.INSTANCE;
                    Logger2.info(AppUtils.unscramble("ImtaolPerneattMECenlnrenncorr"), AppUtils.unscramble("sEhwPo"));
                    EventReporter.report(AppUtils.unscramble("show"));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
