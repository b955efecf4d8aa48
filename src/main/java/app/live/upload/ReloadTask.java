package app.live.upload;

import app.util3.AppUtils;

/**
 * Suspend block that runs ReleaseCoroutine.reload on repo once. It returns the same unit value
 * whether or not the reload suspended first.
 */
public final class ReloadTask extends rHG.kO implements rQa.pw_2 {
    public int label;
    public final ReleaseCoroutine repo;

    public ReloadTask(ReleaseCoroutine repo, rEv.aZ_2<? super ReloadTask> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.repo = repo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadTask) (Object) create((rYo.Ge_2) obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new ReloadTask(this.repo, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            rCY.jp.y(obj);
            // label is set to 1 before calling reload, so a resumed call takes the else branch
            // rather than starting a second reload.
            this.label = 1;
            if (ReleaseCoroutine.reload(this.repo, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            rCY.jp.y(obj);
        }
        return rCY.qI.y;
    }
}
