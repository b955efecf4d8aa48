package app.callback3;

import app.home.main.ui.pages.verify.VerifyActivity;

import app.home.live.ui.pages.tabs.AccountSettingsFragment;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.camera.view.CameraView;
import androidx.lifecycle.LifecycleKt;

import com.normetra.app.live.R;
import com.normetra.app.live.internal.activity.user.UserGiftWallActivity;
import com.luck.picture.lib.camera.CustomCameraView;
import com.luck.picture.lib.camera.view.CaptureLayout;

import app.util3.AppUtils;
import app.util3.ToastUtils;

import app.base.BaseActivity;

import app.regioninfo.RegionConfig;

import app.ui.adapter2.CountryAdapter;

import app.camera3.CameraViewHolder;

import app.ui3.ClearCacheCoroutine;

import coroutines.AppDispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;

import capture.CaptureActionListener;

/**
 * One listener shared by several screens. kind picks the branch, and target must be the type that
 * branch casts to, otherwise the cast throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                VerifyActivity activity = (VerifyActivity) target;
                activity.handleBack();
                break;
            case 1:
                Object[] formatArgs = new Object[1];
                AccountSettingsFragment fragment = (AccountSettingsFragment) target;
                // The summary is the only format argument for the string resource.
                formatArgs[0] = fragment.getCacheSize();
                ToastUtils.showShort(fragment.getString(R.string.nsv, formatArgs));
                // The cache clear runs on the background dispatcher inside the fragment's
                // lifecycle scope, so it is cancelled when that lifecycle is destroyed.
                BuildersKt.launch(LifecycleKt.getCoroutineScope(fragment.getLifecycle()), AppDispatchers.background, CoroutineStart.DEFAULT, new ClearCacheCoroutine(fragment, null));
                break;
            case 2:
                BaseActivity giftWallActivity = (UserGiftWallActivity) target;
                giftWallActivity.finish();
                break;
            case 3:
                EditText input = (EditText) target;
                try {
                    Editable editable;
                    // Null or empty text saves nothing and shows no toast. Exceptions from saving
                    // are printed and swallowed, so the click never crashes.
                    String s = (editable = input.getText()) == null ? null : editable.toString();
                    if (s != null && s.length() != 0) {
                        RegionConfig.INSTANCE.save(s, AppUtils.unscramble("etsurnnnb_es_tisa"));
                        ToastUtils.showLong(AppUtils.unscramble("suss:c bcsue").concat(s));
                        break;
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                CountryAdapter.CountryViewHolder countryHolder = (CountryAdapter.CountryViewHolder) target;
                CountryAdapter.CountryClickListener listener = countryHolder.adapter.listener;
                // With no listener set, the country click is ignored.
                if (listener != null) {
                    listener.onCountrySelected(countryHolder.country);
                    break;
                }
                break;
            // Every kind other than 0 to 4 lands here, so target must be a CaptureLayout, and its
            // listener must be a CameraViewHolder.
            default:
                CaptureActionListener captureListener = ((CaptureLayout) target).ct;
                if (captureListener != null) {
                    CameraViewHolder cameraHolder = (CameraViewHolder) captureListener;
                    CustomCameraView cameraView = cameraHolder.view;
                    if (cameraView.jv.getCaptureMode() == CameraView.CaptureMode.VIDEO) {
                        // In video mode nothing happens until vq is set. sc is stopped, released
                        // and nulled so a later click does not stop it again.
                        if (cameraView.vq != null) {
                            if (cameraView.sc != null) {
                                cameraView.sc.stop();
                                cameraView.sc.release();
                                cameraView.sc = null;
                            }
                            // 8 is View.GONE.
                            cameraView.ue.setVisibility(8);
                            // The confirm callback fires only if the file still exists on disk.
                            if (cameraView.fl != null && cameraView.vq.exists()) {
                                cameraView.fl.onVideoConfirmed(cameraView.vq);
                            }
                            break;
                        }
                    } else {
                        File file = cameraView.xs;
                        if (file != null && file.exists()) {
                            // 4 is View.INVISIBLE, so pw is hidden but keeps its layout space.
                            cameraView.pw.setVisibility(4);
                            if (cameraView.fl != null) {
                                cameraView.fl.onPhotoConfirmed(cameraView.xs);
                            }
                        }
                    }
                    break;
                }
                break;
        }
    }
}
