/*
 * Gaze component that, once attached and started, switches on method-beat recording and,
 * optionally, the frame sampler and tracer, and that answers issue-detection requests as a
 * suspending call. attach must run before start, or the sampler and tracer are still null and are
 * skipped. detectIssue first defers to the parent. If that yields null, code 1537 reports the
 * request's extras as an analytics event, code 1538 uploads a content string on the IO dispatcher
 * and turns the ApiResponse into a status, and any other code gets -1.
 */
package feedback;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import analytics2.DetectIssueStatus;
import analytics2.DetectResult;

import net.sydalor.ApiResponse;

import app.feedback.HandlerThreads;

import debugutil.DebugInfo;

import app.framestats.FrameSampler;
import app.framestats.FrameTracer;

import app.gaze.AbstractGazeComponent;
import app.gaze.GazeListener;
import app.gaze.GazeComponent;

import java.util.LinkedHashMap;
import java.util.Map;

import app.looper.MethodBeat;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;

import analytics2.EventReporter;

import app.util3.AppUtils;

public final class TraceService extends AbstractGazeComponent {
    /**
     * Null until attach runs; start checks for null before using it.
     */
    public FrameSampler sampler;
    public FrameTracer tracer;
    public final MonitorConfig config;

    public TraceService(MonitorConfig monitorConfig, boolean z) {
        super(z);
        this.config = monitorConfig;
    }

    @Override
    public final void onChanged(boolean z) {
        GazeComponent.State phase = GazeComponent.State.GAZE_CREATE;
    }

    @Override
    public final void attach(Application application, GazeListener gazeListener) {
        super.attach(application, gazeListener);
        MonitorConfig monitorConfig = this.config;
        // The sampler and tracer receive the same MonitorConfig instance this service keeps.
        this.sampler = new FrameSampler(monitorConfig);
        this.tracer = new FrameTracer(monitorConfig);
    }

    public final String getTag2() {
        return "GE#".concat(AppUtils.unscramble("TGaezreac"));
    }

