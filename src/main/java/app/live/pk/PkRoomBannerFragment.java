/*
 * A room presenter that plays a PK banner effect on an AnimEffectView, pairing the current room's
 * anchor with the opponent anchor. The opponent's nickname and avatar URL are kept in a
 * PkAnchorViewModel shared through the host activity. When the room is not the user's own,
 * onRoomInfo writes these values to the model. bindView and notify command 8205 read them back and
 * replay the effect. Every path ends in updateEffect, which plays nothing while the opponent
 * nickname is null or blank. bindView has to run before the other callbacks, because it creates
 * the model and the effect view that they dereference.
 */
package app.live.pk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.widget.AnimEffectView;
import com.normetra.app.live.live.base_comm.BaseRoomParams;
import com.normetra.app.live.live.data.RoomAnchorInfo;
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo;

import app.util3.Logger2;
import app.util3.AppUtils;
import app.util3.DensityUtils;

import app.gift.send.PkAnchorViewModel;

import app.live.event.NotifyCmdEvent;

import app.camera.dispatch.FieldAppender;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import room.presenter.BaseRoomPresenter;

@app.events5.Subscribe
public final class PkRoomBannerFragment extends BaseRoomPresenter {
    /**
     * Activity-scoped holder of the opponent's nickname and avatar URL. It is assigned in bindView
     * and is null before then.
     */
    public PkAnchorViewModel anchorViewModel;
    /**
     * Found in bindView under R.id.ijh. updateEffect starts playback on it.
     */
    public AnimEffectView effectView;

    @Override // room.presenter.BaseRoomPresenter
    public final void onRelease() {
    }

    public PkRoomBannerFragment(View view, LifecycleOwner lifecycleOwner) {
        super(view, lifecycleOwner);
    }

    @Override // room.presenter.BaseRoomPresenter
    public final void bindView(View view) {
        FragmentActivity host = this.host;
        // Because the model comes from the host activity's ViewModelProvider, every component of
        // that activity that asks for PkAnchorViewModel gets the same instance, so values written
        // elsewhere are seen here.
        this.anchorViewModel = new ViewModelProvider(host == null ? null : host).get(PkAnchorViewModel.class);
        AnimEffectView animEffectView = (AnimEffectView) view.findViewById(R.id.ijh);
        this.effectView = animEffectView;
        // CENTER_CROP fills the whole view and crops any overflow instead of leaving empty bands.
        animEffectView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        PkAnchorViewModel pkAnchorViewModel = this.anchorViewModel;
        if (pkAnchorViewModel == null) {
            pkAnchorViewModel = null;
        }
        // Replays the banner from whatever the shared model already holds, so a presenter that
        // binds after the data arrived still shows it. A blank nickname makes updateEffect return
        // without playing.
        String nickname = pkAnchorViewModel.getNickname();
        PkAnchorViewModel pkAnchorViewModel2 = this.anchorViewModel;
        updateEffect(nickname, (pkAnchorViewModel2 != null ? pkAnchorViewModel2 : null).getAvatarUrl());
    }

