/*
 * VideoUploadFragment subclass that wires content and upload view models and a loading dialog, and
 * starts an upload when an EventBus CallStateEvent with code 12289 arrives. Each upload step
 * (pick, success, and failure or cancel) logs an analytics event under one shared name, with a
 * step value. The constructor sets the view models and progressDialog before observeViewModel and
 * registerListeners run. detach dismisses both dialogs and drops the model reference.
 */
package app.dranotix;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.normetra.app.live.lib_commons.model.ContentData;

import app.analytics2.EventBuilder;
import app.base.LayoutDirDialog;
import app.call.state.CallStateEvent;
import app.live.upload.ContentViewModel;
import app.live.upload.UploadViewModel;
import app.log.Logs;
import app.pay.PayPageLauncher;
import app.util3.AppUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@app.events5.Subscribe
public final class ProfileDialog extends VideoUploadFragment {
    public final LayoutDirDialog progressDialog2;
    /**
     * Optional upload model passed in by the caller. When it is null, the constructor takes the
     * fragment-scoped UploadViewModel instead. It is cleared on detach.
     */
    public UploadViewModel model;

    public ProfileDialog(View view, androidx.lifecycle.LifecycleOwner owner, UploadViewModel model) {
        super(view, owner);
        this.model = model;
        this.progressDialog2 = PayPageLauncher.createLoadingDialog(this.fragment, false);
        // ViewModelProvider on the fragment returns the same instance for the fragment's lifetime,
        // so repeated dialogs on one fragment share this model.
        this.uploader = new ViewModelProvider(this.fragment).get(ContentViewModel.class);
        UploadViewModel viewModel = this.model;
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this.fragment).get(UploadViewModel.class);
        }
        this.uploadViewModel = viewModel;
        ContentViewModel uploader = this.uploader;
        this.progressDialog = this.progressDialog2;
        this.uploader = uploader;
        this.uploadViewModel = viewModel;
        // Runs after the view models and progressDialog are assigned, since observing depends on
        // them.
        this.observeViewModel();
        Dialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.setOnDismissListener(new DismissListener(this));
        }

        // Called last, once every field above has been initialised.
        this.registerListeners();
    }

    @Override
    public final void dispatchAttachment(ContentData data) {
        super.dispatchAttachment(data);
        EventBuilder builder = new EventBuilder(AppUtils.unscramble("wp_oli_vuedadboe"));
        builder.putParam(AppUtils.unscramble("sy_bteup"), AppUtils.unscramble("ssesccu"));
        Logs.Defaults.flush(builder, false, 3);
    }

    @Override
    public final void notifyResult(boolean failed) {
        super.notifyResult(failed);
        EventBuilder builder = new EventBuilder(AppUtils.unscramble("wp_oli_vuedadboe"));
        // Failure and non-failure outcomes log different step values under the same event name.
        builder.putParam(AppUtils.unscramble("sy_bteup"), AppUtils.unscramble(failed ? "fdalei" : "clacen"));
        Logs.Defaults.flush(builder, false, 3);
    }

    public final void onActionSelected(VideoUploadFragment.AttachResultListener listener) {
        // Picking starts before the event is logged, so a throw from pickMedia skips the event.
        this.pickMedia(listener);
        EventBuilder builder = new EventBuilder(AppUtils.unscramble("wp_oli_vuedadboe"));
        builder.putParam(AppUtils.unscramble("sy_bteup"), AppUtils.unscramble("s_atdprauotl"));
        Logs.Defaults.flush(builder, false, 3);
    }

    @Override
    public final void detach() {
        // The parent is detached first, then both dialogs are dismissed if present. loadingDialog
        // comes from the parent class.
        super.detach();
        Dialog dialog = this.progressDialog2;
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        this.model = null;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so startUpload runs on the UI thread
     * whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onProfileEvent(CallStateEvent event) {
        // Every other code is ignored, including 12290 and 12291 from ProfileActionListener.
        if (event.code == 12289) {
            this.startUpload();
        }
    }
}
