/*
 * Animation listener that acts only when the animation ends. It logs the activity's isSvgLooping
 * flag. When the flag is set, it runs the follow click handler and stops the background animation
 * view through ViewHelper.
 */
package app.dispatch2;

import app.home.live.ui.pages.profile.UserProfileActivity;
import app.util.AnimationListener;

import com.opensource.svgaplayer.SVGAImageView;

import app.ui2.ViewHelper;
import app.util3.AppUtils;
import app.util3.Logger2;

public final class StopAnimationCallback implements AnimationListener {
    public final UserProfileActivity host;

    public StopAnimationCallback(UserProfileActivity userProfileActivity) {
        this.host = userProfileActivity;
    }

    @Override // app.util.AnimationListener
    public final void onEnd() {
        Logger2 logger = Logger2.INSTANCE;
        String tag = AppUtils.unscramble("UntfecAsIor");
        StringBuilder builder = new StringBuilder().append(
                AppUtils.unscramble("oi aemniAnistndrsyFfe=ihlAP"));
        UserProfileActivity userProfileActivity = this.host;
        // The flag is logged before it is tested, so each end of the animation writes a log line
        // whether or not anything else runs.
        pay.LongFieldAppender.appendAndLog(builder, userProfileActivity.isSvgLooping, logger, tag);
        // When isSvgLooping is false, the end of the animation does nothing beyond the log line.
        if (userProfileActivity.isSvgLooping) {
            // onFollowClick runs before the background animation is stopped.
            UserProfileActivity.onFollowClick(userProfileActivity);
            SVGAImageView svgaImageView = userProfileActivity.bgSvgView;
            if (svgaImageView == null) {
                svgaImageView = null;
            }
            ViewHelper.stopSvgAnimation(svgaImageView);
        }
    }

    @Override // app.util.AnimationListener
    public final void onStart() {
    }

    @Override // app.util.AnimationListener
    public final void onRepeat() {
    }

    @Override // app.util.AnimationListener
    public final void onPause() {
    }
}
