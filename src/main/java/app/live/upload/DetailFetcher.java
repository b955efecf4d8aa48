package app.live.upload;

import app.api.ApiResult;
import app.network3.RemoteServiceFactory;
import service.UserApiService;
import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * Fetches cash detail for key into cashData. On any Exception it posts null instead, so observers
 * always receive a value.
 */
public final class DetailFetcher extends rHG.kO implements rQa.pw_2 {
    public int label;
    public final String key;
    public final UserBalanceViewModel repository;

    public DetailFetcher(String key, UserBalanceViewModel repository, rEv.aZ_2<? super DetailFetcher> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.key = key;
        this.repository = repository;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new DetailFetcher(this.key, this.repository, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((DetailFetcher) (Object) create((rYo.Ge_2) obj, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB colorList = rFr.aB.COROUTINE_SUSPENDED;
        int i = this.label;
        UserBalanceViewModel userBalanceViewModel = this.repository;
        if (i == 0) {
            rCY.jp.y(obj);
        } else if (i != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // One try covers both the first call and the resumption, so a failure in either posts
        // null.
        try {
            if (i == 0) {
                UserApiService userApiService = RemoteServiceFactory.create(UserApiService.class, true, true);
                String str = this.key;
                // Set before the request so a resumption goes straight to handling the returned
                // ApiResult.
                this.label = 1;
                obj = userApiService.getCashDetail(str, this);
                if (obj == colorList) {
                    return colorList;
                }
            } else {
                rCY.jp.y(obj);
            }
            ApiResult cashDetailRes = (ApiResult) obj;
            userBalanceViewModel.cashData.fl(cashDetailRes);
            Logger2.log(AppUtils.unscramble("MwlMVedeeoi"), AppUtils.unscramble("enac xfa lheig") + cashDetailRes);
        } catch (Exception e) {
            userBalanceViewModel.cashData.fl(null);
            Logger2.log(AppUtils.unscramble("MwlMVedeeoi"), AppUtils.unscramble("enlhia Feecgx") + e);
        }
        return rCY.qI.y;
    }
}
