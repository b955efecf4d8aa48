/*
 * Coroutine body that starts a payment for a PaySceneActivity and hands the Boolean outcome to
 * PayResultCoroutine on the main dispatcher. At label 0 it reads the scene, extra string and
 * PayExtraInfo from the activity and calls PayService.startPay. Label 1 resumes with that outcome,
 * and label 2 resumes after the main-thread step and simply returns. The activity is the only
 * captured state, and it is passed unchanged into the next coroutine.
 */
package app.splash;

import app.chat.compose.ChatUtils;
import app.main.home.ui.entry.PaySceneActivity;
import pay4.PayService;
import app.util3.StringDecoder;
import com.normetra.app.live.lib_commons.model.PayExtraInfo;
import com.normetra.app.live.lib_commons.model.pay.EventScene;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class PayCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PaySceneActivity activity;

    public PayCheckCoroutine(PaySceneActivity paySceneActivity, Continuation<? super PayCheckCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = paySceneActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PayCheckCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PayCheckCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        PaySceneActivity activity = this.activity;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                }
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
            }
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            PayService payService = ChatUtils.getJointService(PayService.class);
            EventScene scene = activity.getScene();
            String value = activity.extraStringLazy.getValue();
            // A null extra string is replaced with a fixed string from StringDecoder, so startPay
            // never receives null for it here.
            String str = value == null ? StringDecoder.decode("") : value;
            PayExtraInfo payExtraInfo = activity.getPayExtraInfo();
            PayExtraInfo extraInfo = payExtraInfo == null ? null : payExtraInfo;
            // The label is set first so that a suspended startPay resumes at the outcome handling
            // below, with obj holding the Boolean.
            this.label = 1;
            obj = payService.startPay(activity, scene, str, extraInfo, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        boolean payResult = (Boolean) obj;
        MainCoroutineDispatcher main = Dispatchers.getMain();
        // Finishing the activity or showing the fragment is moved onto the main dispatcher through
        // withContext, and this coroutine waits for it under label 2.
        PayResultCoroutine payResultCoroutine = new PayResultCoroutine(payResult, activity, null);
        this.label = 2;
        if (BuildersKt.withContext(main, payResultCoroutine, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
