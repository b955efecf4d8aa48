/*
 * Loads the call peer's UserInfo on the IO dispatcher through UserIdLoader. Back in the calling
 * context, it checks the user against the set of uids kept in the key-value store and, when the
 * user qualifies, posts a DispatchTask to the fragment's titleText2 view. SeenUserListener adds to
 * the same stored set, so each recorded user narrows later checks.
 */
package app.call.privatecall;

import android.view.View;

import app.live.dispatch.DispatchTask;
import app.storage.KvStore;
import app.util3.AppUtils;

import com.normetra.app.live.lib_commons.model.UserInfo;

import java.util.Set;

public final class UserCheckCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * 0 before the load, 1 after withContext; on resume the loaded UserInfo arrives as result.
     */
    public int state;
    public final PrivateCallFragment owner;
    public UserCheckCoroutine(PrivateCallFragment privateCallFragment, kotlin.coroutines.Continuation<? super UserCheckCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.owner = privateCallFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UserCheckCoroutine(this.owner, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UserCheckCoroutine) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        PrivateCallFragment fragment = this.owner;
        switch(this.state) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(result);
                UserIdLoader loader = new UserIdLoader(this.owner, null);
                this.state = 1;
                // withContext runs the loader on the IO dispatcher and resumes here with its
                // value. If it finishes without suspending, the value falls through to the check
                // below directly.
                result = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), loader, this);
                if(result == coroutine_SUSPENDED) {
                    return coroutine_SUSPENDED;
                }
                break;
            }
            case 1: {
                kotlin.ResultKt.throwOnFailure(result);
                break;
            }
            default: {
                throw new IllegalStateException(AppUtils.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
        }
        UserInfo userInfo = (UserInfo) result;
        // A null UserInfo from the loader skips the check entirely.
        if(userInfo != null) {
            // A missing set reads as empty. Example: with two stored uids, a level 3 peer not
            // among them passes; once three are stored, no peer passes.
            Set seenUsers = KvStore.getStore().decodeStringSet(AppUtils.decode("l_sulvp_ilo_tsewerh_etis"), kotlin.collections.SetsKt.emptySet());
            if(seenUsers == null) {
                seenUsers = kotlin.collections.SetsKt.emptySet();
            }
            // Only while fewer than three users are stored, for a new user of level 2 or higher
            if(seenUsers.size() < 3 && !seenUsers.contains(userInfo.getUid()) && userInfo.getLevel() >= 2) {
                // Posting queues the task on the view's UI thread; with titleText2 null nothing is
                // posted.
                View view = fragment.titleText2;
                if(view != null) {
                    view.post(new DispatchTask(9, fragment, userInfo));
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
