/*
 * Sign-in entrance overlay built for a FragmentActivity. The constructor inflates the layout and
 * keeps the container, the Lottie view and the effect view. It sets SignInCloseHandler, given this
 * view, as the container's click handler, and sets a Lottie failure listener. inCloseClick is a
 * nullable callback that others read and write through the accessors; no code in this class calls
 * it. CodeMapper turns a fixed set of codes into single-character keys. stopAnimationIfRunning
 * cancels the Lottie animation and logs only when it is playing.
 */
package com.normetra.app.live.internal.widget;

import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.normetra.app.live.R;
import com.normetra.app.live.lib_commons.widget.AnimEffectView;
import com.normetra.lib.images.InflaterProvider;
import com.normetra.lib.images.wrapper.FrameLayoutWrapper;

import notification.SignInCloseHandler;
import notification.ErrorResultListener;

import app.util3.Logger2;
import app.util3.AppUtils;
import app.util3.ViewClicks;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SignInEnterView extends FrameLayoutWrapper {

    public static final int defaultValue = 0;

    public final FrameLayout container;

    public final LottieAnimationView animationView;

    public final AnimEffectView effectView;

    /**
     * Nullable; it holds no value until setInCloseClick is called.
     */
    public Function0<Unit> inCloseClick;

    /**
     * Stateless static helper; mapCode can be called without an instance.
     */
    public static final class CodeMapper {
        // Maps a known code to its numbered key; any other code gives an empty key
        public static String mapCode(String oriCode) {
            // A null code skips the switch and gets the fallback value at the end.
            if (oriCode != null) {
                // The hash only picks a candidate case and equals confirms it, because different
                // strings can share a hash code; a hash match with a different string falls to the
                // fallback.
                switch (oriCode.hashCode()) {
                    case -1500456077:
                        if (oriCode.equals(AppUtils.unscramble("crm0_o_am"))) {
                            return AppUtils.unscramble("3");
                        }
                        break;
                    case -1500456015:
                        if (oriCode.equals(AppUtils.unscramble("crmn_o_am"))) {
                            return AppUtils.unscramble("4");
                        }
                        break;
                    case -1322567507:
                        if (oriCode.equals(AppUtils.unscramble("or_acen"))) {
                            return AppUtils.unscramble("2");
                        }
                        break;
                    case -813857291:
                        if (oriCode.equals(AppUtils.unscramble("mlrttaryehncno__yd"))) {
                            return AppUtils.unscramble("7");
                        }
                        break;
                    case 787560835:
                        if (oriCode.equals(AppUtils.unscramble("puay_attel_nbr"))) {
                            return AppUtils.unscramble("5");
                        }
                        break;
                    case 1466533631:
                        if (oriCode.equals(AppUtils.unscramble("nlhorg_ecamerra"))) {
                            return AppUtils.unscramble("6");
                        }
                        break;
                    case 1536888764:
                        if (oriCode.equals(AppUtils.unscramble("c_ceknhi"))) {
                            return AppUtils.unscramble("1");
                        }
                        break;
                }
            }
            return AppUtils.unscramble("");
        }
    }

    public final Function0<Unit> getInCloseClick() {
        return this.inCloseClick;
    }

    public final void setInCloseClick(Function0<Unit> function0) {
        this.inCloseClick = function0;
    }

    public SignInEnterView(FragmentActivity activity) {
        // Delegates with no attributes and a default style of 0.
        this(activity, null, 0);
    }

    public SignInEnterView(FragmentActivity activity, AttributeSet attrs, int defStyleAttr) {
        super(activity, attrs, defStyleAttr);
        InflaterProvider.from(activity).inflate(R.layout.mcf, this, true);
        this.container = (FrameLayout) findViewById(R.id.isn);
        this.animationView = (LottieAnimationView) findViewById(R.id.ie5);
        this.effectView = (AnimEffectView) findViewById(R.id.iwq);
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(R.id.iov);
        ImageView imageView = (ImageView) findViewById(R.id.isq);
        // Clicks on the container go to SignInCloseHandler through ViewClicks.setDebouncedClick.
        ViewClicks.setDebouncedClick(this.container, new SignInCloseHandler(this));
        // Lottie load failures go to ErrorResultListener instead of Lottie's default failure
        // handling.
        this.animationView.setFailureListener(new ErrorResultListener());
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public final void stopAnimationIfRunning() {
        // The check means the log line is written only when an animation was actually playing.
        if (this.animationView.isAnimating()) {
            (this.animationView == null ? null : this.animationView).cancelAnimation();
            Logger2.logger.d(AppUtils.unscramble("SnrineEweIntigV"), AppUtils.unscramble("pAtumaaenosiin"));
        }
    }
}
