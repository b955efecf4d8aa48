/*
 * Observer used by two screens, with the behaviour chosen by switchId. With 0 it handles the user
 * info returned to RegisterActivity: it posts the info on EventBus, sets a session preference flag
 * and closes the loading dialog. It then either shows Compose register content in place or starts
 * HomeActivity and finishes. With any other value it fills the ViewFlipper of a PhotoWallFragment2
 * with one inflated row per AnchorPunishTip, starts flipping, and launches TipDelayCoroutine in
 * the fragment's lifecycle scope with the same list.
 */
package app.callback3;

import app.home.HomeActivity;
import ZXd.f20SZa.e0h0p.c811k939.eM5V4Seq.kb44c.RegisterActivity;
import app.home.register.RegisterContentLambda;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.Observer;

import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.model.AnchorPunishTip;
import com.normetra.app.live.lib_commons.model.UserInfo;

import photowall.PhotoWallFragment2;
import photowall.TipDelayCoroutine;

import app.util3.AppUtils;
import app.util3.KeyCodes;
import app.events5.EventBus;
import app.data.UserSession;
import app.ui2.ViewHelper;
import app.call.state.UserInfoHolder;
import app.image.ImageLoader;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Lazy;

import coroutines.CoroutineLauncher;

import java.util.ArrayList;

public final class LiveEventHandler implements Observer {
    public final int switchId;
    /**
     * ref is a RegisterActivity for switchId 0 and a PhotoWallFragment2 otherwise. A wrong pairing
     * fails with ClassCastException when a value arrives.
     */
    public final Object ref;

    public LiveEventHandler(Object ref, int i) {
        this.switchId = i;
        this.ref = ref;
    }

    @Override
    public final void onChanged(Object it) {
        switch (this.switchId) {

            case 0: {
                RegisterActivity activity = (RegisterActivity) this.ref;
                UserInfo userInfo = (UserInfo) it;
                // The post happens before any navigation, so it still happens when this activity
                // finishes below.
                EventBus.post(new UserInfoHolder(userInfo));
                UserSession.setPreferenceFlag(true);
                activity.loadingDialogLazy.getValue().dismiss();
                // isMetaCombo decides whether to stay on this screen with Compose content or to
                // leave for HomeActivity.
                if (KeyCodes.isMetaCombo()) {
                    ViewHelper.applyLayout(activity.contentLayoutLazy.getValue());
                    Lazy composeLazy = activity.composeLazy;

                    ViewHelper.attachCompose((ComposeView) composeLazy.getValue());
                    ComposeView composeview = (ComposeView) composeLazy.getValue();
                    if (composeview != null) {
                        // The content lambda is wrapped by composableLambdaInstance with a fixed
                        // key and tracking set to true, then passed to setContent.
                        RegisterContentLambda composableLambda = new RegisterContentLambda(activity);
                        composeview.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(
                                1523299079,
                                true,
                                composableLambda
                        ));
                    }
                } else {
                    // The boolean extra read from this activity's own intent, false when it is
                    // absent, is passed on into the HomeActivity intent.
                    activity.startActivity(HomeActivity.IntentBuilder.createIntent(
                            activity,
                            activity.getIntent().getBooleanExtra(AppUtils.unscramble("iwi_srereuer_etssng_"),
                                    false)
                    ));
                    // finish removes the registration screen from the back stack, so going back
                    // from HomeActivity does not return to it.
                    activity.finish();
                }
                return;
            }

            default: {
                PhotoWallFragment2 fragment = (PhotoWallFragment2) this.ref;
                ArrayList tips = (ArrayList) it;
                // A null list skips both the flipper refill and the delayed coroutine.
                if (tips != null) {
                    ViewFlipper flipper = fragment.tipFlipper;

                    View itemView;
                    if (flipper != null) {
                        // Old rows are removed first, so each new list replaces the rotated tips
                        // instead of being added to them.
                        flipper.removeAllViews();
                        for (AnchorPunishTip tip : (ArrayList<AnchorPunishTip>) tips) {
                            // The row is inflated with a null parent, so the layout params of its
                            // XML root are not applied before addView.
                            itemView = fragment.getLayoutInflater().inflate(R.layout.o0a, null);
                            flipper.addView(itemView);
                            flipper.setAutoStart(true);
                            ImageView avatarView = (ImageView) itemView.findViewById(R.id.ivAvatar);
                            TextView msgView = (TextView) itemView.findViewById(R.id.jgn);

                            Context ctx;
                            // The image is loaded only when both the avatar view and a context
                            // exist. Otherwise the row's image view is left as inflated.
                            if (avatarView != null && (ctx = flipper.getContext()) != null) {
                                ImageLoader.loadWithOptions(ctx, avatarView, tip.getAvatar());
                            }

                            if (msgView != null) {
                                msgView.setText(tip.getMsg());
                            }
                        }

                        // Flipping starts only after all rows are added. An empty list leaves the
                        // flipper cleared with nothing to rotate.
                        flipper.startFlipping();
                    }

                    // A lifecycle coroutine scope is cancelled when the fragment's lifecycle is
                    // destroyed, so the delayed tip work does not outlive the fragment.
                    CoroutineLauncher.launch(
                            LifecycleKt.getCoroutineScope(fragment.getLifecycle()),
                            null,
                            null,
                            new TipDelayCoroutine(tips, fragment, null),
                            3
                    );
                } else {
                    int initialPage = PhotoWallFragment2.initialPage;
                }
                return;
            }
        }
    }
}
