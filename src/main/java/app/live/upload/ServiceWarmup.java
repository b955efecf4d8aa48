package app.live.upload;

import app.network3.RemoteServiceFactory;
import service.UserApiService;
import app.util3.AppUtils;

/**
 * Creates a UserApiService and runs its Warmup. Any Exception, at creation or on resumption, is
 * printed and swallowed, so this block completes normally.
 */
public final class ServiceWarmup extends rHG.kO implements rQa.pw_2 {
    public int label;

    // Placeholder constructor; always throws.
    public ServiceWarmup() {
        super(0);
        throw null;
    }

    public ServiceWarmup(int arity, rEv.aZ_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new ServiceWarmup(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ServiceWarmup) (Object) create((rYo.Ge_2) obj, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB colorList = rFr.aB.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            rCY.jp.y(obj);
            try {
                UserApiService userApiService = RemoteServiceFactory.create(UserApiService.class, true, true);
                this.label = 1;
                if (UserApiService.Warmup.run(userApiService, this) == colorList) {
                    return colorList;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (i == 1) {
            // The resumption step has its own try because the try in the label 0 branch does not
            // cover this branch.
            try {
                rCY.jp.y(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        return rCY.qI.y;
    }
}
