package app.data;

import app.util3.AppUtils;

import rYo.O5_2;

/**
 * 在 IO 调度器上为单个用户 ID 运行 BatchUserFetcher
 */
public final class FetchUsersLauncher extends rHG.kO implements rQa.pw_2 {
    /**
     * Label 0 starts the nested fetch and label 1 resumes after it.
     */
    public int label;
    public final String userId;

    public FetchUsersLauncher(String userId, rEv.aZ_2<? super FetchUsersLauncher> $completion) {
        super(2, (rEv.aZ_2) $completion);
        this.userId = userId;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> $completion) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new FetchUsersLauncher(userId, (rEv.aZ_2) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FetchUsersLauncher) (Object) create(p1, (rEv.aZ_2) p2)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            rCY.jp.y($result);
        } else {
            rCY.jp.y($result);
            // The single id is wrapped in an array because BatchUserFetcher only takes a batch.
            String[] ids = {userId};
            this.label = 1;
            // This suspends until BatchUserFetcher finishes on the O5_2.bD context. Its ApiResult
            // is not used, so this always ends with the same value.
            if (rYo.dR_2.eI(O5_2.bD, new BatchUserFetcher(ids, null), this) == suspended) {
                return suspended;
            }
        }
        return rCY.qI.y;
    }
}
