package app.live.ui3;

/**
 * Single-step coroutine that moves the dialog to state 2. It never suspends.
 */
public final class AuthStateCoroutine extends rHG.kO implements rQa.pw_2 {
    public final LiveTaskDialog owner;

    public AuthStateCoroutine(LiveTaskDialog owner, rEv.aZ_2<? super AuthStateCoroutine> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.owner = owner;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new AuthStateCoroutine(this.owner, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AuthStateCoroutine) (Object) create((rYo.Ge_2) obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(obj);
        LiveTaskDialog dialog = this.owner;
        // The field is written before applyState, so the pay button's click listener, which reads
        // currentState, acts on state 2 from now on.
        dialog.currentState = 2;
        LiveTaskDialog.applyState(dialog, 2);
        return rCY.qI.y;
    }
}
