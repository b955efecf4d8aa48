/*
 * Implements the GiftDialogs hooks by delegating to the gift modules. A combo send runs as a
 * coroutine, animation and dismissal act on the gift view in the activity's content frame,
 * eligibility goes to GiftSender, and tips open the game lobby launcher. The class has no fields;
 * the views it touches come from GiftDisplay.
 */
package app.feed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleKt;

import com.normetra.app.live.lib_commons.model.GiftInfo;
import com.normetra.app.live.lib_commons.model.GiftResultInfo;
import com.normetra.app.live.lib_commons.model.UserInfo;
import com.normetra.app.live.lib_commons.model.gift.ComboLuckyGift;
import com.normetra.lib.gift.view.SvgGiftView;

import app.torraren.reward.GiftSendCoroutineKt;
import app.torraren.reward.GiftSender;
import app.game.lobby.GameLobbyFragment;
import app.gift3.GiftDisplay;
import app.util3.AppUtils;
import app.util3.Logger2;

import gift2.GiftDialogs;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.CoroutineContext;

public final class GiftDisplayHandler implements GiftDialogs {
    @Override
    public final void showGiftWithCombo(FragmentActivity fragment, GiftInfo giftInfo, GiftResultInfo giftResultInfo, String str, String str2, String str3, UserInfo userInfo, String str4, ComboLuckyGift comboLuckyGift, String str5, boolean z) {
        // The lifecycle scope ties the send to the activity, so it is cancelled when that
        // lifecycle is destroyed; the work runs on the main dispatcher.
        CoroutineScope lifecycleScope = LifecycleKt.getCoroutineScope(fragment.getLifecycle());
        CoroutineContext coroutineDispatcher = Dispatchers.getMain();
        BuildersKt.launch(lifecycleScope, coroutineDispatcher, CoroutineStart.DEFAULT,
                (scope, continuation) -> GiftSendCoroutineKt.GiftSendCoroutine(str5, str, giftResultInfo, giftInfo, userInfo, comboLuckyGift, z, str3, str4, str2, fragment, continuation));
    }

    @Override
    public final void showGiftAnimation(FragmentActivity fragment, GiftInfo giftInfo, int i, ViewGroup viewGroup, boolean z) {
        // A null activity is ignored, but giftInfo must be non-null because its fields are read
        // directly.
        if (fragment != null) {
            ConcurrentHashMap concurrentHashMap = GiftDisplay.INSTANCE.getGiftViewIds();
            GiftDisplay.showGiftAnimation(fragment, giftInfo.getGiftId(), giftInfo.getCoins(), giftInfo.getIconUrl(), giftInfo.getAnimUrl(), giftInfo.animExtUrl(), giftInfo.getAnimationFileType(), i, viewGroup, z, giftInfo.getTempGiftDetail());
        }
    }

    @Override
    public final Object checkGiftEligibility(String str, GiftInfo giftInfo, int i, int i2, String str2, int i3, String str3, String str4, Context context, int i4, String str5, Continuation<? super Boolean> continuation2) {
        // Returns sendGift's result as is: either the Boolean outcome or the coroutine suspension
        // marker, which the caller's coroutine machinery handles.
        return GiftSender.INSTANCE.sendGift(str, giftInfo, i, i2, str2, i3, str3, str4, context, i4, str5, continuation2);
    }

    @Override
    public final void dismissGift(FragmentActivity fragment) {
        // A null activity makes this a no-op.
        if (fragment != null) {
            ConcurrentHashMap concurrentHashMap = GiftDisplay.INSTANCE.getGiftViewIds();
            // The decor view must be a FrameLayout for this cast; the gift view is taken from its
            // android.R.id.content child.
            SvgGiftView findOrCreateGiftView = GiftDisplay.findOrCreateGiftView((FrameLayout) ((FrameLayout) fragment.getWindow().getDecorView()).findViewById(android.R.id.content), fragment);
            Logger2.INSTANCE.debug(AppUtils.unscramble("GttfUlii"), AppUtils.unscramble("cSvwrgl =saeiegVv") + findOrCreateGiftView);
            // Drops queued gifts, then clears the playing flag and stops the player that runs (the view plays one
            // gift at a time, svga or video), so nothing continues after dismissal.
            findOrCreateGiftView.getSelfQueue().items.clear();
            findOrCreateGiftView.getOtherQueue().items.clear();
            findOrCreateGiftView.getAnimEffectView().stopCurrent();
        }
    }

    @Override
    public final void showGiftTip(FragmentActivity fragment, String str, String str2) {
        // Note the order: str2 is passed before str.
        GameLobbyFragment.Launcher.show(fragment, str2, str);
    }
}
