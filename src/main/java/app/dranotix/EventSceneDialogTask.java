/*
 * Main-thread block that shows a CoinPurchaseDialog on the presenter's current FragmentManager,
 * passing the EventScene and sceneId as arguments, then sets RechargeGuidePresenter.suppressed. It
 * has no suspension points, so invokeSuspend runs straight through in one call. EventSceneTask
 * runs it through withContext on the main dispatcher.
 */
package app.dranotix;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import app.pay.ui.CoinPurchaseDialog;
import app.util3.AppUtils;
import com.normetra.app.live.lib_commons.model.pay.EventScene;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EventSceneDialogTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventScene scene;
    public final String sceneId;
    public final RechargeGuidePresenter presenter;

    public EventSceneDialogTask(RechargeGuidePresenter presenter, EventScene scene, String sceneId, Continuation<? super EventSceneDialogTask> completion) {
        super(2, (Continuation) completion);
        this.presenter = presenter;
        this.scene = scene;
        this.sceneId = sceneId;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new EventSceneDialogTask(this.presenter, this.scene, this.sceneId, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EventSceneDialogTask) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The provider is invoked on each run, so the manager that is current when the block
        // executes is used.
        FragmentManager fragmentManager = this.presenter.fragmentManagerProvider.invoke();
        String tag = AppUtils.unscramble("PalhaPgiDosyu");
        if (!fragmentManager.Dr) {
            // A fragment already registered under the tag means the dialog is showing, so no
            // second copy is stacked on top.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                CoinPurchaseDialog dialog = new CoinPurchaseDialog();
                Pair[] pairs = new Pair[2];
                pairs[0] = new Pair<>(AppUtils.unscramble("pcyenase_"), this.scene);
                pairs[1] = new Pair<>(AppUtils.unscramble("pa_yeattdi_gur"), this.sceneId);
                // The scene and sceneId travel in the arguments bundle under two fixed keys for
                // the dialog to read.
                dialog.setArguments(BundleKt.bundleOf(pairs));
                dialog.show(fragmentManager, tag);
            }
        }

        // Set whether or not a dialog was shown, including when one already existed or the manager
        // check skipped it.
        RechargeGuidePresenter.suppressed = true;
        return Unit.INSTANCE;
    }
}
