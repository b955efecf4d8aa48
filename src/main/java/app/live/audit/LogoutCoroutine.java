/*
 * Suspend block that calls LogoutHelper.logout for the user card's uid and, once that returns,
 * logs an analytics event carrying the same uid. state drives a two-step state machine: 0 starts
 * the call, 1 resumes after logout suspended, and any other value throws IllegalStateException.
 * DialogActionHandler.onShown launches it.
 */
package app.live.audit;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.internal.dialog.LogoutHelper;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.log.Logs;
import app.analytics2.EventBuilder;
import app.util3.AppUtils;

public final class LogoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume label, set to 1 before the suspending call so that a resume goes straight to logging.
     */
    public int state;
    public final UserCardDialog fragment;

    public LogoutCoroutine(UserCardDialog userCardDialog, Continuation<? super LogoutCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = userCardDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a new instance; the scope argument is not stored.
        return (Continuation<Unit>) (Continuation) new LogoutCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Starts the state machine with Unit as the initial resume value.
        return ((LogoutCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons b = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        UserCardDialog userCardDialog = this.fragment;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // On resume after logout, a failure is rethrown here, so no event is logged; otherwise
            // control falls through to logging.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            FragmentActivity requireActivity = userCardDialog.requireActivity();
            int i2 = UserCardDialog.FLAG;
            String uid = userCardDialog.getUid();
            // state is set before the call, so if logout returns COROUTINE_SUSPENDED, the later
            // resume enters with state 1.
            this.state = 1;
            if (LogoutHelper.logout(requireActivity, uid, this) == b) {
                return b;
            }
        }

        // Reached when logout completes without suspending or after a successful resume.
        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("upe_re_tt_oorrsrrppredoe"));
        String key = AppUtils.unscramble("ttaueg_dri");
        int i3 = UserCardDialog.FLAG;
        eventBuilder.putParam(key, userCardDialog.getUid());
        Logs.Defaults.flush(eventBuilder, false, 3);
        return Unit.INSTANCE;
    }
}