    @Override
    public final void start() {
        super.start();
        // The config flags are read when the runnable runs, not when start is called.
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                MonitorConfig monitorConfig = TraceService.this.config;
                if (monitorConfig.enabled) {
                    synchronized (MethodBeat.lock) {
                        // Only statuses -2 to 1 move to 2; a status already at 2 or above is left
                        // as it is with a warning.
                        if (MethodBeat.status < 2 && MethodBeat.status >= -2) {
                            // Removing the queued expire and release callbacks first means neither
                            // of them runs after the status becomes 2.
                            MethodBeat.updateHandler.removeCallbacks(MethodBeat.expireTask);
                            HandlerThreads.INSTANCE.getHandler().removeCallbacks(MethodBeat.releaseTask);
                            // The buffer must already exist; otherwise the runnable throws, on
                            // whichever thread runs it.
                            if (MethodBeat.buffer == null) {
                                throw new RuntimeException("AppMethodBeat sBuffer == null");
                            }
                            Log.i("AppMethodBeat", "[onStart] preStatus:" + MethodBeat.status + " " + DebugInfo.summary());
                            MethodBeat.status = 2;
                        } else {
                            Log.w("AppMethodBeat", "[onStart] current status:%s" + MethodBeat.status);
                        }
                    }
                } else {
                    synchronized (MethodBeat.lock) {
                        // When disabled, the status is forced to -1 whatever it was before.
                        MethodBeat.status = -1;
                    }
                }
                TraceService traceService = TraceService.this;
                if (traceService.config.sampling) {
                    FrameSampler frameSampler = traceService.sampler;
                    if (frameSampler != null) {
                        synchronized (frameSampler) {
                            // Checking and setting started under the sampler's monitor means begin
                            // runs at most once, even if start is called again.
                            if (!frameSampler.started) {
                                frameSampler.started = true;
                                frameSampler.begin();
                            }
                        }
                    }
                }
                TraceService traceService2 = TraceService.this;
                if (traceService2.config.debug) {
                    FrameTracer frameTracer = traceService2.tracer;
                    if (frameTracer != null) {
                        synchronized (frameTracer) {
                            // The tracer uses the same once-only guard.
                            if (!frameTracer.started) {
                                frameTracer.started = true;
                                frameTracer.begin();
                            }
                        }
                    }
                }
            }
        };
        // Run at once on the main thread, otherwise hand over to the main handler
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            Handler mainHandler;
            synchronized (HandlerThreads.INSTANCE) {
                mainHandler = HandlerThreads.INSTANCE.getMainHandler();
            }
            mainHandler.post(runnable);
        }
    }

    /**
     * Hand-built state machine for a suspending call. A fresh call and each resumption pass
     * through this method, and frame.label selects where execution continues.
     */
    @Override
    public final Object detectIssue(DetectResult request, Continuation<? super DetectIssueStatus> continuation) {
        // Continuation frame that keeps the state of this suspending call
        final class HandleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
            /**
             * Holds resume point 0, 1 or 2, plus the resumed flag in the top bit.
             */
            public int label;
            /**
             * Holds this service while suspended at label 1, and the request while suspended at
             * label 2.
             */
            public Object saved;
            public DetectResult savedRequest;
            public Object result;

            public HandleContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // The top bit marks this frame as resumed, so the next call to detectIssue reuses it
                // instead of wrapping it again.
                label |= 0x80000000;
                return TraceService.this.detectIssue(null, this);
            }
        }
        HandleContinuation frame;
        findFrame: {
            if ((Object) continuation instanceof HandleContinuation) {
                frame = (HandleContinuation) (Object) continuation;
                int frameLabel = frame.label;
                // Subtracting Integer.MIN_VALUE clears the flag. Example: 0x80000001 becomes 1, so
                // execution resumes at label 1.
                if ((frameLabel & 0x80000000) != 0) {
                    frame.label = frameLabel - Integer.MIN_VALUE;
                    break findFrame;
                }
            }
            // A new frame starts at label 0 and wraps the caller's continuation, which receives
            // the final result.
            frame = new HandleContinuation(continuation);
        }
        Object result = frame.result;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = frame.label;
        int code = 0;
        awaitContent: {
            TraceService self;
            // Label 0 is a fresh call, label 1 resumes after super.detectIssue, and label 2 resumes
            // after the content report.
            if (label != 0) {
                if (label != 1) {
                    if (label != 2) {
                        String message = AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e");
                        throw new IllegalStateException(message);
                    }
                    request = (DetectResult) frame.saved;
                    // throwOnFailure rethrows any exception carried in the resumed result instead
                    // of treating it as a value.
                    ResultKt.throwOnFailure(result);
                    break awaitContent;
                }
                request = frame.savedRequest;
                self = (TraceService) frame.saved;
                ResultKt.throwOnFailure(result);
            } else {
                ResultKt.throwOnFailure(result);
                // The service and the request are saved before the call so they survive a
                // suspension.
                frame.saved = this;
                frame.savedRequest = request;
                frame.label = 1;
                result = super.detectIssue(request, frame);
                // On suspension the marker goes back to the caller, and resumption re-enters
                // through invokeSuspend at label 1.
                if (result == suspended) {
                    return suspended;
                }
                self = this;
            }
            DetectIssueStatus existing = (DetectIssueStatus) result;
            // A non-null result from super.detectIssue is returned unchanged and skips the type
            // dispatch.
            if (existing != null) {
                return existing;
            }
            int type = request.getCode();
            LinkedHashMap<String, Object> params = request.getExtras();
            if (type == 1537) {
                // mapCapacity sizes the copy so it can take every entry without growing; every
                // value is reported as its toString form.
                int capacity = MapsKt.mapCapacity(params.size());
                Map map = new LinkedHashMap<>(capacity);
                for (Map.Entry entry : params.entrySet()) {
                    map.put(entry.getKey(), entry.getValue().toString());
                }
                EventReporter.report(AppUtils.unscramble("fm_ee_rapalptfar__pma"), map);
                String message = AppUtils.unscramble("ssesccu");
                // A report counts as success with code 0 as soon as the event has been handed to
                // EventReporter.
                return new DetectIssueStatus(request, 0, message);
            }
            if (type != 1538) {
                String message = AppUtils.unscramble("uwsynspn otikn eeu");
                existing = new DetectIssueStatus(request, -1, message);
                return existing;
            }
            Object contentValue = params.get(AppUtils.unscramble("cnetnto"));
            // A missing or non-String value is treated as absent and answered with -1.
            String content = (String) (!(contentValue instanceof String) ? null : contentValue);
            if (content == null) {
                String message = AppUtils.unscramble("cn o ltlsetiunn");
                return new DetectIssueStatus(request, -1, message);
            }
            // The request is stored and label 2 is set before the launch, so whichever path
            // resumes the frame can find the request.
            frame.saved = request;
            frame.savedRequest = null;
            frame.label = 2;
            kotlinx.coroutines.CancellableContinuationImpl cancellable = new kotlinx.coroutines.CancellableContinuationImpl<>(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(frame), 1);
            cancellable.initCancellability();
            // The upload job runs in GlobalScope on the IO dispatcher and receives the cancellable
            // continuation, this service and the content.
            BuildersKt.launch(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new FeedbackUploadJob(cancellable, self, content).run(cont));
            // getResult returns the value at once if the continuation is already resumed, and
            // otherwise returns the suspended marker.
            result = cancellable.getResult();
            if (result == suspended) {
                return suspended;
            }
        }
        ApiResponse response = (ApiResponse) result;
        // Success keeps code 0. Failure uses the response's code, or -3 when that code is null;
        // for example, a failure with a null code gives -3.
        if (!response.isSuccess()) {
            Integer responseCode = response.getCode();
            code = responseCode != null ? responseCode.intValue() : -3;
        }
        String message = response.getMessage();
        return new DetectIssueStatus(request, code, message);
    }

    @Override
    public final String getTag() {
        return AppUtils.unscramble("t_reyacacarn");
    }
}
