/*
 * Starts focus and metering asynchronously for a future. Attaching the completer posts a
 * TeamPkTeam task, carrying the aspect ratio, controller, metering point and completer, to the
 * controller's executor and returns at once.
 */
package app.live.dispatch;

import android.util.Rational;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.camera.dispatch.MeteringPoint;

public final class StartFocusResolver implements CallbackToFutureAdapter.Resolver {
    public final CameraSessionState2 controller;
    public final Rational aspectRatio;
    public final MeteringPoint meteringPoint;

    public StartFocusResolver(CameraSessionState2 cameraSessionState2, MeteringPoint meteringPoint, Rational rational) {
        this.controller = cameraSessionState2;
        this.meteringPoint = meteringPoint;
        this.aspectRatio = rational;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraSessionState2 cameraSessionState2 = this.controller;
        TeamPkTeam TeamPkTeam = new TeamPkTeam(this.aspectRatio, cameraSessionState2, this.meteringPoint, completer);
        cameraSessionState2.executor.execute(TeamPkTeam);
        // CallbackToFutureAdapter uses this returned object only as a label in the future's
        // toString.
        return "startFocusAndMetering";
    }
}
