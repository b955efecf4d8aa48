/*
 * One callback object whose behaviour is selected by a final kind code. It covers feature-gate
 * results, bundle restoration, HLS extractor creation, a remote-config continuation, object
 * construction and message transformation. Only onResult and fromBundle branch on kind; the other
 * methods delegate directly. resolve builds a CallRole from the selection's start and end anchors
 * and hands it to MicUserInfoDialog for completion.
 */
package app.media;

import android.net.Uri;
import android.os.Bundle;

import app.crash.ErrorReporter;
import app.gate.FeatureGate;
import app.reporting.ReportingConfig;
import app.util3.AppUtils;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.netease.nimlib.biz.c.quickcomment.e;
import com.netease.nimlib.support.f;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import tracking.EventTracker;

import java.util.List;
import java.util.Map;

public final class LiveStreamFragment
        implements CallStateTransferReason, FeatureGate.Callback, Bundleable.Creator, HlsExtractorFactory,
                   SuccessContinuation, ObjectConstructor, f.a {

    public final int kind;

    public LiveStreamFragment(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(boolean enabled) {
        // Kind 1 sets the iz flag on enable and otherwise only reads fg.y; every other kind sets
        // up ReportingConfig on enable and does nothing on disable.
        switch (kind) {
            case 1:
                if (enabled) {
                    com.facebook.fg.iz = true;
                } else {
                    com.facebook.fg sdk = com.facebook.fg.y;
                }
                break;
            default:
                if (enabled) {
                    ReportingConfig instance = ReportingConfig.INSTANCE;
                    // Setup is skipped while ErrorReporter lists ReportingConfig as failed, and
                    // any throw inside is passed to ErrorReporter.report rather than propagating
                    // out of the callback.
                    if (!ErrorReporter.failedClasses.contains(ReportingConfig.class)) {
                        try {
                            ReportingConfig.enabled = true;
                            ReportingConfig.tracker = new EventTracker(com.facebook.fg.y());
                            // The stored string joins the SDK's oY value between two fixed strings
                            // restored by AppUtils.unscramble.
                            ReportingConfig.composedValue = AppUtils.unscramble("h:ws./pt/wtw") + com.facebook.fg.oY + AppUtils.unscramble("/aaxieeipybbg/ecoetg_migsltv/r/roirsrdrn");
                        } catch (Throwable error) {
                            ErrorReporter.report(ReportingConfig.class, error);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final Object construct() {
        return ConstructorConstructor.ab();
    }

    @Override
    public final HlsMediaChunkExtractor createExtractor(
            Uri uri, Format format, List<Format> muxedCaptionFormats,
            TimestampAdjuster timestampAdjuster, Map<String, List<String>> responseHeaders,
            ExtractorInput sampleExtractorInput, PlayerId playerId) {
        // Ignores kind: every instance creates chunk extractors the same way and passes all
        // arguments through unchanged.
        return MediaParserHlsMediaChunkExtractor.y(uri, format, muxedCaptionFormats, timestampAdjuster,
                responseHeaders, sampleExtractorInput, playerId);
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Kind 3 restores request metadata; any other kind restores a full AdPlaybackState.
        switch (kind) {
            case 3:
                return MediaItem.RequestMetadata.y(bundle);
            default:
                return AdPlaybackState.y(bundle);
        }
    }

    @Override
    public final Task then(Object input) {
        // Input must be a ConfigContainer, or the cast throws ClassCastException.
        return FirebaseRemoteConfig.ct((ConfigContainer) input);
    }

    @Override
    public final Object transform(Object input) {
        // Treats input as an IMMessage whatever the kind.
        return e.ab((IMMessage) input);
    }

    @Override
    public final CallRole resolve(SelectionLayout chain) {
        CallbackBinder binder = chain.binder;
        // Both ends come from the binder's current start and end offsets; the flag is true only
        // when crossStatus reports EglContext.CROSSED.
        CallRole inner = new CallRole(binder.anchorAt(binder.startOffset), binder.anchorAt(binder.endOffset),
                                          chain.crossStatus() == EglContext.CROSSED);
        // completeRole receives the chain as well as the inner role, so it can use more than the
        // two anchors.
        return MicUserInfoDialog.completeRole(inner, chain);
    }

}
