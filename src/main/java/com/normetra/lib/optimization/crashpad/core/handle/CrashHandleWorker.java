/*
 * Runs in a separate process as a remote coroutine worker that turns one crash into an upload
 * attempt, and provides a scheduler that enqueues it. eN reads three optional input entries: a
 * text parsed into a StringTriple, a text used to build an sro.aB, and a crash file path. From
 * these it builds a ReportBuilder, and then either finishes it at once after too many runs or runs
 * a ReportUploadTask under a 60 s limit. eN is written as a resumable state machine: label 0 does
 * the setup, and label 1 picks up the task's result after suspension. Scheduler.enqueueCrashReport
 * builds the input data, a network constraint and a linear 10 s backoff before handing over the
 * request.
 */
package com.normetra.lib.optimization.crashpad.core.handle;

import android.content.ComponentName;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import androidx.work.WorkerParameters;
import androidx.work.multiprocess.RemoteCoroutineWorker;
import androidx.work.multiprocess.RemoteWorkerService;

import co6.kg_2;
import co6.lf;
import co6.n7_2;

import cr2.xK_2;

import crashreport.BaseMessage;
import crash.report.CrashReporter;

import app.libs.CrashUploadConfigurer;

import cuN.s2;

import java.io.File;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.TimeoutCancellationException;

import model2.StringTriple;

import rCY.jp;

import rEv.aZ_2;

import rFU.sh_2;

import rYo.aF8;

import strings.StringDecoder;

import upload.ReportBuilder;

public final class CrashHandleWorker extends RemoteCoroutineWorker {
    public static final int INITIAL_ATTEMPT = 0;
    /**
     * Compared against parameters.ct: a value of 10 or more stops any further upload.
     */
    private static final int MAX_ATTEMPTS = 10;

    public final CrashReporter defaultScope = CrashReporter.INSTANCE;

    /**
     * Parses the triple text from the input data. Each worker instance holds its own parser.
     */
    public final BaseMessage reportLoader = new BaseMessage();

