package app.live.upload;

import app.data.UserSession;
import app.util3.AppUtils;

/**
 * Calls UserSession.fetchUserInfoWith once and completes when it resumes. Its result is dropped,
 * and exceptions are not caught here.
 */
public final class PollingChecker extends rHG.kO implements rQa.pw_2 {
    public int label;

    // Placeholder constructor; always throws.
    public PollingChecker() {
        super(0);
        throw null;
    }

    public PollingChecker(int arity, rEv.aZ_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new PollingChecker(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PollingChecker) (Object) create((rYo.Ge_2) obj, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB colorList = rFr.aB.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            rCY.jp.y(obj);
            UserSession userSession = UserSession.INSTANCE;
            this.label = 1;
            if (UserSession.fetchUserInfoWith(userSession, this) == colorList) {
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
