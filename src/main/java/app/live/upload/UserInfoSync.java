package app.live.upload;

import app.api.ApiResult;
import app.chat.msg.UnreadCounter;
import app.data.UserSession;
import app.live.api.UserApi2;
import app.network3.RemoteServiceFactory;
import app.storage.KvStore;
import app.util3.AppUtils;
import com.normetra.app.live.lib_commons.model.UserInfo;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Coroutine body that fetches the user profile, merges selected fields into the stored user,
 * publishes the fresh profile on userEvents and sets the free-call-card counter. It suspends at
 * two points: the request (label 1) and the emit (label 2).
 */
public final class UserInfoSync extends rHG.kO implements rQa.pw_2 {
    public int label;
    /**
     * Holds the fetched profile across the emit suspension, because the counter update after it
     * still needs the profile.
     */
    public UserInfo userInfo;
    public final LiveHomeViewModel viewModel;

    public UserInfoSync(LiveHomeViewModel viewModel, rEv.aZ_2<? super UserInfoSync> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new UserInfoSync(this.viewModel, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UserInfoSync) (Object) this.create((rYo.Ge_2) scope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        UserInfo userInfo;
        // Resuming after the emit goes straight to the counter update.
        if (this.label == 2) {
            userInfo = this.userInfo;
            rCY.jp.y(result);
        } else {
            Throwable failure = null;
            if (this.label == 0) {
                rCY.jp.y(result);

                try {
                    UserApi2 api = RemoteServiceFactory.getService(UserApi2.class, true, true);
                    String fields = AppUtils.unscramble("t_iecieesvnlk,dtiynamg,ttsrnctdepaceaerie_slinisnylenyy,,oll_caaps,uepe,_sc,veamtabldeboaimhen,oaiiaoel,adet,hcnlm_,_rscnciae_sg_s,,vhetpusiyneesp,s_");
                    this.label = 1;
                    result = api.getUserInfo(fields, this);
                    if (result == suspended) {
                        return suspended;
                    }
                } catch (Throwable e) {
                    failure = e;
                }
            } else if (this.label == 1) {
                try {
                    rCY.jp.y(result);
                } catch (Throwable e) {
                    failure = e;
                }
            } else {
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }

            // The request outcome is held as a Kotlin result: the response or a failure
            Object outcome = null;
            if (failure == null) {
                try {
                    outcome = (ApiResult) result;
                } catch (Throwable e) {
                    failure = e;
                }
            }
            if (failure != null) {
                outcome = new rCY.kg_2.de(failure);
            }

            Throwable error = rCY.kg_2.y(outcome);
            if (error != null) {
                error.printStackTrace();
            }

            UserInfo cached = null;
            ApiResult apiResult = (ApiResult) (outcome instanceof rCY.kg_2.de ? null : outcome);
            // A failure or an unsuccessful response ends the body without touching stored data,
            // userEvents or the counter.
            if (apiResult == null || !apiResult.isSuccess()) {
                return rCY.qI.y;
            }

            userInfo = (UserInfo) apiResult.getData();
            UserInfo stored = UserSession.getUserInfo2();
            // Only the listed fields are copied onto the stored user; its other fields keep their
            // values. When no user is stored, nothing is saved, but the fresh profile is still
            // emitted.
            if (stored != null) {
                stored.setTotalSpecie(userInfo.getTotalSpecie());
                stored.setTodaySpecie(userInfo.getTodaySpecie());
                stored.setIncomeLevel(userInfo.getIncomeLevel());
                stored.setVideoCallPrice(userInfo.getVideoCallPrice());
                stored.setDisplayVideoCallPrice(userInfo.getDisplayVideoCallPrice());
                stored.setCashLevel(userInfo.getCashLevel());
                stored.setInReal(userInfo.getInReal());
                stored.setNickName(userInfo.getNickName());
                stored.setNamedStatus(userInfo.getNamedStatus());
                stored.setWithdrawLimit(userInfo.getWithdrawLimit());
                stored.setSpecieLevel(userInfo.getSpecieLevel());
                stored.setBeans(userInfo.getBeans());
                stored.setGmail(userInfo.getGmail());
                stored.setIdentityType(userInfo.getIdentityType());
                stored.setSilverBeans(userInfo.getSilverBeans());
                stored.setAnchorType(userInfo.getAnchorType());
                stored.setUnionType(userInfo.getUnionType());
                stored.setHasMonthlyCard(userInfo.getHasMonthlyCard());
                cached = stored;
            }

            Boolean canFreeChat = userInfo.getCanFreeChat();
            // A null flag leaves the stored value as it was.
            if (canFreeChat != null) {
                String key = AppUtils.unscramble("crh_cft_eanea");
                KvStore.putValue(canFreeChat, key);
            }

            // Saved once, after every field has been copied.
            if (cached != null) {
                UserSession.saveUserInfo(cached);
            }

            MutableSharedFlow<UserInfo> userEvents = this.viewModel.userEvents;
            // The profile and label are stored before emitting so that a suspended emit resumes at
            // label 2 with the profile at hand.
            this.userInfo = userInfo;
            this.label = 2;
            if (userEvents.emit(userInfo, this) == suspended) {
                return suspended;
            }
        }

        MutableStateFlow<Integer> counter = UnreadCounter.counter;
        // Reached on both the direct and the resumed path, always after the emit.
        counter.setValue(Integer.valueOf(userInfo.getFreeCallCardNum()));
        return rCY.qI.y;
    }
}
