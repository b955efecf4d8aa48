/*
 * One class serves many callback interfaces and picks its behaviour from the kind fixed at
 * construction. Feature-gate results, bundle restoration and object transformation branch on kind,
 * while construct, then and resolve ignore it and delegate directly. Because kind is final, a
 * given instance, such as the shared one in CallStateTransferReason.Constants2 built with 0,
 * always takes the same branch.
 */
package app.media;

import android.os.Bundle;

import app.feature.FeatureActivator;
import app.gate.FeatureGate;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.netease.nimlib.biz.c.quickcomment.e;
import com.netease.nimlib.database.wrapper.b;
import com.netease.nimlib.support.a_2;
import com.netease.nimlib.support.f;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.nimlib.session.j;

public final class DelayedCheckTask
        implements CallStateTransferReason, FeatureGate.Callback, Bundleable.Creator, SuccessContinuation,
                   ObjectConstructor, f.a, a_2.a {

    public final int kind;

    public DelayedCheckTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(boolean enabled) {
        // Kind 1 sets the jv flag on enable and otherwise only reads fg.y, which can trigger that
        // class's static initialization; every other kind calls FeatureActivator.activate on
        // enable and does nothing on disable.
        switch (kind) {
            case 1:
                if (enabled) {
                    com.facebook.fg.jv = true;
                } else {
                    com.facebook.fg sdk = com.facebook.fg.y;
                }
                break;
            default:
                if (enabled) {
                    FeatureActivator.activate();
                }
                break;
        }
    }

    @Override
    public final Object construct() {
        return ConstructorConstructor.bD();
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Kind 3 restores MediaMetadata; any other kind, including the 0 used by the shared
        // instance, restores an ad group.
        switch (kind) {
            case 3:
                return MediaMetadata.y(bundle);
            default:
                return AdPlaybackState.AdGroup.y(bundle);
        }
    }

    @Override
    public final Task then(Object input) {
        // The cast is unchecked, so an input that is not a FetchResponse throws
        // ClassCastException.
        return FirebaseRemoteConfig.y((ConfigFetchHandler.FetchResponse) input);
    }

    @Override
    public final Object transform(Object input) {
        // Kind 7 expects an IMMessageImpl and kind 8 a String; any other kind treats input as
        // IMMessage, so a kind paired with the wrong input type fails with ClassCastException.
        switch (kind) {
            case 7:
                return e.y((IMMessageImpl) input);
            case 8:
                return b.y((String) input);
            default:
                return j.ab((IMMessage) input);
        }
    }

    @Override
    public final CallRole resolve(SelectionLayout chain) {
        // Passes TimelineResolver as the range strategy, where TaskDispatcher passes
        // DurationResolver to the same helper.
        return MicUserInfoDialog.resolveWith(chain, TimelineResolver.INSTANCE);
    }

}
