/*
 * Binds the sign-in enter view to its lifecycle. On bind it reads the status bar insets and
 * creates a SceneController on the container, using the owner's lifecycle scope, a fixed buffer
 * policy and a TranslationAnimator. ShowEnterGuideJob reads the guide type and guide scene fields,
 * and RefreshSignInJob takes this object as the presenter for loadFollowState. TranslationAnimator
 * slides views in from above and out upward. It takes the slide distance from its translation
 * provider for each view.
 */
package app.live.signin;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import animation.AnimationStyle;
import animation.BufferPolicy;
import animation.SceneController;

import app.base.LifecycleAttachedView;

import com.normetra.app.live.R;

import kotlin.jvm.functions.Function1;

import androidx.core.graphics.Insets;

import app.guide.GuideScene;
import app.guide.GuideType;

import app.util3.AppUtils;
import app.util3.Logger2;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Builds a SceneController on the R.id.kq2 container when the view is bound. onDetached() releases
 * nothing, so the controller lives as long as this object.
 */
public final class SignInEnterPresenter2 extends LifecycleAttachedView {

    /**
     * Read by ShowEnterGuideJob as the GuideInfo type.
     */
    public final GuideType enterGuideType = GuideType.GUIDE_TYPE_ENTER_ROOM;

    /**
     * Read by ShowEnterGuideJob as the GuideInfo scene.
     */
    public final GuideScene guideScene = GuideScene.GUIDE_SCENE_TO_PHOTO_WALL_TAB;

    /**
     * Stays 0 until bindView finds the container and status bar insets are available.
     */
    public int translationDistance;

    public volatile boolean entered;

    /**
     * Null until bindView finds the container, and it stays null if the layout has no such view.
     */
    public SceneController sceneController;

    public SignInEnterPresenter2(@NonNull View itemView, @NonNull LifecycleOwner lifecycleOwner) {
        super(itemView, lifecycleOwner, false);
    }

    @Override
    public void onDetached() {
    }

    @Override
    public void bindView(View itemView) {
        FrameLayout container = itemView.findViewById(R.id.kq2);

        if (container != null) {
            // getRootWindowInsets returns null when the container is not yet attached to a window,
            // and the distance is then left unchanged.
            WindowInsetsCompat manager = ViewCompat.getRootWindowInsets(container);
            if (manager != null) {
                Insets slot = manager.getInsets(WindowInsetsCompat.Type.statusBars());
                if (slot != null) {
                    // Absolute gap between the status bar insets' top and bottom, so their order
                    // does not matter; e.g. top 160, bottom 40 gives 120.
                    this.translationDistance = Math.abs(slot.top - slot.bottom);
                }
            }
            Logger2.INSTANCE.d(AppUtils.unscramble("MoRmioteTenRnrPmericvopdoooaLnCeomlpl"), AppUtils.unscramble("ibrte  oielantrnnrnolc"));
            // The controller runs in the lifecycle scope of the owner given to the constructor, so
            // its work follows that owner's lifecycle.
            sceneController = new SceneController(
                    container,
                    app.lifecycle.LifecycleScopes.scopeOf(lifecycleOwner),
                    new BufferPolicy.Fixed(),
                    new TranslationAnimator(0));
        }
    }

    /**
     * 自上方滑入、向上方滑出的动画。
     */
    public static final class TranslationAnimator implements AnimationStyle {

        /**
         * Called once for each animation with the animated view, so the distance can differ from
         * view to view.
         */
        public final Function1<View, Float> translationProvider;

        public TranslationAnimator(int translationDistance) {
            translationProvider = ViewHeightGetter.INSTANCE;
        }

        @NonNull
        @Override
        public final ViewPropertyAnimator fadeIn(long duration, @NonNull View view) {
            // The view is first moved above its resting place by the provided distance and then
            // animated back to 0. For example, a distance of 200 starts it at -200 and ends it at
            // 0.
            view.setTranslationY(-translationProvider.invoke(view));
            return view.animate()
                    .translationY(0f)
                    .setDuration(duration)
                    .setInterpolator(new AccelerateInterpolator());
        }

        @NonNull
        @Override
        public final ViewPropertyAnimator fadeOut(long duration, @NonNull View view) {
            // The view animates from its current offset to minus the provided distance. The offset
            // is not reset afterwards, and the next fadeIn sets its start position again.
            return view.animate()
                    .translationY(-translationProvider.invoke(view))
                    .setDuration(duration)
                    .setInterpolator(new AccelerateInterpolator());
        }
    }
}
