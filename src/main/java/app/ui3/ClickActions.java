/*
 * Handles clicks for six kinds, numbered 0 to 5, each acting on its own target type. Kind 0
 * finishes an activity and kind 1 clears a stored flag and dismisses a dialog. Kind 2 starts a
 * manufacturer-specific intent, kind 3 checks or requests permissions, kind 4 hides the keyboard
 * and kind 5 reports a call end. A kind outside 0 to 5 matches no case, so the click does nothing.
 */
package app.ui3;

import kotlin.jvm.internal.SpreadBuilder;
import app.call.ui.CallFragment;
import app.chat.ui.LiveTabsFragment;
import kotlin.Lazy;
import app.data.UserSession;
import app.debug.DebugDialogs;
import app.device2.DeviceCheck;
import app.events.ToggleEvent;
import app.events5.EventBus;
import app.home.live.ui.pages.tabs.AboutActivity;
import app.live.ui5.RoomFragment;
import app.feature.FeatureChecker;
import app.settings2.PrefStore;
import app.storage.KvStore;
import app.storage.UiUtils;
import app.log.Logs;
import app.analytics2.EventBuilder;
import app.util3.AppUtils;
import app.util3.Logger2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.R;
import com.normetra.app.live.internal.dialog.MessageDialogs;
import com.normetra.app.live.internal.dialog.NoOpMessageAction;

import java.util.ArrayList;

/**
 * Each kind expects one fixed target type, and a wrong pairing throws ClassCastException on click.
 */
public final class ClickActions implements View.OnClickListener {

    /**
     * Chosen by the creator and never changed afterwards; it must match the runtime type of
     * target.
     */
    public final int kind;
    public final Object target;

    public ClickActions(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Object obj = this.target;
                AboutActivity this$0 = (AboutActivity) obj;
                this$0.finish();
                return;
            // The same key is set to false in both PrefStore and KvStore before the ToggleEvent is
            // posted. A subscriber that reads either store when the event arrives therefore
            // already sees false. The dialog is dismissed last.
            case 1:
                Object obj2 = this.target;
                Dialog dialog = (Dialog) obj2;
                DebugDialogs debugDialogs = DebugDialogs.instance;
                Lazy prefsLazy = PrefStore.INSTANCE.getPrefsLazy();
                PrefStore.getPrefs().putBoolean(AppUtils.unscramble("eraeet_gsg"), false);
                UserSession.INSTANCE.getClass();
                KvStore kvStore = KvStore.INSTANCE;
                kvStore.getClass();
                KvStore.putValue(false, AppUtils.unscramble("eraeet_gsg"));
                EventBus eventBus = EventBus.INSTANCE;
                EventBus.post(new ToggleEvent(false));
                dialog.dismiss();
                return;
            // The intent is built and started only when DeviceCheck reports the target
            // manufacturer. It carries a fixed action, a category and the app's package name as an
            // extra.
            case 2:
                Object obj3 = this.target;
                Context context = (Context) obj3;
                try {
                    if (DeviceCheck.isTargetManufacturer()) {
                        Intent intent = new Intent();
                        intent.setAction(AppUtils.unscramble("mitiPRIuetP_RtoPTnnMicEn_.EaiO.AD."));
                        intent.addCategory(AppUtils.unscramble("aitcoETdneDnia.derLtF.ynUgtAo.r"));
                        intent.putExtra(AppUtils.unscramble("e_arnaegkmtpx"), context.getPackageName());
                        context.startActivity(intent);
                    }
                    return;
                } catch (Exception e) {
                    Logger2.INSTANCE.e(AppUtils.unscramble("BrPkdgrnuecoa"), AppUtils.unscramble("tt :iaeftlsgiSno") + e.getMessage());
                    e.printStackTrace();
                    return;
                }
            // Does nothing if the fragment has no activity. Otherwise the permission array is
            // built from one fixed permission plus the entries spread from getLegacyCheckArgs.
            case 3:
                Object obj4 = this.target;
                LiveTabsFragment this$02 = (LiveTabsFragment) obj4;
                ArrayList arrayList = LiveTabsFragment.TAB_TITLES;
                FragmentActivity activity = this$02.getActivity();
                if (activity != null) {
                    // The capacity of 2 covers one add and one addSpread. toArray then flattens
                    // them into a single String[].
                    SpreadBuilder permissions = new SpreadBuilder(2);
                    permissions.add(AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"));
                    permissions.addSpread(UiUtils.getLegacyCheckArgs());
                    // If the permissions are granted, an event is flushed and a message dialog
                    // with a no-op action is shown. Otherwise the same array is requested with a
                    // rationale string and request code 2349.
                    if (FeatureChecker.isPermissionGranted(activity, (String[]) permissions.toArray(new String[permissions.size()]))) {
                        Logs.Defaults.flush(new EventBuilder(AppUtils.unscramble("g_lo_rcpkcutib")), false, 3);
                        MessageDialogs.INSTANCE.show(activity, R.string.t51, null, NoOpMessageAction.INSTANCE);
                    } else {
                        String string = activity.getString(R.string.tpi);
                        SpreadBuilder requested = new SpreadBuilder(2);
                        requested.add(AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"));
                        requested.addSpread(UiUtils.getLegacyCheckArgs());
                        FeatureChecker.requestPermissions(activity, string, 2349, (String[]) requested.toArray(new String[requested.size()]));
                    }
                    return;
                }
                return;
            // Logs and hides the soft keyboard of the RoomFragment's host activity.
            case 4:
                Object obj5 = this.target;
                RoomFragment roomFragment = (RoomFragment) obj5;
                int i3 = RoomFragment.DEFAULT_INDEX;
                Logger2.INSTANCE.d(AppUtils.unscramble("RarnPaoytFmemotgr"), AppUtils.unscramble("roneitorkmnotlCcioRaco "));
                app.imageload.AppUtils.hideKeyboard(roomFragment.getHostActivity());
                return;
            // Tells the CallFragment to report that the call ended.
            case 5:
                ((CallFragment) this.target).reportCallEnded();
                return;
        }
    }
}
