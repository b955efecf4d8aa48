package app.chatmsg;

import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.pay.Specie;

import app.api.ApiResult;
import app.data.UserSession;
import app.live.api.RoomApi;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;

import rCY.jp;
import rCY.qI;
import rEv.aZ_2;
import rFr.aB;
import rHG.kO;
import rQa.pw_2;
import rY1.fg;
import rYo.Ge_2;
import rYo.Md;
import rYo.O5_2;
import rYo.asE;
import rYo.dR_2;

/**
 * Steps in order: fetch specie for userId and tag, run SpecieIncrCoroutine, call Md.ab with 1500L,
 * refresh user info, then run AnchorMoneyCoroutine. Each case N continues from the step after the
 * suspension that set state N.
 */
public final class AnchorSpecieCoroutine extends kO implements pw_2 {
    public final String tag;
    public final String userId;
    public int state;

    public AnchorSpecieCoroutine(String userId, String tag, aZ_2<? super AnchorSpecieCoroutine> continuation) {
        super(2, (aZ_2) continuation);
        this.userId = userId;
        this.tag = tag;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((AnchorSpecieCoroutine) create((Ge_2) obj, (aZ_2) obj2)).invokeSuspend(qI.y);
    }

    public final Object invokeSuspend(Object result) {
        aB coroutineSingletons = aB.COROUTINE_SUSPENDED;
        switch (state) {
            case 0:
                jp.y(result);
                try {
                    RoomApi roomApi = RemoteServiceFactory.getService(RoomApi.class, true, true);

                    // state is always assigned before its suspending call, so a resumption skips
                    // the steps already done. A step edited here must be mirrored in every later
                    // case that repeats it.
                    this.state = 1;
                    result = roomApi.fetchSpecie(this.userId, this.tag, this);
                    if (result == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    ApiResult apiResult = (ApiResult) result;

                    // An unsuccessful result ends the coroutine with no toast, no refresh and no
                    // money event.
                    if (!apiResult.isSuccess())
                        break;

                    Specie specie = (Specie) apiResult.getData();
                    fg dispatcher = O5_2.y;
                    asE ioDispatcher = r1C.qI.y;
                    SpecieIncrCoroutine incrCoroutine = new SpecieIncrCoroutine(specie, null);

                    this.state = 2;
                    // When this suspends, resumption enters case 2, which continues with the Md.ab
                    // step.
                    if (dR_2.eI(ioDispatcher, incrCoroutine, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    this.state = 3;
                    if (Md.ab(1500L, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    UserSession userSession = UserSession.INSTANCE;

                    this.state = 4;
                    result = UserSession.fetchUserInfoWith(userSession, this);
                    if (result == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    UserInfo userInfo = (UserInfo) result;

                    // A null user info skips the money step, and the coroutine still completes
                    // normally.
                    if (userInfo != null) {
                        fg dispatcher2 = O5_2.y;
                        asE ioDispatcher2 = r1C.qI.y;
                        AnchorMoneyCoroutine moneyCoroutine = new AnchorMoneyCoroutine(userInfo, null);

                        this.state = 5;
                        if (dR_2.eI(ioDispatcher2, moneyCoroutine, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                } catch (Exception e) {
                    // Any exception ends the whole sequence silently, including a failure in a
                    // later step.
                    break;
                }
                break;
            // Case 1 is the same as case 0 after fetchSpecie, working on the resumed result.
            case 1:
                try {
                    jp.y(result);
                    ApiResult apiResult = (ApiResult) result;
                    if (!apiResult.isSuccess())
                        break;
                    Specie specie = (Specie) apiResult.getData();
                    fg dispatcher = O5_2.y;
                    asE ioDispatcher = r1C.qI.y;
                    SpecieIncrCoroutine incrCoroutine = new SpecieIncrCoroutine(specie, null);

                    state = 2;
                    if (dR_2.eI(ioDispatcher, incrCoroutine, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    state = 3;
                    if (Md.ab(1500L, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    UserSession userSession = UserSession.INSTANCE;

                    state = 4;
                    result = UserSession.fetchUserInfoWith(userSession, this);
                    if (result == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    UserInfo userInfo = (UserInfo) result;

                    if (userInfo != null) {
                        fg dispatcher2 = O5_2.y;
                        asE ioDispatcher2 = r1C.qI.y;
                        AnchorMoneyCoroutine moneyCoroutine = new AnchorMoneyCoroutine(userInfo, null);

                        state = 5;
                        if (dR_2.eI(ioDispatcher2, moneyCoroutine, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                } catch (Exception e) {
                    break;
                }
                break;
            // Case 2 resumes after SpecieIncrCoroutine and continues from the Md.ab step.
            case 2:
                try {
                    jp.y(result);

                    state = 3;
                    if (Md.ab(1500L, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    UserSession userSession = UserSession.INSTANCE;

                    state = 4;
                    result = UserSession.fetchUserInfoWith(userSession, this);
                    if (result == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    UserInfo userInfo = (UserInfo) result;

                    if (userInfo != null) {
                        fg dispatcher2 = O5_2.y;
                        asE ioDispatcher2 = r1C.qI.y;
                        AnchorMoneyCoroutine moneyCoroutine = new AnchorMoneyCoroutine(userInfo, null);

                        state = 5;
                        if (dR_2.eI(ioDispatcher2, moneyCoroutine, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                } catch (Exception e) {
                    break;
                }
                break;
            // Case 3 resumes after Md.ab and continues from the user info refresh.
            case 3:
                try {
                    jp.y(result);

                    UserSession userSession = UserSession.INSTANCE;

                    state = 4;
                    result = UserSession.fetchUserInfoWith(userSession, this);
                    if (result == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                    UserInfo userInfo = (UserInfo) result;

                    if (userInfo != null) {
                        fg dispatcher2 = O5_2.y;
                        asE ioDispatcher2 = r1C.qI.y;
                        AnchorMoneyCoroutine moneyCoroutine = new AnchorMoneyCoroutine(userInfo, null);

                        state = 5;
                        if (dR_2.eI(ioDispatcher2, moneyCoroutine, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                } catch (Exception e) {
                    break;
                }
                break;
            // Case 4 resumes with the refreshed user info, which may be null.
            case 4:
                try {
                    jp.y(result);
                    UserInfo userInfo = (UserInfo) result;
                    if (userInfo != null) {
                        fg dispatcher2 = O5_2.y;
                        asE ioDispatcher2 = r1C.qI.y;
                        AnchorMoneyCoroutine moneyCoroutine = new AnchorMoneyCoroutine(userInfo, null);

                        state = 5;
                        if (dR_2.eI(ioDispatcher2, moneyCoroutine, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                } catch (Exception e) {
                    break;
                }
                break;
            // Case 5 resumes after AnchorMoneyCoroutine, and nothing is left to do.
            case 5:
                try {
                    jp.y(result);
                } catch (Exception e) {
                    break;
                }
                break;

            default:
                // Only states 0 to 5 exist. Any other value is rejected.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        return qI.y;
    }

    public final aZ_2<qI> create(Object obj, aZ_2<?> continuation) {
        return (aZ_2<qI>) (aZ_2) new AnchorSpecieCoroutine(this.userId, this.tag, (aZ_2) continuation);
    }
}
