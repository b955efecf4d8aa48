/*
 * Room presenter that plays an effect animation each time an IntimacyUpdateCmd event arrives on
 * the main thread, overlaying the added score as white, centred text. The effect view is looked up
 * once in bindView. The listener set on each event shows that view when playback is ready and
 * hides it when playback stops.
 */
package app.live.gift2;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.widget.AnimEffectView;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;


import app.live.notify2.IntimacyUpdateCmd;

import org.greenrobot.eventbus.ThreadMode;

import room.presenter.BaseRoomPresenter;
import org.greenrobot.eventbus.Subscribe;
import util.AppUtils;
import app.util3.DensityUtils;

@app.events5.Subscribe
public final class IntimacyAnimationHolder extends BaseRoomPresenter {
    /**
     * Set by bindView; while it is null, an event still builds the paint but plays nothing.
     */
    public AnimEffectView effectView;

    @Override // room.presenter.BaseRoomPresenter
    public final void bindView(View view) {
        this.effectView = (AnimEffectView) view.findViewById(R.id.l10);
    }

    @Override // room.presenter.BaseRoomPresenter
    public final void onRoomInfo(LiveRoomInfo liveRoomInfo) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onIntimacyUpdate(IntimacyUpdateCmd intimacyUpdateCmd) {
        // A new paint is built for every event, with antialiasing and a size of 10 sp converted to
        // pixels against the host by DensityUtils.spToPx.
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        FragmentActivity activity = this.host;
        if (activity == null) {
            activity = null;
        }
        textPaint.setTextSize(DensityUtils.spToPx(activity, 10.0f));
        AnimEffectView animEffectView = this.effectView;
        if (animEffectView != null) {
            // The listener is replaced on every event, so only the latest one is attached; loading
            // and error callbacks leave visibility unchanged.
            animEffectView.setListener(new AnimEffectView.AnimListener() {
                @Override // com.normetra.app.live.lib_commons.widget.AnimEffectView.AnimListener
                public final void onReady() {
                    View view = IntimacyAnimationHolder.this.effectView;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }

                @Override // com.normetra.app.live.lib_commons.widget.AnimEffectView.AnimListener
                public final void onStopped() {
                    View view = IntimacyAnimationHolder.this.effectView;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }

                @Override // com.normetra.app.live.lib_commons.widget.AnimEffectView.AnimListener
                public final void onLoading() {
                }

                @Override // com.normetra.app.live.lib_commons.widget.AnimEffectView.AnimListener
                public final void onError() {
                }
            });
        }
        AnimEffectView animEffectView2 = this.effectView;
        if (animEffectView2 != null) {
            // The same unscrambled path serves as the source and, through CacheKeys.forUrl, as the
            // cache key. The text layer, keyed by another constant, shows the score with a plus
            // sign, so an add score of 5 appears as +5.
            animEffectView2.startPlayback(1, AppUtils.unscramble("saiaclsgmmovaicevnyiaie_r/_tvgns._"), AnimEffectView.CacheKeys.forUrl(AppUtils.unscramble("saiaclsgmmovaicevnyiaie_r/_tvgns._")), true, new AnimEffectView.MediaSource2[]{new AnimEffectView.TextMediaSource(AppUtils.unscramble("sihzhu"), "+" + intimacyUpdateCmd.getAddScore(), textPaint, Layout.Alignment.ALIGN_CENTER, 1)});
        }
    }

    public IntimacyAnimationHolder(View view, LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }
}
