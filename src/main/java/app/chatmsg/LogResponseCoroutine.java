package app.chatmsg;

import app.api.ApiResult;
import app.live.api.LogApi;
import app.network3.RemoteServiceFactory;
import app.util3.AppUtils;
import app.util3.Logger2;

import rCY.jp;
import rCY.qI;
import rEv.aZ_2;
import rFr.aB;
import rHG.kO;
import rQa.pw_2;
import rYo.Ge_2;

/**
 * Hand-written coroutine state machine. State 0 is the first run. State 1 resumes with the
 * fetchLog result after it suspended. On success it logs tag and the returned data, and it ends
 * the same way whether or not an error occurred.
 */
public final class LogResponseCoroutine extends kO implements pw_2 {
    public final String tag;
    public final String userId;
    public int state;

    public LogResponseCoroutine(String userId, String tag, aZ_2<? super LogResponseCoroutine> continuation) {
        super(2, (aZ_2) continuation);
        this.userId = userId;
        this.tag = tag;
    }

    /**
     * Each invoke builds a fresh instance through create and starts it from state 0.
     */
    public final Object invoke(Object obj, Object obj2) {
        return ((LogResponseCoroutine) create((Ge_2) obj, (aZ_2) obj2)).invokeSuspend(qI.y);
    }

    public final Object invokeSuspend(Object obj) {
        aB coroutineSingletons = aB.COROUTINE_SUSPENDED;
        switch (state) {
            case 0:
                jp.y(obj);
                try {
                    LogApi logApi = RemoteServiceFactory.getService(LogApi.class, true, true);

                    // The state is set before the suspending call so that a resumption lands in
                    // case 1 and does not call fetchLog again.
                    this.state = 1;
                    obj = logApi.fetchLog(this.userId, this);
                } catch (Exception e) {
                    // Exceptions are swallowed, and the coroutine completes normally without
                    // logging.
                    break;
                }

                // The suspension marker goes back to the caller. The result arrives later through
                // case 1.
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                try {
                    ApiResult result = (ApiResult) obj;

                    Logger2 logger = Logger2.Logger;
                    Logger2.logInfo(AppUtils.unscramble("MgpslareHesee"), AppUtils.unscramble("rsrneaed uuoiq tt") + tag + AppUtils.unscramble("   ") + result.getData());
                } catch (Exception e) {
                    break;
                }
                break;

            case 1:
                try {
                    jp.y(obj);
                    ApiResult result = (ApiResult) obj;
                    Logger2 logger = Logger2.Logger;
                    Logger2.logInfo(AppUtils.unscramble("MgpslareHesee"), AppUtils.unscramble("rsrneaed uuoiq tt") + tag + AppUtils.unscramble("   ") + result.getData());
                } catch (Exception e) {
                    break;
                }
                break;

            default:
                // Any state other than 0 or 1, such as a second resumption after completion, is
                // rejected.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }

        return qI.y;
    }

    public final aZ_2<qI> create(Object obj, aZ_2<?> continuation) {
        return (aZ_2<qI>) (aZ_2) new LogResponseCoroutine(this.userId, this.tag, (aZ_2) continuation);
    }
}
