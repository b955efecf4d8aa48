package app.data;

import app.chatroom3.FollowStore;
import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * Deletes every follow from the follow store and only logs the result. A throwable from the
 * delete, raised at once or on resume, is caught and never rethrown.
 */
public final class CacheWarmupTask extends rHG.kO implements rQa.pw_2 {
    private Object L$0;
    public int label;

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> $completion) {
        CacheWarmupTask task = new CacheWarmupTask(2, $completion);
        task.L$0 = value;
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) task;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CacheWarmupTask) (Object) create(p1, (rEv.aZ_2) p2)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        int label = this.label;
        Object outcome;
        done: {
            Throwable e;
            failed: {
                // Label 0 starts the delete and label 1 resumes after it. A throwable on resume
                // goes down the same failure path as one thrown by the first call.
                if (label != 0) {
                    if (label != 1) {
                        throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
                    }
                    try {
                        rCY.jp.y($result);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                } else {
                    rCY.jp.y($result);
                    try {
                        FollowStore followStore = MessageRepository.getFollowStore();
                        this.label = 1;
                        if (followStore.deleteAllFollows(this) == suspended) {
                            return suspended;
                        }
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                }
                outcome = rCY.qI.y;
                break done;
            }
            outcome = new rCY.kg_2.de(e);
        }
        // Only one of these two logs runs: success when nothing was caught, error otherwise.
        if (!(outcome instanceof rCY.kg_2.de)) {
            Logger2.INSTANCE.d(AppUtils.unscramble("GCetotiupyRrsahorpo"), AppUtils.unscramble("C pta eau ace aslcbsosrdstrcugaeh"));
        }
        if (rCY.kg_2.y(outcome) != null) {
            Logger2.INSTANCE.e(AppUtils.unscramble("GCetotiupyRrsahorpo"), AppUtils.unscramble("C pta uau aie aflcbrosrdetrlagaeh"));
        }
        return rCY.qI.y;
    }

    /**
     * This constructor always throws NullPointerException. Instances have to come from the
     * two-argument constructor.
     */
    public CacheWarmupTask() {
        super(0);
        throw null;
    }

    public CacheWarmupTask(int arity, rEv.aZ_2 $completion) {
        super(arity, $completion);
    }
}
