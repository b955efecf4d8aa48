package photowall;

import androidx.lifecycle.ViewModelProvider;

import app.live.upload.UserListViewModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DelayKt;

/**
 * The photo wall's punish tips, once shown (LiveEventHandler): waits 10 s a tip, then asks the
 * fragment's list view model for the tips again, as RandomMatchListFragment's PunishTipCoroutine does.
 */
public final class TipDelayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    private int label;
    private final ArrayList<?> tips;
    private final PhotoWallFragment2 fragment;

    public TipDelayCoroutine(ArrayList<?> tips, PhotoWallFragment2 fragment, Continuation<? super TipDelayCoroutine> completion) {
        super(2, (Continuation) completion);
        this.tips = tips;
        this.fragment = fragment;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new TipDelayCoroutine(tips, fragment, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((TipDelayCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            if (DelayKt.delay(tips.size() * 1000L * 10, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        new ViewModelProvider(fragment).get(UserListViewModel.class).loadPunishTips();
        return Unit.INSTANCE;
    }
}
