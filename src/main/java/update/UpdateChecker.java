/*
 * Chooses between two update UIs and wires the checker into the module system.
 * UpdateLauncher.getInstance builds a ModuleConfig with a new UpdateChecker as presenter, stores
 * it in ModuleManager and hands the presenter an AvailabilityChecker. If the module is supported,
 * it logs an analytics event and calls show. show reads the update data and either starts
 * TextDetailActivity, for a forced or pending update, or shows a dialog. isUpdatePending and
 * canShowUpdate both read remote config.
 */
package update;

import app.live.notice.TextDetailActivity;

import app.anchor.util.AnchorConfigHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.normetra.app.live.DatingApplication;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.UpdateData;

import com.normetra.lib.images.InflaterProvider;

import app.live.content.UpdateClickListener;

import app.util3.AppUtils;
import app.util3.DialogFactory;
import app.util3.Logger2;

import app.analytics2.EventBuilder;

import app.log.Reporter;
import app.log.Logs;
import app.diagnostics.ForegroundMonitor;
import app.diagnostics.CallStateHolder;

import app.storage.ActivityUtils;

import app.support.CommonHelpers;

import app.config12.JsonConfig;

import app.info2.AppInfoProvider;

import app.feature.Presenter;

import app.module.AvailabilityChecker;
import app.module.ModuleConfig;
import app.module.ModuleManager;

import app.base.LayoutDirDialog;

import app.splash.ClickDispatcher;

import app.analytics.Analytics;

import app.bridge4.ProfileBuilder;

import app.event.EventParams;

public final class UpdateChecker implements Presenter {
    /**
     * Static, so each setChecker call replaces the checker for all instances.
     */
    public static Presenter.Checker callback;
    public final Context context;

    /**
     * The context may or may not be an Activity. show handles both by adding NEW_TASK and by
     * checking whether the context is finishing before it builds a dialog.
     */
    public UpdateChecker(Context context) {
        this.context = context;
    }

