/*
 * Call-screen helpers: one strips video surfaces from a card container, and the other logs a
 * channel name and tells the shared RtcManager to leave.
 */
package app.monitor;

import app.live.dispatch.RoomUtils;

import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.core.view.ViewGroupKt;

import app.util3.Logger2;
import app.util3.AppUtils;

import kotlin.sequences.SequencesKt;

import kotlin.sequences.Sequence;

import app.live.rtc.RtcManager;
import app.live.room3.LiveRtcPresenter;

public final class CallUtils {
    public static final LiveRtcPresenter tag = new LiveRtcPresenter(AppUtils.unscramble("s_aellnegbco"));

    public static void removeVideoViews(CardView rtcView) {
        if (rtcView.getChildCount() > 0 ) {
            Sequence<View> children = ViewGroupKt.getChildren(rtcView);
            // Loops over a list copy of the children, because removing views from the live child
            // sequence while walking it would shift positions and skip the child after each
            // removal. Only TextureView and SurfaceView children are removed.
            for (View child : SequencesKt.toList(children)) {
                if (child instanceof TextureView || child instanceof SurfaceView) {
                    rtcView.removeView(child);
                }
            }
        }
    }

    public static void leaveChannel(String channel) {
        RoomUtils.logPrefixed("ehlm=afpCrxee tyTinon", channel, Logger2.instance, AppUtils.unscramble("xlLarovgGehlei-ansaMb"));
        // The channel argument is only logged; the leave call itself takes no channel argument.
        RtcManager.instance.leaveChannel();
    }

}
