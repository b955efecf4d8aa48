package app.live.upload;

import app.util3.AppUtils;

/**
 * Works like ReloadTask but passes key to reloadWithKey. create copies both repo and key, so every
 * new instance reloads the same key.
 */
public final class ReloadKeyTask extends rHG.kO implements rQa.pw_2 {
    public int label;
    public final ReleaseCoroutine repo;
    public final String key;

    public ReloadKeyTask(ReleaseCoroutine repo, String str, rEv.aZ_2<? super ReloadKeyTask> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.repo = repo;
        this.key = str;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new ReloadKeyTask(this.repo, this.key, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB coroutineSingletons = rFr.aB.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            rCY.jp.y(obj);
            // label is set before the call. If reloadWithKey suspends, the next invokeSuspend
            // resumes at label 1 and does not issue a second reload.
            this.label = 1;
            if (ReleaseCoroutine.reloadWithKey(this.repo, this.key, this) == coroutineSingletons) {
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

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadKeyTask) (Object) create((rYo.Ge_2) obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }
}
