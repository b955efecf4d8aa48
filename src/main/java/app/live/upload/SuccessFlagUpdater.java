package app.live.upload;

import app.api.ApiResult;
import app.api.FormBodyHolder;
import app.live.api.UserApi2;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;

/**
 * Coroutine body that sends a request with an empty form and marks roomReady when it succeeds.
 * Errors never propagate out of it; they are only printed.
 */
public final class SuccessFlagUpdater extends rHG.kO implements rQa.pw_2 {
    public int label;
    public final LiveHomeViewModel viewModel;

    public SuccessFlagUpdater(LiveHomeViewModel viewModel, rEv.aZ_2<? super SuccessFlagUpdater> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new SuccessFlagUpdater(this.viewModel, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuccessFlagUpdater) (Object) this.create((rYo.Ge_2) scope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        Throwable error = null;
        switch (this.label) {
            case 0:
                rCY.jp.y(result);

                try {
                    UserApi2 api = RemoteServiceFactory.getService(UserApi2.class, true, true);
                    // The label is set first so that a suspended call resumes in case 1 with the
                    // response in result.
                    this.label = 1;
                    result = api.greetUser(FormBodyHolder.getEmptyFormBody(), this);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    error = e;
                }
                break;
            case 1:
                try {
                    rCY.jp.y(result);
                } catch (Exception e) {
                    error = e;
                }
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        if (error == null) {
            try {
                // An unsuccessful response leaves roomReady untouched; this body never sets it to
                // false.
                if (((ApiResult) result).isSuccess()) {
                    this.viewModel.roomReady.setValue(Boolean.TRUE);
                }
            } catch (Exception e) {
                error = e;
            }
        }

        if (error != null) {
            error.printStackTrace();
        }

        return rCY.qI.y;
    }
}
