/*
 * Packages a deferred call as a Runnable. The constructor stores a task code and two untyped
 * objects, and run casts them to the types that code expects and calls into the matching
 * component. Each object's type is set only by the creator choosing the code, so a mismatch
 * surfaces as a ClassCastException at run time, not at construction. Most branches only forward to
 * another method, while the chat, party wall and SVGA branches add their own checks.
 */
package app.live.dispatch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Pair;

import androidx.camera.view.PreviewView$aB;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.GraphRequest;
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt$configUpdates$1$registration$1;
import com.normetra.app.live.live.data.PartyProfileInfo;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.callbacks.DrawableCallback;
import app.gamesession.ApiWebBridge;
import app.live.audit.PartyWallFragment;
import app.live.items.BannerItem;
import app.live.items.LoadingItem;
import app.live.ui5.LiveRoomChatFragment;
import app.storage.ActivityUtils;
import app.util3.AppUtils;
import app.util3.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * Runnable that performs one of several deferred tasks, selected by {@link #taskType}.
 */
public final class MicUserInfoDialog implements Runnable {
    /**
     * Codes 1 to 13 have their own branches, code 0 ends in the onError call after the switch, and
     * any other value runs the SVGA branch.
     */
    public final int taskType;
    /**
     * Receiver of the call in most branches; in case 5 it is the list of request and response
     * pairs.
     */
    public final Object target;
    public final Object argument;

    public MicUserInfoDialog(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int type = this.taskType;
        qnV.iu frameDrawable = null;
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            // Target must be the video entity and argument the view. The view's anti-alias value
            // is passed to the entity before the entity is set on the view. The scale type is
            // copied only when the view's drawable is a qnV.iu, and gK is called only when auto
            // play is on.
            default: {
                SVGAVideoEntity entity = (SVGAVideoEntity) target;
                SVGAImageView view = (SVGAImageView) argument;
                entity.pw(view.getMAntiAlias());
                view.setVideoItem(entity);
                Drawable drawable = view.getDrawable();
                if (drawable instanceof qnV.iu) {
                    frameDrawable = (qnV.iu) drawable;
                }
                if (frameDrawable != null) {
                    frameDrawable.ct = view.getScaleType();
                }
                if (view.getMAutoPlay()) {
                    view.gK();
                }
                return;
            }
            case 13: {
                ((DrawableCallback) target).invoke((Drawable) argument);
                return;
            }
            case 12: {
                ApiWebBridge bridge = (ApiWebBridge) target;
                String url = (String) argument;
                // The URL is loaded before logging, and the log line is the unscrambled prefix
                // followed by the URL, tagged with the bridge's name.
                bridge.webView.loadUrl(url);
                Logger2 logger = Logger2.INSTANCE;
                String message = AppUtils.unscramble("wttreead=altslp\uff1aU").concat(url);
                logger.d(bridge.name, message);
                return;
            }
            case 11: {
                LiveRoomChatFragment fragment = (LiveRoomChatFragment) target;
                LiveRoomInfo info = (LiveRoomInfo) argument;
                int flags = LiveRoomChatFragment.flags;
                Handler mainHandler = ActivityUtils.mainHandler;
                // Nothing is added once the activity is unavailable. A banner needs a party room
                // with a profile and non-null banner text. The scroll target is the count read
                // after the loading item is added, so 5 items before the add gives 6.
                if (!ActivityUtils.isUnavailable(fragment.getActivity())) {
                    if (info.isParty()) {
                        PartyProfileInfo profile = info.getPartyProfile();
                        if (profile != null) {
                            String text = profile.getBannerText();
                            if (text != null) {
                                fragment.addBanner(new BannerItem(text));
                            }
                        }
                    }
                    if (info.isLoadingMore()) {
                        LoadingItem item = new LoadingItem();
                        fragment.getChatAdapter().addItem(item);
                        RecyclerView recyclerView = fragment.recyclerView;
                        if (recyclerView != null) {
                            recyclerView.smoothScrollToPosition(fragment.getChatAdapter().getItemCount());
                        }
                    }
                }
                return;
            }
            case 10: {
                PartyWallFragment fragment = (PartyWallFragment) target;
                List list = (List) argument;
                int flags = PartyWallFragment.flags;
                // A fragment that is not added keeps its old data.
                if (fragment.isAdded()) {
                    fragment.getAdapter().setNewData(list);
                }
                return;
            }
            case 9: {
                // Cases 9, 8 and 7 just hand both objects to a static method.
                RemoteConfigKt$configUpdates$1$registration$1.y((rYt.nz) target, (ConfigUpdate) argument);
                return;
            }
            case 8: {
                VideoRendererEventListener.EventDispatcher.bD((VideoRendererEventListener.EventDispatcher) target,
                        (Exception) argument);
                return;
            }
            case 7: {
                ServerSideAdInsertionMediaSource.y((ServerSideAdInsertionMediaSource) target, (ImmutableMap) argument);
                return;
            }
            case 6: {
                dVu.n7_2.aB handle = (dVu.n7_2.aB) target;
                Context context = (Context) argument;
                dVu.eN_2 instance = dVu.eN_2.y;
                // The call runs only while d33.aB.y does not contain dVu.eN_2.class. Any Throwable
                // from it, errors included, is passed with that class to d33.aB.y instead of
                // propagating.
                if (!d33.aB.y.contains(dVu.eN_2.class)) {
                    try {
                        dVu.eN_2.y.y(handle, context.getPackageName());
                    } catch (Throwable throwable) {
                        d33.aB.y(dVu.eN_2.class, throwable);
                    }
                }
                return;
            }
            case 5: {
                ArrayList list = (ArrayList) target;
                com.facebook.iu batch = (com.facebook.iu) argument;
                // Each pair's first element is called with its second. All pairs run before any
                // callback in batch.fl, and both loops go in list order.
                for (Pair pair : (ArrayList<Pair>) list) {
                    ((GraphRequest.de) pair.first).y((com.facebook.dR_2) pair.second);
                }
                for (com.facebook.iu.aB callback : (ArrayList<com.facebook.iu.aB>) batch.fl) {
                    callback.y();
                }
                return;
            }
            case 4: {
                throw null;
            }
            case 3: {
                PreviewView$aB provider = (PreviewView$aB) target;
                P1.ars_2 request = (P1.ars_2) argument;
                provider.this$0.pw.y(request);
                return;
            }
            case 2: {
                P1.ars_2.eN_2 listener = (P1.ars_2.eN_2) target;
                P1.ars_2.dR_2 info = (P1.ars_2.dR_2) argument;
                ((abW.kO) listener).y(info);
                return;
            }
            case 1: {
                P1.fg value = (P1.fg) target;
                V2.BB_2.aB consumer = (V2.BB_2.aB) argument;
                // Calling getClass throws NullPointerException on a null target, so the consumer
                // is never called with null.
                value.getClass();
                consumer.y(value);
                return;
            }
            // Only code 0 reaches the onError call, since every other branch returns or throws
            // first.
            case 0:
        }
        ((V2.WW.fg) target).onError();
    }
}
