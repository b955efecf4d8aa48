package app.live.tabs;

/**
 * Single step with no suspension point: run selects the tab at position on owner and completes.
 */
public final class DelayedTabSelectAction extends rHG.kO implements rQa.pw_2 {
    public final MainTabController owner;
    public final int position;

    public DelayedTabSelectAction(MainTabController owner, int position, rEv.aZ_2<? super DelayedTabSelectAction> completion) {
        super(2, (rEv.aZ_2) completion);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DelayedTabSelectAction) (Object) create((rYo.Ge_2) scope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new DelayedTabSelectAction(this.owner, this.position, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        rCY.jp.y(obj);
        this.owner.selectTab(this.position);
        return rCY.qI.y;
    }
}
