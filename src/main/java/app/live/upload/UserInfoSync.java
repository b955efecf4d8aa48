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
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that fetches the user profile, merges selected fields into the stored user,
 * publishes the fresh profile on userEvents and sets the free-call-card counter. It suspends at
 * two points: the request (label 1) and the emit (label 2).
 */
public final class UserInfoSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Holds the fetched profile across the emit suspension, because the counter update after it
     * still needs the profile.
     */
    public UserInfo userInfo;
    public final LiveHomeViewModel viewModel;

    public UserInfoSync(LiveHomeViewModel viewModel, Continuation<? super UserInfoSync> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserInfoSync(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UserInfoSync) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        UserInfo userInfo;
        // Resuming after the emit goes straight to the counter update.
        if (this.label == 2) {
            userInfo = this.userInfo;
            ResultKt.throwOnFailure(result);
        } else {
            Throwable failure = null;
            if (this.label == 0) {
                ResultKt.throwOnFailure(result);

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
                    ResultKt.throwOnFailure(result);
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
                outcome = new Result.Failure(failure);
            }

            Throwable error = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
            if (error != null) {
                error.printStackTrace();
            }

            UserInfo cached = null;
            ApiResult apiResult = (ApiResult) (outcome instanceof Result.Failure ? null : outcome);
            // A failure or an unsuccessful response ends the body without touching stored data,
            // userEvents or the counter.
            if (apiResult == null || !apiResult.isSuccess()) {
                return Unit.INSTANCE;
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
        return Unit.INSTANCE;
    }
}
