/*
 * Sets up zoom handling for one camera. It picks a ZoomControl implementation, builds a zoom state
 * from its range at ratio 1.0 and publishes snapshots through LiveData. Every capture result from
 * the camera holder is fed to the chosen control.
 */
package app.live.dispatch;

import app.camera.dispatch.ListEntry;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;
import android.os.Looper;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import collections.ZoomStates;
import config.Camera2Config;
import executors.SerialExecutor;

import java.util.concurrent.Executor;

public final class ZoomController {
    public final CameraHolder camera;
    public final Executor executor;
    public final CoroutineJob2 zoomState;
    public final ZoomControl zoomControl;
    public final androidx.lifecycle.MutableLiveData<ListEntry> zoomStateLiveData;
    public boolean zoomActive = false;

    public ZoomController(CameraHolder cameraHolder, CameraCharacteristicsCompat cameraCharacteristics, SerialExecutor serialExecutor) {
        // Returns false for every result; the listener only forwards results and reports nothing
        // back.
        CameraHolder.ResultListener listener = new CameraHolder.ResultListener() {
            @Override
            public final boolean onCaptureResult(TotalCaptureResult captureResult) {
                ZoomController.this.zoomControl.onCaptureResult(captureResult);
                return false;
            }
        };

        // GiftResource is used only on Android R or later when the device reports a zoom ratio
        // range; any other device gets LevelInfo.
        this.zoomControl = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && cameraCharacteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) != null) ? new GiftResource(cameraCharacteristics) : new LevelInfo(cameraCharacteristics);
        this.camera = cameraHolder;
        this.executor = serialExecutor;
        // Needs zoomControl already assigned, since the range comes from it.
        this.zoomState = new CoroutineJob2(zoomControl.getMaxZoom(), zoomControl.getMinZoom());
        this.zoomState.setRatio(1.0f);
        this.zoomStateLiveData = new androidx.lifecycle.MutableLiveData<>(ZoomStates.snapshot(zoomState));

        // Registered last, so results arriving afterwards find zoomControl set.
        cameraHolder.resultCallback.listeners.add(listener);
    }

    public final void setZoomState(ListEntry state) {
        // Calls from the main looper set the value. Calls from any other thread post it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // setValue updates observers synchronously. postValue delivers later on the main
            // thread, and of several quick posts only the last is delivered.
            zoomStateLiveData.setValue(state);
        } else {
            zoomStateLiveData.postValue(state);
        }
    }

    public interface ZoomControl {
        float getMaxZoom();

        float getMinZoom();

        void setZoomRatio(float ratio, androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Void> completer);

        void addSessionCallback(Camera2Config.Builder builder);

        void resetCaptureRequest();

        Rect getSensorRect();

        void onCaptureResult(TotalCaptureResult totalCaptureResult);
    }
}
