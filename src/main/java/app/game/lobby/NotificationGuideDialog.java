/*
 * Dialog that asks the user to turn on app notifications and closes itself once they are on.
 * initViews looks up the two buttons and dismisses at once if notifications are already enabled.
 * onViewsBound gives the enable button NotificationSettingsClickListener and the later button
 * CloseClickListener, both debounced. onResume acts only while awaitingSettings is true: it logs
 * and reports the current notification state and closes the dialog if notifications are now
 * enabled.
 */
package app.game.lobby;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.normetra.app.live.DatingApplication;
import com.normetra.app.live.R;
import com.normetra.app.live.diagnostics.LiveEventHandler;

import app.base.BaseDialogFragment;

import app.analytics2.EventBuilder;

import app.log.Reporter;

import app.storage.ActivityUtils;

import app.util3.Logger2;
import app.util3.AppUtils;
import app.util3.ViewClicks;

public final class NotificationGuideDialog extends BaseDialogFragment {
    public TextView enableButton;
    public TextView laterButton;
    /**
     * Read and cleared by the first resume that sees it true, so each trip to settings is checked
     * only once.
     */
    public boolean awaitingSettings = false;

    /**
     * Builds a package URI from the application's package name to open the settings screen for
     * this app; any exception from starting the activity is caught and printed, and the dialog
     * stays open.
     */
    public final void openAppSettings() {
        try {
            startActivity(new Intent(AppUtils.unscramble("aitsLIESTn.nPOAESs.ATTriCINeILdADoTIPG_gtNSd_"), Uri.parse(new StringBuilder().append(AppUtils.unscramble("pgkca:ae")).append((DatingApplication.instance == null ? null : DatingApplication.instance).getPackageName()).toString())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getWindowWidth() {
        // The window sizes to its layout.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final float getDimAmount() {
        return 0.6f;
    }

    @Override
    public final int getGravity() {
        // 17 is the value of Gravity.CENTER, so the window is centred.
        return 17;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.oxl;
    }

    /**
     * Sends one analytics event whose single parameter carries the given action string; onSetup
     * uses it to report the show.
     */
    public static void reportEvent(String str) {
        EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("smitpync_stopfo_nouiapeit"));
        eventBuilder.putParam(AppUtils.unscramble("e_otncneaivt"), str);
        Reporter.Companion.logEvent(eventBuilder, false, 3);
    }

    @Override
    public final void onSetup() {
        reportEvent(AppUtils.unscramble("show"));
    }

    @Override
    public final boolean isCanceledOnTouchOutside() {
        // Touches outside the window do not close the prompt.
        return false;
    }

    @Override
    public final void initViews() {
        View view = this.contentView;
        if (view != null) {
            this.enableButton = (TextView) view.findViewById(R.id.kfd);
            this.laterButton = (TextView) view.findViewById(R.id.l19);
            TextView textView = (TextView) view.findViewById(R.id.ist);
        }
        Handler mainHandler = ActivityUtils.mainHandler;
        // If notifications are already enabled, the prompt has nothing to ask and closes as soon
        // as its views are found.
        if (ActivityUtils.areNotificationsEnabled(getActivity())) {
            dismiss();
        }
    }

    @Override
    public final void onViewsBound() {
        TextView textView = this.enableButton;
        if (textView == null) {
            textView = null;
        }
        ViewClicks.setDebouncedClick(textView, new NotificationSettingsClickListener(this));
        TextView textView2 = this.laterButton;
        if (textView2 == null) {
            textView2 = null;
        }
        ViewClicks.setDebouncedClick(textView2, new CloseClickListener(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Back from the system settings screen: report the new state and close once enabled.
        if (this.awaitingSettings) {
            // Cleared before the check, so a later resume with no new settings trip does nothing.
            this.awaitingSettings = false;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // The state is read again here rather than reused, since the user may have changed
                // it in the settings screen.
                boolean areNotificationsEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled();
                Logger2 logger = Logger2.Logger;
                String unscramble = AppUtils.unscramble("NiodliiegaionatoucfGitD");
                LiveEventHandler.appendAndLogBool("rteitoe taEeotfopniibpmcprfn=saRNoeoPsnSiiaNtttoruycunidil", new StringBuilder(), areNotificationsEnabled, logger, unscramble);
                String valueOf = String.valueOf(areNotificationsEnabled);
                EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("smitp_refouu_cotnirtnnieasppyt_o"));
                eventBuilder.putParam(AppUtils.unscramble("rteuls"), valueOf);
                Reporter.Companion.logEvent(eventBuilder, false, 3);
                // If notifications are still disabled, the dialog stays up so the user can try
                // again or choose later.
                if (areNotificationsEnabled) {
                    dismiss();
                }
            }
        }
    }
}
