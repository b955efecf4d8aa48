/*
 * Sends one MelraRa action request for a ConfirmDialogFragment and reacts to the result, written
 * as a resumable state machine. On first entry invokeSuspend reads the item name, sets label to 1
 * and calls the profile API. If that call suspends, this same object is resumed later and
 * re-enters invokeSuspend in the label 1 branch, carrying the API result. Both paths then inspect
 * the Result2. A Success is logged and dismissal is handed to MelraRaDismissJob. A Failure caused
 * by NetException is logged, and every result goes to AssetOpener.handleResult.
 */
package app.live.dialogs;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

import app.assets.AssetOpener;
import app.events6.AppServices;
import app.imageload.GlideOptionsFactory;
import app.live.model.Failure;
import app.live.model.Result2;
import app.live.model.Success;
import app.repo.LiveRepository.MelraRaApi;
import app.support.Analytics;
import app.util3.AppUtils;
import app.util3.Logger2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import moment.MelraRaAction;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.normetra.app.live.data.model.melrara.MelraRaInfo;
import com.normetra.lib.wire.publish.NetException;

/**
 * Coroutine that sends the "MelraRa" action end request for the dialog and,
 * on success, dismisses it; network failures are logged.
 */
public final class MelraRaActionJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Dialog whose item name is sent and which is dismissed on success; create copies this
     * reference into each new instance.
     */
    public final ConfirmDialogFragment viewModel;

    /**
     * The resume point is 0 on first entry and 1 after requestMelraRa has suspended.
     */
    public int label;

    /**
     * The arity 2 given to the superclass matches invoke(scope, continuation).
     */
    public MelraRaActionJob(ConfirmDialogFragment viewModel, Continuation<? super MelraRaActionJob> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance starts with label 0, so each launch sends its own request.
        return (Continuation<Unit>) (Continuation) new MelraRaActionJob(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unit is the initial value handed to invokeSuspend on first entry.
        return ((MelraRaActionJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                // Reached only if label holds a value other than 0 or 1.
                throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            // Rethrows if the suspended API call was resumed with an exception.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);

            AppServices appServices = AppServices.Companion.getHolder();
            MelraRaApi profileService = appServices.getProfiles();
            int i2 = ConfirmDialogFragment.$stable;
            String str = this.viewModel.getItemName();
            // A null item name is replaced with a fallback string so the API never receives null.
            if (str == null) {
                str = AppUtils.unscramble("");
            }
            MelraRaAction itemType = MelraRaAction.PICK_ME_ACTION_END;

            // Set before the call so that a later resume takes the label 1 branch instead of
            // sending the request again.
            this.label = 1;
            obj = profileService.melraRaAction(str, itemType, this);
            // Returning the marker suspends this coroutine; otherwise obj already holds the result
            // and execution falls through.
            if (obj == obj2) {
                return obj2;
            }
        }

        Result2 melraRaResult = (Result2) obj;

        // On success, log and dismiss the dialog
        if (melraRaResult instanceof Success) {
            MelraRaInfo melraRaInfo = (MelraRaInfo) ((Success) melraRaResult).value;
            Logger2 logger = Logger2.Logger;
            Logger2.log(
                    AppUtils.unscramble("BoDgmsooeCagmFaleainrtmn"),
                    AppUtils.unscramble("ecnMiPk de") + melraRaInfo
            );
            Analytics.launch(new MelraRaDismissJob(this.viewModel, null));
        }

        // On network failure, log error details
        if (melraRaResult instanceof Failure) {
            Throwable melraRaFailCause = ((Failure) melraRaResult).cause;
            // Only NetException causes are logged here; other failures reach just handleResult.
            if (melraRaFailCause instanceof NetException) {
                NetException netErr = (NetException) melraRaFailCause;
                Logger2 logger = Logger2.Logger;
                String offlineModelClassName = AppUtils.unscramble("BoDgmsooeCagmFaleainrtmn");
                GlideOptionsFactory.logNetError("ecoE:inrd oktPren MerN", new StringBuilder(), netErr, logger, offlineModelClassName);
            }
        }

        AssetOpener.handleResult(melraRaResult);

        return Unit.INSTANCE;
    }
}
