package app.live.upload;

import com.normetra.app.live.lib_commons.helper.AppResourceUtils;
import app.util3.AppUtils;

/**
 * Runs AppResourceUtils.refresh once and completes when it returns or resumes. The receiver passed
 * to create is ignored.
 */
public final class ResourceCleaner extends rHG.kO implements rQa.pw_2 {
    public int label;

    // Placeholder constructor; always throws.
    public ResourceCleaner() {
        super(0);
        throw null;
    }

    public ResourceCleaner(int arity, rEv.aZ_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        // Every instance comes from this constructor with arity 2. The no-argument constructor
        // always throws.
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new ResourceCleaner(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ResourceCleaner) (Object) create((rYo.Ge_2) obj, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB colorList = rFr.aB.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            rCY.jp.y(obj);
            AppResourceUtils appResourceUtils = AppResourceUtils.INSTANCE;
            this.label = 1;
            if (appResourceUtils.refresh(this) == colorList) {
                return colorList;
            }
        } else if (i == 1) {
            rCY.jp.y(obj);
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return rCY.qI.y;
    }
}
