package app.live.upload;

import app.api.ApiResult;
import app.api.FormBodyHolder;
import app.live.api.UserApi2;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;

/**
 * Coroutine body that queries yesterday's violation record and posts the server message as a
 * toast. Failures never propagate out of it; they are only printed.
 */
public final class YesterdayViolationQuery extends rHG.kO implements rQa.pw_2 {
    public int label;
    public final LiveHomeViewModel viewModel;

    public YesterdayViolationQuery(LiveHomeViewModel viewModel, rEv.aZ_2<? super YesterdayViolationQuery> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new YesterdayViolationQuery(this.viewModel, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((YesterdayViolationQuery) (Object) this.create((rYo.Ge_2) scope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        Throwable error = null;
        switch (this.label) {
            case 0:
                rCY.jp.y(result);

                // Getting the service and starting the call are both inside the try, so a failure
                // before the first suspension takes the same print path as a failed response.
                try {
                    UserApi2 api = RemoteServiceFactory.getService(UserApi2.class, true, true);
                    this.label = 1;
                    result = api.queryYesterdayViolation(FormBodyHolder.getEmptyFormBody(), this);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Exception e) {
                    error = e;
                }
                break;
            case 1:
                // A failure delivered through result on resume is caught here and routed to the
                // same print path.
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
                ApiResult apiResult = (ApiResult) result;
                // Only a successful response produces a toast. An unsuccessful one is dropped
                // without any message.
                if (apiResult.isSuccess()) {
                    this.viewModel.toastMessage.postValue(apiResult.getMsg());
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