    @Override
    public void show() {
        AppInfoProvider appInfoProvider = new AppInfoProvider();
        // Built fresh from AppInfoProvider on every call, so nothing is cached between shows.
        UpdateData updateData = new UpdateData(AppInfoProvider.isFeatureFlag(), appInfoProvider.getVersionName(), appInfoProvider.getVersionCode(), appInfoProvider.getDownloadUrl(), AppInfoProvider.getDescription(), AppInfoProvider.getTitle());
        boolean isForce = updateData.isForce();
        Logger2 logger2 = Logger2.INSTANCE;
        String unscramble = AppUtils.unscramble("UeetreadHppl");
        Logger2.log(unscramble, AppUtils.unscramble("Ue,rdtoai=apFaDsetc") + isForce);
        logger2.d(AppUtils.unscramble("UeetreadHppl"), AppUtils.unscramble("Ue,=Dnaitoatfdap") + updateData);
        // Registers the monitor before either path is taken.
        ForegroundMonitor.register(ForegroundMonitor.INSTANCE);
        // Forced updates and pending-config updates both take the full-screen path and return
        // early. This path skips the dialog and its event and sends its own event instead.
        if (isForce || isUpdatePending()) {
            Intent intent = new Intent(this.context, TextDetailActivity.class);
            intent.putExtra(AppUtils.unscramble("ltsnte_eieranv_omsa"), updateData.getVersionName());
            intent.putExtra(AppUtils.unscramble("uetdopnttnace_"), updateData.getDescription());
            // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // CLEAR_TOP reuses an existing TextDetailActivity in the task instead of stacking a
            // second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.context.startActivity(intent);
            Logs.Defaults.flush(new EventBuilder(AppUtils.unscramble("uecotepowrahsdf__")), false, 3);
            return;
        }
        // A finishing Activity cannot host a dialog, so only an error is logged here. The event at
        // the end is still sent.
        if (ActivityUtils.isFinishing(this.context)) {
            logger2.e(AppUtils.unscramble("UeotgiadDlpa"), AppUtils.unscramble("spDgtieotoeIla tgdcswllexU ahainlo"));
        } else {
            View inflate = InflaterProvider.from(this.context).inflate(R.layout.p5u, null);
            LayoutDirDialog dialog = DialogFactory.createCenteredDialog(this.context, inflate, false, false, false, false, false, false, 0.0f, 508);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.kyv);
            TextView textView = (TextView) inflate.findViewById(R.id.jml);
            // Lets a long description scroll inside the TextView instead of being cut off.
            textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            textView.setText(updateData.getDescription());
            ((TextView) inflate.findViewById(R.id.j8m)).setOnClickListener(new UpdateClickListener(2, this.context, dialog));
            imageView.setOnClickListener(new ClickDispatcher(dialog, 6));
            dialog.show();
        }
        // Reached after the dialog branch whether or not a dialog was shown.
        Logs.Defaults.flush(new EventBuilder(AppUtils.unscramble("uemharo__tsodpnlwa")), false, 3);
    }

    @Override
    public void setChecker(AvailabilityChecker availabilityChecker) {
        callback = availabilityChecker;
    }

    /**
     * Returns true only when the user is an interviewee, no call is active and the config flag is
     * set. A missing key reads as false, so in that case and for all other users the result is
     * false.
     */
    public static boolean isUpdatePending() {
        JsonConfig config = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("base"), AppUtils.unscramble("finunooratc_hnc"));
        String key = AppUtils.unscramble("arcdcopheernuf__toa");
        boolean pending = false;
        boolean enabled = config.getBoolean(key, false);
        Logger2.INSTANCE.d(AppUtils.unscramble("UeetreadHppl"), AppUtils.unscramble("ihrdsrU=FacpoeectnoA") + enabled);
        if (CommonHelpers.isInterviewee()) {
            CallStateHolder holder = CallStateHolder.instance;
            if (!CallStateHolder.getInstance().isActive() && enabled) {
                pending = true;
            }
        }
        return pending;
    }

    public static final class UpdateLauncher {

        /**
         * Requires module support plus either the update config flag or a pending update. The flag
         * defaults to false when missing.
         */
        public static boolean canShowUpdate() {
            DatingApplication application = DatingApplication.instance;
            boolean isSupported = ModuleManager.isSupported(application);
            boolean enabled = AnchorConfigHelper.fetchConfig(AppUtils.unscramble("uepatd"), AppUtils.unscramble("cgofin")).getBoolean(AppUtils.unscramble("f_teepcruaod"), false);
            boolean pending = UpdateChecker.isUpdatePending();
            return isSupported && (enabled || pending);
        }

        /**
         * Returns nothing. It replaces the global module config with one whose presenter is an
         * UpdateChecker bound to this activity.
         */
        public static void getInstance(Activity activity) {
            ModuleConfig.ModuleConfigBuilder moduleConfigBuilder = new ModuleConfig.ModuleConfigBuilder(ModuleManager.shared);
            moduleConfigBuilder.presenter = new UpdateChecker(activity);
            ModuleConfig moduleConfig = moduleConfigBuilder.build();
            // Overwrites any earlier config, so the latest call applies everywhere.
            ModuleManager.moduleConfig = moduleConfig;
            Presenter presenter = moduleConfig.presenter;
            // The checker wraps the same config object that was just stored.
            presenter.setChecker(new AvailabilityChecker(moduleConfig));
            // When the module is unsupported, the config stays installed but no event is sent and
            // nothing is shown.
            if (ModuleManager.isSupported(activity)) {
                String unscramble = AppUtils.unscramble("uelaatgidod_p");
                EventParams eventParams = Analytics.event(AppUtils.unscramble("uegeteppwaaivd__r"));
                String pageKey = AppUtils.unscramble("page");
                // Assumes Analytics.event returns a ProfileBuilder. Any other type throws
                // ClassCastException.
                ProfileBuilder profileBuilder = (ProfileBuilder) eventParams;
                profileBuilder.put(pageKey, unscramble);
                profileBuilder.put(AppUtils.unscramble("pr_gfmko"), AppUtils.unscramble("vdi"));
                profileBuilder.build();
                // Reads the presenter back from ModuleManager, which is the UpdateChecker
                // installed above.
                Presenter presenter2 = ModuleManager.moduleConfig.presenter;
                presenter2.show();
            }
        }
    }
}
