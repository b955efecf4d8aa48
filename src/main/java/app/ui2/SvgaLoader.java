/*
 * Suspends a coroutine until an SVGA file has been parsed into an SVGADrawable, bridging
 * SVGAParser's callback to a cancellable continuation. loadSvga runs as a two-state machine held
 * in LoadSvgaContinuation: the first entry starts parsing and may return COROUTINE_SUSPENDED, and
 * the resumed entry, reached through invokeSuspend, picks up the stored result. Parse failures and
 * any other non-cancellation error come back as null, while cancellation is rethrown; callbacks
 * arriving after the result was delivered are reported as analytics events.
 */
package app.ui2;

import adv.ListAppender;

import app.analytics2.EventBuilder;
import app.log.Logs;
import app.util3.AppUtils;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import svga.SvgaKeys;

public final class SvgaLoader
{
    public static final Object loadSvga(final File file, final SVGAParser svgaParser, final SVGAImageView svgaImageView, final String sourceName, final Continuation<? super SVGADrawable> continuation) {
        // Reuse the state of a resumed call, otherwise start a new one.
        LoadSvgaContinuation loadContinuation;
        // Example: a resume at label 1 arrives as 1 | MIN_VALUE, which is negative, and
        // subtracting MIN_VALUE restores 1. A continuation without the sign bit belongs to some
        // other caller and gets a fresh wrapper.
        if (continuation instanceof LoadSvgaContinuation && (((LoadSvgaContinuation)continuation).label & Integer.MIN_VALUE) != 0) {
            loadContinuation = (LoadSvgaContinuation)continuation;
            loadContinuation.label -= Integer.MIN_VALUE;
        }
        else {
            loadContinuation = new LoadSvgaContinuation(continuation);
        }
        Object result = loadContinuation.result;
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        final int label = loadContinuation.label;
        // Label 0 is a fresh call and label 1 a resume; any other value means the state machine
        // was misused.
        if (label == 0) {
            ResultKt.throwOnFailure(result);
        }
        else if (label != 1) {
            throw new IllegalStateException(AppUtils.unscramble("cte'oietrn sb khulrenwolme t f'iuvoeioo'c'r a e"));
        }
        try {
            if (label == 1) {
                // On resume the parameters are null, which this branch tolerates because it uses
                // only the stored result; a failure delivered by onError is rethrown here and
                // turned into null by the catch.
                ResultKt.throwOnFailure(result);
            }
            else {
                loadContinuation.label = 1;
                final CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(loadContinuation), 1);
                // initCancellability lets cancellation of the caller's coroutine end this wait;
                // afterwards isActive is false and callbacks no longer resume it.
                cancellable.initCancellability();
                // The cache key is built from a fixed prefix and the file name alone, not its
                // path.
                SVGAParser.ab(svgaParser, new FileInputStream(file), SvgaKeys.cacheKey(AppUtils.unscramble("f/gev:/s/al/i") + file.getName()), new com.opensource.svgaplayer.aB(svgaImageView) {
                    // Set only when a callback actually resumes the continuation, so a late
                    // callback is reported only if an earlier one already delivered; callbacks
                    // after a cancellation with nothing delivered are dropped silently.
                    boolean hasInvoked = false;

                    @Override
                    public final void y(final SVGAVideoEntity svgaVideoEntity) {
                        final CancellableContinuation<SVGADrawable> active = (CancellableContinuation)cancellable;
                        if (active.isActive()) {
                            this.hasInvoked = true;
                            active.resumeWith(new SVGADrawable(svgaVideoEntity));
                        }
                        else if (this.hasInvoked) {
                            // Report a callback that arrives after the result was delivered.
                            final EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("cr__rtvregooosvrenta_"));
                            final String fileNameKey = AppUtils.unscramble("fnlemi_ae");
                            final String name = file.getName();
                            String fileNameValue;
                            if (name == null) {
                                fileNameValue = AppUtils.unscramble("uwonknn");
                            }
                            else {
                                fileNameValue = name;
                            }
                            eventBuilder.putParam(fileNameKey, fileNameValue);
                            // This branch and the one in onError differ only in the first argument
                            // to ListAppender.appendParam, "0" here and "1" there; the key it
                            // returns holds the source name or a fallback.
                            final String sourceKey = ListAppender.appendParam("0", eventBuilder, AppUtils.unscramble("type"), "ulr");
                            final String reported = sourceName;
                            eventBuilder.putParam(sourceKey, (reported == null) ? AppUtils.unscramble("uwonknn") : reported);
                            eventBuilder.putParam(AppUtils.unscramble("rteeap"), AppUtils.unscramble("1"));
                            Logs.Defaults.flush(eventBuilder, false, 3);
                        }
                    }
                    
                    @Override
                    public final void onError() {
                        // The file is deleted on every error, before checking whether anyone is
                        // still waiting.
                        file.delete();
                        final CancellableContinuation<SVGADrawable> active = (CancellableContinuation)cancellable;
                        if (active.isActive()) {
                            this.hasInvoked = true;
                            final StringBuilder message = new StringBuilder().append(AppUtils.unscramble("sdelfp ef, voeeg i:aacldh dt ia")).append(file.getPath());
                            message.append(".");
                            active.resumeWith(ResultKt.createFailure(new Exception(message.toString())));
                        }
                        else if (this.hasInvoked) {
                            final EventBuilder eventBuilder = new EventBuilder(AppUtils.unscramble("cr__rtvregooosvrenta_"));
                            final String fileNameKey = AppUtils.unscramble("fnlemi_ae");
                            final String name = file.getName();
                            String fileNameValue;
                            if (name == null) {
                                fileNameValue = AppUtils.unscramble("uwonknn");
                            }
                            else {
                                fileNameValue = name;
                            }
                            eventBuilder.putParam(fileNameKey, fileNameValue);
                            final String sourceKey = ListAppender.appendParam("1", eventBuilder, AppUtils.unscramble("type"), "ulr");
                            final String reported = sourceName;
                            eventBuilder.putParam(sourceKey, (reported == null) ? AppUtils.unscramble("uwonknn") : reported);
                            eventBuilder.putParam(AppUtils.unscramble("rteeap"), AppUtils.unscramble("1"));
                            Logs.Defaults.flush(eventBuilder, false, 3);
                        }
                    }
                });
                // getResult yields the value when a callback already ran synchronously, or the
                // suspension marker, which is passed up so the caller suspends until resumeWith
                // triggers invokeSuspend.
                result = cancellable.getResult();
                if (result == suspended) {
                    return suspended;
                }
            }
            return (SVGADrawable)result;
        }
        catch (Throwable t) {
            // A FileNotFoundException from opening the file or a delivered failure lands here and
            // yields null.
            if (t instanceof CancellationException) {
                throw (CancellationException)t;
            }
            return null;
        }
    }
    
    static final class LoadSvgaContinuation extends ContinuationImpl
    {
        /**
         * Holds the state index, with its sign bit marking a pending resume.
         */
        int label;
        Object result;
        
        LoadSvgaContinuation(final Continuation completion) {
            super(completion);
        }
        
        @Override
        public final Object invokeSuspend(final Object result) {
            this.result = result;
            // Mark the call as resumed so loadSvga continues from the stored state.
            this.label |= Integer.MIN_VALUE;
            return SvgaLoader.loadSvga(null, null, null, null, this);
        }
    }
}
