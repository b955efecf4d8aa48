/*
 * Reacts to a PackagePurchase value by copying its start time into the chat input panel, then
 * showing or hiding the bottom bar's floating dialog. It is a suspend lambda of one value plus a
 * continuation: invoke makes a fresh instance through create that carries the value in payload,
 * then runs invokeSuspend once, and that body never suspends. The dialog is hidden and the bar's
 * user cleared when any of the three AppUtils review checks is true, or when the session user is
 * an admin, or when the purchase has neither a positive count nor a positive start time. Otherwise
 * the fragment's target user is bound to the bar, the dialog is shown and a show event is
 * reported.
 */
package app.chat.session2;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;
import com.normetra.app.live.lib_commons.model.UserInfo;

import app.data.UserSession;
import dialog.FloatingDialog;
import dispatch.HashCodes;
import app.events4.EventReporter;
import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.live.model3.PackagePurchase;
import app.storage.ActivityUtils;
import util.AppUtils;
import app.util3.Logger2;
import inputpanel.BaseInputPanel;
import widget.BottomBar;

public final class Bridge extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Value given to invoke. It is set only by create on the new instance and read once by
     * invokeSuspend. A null value makes the whole body do nothing.
     */
    public Object payload;
    public final ChatFragment owner;

    public Bridge(ChatFragment chatFragment, Continuation<? super Bridge> continuation) {
        // Arity 2 matches Function2: one value plus the continuation.
        super(2, (Continuation) continuation);
        this.owner = chatFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Bridge bridge = new Bridge(this.owner, (Continuation) continuation);
        bridge.payload = obj;
        return (Continuation<Unit>) (Continuation) bridge;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call goes through create, so the value lives on a new instance and this instance's
        // payload is never changed.
        return ((Bridge) (Object) create((PackagePurchase) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        PackagePurchase packagePurchase = (PackagePurchase) this.payload;
        if (packagePurchase != null) {
            ChatFragment chatFragment = this.owner;
            BaseInputPanel viewHolderMarker = chatFragment.inputPanel;
            long j = packagePurchase.startTime;
            // The start time is copied before any branch, so it is updated on every path whenever
            // the panel exists.
            if (viewHolderMarker != null) {
                viewHolderMarker.startTime = j;
            }
            // Any one of the three review checks forces the hide path, whatever the purchase or
            // the user's role.
            if (AppUtils.checkReviewVersion() || AppUtils.checkReviewEnabled() || AppUtils.isFirstReview()) {
                BottomBar bottomBar = chatFragment.getBottomBar();
                if (bottomBar == null) {
                    return Unit.INSTANCE;
                }
                Logger2 logger2 = Logger2.instance;
                Logger2.log(AppUtils.unscramble("IaatnlipernSrltnecteoEmteorC"), AppUtils.unscramble("hncEeredtnia"));
                // The user is cleared before the finishing check, so the bar loses its user even
                // when the dialog is left alone.
                bottomBar.userInfo = null;
                Handler handler = ActivityUtils.mainHandler;
                FragmentActivity fragment2 = bottomBar.fragment;
                if (ActivityUtils.isFinishing(fragment2 != null ? fragment2 : null)) {
                    return Unit.INSTANCE;
                }
                Lazy lazy = bottomBar.dialog;
                // Lazy.getValue builds the dialog on first access, so this check may create it
                // only to find it is not showing; hide runs only for a showing dialog.
                if (!((FloatingDialog) lazy.getValue()).isShowing()) {
                    return Unit.INSTANCE;
                }
                ((FloatingDialog) lazy.getValue()).hide();
            } else {
                UserSession.INSTANCE.getClass();
                UserInfo userInfo2 = UserSession.getUserInfo2();
                // Example: count 0 and startTime 0 take the hide path. Count 3 and startTime 0 for
                // a non-admin take the show path. An admin always takes the hide path.
                if ((userInfo2 == null || !userInfo2.isAdmin()) && (packagePurchase.count > 0 || j > 0)) {
                    BottomBar bottomBar2 = chatFragment.getBottomBar();
                    if (bottomBar2 == null) {
                        return Unit.INSTANCE;
                    }
                    UserInfo userInfo = chatFragment.targetUser;
                    // Without a target user nothing is bound or shown; only a log line is written.
                    if (userInfo == null) {
                        Logger2 logger22 = Logger2.instance;
                        Logger2.log(AppUtils.unscramble("IaatnlipernSrltnecteoEmteorC"), AppUtils.unscramble("snctoaewennhrrt rEu"));
                        return Unit.INSTANCE;
                    }
                    Handler handler2 = ActivityUtils.mainHandler;
                    FragmentActivity fragment22 = bottomBar2.fragment;
                    // A finishing activity writes the same log message as a missing target user
                    // and leaves the dialog untouched.
                    if (ActivityUtils.isFinishing(fragment22 != null ? fragment22 : null)) {
                        Logger2 logger22 = Logger2.instance;
                        Logger2.log(AppUtils.unscramble("IaatnlipernSrltnecteoEmteorC"), AppUtils.unscramble("snctoaewennhrrt rEu"));
                        return Unit.INSTANCE;
                    }
                    // The user is bound after the finishing check, so a finishing activity never
                    // gets a new user on the bar.
                    bottomBar2.userInfo = userInfo;
                    Logger2 logger23 = Logger2.instance;
                    Logger2.log(AppUtils.unscramble("IaatnlipernSrltnecteoEmteorC"), AppUtils.unscramble("sncdEeha=nwiuor t") + userInfo.getUid() + AppUtils.unscramble(",Nnmkca=ie") + userInfo.getNickName());
                    Lazy lazy2 = bottomBar2.dialog;
                    // An already showing dialog is neither shown again nor reported, so the show
                    // event fires only when the dialog goes from hidden to shown.
                    if (((FloatingDialog) lazy2.getValue()).isShowing()) {
                        return Unit.INSTANCE;
                    }
                    ((FloatingDialog) lazy2.getValue()).show();
                    EventReporter.reportRoleWithFrom(AppUtils.unscramble("show"), HashCodes.getUserType(), AppUtils.unscramble("igae_pm"));
                    Logger2.log(AppUtils.unscramble("IaatnlipernSrltnecteoEmteorC"), AppUtils.unscramble("sEhwPo"));
                } else {
                    BottomBar bottomBar3 = chatFragment.getBottomBar();
                    if (bottomBar3 == null) {
                        return Unit.INSTANCE;
                    }
                    Logger2 logger24 = Logger2.instance;
                    Logger2.log(AppUtils.unscramble("IaatnlipernSrltnecteoEmteorC"), AppUtils.unscramble("hncEeredtnia"));
                    bottomBar3.userInfo = null;
                    Handler handler3 = ActivityUtils.mainHandler;
                    FragmentActivity fragment23 = bottomBar3.fragment;
                    if (ActivityUtils.isFinishing(fragment23 != null ? fragment23 : null)) {
                        return Unit.INSTANCE;
                    }
                    Lazy lazy3 = bottomBar3.dialog;
                    if (!((FloatingDialog) lazy3.getValue()).isShowing()) {
                        return Unit.INSTANCE;
                    }
                    ((FloatingDialog) lazy3.getValue()).hide();
                }
            }
        }
        // Reached for a null payload and for every path that falls through without an early
        // return.
        return Unit.INSTANCE;
    }
}
