/*
 * A two-argument suspending block that the worker runs under its time limit. On the first call it
 * creates a cancellable continuation and checks the inputs. It then either finishes the builder
 * with an aB_2 result, or hands the triple and sro.aB to a ReportDispatcher from the service
 * locator, wrapping the builder in a ReportFinishCallback that resumes the continuation later. The
 * state field moves from 0 to 1 before suspension, so a resumed call only returns the result.
 */
package com.normetra.lib.optimization.crashpad.core.handle;

import app.engine.fy;

import android.util.Log;

import androidx.work.fg;

import com.normetra.lib.ralratia.RalraTia;

import java.io.File;

import model2.ReportDispatcher;
import model2.StringTriple;

import rCY.jp;
import rCY.qI;

import rEv.aZ_2;

import rHG.kO;

import rQa.pw_2;

import rYo.kg_2;

import strings.StringDecoder;

import text.StringBuilders;

import upload.BaseProvider;

public final class ReportUploadTask extends kO implements pw_2 {
    public final BaseProvider builder;
    public final File primaryFile;
    public final File secondaryFile;
    public final sro.aB currencyType;
    public final StringTriple triple;
    public int state;

    public ReportUploadTask(
            final File crashFile,
            final File logFile,
            final BaseProvider builder,
            final StringTriple triple,
            final sro.aB currencyType,
            aZ_2<? super ReportUploadTask> continuation
    ) {
        super(2, (aZ_2) continuation);
        this.primaryFile = crashFile;
        this.secondaryFile = logFile;
        this.builder = builder;
        this.triple = triple;
        this.currencyType = currencyType;
    }

    @Override
    public final aZ_2<qI> create(Object p, aZ_2<?> continuation) {
        // Each invocation gets a new copy carrying the same files, builder, triple and sro.aB, so
        // state always starts at 0.
        return (aZ_2<qI>) (aZ_2) new ReportUploadTask(primaryFile, secondaryFile, builder, triple, currencyType, (aZ_2) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ReportUploadTask) (Object) this.create(p1, (aZ_2) p2)).invokeSuspend(qI.y);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object object = rFr.aB.COROUTINE_SUSPENDED;
        int label = state;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
            }
            jp.y(obj);
        } else {
            jp.y(obj);
            final File fd = primaryFile;
            final File logFile = secondaryFile;
            final BaseProvider builder = this.builder;
            final StringTriple triple = this.triple;
            final sro.aB currencyType = this.currencyType;

            // Set before suspending so that resumption skips this setup branch.
            state = 1;

            kg_2 cancellableContinuationImpl = new kg_2<>(1, fy.eI(this));
            cancellableContinuationImpl.pw();

            // The dispatch path needs an existing crash file and a log directory with at least one
            // entry. A missing or null crash file yields an empty array. A null log file, or one
            // that listFiles cannot read as a directory, yields null. Both cases take the failure
            // branch.
            File[] e = fd != null && fd.exists() ? (logFile == null ? null : logFile.listFiles()) : new File[0];
            if (e == null || e.length == 0) {
                String tag = StringDecoder.decode("CHeislcarhvdarneeS");
                StringBuilder message = new StringBuilder();
                message.append(StringDecoder.decode("fe:nlerc=rui ioear lFlh"));
                StringBuilders.appendWith(message, fd == null ? null : Boolean.valueOf(fd.exists()), " Fdlpmi=ue");
                Integer fileCount = null;
                if (logFile != null) {
                    File[] files = logFile.listFiles();
                    if (files != null) {
                        fileCount = Integer.valueOf(files.length);
                    }
                }
                // The existence flag and the entry count are each appended as null when they
                // cannot be determined.
                Log.e(tag, message.append(fileCount).toString());
                builder.finish();
                cancellableContinuationImpl.resumeWith(new fg.aB.aB_2());
            } else {
                final ReportDispatcher m = (ReportDispatcher) RalraTia.ServiceLocator.getService(ReportDispatcher.class);

                // When a dispatcher exists, the continuation resumes only once the callback's
                // finish runs. If finish is never called, the worker's 60 s limit ends the wait.
                if (m != null) {
                    m.dispatch(triple, currencyType, new ReportFinishCallback(builder, cancellableContinuationImpl, currencyType));
                }

                if (m == null) {
                    builder.finish();
                    cancellableContinuationImpl.resumeWith(new fg.aB.aB_2());
                }
            }

            // If nothing has resumed the continuation yet, the suspension marker comes back and is
            // returned. The later resumption re-enters with state 1 and returns its value.
            obj = cancellableContinuationImpl.getResult();
            if (obj == object) {
                return object;
            }
        }
        return obj;
    }
}
