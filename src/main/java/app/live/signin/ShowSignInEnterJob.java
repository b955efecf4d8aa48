/*
 * Shows the sign-in entry popup for a redirect item on the holder's activity. invokeSuspend has no
 * suspension point and runs straight through in one call. It returns silently unless the item
 * exists, both its deeplink and resource URL are non-empty, and the activity is not finishing.
 * When those hold, it fills the popup layout, plays the animation from the resource URL, and wires
 * the close button. The popup itself is shown, logged and reported only if it is not already
 * showing.
 */
package app.live.signin;

import app.storage.ActivityUtils;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.internal.widget.SignInEnterView;

import kotlin.coroutines.Continuation;

import app.events4.EventReporter;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import activity.redirect.ActivityRedirectItem;

import kotlinx.coroutines.CoroutineScope;

import org.apache.commons.lang3.StringUtils;

import app.util3.AppUtils;
import app.util3.Logger2;

public final class ShowSignInEnterJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * May be null, because ObserveSignInResultJob passes on the first item of a possibly empty
     * list.
     */
    public final ActivityRedirectItem item;
    public final SignInEnterHolder holder;

    public ShowSignInEnterJob(ActivityRedirectItem item, SignInEnterHolder holder, Continuation continuation) {
        super(2, continuation);
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation) new ShowSignInEnterJob(this.item, this.holder, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowSignInEnterJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ActivityRedirectItem activityRedirectItem = this.item;
        // StringUtils.isEmpty is true for both null and a zero-length string, so either case for
        // the deeplink or the resource URL skips the popup.
        if (activityRedirectItem != null && !StringUtils.isEmpty(activityRedirectItem.getDeeplink()) && !StringUtils.isEmpty(activityRedirectItem.getResource_url())) {
            SignInEnterHolder holder = this.holder;
            Handler mainHandler = ActivityUtils.mainHandler;
            FragmentActivity activity = holder.activity;
            // A finishing activity is skipped, so the view and popup are not updated while it is
            // going away.
            if (!ActivityUtils.isFinishing(activity)) {
                // The layout is set up from the item before the lazy view is first read below.
                holder.setPopupLayout(activityRedirectItem);
                Lazy signInEnterView = holder.getSignInView();
                // Both reads go through the same Lazy, so the animation and the close handler are
                // set on one view instance.
                SignInEnterView view = (SignInEnterView) signInEnterView.getValue();
                String resourceUrl = activityRedirectItem.getResource_url();
                view.animationView.setAnimationFromUrl(resourceUrl);
                view.animationView.playAnimation();
                ((SignInEnterView) signInEnterView.getValue()).setInCloseClick(new HideSignInPopup(holder));
                // When the popup is already open, its content and animation are still refreshed,
                // but it is not shown, logged or reported a second time.
                if (!holder.getPopup().isShowing) {
                    holder.getPopup().show();
                    Logger2 logger = Logger2.INSTANCE;
                    Logger2.info(AppUtils.unscramble("ImtaolPerneattMECenlnrenncorr"), AppUtils.unscramble("sEhwPo"));
                    EventReporter.reportContactEvent(AppUtils.unscramble("show"));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
