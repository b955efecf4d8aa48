/*
 * Collects promote states from a flow and opens one of two gift dialogs for each Loaded state. The
 * value from getDurationSeconds picks the dialog. The promote type opens PromoteDialog, the active
 * and new-user types open PromoteActivityDialog2, and every other value or state type is ignored.
 * Both branches build the same PromoteActivityDialogParams from the Loaded fields and pass them in
 * the dialog's argument bundle under a single key. emit never suspends and always returns Unit.
 */
package app.live.signin;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.core.os.BundleKt;

import com.normetra.app.live.lib_commons.model.gift.PromoteActivityDialogParams;

import kotlin.coroutines.Continuation;

import app.live.list2.PromoteActivityDialog2;
import app.live.list2.PromoteDialog;

import app.meldelor.popup.ActivationMeldelorType;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Pair;
import kotlin.Unit;

import app.util3.AppUtils;

/**
 * 按礼包类型弹出对应的激活礼包弹窗，同 tag 的弹窗已存在时不再重复弹出。
 */
public final class PromoteActivityCollector<T> implements FlowCollector {
    /**
     * Supplies the support FragmentManager that hosts both dialogs.
     */
    public final FragmentActivity activity;

    public PromoteActivityCollector(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        PromoteState t = (PromoteState) obj;
        // States other than Loaded pass through with no effect.
        if (t instanceof PromoteState.Loaded) {
            PromoteState.Loaded data = (PromoteState.Loaded) t;
            int durationSeconds = data.getDurationSeconds();
            int promoteType = ActivationMeldelorType.ACTIVATION_MELDELOR_TYPE_PROMOTE.getValue();
            FragmentActivity activity = this.activity;
            // The same getDurationSeconds value is compared against the activation types and is
            // also copied into the params as their last field.
            if (durationSeconds == promoteType) {
                int factory = PromoteDialog.DEFAULT_STATE;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();

                // The params object is rebuilt on every emit, even when the guard below then skips
                // showing the dialog.
                PromoteActivityDialogParams promoteActivityDialogParams = new PromoteActivityDialogParams(data.getGifts(), data.getTitle(), data.getGiftCount(), data.getSubtitle(), data.getImageUrl(), data.getDurationSeconds());
                String tag = AppUtils.unscramble("PtiGirAtDotfgvaetcoiyloim");
                // Shows only if the state is not saved and no fragment with this tag is attached, so
                // repeated emits do not stack copies of the same dialog.
                if (!fragmentManager.isStateSaved() && fragmentManager.findFragmentByTag(tag) == null) {
                    PromoteDialog dialog = new PromoteDialog();
                    Pair[] args = new Pair[1];
                    String key = AppUtils.unscramble("psaamr");
                    // The single argument pair becomes the dialog's Bundle through bundleOf, so
                    // the params type must be storable in a Bundle.
                    args[0] = new Pair<>(key, promoteActivityDialogParams);
                    dialog.setArguments(BundleKt.bundleOf(args));
                    dialog.show(fragmentManager, tag);
                }
            } else if (durationSeconds == ActivationMeldelorType.ACTIVATION_MELDELOR_TYPE_ACTIVE.getValue()
                    || durationSeconds == ActivationMeldelorType.ACTIVATION_MELDELOR_TYPE_NEW_USER.getValue()) {
                int defaultStyle = PromoteActivityDialog2.DEFAULT_INDEX;
                FragmentManager fragmentManager2 = activity.getSupportFragmentManager();

                PromoteActivityDialogParams promoteActivityDialogParams2 = new PromoteActivityDialogParams(data.getGifts(), data.getTitle(), data.getGiftCount(), data.getSubtitle(), data.getImageUrl(), data.getDurationSeconds());
                String tag = AppUtils.unscramble("AeRdoveittaGriDfcgialw");
                // This is the same guard as in the first branch, with a different tag. Because
                // each kind has its own tag, an open dialog of one kind does not block the other
                // kind.
                if (!fragmentManager2.isStateSaved() && fragmentManager2.findFragmentByTag(tag) == null) {
                    PromoteActivityDialog2 promoteActivityDialog2 = new PromoteActivityDialog2();
                    Pair[] args = new Pair[1];
                    String key = AppUtils.unscramble("psaamr");
                    args[0] = new Pair<>(key, promoteActivityDialogParams2);
                    promoteActivityDialog2.setArguments(BundleKt.bundleOf(args));
                    promoteActivityDialog2.show(fragmentManager2, tag);
                }
            }
        }
        // Nothing is awaited, so the collector returns at once and the flow moves to its next
        // value.
        return Unit.INSTANCE;
    }
}
