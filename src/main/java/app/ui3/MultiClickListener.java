package app.ui3;

import app.home.live.ui.pages.tabs.AccountSettingsFragment;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.camera.view.CameraView;

import camera.VideoRecorder;

import cameraui.CameraActionHandler;

import capture.CaptureTypeListener;

import com.normetra.app.live.internal.dialog.DialogHelper;
import com.normetra.app.live.internal.dialog.DialogHolder;
import com.luck.picture.lib.camera.CustomCameraView;
import com.luck.picture.lib.camera.view.CaptureLayout;

import config.AppConfig;

import copytext.CopyTextHelper;

import dialogs.AppDialog;

import app.live.audit2.LiveRoomController;

import media.MediaPaths;

import runtime.LazyValue;

import sdk.SdkVersion;

import services.ServiceLocator;

import textstore.TextStore;

import app.util3.AppUtils;
import app.util3.ToastUtils;

import java.io.File;

/**
 * Click handler whose branch is chosen by kind. target must have the type that branch casts to.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiClickListener(Object target, int branchId) {
        this.kind = branchId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int id = kind;
        String text = null;
        Object host = target;

        switch (id) {
            case 0: {
                AccountSettingsFragment screen = (AccountSettingsFragment) host;
                String tag = AccountSettingsFragment.TAG;
                String link = AppConfig.getInstance().getSettingsLink();
                LiveRoomController controller =
                        (LiveRoomController) ServiceLocator.getJointService(LiveRoomController.class);
                // Opens the configured settings link through the shared LiveRoomController.
                controller.openPage(screen, link, true);
                return;
            }

            case 1: {
                EditText input = (EditText) host;
                CopyTextHelper helper = CopyTextHelper.INSTANCE;
                // Any exception while copying is printed and not rethrown, so this click cannot
                // crash the screen.
                try {
                    Editable editable = input.getText();
                    if (editable != null) {
                        text = editable.toString();
                    }
                    // Null or empty text saves nothing and shows no toast.
                    if (text != null && text.length() != 0) {
                        TextStore.INSTANCE.save(text, AppUtils.unscramble("etshrnnna_ec_tisa"));
                        LazyValue toastLazy = ToastUtils.mainLooperLazy;
                        ToastUtils.showLong(AppUtils.unscramble("cuss:c acshe").concat(text));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            case 2: {
                Dialog dialog = (AppDialog) host;
                DialogHelper holder = DialogHelper.INSTANCE;
                dialog.dismiss();
                return;
            }

            case 3: {
                Dialog dialog = ((DialogHolder) host).dialog;
                // A holder whose dialog is null makes the click do nothing.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }

            default: {
                // Discards the captured photo or video and returns the camera to its preview state.
                CaptureTypeListener listener = ((CaptureLayout) host).ct;
                // Without a capture listener nothing is reset.
                if (listener != null) {
                    CustomCameraView cameraView = ((CameraActionHandler) listener).cameraView;
                    MediaPlayer player = cameraView.sc;
                    // The player is stopped, released and nulled so a later preview creates a new
                    // one rather than reusing a released one.
                    if (player != null) {
                        player.stop();
                        cameraView.sc.release();
                        cameraView.sc = null;
                    }
                    cameraView.ue.setVisibility(8);
                    if (cameraView.jv.getCaptureMode() == CameraView.CaptureMode.VIDEO) {
                        // The recorder is stopped only while this flag is set, which avoids
                        // stopping an idle recorder.
                        if (cameraView.jv.kg.ct.get()) {
                            VideoRecorder recorder = cameraView.jv.kg.kg;
                            if (recorder != null) {
                                recorder.stopRecording();
                            }
                        }
                        File videoFile = cameraView.vq;
                        // The file is deleted only if it exists. On Android Q and later a
                        // content-uri camera path is also removed through the content resolver.
                        if (videoFile != null && videoFile.exists()) {
                            cameraView.vq.delete();
                            if (SdkVersion.isAtLeastQ() && MediaPaths.isContentUri(cameraView.ct.cameraPath)) {
                                cameraView.getContext().getContentResolver().delete(Uri.parse(cameraView.ct.cameraPath), null, null);
                            } else {
                                new com.luck.picture.lib.aB(cameraView.getContext(), cameraView.vq.getAbsolutePath());
                            }
                        }
                    } else {
                        // The photo path hides pw with INVISIBLE (4), keeping its layout space,
                        // where 8 would be GONE.
                        cameraView.pw.setVisibility(4);
                        File photoFile = cameraView.xs;
                        if (photoFile != null && photoFile.exists()) {
                            cameraView.xs.delete();
                            if (SdkVersion.isAtLeastQ() && MediaPaths.isContentUri(cameraView.ct.cameraPath)) {
                                cameraView.getContext().getContentResolver().delete(Uri.parse(cameraView.ct.cameraPath), null, null);
                            } else {
                                new com.luck.picture.lib.aB(cameraView.getContext(), cameraView.xs.getAbsolutePath());
                            }
                        }
                    }
                    // Restores the preview controls: 0 is VISIBLE and 4 is INVISIBLE.
                    cameraView.lN.setVisibility(0);
                    cameraView.mJ.setVisibility(0);
                    cameraView.oY.setVisibility(0);
                    cameraView.n7.setVisibility(4);
                    cameraView.jv.setVisibility(0);
                    cameraView.pX.pX();
                }
                return;
            }
        }
    }
}
