/*
 * Sends a start action for a room through the profiles API and reacts to the outcome. invoke
 * builds a fresh instance through create and runs invokeSuspend, a two-step routine keyed on
 * label: step 0 issues the call and may suspend, and step 1 resumes with the call's result. On
 * success it logs the info, posts it on the event bus and sets the view model's state to true. A
 * NetException failure is logged, and in every completed run the result goes to
 * AssetOpener.handleResult.
 */
package app.gift.send;

import app.assets.AssetOpener;
import app.events5.EventBus;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.imageload.GlideOptionsFactory;
import app.repo.LiveRepository.MelraRaApi;
import app.events6.AppServices;
import app.userdata.ValueResult;
import app.util3.AppUtils;
import app.util3.Logger2;

import com.normetra.app.live.data.model.melrara.MelraRaInfo;
import com.normetra.lib.wire.publish.NetException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import moment.MelraRaAction;

public final class MelraRaActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 before the API call, 1 after it has suspended; any other value makes
     * invokeSuspend throw.
     */
    public int label;
    public final String roomId;
    public final MelraRaViewModel viewModel;

    public MelraRaActionCoroutine(String str, MelraRaViewModel melraRaViewModel, Continuation<? super MelraRaActionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.roomId = str;
        this.viewModel = melraRaViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a new instance from create, so label starts at 0 and runs share
        // no progress.
        return ((MelraRaActionCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MelraRaActionCoroutine(this.roomId, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                MelraRaApi profiles = AppServices.Companion.getHolder().getProfiles();
                MelraRaAction momentEvent = MelraRaAction.PICK_ME_ACTION_START;
                // label is set before the call so that, if the call suspends, the resumed
                // invocation takes case 1 instead of calling again.
                this.label = 1;
                obj = profiles.melraRaAction(this.roomId, momentEvent, this);
                if (obj == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                // On resume the argument is the API's Result2, passed through throwOnFailure first
                // so a failed continuation throws here.
                obj = result;
                break;
            default:
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        // Both the immediate path and the resumed path arrive here with the Result2 in obj.
        Result2 result2 = (Result2) obj;
        if (result2 instanceof Success) {
            MelraRaInfo melraRaInfo = (MelraRaInfo) ((Success) result2).value;
            Logger2.logInfo(AppUtils.unscramble("PeMiieVlwMkedco"), AppUtils.unscramble("sPet craiMtk") + melraRaInfo);
            EventBus.INSTANCE.post(new ValueResult(77825, melraRaInfo));
            this.viewModel.state.setValue(Boolean.TRUE);
        }
        // Failures whose cause is not a NetException are not logged here but still reach
        // handleResult.
        if (result2 instanceof Failure) {
            Throwable th = ((Failure) result2).cause;
            if (th instanceof NetException) {
                NetException netException = (NetException) th;
                Logger2 logger = Logger2.INSTANCE;
                String tag = AppUtils.unscramble("PeMiieVlwMkedco");
                GlideOptionsFactory.logNetError("sPeeoakNrtorittnrr ME c:", new StringBuilder(), netException, logger, tag);
            }
        }
        // Success and failure both pass through handleResult after the branch-specific work above.
        AssetOpener.handleResult(result2);
        return Unit.INSTANCE;
    }
}
