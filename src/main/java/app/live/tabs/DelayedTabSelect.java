package app.live.tabs;

import app.util3.AppUtils;

/**
 * State 0 suspends on kotlinx.coroutines.DelayKt.delay with 50L and resumes in state 1. Both paths then hand
 * DelayedTabSelectAction to kotlinx.coroutines.BuildersKt.bD with the scope from rYo.BB_2.ab.
 */
public final class DelayedTabSelect extends rHG.kO implements rQa.pw_2 {
    public final MainTabController owner;
    public final int position;
    public int state;

    public DelayedTabSelect(MainTabController owner, int position, rEv.aZ_2<? super DelayedTabSelect> completion) {
        super(2, (rEv.aZ_2) completion);
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DelayedTabSelect) (Object) create((rYo.Ge_2) scope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        // obj is ignored; only owner and position carry over.
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new DelayedTabSelect(this.owner, this.position, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        switch (this.state) {
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            case 1:
                rCY.jp.y(obj);
                break;
            case 0:
                rCY.jp.y(obj);
                // State is set before the call, so a resume lands in case 1 instead of waiting
                // again.
                this.state = 1;
                if (kotlinx.coroutines.DelayKt.delay(50L, this) == suspended) {
                    return suspended;
                }
                break;
        }
        r1C.iu scope = rYo.BB_2.ab();
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedTabSelectAction(this.owner, this.position, null));
        return rCY.qI.y;
    }
}
