/*
 * Runs one of two deferred jobs, chosen by the mode passed to the constructor, and reads the three
 * object slots differently for each. In mode 0 the target is a SignInDialog, the payload is the
 * view to anchor the guide to, and the extra is a SignInItemAdapter; the dialog's guide is
 * mounted, started and made visible. Any other mode treats the target as a name string, the
 * payload as a parse callback and the extra as a parsed SVGA entity, logs the name, and hands the
 * entity to the callback.
 */
package app.game.lobby;

import android.view.View;
import android.view.ViewGroup;

import com.normetra.app.live.internal.widget.guide.SignInGuide;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.adapter.signin.SignInItemAdapter;

import app.util3.AppUtils;

/**
 * The slots are cast in run according to the mode, so arguments that do not match the mode's
 * expected types fail there with a ClassCastException.
 */
public final class GuideTask implements Runnable {
    public final Object extra;
    public final int mode;
    public final Object payload;
    public final Object target;

    public GuideTask(Object obj, int i, Object obj2, Object obj3) {
        this.mode = i;
        this.target = obj;
        this.payload = obj2;
        this.extra = obj3;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object obj = this.extra;
        Object obj2 = this.payload;
        Object obj3 = this.target;
        // Mode 0 mounts the sign-in guide; any other mode delivers a parsed SVGA entity.
        switch (i) {
            case 0:
                SignInDialog signInDialog = (SignInDialog) obj3;
                View view = (View) obj2;
                SignInItemAdapter signInItemAdapter = (SignInItemAdapter) obj;
                SignInGuide signInGuide = signInDialog.signInGuide;
                // A guide that already has a mount view is left alone, so a later run for the same
                // dialog changes nothing; the dialog's shouldShowGuide flag must also be true.
                if (signInGuide != null && signInGuide.getMountView() == null && signInDialog.shouldShowGuide) {
                    SignInGuide signInGuide2 = signInDialog.signInGuide;
                    if (signInGuide2 != null) {
                        signInGuide2.setMountView(view);
                        ViewGroup viewGroup = signInDialog.containerLayout;
                        if (viewGroup == null) {
                            viewGroup = null;
                        }
                        if (!signInGuide2.needsContainer()) {
                            signInGuide2.startGuide();
                            signInGuide2.setVisibility(View.VISIBLE);
                        } else {
                            // The guide is added at full size only if it is not already a child,
                            // so a second run does not add it twice.
                            if (viewGroup.indexOfChild(signInGuide2) == -1) {
                                viewGroup.addView(signInGuide2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                signInGuide2.container = viewGroup;
                            }
                            signInGuide2.startGuide();
                            // The guide starts before it is made visible on both branches.
                            signInGuide2.setVisibility(View.VISIBLE);
                        }
                        // The adapter is wrapped in the guide's finish action, replacing any
                        // action set before; this happens after the guide has started.
                        signInGuide2.finishAction = new AdapterResetAction(signInItemAdapter);
                        return;
                    }
                    return;
                }
                return;
            default:
                String str = (String) obj3;
                SVGAParser.ParseCompletion parseCompletion = (SVGAParser.ParseCompletion) obj2;
                SVGAVideoEntity sVGAVideoEntity = (SVGAVideoEntity) obj;
                AppUtils.logInfo(AppUtils.unscramble("SaVsPArrGe"), AppUtils.unscramble("======== ========") + str + AppUtils.unscramble(" eme===ro ==ap==pl==c=s=== ==rt=e"));
                // With a null callback this mode only logs, and the entity is dropped.
                if (parseCompletion != null) {
                    parseCompletion.onComplete(sVGAVideoEntity);
                    return;
                }
                return;
        }
    }
}
