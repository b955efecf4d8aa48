package app.call.privatecall;

import android.view.View;

import app.live.dispatch.DispatchTask;
import app.storage.KvStore;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.model.UserInfo;

import java.util.Set;

/**
 * Suspendable block that loads the peer's user info and schedules a DispatchTask on titleText2
 * when the user qualifies.
 */
public final class UserCheckCoroutine extends rHG.kO implements rQa.pw_2 {

    public int state;
    public final PrivateCallFragment owner;
    public UserCheckCoroutine(PrivateCallFragment privateCallFragment, rEv.aZ_2<? super UserCheckCoroutine> completion) {
        super(2, (rEv.aZ_2) completion);
        this.owner = privateCallFragment;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object value, rEv.aZ_2<?> completion) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new UserCheckCoroutine(this.owner, (rEv.aZ_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UserCheckCoroutine) create(scope, (rEv.aZ_2) continuation)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_SUSPENDED = rFr.aB.COROUTINE_SUSPENDED;
        PrivateCallFragment fragment = this.owner;
        // State 0 starts the load; state 1 resumes with its result; any other state is invalid.
        switch(this.state) {
            case 0: {
                rCY.jp.y(result);
                UserIdLoader loader = new UserIdLoader(this.owner, null);
                this.state = 1;
                // Loading runs through UserIdLoader; the returned value is the loaded UserInfo, or
                // null.
                result = rYo.dR_2.eI(rYo.O5_2.bD, loader, this);
                if(result == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
                break;
            }
            case 1: {
                rCY.jp.y(result);
                break;
            }
            default: {
                throw new IllegalStateException(AppUtils.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        }
        UserInfo userInfo = (UserInfo) result;
        // A null user info ends the block with no UI change.
        if(userInfo != null) {
            // Reads the set SeenUserListener writes, which gains one uid each time the animation
            // starts.
            Set seenUsers = KvStore.getStore().fl(AppUtils.decode("l_sulvp_ilo_tsewerh_etis"), rFU.xK_2.INSTANCE);
            if(seenUsers == null) {
                seenUsers = rFU.xK_2.INSTANCE;
            }
            // Only while fewer than three users are stored, for a new user of level 2 or higher
            if(seenUsers.size() < 3 && !seenUsers.contains(userInfo.getUid()) && userInfo.getLevel() >= 2) {
                View view = fragment.titleText2;
                if(view != null) {
                    // Posted to the view so the task runs on the view's thread; nothing runs if
                    // titleText2 is null.
                    view.post(new DispatchTask(9, fragment, userInfo));
                }
            }
        }
        return rCY.qI.y;
    }
}
