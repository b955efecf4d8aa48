package app.live.upload;

import app.analytics2.EventBuilder;
import app.api.ApiResult;
import appinfo.AppInfo;
import app.network3.RemoteServiceFactory;
import report.Reporter;
import app.live.api.UserApi2;
import app.util3.AppUtils;

import java.util.Locale;

/**
 * Sends a heartbeat, records the outcome in reviewPassed and reports it as an analytics event.
 */
public final class ReportSubmitter extends rHG.kO implements rQa.pw_2 {
    public int label;
    public final LiveHomeViewModel viewModel;

    public ReportSubmitter(LiveHomeViewModel liveHomeViewModel, rEv.aZ_2<? super ReportSubmitter> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.viewModel = liveHomeViewModel;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new ReportSubmitter(this.viewModel, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReportSubmitter) (Object) create((rYo.Ge_2) obj, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB colorList = rFr.aB.COROUTINE_SUSPENDED;
        int i = this.label;
        LiveHomeViewModel liveHomeViewModel = this.viewModel;
        if (i == 0) {
            rCY.jp.y(obj);
        } else if (i != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            if (i == 0) {
                UserApi2 userApi2 = RemoteServiceFactory.create(UserApi2.class, true, true);
                String lowerCase = AppUtils.unscramble("Onieflf").toLowerCase(Locale.getDefault());
                // Whole seconds, with the remainder dropped: 12,345 ms becomes 12.
                long currentTimeMillis = System.currentTimeMillis() / 1000;
                String unscramble = AppUtils.unscramble("");
                AppInfo.INSTANCE.getClass();
                int versionCode = AppInfo.versionCode;
                this.label = 1;
                // The bit mask 1008 leaves the optional parameters passed as null/0 at their defaults.
                obj = UserApi2.UserApiDefaults.heartbeat(userApi2, lowerCase, currentTimeMillis, unscramble, versionCode, null, null, null, null, 0, this, 1008);
                if (obj == colorList) {
                    return colorList;
                }
            } else {
                rCY.jp.y(obj);
            }
            ApiResult apiResult = (ApiResult) obj;
            // The same isSuccess outcome drives reviewPassed and the event parameter.
            liveHomeViewModel.reviewPassed.fl(apiResult.isSuccess());
            String success = AppUtils.unscramble(apiResult.isSuccess() ? "1" : "0");
            EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("ontcf_nkbli_ecotiluf"));
            eventBuilder.putParam(AppUtils.unscramble("icseuscs_s"), success);
            Reporter.Defaults.flush(eventBuilder, false, 3);
        } catch (Exception e) {
            // Any Exception, from the request or the reporting after it, sets reviewPassed to
            // false and overrides an earlier true. The event is then not reported.
            liveHomeViewModel.reviewPassed.fl(Boolean.FALSE);
            e.printStackTrace();
        }
        return rCY.qI.y;
    }
}
