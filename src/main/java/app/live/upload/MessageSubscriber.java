package app.live.upload;

import app.api.ApiResult;
import app.api.FormBodyHolder;
import app.network3.RemoteServiceFactory;
import service.UserApiService;
import app.util3.AppUtils;
import app.util3.Logger2;

/**
 * Fetches punish info with an empty form body and posts the ApiResult to punishData.
 */
public final class MessageSubscriber extends rHG.kO implements rQa.pw_2 {
    public int label;
    public final UserBalanceViewModel repository;

    public MessageSubscriber(UserBalanceViewModel userBalanceViewModel, rEv.aZ_2<? super MessageSubscriber> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.repository = userBalanceViewModel;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new MessageSubscriber(this.repository, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((MessageSubscriber) (Object) create((rYo.Ge_2) obj, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        rFr.aB colorList = rFr.aB.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            rCY.jp.y(obj);
        } else if (i != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // One try covers both the first call and the resumption.
        try {
            if (i == 0) {
                UserApiService userApiService = RemoteServiceFactory.create(UserApiService.class, true, true);
                this.label = 1;
                obj = userApiService.getPunishInfo(FormBodyHolder.getEmptyFormBody(), this);
                if (obj == colorList) {
                    return colorList;
                }
            } else {
                rCY.jp.y(obj);
            }
            ApiResult punishData2 = (ApiResult) obj;
            this.repository.punishData.fl(punishData2);
            Logger2.log(AppUtils.unscramble("MwlMVedeeoi"), AppUtils.unscramble("ph entcis aucaDusss") + punishData2);
        } catch (Exception e) {
            // On failure only a log line is written. Unlike DetailFetcher, punishData is not reset
            // and keeps its last value.
            Logger2.log(AppUtils.unscramble("MwlMVedeeoi"), AppUtils.unscramble("ph Dnatusai") + e);
        }
        return rCY.qI.y;
    }
}