    public CrashHandleWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final Object eN(aZ_2<? super androidx.work.fg.aB> continuation) {
        WorkerParameters parameters = this.ct;

        // State of this suspending call; the sign bit of label marks a resumed call.
        final class RemoteWorkContinuation extends rHG.fg {
            public int label;
            public Object result;

            public RemoteWorkContinuation(aZ_2 completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return CrashHandleWorker.this.eN(this);
            }
        }

        RemoteWorkContinuation state;
        // A call counts as resumed only when it receives this method's own state object with the
        // sign bit set. The bit is cleared and the object reused, so label and result carry over.
        // Any other continuation is wrapped in a fresh state that starts at label 0.
        if ((Object) continuation instanceof RemoteWorkContinuation
                && (((RemoteWorkContinuation) (Object) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (RemoteWorkContinuation) (Object) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new RemoteWorkContinuation(continuation);
        }
        Object result = state.result;
        rFr.aB suspended = rFr.aB.COROUTINE_SUSPENDED;
        int label = state.label;
        // Only two states exist: 0 is the first entry and 1 is the return from the timed upload.
        if (label != 0 && label != 1) {
            throw new IllegalStateException(StringDecoder.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        if (label == 0) {
            jp.y(result);
        }
        try {
            // At label 1, result already holds the upload task's outcome, which the cast below
            // returns.
            if (label == 1) {
                jp.y(result);
            } else {
                Log.d(StringDecoder.decode("CHeislcarhvdarneeS"), StringDecoder.decode("dorieodt mpWRoe:=k") + Process.myPid() + StringDecoder.decode(" tttACrm=pnnuueot") + parameters.ct);
                String tripleText = parameters.ab.ab(StringDecoder.decode("c_vfhertoisniaa_n"));
                StringTriple triple = null;
                // Any input entry may be absent. In that case the value derived from it stays
                // null, and so do the files built from it.
                if (tripleText != null) {
                    triple = reportLoader.parse(tripleText);
                }
                String accountText = parameters.ab.ab(StringDecoder.decode("c_iavr_hofsnne"));
                sro.aB account = null;
                if (accountText != null) {
                    // If construction from the text throws, a default-constructed instance is used
                    // instead. So account is null only when the entry is missing.
                    try {
                        account = new sro.aB(accountText);
                    } catch (Exception e) {
                        e.printStackTrace();
                        account = new sro.aB();
                    }
                }
                Log.d(StringDecoder.decode("CHeislcarhvdarneeS"), StringDecoder.decode("doraIoe eRoi=kntvWotnfm:e") + triple + StringDecoder.decode(",I fvnn=eo") + (account == null ? null : account.fl()));
                String crashPath = parameters.ab.ab(StringDecoder.decode("c_clhhruensifaa_l"));
                File crashFile = null;
                if (crashPath != null) {
                    crashFile = new File(crashPath);
                }
                File logFile = null;
                // The log location comes from the triple's second element. It stays null when
                // there is no triple or that element is null.
                if (triple != null && triple.second != null) {
                    logFile = new File(triple.second);
                }
                ReportBuilder builder = new ReportBuilder(crashFile, logFile);
                // For example, with ct at 10 the builder is finished and the worker returns
                // without starting the upload.
                if (parameters.ct >= MAX_ATTEMPTS) {
                    Log.e(StringDecoder.decode("CHeislcarhvdarneeS"), StringDecoder.decode("dorataoe eiekrltxfWrR m,m:ydoe"));
                    builder.finish();
                    return new androidx.work.fg.aB.aB_2();
                }

                // Waits at most 60 s for the upload task to finish.
                state.label = 1;
                result = aF8.ab(60_000L, new ReportUploadTask(crashFile, logFile, builder, triple, account, null), state);
                // A non-suspended return is already the outcome and falls through to the cast.
                if (result == suspended) {
                    return suspended;
                }
            }
            return (androidx.work.fg.aB) result;
        } catch (TimeoutCancellationException e) {
            return new androidx.work.fg.aB.de();
        } catch (Throwable e) {
            Log.e(StringDecoder.decode("CHeislcarhvdarneeS"), StringDecoder.decode("e:r ror") + e.getMessage());
            e.printStackTrace();
            return new androidx.work.fg.aB.aB_2();
        }
    }

    /**
     * Enqueues one CrashHandleWorker request bound to the RemoteWorkerService component of the
     * calling app.
     */
    public static final class Scheduler {
        public static void enqueueCrashReport(Context context, CrashUploadConfigurer configurer) {
            ComponentName componentName = new ComponentName(context.getApplicationContext(), RemoteWorkerService.class);
            androidx.work.de.aB dataBuilder = new androidx.work.de.aB();
            // These two entries carry the package and class name of the RemoteWorkerService
            // component that the remote worker uses.
            dataBuilder.bD(StringDecoder.decode("aiomososbrAEAEEdk.rteW.NKAo.retoGPNxp.ikMGrlmlU_weaTnwn_.eRreMLdrRkeAiC"), componentName.getPackageName());
            dataBuilder.bD(StringDecoder.decode("aiomososbrAELNd.irRLakG__rr..ie.TAdprtoMSxwtWNE.meAwerMklneCeSnlkeUoR"), componentName.getClassName());
            // The configurer runs after the component entries are set, so it can add further
            // entries or overwrite them.
            configurer.invoke(dataBuilder);
            androidx.work.de build = dataBuilder.y();

            // Only the network type is changed from the builder's defaults. Every other constraint
            // field is copied unchanged into the co6.fg constructor.
            co6.fg.aB constraintsBuilder = new co6.fg.aB();
            constraintsBuilder.bD = co6.jp.CONNECTED;
            Set contentUriTriggers = sh_2.alr(constraintsBuilder.eN);
            long triggerUpdateDelay = constraintsBuilder.eI;
            long triggerMaxDelay = constraintsBuilder.gK;
            boolean requiresCharging = constraintsBuilder.y;
            boolean requiresDeviceIdle = constraintsBuilder.ab;
            co6.jp networkType = constraintsBuilder.bD;
            boolean requiresBatteryNotLow = constraintsBuilder.aZ;
            boolean requiresStorageNotLow = constraintsBuilder.ct;
            co6.fg constraints = new co6.fg(networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow,
                    requiresStorageNotLow, triggerUpdateDelay, triggerMaxDelay, contentUriTriggers);

            n7_2.aB requestBuilder = new lf.aB(CrashHandleWorker.class);
            s2 workSpec = requestBuilder.bD;
            workSpec.ct = build;
            workSpec.jY = constraints;
            co6.aB backoffPolicy = co6.aB.LINEAR;
            TimeUnit unit = TimeUnit.MILLISECONDS;
            requestBuilder.y = true;
            workSpec.kg = backoffPolicy;
            // 10 000 ms equals the lower bound exactly and is below 18 000 000 ms, so neither
            // warning below fires.
            long backoffMillis = unit.toMillis(10_000L);
            String tag = s2.pX;
            if (backoffMillis > 18_000_000L) {
                kg_2.aZ().gK(tag, "Backoff delay duration exceeds maximum value");
            }
            if (backoffMillis < 10_000L) {
                kg_2.aZ().gK(tag, "Backoff delay duration less than minimum value");
            }
            // The backoff value is stored together with its 10 000 and 18 000 000 ms bounds.
            workSpec.nc = rVI.jp.Cs(backoffMillis, 10_000L, 18_000_000L);
            lf request = (lf) requestBuilder.y();

            xK_2 workManager = xK_2.ab(context);
            workManager.y(
                    Collections.singletonList(request)
            );
            Log.d(StringDecoder.decode("CHeislcarhvdarneeS"), StringDecoder.decode("lhvuearcecnsi "));
        }
    }
}
