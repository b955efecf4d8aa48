package app.live.gift;

import android.content.Context;

import com.normetra.app.live.lib_commons.model.pay.EventScene;

import app.torraren.reward.PayLauncher;
import app.util3.AppUtils;

/** Coroutine that opens the pay flow for the greeting scene */
public final class GreetingEventCoroutine extends rHG.kO implements rQa.pw_2 {

    public final MatchWallFragment owner;
    public final String uid;

    public GreetingEventCoroutine(MatchWallFragment owner, String uid, rEv.aZ_2<? super GreetingEventCoroutine> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.owner = owner;
        this.uid = uid;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new GreetingEventCoroutine(owner, uid, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GreetingEventCoroutine) (Object) create(obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    /**
     * There is no suspension point, so the body runs to completion in one call. Nothing opens once
     * the fragment has no context.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB suspend = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(result);
        Context context = owner.getContext();
        if (context != null) {
            // The user's uid is passed along with the greeting scene.
            EventScene event = EventScene.InfoGreeting;
            PayLauncher.launchVipOrPay(context, AppUtils.unscramble("2"), event, uid);
        }
        return rCY.qI.y;
    }
}
