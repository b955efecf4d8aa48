package app.live.ui3;

import assets.AssetOpener;
import app.live.proto2.IntKeyedEmptyMessage;
import result.Result2;
import app.live.model.Success;
import service.AuthService;
import app.lazy.hw.HwServiceHolder;
import util.AppUtils;

/**
 * Coroutine state machine. Label 0 starts the auth fetch for the dialog's user, label 1 resumes
 * with the fetch result, and label 2 resumes after the state switch has finished.
 */
public final class AuthLoadCoroutine extends rHG.kO implements rQa.pw_2 {
    public int label;
    public Result2 result;
    public final LiveTaskDialog owner;

    public AuthLoadCoroutine(LiveTaskDialog owner, rEv.aZ_2<? super AuthLoadCoroutine> continuation) {
        super(2, (rEv.aZ_2) continuation);
        this.owner = owner;
    }

    @Override
    public final rEv.aZ_2<rCY.qI> create(Object obj, rEv.aZ_2<?> continuation) {
        return (rEv.aZ_2<rCY.qI>) (rEv.aZ_2) new AuthLoadCoroutine(this.owner, (rEv.aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AuthLoadCoroutine) (Object) create((rYo.Ge_2) obj, (rEv.aZ_2) obj2)).invokeSuspend(rCY.qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Result2 outcome;
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        int state = this.label;
        LiveTaskDialog dialog = this.owner;
        if (state == 0) {
            rCY.jp.y(obj);
            AuthService service = HwServiceHolder.getInstance();
            int defaultType = LiveTaskDialog.DEFAULT_TYPE;
            String userId = (String) dialog.userId.getValue();
            // The label is set before the call so a suspended fetch resumes in the label 1 branch.
            this.label = 1;
            obj = service.fetchAuth(userId, this);
            if (obj == suspended) {
                return suspended;
            }
        } else if (state != 1) {
            if (state == 2) {
                outcome = this.result;
                rCY.jp.y(obj);
                AssetOpener.dispatchResult(outcome);
                return rCY.qI.y;
            }
            // Any label other than 0, 1 or 2 is an invalid resume and throws.
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        } else {
            rCY.jp.y(obj);
        }
        outcome = (Result2) obj;
        // Only a Success switches the dialog state first. Any other outcome is dispatched at once.
        if (outcome instanceof Success) {
            IntKeyedEmptyMessage message = (IntKeyedEmptyMessage) ((Success) outcome).value;
            rY1.fg scheduler = rYo.O5_2.y;
            rYo.asE context = r1C.qI.y;
            AuthStateCoroutine block = new AuthStateCoroutine(dialog, null);
            // The outcome is kept in a field before suspending, because the label 2 branch has
            // only this field to dispatch.
            this.result = outcome;
            this.label = 2;
            if (kotlinx.coroutines.BuildersKt.withContext(context, block, this) == suspended) {
                return suspended;
            }
        }
        AssetOpener.dispatchResult(outcome);
        return rCY.qI.y;
    }
}
