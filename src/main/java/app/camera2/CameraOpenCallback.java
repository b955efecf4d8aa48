/*
 * Bridges camera2 device state callbacks to a suspended coroutine that is waiting for a
 * CameraDevice. On open it stores the device on the shared CameraSessionThread and resumes the
 * continuation with it. On disconnect or error it closes the device, clears the session's field,
 * logs, and fails the continuation only while it is still active. onError also sends an analytics
 * event with the error code, the session's camera id and its front-camera flag before it closes
 * the device.
 */
package app.camera2;

import Hashing.ListAppender;

import android.hardware.camera2.CameraDevice;

import app.analytics2.EventBuilder;
import app.live.dispatch.DiagnosticsInitializer;
import app.log.Logs;
import app.text.MessageJoiner;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class CameraOpenCallback extends CameraDevice.StateCallback {
    public final kotlinx.coroutines.CancellableContinuation<CameraDevice> continuation;

    public final CameraSessionThread session;

    public CameraOpenCallback(CameraSessionThread session, kotlinx.coroutines.CancellableContinuation<CameraDevice> continuation) {
        this.session = session;
        this.continuation = continuation;
    }

    @Override
    public final void onDisconnected(CameraDevice cameraDevice) {
        // Closes and clears the session's device, and fails the continuation if it is still
        // waiting, so a waiting opener is woken by a disconnect.
        cameraDevice.close();
        this.session.cameraDevice = null;
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(kotlin.ResultKt.createFailure(new RuntimeException(AppUtils.unscramble("car mea")
                    + cameraDevice.getId() + AppUtils.unscramble(" bdne iea ceosnnhdects"))));
        }
        Logger2.INSTANCE.d(AppUtils.unscramble("xaHrml-eCearpseh"), AppUtils.unscramble("car mea") + cameraDevice.getId() + AppUtils.unscramble(" bdne iea ceosnnhdects"));
    }

    @Override
    public final void onError(CameraDevice cameraDevice, int i) {
        String str;
        EventBuilder event = new EventBuilder(AppUtils.unscramble("anoicoderrt_c"));
        // The error code and the event pass through helper calls, and the string they return
        // becomes the key under which the camera id is stored on the next line.
        String cameraIdKey = DiagnosticsInitializer.putIntAndDecode(i, event, ListAppender.appendAndDecode("caorreem_rar", event, AppUtils.unscramble("scuia_tnbo"), "erorr"), "cdi");
        CameraSessionThread session = this.session;
        event.putParam(cameraIdKey, session.cameraId);
        event.putParam(AppUtils.unscramble("rsrevee"), String.valueOf(session.useFrontCamera));
        Logs.Defaults.send(event, false, 3);
        // The device is closed and cleared before the exception is built, so the session never
        // keeps a device that has reported an error.
        cameraDevice.close();
        session.cameraDevice = null;
        // Picks a description for each camera2 error code from 1 to 5
        // (CameraDevice.ERROR_CAMERA_IN_USE through ERROR_CAMERA_SERVICE); any other code, such as
        // 0, gets the default text.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        str = i != 5 ? AppUtils.unscramble("Uwonknn") : AppUtils.unscramble("F vase()rlaecti");
                    } else {
                        str = AppUtils.unscramble("F iteavl)eadc(");
                    }
                } else {
                    str = AppUtils.unscramble("Deiilcyopcv e");
                }
            } else {
                str = AppUtils.unscramble("Mum smenxa msiicae aur");
            }
        } else {
            str = AppUtils.unscramble("Caue renism a");
        }
        // The message joins the device id, the numeric code and the chosen description, so code 2
        // carries both the number and its matching text.
        RuntimeException runtimeException = new RuntimeException(MessageJoiner.join(") ",
                new StringBuilder().append(AppUtils.unscramble("Car mea")).append(cameraDevice.getId()).append(AppUtils.unscramble(" rr( eo:r"))
                        .append(i), str));
        Logger2.INSTANCE.e(AppUtils.unscramble("xaHrml-eCearpseh"), AppUtils.unscramble("caoerr rerm a").concat(str));
        kotlinx.coroutines.CancellableContinuation<CameraDevice> cancellableContinuation = this.continuation;
        // Skipped when the continuation has already been resumed or cancelled, for example by an
        // earlier disconnect.
        if (cancellableContinuation.isActive()) {
            cancellableContinuation.resumeWith(kotlin.ResultKt.createFailure(runtimeException));
        }
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {
        // The device is stored before resuming, so code that runs after the suspended open returns
        // finds it on the session; unlike the failure paths, this resume is not guarded by
        // isActive.
        this.session.cameraDevice = cameraDevice;
        Logger2.INSTANCE.d(AppUtils.unscramble("xaHrml-eCearpseh"), AppUtils.unscramble("onpOedne"));
        this.continuation.resumeWith(cameraDevice);
    }
}
