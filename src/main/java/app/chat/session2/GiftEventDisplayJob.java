/*
 * Coroutine body that starts the payment flow for the gift panel's scene. It gets a display value
 * from the call state holder, using the uid of the mic gift target when one is set. It passes that
 * value and the scene to PayLauncher.awaitPaymentWithDefaults and suspends until that call
 * returns. When it resumes, the body only checks for a failure and finishes with Unit.
 */
package app.chat.session2;

import android.content.Context;

import app.torraren.reward.PayLauncher;
import app.diagnostics.CallStateHolder;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.model.pay.EventScene;
import com.normetra.app.live.live.data.MicGiftUserInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GiftEventDisplayJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the payment call and 1 after it resumes. Any other value throws.
     */
    public int label;
    public final GiftPanelFragment fragment;
    /**
     * Scene passed to the payment launcher.
     */
    public final EventScene scene;

    public GiftEventDisplayJob(GiftPanelFragment giftPanelFragment, EventScene eventScene, Continuation<? super GiftEventDisplayJob> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = giftPanelFragment;
        this.scene = eventScene;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GiftEventDisplayJob(fragment, scene, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GiftEventDisplayJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i4 = this.label;
        if (i4 != 0) {
            if (i4 != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // Resumed after the payment call: rethrows a delivered failure, and otherwise the job
            // is done.
            ResultKt.throwOnFailure(obj);
        }
        else {
            ResultKt.throwOnFailure(obj);
            GiftPanelFragment giftPanelFragment = fragment;
            // requireContext throws IllegalStateException if the fragment is not attached, so this
            // must run while the panel is attached.
            Context requireContext = giftPanelFragment.requireContext();
            CallStateHolder instance = CallStateHolder.instance;
            String str = null;
            CallStateHolder holder = CallStateHolder.getInstance();
            MicGiftUserInfo micGiftUserInfo = giftPanelFragment.micGiftUserInfo;
            // With no mic gift target, the holder is called with a null uid.
            if (micGiftUserInfo != null) {
                str = micGiftUserInfo.getUid();
            }
            // Throws NullPointerException if getInstance returned null.
            holder.getClass();
            String wherePaywall = holder.pickDisplayName(str);

            // The label is set before the call so that its resumption lands on the label-1 branch.
            this.label = 1;
            if (PayLauncher.awaitPaymentWithDefaults(requireContext, scene, wherePaywall, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        return Unit.INSTANCE;
    }
}