    /**
     * Delivered on the main thread because the handler ends up driving the effect view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onPKRoomEvent(NotifyCmdEvent notifyCmdEvent) {
        // Only notify code 8205 triggers a replay, and every other code is ignored. The replay
        // uses the model's stored values, not anything carried by the event.
        if (notifyCmdEvent.code == 8205) {
            Logger2 logger2 = Logger2.instance;
            Logger2.logInfo(AppUtils.unscramble("RKtrrSolPnoreCmlooatt"), AppUtils.unscramble("E_ASSANMU_V_CGP_ITSKAHTECENC"));
            PkAnchorViewModel pkAnchorViewModel = this.anchorViewModel;
            if (pkAnchorViewModel == null) {
                pkAnchorViewModel = null;
            }
            String nickname = pkAnchorViewModel.getNickname();
            PkAnchorViewModel pkAnchorViewModel2 = this.anchorViewModel;
            updateEffect(nickname, (pkAnchorViewModel2 != null ? pkAnchorViewModel2 : null).getAvatarUrl());
        }
    }

    @Override // room.presenter.BaseRoomPresenter
    public final void onRoomInfo(LiveRoomInfo liveRoomInfo) {
        // Only rooms that are not the user's own, and only when liveRoomInfo.isPkLive() holds,
        // update the opponent data.
        if (!isSelfRoom()) {
            PkAnchorViewModel pkAnchorViewModel = null;
            if (liveRoomInfo.isPkLive()) {
                String pkNickname = liveRoomInfo.getPkAnchorNickname();
                // A null field leaves the model's earlier value in place instead of clearing it.
                if (pkNickname != null) {
                    PkAnchorViewModel pkAnchorViewModel2 = this.anchorViewModel;
                    if (pkAnchorViewModel2 == null) {
                        pkAnchorViewModel2 = null;
                    }
                    pkAnchorViewModel2.nickname.setValue(pkNickname);
                }
                String pkAvatarUrl = liveRoomInfo.getPkAnchorAvatarUrl();
                if (pkAvatarUrl != null) {
                    PkAnchorViewModel pkAnchorViewModel3 = this.anchorViewModel;
                    if (pkAnchorViewModel3 != null) {
                        pkAnchorViewModel = pkAnchorViewModel3;
                    }
                    pkAnchorViewModel.avatarUrl.setValue(pkAvatarUrl);
                }
                // The raw room-info values go to updateEffect, not the model's values. A null
                // nickname here therefore skips playback even when the model still holds an older
                // name.
                updateEffect(liveRoomInfo.getPkAnchorNickname(), liveRoomInfo.getPkAnchorAvatarUrl());
            }
        }
    }

    /** Plays the PK banner effect with both anchors' avatars and names. */
    public final void updateEffect(String str, String str2) {
        String str3;
        RoomAnchorInfo anchorInfo;
        Logger2 logger2 = Logger2.instance;
        String tag = AppUtils.unscramble("RKtrrSolPnoreCmlooatt");
        FieldAppender.append("ptnaAr=ameoltrhaine NrcAmtgaSty", new StringBuilder(), str, tag);
        // Returns without doing anything when the opponent nickname is null, empty or only
        // whitespace. For example, "  " passes isBlank and nothing is played. A missing avatar URL
        // does not stop playback.
        if (!(str == null || kotlin.text.StringsKt.isBlank(str))) {
            // One paint serves both name labels: anti-aliased white text, 11 dp converted to
            // pixels for the current context.
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            Context context = getContext();
            textPaint.setTextSize(DensityUtils.dpToPx(context == null ? null : context, 11.0f));
            AnimEffectView animEffectView = this.effectView;
            if (animEffectView == null) {
                animEffectView = null;
            }
            // The cache key is the hash code of the same resource string that CacheKeys.forUrl
            // receives, so every call maps that asset to the same key.
            String cacheKey = String.valueOf(AppUtils.unscramble("sapoava_mtvm_snogkri.r/g_tas").hashCode());
            TextPaint defaultPaint = AnimEffectView.Companion.getDefaultPaint();
            String forUrl = AnimEffectView.CacheKeys.forUrl(AppUtils.unscramble("sapoava_mtvm_snogkri.r/g_tas"));
            // Four sources in a fixed order: own avatar, own name, opponent avatar, opponent name.
            // Each one is paired with its own key string.
            AnimEffectView.MediaSource2[] mediaSource2Arr = new AnimEffectView.MediaSource2[4];
            String unscramble = AppUtils.unscramble("tau1goinx");
            BaseRoomParams baseRoomParams = getRoomParams();
            // Any missing link (room params, anchor info or avatar URL) falls back to
            // AppUtils.unscramble("") instead of passing null.
            if (baseRoomParams == null || (anchorInfo = baseRoomParams.getAnchorInfo()) == null || (str3 = anchorInfo.getAvatarUrl()) == null) {
                str3 = AppUtils.unscramble("");
            }
            mediaSource2Arr[0] = AnimEffectView.MediaSource2.MediaSourceFactory.INSTANCE.create3(unscramble, str3, true);
            String unscramble2 = AppUtils.unscramble("tet1x");
            String str4 = null;
            BaseRoomParams baseRoomParams2 = getRoomParams();
            RoomAnchorInfo anchorInfo2 = baseRoomParams2 == null ? null : baseRoomParams2.getAnchorInfo();
            if (anchorInfo2 != null) {
                str4 = anchorInfo2.getNickname();
            }
            // The own-anchor nickname uses the same fallback when room params or anchor info are
            // absent.
            if (str4 == null) {
                str4 = AppUtils.unscramble("");
            }
            mediaSource2Arr[1] = new AnimEffectView.TextMediaSource(unscramble2, str4, textPaint, Layout.Alignment.ALIGN_CENTER, 1);
            // A null opponent avatar URL gets the same fallback as the own avatar.
            mediaSource2Arr[2] = AnimEffectView.MediaSource2.MediaSourceFactory.INSTANCE.create3(AppUtils.unscramble("tau2goinx"), str2 == null ? AppUtils.unscramble("") : str2, true);
            // str is not null or blank here, because of the guard at the top of the method.
            mediaSource2Arr[3] = new AnimEffectView.TextMediaSource(AppUtils.unscramble("tet2x"), str, textPaint, Layout.Alignment.ALIGN_CENTER, 1);
            animEffectView.startPlayback(1, cacheKey, forUrl, true, mediaSource2Arr);
        }
    }
}
